package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

/**
 * One evaluation article of a recommended car.
 */
public class CarEvaluation implements Serializable {

    private String Title;
    private String Img;
    /**
     * AddDate stays text, so ordering articles by date needs parsing; Img and Url are kept exactly
     * as given and may be null.
     */
    private String AddDate;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
