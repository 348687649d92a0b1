package com.garlanix.jzgoto.phone.tools.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that loads more rows at its end: its footer tells whether more can be loaded, and the
 * listener is asked to refresh or to load the next page.
 */
public class SwipeMenuListView extends ListView {

    /** Asked to reload the list from its first page, or to load its next page. */
    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final Footer footer;
    private OnRefreshLoadMoreListener listener;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private String refreshTime = "";

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new Footer(context);
        footer.setOnClickListener(v -> {
            if (pullLoadEnabled && listener != null) {
                footer.setText("正在加载...");
                listener.onLoadMore();
            }
        });
        addFooterView(footer);
    }

    public void setXListViewListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    /** The time of the last refresh, shown while the list is pulled down. */
    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    /** Reloads from the first page, as a pull down does. */
    public void refresh() {
        if (pullRefreshEnabled && listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        if (footer.getText().length() > 0 && "正在加载...".contentEquals(footer.getText())) {
            footer.showNormal();
        }
    }

    public Footer getmFooterView() {
        return footer;
    }

    /** The row under the list: a tap loads more, unless everything is shown. */
    public static class Footer extends TextView {

        public Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }

        public void showNormal() {
            setVisibility(VISIBLE);
            setText("查看更多");
        }

        public void showNoMore() {
            setVisibility(VISIBLE);
            setText("没有更多了");
        }

        public void reset() {
            setText("");
        }

        public void hide() {
            setVisibility(GONE);
        }
    }
}
