package com.garlanix.jzgoto.phone.tools;

import android.os.Handler;
import android.os.Message;

/**
 * Hands a result to a screen's handler under a message code.
 */
public class MessageUtils {

	public static void sendMessage(Handler handler, int what, Object obj) {
		// A null handler throws here; obj may be null.
		Message msg = handler.obtainMessage(what, obj);
		handler.sendMessage(msg);
	}
}
