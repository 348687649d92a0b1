package com.garlanix.umeng.model;

import java.io.Serializable;

/**
 * What a share shows: title, text and the page it links to.
 */
public class ShareModel implements Serializable {

    private String ShareTitle;
    private String ShareText;
    private String ShareUrl;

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
}
