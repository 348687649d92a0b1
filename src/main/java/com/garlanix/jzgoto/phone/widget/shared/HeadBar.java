package com.garlanix.jzgoto.phone.widget.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: a back button on the left and the title.
 */
public class HeadBar extends LinearLayout {

    public enum ClickType {
        Back
    }

    public interface HeadBarClickListener {
        void onHeadBarClick(ClickType clickType);
    }

    private final TextView backView;

    private final TextView titleView;

    private HeadBarClickListener listener;

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("返回");
        // Padding is in raw pixels.
        backView.setPadding(24, 24, 24, 24);
        // With no listener, a tap on back does nothing.
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHeadBarClick(ClickType.Back);
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(backView);
        // Width 0 and weight 1 give the title all the width the back button leaves, centred in it.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** 0 hides the back button (a tab has none), any other type shows it. */
    public void setLeftButtonType(int type) {
        // GONE, not INVISIBLE, so the title takes the freed width and centres in the whole bar.
        backView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnHeadBarClickListener(HeadBarClickListener listener) {
        this.listener = listener;
    }
}
