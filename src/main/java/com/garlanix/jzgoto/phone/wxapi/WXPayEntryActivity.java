/*
 * Receives WeChat payment results: onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onResp. The static orderNumber, vin and payType outlive
 * any instance and are read when a result arrives. A success shows the order number and VIN and
 * sets paySuccess; leaving the screen then posts a sticky PayResultEvent with payType. Any failure
 * closes the screen and shows a toast.
 */
package com.garlanix.jzgoto.phone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.AppConfig;
import com.garlanix.jzgoto.phone.ui.activity.JFPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.OrderPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.JFRechargeActivity;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.common.event.pay.result.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.ActivityTracker;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Static so values set before the payment are still there when this screen opens; onDestroy
     * resets orderNumber and vin, but not payType.
     */
    public static String orderNumber = "";
    public static String vin = "";
    public static int payType; //0:金融 1:积分充值 2：积分兑换金额

    @BindView(R.id.tvPayState)
    TextView tvPayState;
    @BindView(R.id.tvPayDesc)
    TextView tvPayDesc;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvVin)
    TextView tvVin;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Set only by a successful result, and it decides whether leaving the screen reports success.
     */
    private boolean paySuccess = false;

    private IWXAPI wxApi;

    /**
     * The event is sticky, so a subscriber that registers later still receives the success and its
     * payType.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //传递结果
        if (paySuccess) EventBus.getDefault().postSticky(PayResultEvent.create(true, payType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        tvTitle.setText("微信支付");

        // handleIntent reads the result carried in the intent and dispatches it to onReq or onResp
        // on this handler.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        wxApi.handleIntent(getIntent(), this);

        //兑换积分处理
        if (payType == 1 || payType == 2) {
            tvPayDesc.setVisibility(View.GONE);
            tvOrderNumber.setVisibility(View.GONE);
            tvVin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("WXPAY", "初始化了");
        orderNumber = "";
        vin = "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so getIntent returns the latest one when the existing activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override // 微信支付结果回调
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        Log.e(TAG, "errStr = " + resp.errStr);
        Log.e(TAG, "transaction = " + resp.transaction);
        Log.e(TAG, "openId = " + resp.openId);
        // 5: 微信支付类型
        if (resp.getType() == 5) {
            // Error code 0 is success; only the order and VIN texts change here, and the user
            // leaves through the buttons.
            if (resp.errCode == 0) {
                tvOrderNumber.setText("订单号 : " + orderNumber);
                tvVin.setText("VIN : " + vin);
                paySuccess = true;
            } else {
                // Communication errors and unknown codes show the SDK's error text, and user
                // cancel shows a fixed message.
                finish();
                String msg = "";
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_COMM:
                        msg = resp.errStr;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        msg = "取消支付";
                        break;
                    default:
                        msg = resp.errStr;
                        break;
                }
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * For payType 1 or 2 the JFPayActivity screen is closed, plus JFRechargeActivity for 1;
     * otherwise OrderPayActivity; onBackPressed then posts the success event if needed and closes
     * this screen.
     */
    @OnClick({R.id.btnFinish, R.id.ivBack})
    public void onViewClicked() {
        if (payType == 2 || payType == 1) {
            ActivityTracker.getInstance().finishActivity(JFPayActivity.class);
            if (payType == 1) {
                ActivityTracker.getInstance().finishActivity(JFRechargeActivity.class);
            }
        } else {
            ActivityTracker.getInstance().finishActivity(OrderPayActivity.class);
        }
        onBackPressed();
    }
}
