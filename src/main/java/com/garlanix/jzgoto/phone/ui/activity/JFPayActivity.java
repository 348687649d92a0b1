package com.garlanix.jzgoto.phone.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.JF2PayBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.ConfirmQueryResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.view.LoadingView;
import app.network.http.DataResponse;
import secondcar.jzg.jzglib.app.ActivityTracker;
import wxpay.WXPayStandIn;

/**
 * Pays a points recharge with WeChat: the recharge (points, price) comes in EXTRA_RECHARGE, the pay
 * type in EXTRA_PAY_TYPE (1 a recharge of its own, 2 the points a product lacks). The server makes
 * the recharge order; its WeChat pay parameters go to WeChat, whose answer opens the pay result.
 */
public class JFPayActivity extends Activity implements LoadingView {

    public static final String EXTRA_RECHARGE = "recharge";
    public static final String EXTRA_PAY_TYPE = "payType";

    JFRechargeBean recharge;
    int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ActivityTracker.getInstance().addActivity(this);
        recharge = (JFRechargeBean) getIntent().getSerializableExtra(EXTRA_RECHARGE);
        // A missing pay type counts as 1, a recharge of its own.
        payType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 1);
        // Without the recharge the screen closes before any listener is set, so requestPay never
        // sees a null recharge.
        if (recharge == null) {
            ToastUtils.show("充值信息有误");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvPayAmount)).setText(String.format("充值%d积分，需支付%s元", recharge.getPoints(),
                recharge.getSaleAmount() == null ? "0" : recharge.getSaleAmount().toPlainString()));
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
        params.put("pointsInfoId", String.valueOf(recharge.getPointsInfoId()));
        params.put("points", String.valueOf(recharge.getPoints()));
        params.put("payType", String.valueOf(payType));
        // The same payPlatform value that OrderPayActivity sends.
        params.put("payPlatform", "1");
        showLoading();
        ApiManager.getApiServer().createRechargeOrder(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JF2PayBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JF2PayBean> response) {
                        hideLoading();
                        JF2PayBean pay = response.getData();
                        // WXPayEntryActivity's static fields are filled before the request goes to
                        // WeChat, so they are in place when its answer arrives there. For a
                        // recharge, the order number is the recharge record id.
                        WXPayEntryActivity.payType = payType;
                        WXPayEntryActivity.orderNumber = String.valueOf(pay.getRechargePointsId());
                        sendToWeChat(JFPayActivity.this, pay.getWxContent());
                    }
                }, new RequestFailedAction(this));
    }

    /** The WeChat pay request of a server's pay parameters; false when WeChat refuses it. */
    static boolean sendToWeChat(Activity activity, ConfirmQueryResult wx) {
        PayReq req = new PayReq();
        req.appId = wx.getAppId();
        req.partnerId = wx.getPartnerId();
        req.prepayId = wx.getPrepayId();
        // The server's random field is WeChat's nonce.
        req.nonceStr = wx.getRandomField();
        req.timeStamp = wx.getTimestamp();
        // "Sign=WXPay" is the fixed package value of WeChat's app pay.
        req.packageValue = "Sign=WXPay";
        req.sign = wx.getSign();
        boolean sent = WXPayStandIn.create(activity).sendReq(req);
        if (!sent) {
            ToastUtils.show("微信支付调起失败");
        }
        return sent;
    }
}
