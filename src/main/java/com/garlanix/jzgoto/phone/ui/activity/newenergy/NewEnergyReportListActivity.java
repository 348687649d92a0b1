/*
 * Shows a paged list of report records for one of three product kinds, picked by the "productId"
 * intent extra. initViews reads that id, sets the title, button text and header count format,
 * builds the recycler and then asks for page 1. Pull-to-refresh, load-more and the error view's
 * reload all call loadReports, which picks one of three presenter requests by productId. The
 * presenter answers through showReportList, which commits the requested page and either replaces
 * or appends to the shared reports list that the adapter draws. Tapping a row opens the web report
 * for that row's order id, and the bottom button starts a new evaluation for the same product.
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
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyReportBean;
import com.garlanix.jzgoto.phone.ui.adapter.newenergy.ReportListAdapter;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.SpaceItemDecoration;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import common.base.adapter.listener.ItemClickListener;
import app.core.biz.mvp.presenter.newenergy.NewEnergyReportPresenter;
import app.core.biz.mvp.view.newenergy.NewEnergyReportView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 新能源估价记录列表
 */
public class NewEnergyReportListActivity extends BaseMvpActivity<NewEnergyReportView, NewEnergyReportPresenter> implements NewEnergyReportView {

    /**
     * Pattern gives local 24-hour time to the second; the instance is static, so every instance of
     * this activity shares it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.tvTitle)
    TextView                   tvTitle;
    @BindView(R.id.ivBack)
    ImageView                  ivBack;
    @BindView(R.id.recyList)
    XRecyclerView              mXRecyclerview;
    @BindView(R.id.errorView)
    NetErrorView               mNetErrorView;
    @BindView(R.id.btnCreate)
    TextView                   btnCreate;
    /**
     * Only 1, 2 and 3 choose a report kind; any other value leaves the default texts and makes
     * loadReports send no request.
     */
    int                        productId      = 0;
    TextView                   totalText;
    /**
     * Inflated in initViews before initRecyclerView runs, because initRecyclerView sets its layout
     * params and adds it as the list header.
     */
    View                       headerView     = null;
    ReportListAdapter          adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    List<NewEnergyReportBean.ListDTO> reports = new ArrayList<>();
    /**
     * Holds one %d that showReportList fills with the total count from the first page of results.
     */
    String                     totalFormat    = null;
    /**
     * Last page actually shown; requestedPageNo is the page currently asked for. Example: after
     * page 2 arrives, a load-more asks for page 3.
     */
    private int                pageNo         = 1;
    private int                requestedPageNo = 1;
    /**
     * Page size sent to the server and used as the threshold for the end of the list: a page
     * shorter than this marks no more data.
     */
    private int                pageSize       = 10;
    private String             refreshTime    = "";
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Records the refresh time before the request is sent.
            Date date = new Date(System.currentTimeMillis());
            refreshTime = dateFormat.format(date);
            loadReports(true);
        }

        @Override
        public void onLoadMore() {
            loadReports(false);
        }
    };

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * position is used directly as an index into reports, so it must count from the first report
     * rather than from the header row.
     */
    private void openReport(int position) {
        if (ClickUtils.canClick()) {
            // The order id is narrowed to int with intValue before it is passed on.
            HedgeNavigator.startReportWeb(this, productId, reports.get(position).getOrderId().intValue());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mXRecyclerview.setLayoutManager(linearLayoutManager);
        // One dp converted to pixels for the gap between rows.
        int spacing = ScreenUtils.dp2px(this, 1);
        mXRecyclerview.addItemDecoration(new SpaceItemDecoration(spacing));
        // The adapter takes productId, so this method must run after initViews has read the intent
        // extra.
        adapter = new ReportListAdapter(reports,productId);
        mXRecyclerview.setAdapter(adapter);
        mXRecyclerview.setLoadingListener(loadingListener);
        // A reload from the error view starts again at page 1.
        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                loadReports(true);
            }
        });
        // The header was inflated with a null parent and so has no layout params of its own; these
        // make it fill the width.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mXRecyclerview.addHeaderView(headerView);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup adapter, View view, Object item, int position) {
                openReport(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup adapter, View view, Object item, int position) {
                // Returns false so a long press is not consumed.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_energy_report_list;
    }

    @Override
    protected void initViews() {
        setupStatusBar();
        tvTitle.setText("常见问题");
        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);
        // The header must exist before initRecyclerView, which adds it to the list and sets its
        // params.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_total_header_layout, null);
        totalText = headerView.findViewById(R.id.tvHeader);
        switch (productId) {
            case 1:
                tvTitle.setText("新能源车估价报告");
                btnCreate.setText("继续估价");
                totalFormat = "共有%d条监测记录";
                break;
            case 2:
                tvTitle.setText("电池回收估价报告");
                btnCreate.setText("继续估价");
                totalFormat = "共有%d条估价记录";
                break;
            case 3:
                tvTitle.setText("电池健康报告");
                btnCreate.setText("继续检测");
                totalFormat = "共有%d条监测记录";
                break;
            default:
                break;
        }
        // The recycler is built first so the adapter and header are in place before the first
        // response can reach showReportList.
        initRecyclerView();
        loadReports(true);
        btnCreate.setOnClickListener(view -> {
            onContinueClick(view);
        });
    }

    private void onContinueClick(View view) {
        if (ClickUtils.canClick()) {
            HedgeNavigator.startEvaluation(this, productId);
        }
    }

    @Override
    protected NewEnergyReportPresenter createPresenter() {
        return new NewEnergyReportPresenter(this);
    }

    /**
     * pageNo only moves to the requested page once that page arrives in showReportList, so a
     * failed load-more asks for the same page again next time.
     */
    private void loadReports(boolean refresh) {
        // Asks for page 1 on refresh and pageNo + 1 on load-more. Example: with pageNo 2, refresh
        // asks for 1 and load-more asks for 3, while pageNo itself stays 2 until the answer
        // arrives.
        RequestParams params = RequestParams.create();
        params.putString("userId", UserHelper.getUserId());
        if (refresh) {
            requestedPageNo = 1;
        } else {
            requestedPageNo = pageNo + 1;
        }
        params.putInt("pageNo", requestedPageNo);
        params.putInt("pageSize", pageSize);
        // The request kind must match productId, or the list would show another product's records.
        switch (productId) {
            case 1:
                presenter.requestCarReportList(params.build());
                break;
            case 2:
                presenter.requestRecyclingReportList(params.build());
                break;
            case 3:
                presenter.requestHealthReportList(params.build());
                break;
            default:
                break;
        }
    }

    @Override
    public void showReportList(NewEnergyReportBean data) {
        // The page is committed only here, on success, which keeps the rule given above
        // loadReports.
        pageNo = requestedPageNo;
        List<NewEnergyReportBean.ListDTO> list = data.getList();
        // For the first page, the header shows the total. With total 23 and product 1 or 3, the
        // format gives 共有23条监测记录.
        if (pageNo == 1) {
            totalText.setText(String.format(totalFormat, data.getTotal()));
            // A null or empty first page does not clear reports, so rows from before stay on
            // screen; only the header count and the refresh state change.
            if (list != null && list.size() > 0) {
                reports.clear();
                reports.addAll(list);
                // A short page is the last one. Example: 7 rows with pageSize 10 turns off further
                // load-more.
                if (list.size() < pageSize) {
                    mXRecyclerview.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }
            mXRecyclerview.refreshComplete();
        } else {
            // The load-more spinner is stopped before the data is checked, so it also stops for an
            // empty page.
            mXRecyclerview.loadMoreComplete();
            if (list != null && list.size() > 0) {
                reports.addAll(list);
                if (list.size() < pageSize) {
                    mXRecyclerview.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty or null later page also ends paging.
                mXRecyclerview.setNoMore(true);
            }
        }
    }
}
