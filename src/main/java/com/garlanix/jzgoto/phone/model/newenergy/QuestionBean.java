/*
 * Holds a title string, a content string and an isExpand flag that starts false. The fields are
 * package-private, so code in the same package can read or write them without the setters.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

public class QuestionBean {
    String title;
    String content;
    boolean isExpand;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
