package com.garlanix.umeng.model;

import com.umeng.socialize.media.UMImage;

import java.io.Serializable;

/**
 * What a share shows: title, text, picture and the page it links to.
 */
public class ShareModel implements Serializable {

    private String ShareTitle;
    private String ShareText;
    private String ShareUrl;
    /**
     * Transient: a serialized copy arrives without the image and getUMImage then returns null, so
     * set the image again after passing the model on.
     */
    private transient UMImage umImage;

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String ShareTitle) {
        this.ShareTitle = ShareTitle;
    }

    public String getShareText() {
        return ShareText;
    }

    public void setShareText(String ShareText) {
        this.ShareText = ShareText;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public UMImage getUMImage() {
        return umImage;
    }

    public void setUMImage(UMImage umImage) {
        this.umImage = umImage;
    }
}
