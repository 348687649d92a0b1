/*
 * Shows a paged list of the user's point recharges under a summary header, requesting pages
 * through PointsPresenter and rendering each reply in onDataLoaded. initViews builds the header
 * and list and loads the first page. Pull-to-refresh, the error view's reload and load-more all go
 * through loadRecords, which sets pageNo and the cursor lastPointsId before sending the request.
 * onDataLoaded reads pageNo to decide whether a reply replaces or extends records, the list
 * RecordAdapter shows. Tapping a row opens JFOrderDetailActivity for that record's id.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.content.Intent;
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
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeRecordBean;
import com.garlanix.jzgoto.phone.ui.adapter.newenergy.RecordAdapter;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.PriceFormatUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.DividerItemDecoration;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import common.base.adapter.listener.ItemClickListener;
import app.common.main.core.presenter.newenergy.PointsPresenter;
import app.common.main.core.view.newenergy.PointsView;

import java.util.ArrayList;
import java.util.List;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JFRechargeRecordActivity extends BaseMvpActivity<PointsView<JFBaseBean>, PointsPresenter> implements XRecyclerView.LoadingListener, PointsView<JFBaseBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.errorView)
    NetErrorView mNetErrorView;
    @BindView(R.id.recyList)
    XRecyclerView mXRecyclerview;
    /**
     * Backing list handed to recordAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep seeing this same instance.
     */
    List<JFRechargeRecordBean.Item> records = new ArrayList<>();
    RecordAdapter recordAdapter;
    View headerView = null;
    TextView headerText;
    /**
     * One-based page last requested; onDataLoaded compares it with 1 to tell a refresh reply from
     * a load-more reply.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Id of the last record shown, sent as a paging cursor; 0 on a refresh or first load.
     */
    long lastPointsId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_record;
    }

    @Override
    protected void initViews() {
        setupScreen();
        tvTitle.setText("充值记录");
        // Inflated with no parent; initRecycler gives it full-width layout params before adding it
        // as the list header, so this must run before initRecycler.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_total_header_layout, null);
        headerText = headerView.findViewById(R.id.tvHeader);
        initRecycler();
        loadRecords(true);

    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    private void initRecycler() {


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mXRecyclerview.setLayoutManager(manager);
        int headerColor = getResources().getColor(R.color.divider_line_gray);
        // Divider is 1dp thick, inset by 15dp, drawn in the divider gray color.
        int headerHeight = ScreenUtils.dp2px(this, 1);
        int padding = ScreenUtils.dp2px(this, 15);
        mXRecyclerview.addItemDecoration(new DividerItemDecoration(headerHeight, padding, headerColor));
        recordAdapter = new RecordAdapter(this, records);
        mXRecyclerview.setAdapter(recordAdapter);
        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        mXRecyclerview.setLoadingListener(this);
        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                // Reload from the error view starts over at page 1.
                loadRecords(true);
            }
        });
        recordAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                if (ClickUtils.canClick()) {
                    openOrderDetail(i);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mXRecyclerview.addHeaderView(headerView);
    }

    private void openOrderDetail(int index) {
        Intent intent = new Intent(this, JFOrderDetailActivity.class);
        // Only the record's id is passed; the detail screen reads it under the key
        // rechargePointsId.
        intent.putExtra("rechargePointsId", records.get(index).getRechargePointsId());
        startActivity(intent);
    }

    private void loadRecords(boolean refresh) {
        // Refresh resets page and cursor; load-more bumps the page first, then takes the last
        // shown record's id. E.g. with 10 records loaded, the next request sends pageNo 2 and the
        // id of records[9]. With records empty, lastPointsId keeps its earlier value.
        if (refresh) {
            lastPointsId = 0;
            pageNo = 1;
        } else {
            pageNo++;
            if (records.size() > 0) {
                lastPointsId = records.get(records.size() - 1).getRechargePointsId();
            }
        }

        String userId = UserHelper.getUserId();
        RequestParams params = RequestParams.create();
        params.putString("userId", userId);
        // The long cursor travels as its decimal string.
        params.putString("rechargePointsId", String.valueOf(lastPointsId));
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", pageSize);
        presenter.loadRechargeRecords(params.build());
    }

    @Override
    public void onDataLoaded(JFBaseBean jfBaseBean) {
        // Replies of any other JFBaseBean type are ignored here.
        if (jfBaseBean instanceof JFRechargeRecordBean) {
            JFRechargeRecordBean recordBean = (JFRechargeRecordBean) jfBaseBean;
            int recordCount = recordBean.getRechargeTimes();
            int totalPoints = recordBean.getTotalRechargePoints();
            String totalMoney = PriceFormatUtils.formatPrice(recordBean.getTotalRechargeAmount());
            // The header is rewritten on every reply, first page or not, with recharge count,
            // total amount formatted by PriceFormatUtils, and total points.
            headerText.setText(String.format("共有%d条充值记录，总计充值%s元，共%d积分", recordCount, totalMoney, totalPoints));
            List<JFRechargeRecordBean.Item> recordList = recordBean.getPointsInfoList();
            if (pageNo == 1) {
                if (recordList != null && recordList.size() > 0) {
                    records.clear();
                    records.addAll(recordList);
                    // A short page marks the end: 7 items with pageSize 10 turns off further
                    // load-more.
                    if (recordList.size() < pageSize) {
                        mXRecyclerview.setNoMore(true);
                    }
                    recordAdapter.notifyDataSetChanged();
                    mNetErrorView.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the error view but leaves any earlier records in
                    // the list.
                    mNetErrorView.setVisibility(View.VISIBLE);
                }
                mXRecyclerview.refreshComplete();
            } else {
                // The load-more spinner is stopped first; an empty or null page then only marks
                // the list as having no more.
                mXRecyclerview.loadMoreComplete();
                if (recordList != null && recordList.size() > 0) {
                    records.addAll(recordList);
                    if (recordList.size() < pageSize) {
                        mXRecyclerview.setNoMore(true);
                    }
                    recordAdapter.notifyDataSetChanged();
                    mNetErrorView.setVisibility(View.GONE);
                } else {
                    mXRecyclerview.setNoMore(true);
                }
            }
        }
    }
}
