package com.garlanix.jzgoto.phone.widget.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The page shown in place of a list when the network fails or there is no data; a tap on it asks
 * for the data again.
 */
public class NetErrorView extends FrameLayout {

    public enum EmptyViewType {
        NetError, NoData
    }

    public interface ReloadCallback {
        void onReload();
    }

    private final TextView messageView;

    private ReloadCallback reloadCallback;

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The whole page takes the tap. With no callback set, a tap does nothing.
        setOnClickListener(v -> {
            if (reloadCallback != null) {
                reloadCallback.onReload();
            }
        });
    }

    /**
     * Replaces any earlier callback. Null turns reload taps off.
     */
    public void setmReLoadDataCallBack(ReloadCallback callback) {
        reloadCallback = callback;
    }

    /** Shows the page for the type, with the message when one is given. */
    public void showEmptyView(EmptyViewType type, String msg) {
        setVisibility(VISIBLE);
        // A null or empty message falls back to the type's own text.
        if (msg != null && !msg.isEmpty()) {
            messageView.setText(msg);
        } else {
            messageView.setText(type == EmptyViewType.NetError ? "网络不给力，点击重新加载" : "暂无数据");
        }
    }
}
