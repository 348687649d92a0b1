/*
 * Draws a camera mask: a translucent black shade around a frame rectangle, a thin border on the
 * frame and white L-shaped marks at its corners, then places two text children relative to that
 * frame. init computes frameRect once from the screen size in pixels. onDraw paints around that
 * rectangle, and onLayout moves the labels whenever the mask's bounds change.
 */
package com.garlanix.jzgoto.phone.ui.activity.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.SizeUtils;
import com.garlanix.jzgoto.phone.R;

public class MaskView extends FrameLayout {

	private Paint outerPaint;

	private Paint borderPaint;

	private Paint cornerPaint;

	// visible frame area
	private Rect frameRect;

	private int screenWidth;

	private int screenHeight;

	private int cornerLength;

	private TextView vehicleLicenseView;

	private TextView vehicleLicenseHintView;

	public MaskView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		// A background, even a transparent one, makes this group run onDraw; a FrameLayout without
		// one skips it.
		setBackgroundColor(Color.TRANSPARENT);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outerPaint.setColor(Color.BLACK);
		outerPaint.setStyle(Paint.Style.FILL);
		// setAlpha must follow setColor, because setColor also replaces the alpha. 100 of 255
		// gives a see-through shade, and 80 on the border below works the same way.
		outerPaint.setAlpha(100);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(Color.parseColor("#3D3B3A"));
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(SizeUtils.dp2px(2f));
		borderPaint.setAlpha(80);

		// For a 1920x1080 screen: left 307, top 97, frameWidth 853 and frameHeight 1245, giving
		// Rect(307, 97, 1552, 950). frameHeight sets the horizontal span and frameWidth the
		// vertical.
		int frameLeft = (int) (screenWidth * 0.16);
		int frameTop = (int) (screenHeight * 0.09);
		int frameWidth = (int) (screenHeight * 0.79);
		int frameHeight = (int) (frameWidth * 1.46);
		frameRect = new Rect(frameLeft, frameTop, frameLeft + frameHeight, frameTop + frameWidth);

		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setStrokeWidth(SizeUtils.dp2px(2f));
		cornerLength = SizeUtils.dp2px(35f);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The four shade rectangles tile the view without overlap: full-width bands above and
		// below the frame, and side strips limited to the frame's height, so no area is darkened
		// twice.
		int height = getHeight();
		int width = getWidth();

		// draw outer
		canvas.drawRect(0, 0, width, frameRect.top, outerPaint);
		canvas.drawRect(frameRect.right, frameRect.top, width, frameRect.bottom, outerPaint);
		canvas.drawRect(0, frameRect.bottom, width, height, outerPaint);
		canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, outerPaint);

		// The stroke is centred on the frame edge, half inside and half over the shade; each
		// corner then gets two 35 dp lines meeting at the corner point.
		canvas.drawRect(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom, borderPaint);
		// left top
		canvas.drawLine(frameRect.left, frameRect.top, frameRect.left, frameRect.top + cornerLength, cornerPaint);
		canvas.drawLine(frameRect.left, frameRect.top, frameRect.left + cornerLength, frameRect.top, cornerPaint);

		// right top
		canvas.drawLine(frameRect.right - cornerLength, frameRect.top, frameRect.right, frameRect.top, cornerPaint);
		canvas.drawLine(frameRect.right, frameRect.top, frameRect.right, frameRect.top + cornerLength, cornerPaint);

		// right bottom
		canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right, frameRect.bottom - cornerLength,
				cornerPaint);
		canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right - cornerLength, frameRect.bottom,
				cornerPaint);

		// left bottom
		canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left + cornerLength, frameRect.bottom, cornerPaint);
		canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left, frameRect.bottom - cornerLength, cornerPaint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Returning when the mask's own bounds are unchanged stops the relayout requested by
		// setLayoutParams from repeating this work.
		if (!changed)
			return;
		// Both ids must resolve to TextView children with margin layout params, or the lookups and
		// casts below fail.
		vehicleLicenseView = (TextView) findViewById(R.id.tvVehicleLicense);
		MarginLayoutParams mlp = (MarginLayoutParams) vehicleLicenseView.getLayoutParams();
		mlp.topMargin = frameRect.top + SizeUtils.dp2px(22f);
		// Centres the label across the frame using its current width: frame left 307, frame width
		// 1245 and a 300 px label give 307 + 945 / 2 = 779.
		mlp.leftMargin = frameRect.left + (frameRect.width() - vehicleLicenseView.getWidth()) / 2;
		vehicleLicenseView.setLayoutParams(mlp);

		vehicleLicenseHintView = (TextView) findViewById(R.id.tvVehicleLicenseHint);
		MarginLayoutParams mlp1 = (MarginLayoutParams) vehicleLicenseHintView.getLayoutParams();
		mlp1.topMargin = frameRect.bottom + SizeUtils.dp2px(9.5f);
		mlp1.leftMargin = frameRect.left + (frameRect.width() - vehicleLicenseHintView.getWidth()) / 2;
		vehicleLicenseHintView.setLayoutParams(mlp1);
	}

}
