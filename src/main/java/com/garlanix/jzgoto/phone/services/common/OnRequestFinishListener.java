package com.garlanix.jzgoto.phone.services.common;

import android.os.Message;

/**
 * Told when a request of the older services ends: msg.what is the caller's handler code, msg.obj
 * the parsed result on success or the error text on a fault.
 */
public interface OnRequestFinishListener {

	void onRequestSuccess(Message msg);

	/**
	 * msg.obj may be null, since an exception or a Volley error may carry no message.
	 */
	void onRequestFault(Message msg);
}
