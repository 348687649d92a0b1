package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.shared.ShareDialog;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import mvp.core.base.loading.LoadingHelper;

/**
 * Shares a page (title, text, link and picture) through the Umeng share SDK: either from the app's
 * share sheet ({@link ShareDialog}), or straight to the channel that the server names, telling the
 * caller's {@link ShareCallback} how it went. The loading shown while a share runs is taken down
 * when its result comes or the screen comes back (onResume).
 */
public class ShareHelper {

    /** How a share to a channel went; platformCode is the platform's SHARE_MEDIA ordinal. */
    public interface ShareCallback {
        void onError(int platformCode, String errMsg);

        void onSuccess(int platformCode);
    }

    private final Activity activity;

    /**
     * Made on first use and then kept, so later shares reuse one dialog with the new model.
     */
    private ShareDialog shareDialog;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(ShareModel model) {
        showShareDialog(model);
    }

    public void showShareDialog(ShareModel model) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, R.style.ShareDialogStyle);
        }
        shareDialog.setShareModel(model);
        shareDialog.show();
    }

    /** Shares to the platform named by channel (a SHARE_MEDIA name, any case), else to WeChat. */
    public void share(ShareModel model, String channel, final ShareCallback callback) {
        // Used when channel is null or matches no SHARE_MEDIA name. The names are unique, so at
        // most one matches.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            if (media.name().equalsIgnoreCase(channel)) {
                platform = media;
            }
        }
        UMWeb web = new UMWeb(model.getShareUrl());
        web.setTitle(model.getShareTitle());
        web.setThumb(model.getUMImage());
        web.setDescription(model.getShareText());
        // Shown before the share starts. Every listener result except onStart takes it down, and
        // onResume covers a return that brings no result.
        LoadingHelper.show(activity);
        new ShareAction(activity).setPlatform(platform)
                .withText(model.getShareTitle())
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        LoadingHelper.dismiss();
                        // The code is the enum's ordinal, so it depends on SHARE_MEDIA's
                        // declaration order.
                        callback.onSuccess(media.ordinal());
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        LoadingHelper.dismiss();
                        callback.onError(media.ordinal(), "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        LoadingHelper.dismiss();
                        // A cancel is reported through onError with its own message. By method
                        // alone, callers can't tell it from a failure.
                        callback.onError(media.ordinal(), "取消分享");
                    }
                })
                .share();
    }

    /**
     * Call from the activity's onResume. It dismisses the loading even when the share never
     * reports back.
     */
    public void onResume() {
        LoadingHelper.dismiss();
    }
}
