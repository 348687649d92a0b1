/*
 * Shows a paged list of the user's point spending under a header of points earned and used,
 * loading through PointsPresenter.loadUseRecords and rendering each reply in onDataLoaded.
 * initViews builds the header and list, then loads page 1. Refresh, the error view's reload and
 * load-more all call loadRecords, which sets pageNo and the cursor lastCreateTime before the
 * request. onDataLoaded reads pageNo to decide whether a reply replaces or extends consumers, the
 * list UseRecordAdapter shows. Rows here get no click handler.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JFBaseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFUseRecordBean;
import com.garlanix.jzgoto.phone.ui.adapter.newenergy.UseRecordAdapter;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.DividerItemDecoration;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import app.common.main.core.presenter.newenergy.PointsPresenter;
import app.common.main.core.view.newenergy.PointsView;

import java.util.ArrayList;
import java.util.List;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JFUseRecordActivity extends BaseMvpActivity<PointsView<JFBaseBean>, PointsPresenter>
        implements XRecyclerView.LoadingListener, PointsView<JFBaseBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.errorView)
    NetErrorView mNetErrorView;
    @BindView(R.id.recyList)
    XRecyclerView mXRecyclerview;
    View headerView = null;
    TextView headerText;
    UseRecordAdapter useAdapter;
    /**
     * Backing list shared with useAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the instance must not be replaced.
     */
    List<JFUseRecordBean.Consumer> consumers=new ArrayList<>();
    int pageNo = 1;
    int pageSize = 10;
    /**
     * createTimeDate of the last row shown, sent as a paging cursor; 0 on a refresh or first load.
     */
    long lastCreateTime=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_record;
    }

    @Override
    protected void initViews() {
        setupScreen();
        this.tvTitle.setText("消费记录");
        // Inflated before initRecycler, which sets its layout params and adds it as the list
        // header.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.list_total_header_layout, null);
        this.headerText = this.headerView.findViewById(R.id.tvHeader);
        initRecycler();
        loadRecords(true);
    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.mXRecyclerview.setLayoutManager(manager);
        int headerColor = this.getResources().getColor(R.color.divider_line_gray);
        int headerHeight = ScreenUtils.dp2px(this, 1);
        int padding = ScreenUtils.dp2px(this, 15);
        this.mXRecyclerview.addItemDecoration(new DividerItemDecoration(headerHeight, padding, headerColor));
        this.useAdapter = new UseRecordAdapter(this, this.consumers);
        this.mXRecyclerview.setAdapter(this.useAdapter);
        this.mXRecyclerview.setLoadingListener(this);
        this.mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            public void onReload() {
                JFUseRecordActivity.this.loadRecords(true);
            }
        });
        this.headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.mXRecyclerview.addHeaderView(this.headerView);
    }

    /**
     * Refresh resets page and cursor; load-more bumps the page, then reads the last row's time.
     * E.g. after a first page of 10, the next request sends pageNo 2 and consumers[9]'s
     * createTimeDate. With consumers empty, the cursor keeps its earlier value.
     */
    private void loadRecords(boolean refresh) {
        if (refresh) {
            this.lastCreateTime = 0;
            this.pageNo = 1;
        } else {
            ++this.pageNo;
            if (this.consumers.size() > 0) {
                this.lastCreateTime = this.consumers.get(this.consumers.size() - 1).getCreateTimeDate();
            }
        }

        String userId = UserHelper.getUserId();
        RequestParams params = RequestParams.create();
        params.putString("userId", userId);
        // The long cursor travels as its decimal string.
        params.putString("createTimeDate", String.valueOf(this.lastCreateTime));
        params.putInt("pageNo", this.pageNo);
        params.putInt("pageSize", this.pageSize);
        this.presenter.loadUseRecords(params.build());
    }

    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    public void onDataLoaded(JFBaseBean jfBaseBean) {
        // Replies of any other JFBaseBean type are ignored here.
        if (jfBaseBean instanceof JFUseRecordBean) {
            JFUseRecordBean recordBean = (JFUseRecordBean)jfBaseBean;
            int totalPoints = recordBean.getTotalPoints();
            int usePoint = recordBean.getUsePoints();
            // Rewritten on every reply, first page or not, with total points earned and points
            // used.
            this.headerText.setText(String.format("总计获得%d积分，已使用%d积分", totalPoints, usePoint));
            List<JFUseRecordBean.Consumer> recordList = recordBean.getConsumerList();
            if (this.pageNo == 1) {
                if (recordList != null && recordList.size() > 0) {
                    this.consumers.clear();
                    this.consumers.addAll(recordList);
                    // A page shorter than pageSize, such as 4 of 10, ends further load-more.
                    if (recordList.size() < this.pageSize) {
                        this.mXRecyclerview.setNoMore(true);
                    }

                    this.useAdapter.notifyDataSetChanged();
                    this.mNetErrorView.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the error view and leaves any earlier rows in
                    // place.
                    this.mNetErrorView.setVisibility(View.VISIBLE);
                }

                this.mXRecyclerview.refreshComplete();
            } else {
                // The load-more spinner is stopped before the reply is applied; an empty or null
                // page then only ends paging.
                this.mXRecyclerview.loadMoreComplete();
                if (recordList != null && recordList.size() > 0) {
                    this.consumers.addAll(recordList);
                    if (recordList.size() < this.pageSize) {
                        this.mXRecyclerview.setNoMore(true);
                    }

                    this.useAdapter.notifyDataSetChanged();
                    this.mNetErrorView.setVisibility(View.GONE);
                } else {
                    this.mXRecyclerview.setNoMore(true);
                }
            }
        }

    }

    public void onRefresh() {
        this.loadRecords(true);
    }

    public void onLoadMore() {
        this.loadRecords(false);
    }

    @OnClick({2131231544})
    public void onClick(View view) {
        // Only the back icon is handled; it closes the screen.
        if (view.getId() == R.id.ivBack) {
            this.finish();
        }
    }
}
