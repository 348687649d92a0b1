package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

/**
 * One reason offered on the trade-in application; checked is screen state.
 */
public class OldToNewReasonBean implements Serializable {

    /**
     * Id and ReasonName have only getters; checked starts false and changes only through
     * setChecked.
     */
    private String Id;
    private String ReasonName;
    private boolean checked;

    public String getId() {
        return Id;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
