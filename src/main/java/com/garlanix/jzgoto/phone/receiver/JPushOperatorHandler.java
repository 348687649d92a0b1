package com.garlanix.jzgoto.phone.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * Receives the results of the push alias and tag operations and logs the failed ones.
 */
public class JPushOperatorHandler {

    /**
     * A single shared instance, built when the class loads, so every receiver reports through the
     * same handler.
     */
    private static final JPushOperatorHandler INSTANCE = new JPushOperatorHandler();

    public static JPushOperatorHandler getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        logFailure("alias", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        logFailure("check tag", message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        logFailure("tag", message);
    }

    private void logFailure(String operation, JPushMessage message) {
        // Only a nonzero error code is logged; a zero result passes silently.
        if (message.getErrorCode() != 0) {
            LogUtils.log("JPushOperatorHandler", operation + " failed: " + message.getErrorCode());
        }
    }
}
