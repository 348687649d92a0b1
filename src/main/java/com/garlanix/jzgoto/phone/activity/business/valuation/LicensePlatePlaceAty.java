/*
 * Lets the user pick a province and city and returns them to the calling screen. init asks
 * DiscoverService for the province list tagged R.id.provinceList. onRequestSuccess then stores it
 * and adds the region view to the container. Picking a province makes the view call
 * toRequestCityList, which requests cities tagged R.id.cityList, and that result fills the city
 * list. The name callback stores the choice and at once sets the result and finishes, using the
 * caller's requestCode as the result code.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.CarSourceRegionLinear;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;

public class LicensePlatePlaceAty extends BaseActivity {
	@BindView(R.id.sale_Container) RelativeLayout sale_Container;
	private int requestCode;
	private String mProvince;// 选中的省份
	private String mCity;// 选中的城市
	private String mProvinceId;// 当前选中的省份id
	private String mCityId;// 当前选中的城市id
	/**
	 * Handed to the region view; it handles no messages of its own.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

		}
	};
	private CarSourceRegionLinear mPronviceAndCityView;
	private RequestAreaProvinceResult mProvinceResult = null;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.aty_license_plate_place);
		ButterKnife.bind(this);
		init();
	}
	public void plate_back(View v){
		back_data();
		finish();
	}
	public void back_data(){
		Intent inten = new Intent();
		inten.putExtra("mProvince", mProvince);
		inten.putExtra("mCity", mCity);
		inten.putExtra("mProvinceId", mProvinceId);
		inten.putExtra("mCityId", mCityId);
		// The result code is the requestCode the caller passed, or -1 when none was given.
		setResult(requestCode, inten);
		
	}
	
	public void select_back_data(){
		back_data();
		finish();
	}
	public void init() {
		// Defaults to -1 when the launching intent has no "requestCode".
		requestCode = getIntent().getIntExtra("requestCode", -1);
		RequestAreaProvinceParams params = new RequestAreaProvinceParams();
		DiscoverService service = new DiscoverService(this, this);
		service.toRequestAreaProvinceList(params,RequestAreaProvinceResult.class,R.id.provinceList);
	}
	/**
	 * Builds the region view once and reuses it, but refills the province list from
	 * mProvinceResult on every call.
	 */
	private View initRegionList() {
		if (mPronviceAndCityView == null) {
			mPronviceAndCityView = new CarSourceRegionLinear(this, mHandler);
			mPronviceAndCityView.setItemClickCallBack(new CarSourceRegionLinear.ItemClickCallBack() {

				@Override
				public void toSetHasClickItemProvinceAndCity(String province,
						String city) {
					System.out.println(province+city);
					mProvince = province;
					mCity = city;
					select_back_data();
				}

				@Override
				public void toSetHasClickItemProvinceAndCityId(
						String provinceId, String cityId) {
					// The ids reach the result only if the view calls this before the name
					// callback, because that callback returns and finishes at once.
					mProvinceId = provinceId;
					mCityId = cityId;
				}

				@Override
				public void toSetHasClickItemCityId(String cityId) {

				}

				@Override
				public void toRequestCityList(int provinceId) {
					RequestAreaCityParams params = new RequestAreaCityParams();
					// The int province id is sent to the service as a string.
					params.provinceId = String.valueOf(provinceId);
					DiscoverService service = new DiscoverService(LicensePlatePlaceAty.this, LicensePlatePlaceAty.this);
					service.toRequestAreaCityList(params,RequestAreaCityResult.class,R.id.cityList);
				}
				
				@Override
				public void toClearHasRequestCompany() {

				}
				
				@Override
				public boolean isNeedAllShow() {
					return false;
				}
			});
		}
		
		mPronviceAndCityView.initProvinceListView(mProvinceResult);

		return mPronviceAndCityView;
	}
	@Override
	public void onRequestSuccess(Message msg) {
		switch (msg.what){
			case R.id.provinceList:
				mProvinceResult = (RequestAreaProvinceResult) msg.obj;
				if(sale_Container != null){
					// Adds the view each time a province-list result arrives.
					sale_Container.addView(initRegionList());
				}
				break;
			case R.id.cityList:
				RequestAreaCityResult cityResult = (RequestAreaCityResult) msg.obj;
				// The region view already exists here, since the city request is issued only from
				// its own callback.
				mPronviceAndCityView.initCityListViewData(cityResult);
				break;
		}
		super.onRequestSuccess(msg);
	}
	@Override
	public void onRequestFault(Message msg) {
		// A null or empty fault message is replaced with a default text so the toast is never
		// blank.
		if (TextUtils.isEmpty((String) msg.obj)) {
			msg.obj = "服务器访问失败!";
		}
		showToastShort((String) msg.obj);
		super.onRequestFault(msg);
	}
}
