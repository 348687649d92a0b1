package com.ralnevio.recommend.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The SDK's one Volley queue, made on first use with the application context.
 */
public class VolleyRequestQueue {

	private static VolleyRequestQueue instance;

	private final RequestQueue queue;

	/**
	 * Only the application context is held, so an activity passed in is not kept alive by the
	 * queue.
	 */
	private VolleyRequestQueue(Context context) {
		queue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * Synchronized so two first callers cannot make two queues; the context of any later call is
	 * ignored.
	 */
	public static synchronized VolleyRequestQueue getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyRequestQueue(context);
		}
		return instance;
	}

	public <T> Request<T> add(Request<T> request) {
		return queue.add(request);
	}
}
