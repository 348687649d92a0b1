/*
 * Shows the paged history of VIN query orders. Pull-to-refresh and load-more both go through
 * loadRecords, and their results come back in showRecords. A mode flag switches between normal
 * rows, where a click acts on the order's status, and a selection mode, where checked rows are
 * deleted together. The isRefresh flag set by loadRecords tells showRecords whether to replace or
 * append rows and which list completion to signal, so each response must match the latest request.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.SpaceItemDecoration;
import com.garlanix.jzgoto.phone.global.OrderStatus;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.OrderNoBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.ui.adapter.OrderAdapter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import common.base.adapter.listener.ItemClickListener;
import common.base.core.mvp.presenter.vin.VinReportPresenter;
import common.base.core.mvp.view.VinReportView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import secondcar.jzg.jzglib.utils.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VinRecognitionRecordActivity extends VinBaseActivity<VinReportView, VinReportPresenter> implements VinReportView {
    @BindView(R.id.delete)
    Button btn_delete;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.net_error)
    NetErrorView errorView;

    @BindView(R.id.xrecyclerview)
    XRecyclerView mRecyclerView;
    OrderAdapter adapter;
    Activity activity;
    /**
     * Set by loadRecords and read by showRecords; it must describe the request the incoming
     * response answers.
     */
    boolean isRefresh;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * True in normal mode, with the delete text shown, the delete button hidden and the adapter in
     * normal mode. False in selection mode.
     */
    boolean editMode = true;
    /**
     * Page requested last, counted from 1. A refresh resets it to 1, and load-more adds 1 before
     * sending.
     */
    int pageIndex = 1;

    protected List<BaseRecordBean.VinRecordBean> records = new ArrayList<>();


    private void onErrorViewClick(View view) {
        loadRecords(true);
    }

    /**
     * Flips the mode and disables the delete button either way, so selection mode starts with
     * nothing deletable until a row is checked.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        tvRight.setText(editMode ? R.string.del_text : R.string.api_cancel);
        setDeleteEnabled(false);
        btn_delete.setVisibility(editMode ? View.GONE : View.VISIBLE);
        adapter.setNormalMode(editMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vin_recognition_record;
    }

    @Override
    protected void initView() {
        initStatusBar();
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("车架号查询记录");
        activity = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10.0F)));
        adapter = new OrderAdapter(this, R.layout.item_order, records);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                LogUtils.log("TAG", position + "");

                // In selection mode a click only re-checks the delete button; checking rows is
                // left to the adapter.
                if (!adapter.normalMode) {
                    updateDeleteButton();
                    return;
                }

                BaseRecordBean.VinRecordBean model = records.get(position);
                int orderStatus = model.orderStatus;
                int payStatus = model.payStatus;
                if (orderStatus == OrderStatus.ORDER_SUBMIT.getValue()) {
                    if (payStatus == OrderStatus.PAY_NO.getValue()) {
                        //跳转支付
                        startPayment(model.orderId, model.orderPrice, model.vin);
                    }
                } else if (orderStatus == OrderStatus.ORDER_QUERY.getValue()) {
                    OrderDialogUtils.showOrderDialog(activity, model.orderId, model.vin);
                } else if (orderStatus == OrderStatus.ORDER_REPORT.getValue()) {
                    //查看报告
                    presenter.loadReport(model.orderId);
                } else if (orderStatus == OrderStatus.ORDER_CANCELED.getValue() ||
                        orderStatus == OrderStatus.ORDER_ERROR.getValue()) {
                    // Here, only a refund in progress shows the refunding dialog. Any other pay
                    // status on a cancelled or failed order shows the refunded dialog with the
                    // update time.
                    if (payStatus == OrderStatus.PAY_RETURN.getValue()) {
                        OrderDialogUtils.showRefundingDialog(activity, model.orderId);
                    } else {
                        OrderDialogUtils.showRefundedDialog(activity, model.orderId, model.updateTime);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads page 1, and reaching the end requests the next page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }

            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });
        // A tap on the error or empty view retries from page 1.
        errorView.setOnClickListener(this::onErrorViewClick);
    }

    @Override
    public void onOrderNoLoaded(OrderNoBean orderNoBean, String ignored) {
        toggleEditMode();
        loadRecords(true);
    }

    @Override
    protected VinReportPresenter createPresenter() {
        return new VinReportPresenter(this);
    }

    /**
     * Enables delete when at least one record is checked and does nothing in normal mode. Example:
     * three rows with the second checked enable it; none checked disables it.
     */
    public void updateDeleteButton() {
        if (adapter.normalMode) {
            return;
        }
        boolean canDelete = false;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isChecked()) {
                canDelete = true;
                break;
            }
        }
        if (canDelete) {
            btn_delete.setEnabled(true);
        } else {
            btn_delete.setEnabled(false);
        }
    }

    @Override
    public void showVinReport(String orderId, VinQueryReportBean result) {
        VinQueryBean.StyleBean vinRecord = result.vinRecord;
        if (vinRecord != null) {
            Intent intent = new Intent(this, VinRecognitionReportActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("data", vinRecord);
            startActivity(intent);
        } else {
            AnalyticsUtils.onEvent(this, "vin_recognition_config");
            Intent intent = new Intent(this, DifferenceConfigSelectActivity.class);
            intent.putExtra("data", result.vinAllVo);
            intent.putExtra("id", orderId);
            startActivityForResult(intent, 999);
        }
    }


    /**
     * Example: a refresh sets pageIndex to 1, and two load-more calls then request pages 2 and 3,
     * ten rows each. orderStatus is always sent empty.
     */
    protected void loadRecords(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        Map<String, String> params = RequestParams.create().put("orderStatus", "").put("pageIndex", String.valueOf(pageIndex)).put("pageSize", "10").build();
        presenter.loadRecordList(params);
    }

    public void setDeleteEnabled(boolean enabled) {
        btn_delete.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        // Back in selection mode returns to normal mode instead of leaving the screen.
        if (!editMode) {
            toggleEditMode();
            adapter.setNormalMode(true);
            return;
        }
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.tvRight, R.id.ivBack, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight: {
                toggleEditMode();
                break;
            }
            case R.id.ivBack:
                finish();
                break;
            case R.id.delete:
                // Joins the checked order ids with commas and drops the trailing comma; ids A and
                // B give "A,B". With nothing checked, no request is sent.
                StringBuilder deleteOrderNos = new StringBuilder();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isChecked()) {
                        deleteOrderNos.append(records.get(i).orderId).append(",");
                    }
                }
                if (deleteOrderNos.length() > 0) {
                    String orderNos = deleteOrderNos.substring(0, deleteOrderNos.length() - 1);
                    Map<String, String> params = RequestParams.create().put("orderNos", orderNos).build();
                    presenter.deleteOrders(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, discarding pages loaded earlier.
        loadRecords(true);
    }

    @Override
    public void showRecords(BaseRecordBean result) {
        // A refresh replaces the rows and load-more appends. A null result or list adds nothing
        // but still completes the pending refresh or load-more.
        if (isRefresh) {
            records.clear();
        }

        if (result != null && result.getList() != null) {
            records.addAll(result.getList());
        }

        adapter.notifyDataSetChanged();

        if (isRefresh) {
            mRecyclerView.refreshComplete();
            // An empty list after a refresh swaps the list for the no-data view and hides the
            // delete toggle, since there is nothing to select.
            if (records.size() == 0) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "暂无相关数据");
                mRecyclerView.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }
}
