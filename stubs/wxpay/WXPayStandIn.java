package wxpay;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the WeChat app's pay service, which can't be had here. The WeChat SDK itself is the
 * served one; this takes the pay request that would go to the WeChat app and answers the way WeChat
 * does: a pay result sent to the app's {@code .wxapi.WXPayEntryActivity} through the SDK's own
 * message channel. It answers unpaid (the user cancelled) unless a test's own call to
 * {@link #setPaid(boolean)} makes it pay; a paid request is also told to the merchant server
 * ({@code jzg.server}'s wxPayNotify), as WeChat's pay server would.
 */
public class WXPayStandIn implements IWXAPI {

    private static volatile boolean paid;

    private final Context context;

    private WXPayStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    public static IWXAPI create(Context context) {
        return new WXPayStandIn(context);
    }

    /** Only a test calls this; the stand-in answers unpaid otherwise. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) {
            return false;
        }
        PayReq payReq = (PayReq) req;
        PayResp resp = new PayResp();
        resp.prepayId = payReq.prepayId;
        resp.extData = payReq.extData;
        resp.transaction = payReq.transaction;
        if (paid) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            notifyServer(payReq.prepayId);
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "用户取消支付";
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + payReq.appId;
        return MMessageActV2.send(context, args);
    }

    private static void notifyServer(final String prepayId) {
        final String server = System.getProperty("jzg.server");
        if (server == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "/newEnergy/points/wxPayNotify").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("prepayId=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        try {
            thread.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler) {
        return false;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return 0x27000D00;
    }

    @Override
    public boolean openWXApp() {
        return false;
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return false;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }
}
