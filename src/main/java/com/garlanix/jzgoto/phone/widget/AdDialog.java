/*
 * Shows an advertisement image in a modal dialog with a close button and a call-to-action. The
 * constructor inflates the layout, binds the fields through ButterKnife, sizes the window and the
 * image from the screen width and starts the Fresco load, so Fresco must already be initialized.
 * onViewClicked dismisses on close, or opens the ad's jump URL in a web view and logs an analytics
 * event.
 */
package com.garlanix.jzgoto.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.ADConfigBean;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

public class AdDialog extends Dialog {

    @BindView(R.id.ad_img)
    SimpleDraweeView ad_img;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private ADConfigBean.ADConfig adConfig;

    private Context context;

    public AdDialog(Context context, ADConfigBean.ADConfig adConfig) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_ad_layout);
        this.adConfig = adConfig;
        this.context = context;
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // The window is the screen width less 30 dp, with its height following its content.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtils.dp2px(getContext(), 30);
        getWindow().setLayout(width,  ViewGroup.LayoutParams.WRAP_CONTENT);

        width = width - ScreenUtils.dp2px(getContext(), 60);
        // The image is 60 dp narrower than the window and keeps a 580:602 ratio: a 1080 px screen
        // at density 3 gives 990 − 180 = 810 px wide and 810 × 602 / 580 = 840 px high after
        // integer division.
        int height = width * 602 / 580;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        ad_img.setLayoutParams(layoutParams);
        ad_img.setImageURI(adConfig.getImgUrl());
    }

    @OnClick({R.id.txt_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_submit:
                // The dialog stays open after opening the web view; only the close button
                // dismisses it.
                ActivityNavigator.openWebView(context, adConfig.getName(), adConfig.getJumpUrl(), true);
                AnalyticsUtils.onEvent(context, "v5_ad_home_click_count");
                break;

        }
    }
}
