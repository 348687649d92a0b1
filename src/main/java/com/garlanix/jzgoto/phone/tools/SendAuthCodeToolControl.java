package com.garlanix.jzgoto.phone.tools;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * The 60-second wait before a verification code may be sent again, one per phone number, kept
 * across screens; the screen showing it registers a callback for the ticks.
 */
public class SendAuthCodeToolControl {

	/** Told each second left and when the wait is over. */
	public interface TimerCallBack {
		void onTick(String times);

		void onFinish();
	}

	private static final int MAX_NUM = 60;
	/**
	 * Static, so a running wait outlives the screen. Accessed without locking; CountDownTimer
	 * calls back on the looper of the thread that built it.
	 */
	private static final Map<String, SendAuthCodeToolControl> TIMERS = new HashMap<String, SendAuthCodeToolControl>();

	private final String mPhone;
	private TimerCallBack mCallBack;
	private int mMaxNum = MAX_NUM;

	private SendAuthCodeToolControl(String phone, TimerCallBack callBack) {
		mPhone = phone;
		// When a wait is already running for the phone, a later newCountDownTimes call drops its
		// callback; use setCallback to reattach.
		mCallBack = callBack;
		new CountDownTimer(MAX_NUM * 1000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division rounds down, so the first tick, a few milliseconds in, may
				// already read 59.
				mMaxNum = (int) (millisUntilFinished / 1000);
				if (mCallBack != null) {
					mCallBack.onTick(Integer.toString(mMaxNum));
				}
			}

			@Override
			public void onFinish() {
				// Removed before the callback runs, so onFinish may start a new wait for the same
				// phone.
				TIMERS.remove(mPhone);
				if (mCallBack != null) {
					mCallBack.onFinish();
				}
			}
		}.start();
	}

	/** The seconds left; 60 right after the wait began. */
	public int getMaxNum() {
		return mMaxNum;
	}

	public static SendAuthCodeToolControl getCountDownTimer(String phone) {
		return TIMERS.get(phone);
	}

	/** Starts the wait for the phone, or returns the one already running. */
	public static SendAuthCodeToolControl newCountDownTimes(String phone, TimerCallBack callBack) {
		SendAuthCodeToolControl timer = TIMERS.get(phone);
		if (timer == null) {
			timer = new SendAuthCodeToolControl(phone, callBack);
			TIMERS.put(phone, timer);
		}
		return timer;
	}

	public static void setCallback(String phone, TimerCallBack callBack) {
		SendAuthCodeToolControl timer = TIMERS.get(phone);
		if (timer != null) {
			timer.mCallBack = callBack;
		}
	}

	public static void clearCallback() {
		for (SendAuthCodeToolControl timer : TIMERS.values()) {
			timer.mCallBack = null;
		}
	}
}
