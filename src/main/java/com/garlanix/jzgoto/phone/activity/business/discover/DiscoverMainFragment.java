/*
 * Shows the discovery home screen: tiles leading to four other screens, plus counts of car sources
 * and news items. When the view is built, startQueryNum shows a loading dialog and asks
 * DiscoverService for the counts; onRequestSuccess closes the dialog and fills both labels. The
 * car count can also come from the shared value "filter_carMunber", or from the count the car
 * source screen returns through onActivityResult. A stored -1 there makes onResume query again.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.discover.RequestDiscoverParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestDiscoverResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

/**
 * 发现主界面
 */
@SuppressLint("InflateParams")
public class DiscoverMainFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Stays null until the count reply arrives, which keeps the news tile inert until then.
	 */
	private RequestDiscoverResult result =null;
	/**
	 * 车源界面的请求码
	 */
	public static final int GET_CARSOURCE_COUNT=1006;
	/**
	 * 车源显示数目
	 */
	public static final String GET_CARSOURCE_COUNT_NUM="get_carsource_count";
	private ImageView mImgBack;
	private TextView mTvTitleText, mCarsNo,mNewsNo;
	private LinearLayout mCostLayout,mCarsLayout,mNewsLayout,mCarOwnerLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fra_discover_main_layout, null);
		initWidget(view);
		startQueryNum();
		return view;
	}
	
	/**
	 * 查询各项数目
	 */
	private void startQueryNum(){
		 toShowLoadingDialog();
		 RequestDiscoverParams params=new RequestDiscoverParams();
		 DiscoverService service=new DiscoverService(getActivity(), this);
		 service.toRequestDiscoverMain(params, RequestDiscoverResult.class, R.id.getAllInfoSuc);
	 }

	/**
	 * An empty title falls back to a fixed default text.
	 */
	private void setTitleText(String title) {
		title = TextUtils.isEmpty(title) ? "估值" : title;
		mTvTitleText.setText(title);
	}

	@Override
	public void initWidget(View contentView) {
		mImgBack = (ImageView) contentView.findViewById(R.id.img_title_left_back);
		mTvTitleText = (TextView) contentView.findViewById(R.id.tv_title_center_text);
		mImgBack.setVisibility(View.GONE);
		setTitleText("发现");
		
		mCarsNo=(TextView) contentView.findViewById(R.id.tv_discover_main_car_cheyuanNo);
		mNewsNo=(TextView) contentView.findViewById(R.id.tv_valuation_main_car_newsNo);
		
		mCostLayout=(LinearLayout) contentView.findViewById(R.id.tv_discover_main_car_new_chengbLayout);
		mCostLayout.setOnClickListener(this);
		
		mCarsLayout=(LinearLayout) contentView.findViewById(R.id.tv_discover_main_carLayout);
		mCarsLayout.setOnClickListener(this);
	
		mNewsLayout=(LinearLayout) contentView.findViewById(R.id.tv_valuation_main_car_newsLayout);
		mNewsLayout.setOnClickListener(this);
		
		mCarOwnerLayout=(LinearLayout) contentView.findViewById(R.id.tv_discover_main_car_owner_loanLayout);
		mCarOwnerLayout.setOnClickListener(this);
		super.initWidget(contentView);
	}

	@Override
	public void onClick(View v) {
		Intent in=new Intent();
		switch (v.getId()) {
		case R.id.tv_discover_main_car_owner_loanLayout:
			startActivity(new Intent(getActivity(), CarOwnerLoanActivity.class));
			break;
		case R.id.tv_discover_main_car_new_chengbLayout:
			in.setClass(getActivity(), NewCarCostActivity.class);
			startActivity(in);
			break;
		case R.id.tv_valuation_main_car_newsLayout:
			// The news screen opens only when the click throttle allows it, the counts have loaded
			// and the information count is above zero.
			if(ClickControlTool.isCanToClick()&&result!=null&&(Integer.valueOf(result.getInformationCount()))>0){
				in.setClass(getActivity(), NewsActivity.class);
				startActivity(in);
			}
			break;
		case R.id.tv_discover_main_carLayout:
			in.setClass(getActivity(), CarSourceActivity.class);
			// Started for result so onActivityResult can show the count chosen on the car source
			// screen.
			startActivityForResult(in, GET_CARSOURCE_COUNT);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
	    // A stored -1 re-runs the count query on every resume. An empty value or any other number
	    // leaves the labels as they are.
	    String str=  PhoneJzgApplication.getStringValueByKeyFromShare("filter_carMunber");
	    if(!TextUtils.isEmpty(str)){
	    	if(Integer.valueOf(str)==-1){
	    		startQueryNum();
	    	}
	    }
		super.onResume();
	}
    /**
     * 请求成功的回调
     */
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.getAllInfoSuc://获取全部信息成功
			// Kept in the field so the news tile can check its count later.
			result=(RequestDiscoverResult)msg.obj;
			if(result.isSuccess()){
				// The stored count wins over the server's unless it is empty or -1. For example,
				// "25" shows "25辆", while "-1" shows getCarSourceCount().
				String str=  PhoneJzgApplication.getStringValueByKeyFromShare("filter_carMunber");
				if(!TextUtils.isEmpty(str)){
					if(Integer.valueOf(str)!=-1){
						mCarsNo.setText(str+"辆");
					}else{
						mCarsNo.setText(result.getCarSourceCount()+"辆");
					}
					
				}else{
					mCarsNo.setText(result.getCarSourceCount()+"辆");
				}
				
				mNewsNo.setText(result.getInformationCount()+"条");
			}else{
				showToastShort(result.getMsg());
			}
			break;
		default:
			break;
		}
		super.onRequestSuccess(msg);
	}

	/**
	 * 请求失败返回
	 */
	public void onRequestFault(Message msg) {
		switch (msg.what) {
		case R.id.getAllInfoSuc:
			// An empty fault text is replaced with a default message before the toast.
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case GET_CARSOURCE_COUNT://车源界面筛选完后获取车源数量刷新数据
			if (data != null) {
				// A missing extra reads as 0, showing "0辆".
				int carsourceNum =data.getIntExtra(GET_CARSOURCE_COUNT_NUM, 0);
				mCarsNo.setText(carsourceNum+"辆");
			} else {
				// Without data the method returns before super.onActivityResult is reached.
				return;
			}	
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
