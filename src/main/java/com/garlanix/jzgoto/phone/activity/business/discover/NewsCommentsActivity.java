/*
 * Shows the comments for one news item, whose id comes from the "newsInfoId" extra, in an
 * XListView with load-more but no pull-to-refresh. Every onResume clears the cache and re-queries
 * from the start through DiscoverService, whose result lands in onRequestSuccess and then
 * showNewsList. Posting a comment goes through NewsCommentPopDialog: its share callback uploads
 * via DisHttpService, which reports back to the private Handler, and a successful post triggers
 * the same full reload. Leaving by back press, the back button or the detail button returns result
 * code 0 with the latest comment count.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.NewsCommentAdapter;
import com.garlanix.jzgoto.phone.components.self.discover.NewsCommentPopDialog;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.NewsComment;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddReplyResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsCommentsParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsCommentsResult;
import com.garlanix.jzgoto.phone.services.business.discover.DisHttpService;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名 NewsCommentsActivity
 * 功能 发现 资讯评论
 */
@SuppressLint("HandlerLeak")
public class NewsCommentsActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

    private Button mReturnBtn;
    private TextView mTitleText;
    private TextView mNewsTitle;
    private TextView mNewsDateNum;
    private TextView mShowCommentView;
    private TextView mToNewsDetail;
    private TextView mNoCommentHint;
    private XListView xListView;
    /**
     * Holds the comments gathered across pages; every full reload clears it and each successful
     * response appends to it.
     */
    private List<NewsComment> mCacheCommentsList = new ArrayList<>();

    /**
     * "0" asks for the first page and "2" for the page after mTime; this class sets no other
     * values.
     */
    private String mType = "0";
    private String mTime = "";
    private boolean isFirst = true;
    private String mNewsId;
    private String mUserId;

    private NewsCommentAdapter mAdapter;

    /**
     * Holds the latest comment response, whether successful or not; while it is null, the exit
     * paths send no comment count.
     */
    private RequestNewsCommentsResult mInfoList;

    private NewsCommentPopDialog mCommentsViewDialog = null;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_news_comment);
        // getIntentData runs before onResume's first query, so mNewsId and mUserId are set when
        // startQueryCommentList reads them.
        getIntentData();
        // The share callback set up in initDialogListener passes this handler to the upload call,
        // so upload results arrive here.
        mHandler = getHandler();
        init();
    }

    private Handler getHandler() {
        Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The server message is always toasted. On success the dialog text is cleared
                    // and the list is rebuilt from the first page with a new adapter, the same
                    // reset onResume performs.
                    case R.id.upLoadPicSuc:
                        dismissLoadingDialog();
                        RequestAddReplyResult addPic = (RequestAddReplyResult) msg.obj;
                        showToastLong(addPic.getMsg());
                        if (addPic.isSuccess()) {
                            mCommentsViewDialog.toClearEdit();
                            mType = "0";
                            mTime = "";
                            isFirst = true;
                            mCacheCommentsList.clear();
                            startQueryCommentList();
                        }
                        break;
                    // On upload failure only the loading dialog is dismissed and a generic toast
                    // shown; toClearEdit is not called, so the typed text stays.
                    case R.id.close_dialog:
                        dismissLoadingDialog();
                        showToastLong("服务器访问失败!");
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        return mHandler;
    }

    //获取Intent数据
    private void getIntentData() {
        mNewsId = getIntent().getStringExtra("newsInfoId");
        // The user id comes from the logged-in appraiser and is sent with both comment queries and
        // uploads.
        mUserId = String.valueOf(JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId());
    }

    @Override
    public void onRequestSuccess(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case R.id.getInfoCommentSuc:
                mInfoList = (RequestNewsCommentsResult) msg.obj;
                // mInfoList is stored even when the response is unsuccessful, so the count
                // returned on exit comes from the most recent response.
                if (mInfoList.isSuccess()) {
                    xListView.setVisibility(View.VISIBLE);
                    mNoCommentHint.setVisibility(View.GONE);
                    showNewsList(mInfoList);
                } else {
                    xListView.setVisibility(View.GONE);
                    mNoCommentHint.setVisibility(View.VISIBLE);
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
            case R.id.getInfoCommentSuc:
                // As in the news list, an empty fault text becomes a generic server-failure toast.
                if (TextUtils.isEmpty((String) msg.obj)) {
                    msg.obj = "服务器访问失败!";
                }
                showToastShort((String) msg.obj);
                break;

            default:
                break;
        }
        super.onRequestFault(msg);
    }

    private void init() {
        mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTitleText.setText("资讯评论");

        mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
        mReturnBtn.setOnClickListener(this);
        mReturnBtn.setVisibility(View.VISIBLE);

        mNewsTitle = (TextView) findViewById(R.id.act_dis_news_titleText);

        mNewsDateNum = (TextView) findViewById(R.id.act_dis_news_date_number);

        mShowCommentView = (TextView) findViewById(R.id.act_dis_news_toShowComment);
        mShowCommentView.setOnClickListener(this);

        mToNewsDetail = (TextView) findViewById(R.id.act_dis_news_newsDetailBtn);
        mToNewsDetail.setOnClickListener(this);

        xListView = (XListView) findViewById(R.id.act_dis_news_xListView);
        xListView.setPullLoadEnable(true);
        // Pull-to-refresh is off, so onRefresh is left empty; reloads come from onResume and from
        // successful posts instead.
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);

        mNoCommentHint = (TextView) findViewById(R.id.act_dis_news_noComment);

        // The dialog is built once here and reused; initDialogListener must follow so that the
        // share callback is attached to it.
        mCommentsViewDialog = new NewsCommentPopDialog(this,
                R.style.ActionSheet);
        initDialogListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_dis_news_newsDetailBtn:
                // The detail button and back both finish with result code 0 and a "commentsNumber"
                // extra, the same key NewsActivity uses. This happens only when
                // ClickControlTool.isCanToClick() returns true.
                if (ClickControlTool.isCanToClick()) {
                    Intent in = new Intent(this, NewsDetailActivity.class);
                    Bundle bun = new Bundle();
                    if (mInfoList != null) {
                        bun.putString("commentsNumber",
                                mInfoList.getCommentCount());
                    }

                    in.putExtras(bun);
                    setResult(0, in);
                    finish();
                }
                break;
            case R.id.act_dis_news_toShowComment:
                mCommentsViewDialog.show();
                break;
            case R.id.btn_title_left_back:
                if (ClickControlTool.isCanToClick()) {
                    Intent intent = new Intent(this, NewsDetailActivity.class);
                    if (mInfoList != null) {
                        intent.putExtra("commentsNumber", mInfoList.getCommentCount());
                    }
                    setResult(0, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (ClickControlTool.isCanToClick()) {
            Intent intent = new Intent();
            if (mInfoList != null) {
                intent.putExtra("commentsNumber", mInfoList.getCommentCount());
            }
            setResult(0, intent);
            finish();
        }

        super.onBackPressed();
    }

    private void showNewsList(RequestNewsCommentsResult infoList) {
        // The header texts are refreshed from every response, including load-more pages.
        mNewsTitle.setText(infoList.getTitle());
        mNewsDateNum.setText(infoList.getTitle2());
        if (infoList.getReplyList().size() > 0) {
            this.mCacheCommentsList.addAll(infoList.getReplyList());
        }
        hideFooterView();
        // An empty cache after merging shows the no-comment hint. Otherwise the first response
        // after a reset builds a fresh adapter, and later ones update it in place.
        if (mCacheCommentsList.size() > 0) {
            xListView.setVisibility(View.VISIBLE);
            mNoCommentHint.setVisibility(View.GONE);
            if (isFirst) {
                isFirst = false;
                mAdapter = new NewsCommentAdapter(this, mCacheCommentsList);
                xListView.setAdapter(mAdapter);
            } else {
                xListView.requestLayout();
                mAdapter.setmList(mCacheCommentsList);
                mAdapter.notifyDataSetChanged();
                onLoad();
            }
        } else {
            xListView.setVisibility(View.GONE);
            mNoCommentHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh() {

    }

    /**
     * init never registers an item click listener, so this callback has nothing to do.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     *  隐藏脚布局
     */
    private void hideFooterView() {
        // Fewer than five comments hides the footer; e.g. 3 comments hide it, while 7 re-enable
        // pull-to-load.
        if (this.mCacheCommentsList.size() < 5) {
            xListView.getmFooterView().hide();
        } else {
            xListView.setPullLoadEnable(true);
        }
    }

    /**
     * Stops both list indicators; only a non-first list update in showNewsList calls it.
     */
    private void onLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * 初始化dialog 监听
     */
    private void initDialogListener() {
        // The dialog calls back with a file path and text. The dialog is cancelled if showing, and
        // the loading dialog stays up until mHandler receives upLoadPicSuc or close_dialog.
        mCommentsViewDialog.setToShareCallback(new NewsCommentPopDialog.ToShareCallback() {

            @Override
            public void toShare(String filePath, String contentText) {
                if (mCommentsViewDialog != null
                        && mCommentsViewDialog.isShowing()) {
                    mCommentsViewDialog.cancel();
                }
                toShowLoadingDialog();
                DisHttpService.upLoadPicForReportComment(mHandler, filePath,
                        mNewsId, contentText, mUserId, "0");

            }
        });

    }

    private void startQueryCommentList() {
        // Builds the query from the current mode and time cursor plus the news and user ids; the
        // result arrives in onRequestSuccess or onRequestFault tagged getInfoCommentSuc.
        RequestNewsCommentsParams infoParams = new RequestNewsCommentsParams();
        infoParams.mType = mType;
        infoParams.createTime = mTime;
        infoParams.infoId = mNewsId;
        infoParams.userId = mUserId;
        toShowLoadingDialog();
        new DiscoverService(this, this).toNewsComments(infoParams, RequestNewsCommentsResult.class,
                R.id.getInfoCommentSuc);
    }


    @Override
    protected void onResume() {
        // Every return to this screen discards the cached comments and reloads from the first
        // page; resetting isFirst makes showNewsList create a new adapter.
        mTime = "";
        mType = "0";
        isFirst = true;
        mCacheCommentsList.clear();
        startQueryCommentList();
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Pages by the creation time of the last cached comment, so the next request continues
        // after it.
        mType = "2";
        mTime = mCacheCommentsList.get(mCacheCommentsList.size() - 1)
                .getCreateTimeString();
        startQueryCommentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards each activity result to the object returned by getTakePicPhoneTool() when the
        // dialog has one.
        if (mCommentsViewDialog.getTakePicPhoneTool() != null) {
            mCommentsViewDialog.getTakePicPhoneTool().setResult(requestCode, data);
        }
    }
}
