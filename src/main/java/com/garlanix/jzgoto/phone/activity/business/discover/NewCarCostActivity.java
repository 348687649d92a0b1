/*
 * Collects a car style and a repayment period in years, requests the new car cost for them, and
 * opens NewCarDetailActivity with the result. The style comes back from CarReleaseIndexActivity
 * through onActivityResult. The period comes from an action sheet that writes 1 to 3 into
 * mYearsText, which starts at 3. The count button reads both values and sends the request through
 * DiscoverService. The reply arrives in onRequestSuccess or onRequestFault, keyed by
 * R.id.queryNewCarCost.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.components.self.valuation.view.ActionSheetTime;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.Constant;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class NewCarCostActivity extends BaseActivity implements View.OnClickListener,
				ActionSheetTime.OnActionSheetSelectedTime{

	private RelativeLayout mCarInfoLayout, mYearsLayout;
	private View mDropLine;
	private TextView mExplainView, mCarInfoText, mTitleView, mYearsText;
	private Button mCountBtn, mReturnBtn;
	
	private PopupWindow mPopWindow;
	/**
	 * mCarStyleId is set only in onActivityResult. years keeps the text sent with the last request
	 * so that onRequestSuccess forwards the same value.
	 */
	private String mCarInfoStr = "", mCarStyleId = "", years = "";
	public static final int CAR_STYLE = 1004, CAR_YEARS = 1005;
	/**
	 * NEW_CAR_COST_YEAR carries the years text unchanged, and NewCarChatActivity parses it with
	 * Integer.valueOf, so mYearsText must hold bare integer text such as 3.
	 */
	public static final String NEW_CAR_COST_DETAIL = "newCar_Cost_Detail",
			NEW_CAR_COST_YEAR = "newCar_Cost_Year";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_newcar_cost);
		init();
	}

	private void init() {
		mTitleView = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleView.setText("新车使用成本");
		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setVisibility(View.VISIBLE);
		mReturnBtn.setOnClickListener(this);
		mExplainView = (TextView) findViewById(R.id.btn_title_right_more);
		mExplainView.setVisibility(View.VISIBLE);
		mExplainView.setText("说明");
		mExplainView.setOnClickListener(this);
		mCarInfoLayout = (RelativeLayout) findViewById(R.id.discover_newcarCost_carStyle_Layout);
		mCarInfoLayout.setOnClickListener(this);
		mYearsLayout = (RelativeLayout) findViewById(R.id.discover_newcarCost_yearsLayout);
		mYearsLayout.setOnClickListener(this);
		mCarInfoText = (TextView) findViewById(R.id.discover_newcarCost_carStyle);
		mYearsText = (TextView) findViewById(R.id.discover_newcarCost_years);
		// A three-year default lets a query run without opening the year sheet.
		mYearsText.setText("3");
		mDropLine = findViewById(R.id.discover_newcarCost_DropLine);
		mCountBtn = (Button) findViewById(R.id.discover_newcarCost_countBtn);
		mCountBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_left_back:
			finish();
			break;
		case R.id.btn_title_right_more:
			if(ClickControlTool.isCanToClick()){
				Intent it = new Intent(NewCarCostActivity.this, NewCarCostExplainActivity.class);
				startActivity(it);
			}
			break;
		case R.id.discover_newcarCost_carStyle_Layout:
			// Opens the style picker as a new-car query; its answer arrives in onActivityResult.
			Intent in = new Intent(this, CarReleaseIndexActivity.class);
			in.putExtra("isQueryCar", "isTrue");
			in.putExtra("newOrOld", 1);
			in.putExtra("queryEditIsNull", TextUtils.isEmpty(mCarInfoText.getText()));
			startActivityForResult(in, 1);
			break;
		case R.id.discover_newcarCost_yearsLayout:
			// These labels are only displayed; onActionSheetClick stores the tapped index plus
			// one, never the label text.
			ArrayList<String> mYearsList = new ArrayList<String>();
			mYearsList.add("1 年");
			mYearsList.add("2 年");
			mYearsList.add("3 年");
			ActionSheetTime.showYearSheet(this, NewCarCostActivity.this, mYearsList);
			
			break;
		case R.id.discover_newcarCost_countBtn:
			// isCanToClick throttles repeated taps. The displayed style text, not mCarStyleId,
			// decides whether a style has been chosen.
			if(ClickControlTool.isCanToClick()){
				if(TextUtils.isEmpty(mCarInfoText.getText().toString().trim())){
					showToastShort("请选择车辆信息！");
				}else{
					shartQueryCost();
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends the request only when both the style id and the years text are non-empty; hkDKLX is
	 * derived from the years text by Constant.getDKLX.
	 */
	private void shartQueryCost(){
		toShowLoadingDialog();
		RequestNewCarCostParams params = new RequestNewCarCostParams();
		years = mYearsText.getText().toString().trim();
		
		boolean isYes = (TextUtils.isEmpty(mCarStyleId) ? false : true) & (TextUtils.isEmpty(years) ? false : true);
		if(isYes){
			params.styleId = mCarStyleId;
			params.hkYears = years;
			params.hkDKLX = Constant.getDKLX(years);
			DiscoverService ds = new DiscoverService(this, this);
			// R.id.queryNewCarCost comes back as msg.what in both callbacks, which is how they
			// recognise this request.
			ds.toRequestNewCarCost(params, RequestNewCarCostResult.class, R.id.queryNewCarCost);
		}
	}
	
	/***
	 * 访问接口成功
	 */
	@Override
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.queryNewCarCost:
			RequestNewCarCostResult result = (RequestNewCarCostResult) msg.obj;
			// When the reply reports failure, the method shows a toast and returns early, so
			// super.onRequestSuccess is skipped only in that case.
			if(result.isSuccess()){
				Intent in = new Intent(NewCarCostActivity.this,NewCarDetailActivity.class);
				in.putExtra(NEW_CAR_COST_DETAIL, result);
				in.putExtra(NEW_CAR_COST_YEAR, years);
				startActivity(in);
			}else{
				showToastShort("暂无数据！");
				return;
			}
			
			
			break;

		default:
			break;
		}
		super.onRequestSuccess(msg);
	}
	/**
	 * 访问接口失败
	 */
	@Override
	public void onRequestFault(Message msg) {
		switch (msg.what) {
		case R.id.queryNewCarCost:
			// TextUtils.isEmpty also covers a null message, so the toast always has text.
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			break;

		default:
			break;
		}
		super.onRequestFault(msg);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 1 with data is handled, whatever the request code. The chosen Style's id
		// and full name are kept, and the shown name is what the count button checks.
		if(resultCode == 1 && data != null){
			Style mStyle = (Style) data.getSerializableExtra("mQueryCarStyle");
			if(mStyle != null){
				mCarStyleId = String.valueOf(mStyle.getId());
				mCarInfoStr = mStyle.getFullName();
				mCarInfoText.setText(mCarInfoStr);
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Builds the popup once, listing years 1 to 5; choosing a row writes that number into
	 * mYearsText and closes the popup. Focus and outside-touch are applied on every call, not only
	 * at creation.
	 */
	private void initPopWindow(){
		if (mPopWindow == null) {
			mPopWindow = new PopupWindow(this);
			
			View contentView = LayoutInflater.from(
					NewCarCostActivity.this).inflate(R.layout.act_discover_newcarcost_years, null);
			ListView mYearListView = (ListView) contentView.findViewById(R.id.discover_newcarcost_years_ListView);
			final List<String> mYearsList = new ArrayList<String>();
			mYearsList.add("1");
			mYearsList.add("2");
			mYearsList.add("3");
			mYearsList.add("4");
			mYearsList.add("5");
			
			MyAdapter mAdapter = new MyAdapter();
			mAdapter.setListData(mYearsList);
			mYearListView.setAdapter(mAdapter);
			
			mYearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					mYearsText.setText(mYearsList.get(position));
					mPopWindow.dismiss();
				}
			});
			
			mPopWindow.setContentView(contentView);
			mPopWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopWindow.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(android.R.color.transparent)));
		}

		mPopWindow.setFocusable(true);
		mPopWindow.setOutsideTouchable(true);
	}
	
	/**
	 * Toggles the popup beneath mDropLine; it does nothing until initPopWindow has created it.
	 */
	private void showPopWindow(){
		if (mPopWindow != null) {
			if (mPopWindow.isShowing())
				mPopWindow.dismiss();
			else
				mPopWindow.showAsDropDown(mDropLine);
		}
	}
	
	class ListHolder {
		TextView tv;
	}
	
	private class MyAdapter extends BaseAdapter {
		/**
		 * setListData copies the caller's items into this final list rather than keeping the
		 * caller's list.
		 */
		private final List<String> mList = new ArrayList<String>();
		
		public void setListData(List<String> list){
			mList.clear();
			mList.addAll(list);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListHolder holder = null;
			if (convertView == null) {
				holder = new ListHolder();
				LinearLayout linear = new LinearLayout(NewCarCostActivity.this);
				linear.setOrientation(LinearLayout.HORIZONTAL);
				linear.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				linear.setGravity(Gravity.CENTER_VERTICAL);
				linear.setPadding(20, 20, 5, 20);

				TextView tv = new TextView(NewCarCostActivity.this);
				tv.setTextSize(17);
				tv.setText("");
				tv.setTextColor(getResources().getColor(R.color.text_item_title_black));
				holder.tv = tv;
				linear.addView(tv);

				convertView = linear;
				convertView.setTag(holder);
			}
			holder = (ListHolder) convertView.getTag();
			holder.tv.setText(mList.get(position)+"年");

			return convertView;
		}
	}

	@Override
	public void onActionSheetClick(int whichButton) {
		// Sheet buttons are zero-based, so button 0 stores 1 and button 2 stores 3.
		mYearsText.setText(String.valueOf(whichButton+1));
	}
}
