/*
 * Shows one photo full screen and reports to the caller whether it should be deleted. init reads
 * "imgurl" and "isHttp" from the launching intent, then either hands a remote URL to imageLoader
 * or decodes a local file path. An empty path loads nothing. Each exit (back view, delete view,
 * hardware back) calls back_data before closing, so the caller gets result code 6 with "isDel" and
 * the echoed "isHttp" flag.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

public class BigPhotoAty extends BaseActivity {
	private String imgurl = "";
	/**
	 * Result code passed to setResult, which the caller must match, rather than RESULT_OK.
	 */
	private static final int Big_Photo = 6;
	private boolean isHttp = false;
	@BindView(R.id.sale_big_photo_img) ImageView sale_big_photo_img;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.aty_big_photo);
		ButterKnife.bind(this);
		init();
	}
	public void sale_big_photo_back(View v){
		back_data(false);
		finish();
	}
	public void sale_big_delete(View v){
		back_data(true);
		finish();
	}
	/**
	 * Only stores the result and does not close the screen, so callers finish or let the back key
	 * do it.
	 */
	public void back_data(boolean isdel){
		Intent inten = new Intent();
		inten.putExtra("isDel", isdel);
		inten.putExtra("isHttp", isHttp);
		setResult(Big_Photo, inten);
	}
	public void init(){
		imgurl = getIntent().getStringExtra("imgurl");
		isHttp = getIntent().getBooleanExtra("isHttp", false);
		System.out.println("img"+imgurl);
		// The empty-string check means an intent with "imgurl" set to "" leaves the image view
		// blank.
		if(!"".equals(imgurl)){
			if(isHttp){
				// Loads asynchronously; the image is set on the view once the remote image
				// arrives.
				imageLoader.displayImage(imgurl, sale_big_photo_img);
			}else{
				sale_big_photo_img.setImageBitmap(BitmapFactory.decodeFile(imgurl));
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only sets the result; the base handler then does the default back handling to close the
		// screen.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			back_data(false);
		}
		return super.onKeyDown(keyCode, event);
	}
}
