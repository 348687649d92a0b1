/*
 * Shows a new-car information screen with a title bar: onCreate inflates the layout, initWidget
 * looks up the three title-bar views, initListener attaches one shared click handler, and
 * initTitleShow shows the title and a visible "submit" right button. Of the two views given the
 * handler, only the back image does anything: it finishes the activity.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

public class NewCarDetailsActivity extends BaseActivity {

	private ImageView mImgBack;
	private TextView mTvTitle;
	private TextView mTvRight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend_new_car_details_layout);
		
		initWidget();
		
	}
	
	private void initWidget(){
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView) findViewById(R.id.btn_title_right_more);
		
		initListener();
		
	}

	private void initListener(){
		// One listener serves both title views and dispatches on the view id, so the right
		// button's id falls through to the default branch.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.img_title_left_back:
					finish();
					break;

				default:
					break;
				}
				
			}
		};
		
		mImgBack.setOnClickListener(onClickListener);
		mTvRight.setOnClickListener(onClickListener);
		initTitleShow();
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitleShow() {
		
		mTvTitle.setText("新车信息");
		mTvTitle.setVisibility(View.VISIBLE);

		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText("提交");
	}
	
}
