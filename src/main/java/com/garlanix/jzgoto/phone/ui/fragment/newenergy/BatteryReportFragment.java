/*
 * Lets the user type or scan a 17-character VIN, look up the points price of a battery health
 * report for it, create a report order, and then either open the finished report or move on to
 * payment. The fragment is both the view and the owner of a PayOrderPresenter. Its private query
 * methods send request maps to the presenter, and results come back through the OcrResultView
 * callbacks showProduct, onOrderId, onOrderCreated and onOrderStatus. The orderId field links
 * onOrderId to onOrderCreated. Licence OCR, payment, the example page and the option list go
 * through the host NewEnergyActivity, and are skipped when the fragment sits in any other
 * activity.
 */
package com.garlanix.jzgoto.phone.ui.fragment.newenergy;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;
import com.garlanix.jzgoto.phone.model.newenergy.OcrImageData;
import com.garlanix.jzgoto.phone.model.newenergy.VinQueryResults;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.TextCheckUtils;
import com.garlanix.jzgoto.phone.utils.TextInputHelper;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import frame.ext.core.app.presenter.energy.PayOrderPresenter;
import frame.ext.core.app.view.energy.OcrResultView;

import java.util.ArrayList;
import java.util.List;

public class BatteryReportFragment extends BaseMvpFragment<OcrResultView, PayOrderPresenter> implements EnergyFragment,
        OcrResultView {
    @BindView(R.id.tvJf)
    TextView tvJf;
    @BindView(R.id.edtVin)
    EditText edtVin;
    @BindView(R.id.relVinError)
    RelativeLayout relVinError;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.relContent)
    FrameLayout relContent;
    /**
     * Set by onOrderId and read by onOrderCreated, where an empty value marks the created order as
     * a re-query.
     */
    String orderId;

    /**
     * The last product passed to showProduct, stored even when it is null; the tvJf click needs it
     * to be non-null.
     */
    JF2ProductBean product;
    /**
     * A copy of the product's report modules, used by the tvJf click. It is replaced only when a
     * product carries a non-null list, so a product with no list leaves the earlier entries in
     * place.
     */
    List<String> reportModules = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_energy_yjc;
    }

    @Override
    protected void initViews() {
        TextInputHelper.getInstance().watch(edtVin, new TextInputHelper.SampleTextWatcher() {
            @Override
            public void afterTextChanged(String currentString) {

            }

        });
    }

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }


    /**
     * Sends the VIN in upper case, so "abc" and "ABC" give the same request. Adds the signed-in
     * user's id and asks the presenter for the report product.
     */
    private void queryReportProduct(String vin) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("vin", vin.toUpperCase());
        requestParams.put("userId", UserHelper.getUserId());
        presenter.queryReportProduct(requestParams.build());
    }

    /**
     * Shows the example report page in the host activity; nothing happens outside
     * NewEnergyActivity.
     */
    @Override
    public void openExample() {
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).showExampleUrl("https://h5.app.example/#/batteryCloudH5?isExa=true&isCoding=true");
        }
    }

    @Override
    public void showProduct(JF2ProductBean product) {
        // Stored before the null check, so a null product clears the earlier one and turns the
        // tvJf click into a no-op.
        this.product = product;
        if (product == null) {
            return;
        }
        // %d needs an integer type from getProductPoints; a price of 50 puts 50 into the label.
        tvJf.setText(String.format("电池健康报告需%d积分", product.getProductPoints()));
        List<String> rm = product.getReportModule();

        if (rm != null) {
            reportModules.clear();
            for (int i = 0; i < rm.size(); i++) {
                this.reportModules.add(rm.get(i));
            }
        }
    }

    /**
     * Keeps the order id for onOrderCreated, then creates the order for whatever VIN is in the box
     * now. An edit made after onSubmitVin therefore sends the new text.
     */
    @Override
    public void onOrderId(String orderId) {
        this.orderId = orderId;
        queryReport(edtVin.getText().toString(), orderId);
    }

    /**
     * Shows a toast and stops on an empty VIN or one shorter than 17 characters. Longer input is
     * not rejected: 16 characters stop here, while 18 go on to the product query.
     */
    @Override
    public void onSubmitVin() {
        String vin = edtVin.getText().toString();
        if (TextCheckUtils.isEmpty(vin)) {
            ToastUtils.show("车架号不能为空");
            return;
        }
        if (vin.length() < 17) {
            ToastUtils.show("请输入17位车架号");
            return;
        }
        queryReportProduct(vin);
        edtVin.clearFocus();
    }

    @Override
    public void onOrderCreated(NewEnergyCreateBean data) {
        // True only while no order id has been stored. The flag and type code 3 go to the host
        // activity together with the created order.
        boolean isReQuery = TextCheckUtils.isEmpty(orderId);
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).submitEnergyCreate(data, isReQuery, 3);
        }
    }

    @Override
    public void onOrderStatus(int statusCode, NewEnergyCreateBean data) {
        int orderStatus = data.getOrderStatus();
        // Status 1 opens the finished type-3 report for this order id; any other status hands
        // payment to the host activity.
        if (orderStatus == 1) {
            HedgeNavigator.openOrderReport(getActivity(), 3, data.getOrderId());
        } else {
            if (getActivity() instanceof NewEnergyActivity) {
                ((NewEnergyActivity) getActivity()).requestPayOrder();
            }
        }
    }

    /**
     * 查询电池报告
     */
    private void queryReport(String vin, String orderId) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("vin", vin.toUpperCase());
        // isRe stays true unless an order id is present, and that is also the only case that adds
        // orderId to the request.
        boolean isRe = true;
        if (TextCheckUtils.isNotEmpty(orderId)) {
            requestParams.put("orderId", orderId);
            isRe = false;
        }
        requestParams.put("userId", UserHelper.getUserId());
        presenter.createReportOrder(requestParams.build(), isRe);
    }

    @OnClick({R.id.txt_xz, R.id.imgClose, R.id.tvJf})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts licence OCR in the host activity. A recognised VIN fills the input and shows
            // the relVinError panel; a null result or empty VIN shows a failure toast.
            case R.id.txt_xz:
                if (getActivity() instanceof NewEnergyActivity) {
                    ((NewEnergyActivity) getActivity()).startLicenseOcr(new OrderView() {

                        // Forwards a VIN result to the host activity's handler.
                        @Override
                        public void onVinResult(String vin) {
                            ((NewEnergyActivity) getActivity()).handleVinResult(vin);
                        }

                        @Override
                        public void onOcrImageData(OcrImageData data) {
                            if (data != null && TextCheckUtils.isNotEmpty(data.getVin())) {
                                edtVin.setText(data.getVin());
                                setVinErrorVisible(true);
                            } else {
                                ToastUtils.show("行驶证识别失败，请重新上传");
                            }
                        }

                        @Override
                        public void onVinQueryResults(VinQueryResults results) {

                        }

                    });
                }
                break;
            case R.id.imgClose:
                // Closing hides the relVinError panel again.
                setVinErrorVisible(false);
                break;
            case R.id.tvJf:
                // Does nothing until a product with at least one report module has arrived. After
                // that, the click shows the points and the modules as an option list.
                if (product == null || reportModules.size() == 0) {
                    return;
                }
                if (getActivity() instanceof NewEnergyActivity) {
                    ((NewEnergyActivity) getActivity()).showOptionList(product.getProductPoints(), reportModules);
                }
                break;
        }
    }

    public void setVinErrorVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        relVinError.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
