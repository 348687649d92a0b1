/*
 * Decodes the image whose Uri arrives as the intent data and shows it in a CropImageView. On the
 * save button it writes the cropped result to a timestamped file on a worker thread, then returns
 * that path as the "cropImagePath" extra and finishes.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.tools.ImgUtils;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropImageUI extends BaseActivity {
	Bitmap bitmap = null;
	private boolean saving = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_cropimage);
		Intent intent = getIntent();
		cropImage1(intent.getData());
	}
	private void cropImage1(final Uri imageUri) {
		final CropImageView mCropImage = (CropImageView) findViewById(R.id.cropImg);
		try {
			// If the stream cannot be opened, the exception is only printed and bitmap stays null.
			bitmap = BitmapFactory.decodeStream(getApplication().getContentResolver().openInputStream(imageUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		mCropImage.setDrawable(new BitmapDrawable(bitmap),720,540);
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is set on the first tap and never cleared, so every later tap is
				// ignored until the activity finishes.
				if (saving) {
					return;
				}
				saving = true;
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						String path=	ImgUtils.getImagePath(CropImageUI.this, imageUri);
						Date date = new Date(); 
					    // The 17-digit millisecond timestamp placed before the source file's name
					    // keeps two crops of the same picture from overwriting each other.
					    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS"); 
					    String dataTake =format.format(date);
						String savePath = FileUtil.SDCARD_PAHT+"/jzgApp/jzgUpPic_temp/"+dataTake+StringUtil.getName4Img(path);
						FileUtil.writeImage(mCropImage.getCropImage(), savePath, 100);
						Intent mIntent = new Intent();
						mIntent.putExtra("cropImagePath", savePath);
						setResult(RESULT_OK,mIntent);
						// Recycling happens only after writeImage has returned with the cropped
						// image.
						if(bitmap!=null){
							bitmap.recycle();
						}
						finish();
					}
				}).start();
			}
		});
	}
}
