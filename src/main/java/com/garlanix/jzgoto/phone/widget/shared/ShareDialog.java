/*
 * Shows a bottom sheet of share targets and sends a ShareModel's content to the chosen platform
 * through the Umeng share SDK. onCreate inflates the sheet, pins it full-width to the bottom of
 * the window and wires each button to onClick, which passes the id on to hanleClickEvent. That
 * method builds a ShareAction for the chosen platform and attaches shareListener, whose callbacks
 * dismiss the dialog and report the outcome with a message. setShareModel must be called before a
 * button is tapped, because with a null model every click, cancel included, is ignored.
 */
package com.garlanix.jzgoto.phone.widget.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.umeng.model.ShareModel;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private View contentView;

    private ShareModel shareModel;

    private Activity activity;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The cast throws ClassCastException unless the dialog is created with an Activity
        // context; ShareAction and the result messages both use that Activity.
        this.activity = (Activity) context;
    }

    /**
     * Only these six ids get this listener; each must exist in the inflated layout, or
     * findViewById returns null and setOnClickListener throws.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.txt_cancel_share).setOnClickListener(this);
        view.findViewById(R.id.share_weChart).setOnClickListener(this);
        view.findViewById(R.id.share_wxcircle).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        view.findViewById(R.id.share_QQ).setOnClickListener(this);
        view.findViewById(R.id.share_QQZone).setOnClickListener(this);
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    @Override
    public void onClick(View v) {

        hanleClickEvent(v.getId());
    }

    /**
     * Outcome handler shared by every platform: onResult and onError dismiss the dialog, while
     * onCancel leaves it open so another target can be picked.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            dismiss();
            // Success is reported only for the five platforms this dialog offers; a result from
            // any other platform just dismisses the dialog.
            if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                DialogUtils.showMessage(activity, "分享成功");
                AnalyticsUtils.onEvent(getContext(),"my_center_share_success");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismiss();
            DialogUtils.showMessage(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            DialogUtils.showMessage(activity, "取消分享");
        }
    };

    private void hanleClickEvent(int id) {


        // Ignores a click that ClickUtils2 judges too soon after the previous one, so a single tap
        // cannot start two shares.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        ShareAction action;
        if (shareModel != null) {

            // This web card, built from the model's url, title, thumbnail and text, is used by
            // every platform except SINA, which sends the title joined directly to the url as text
            // (title "A" and url "u" give "Au") along with the image alone.
            UMWeb umWeb = new UMWeb(shareModel.getShareUrl());
            umWeb.setTitle(shareModel.getShareTitle());
            umWeb.setThumb(shareModel.getUMImage());
            umWeb.setDescription(shareModel.getShareText());

            switch (id) {
                case R.id.share_weChart:

                    action = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText(shareModel.getShareTitle())
                            .withMedia(umWeb);
                    action.setCallback(shareListener).share();

                    break;
                case R.id.share_wxcircle:
                    action = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText(shareModel.getShareTitle())
                            .withMedia(umWeb);


                    action.setCallback(shareListener).share();
                    break;
                case R.id.share_sina:
                    action = new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                            .withText(shareModel.getShareTitle() + shareModel.getShareUrl())
                            .withMedia(shareModel.getUMImage());

                    action.setCallback(shareListener).share();
                    break;
                case R.id.share_QQ:
                    action = new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                            .withText(shareModel.getShareTitle())
                            .withMedia(umWeb);
                    action.setCallback(shareListener).share();
                    break;
                case R.id.share_QQZone:
                    action = new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                            .withText(shareModel.getShareTitle())
                            .withMedia(umWeb);

                    action.setCallback(shareListener).share();
                    break;

                case R.id.txt_cancel_share:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the window attributes set below decide the sheet's size
        // instead of the layout's root params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_share_broad, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With BOTTOM gravity, y is an offset from the bottom edge, so 0 keeps the sheet flush
        // with it.
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        onWindowAttributesChanged(lp);
        // Touching outside the sheet cancels it without going through the cancel button or
        // shareListener.
        setCanceledOnTouchOutside(true);
        // Listeners are bound only here, and onCreate first runs when the dialog is shown, so the
        // buttons respond only after the first show.
        bindClickListeners(contentView);
    }
}
