package com.garlanix.jzgoto.phone.tools.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that loads more rows at its end: its footer tells whether more can be loaded, and the
 * listener is asked to refresh or to load the next page. Rows swiped to the left open the menu of
 * buttons the menu creator makes; a tap on one tells the menu listener the row and the button.
 */
public class SwipeMenuListView extends ListView {

    /** Asked to reload the list from its first page, or to load its next page. */
    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told which button of which row's menu was tapped. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    /**
     * The position under the last ACTION_DOWN. Header views count, so with the pull-down header
     * the first row is 1.
     */
    private int downPosition = INVALID_POSITION;
    private final Footer footer;
    private TextView header;
    private OnRefreshLoadMoreListener listener;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new Footer(context);
        // A tap loads only when loading is enabled and a listener is set. The footer then shows
        // the loading text until stopLoadMore resets it.
        footer.setOnClickListener(v -> {
            if (pullLoadEnabled && listener != null) {
                footer.setText("正在加载...");
                listener.onLoadMore();
            }
        });
        addFooterView(footer);
    }

    /**
     * Puts the pull-down row above the rows when refresh is offered (so the first row is at
     * position 1), and keeps the load-more row under them when loading more is.
     */
    public void initPullOptions(boolean refresh, boolean loadMore) {
        // The header is added once, and later calls with refresh true reuse it.
        if (refresh && header == null) {
            header = new Footer(getContext());
            header.setOnClickListener(v -> refresh());
            addHeaderView(header);
        }
        // Hidden with GONE but still a footer view, so it keeps its place in the list.
        footer.setVisibility(loadMore ? VISIBLE : GONE);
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

    /** The time of the last refresh, shown while the list is pulled down. */
    public void setRefreshTime(String time) {
        if (header != null) {
            header.setText(time);
        }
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
        // Only the loading text is reset, so the text set by showNoMore stays.
        if (footer.getText().length() > 0 && "正在加载...".contentEquals(footer.getText())) {
            footer.showNormal();
        }
    }

    public Footer getmFooterView() {
        return footer;
    }

    /** The row under the list: a tap loads more, unless everything is shown. */
    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The menu wrapper is applied only if the creator was set before this call. A creator set
        // later has no effect on the adapter already in place.
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION
                && downX - ev.getX() > getWidth() / 4f) {
            // Here the finger lifted more than a quarter of the width left of where it went down,
            // e.g. more than 270 px on a 1080 px list. The row must be the LinearLayout that
            // MenuAdapter builds, whose second child is the menu. The event is consumed, so the
            // swipe is not also a click.
            View row = getChildAt(downPosition - getFirstVisiblePosition());
            if (row instanceof LinearLayout && ((LinearLayout) row).getChildCount() > 1) {
                ((LinearLayout) row).getChildAt(1).setVisibility(VISIBLE);
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** Wraps each row of the given adapter with its menu, hidden until the row is swiped (set the menu creator first). */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is never reused and null goes to the wrapped adapter, so every call
            // builds a fresh row. An open menu closes whenever its row is rebuilt.
            View content = adapter.getView(position, null, parent);
            LinearLayout row = new LinearLayout(getContext());
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final SwipeMenu menu = new SwipeMenu();
            // The creator fills a new menu for every row on every call.
            menuCreator.create(menu);
            LinearLayout menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(item.getTitleSize());
                button.setBackground(item.getBackground());
                final int index = i;
                // A tap hides the button's parent, the menu view, before the listener hears of it.
                // position is the wrapped adapter's position, which does not count the header.
                button.setOnClickListener(v -> {
                    ((View) v.getParent()).setVisibility(GONE);
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            row.addView(menuView);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps the ListView from handing these rows back as
            // convertView.
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    public static class Footer extends TextView {

        public Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 12 dp in pixels, e.g. 36 px at density 3.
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

        /**
         * Clears the text but keeps the visibility.
         */
        public void reset() {
            setText("");
        }

        public void hide() {
            setVisibility(GONE);
        }
    }
}
