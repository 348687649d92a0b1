package com.garlanix.jzgoto.phone.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.vinrecognition.ConfirmQueryResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.view.LoadingView;
import app.network.http.DataResponse;
import secondcar.jzg.jzglib.app.ActivityTracker;

/**
 * Pays a VIN query order with WeChat: the order id, its price and the VIN come as the extras
 * "orderId", "price" and "vin"; the pay result screen shows the order number and the VIN.
 */
public class OrderPayActivity extends Activity implements LoadingView {

    String orderId;
    String vin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ActivityTracker.getInstance().addActivity(this);
        // The order id goes into the request, and together with the VIN it goes on to the pay
        // result.
        orderId = getIntent().getStringExtra("orderId");
        vin = getIntent().getStringExtra("vin");
        ((TextView) findViewById(R.id.tvPayAmount)).setText("VIN " + vin + " 需支付" + getIntent().getStringExtra("price") + "元");
        findViewById(R.id.btnWXPay).setOnClickListener((View v) -> requestPay());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().removeActivity(this);
    }

    private void requestPay() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserHelper.getUserId());
        params.put("orderId", orderId);
        // The same payPlatform value that JFPayActivity sends.
        params.put("payPlatform", "1");
        showLoading();
        ApiManager.getApiServer().payVinOrder(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<ConfirmQueryResult>>() {
                    @Override
                    public void onSuccess(DataResponse<ConfirmQueryResult> response) {
                        hideLoading();
                        // Pay type 0 marks a VIN order, where recharges use 1 and 2. The VIN is
                        // set only here.
                        WXPayEntryActivity.payType = 0;
                        WXPayEntryActivity.orderNumber = orderId;
                        WXPayEntryActivity.vin = vin;
                        // The server answers with the WeChat pay parameters themselves, so the
                        // shared sender takes the response data directly.
                        JFPayActivity.sendToWeChat(OrderPayActivity.this, response.getData());
                    }
                }, new RequestFailedAction(this));
    }
}
