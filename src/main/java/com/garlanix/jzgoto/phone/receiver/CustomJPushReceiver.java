/*
 * Receives JPush push-service callbacks and, when the user opens a notification, turns its JSON
 * extras into an Activity launch. onNotifyMessageOpened, and the opened and rich-push branches of
 * onMultiActionClicked, all pass their extras string to openReceiverMessage. That method parses
 * the string with Gson into a JPushExtraBean and picks a screen: bulletin type "0" opens the
 * information web view, skip type "0" opens a generic web view, and otherwise skipLocation selects
 * a native screen. Alias and tag results go to the JPushOperatorHandler singleton before the base
 * class sees them. Most other callbacks only log.
 */
package com.garlanix.jzgoto.phone.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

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

import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 自定义接收器
 */

public class CustomJPushReceiver extends JPushMessageReceiver {

    /**
     * The log tag is built from the simple class name. It is an instance field, not static.
     */
    private String TAG = CustomJPushReceiver.class.getSimpleName();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages go to the base class and are logged. No screen is opened for them.
        super.onMessage(context, customMessage);
        LogUtils.log(TAG, "[customMessage] == " + customMessage); // 自定义消息


    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // An arriving notification is only logged. Nothing in notificationMessage is read here,
        // and the base implementation is not called.
        LogUtils.log("JPush", "\u63a5\u6536\u5230\u901a\u77e5\u6d88\u606f\uff1a");


    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.log(TAG, "[onNotifyMessageOpened] " + notificationMessage);  //用户点击通知消息

        // Only a non-null extras string is handed on. An empty string still goes through, and the
        // parse step then returns early.
        if (notificationMessage != null) {
            String Extra_extra = notificationMessage.notificationExtras;
            if (Extra_extra != null) {
                openReceiverMessage(context, Extra_extra);
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.log(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u4e86\u901a\u77e5\u680f\u6309\u94ae");
        // Without a Bundle none of the branches below can read their keys, so the method stops.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // Dispatch is on the Intent action string. Only the NOTIFICATION_OPENED and
        // ACTION_RICHPUSH_CALLBACK branches lead to a screen; the other branches just log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] \u63a5\u6536Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u81ea\u5b9a\u4e49\u6d88\u606f: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {// 推送收到消息
            Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u901a\u77e5");
            // Bundle.getInt returns 0 when the key is missing, so a logged id of 0 may mean that
            // no id was sent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u901a\u77e5\u7684ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {// 通知被点击打开
            Log.d(TAG, "[MyReceiver] \u7528\u6237\u70b9\u51fb\u6253\u5f00\u4e86\u901a\u77e5");
            Log.d("\u63a8\u9001EXTRA_EXTRA", String.valueOf(bundle.getString("cn.jpush.android.EXTRA")));

            // An empty or missing EXTRA value is dropped here rather than parsed, so
            // openReceiverMessage is only reached with text from this branch.
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                return;
            }
            openReceiverMessage(context, bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {// 富文本点击后
            Log.d(TAG, "[MyReceiver] \u7528\u6237\u6536\u5230\u5230RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                return;
            }
            openReceiverMessage(context, bundle.getString("cn.jpush.android.EXTRA"));


        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {// 连接状态变化时
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Launches at most one Activity. Every Intent sets FLAG_ACTIVITY_NEW_TASK because Android
     * requires it when an Activity is started from a Context that is not an Activity. The order of
     * checks matters: the bulletin check runs first and returns. For example, a payload with
     * belletinType "0" and skipType "0" opens the information page, not the generic web view.
     */
    private void openReceiverMessage(Context context, String extra_extra) {

        JPushExtraBean jPushExtraBean = new Gson().fromJson(extra_extra, JPushExtraBean.class);
        // Gson returns null for an empty document, and this check turns that case into a no-op.
        if (jPushExtraBean == null) {
            return;
        }
        // A missing bulletin type or skip type does not match "0".
        if ("0".equals(jPushExtraBean.getBelletinType())) { // 自定义布局类型 -- 打开资讯
            // Here skipLocation is used as the page URL. In the native branch the same field picks
            // a screen by number.
            InformationItemModel info = new InformationItemModel();
            info.setImg(jPushExtraBean.getImgUrl());
            info.setTitle(jPushExtraBean.getTitle());
            info.setUrl(jPushExtraBean.getSkipLocation());
            Intent intent = new Intent(context, InformationWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("get_information_detail_model", info);
            // The banner URL extra is sent as an empty string rather than left out.
            intent.putExtra("get_information_banner_url", "");
            context.startActivity(intent);
            return;
        }
        // Reached only when belletinType is not "0". In this case skipLocation carries a web
        // address that is shown with the pushed title.
        if ("0".equals(jPushExtraBean.getSkipType())) { // 0 进入网页地址
            Intent intent = new Intent(context, CustomWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", jPushExtraBean.getTitle());
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", jPushExtraBean.getSkipLocation());
            intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true); // 使用自定传来的Title
            context.startActivity(intent);
        } else { // 原生页面
            // A skipLocation with no matching case, or a missing one, opens nothing.
            switch (String.valueOf(jPushExtraBean.getSkipLocation())) {
                // Cases "1" to "3" all start HomeMVPActivity and differ only in the index_selected
                // extra. For example, skipLocation "2" starts it with index_selected 2.
                case "1":
                    this.startHomeActivity(context, 1);
                    break;
                case "2":
                    this.startHomeActivity(context, 2);
                    break;
                case "3":
                    this.startHomeActivity(context, 3);
                    break;
                // Cases "4" to "7" each start one screen and mark the Intent with start_from_jpush
                // set to true. Matching is on exact strings, so the order of the cases does not
                // matter.
                case "5": // 跳转到replace
                    Intent intent5 = new Intent(context, NewReplaceActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.putExtra("start_from_jpush", true);
                    context.startActivity(intent5);
                    break;
                case "4": // 跳转到车友福利(精品车)
                    Intent intent4 = new Intent(context, CarFriendsWelfareActivity.class);
                    // Adding the two flags gives the same value as OR-ing them, because each is a
                    // distinct single bit: 0x04000000 + 0x10000000 = 0x14000000. This is the value
                    // startHomeActivity builds with the | operator.
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("start_from_jpush", true);
                    context.startActivity(intent4);
                    break;
                case "6":
                    Intent intent6 = new Intent(context, ValuationHedgeActivity.class);
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The hedge screen gets fixed starting filters: province "0", city "201" with
                    // a fixed city name, model level "0" with a fixed level name, and empty model
                    // and make ids.
                    intent6.putExtra("get_hedge_provinceId", "0");
                    intent6.putExtra("get_hedge_cityId", "201");
                    intent6.putExtra("get_hedge_cityName", "\u5317\u4eac");
                    intent6.putExtra("get_hedge_modelLevelId", "0");
                    intent6.putExtra("get_hedge_modelLevelName", "\u5168\u90e8");
                    intent6.putExtra(ValuationHedgeActivity.hedgeModelIdKey, "");
                    intent6.putExtra(ValuationHedgeActivity.hedgeMakeIdKey, "");
                    intent6.putExtra("start_from_jpush", true);
                    context.startActivity(intent6);
                    break;
                case "7": // 跳转到贷款页
                    Intent intent7 = new Intent(context, SellCarNoInfoLoanActivity.class);
                    intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent7.putExtra("start_from_jpush", true);
                    context.startActivity(intent7);
                    break;
            }
        }
    }

    /**
     * Because of CLEAR_TOP, if HomeMVPActivity is already in the task, the Activities above it are
     * closed before it receives this Intent. selectedIndex is passed on as index_selected.
     */
    private void startHomeActivity(Context context, int selectedIndex) {
        Intent intent_openMainActivity = new Intent(context, HomeMVPActivity.class);
        intent_openMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_openMainActivity.putExtra("index_selected", selectedIndex);
        context.startActivity(intent_openMainActivity);
    }



    @Override
    public void onRegister(Context context, String registerId) {
        // The registration id is only logged here.
        LogUtils.log(TAG, "onRegister" + registerId);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // The connection state is only logged.
        LogUtils.log(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Logged at error level whatever the result, then passed to the base class.
        Log.e(TAG, "[onCommandResult] " + cmdMessage);

        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // Dismissal of a notification is only logged.
        LogUtils.log(TAG, "JPush\u901a\u77e5\u88ab\u6e05\u9664" + notificationMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {

        // The result goes to the shared handler first, is then logged, and the base class sees it
        // last. Only an error code of 0 adds a second log line with the alias.
        JPushOperatorHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        int errCode = jPushMessage.getErrorCode();
        LogUtils.log(TAG, "\u522b\u540d" + errCode);
        if (errCode == 0) {
            LogUtils.log(TAG, "\u522b\u540d\u8bbe\u7f6e\u6210\u529f" + jPushMessage.getAlias());
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag-check results are forwarded to the handler and to the base class, without logging.
        JPushOperatorHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // As with aliases, the handler sees the result first. On error code 0 the tag check state
        // is also logged.
        JPushOperatorHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.log(TAG, "\u6807\u7b7e\u8bbe\u7f6e\u6210\u529f" + jPushMessage.getTagCheckStateResult());
        }
        super.onTagOperatorResult(context, jPushMessage);
    }
}
