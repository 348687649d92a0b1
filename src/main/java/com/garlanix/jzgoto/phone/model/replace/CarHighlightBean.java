package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

/**
 * One highlight of a recommended car.
 */
public class CarHighlightBean implements Serializable {

    private String Name;
    /**
     * Url is kept as the given text and may be null; nothing here checks it.
     */
    private String Url;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
