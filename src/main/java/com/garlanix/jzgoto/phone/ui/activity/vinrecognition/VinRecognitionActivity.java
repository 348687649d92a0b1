/*
 * Hosts the VIN query screen. A VIN typed into the input fragment is first checked against
 * existing orders, and onOrderNoLoaded then opens the report, resumes payment, shows a status
 * dialog or starts a new query through queryVin. Recent orders fill a list below the input header.
 * A second group header with the history link is added when that list has rows and removed when it
 * is empty. Row clicks and fresh results share currentVin and clickedPosition, which openPay and
 * onOrderNoLoaded read, so currentVin must be set before payment opens.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.SpaceItemDecoration;
import com.garlanix.jzgoto.phone.global.OrderStatus;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.vinrecognition.AdvanceOrderBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.OrderNoBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.ui.adapter.OrderAdapter;
import com.garlanix.jzgoto.phone.ui.activity.OrderPayActivity;
import com.garlanix.jzgoto.phone.ui.fragment.VinInputFragment;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.AnimUtils;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.KeyboardUtils;
import com.garlanix.jzgoto.phone.utils.UserUtils;
import com.garlanix.jzgoto.phone.widget.QueryRecycleView;

import common.base.adapter.listener.ItemClickListener;
import common.base.core.mvp.presenter.vin.VinReportPresenter;
import common.base.core.mvp.view.VinReportView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 继承 {@link BaseActivity} 实现 {@link VinReportView}
 */
public class VinRecognitionActivity extends VinBaseActivity<VinReportView, VinReportPresenter>
        implements VinReportView, VinInputFragment.VinQueryListener {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.img_no_order)
    ImageView img_no_order;
    private OrderAdapter adapter;
    private VinInputFragment vinInputFragment;
    /**
     * Backing list given to the adapter. showRecords clears and refills this same object rather
     * than replacing it, so the adapter keeps seeing the current rows.
     */
    List<BaseRecordBean.VinRecordBean> records;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.lin_root)
    FrameLayout lin_root;
    /**
     * Divider inside the input header. It stays hidden while there are no records and is shown
     * once showRecords receives a non-empty list.
     */
    private View headerDivider;
    /**
     * VIN of the order being paid or queried. openPay sends this field, not a parameter, so each
     * path into payment must assign it first.
     */
    private String currentVin;
    @BindView(R.id.rlGroup)
    RelativeLayout rlGroup;
    @BindView(R.id.rvVinRecognition)
    QueryRecycleView rvVinRecognition;

    /**
     * Index in records of a clicked order, or -1 when none. While it is 0 or more, onOrderNoLoaded
     * takes that row's price and order id instead of the server result's.
     */
    private int clickedPosition = -1;

    /**
     * Adds the second header row, whose history link opens the record list or the login screen.
     * showRecords counts on this row sitting at header index 1, after the input header.
     */
    private void addGroupHeader() {
        View vGroup = getLayoutInflater().inflate(R.layout.item_group, rvVinRecognition, false);
        vGroup.findViewById(R.id.tvOrderHistory).setOnClickListener(this::onHistoryClick);
        rvVinRecognition.addHeaderView(vGroup);
    }

    /**
     * Starts a new VIN query with type always "1". Without saved personal info, customerId is sent
     * as an empty string rather than left out.
     */
    private void queryVin(String vin) {
        LoginResultModels.PersonalInfo info = AppPreferences.getPersonalInfo(BaseApp.getInstance());

        String customerId = info != null ? info.getId() : "";

        Map<String, String> params =
                RequestParams.create().put("vinCode", vin).put("type", "1")
                        .put("customerId", customerId)
                        .build();
        presenter.queryVin(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vin_recognition;
    }

    /**
     * The input fragment is looked up in the activity layout, not in the inflated header. A
     * non-empty "vin" extra pre-fills its text.
     */
    private void addHeaderView() {
        View vHeader = getLayoutInflater().inflate(R.layout.item_header, rvVinRecognition, false);
        vinInputFragment = (VinInputFragment) getSupportFragmentManager().findFragmentById(R.id.vinInputFragment);

        String vin = getIntent().getStringExtra("vin");
        if (!TextUtils.isEmpty(vin))
            vinInputFragment.setVinText(vin);
        headerDivider = vHeader.findViewById(R.id.headerDivider);
        headerDivider.setVisibility(View.GONE);
        rvVinRecognition.addHeaderView(vHeader);
    }

    @Override
    protected void initView() {
        initStatusBar();
        rvVinRecognition.setLayoutManager(new LinearLayoutManager(this));
        rvVinRecognition.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(1.0F)));
        rlGroup.setVisibility(View.VISIBLE);
        // The group bar from the activity layout is made visible and registered as the list's
        // sticky group view.
        rvVinRecognition.setStickyGroupView(rlGroup);
        // Must run before the keyboard setup below, because it assigns vinInputFragment; calling
        // autoHideKeyboard first would dereference null.
        addHeaderView();
        KeyboardUtils.autoHideKeyboard(lin_root, vinInputFragment.getEtVin());

        records = new ArrayList<>();
        // getHeaderCount is overridden to read the list's live header count, so it follows the
        // group header that showRecords adds or removes later instead of a value fixed at
        // creation.
        adapter = new OrderAdapter(this, R.layout.item_order, (ArrayList) records) {
            @Override
            public int getHeaderCount() {
                return rvVinRecognition.getHeadViewCount();
            }
        };

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // The position is kept in clickedPosition while this row is handled. The row opens
                // the payment screen itself, so it is reset to -1 once the row is handled and a VIN
                // typed later pays its own order.
                clickedPosition = position;
                // Unpaid submitted orders go to payment with the row's VIN, queried orders show
                // the order dialog, and finished orders load their report. Status values not
                // handled here do nothing.
                BaseRecordBean.VinRecordBean model = records.get(clickedPosition);
                int orderStatus = model.orderStatus;
                int payStatus = model.payStatus;
                if (orderStatus == OrderStatus.ORDER_SUBMIT.getValue()) {
                    if (payStatus == OrderStatus.PAY_NO.getValue()) {
                        currentVin = model.vin;
                        //跳转支付
                        openPay(model.orderId, model.orderPrice);
                    }
                } else if (orderStatus == OrderStatus.ORDER_QUERY.getValue()) {
                    OrderDialogUtils.showOrderDialog(VinRecognitionActivity.this, model.orderId, model.vin);
                } else if (orderStatus == OrderStatus.ORDER_REPORT.getValue()) {
                    //查看报告
                    presenter.loadReport(model.orderId);
                } else if (orderStatus == OrderStatus.ORDER_CANCELED.getValue() ||
                        orderStatus == OrderStatus.ORDER_ERROR.getValue()) {
                    // A paid order that was cancelled or failed shows the refunded dialog, with the
                    // row's update time. Any other pay status shows the refunding dialog.
                    if (payStatus == OrderStatus.PAY_ED.getValue()) {
                        OrderDialogUtils.showRefundedDialog(VinRecognitionActivity.this, model.orderId, model.updateTime);

                    } else {
                        OrderDialogUtils.showRefundingDialog(VinRecognitionActivity.this, model.orderId);
                    }
                }
                clickedPosition = -1;
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        rvVinRecognition.setAdapter(adapter);
        // Also pushes the current header count into the adapter; the override above covers later
        // header changes.
        adapter.setHeaderCount(rvVinRecognition.getHeadViewCount());
    }

    @Override
    public void onOrderNoLoaded(OrderNoBean result, String vin) {
        // A ready report is loaded, and an unpaid submitted order resumes payment. An order still
        // querying shows the order dialog with currentVin, and a failed one shows a failure
        // notice. A null result, a cancelled order or any other status falls through to a new
        // query.
        if (result != null) {
            if (result.orderStatus == (OrderStatus.ORDER_REPORT.getValue())) {
                presenter.loadReport(result.orderId);
                return;
            }
            if (result.orderStatus == (OrderStatus.ORDER_SUBMIT.getValue()) && result.payStatus == OrderStatus.PAY_NO.getValue()) {
                String price;
                String orderId;
                // Example: with clickedPosition 2, the price and id of records[2] are used; with
                // -1, those of the result. The index is reset once payment opens, so a later
                // submit uses its own result.
                if (clickedPosition >= 0) {
                    BaseRecordBean.VinRecordBean record = records.get(clickedPosition);
                    price = record.orderPrice;
                    orderId = record.orderId;
                } else {
                    price = result.orderPrice;
                    orderId = result.orderId;
                }
                openPay(orderId, price);
                clickedPosition = -1;
                return;
            }

            if (result.orderStatus == OrderStatus.ORDER_QUERY.getValue()) {
                OrderDialogUtils.showOrderDialog(this, result.orderId, currentVin);
                return;
            }

            if (result.orderStatus == OrderStatus.ORDER_ERROR.getValue()) {
                OrderDialogUtils.showConfirmDialog(this, "查询失败", null);
                return;
            }
        }

        //无可继续的订单，发起新的查询
        queryVin(vin);
    }

    @Override
    protected VinReportPresenter createPresenter() {
        return new VinReportPresenter(this);
    }

    /**
     * The sample button builds a fixed vehicle record locally and opens the report screen with
     * type 0, without any request. Real reports use type 1 in showVinReport. Back closes this
     * screen.
     */
    @OnClick({R.id.ivBack, R.id.tvExample})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvExample:
                VinQueryBean.StyleBean vinRecord = new VinQueryBean.StyleBean();
                vinRecord.vin = "LS5A3ADE0AB046793";
                vinRecord.styleFullName = "奔驰 E级 2015款 2.0T E260 运动轿车";
                vinRecord.emission = "2.0L";
                vinRecord.environmentStandard = "国5";
                vinRecord.b2cPrice = "53.20";

                Intent intent = new Intent(this, VinRecognitionReportActivity.class);
                intent.putExtra("data", vinRecord);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }


    public void openRecordList() {
        Intent intent = new Intent(this, VinRecognitionRecordActivity.class);
        startActivity(intent);
    }


    /**
     * The order id and price come from the caller, but the VIN is read from currentVin.
     */
    public void openPay(String orderId, String price) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("vin", currentVin);
        startActivity(intent);
    }

    /**
     * Logged-in users open the record list; everyone else is sent to login instead.
     */
    private void onHistoryClick(View view) {
        if (UserUtils.isLogin()) {
            openRecordList();
        } else {
            AnimUtils.toLogin(this);
        }
    }

    @Override
    public String getAgreementUrl() {
        return "https://agreement.example/protocal/usedcar/user-protocal.html";
    }

    /**
     * Opens payment with the advance order's id and price. The VIN comes from currentVin, which
     * onVinSubmit or a row click set earlier.
     */
    @Override
    public void onAdvanceOrder(AdvanceOrderBean result) {
        LogUtils.log("TAG", result.price + "," + result.orderId);
        openPay(result.orderId, result.price);
    }

    /**
     * The order lookup is requested before currentVin is updated. The querying dialog in
     * onOrderNoLoaded and openPay both read that field.
     */
    @Override
    public void onVinSubmit(String vin) {
        presenter.queryOrderNo(vin);
        currentVin = vin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 999 matches the config selection screen started in showVinReport. On success, its
        // result data is passed straight to this screen's caller and this screen closes. Other
        // codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 999:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showVinReport(String orderId, VinQueryReportBean result) {
        // A report with vinRecord opens the report screen with type 1. Without one, an analytics
        // event is logged and the config data in vinAllVo goes to the selection screen, started
        // for a result with code 999.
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

    @Override
    public void showRecords(BaseRecordBean result) {
        List<BaseRecordBean.VinRecordBean> list = result.getList();
        // An empty or null list clears the rows, hides the divider, shows the bottom panel and
        // drops the group header if both headers are present. Example: two headers and an empty
        // list leave only the input header.
        if (list == null || list.size() == 0) {
            headerDivider.setVisibility(View.GONE);
            records.clear();
            adapter.notifyDataSetChanged();
            lin_bottom.setVisibility(View.VISIBLE);
            if (rvVinRecognition.getHeadViewCount() == 2) {
                rvVinRecognition.removeHeaderAt(1);
            }
            return;
        } else {
            lin_bottom.setVisibility(View.GONE);
        }
        headerDivider.setVisibility(View.VISIBLE);
        records.clear();
        records.addAll(list);
        // A count of 2 means the group header is already present, so repeated loads never stack a
        // second one.
        if (rvVinRecognition.getHeadViewCount() < 2) {
            addGroupHeader();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so recent records are requested again after returning from
        // payment, the history list or a report.
        setPresenterActive(true);
    }

    /**
     * Only forwards the flag to the presenter's recent-records load.
     */
    private void setPresenterActive(boolean value) {
        presenter.loadRecentRecords(value);
    }

}
