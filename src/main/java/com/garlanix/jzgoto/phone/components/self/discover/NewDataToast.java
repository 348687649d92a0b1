package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;

/**
 * The toast that tells how many new items a refreshed list brought, near the top of the screen,
 * with a short beep when asked for.
 */
public class NewDataToast extends Toast {

	private final boolean mIsSound;

	public NewDataToast(Context context, boolean isSound) {
		super(context);
		mIsSound = isSound;
	}

	public static NewDataToast makeText(Context context, CharSequence text, boolean isSound) {
		NewDataToast toast = new NewDataToast(context, isSound);
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(context.getResources().getColor(R.color.white));
		view.setBackgroundColor(context.getResources().getColor(R.color.blue));
		// The padding is in pixels, not dp.
		view.setPadding(30, 15, 30, 15);
		toast.setView(view);
		toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	@Override
	public void show() {
		if (mIsSound) {
			// A new ToneGenerator is made on every show. It plays on the notification stream at
			// volume 60 out of 100 for 150 ms, even when the toast waits in the queue behind
			// others.
			new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
		}
		super.show();
	}
}
