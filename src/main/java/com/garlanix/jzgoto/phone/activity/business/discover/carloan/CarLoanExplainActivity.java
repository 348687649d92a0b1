/*
 * Shows a static loan-explanation screen under a title bar. onCreate inflates the layout and then
 * calls three helpers in order: initWidget looks up the title-bar views, initTitle sets the title
 * text, shows the back image and hides the right button, and initListener makes the back image
 * finish the activity. initWidget must run first, because the other two use the fields it fills.
 */
package com.garlanix.jzgoto.phone.activity.business.discover.carloan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

/**
 * 类名：汽车贷款-贷款说明
 */
public class CarLoanExplainActivity extends BaseActivity{

	/** 左上返回按钮 */
	private ImageView mImgBtnBack;
	
	/** 标题栏名称 */
	private TextView mTvTitleName;
	
	/** 标题栏右边按钮 */
	private TextView mTvRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_car_loan_explain_layout);
		initWidget();
		initTitle();
		initListener();
	}
	
	/**
	 * 初始化
	 */
	private void initWidget(){
		mImgBtnBack = (ImageView)findViewById(R.id.img_title_left_back);
		mTvTitleName = (TextView)findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView)findViewById(R.id.btn_title_right_more);
	}
	
	/**
	 * 标题栏
	 */
	private void initTitle(){
		mTvTitleName.setText("贷款说明");
		mImgBtnBack.setVisibility(View.VISIBLE);
		mTvRight.setVisibility(View.GONE);
	}

	/**
	 * 监听
	 */
	private void initListener() {
		// 按钮
		View.OnClickListener mListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.img_title_left_back:
					CarLoanExplainActivity.this.finish();
					break;
				}
			}
		};
		// Only the back image is given this listener, so the switch only ever sees that one id.
		mImgBtnBack.setOnClickListener(mListener);
	}
}
