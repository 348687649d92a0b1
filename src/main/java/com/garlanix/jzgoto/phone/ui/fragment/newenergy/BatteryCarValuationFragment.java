package com.garlanix.jzgoto.phone.ui.fragment.newenergy;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;
import com.garlanix.jzgoto.phone.model.newenergy.OcrImageData;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.TextCheckUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import frame.ext.core.app.presenter.energy.PayOrderPresenter;
import frame.ext.core.app.view.energy.OcrResultView;

/**
 * Screen for the new-energy car valuation (product code 1): the same VIN, points and order flow as
 * the battery valuation; the driving licence's data comes to it as an OcrImageData event.
 */
public class BatteryCarValuationFragment extends BaseMvpFragment<OcrResultView, PayOrderPresenter> implements EnergyFragment, OcrResultView {
    EditText edtVin;
    TextView tvJf;
    RelativeLayout relVinError;
    String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battery_valuation;
    }

    @Override
    protected void initViews() {
        View root = getView();
        edtVin = root.findViewById(R.id.edtVin);
        tvJf = root.findViewById(R.id.tvJf);
        relVinError = root.findViewById(R.id.relVinError);
        root.findViewById(R.id.imgClose).setOnClickListener(v -> relVinError.setVisibility(View.GONE));
    }

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }

    private RequestParams vinParams(String vin) {
        return RequestParams.create().put("vin", vin.toUpperCase()).put("userId", UserHelper.getUserId());
    }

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
        edtVin.clearFocus();
        presenter.queryCarProduct(vinParams(vin).build());
    }

    @Override
    public void openExample() {
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).showExampleUrl("https://h5.app.example/#/batteryEvaluateH5?isExa=true&isSwap=true");
        }
    }

    @Override
    public void showProduct(JF2ProductBean bean) {
        if (bean != null) {
            tvJf.setText(String.format("新能源车估价需%d积分", bean.getProductPoints()));
        }
    }

    @Override
    public void onOrderId(String orderId) {
        this.orderId = orderId;
        RequestParams params = vinParams(edtVin.getText().toString());
        if (TextCheckUtils.isNotEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        presenter.createCarOrder(params.build(), TextCheckUtils.isEmpty(orderId));
    }

    @Override
    public void onOrderCreated(NewEnergyCreateBean data) {
        if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).submitEnergyCreate(data, TextCheckUtils.isEmpty(orderId), 1);
        }
    }

    @Override
    public void onOrderStatus(int statusCode, NewEnergyCreateBean data) {
        if (data.getOrderStatus() == 1) {
            HedgeNavigator.openOrderReport(getActivity(), 1, data.getOrderId());
        } else if (getActivity() instanceof NewEnergyActivity) {
            ((NewEnergyActivity) getActivity()).requestPayOrder();
        }
    }

    /** The driving licence was read: its VIN goes into the field, to be checked by the user. */
    public void onOcrImage(OcrImageData data) {
        if (data != null && TextCheckUtils.isNotEmpty(data.getVin())) {
            edtVin.setText(data.getVin());
            relVinError.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("行驶证识别失败，请重新上传");
        }
    }

    /** Back from the report: the next valuation starts without the last order. */
    public void onCloseReport() {
        orderId = null;
    }
}
