package com.garlanix.jzgoto.phone.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Sends a message with a what code and an object to a handler; a null handler is skipped.
 */
public class HandlerMessenger {

    public static void sendMessage(Handler handler, int what, Object obj) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }
}
