package com.garlanix.jzgoto.phone.components.self.discover.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

/**
 * A list with a pull-to-refresh header row that asks its listener for more when scrolled to the end (while loading more is enabled)
 * and shows a footer telling whether more is coming.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Told when the list wants its first page again or its next page. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private boolean mPullRefreshEnable = true;
	private boolean mPullLoadEnable = true;
	private boolean mLoading;
	private final XListViewFooter mFooterView;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TextView header = new TextView(context);
		header.setText("下拉刷新");
		header.setVisibility(View.GONE);
		// The header counts in getHeaderViewsCount, so item-click positions are one higher than
		// data indexes.
		addHeaderView(header, null, false);
		mFooterView = new XListViewFooter(context);
		addFooterView(mFooterView, null, false);
		// The list listens to its own scroll. Another setOnScrollListener would replace this one
		// and stop load-more.
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		if (enable) {
			// Disabling hides the footer and stops onScroll from asking for more pages.
			mFooterView.showNormal();
		} else {
			mFooterView.hide();
		}
	}

	public XListViewFooter getmFooterView() {
		return mFooterView;
	}

	/** Asks the listener for the first page again, as a pull down does. */
	public void refresh() {
		// Unlike load-more, refresh does not set mLoading.
		if (mPullRefreshEnable && mListener != null) {
			mListener.onRefresh();
		}
	}

	public void stopRefresh() {
		mLoading = false;
	}

	public void stopLoadMore() {
		// stopLoadMore puts the footer back to "查看更多". To show "没有更多了", call showNoMore after it.
		mLoading = false;
		mFooterView.reset();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the header and footer. A load is asked for only when at least
		// one data row exists and the last row is in view. mLoading blocks repeats until
		// stopLoadMore or stopRefresh.
		if (mPullLoadEnable && !mLoading && mListener != null && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			mLoading = true;
			mFooterView.showLoading();
			mListener.onLoadMore();
		}
	}
}
