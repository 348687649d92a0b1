/*
 * Shows a focus marker image centred on a touch point, then a success image that hides itself
 * after a delay. The constructor takes three image resource ids from XML attributes and throws if
 * any is absent. showFocusAt places, shows and animates the marker. Both success methods swap the
 * image and reschedule the hide, and all hide tasks go through one shared Handler.
 */
package com.garlanix.jzgoto.phone.ui.activity.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlanix.jzgoto.phone.R;

public class FocusImageView extends AppCompatImageView {

	private int						focusImgRes				= -1;

	private int						focusSucceedImgRes		= -1;

	private int						focusFailImgRes			= -1;

	private Animation				focusAnimation			= AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);

	/**
	 * Bound to the looper of the thread that creates the view; every hide task is posted here.
	 */
	private Handler					handler					= new Handler();

	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
		focusImgRes = ta.getResourceId(1, -1);
		focusSucceedImgRes = ta.getResourceId(2, -1);
		focusFailImgRes = ta.getResourceId(0, -1);
		ta.recycle();

		if (focusImgRes == -1 || focusSucceedImgRes == -1 || focusFailImgRes == -1)
			throw new RuntimeException("Animation is null");

	}

	public void showFocusSucceed() {
		setImageResource(focusSucceedImgRes);
		// A null token removes every pending callback, including the 3.5 s hide from showFocusAt,
		// so only the 1 s hide remains.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			public void run() {
				setVisibility(GONE);
			}
		}, 1000);
	}

	public void showFocusSucceedDelayed() {
		setImageResource(focusSucceedImgRes);
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			public void run() {
				setVisibility(GONE);
			}
		}, 1000);
	}

	public void showFocusAt(Point p) {
		if (focusImgRes == -1 || focusSucceedImgRes == -1 || focusFailImgRes == -1)
			throw new RuntimeException("focus image is null");

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		// Margins put the view's centre on p: for p = (500, 800) and a 100x100 view, top is 750
		// and left is 450. The cast needs the view to sit in a RelativeLayout.
		lp.topMargin = p.y - getHeight() / 2;
		lp.leftMargin = p.x - getWidth() / 2;
		setLayoutParams(lp);
		setVisibility(VISIBLE);
		setImageResource(focusImgRes);
		startAnimation(focusAnimation);

		handler.postDelayed(new Runnable() {
			public void run() {
				setVisibility(GONE);
			}
		}, 3500);
	}

	public void setFocusImg(int res) {
		focusImgRes = res;
	}

	public void setFocusSucceedImg(int res) {
		focusSucceedImgRes = res;
	}

}
