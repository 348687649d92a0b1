/*
 * Handles JPush broadcasts. Registration, custom-message, notification-received and unhandled
 * actions are only logged, and a connection change is logged as a warning. Opening a notification
 * or a rich-push callback turns the JSON extra into a screen. onReceive picks the branch by action
 * and passes a non-empty extra to openFromPushExtra, which parses it with Gson into JPushExtraBean
 * and chooses among a news web view, a custom web view, a home tab and several feature screens.
 * openHomeTab is the shared path for tab targets.
 */
package com.garlanix.jzgoto.phone.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.user.JPushExtraBean;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarNoInfoLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.CarFriendsWelfareActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationHedgeActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    /**
     * Starts HomeMVPActivity with the tab number in "index_selected". NEW_TASK is needed because
     * the receiver's context is not an activity, and CLEAR_TOP finishes any activities above an
     * existing HomeMVPActivity in its task.
     */
    private void openHomeTab(Context context, int severalTab) {
        Intent activityIntent = new Intent(context, HomeMVPActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.putExtra("index_selected", severalTab);
        context.startActivity(activityIntent);
    }

    /**
     * Routing order: a belletinType of "0" is checked first and opens the news page; otherwise a
     * skipType of "0" opens skipLocation as a URL; otherwise skipLocation picks a target, and any
     * other value, including a missing one, opens nothing.
     */
    private void openFromPushExtra(Context context, String jsonStr) {
        Intent intent;
        Gson gson = new Gson();
        // Blank or unparsable JSON gives null or throws; a missing belletinType, skipType or
        // skipLocation field matches no value below.
        JPushExtraBean bean = gson.fromJson(jsonStr, JPushExtraBean.class);

        if (bean == null) {
            return;
        }

        // Comparing from the literal keeps a null field from throwing; a null belletinType simply
        // falls to the else branch.
        if ("0".equals(bean.getBelletinType())) {
            InformationItemModel news = new InformationItemModel();
            news.setImg(bean.getImgUrl());
            news.setTitle(bean.getTitle());
            // skipLocation is used here as the page URL, while in the tab branch below the same
            // field holds a target code.
            news.setUrl(bean.getSkipLocation());

            intent = new Intent(context, InformationWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("get_information_detail_model", news);
            intent.putExtra("get_information_banner_url", "");
            context.startActivity(intent);

        } else {
            //跳转地址目标Tab或者WebView
            if ("0".equals(bean.getSkipType())) {//跳转WebView
                // The bean title becomes the page title and skipLocation the URL, with the
                // custom-title flag set to true.
                intent = new Intent(context, CustomWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", bean.getTitle());
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", bean.getSkipLocation());
                intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
                context.startActivity(intent);
                return;

            } else {//打开指定Tab或页面
                // String.valueOf turns a null skipLocation into "null", which matches no case and
                // reaches default, whereas switching on a null String would throw a
                // NullPointerException. Cases "1" to "3" open that home tab and return at once;
                // cases "4" to "7" only build the intent and then break to the shared extra and
                // startActivity below.
                switch (String.valueOf(bean.getSkipLocation())) {
                    case "1":
                        openHomeTab(context, 1);
                        return;
                    case "2":
                        openHomeTab(context, 2);
                        return;
                    case "3":
                        openHomeTab(context, 3);
                        return;
                    case "4":
                        intent = new Intent(context, CarFriendsWelfareActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case "5":
                        intent = new Intent(context, NewReplaceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "6":
                        intent = new Intent(context, ValuationHedgeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //传递预置的对冲车型信息
                        intent.putExtra("get_hedge_provinceId", "0");
                        // The hedge screen always opens with these fixed region and level presets
                        // and empty model and make ids, whatever the push carried.
                        intent.putExtra("get_hedge_cityId", "201");
                        intent.putExtra("get_hedge_cityName", "北京");
                        intent.putExtra("get_hedge_modelLevelId", "0");
                        intent.putExtra("get_hedge_modelLevelName", "全部");
                        intent.putExtra(ValuationHedgeActivity.hedgeModelIdKey, "");
                        intent.putExtra(ValuationHedgeActivity.hedgeMakeIdKey, "");
                        break;
                    case "7":
                        intent = new Intent(context, SellCarNoInfoLoanActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    default:
                        return;
                }
                // Only the screens from cases "4" to "7" get start_from_jpush; the home tabs and
                // both web views open without it.
                intent.putExtra("start_from_jpush", true);
            }

            context.startActivity(intent);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent without extras is dropped before any logging, whatever its action.
        if (bundle == null) return;

        String logMsg;
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            logMsg = "[MyReceiver] 接收Registration Id : " + regId;

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            logMsg = "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the id extra is missing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            logMsg = "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId;

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            // Log.d rejects a null message, so the extra is logged as text even when missing.
            Log.d("推送EXTRA_EXTRA", String.valueOf(bundle.getString("cn.jpush.android.EXTRA")));

            // A missing or empty extra stops here, so Gson is never given an empty string; the
            // extra is read from the bundle again for each use.
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) return;

            openFromPushExtra(context, bundle.getString("cn.jpush.android.EXTRA"));
            return;

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) return;

            openFromPushExtra(context, bundle.getString("cn.jpush.android.EXTRA"));
            return;

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            return;

        } else {
            logMsg = "[MyReceiver] Unhandled intent - " + intent.getAction();
        }

        // Only the branches that set logMsg reach this line; the opened, rich-push and connection
        // branches return earlier after their own logging.
        Log.d("JPush", logMsg);
    }

}
