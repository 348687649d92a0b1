/*
 * A two-tab header with an indicator bar that is half the screen wide. The indicator slides
 * between offset 0 under the dealer tab and half the screen width under the other tab. A click on
 * the tab not yet selected slides the indicator over 200 ms and notifies the optional callback
 * with that tab's view id. It then swaps the text colours and records the new selectedId. Clicks
 * on the tab already selected return early, so no animation or callback repeats.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

/**
 * Tab页
 */

public class TabIndexView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tvDealer)
    TextView tvDealer;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.tvPersional)
    TextView tvPersional;
    /**
     * The dealer tab is selected at start, matching the indicator placed at dealerOffset in
     * initView.
     */
    private int selectedId = R.id.tvDealer;
    /**
     * Horizontal indicator positions in pixels, used as the from and to values of the slide.
     */
    float persionalOffset, dealerOffset;
    /**
     * Replaced by the measured screen width in initView before any offset is derived.
     */
    int screenWidth = 1080;
    private RelativeLayout.LayoutParams indexParams;

    private TabViewCallback callBack;

    public TabIndexView(Context context) {
        super(context);
        initView(context);
    }

    public TabIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The screen width must be read first, because the indicator width and persionalOffset come
     * from it. For example, 1080 gives a 540-pixel indicator and offsets 0 and 540.
     */
    private void initView(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_quote_tabindex, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        // The cast requires tvIndex to sit inside a RelativeLayout in view_quote_tabindex;
        // otherwise it throws ClassCastException.
        indexParams = (RelativeLayout.LayoutParams) tvIndex.getLayoutParams();
        indexParams.width = screenWidth / 2;
        tvIndex.setLayoutParams(indexParams);
        dealerOffset = 0;
        // Integer division happens before the float widening, so an odd width of 1081 gives 540.
        persionalOffset = screenWidth / 2;
        // A zero-length slide places the indicator under the dealer tab at once.
        slideIndex(tvIndex, 0, dealerOffset, 0);
        addView(view);
    }

    /**
     * Reached through the debouncing listeners installed by TabIndexView_ViewBinding; only the two
     * tab views call it.
     */
    @OnClick({R.id.tvDealer, R.id.tvPersional})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDealer:
                // Returning here keeps a repeat click from replaying the slide and calling the
                // callback again.
                if (selectedId == R.id.tvDealer) {
                    return;
                }
                // The from value must match where the indicator is currently drawn, so it slides
                // from the other tab's offset to this one.
                slideIndex(tvIndex, persionalOffset, dealerOffset, 200);
                // The callback is optional; with none set, the indicator and colours still update.
                if (null != callBack) {
                    callBack.onTabSelected(tvDealer.getId());
                }
                tvDealer.setTextColor(getResources().getColor(R.color.loan_common_blue_color));
                tvPersional.setTextColor(getResources().getColor(R.color.color_text_gray));
                selectedId = R.id.tvDealer;
                break;
            case R.id.tvPersional:
                if (selectedId == R.id.tvPersional) {
                    return;
                }
                slideIndex(tvIndex, dealerOffset, persionalOffset, 200);
                if (null != callBack) {
                    callBack.onTabSelected(tvPersional.getId());
                }
                tvPersional.setTextColor(getResources().getColor(R.color.loan_common_blue_color));
                tvDealer.setTextColor(getResources().getColor(R.color.color_text_gray));
                selectedId = R.id.tvPersional;
                break;
        }
    }


    /**
     * tab指示条平移动画
     */
    private void slideIndex(View view, float fromSize, float toSize, long duration) {
        // TranslateAnimation only moves where the view is drawn, and fillAfter keeps it there once
        // the animation ends. The layout position stays at 0, so each slide names both its start
        // and end offset.
        Animation animation = new TranslateAnimation(fromSize, toSize, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Passing null stops notifications; clicks still switch tabs.
     */
    public void setTabViewCallBack(TabViewCallback tabViewCallBack) {
        this.callBack = tabViewCallBack;
    }

    /**
     * tabId is the clicked view's id, either R.id.tvDealer or R.id.tvPersional.
     */
    public interface TabViewCallback {
        void onTabSelected(int tabId);
    }
}
