package com.garlanix.jzgoto.phone.widget.information.refreash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that can be pulled to refresh. Its first row is the refresh header, which shows while
 * a refresh runs; while the list is pulled down from its top, the header listener is told how far.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public interface OnHeaderScrollListener {
        void onHeaderScroll(boolean canScroll, boolean fixed, int offset);
    }

    private OnHeaderScrollListener onHeaderScrollListener;
    /**
     * Assigned in createRefreshableView, which runs during the super constructor. An initializer
     * here would run later and overwrite it.
     */
    private TextView refreshingHint;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        refreshingHint = new TextView(context);
        refreshingHint.setText("正在刷新…");
        refreshingHint.setGravity(Gravity.CENTER);
        refreshingHint.setVisibility(GONE);
        FrameLayout header = new FrameLayout(context);
        header.addView(refreshingHint);
        // The header is added as not selectable, so it takes no clicks. It is still position 0, so
        // item click positions count it.
        listView.addHeaderView(header, null, false);
        return listView;
    }

    @Override
    protected void onRefreshing(boolean refreshing) {
        refreshingHint.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    protected boolean isReadyForPullDown() {
        View first = refreshableView.getChildAt(0);
        // No child means nothing is laid out yet. A first row with top below 0 is partly scrolled
        // off, so the list is not yet at its top.
        return refreshableView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListAdapter adapter = refreshableView.getAdapter();
        // getAdapter returns the header-wrapped adapter, so its count and the visible positions
        // both include the header. No adapter, or no rows, counts as being at the end.
        return adapter == null || adapter.isEmpty()
                || refreshableView.getLastVisiblePosition() >= adapter.getCount() - 1;
    }

    @Override
    protected void onPullScroll(int distance) {
        if (onHeaderScrollListener != null) {
            // For example, a pull of 40 reports (true, true, -40). On release it reports (false,
            // true, 0).
            onHeaderScrollListener.onHeaderScroll(distance > 0, true, -distance);
        }
    }

    public void setOnHeaderScrollListener(OnHeaderScrollListener listener) {
        onHeaderScrollListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        refreshableView.setOnScrollListener(listener);
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }
}
