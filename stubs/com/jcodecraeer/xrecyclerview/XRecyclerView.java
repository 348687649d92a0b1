package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XRecyclerView library (not served by the registry): a RecyclerView that asks its
 * LoadingListener for more rows when scrolled to its end, until told there are no more. Like the
 * library, it shows the adapter's rows below a refresh header row and the views added by
 * addHeaderView, so a row's adapter position is its index plus one plus the number of those views.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    /** The refresh header row first, then the views added by addHeaderView. */
    private final List<View> headers = new ArrayList<>();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A blank view, unlike the library's arrow header; no pull gesture is handled, so only
        // refresh() starts onRefresh.
        headers.add(new View(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && loadingListener != null && loadingMoreEnabled
                        && !loadingData && !noMore && !canScrollVertically(1)) {
                    loadingData = true;
                    loadingListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    /** Sets pull-to-refresh and load-more in one call. */
    public void a(boolean pullRefresh, boolean loadingMore) {
        setPullRefreshEnabled(pullRefresh);
        setLoadingMoreEnabled(loadingMore);
    }

    /**
     * Ignored here; the library sets the refresh header's progress style.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Pull-to-refresh, as the user's pull gesture starts it. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            noMore = false;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        loadingData = false;
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(final Adapter adapter) {
        final Adapter<ViewHolder> wrap = new Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position < headers.size() ? Integer.MIN_VALUE + position
                        : adapter.getItemViewType(position - headers.size());
            }

            @Override
            public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                if (viewType < Integer.MIN_VALUE + headers.size()) {
                    return new ViewHolder(headers.get(viewType - Integer.MIN_VALUE)) {
                    };
                }
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                if (position >= headers.size()) {
                    adapter.onBindViewHolder(holder, position - headers.size());
                }
            }

            @Override
            public int getItemCount() {
                // No load-more footer row is counted, unlike the library, which adds one when
                // loading more is enabled.
                return adapter.getItemCount() + headers.size();
            }
        };
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrap);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
