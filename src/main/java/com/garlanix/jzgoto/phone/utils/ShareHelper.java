package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;

import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.ShareAction;

import mvp.core.base.loading.LoadingHelper;

/**
 * Shares a page (title, text, link and picture) through the Umeng share SDK. The loading shown
 * while the share opens is taken down when the screen comes back (onResume).
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(ShareModel model) {
        LoadingHelper.show(activity);
        new ShareAction(activity)
                .withTitle(model.getShareTitle())
                .withText(model.getShareText())
                .withTargetUrl(model.getShareUrl())
                .withMedia(model.getUMImage())
                .open();
    }

    public void onResume() {
        LoadingHelper.dismiss();
    }
}
