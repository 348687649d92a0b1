package com.garlanix.jzgoto.phone.model.buy;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The completions offered for a search text.
 */
public class SearchAutoComValueResult extends BaseResponse implements Serializable {

    /**
     * This is null when the reply has no completions, rather than an empty list.
     */
    private List<String> ReturnValue;

    public List<String> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<String> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }
}
