package com.garlanix.jzgoto.phone.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Sends a message with its object to a handler.
 */
public class HandlerMessenger {

    public static void sendMessage(Handler handler, int what, Object obj) {
        if (handler != null) {
            // A null handler drops the message; obtain takes a message from the shared pool.
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }
}
