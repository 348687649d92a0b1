package com.garlanix.jzgoto.phone.ui.activity.camera;

/** One sample photo: its title, its description and its image, a resource id in string form. */
public class PhotoInfo {
    public String title;
    public String description;
    /**
     * A resource id kept as text, not as an int.
     */
    public String imageRes;
}
