/*
 * Lets the user type or scan a 17-character VIN, look up the points price of a battery valuation,
 * create a valuation order, and then either open the result or move on to payment. It owns a
 * PayOrderPresenter: the private query methods send upper-cased request maps to it, and results
 * come back through the OcrResultView callbacks showProduct, onOrderId, onOrderCreated and
 * onOrderStatus. The orderId field links onOrderId to onOrderCreated. Licence OCR, payment and the
 * example page go through the host NewEnergyActivity and are skipped in any other activity. Here
 * tvJf only shows the price and takes no clicks.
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
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.TextCheckUtils;
import com.garlanix.jzgoto.phone.utils.TextInputHelper;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import frame.ext.core.app.presenter.energy.PayOrderPresenter;
import frame.ext.core.app.view.energy.OcrResultView;

public class BatteryValuationFragment extends BaseMvpFragment<OcrResultView, PayOrderPresenter> implements EnergyFragment,OcrResultView {
    @BindView(R.id.edtVin)
    EditText edtVin;
    @BindView(R.id.tvJf)
    TextView tvJf;
    @BindView(R.id.relVinError)
    RelativeLayout relVinError;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.relContent)
    FrameLayout relContent;
    /**
     * Set by onOrderId; an empty value makes onOrderCreated flag the order as a re-query.
     */
    String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battery_valuation;
    }

    @Override
    protected void initViews() {
        TextInputHelper.getInstance().watch(edtVin, new TextInputHelper.SampleTextWatcher() {
            @Override
            public void afterTextChanged(String currentString) {

            }

        });
    }

    /**
     * Upper-cases the VIN, adds the signed-in user's id and asks the presenter for the valuation
     * product.
     */
    private void queryValuationProduct(String vin) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("vin", vin.toUpperCase());
        requestParams.put("userId", UserHelper.getUserId());
        presenter.queryValuationProduct(requestParams.build());
    }
    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }

    /**
     * 查询电池估价
     */
    private void queryValuation(String vin, String orderId) {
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
        // The map is built with ApiConstants.BUILD_OPTION rather than the plain build() used by
        // the product query.
        presenter.createValuationOrder(requestParams.buildWith(ApiConstants.BUILD_OPTION), isRe);
    }

    @Override
    public void openExample() {
        // Shows the example valuation page in the host activity; nothing happens outside
        // NewEnergyActivity.
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).showExampleUrl("https://h5.app.example/#/batteryRecyclingH5?isExa=true&isCoding=true");
        }
    }

    @Override
    public void showProduct(JF2ProductBean bean) {
        // Only the label is updated. No product or module list is kept, so this screen has no
        // option list.
        tvJf.setText(String.format("电池估价需%d积分", bean.getProductPoints()));
    }

    @Override
    public void onOrderId(String orderId) {
        // Keeps the order id, then creates the valuation order for whatever VIN is in the box now,
        // not the one checked in onSubmitVin.
        this.orderId = orderId;
        queryValuation(edtVin.getText().toString(), orderId);
    }

    @Override
    public void onSubmitVin() {
        String vin = edtVin.getText().toString();
        if (TextCheckUtils.isEmpty(vin)) {
            ToastUtils.show("车架号不能为空");
            return;
        }
        // Inputs shorter than 17 characters stop here with a toast; longer ones pass, so 18
        // characters still reach the product query.
        if (vin.length() < 17) {
            ToastUtils.show("请输入17位车架号");
            return;
        }
        edtVin.clearFocus();
        queryValuationProduct(vin);
    }

    @Override
    public void onOrderCreated(NewEnergyCreateBean data) {
        // True only while no order id has been stored; it goes to the host activity with type code
        // 2.
        boolean isReQuery = TextCheckUtils.isEmpty(orderId);
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).submitEnergyCreate(data, isReQuery, 2);
        }
    }

    @Override
    public void onOrderStatus(int statusCode, NewEnergyCreateBean data) {
        int orderStatus = data.getOrderStatus();
        // Status 1 opens the type-2 result for this order id; any other status hands payment to
        // the host activity.
        if (orderStatus == 1) {
            HedgeNavigator.openOrderReport(getActivity(), 2, data.getOrderId());
        } else {
            if (getActivity() instanceof NewEnergyActivity) {
                ((NewEnergyActivity) getActivity()).requestPayOrder();
            }
        }
    }

    @OnClick({R.id.imgClose, R.id.txt_xz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                setVinErrorVisible(false);
                break;
            // Starts licence OCR. A recognised VIN fills the input and shows the relVinError
            // panel; a null result or empty VIN gives a failure toast.
            case R.id.txt_xz:
                if (getActivity() instanceof NewEnergyActivity) {
                    ((NewEnergyActivity) getActivity()).startLicenseOcr(new OrderView() {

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
        }
    }


    public void setVinErrorVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        relVinError.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
