package com.garlanix.jzgoto.phone.activity.business.myself.mycar.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture to crop and gives the crop: the middle of the picture at the width-to-height
 * ratio set with it, scaled to that width and height.
 */
public class CropImageView extends ImageView {

	private Drawable mDrawable;
	private int mCropWidth;
	private int mCropHeight;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This must be called before getCropImage. The crop width and height both need to be above
	 * zero for createBitmap.
	 */
	public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
		mDrawable = drawable;
		mCropWidth = cropWidth;
		mCropHeight = cropHeight;
		setImageDrawable(drawable);
	}

	public Bitmap getCropImage() {
		// Math.max(1, …) keeps the division below from going by zero or a negative size when the
		// drawable has no intrinsic size.
		int width = Math.max(1, mDrawable.getIntrinsicWidth());
		int height = Math.max(1, mDrawable.getIntrinsicHeight());
		// the largest frame of the crop's ratio inside the picture, centred
		float scale = Math.max((float) mCropWidth / width, (float) mCropHeight / height);
		Bitmap crop = Bitmap.createBitmap(mCropWidth, mCropHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(crop);
		// For a 400×200 picture and a 100×100 crop, scale is max(0.25, 0.5) = 0.5. The picture is
		// drawn at 200×100 and shifted by (-50, 0), so its middle 100×100 is kept.
		canvas.translate((mCropWidth - width * scale) / 2, (mCropHeight - height * scale) / 2);
		canvas.scale(scale, scale);
		mDrawable.setBounds(0, 0, width, height);
		mDrawable.draw(canvas);
		return crop;
	}
}
