/*
 * Shows a paged news list in an XListView, fetching each page through DiscoverService and
 * receiving the outcome in onRequestSuccess or onRequestFault. The mType and mTime fields pick the
 * request: "0" for the first or reload fetch, "1" for pull-to-refresh, and "2" for load-more keyed
 * on the last item's creation time. showNewsList merges each result into the two cached lists. The
 * NewsAdapter receives those lists on the first successful result and is refreshed with them
 * afterwards. Tapping an item opens NewsDetailActivity with the extras named by the key constants.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.NewsAdapter;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.models.business.discover.News;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsResultModels;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名 NewsActivity
 * 功能  发现资讯页
 */

@SuppressLint("HandlerLeak")
public class NewsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private TextView mTitleText;
	private Button mReturnBtn;

	/**
	 * Request mode sent to the server; showNewsList also reads it when the response arrives, so
	 * the value set at that moment decides whether the caches are cleared.
	 */
	private String mType = "0";
	/**
	 * Creation-time cursor for load-more; it is empty for first-page and refresh requests.
	 */
	private String mTime = "";
	private XListView xListView;
	private NewsAdapter mAdapter;
	private RelativeLayout mReloadData;
	private List<News> mCacheInfoList = new ArrayList<>();
	private List<News> mTopInfoList = new ArrayList<>();

	public static final String NEWS_CONTENT = "newsContent";
	public static final String NEWS_TITLE = "newsTitle";
	public static final String NEWS_ID = "newsInfoId";
	public static final String COMMENTS_NUM = "commentsNumber";

	/**
	 * Stays true until the first successful response builds the adapter; later responses only
	 * refresh that adapter.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_news);
		isFirst = true;
		init();
		getNewsList();
	}

    /**
     * 初始化组件
     */
	private void init() {
		mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleText.setText("资讯");

		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setVisibility(View.VISIBLE);
		mReturnBtn.setOnClickListener(this);

		xListView = (XListView) findViewById(R.id.view_xListView);
		xListView.setOnItemClickListener(this);
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(true);
		xListView.setXListViewListener(this);
		mReloadData = (RelativeLayout) findViewById(R.id.view_reloadlayout);
		mReloadData.setOnClickListener(this);
	}

	//获取资讯列表
	private void getNewsList() {
		RequestNewsParamsModels newsParams = new RequestNewsParamsModels();
		newsParams.mType = mType;
		newsParams.createTime = mTime;
		toShowLoadingDialog();
		new DiscoverService(this, this).toDiscoverJzg(newsParams, RequestNewsResultModels.class, R.id.getAllInfoSuc);
	}


	@Override
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.getAllInfoSuc:
			RequestNewsResultModels find_News = (RequestNewsResultModels) msg.obj;
			// A failed result hides the list and shows the reload layout, whose click restarts
			// with a "0" request.
			if (find_News.isSuccess()) {
				xListView.setVisibility(View.VISIBLE);
				mReloadData.setVisibility(View.GONE);
				showNewsList(find_News);
			} else {
				xListView.setVisibility(View.GONE);
				mReloadData.setVisibility(View.VISIBLE);
				onLoad();
			}
			break;

		default:
			break;
		}
		super.onRequestSuccess(msg);
	}

	@Override
	public void onRequestFault(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.getAllInfoSuc:
			// An empty fault text is replaced by a generic server-failure message before the
			// toast.
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			onLoad();
			break;

		default:
			break;
		}
		super.onRequestFault(msg);
	}

	private void showNewsList(RequestNewsResultModels mInfo) {
		// A refresh replaces both caches, while "0" and "2" responses append to them.
		if ("1".equals(mType)) {
			mCacheInfoList.clear();
			mTopInfoList.clear();
		}
		if (mInfo.getInfoList().size() > 0) {
			this.mCacheInfoList.addAll(mInfo.getInfoList());
		}
		if (mInfo.getInfoTop().size() > 0) {
			this.mTopInfoList.addAll(mInfo.getInfoTop());
		}
		hideFooterView();

		if (isFirst) {
			isFirst = false;
			mAdapter = new NewsAdapter(this, this.mCacheInfoList, this.mTopInfoList);
			xListView.setAdapter(mAdapter);
		} else {
			xListView.requestLayout();
			mAdapter.setInfoList(mCacheInfoList);
			mAdapter.setTopInfoList(mTopInfoList);
			mAdapter.notifyDataSetChanged();
			onLoad();
		}
		// A load-more page of fewer than five items hides the footer even after hideFooterView
		// enabled loading; e.g. 12 cached plus a page of 3 gives 15, so pull-load is enabled, then
		// this hides the footer.
		if ("2".equals(mType) && mInfo.getInfoList().size() < 5) {
			if (xListView != null) {
				xListView.getmFooterView().hide();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_left_back:
			finish();
			break;
		case R.id.view_reloadlayout:
			if (mCacheInfoList.size() > 0) {
				mCacheInfoList.clear();
			}
			if (mTopInfoList.size() > 0) {
				mTopInfoList.clear();
			}
			mType = "0";
			mTime = "";
			getNewsList();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent(NewsActivity.this, NewsDetailActivity.class);
		// The adapter position is two ahead of the index in mCacheInfoList, so position 2 opens
		// cached item 0.
		in.putExtra(NEWS_TITLE,
				this.mCacheInfoList.get(position - 2).getTitle());
		in.putExtra(NEWS_CONTENT, this.mCacheInfoList.get(position - 2)
				.getShortContent());
		in.putExtra(NEWS_ID, this.mCacheInfoList.get(position - 2).getId());
		in.putExtra(COMMENTS_NUM, this.mCacheInfoList.get(position - 2)
				.getCommentCount());
		startActivity(in);
	}

	@Override
	public void onRefresh() {
		mType = "1";
		mTime = "";
		getNewsList();
	}

	@Override
	public void onLoadMore() {
		// Load-more pages by the creation time of the last cached item; an empty list has
		// nothing to page from, so no request is made.
		if (this.mCacheInfoList.isEmpty()) {
			xListView.stopLoadMore();
			return;
		}
		mType = "2";
		mTime = this.mCacheInfoList.get(this.mCacheInfoList.size() - 1)
				.getCreateTimeString();
		getNewsList();
	}

	private void hideFooterView() {
		// Fewer than five cached items hides the footer; five or more re-enables pull-to-load.
		if (this.mCacheInfoList.size() < 5) {
			xListView.getmFooterView().hide();
		} else {
			xListView.setPullLoadEnable(true);
		}
	}

	/**
	 * Stops both the refresh and load-more indicators; it runs on failures and on every non-first
	 * successful result.
	 */
	private void onLoad() {
		xListView.stopRefresh();
		xListView.stopLoadMore();
	}

	@Override
	public void onResume() {
		// Each time the activity returns to the front, this resets the mode to refresh and hides
		// the footer; no request is made here.
		mType = "1";
		mTime = "";
		xListView.getmFooterView().hide();
		super.onResume();
	}
}
