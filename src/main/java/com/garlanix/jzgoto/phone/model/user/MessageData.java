package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

/**
 * One message of the user's message list; isAll tells whether the whole text is shown.
 */
public class MessageData implements Serializable {

    private String Title;
    private String Detail;
    private String UpdateTime;
    /**
     * isAll is public and is also set through setAll, with no getter. It starts false, so a
     * message is first shown without its whole text.
     */
    public boolean isAll;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
}
