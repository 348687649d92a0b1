package com.garlanix.jzgoto.phone.global;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The older screens' open activities, from create to destroy.
 */
public class JZGActivityManager {

	private static final JZGActivityManager INSTANCE = new JZGActivityManager();

	private final Stack<Activity> mActivities = new Stack<Activity>();

	public static JZGActivityManager getJZGActivityManager() {
		return INSTANCE;
	}

	/**
	 * Adding the same activity twice tracks it twice.
	 */
	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	/** Forgets the activity and finishes it if it is still running. */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			mActivities.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * Only the exact class matches. A subclass of cls is not counted.
	 */
	public boolean containAct(Class<? extends Activity> cls) {
		for (Activity activity : mActivities) {
			if (activity.getClass().equals(cls)) {
				return true;
			}
		}
		return false;
	}

	/** Finishes every tracked activity: the app is left. */
	public void AppExit(Context context) {
		// This loops over a copy because finishActivity removes from mActivities while the loop
		// runs.
		for (Activity activity : new Stack<Activity>() {{ addAll(mActivities); }}) {
			finishActivity(activity);
		}
		mActivities.clear();
	}
}
