/*
 * Error panel inflated from a layout resource, holding an image, a text and a retry button. Taps
 * on the retry button go through onClick to an optional ReloadClickListener. An empty click
 * handler on the panel itself swallows taps, and hover events from its children are intercepted.
 * Getters expose the three inner views so callers can change the text or image, and every call
 * that makes the panel visible logs an analytics event.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.umeng.analytics.MobclickAgent;

public class MyErrorLayout extends RelativeLayout implements View.OnClickListener {

    private ImageView errorImage;
    private TextView errorText;
    private Button errorButton;
    private Context context;

    public MyErrorLayout(Context context) {
        this(context, null);
    }

    public MyErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MyErrorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化各个属性
        LayoutInflater inflater = LayoutInflater.from(context);
        // 将属性布局转化为view对象，便于动态添加
        View errorlayout = inflater.inflate(R.layout.errou_layout, this, true);
        // 查找各个控件
        errorImage = (ImageView) errorlayout.findViewById(R.id.iv_error);
        // The layout was attached to this view, so errorlayout is this layout itself and these
        // lookups search its children.
        errorText = (TextView) errorlayout.findViewById(R.id.tv_error);
        errorButton = (Button) errorlayout.findViewById(R.id.bt_errorbtn);
        errorButton.setOnClickListener(this);
        // 为错误布局添加一个占位事件，以免错误布局之外的view响应事件

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public Button getErrorButtonView() {
        return errorButton;
    }

    public TextView getErrorTextView() {
        return errorText;
    }

    public ImageView geteErrorImageView() {
        return errorImage;
    }

    @Override
    public void onClick(View v) {
        // 响应重新加载按钮
        if (v.getId() == R.id.bt_errorbtn) {
            // Nothing happens when no listener has been set.
            if (reloadListener != null) {
                reloadListener.onReloadClick();
            }
        }
    }

    // 添加错误布局的点击重新加载回调接口
    public interface ReloadClickListener {
        // 重新加载回调接口
        void onReloadClick();
    }

    // 控制错误布局的重新加载回调接口对象
    public ReloadClickListener reloadListener;

    // 设置重新加载回调监听
    public void setOnReloadClickLintener(ReloadClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Returning true takes every hover event before any child sees it.
        return true;
    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);
        // Logged on every call with VISIBLE, even when the panel is already visible.
        if (visibility == View.VISIBLE) {
            MobclickAgent.onEvent(context, "net_is_not_good");
        }
    }
}
