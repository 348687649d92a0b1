package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

/**
 * One reason offered on the trade-in application; checked is screen state.
 */
public class OldToNewReasonBean implements Serializable {

    private String Id;
    private String ReasonName;
    private boolean checked;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public void setReasonName(String ReasonName) {
        this.ReasonName = ReasonName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
