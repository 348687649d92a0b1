/*
 * Collects the details of a car to be replaced: its style, colour, registration month, plate
 * location and mileage. The user must pick a style first, either by returning from
 * CarReleaseIndexActivity or by tapping one of their saved cars. The registration month picker
 * needs a year and month range for that style, which HttpService fetches and posts back through
 * mHandler. The "my cars" strip is loaded by ReplaceCarDetailsService, and its answers arrive in
 * onRequestSuccess or onRequestFault. The host reads the form through the ToGetCarDetails object
 * returned by initCallback, and any valuation data given through the two setters before the view
 * is built fills the form in initListener.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.business.valuation.SheetTimeAty;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.components.self.valuation.HttpService;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.components.self.valuation.view.ActionSheetTime;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryMyCarsParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryMyCarsResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarResultModels;
import com.garlanix.jzgoto.phone.services.business.replace.replacecardetails.ReplaceCarDetailsService;
import com.garlanix.jzgoto.phone.widget.replacecar.CircularImageView;
import com.garlanix.jzgoto.phone.tools.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 替换车 车辆详情 模块
 */
public class ReplaceCarDetailsFragment extends BaseFragment implements ActionSheetTime.OnActionSheetSelectedTime{

	/** 车系 */
	private Style mCarStyle = null;

	/** 上牌时间 */
	private String mRequestTime;

	/** 车牌所在地 */
	private MyAreaMsg mMyAreaMsg = null;

	/** 路程里程 */
	private EditText mEditCarRunKm;
	
	/** 车辆颜色 面板 */
	private ArrayList<Integer> colors = null;
	/**
	 * Parallel to colors: the name at index i belongs to the drawable at index i. Both lists stay
	 * null until initColorSelect runs, and every reader calls that method first.
	 */
	private ArrayList<String> colorNames = null;
	
	/** 颜色请求 名称*/
	private String mRequestCarColorName;

	/**
	 * Root view inflated in onCreateView; every widget field below is looked up from it.
	 */
	private View mContentView;

	/** 车型样式 */
	private RelativeLayout mLinearCarStyle;

	/** 车型 */
	private TextView mTvCarStyle;

	/** 车辆颜色 */
	private RelativeLayout mLinearCarColor;

	/** 车辆颜色 */
	private TextView mTvCarColor;

	/** 车辆カラーimg */
	private ImageView mImgCarColorImg;

	/** 上牌时间 */
	private RelativeLayout mLinearFirstTime;

	/** 上牌时间 */
	private TextView mTvCarFirstTime;

	/** 车牌所在地 */
	private RelativeLayout mLinearCarNumAddress;
	
	/** 车牌所在地 */
	private TextView mTvCarNumAddress;

	/**
	 * Mileage row. It gets the shared click listener, but the switch has no case for its id, so a
	 * tap falls through to default and does nothing.
	 */
	private LinearLayout mLinearCarRunKm;

	/** 车辆使用 里程 */
	private TextView mTvCarRunKmValue;

	/** 我的爱车 */
	private ImageButton mImgBtnReplaceCars;
	
	/**
	 * Strip of saved-car thumbnails. It is hidden at start and shown by toShowMyLoveCar only while
	 * mImgBtnReplaceCars is selected.
	 */
	private HorizontalScrollView mBottomLoveCarScrolView;
	
	/**
	 * Request code given to ReplaceCarDetailsService; replies come back as msg.what in
	 * onRequestSuccess and onRequestFault.
	 */
	private final int REQUEST_MY_CARS_LIST = 20487; 
	
	/** 查询我的爱车 */
	private QueryMyCarsResultModels mQueryMyCarsResultModels;
	
	/** 查询车款  要用的 */
	private final int TO_REQUEST_CAR_TYPE = 20481;

	/** 保存内容 */
	private RequestDataParams mRequestDataParams;

	/**
	 * Screen width in pixels, set in onCreateView after initWidget. toShowMyLoveCar uses a fifth
	 * of it as each thumbnail side, so 1080 gives 216 px squares.
	 */
	private int mWindowWidth = 0;
	
	/** 保存对应的实体  从上一个界面 填写基本数据 带入 */
	private ValuationCarResultModels mParmasValuationCarResultModels;
	
	
	/**
	 * Supplies the brand and model ids, registration time, mileage, colour and location for
	 * prefill. initListener reads it whenever mParmasValuationCarResultModels is non-null, so it
	 * must be set in that case too.
	 */
	private CallBackModels mCallBackModelsFromValuation; 

	/**
	 * initListener reads this while the view is built, so the setter must be called before
	 * onCreateView for the prefill to happen.
	 */
	public void setValuationCarResultModels(ValuationCarResultModels parmasValuationCarResultModels){
		this.mParmasValuationCarResultModels = parmasValuationCarResultModels;
	}
	
	
	/**
	 * Same timing as the setter above: it must be called before onCreateView and paired with it.
	 */
	public void setCallBackModelsFromValuation(
			CallBackModels callBackModelsFromValuation) {
		this.mCallBackModelsFromValuation = callBackModelsFromValuation;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// initWidget runs before the display is measured. mWindowWidth is read only later, when
		// the saved-car strip is built.
		mContentView = inflater.inflate(
				R.layout.fra_replace_car_details_layout, null);
		initWidget(mContentView);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  
		mWindowWidth = dm.widthPixels;
		return mContentView;
	}

	@Override
	public void initWidget(View contentView) {
		super.initWidget(contentView);

		// 车型样式
		mLinearCarStyle = (RelativeLayout) contentView
				.findViewById(R.id.linear_replace_car_details_carstyle);

		// 车型
		mTvCarStyle = (TextView) contentView
				.findViewById(R.id.tv_replace_car_details_carstyle);

		// 车辆颜色 面板
		mLinearCarColor = (RelativeLayout) contentView
				.findViewById(R.id.linear_replace_car_details_carcolor);

		// 车辆颜色 面板
		mTvCarColor = (TextView) contentView
				.findViewById(R.id.tv_replace_car_details_carcolor);

		// 车辆颜色 面板 颜色样式
		mImgCarColorImg = (ImageView) contentView
				.findViewById(R.id.img_replace_car_details_carcolor_img);

		// 上牌时间
		mLinearFirstTime = (RelativeLayout) contentView
				.findViewById(R.id.linear_replace_car_details_first_time);

		// 上牌时间
		mTvCarFirstTime = (TextView) contentView
				.findViewById(R.id.tv_replace_car_details_firsttime);

		// 车牌地址和 车牌号码
		mLinearCarNumAddress = (RelativeLayout) contentView
				.findViewById(R.id.linear_replace_car_details_number_address);

		// 车牌地址
		mTvCarNumAddress = (TextView) contentView
				.findViewById(R.id.tv_replace_car_details_caraddress);

		// 里程
		mLinearCarRunKm = (LinearLayout) contentView
				.findViewById(R.id.linear_replace_car_details_run_km);

		
		// 里程 显示
		mEditCarRunKm = (EditText) contentView
				.findViewById(R.id.edit_replace_car_details_runkm);
		
		// 我的爱车
		mImgBtnReplaceCars = (ImageButton) contentView
				.findViewById(R.id.imgbtn_replace_main_bottom_my_car);
		// The button stays hidden until toShowMyLoveCar receives a non-empty list of saved cars.
		mImgBtnReplaceCars.setVisibility(View.GONE);
		mBottomLoveCarScrolView = (HorizontalScrollView) contentView
				.findViewById(R.id.hori_scroll_replace_car_details_bottom);
		mBottomLoveCarScrolView.setVisibility(View.GONE);
		// initListener also applies the valuation prefill, so it must run after every findViewById
		// above.
		initListener();

	}

	private void initListener() {

		View.OnClickListener click = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The colour, time and location rows all need a style first. The time picker in
				// particular needs mCarStyle's id to fetch its year range.
				switch (v.getId()) {

				case R.id.linear_replace_car_details_carstyle: // 车型
					Intent intentSelectCarType = new Intent(getActivity(), CarReleaseIndexActivity.class);
					startActivityForResult(intentSelectCarType, TO_REQUEST_CAR_TYPE);
					break;
				case R.id.linear_replace_car_details_carcolor: // 车辆颜色
					if(!checkHasCarStyle()){
						showToastShort("请选择车型 ，不允许先选择 颜色、上牌时间、车牌所在地!");
						return;
					}
					startRadioActivity();
					break;
				case R.id.linear_replace_car_details_first_time:
					if(!checkHasCarStyle()){
						showToastShort("请选择车型 ，不允许先选择 颜色、上牌时间、车牌所在地!");
						return;
					}
					showDatePicker();
					break;
				case R.id.linear_replace_car_details_number_address:
					if(!checkHasCarStyle()){
						showToastShort("请选择车型 ，不允许先选择 颜色、上牌时间、车牌所在地!");
						return;
					}
					startSelectAddress();
					break;
				// The selected state says whether the strip should be open. Selecting it loads the
				// list or reuses the cached one. Deselecting only plays the slide-out animation in
				// toDismissBottomLoveCarView.
				case R.id.imgbtn_replace_main_bottom_my_car: // 我爱的爱车
					if(mImgBtnReplaceCars.isSelected()){
						mImgBtnReplaceCars.setSelected(false);
						toDismissBottomLoveCarView();
					}else{
						mImgBtnReplaceCars.setSelected(true);
						toRequestMyCars();
					}
					break;
				default:
					break;

				}
			}
		};

		mLinearCarStyle.setOnClickListener(click);
		mLinearCarColor.setOnClickListener(click);
		mLinearFirstTime.setOnClickListener(click);
		mLinearCarNumAddress.setOnClickListener(click);
		mLinearCarRunKm.setOnClickListener(click);
		mImgBtnReplaceCars.setOnClickListener(click);
		
		// The button starts unselected so that the first tap opens the strip.
		mImgBtnReplaceCars.setSelected(false);
		mBottomLoveCarScrolView.setVisibility(View.GONE);
		
		// Caps mileage at 100. Input of "120" is replaced with Double.toString(100), which is
		// "100.0"; that edit fires this watcher again, and 100.0 passes the check, so the loop
		// stops. Text that cannot be parsed, such as ".", raises an exception and is also replaced
		// with "100.0". The cursor is moved to the end each time.
		mEditCarRunKm.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The method reads the field itself rather than s, so it always checks the full
				// current text.
				String mile = mEditCarRunKm.getText().toString();
				if(TextUtils.isEmpty(mile))
					return;
				try {
					// 里程上限 100
					if (!(Double.valueOf(mile) <= 100)) {
						mile = Double.toString(100);
						mile.length();
						mEditCarRunKm.setText(mile);
						Selection.setSelection(mEditCarRunKm.getText(), mile.length());
					}
				} catch (Exception e) {
					mile = Double.toString(100);
					mEditCarRunKm.setText(mile);
					Selection.setSelection(mEditCarRunKm.getText(), mile.length());
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		// 给基本信息赋值
		if(mParmasValuationCarResultModels != null){
			// The style mixes ids from mCallBackModelsFromValuation with names from the valuation
			// result. Integer.valueOf throws NumberFormatException if getStyleid is not numeric.
			mCarStyle = new Style();
			mCarStyle.setBrandId(mCallBackModelsFromValuation.getmCarStyle().getBrandId());
			mCarStyle.setBrandName(mParmasValuationCarResultModels.getValuation().getMakeName());
			
			mCarStyle.setModeId(mCallBackModelsFromValuation.getmCarStyle().getModeId());
			mCarStyle.setModeName(mParmasValuationCarResultModels.getValuation().getModelName());
			
			mCarStyle.setId(Integer.valueOf(mParmasValuationCarResultModels.getValuation().getStyleid()));
			mCarStyle.setName(mParmasValuationCarResultModels.getValuation().getStyleName());
			mTvCarStyle.setText(mCarStyle.getBrandName() + mCarStyle.getModeName() + mCarStyle.getName());
			
			// 初始化颜色 选择
			initColorSelect();
			//上牌时间
			mRequestTime = mCallBackModelsFromValuation.getmCarFirstTime();
			// Only text without '-' and longer than 14 characters is parsed as "yyyy/MM/dd
			// HH:mm:ss", so "2015/03/01 00:00:00" becomes "2015年3月". Shorter or dashed text is
			// kept as given. A parse failure, like null, ends up as "".
			if (!TextUtils.isEmpty(mRequestTime)
					&& !mRequestTime.contains("-") && mRequestTime.length() > 14) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				try {
					Date date = sdf.parse(mRequestTime);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					mRequestTime = calendar.get(Calendar.YEAR) + "年"
							+ (calendar.get(Calendar.MONTH) + 1) + "月";
				} catch (ParseException e) {
					e.printStackTrace();
					mRequestTime = "";
				}
			}
			if (TextUtils.isEmpty(mRequestTime)) {
				mRequestTime = "";
			}
			mTvCarFirstTime.setText(mRequestTime);
			
			// 路程里程
			mEditCarRunKm.setText(mCallBackModelsFromValuation.getmCarUseKm());
			//颜色
			String carColor = mCallBackModelsFromValuation.getmCarColor();
			if(!TextUtils.isEmpty(carColor)){
				// A name missing from colorNames falls back to index 0, the first drawable and
				// name, so the stored name always comes from the list.
				int index = colorNames.indexOf(carColor);
				if(index == -1){
					index = 0;
				}
				mImgCarColorImg.setBackgroundResource(colors.get(index));
				mRequestCarColorName = colorNames.get(index);
			}
			
			//车牌所在地
			mMyAreaMsg = new MyAreaMsg();
			mMyAreaMsg.mCityId = mCallBackModelsFromValuation.mCityId;
			mMyAreaMsg.mCityName = mCallBackModelsFromValuation.mCityName;
			mMyAreaMsg.mProvinceId = mCallBackModelsFromValuation.mProvinceId;
			mMyAreaMsg.mProvinceName = mCallBackModelsFromValuation.mProvinceName;
			// The label is shown only when both province id and name are non-empty. The city name
			// is appended after "-" as given.
			if(!TextUtils.isEmpty(mMyAreaMsg.mProvinceId) && !TextUtils.isEmpty(mMyAreaMsg.mProvinceName)){
				mTvCarNumAddress.setText(mMyAreaMsg.mProvinceName+"-"+mMyAreaMsg.mCityName);
			}else{
				mTvCarNumAddress.setText("");
			}
		}
		
		// Clearing the cache makes the first opening of the strip query the server.
		mQueryMyCarsResultModels = null;

	}
	
	/**
	 * Handles three kinds of message: 0, posted by onResume, and the carMakeYearSuc and
	 * carMakeYearFail ids that startMakeYearThread hands to HttpService.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// 请求  恢复之前的选择
				if (JzgAppInformation.getInstance(getActivity()).mLoginStatus) { // 已登陆
					// If the button is not selected, toShowMyLoveCar only shows or hides the
					// button for the list and keeps the strip hidden.
					toRequestMyCars();
				}
				break;
			case R.id.carMakeYearSuc:
				dismissLoadingDialog();
				System.out
						.println("返回数据" + msg.obj);
				try {
					JSONObject jObject = new JSONObject(
							(String) msg.obj);
					// A missing "success" key throws JSONException and shows the failure toast
					// below.
					boolean isTrue = jObject.getBoolean("success");
					if (isTrue) {
						// Records which style the range belongs to, so showDatePicker can reuse it
						// while the style stays the same.
						mHasCarStyle = mCarStyle.getId();
						String MinYEAR = jObject
								.getString("MinYEAR");
						String MaxYEAR = jObject
								.getString("MaxYEAR");
						mRequestDataParams = new RequestDataParams();
						// The MaxYEAR and MinYEAR strings are each split into a year and a month
						// by StringUtil. The values are also copied into PhoneJzgApplication's
						// static fields.
						int maxYear = StringUtil
								.getYear4String(MaxYEAR);
						int MaxMonth = StringUtil
								.getMonth4String(MaxYEAR);
						int minYear = StringUtil
								.getYear4String(MinYEAR);
						int MinMonth = StringUtil
								.getMonth4String(MinYEAR);
						mRequestDataParams.maxYear = maxYear;
						mRequestDataParams.maxMonth = MaxMonth;
						mRequestDataParams.minYear = minYear;
						mRequestDataParams.minMonth = MinMonth;
						PhoneJzgApplication.maxYear = maxYear;
						PhoneJzgApplication.MaxMonth = MaxMonth;
						PhoneJzgApplication.minYear = minYear;
						PhoneJzgApplication.MinMonth = MinMonth;
						// A screen left before the answer keeps the range but opens no picker.
						if (isAdded()) {
							toShowDatePickerNew(
									mRequestDataParams.maxYear,
									mRequestDataParams.minYear,
									mRequestDataParams.maxMonth,
									mRequestDataParams.minMonth);
						}
					} else {
						// A false answer drops the cached range, so the next tap on the time row
						// fetches it again.
						mHasCarStyle = -1;
						mRequestDataParams = null;
					}
				} catch (JSONException e) {
					Toast.makeText(
							mAppContext,
							"获取车型时间失败！",
							1000).show();
					e.printStackTrace();
				}
				break;
			case R.id.carMakeYearFail:
				dismissLoadingDialog();
				Toast.makeText(
						mAppContext,
						"上牌时间查询出错，请重新选择车型！",
						1000).show();
				break;
			default:
				break;
			}
		};
		
	};
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs the my-cars refresh through the handler on every resume, including the return from
		// LoginActivity after toRequestMyCars opened it.
		mHandler.sendEmptyMessageDelayed(0, 10l);
	}

	/**
	 * Not logged in: it opens the login screen and unselects the button. Logged in with a cached
	 * list: it redraws from the cache. Otherwise it sends a request with the appraiser's id.
	 */
	private void toRequestMyCars(){
		if(!JzgAppInformation.getInstance(getActivity()).mLoginStatus){ // 未登录
			mQueryMyCarsResultModels = null;
			showToastShort("请先登录!");
			startActivity(new Intent(getActivity(), LoginActivity.class));
			mImgBtnReplaceCars.setSelected(false);
		}else{
			if(mQueryMyCarsResultModels != null){
				toShowMyLoveCar();
			}else{
				QueryMyCarsParamsModels params = new QueryMyCarsParamsModels();
				LoginResultModels loginModels = JzgAppInformation
						.getInstance(getActivity()).getLoginResultModels();
				// Without appraiser info it resets the app information and sends no request. No
				// loading dialog is shown and the button stays selected.
				if (loginModels.getAppraiserInfo() == null) { // 登录信息为空
					JzgAppInformation.resetAppInformation();
				}else{
					params.mUserId = Integer.toString(loginModels.getAppraiserInfo().getId());
					toShowLoadingDialog();
					// The fragment is passed as the callback, so the reply comes back in
					// onRequestSuccess or onRequestFault with what set to REQUEST_MY_CARS_LIST.
					ReplaceCarDetailsService service = new ReplaceCarDetailsService(getActivity(), this);
					service.toRequestMyCarsJzg(params, QueryMyCarsResultModels.class, REQUEST_MY_CARS_LIST);
				}
			}
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_SELECT_ADDRESS:
			// Both ids must be present. If the province name is empty or null, the location is
			// still replaced but the label is cleared.
			if (data != null && data.getStringExtra("mCityId") != null && data.getStringExtra("mProvinceId") != null) {
				mMyAreaMsg = new MyAreaMsg();
				String mProvince = data.getStringExtra("mProvince");
				String mCity = data.getStringExtra("mCity");
				String requestProvinceId = data.getStringExtra("mProvinceId");
				String requestCityId = data.getStringExtra("mCityId");
				mMyAreaMsg.mCityId = requestCityId;
				mMyAreaMsg.mCityName = mCity;
				mMyAreaMsg.mProvinceId = requestProvinceId;
				mMyAreaMsg.mProvinceName = mProvince;
				
				if (!"".equals(mProvince) && mProvince != null) {
					mTvCarNumAddress.setText(mProvince + "-" + mCity);
				} else {
					mTvCarNumAddress.setText("");
				}
			}
			break;
		// 2 is the request code toShowDatePickerNew uses. The result code is not checked, and
		// missing extras read as -1, giving "-1年-1月".
		case 2:// 时间
			if (data != null) {
				int selectYear = data.getIntExtra("year", -1);// 获取年份
				int selectMonth = data.getIntExtra("month", -1);// 获取月份
				mRequestTime = selectYear+"年"+selectMonth+"月";
				mTvCarFirstTime.setText(mRequestTime);
			}
			break;
		case TO_REQUEST_CAR_TYPE: // 车辆 车系
			// oldCar stays -1 when no style was set before, so a first pick always counts as a
			// change.
			if(data != null && data.getSerializableExtra("mQueryCarStyle") != null){
				int oldCar = -1;
				if(mCarStyle != null){
					oldCar = mCarStyle.getId();
				}
				mCarStyle = (Style) data.getSerializableExtra("mQueryCarStyle");
				String fullName = mCarStyle.getFullName();
				// The label is built from brand, model and style name, but only when getFullName
				// is non-empty.
				if(!TextUtils.isEmpty(fullName)){
					mTvCarStyle.setText(mCarStyle.getBrandName() + mCarStyle.getModeName() + mCarStyle.getName());
				}else{
					mTvCarStyle.setText("");
				}
				
				// Colour, registration month, location and mileage all depend on the style, so
				// they are cleared when the style id changes. Picking the same id again keeps
				// them.
				if(oldCar != mCarStyle.getId()){
					mRequestTime = null; // 上牌时间
					mTvCarFirstTime.setText("");
					
					mEditCarRunKm.setText(""); // 路程
					
					mImgCarColorImg.setBackgroundResource(0); // 颜色样式
					mRequestCarColorName = null; // 颜色名称
					
					mMyAreaMsg = null; // 所在地
					mTvCarNumAddress.setText("");
				}
				int styleId = mCarStyle.getId();
			}
			break;
		}
	}

	/** 已经存在 车系 */
	private boolean checkHasCarStyle(){
		return mCarStyle != null;
	}
	
	
	/** 获取表单信息  实现回调 */
	public ReplaceCarDetailActivity.ToGetCarDetails initCallback(){
		mCarStyle = null;
		mRequestTime = null;
		mMyAreaMsg = null;
		mRequestCarColorName = null;
		ReplaceCarDetailActivity.ToGetCarDetails detal = new ReplaceCarDetailActivity.ToGetCarDetails() {

			@Override
			public CallBackModels getCheckModels() {
				CallBackModels models = null;
				boolean isCheck = checkParams();
				if(!isCheck){
					
				}else{
					models = new CallBackModels();
					models.setmCarStyle(mCarStyle);
					if (!TextUtils.isEmpty(mRequestTime)
							|| mRequestTime.length() > 7) {
						// Rebuilds the time without zero padding, so "2015年03月" becomes "2015年3月".
						// Text that does not parse as "yyyy年MM月" is replaced with "".
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
						try {
							Date date = sdf.parse(mRequestTime);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(date);
							mRequestTime = calendar.get(Calendar.YEAR) + "年"
									+ (calendar.get(Calendar.MONTH) + 1) + "月";
						} catch (ParseException e) {
							e.printStackTrace();
							mRequestTime = "";
						}
					}
					models.setmCarFirstTime(mRequestTime);
					String km = mEditCarRunKm.getText().toString().trim();
					models.setmCarColor(mRequestCarColorName);
					models.setmProvinceId(mMyAreaMsg.mProvinceId);
					models.setmProvinceName(mMyAreaMsg.mProvinceName);
					models.setmCityId(mMyAreaMsg.mCityId);
					models.setmCityName(mMyAreaMsg.mCityName);
					// mSelectLoveCar is set only by a tap on a strip thumbnail, so the picture
					// list and car id are attached whenever such a tap has happened, even if
					// fields were edited afterwards.
					if(mSelectLoveCar != null){
						models.setmCarPics(mSelectLoveCar.getPicture());
						models.setmLoveCarId(mSelectLoveCar.getCarSourceID());
						models.setmIsLoveCar(true);
					}else{
						models.setmIsLoveCar(false);
					}
					models.setmCarUseKm(km);
			}
			return models;
		}};
		return detal;
	}
	
	/** 检查内容 是否填写完全*/
	private boolean checkParams(){
		boolean isCheck = false;
		if(mCarStyle == null){
			showToastShort("请选择车系!");
		}else if(TextUtils.isEmpty(mRequestCarColorName)){
			showToastShort("请选择颜色!");
		}else if(TextUtils.isEmpty(mRequestTime)){
			showToastShort("请选择时间!");
		}else if(mMyAreaMsg == null){
			showToastShort("请选择车牌所在地!");
		}else{
			String km = mEditCarRunKm.getText().toString().trim();
			if(TextUtils.isEmpty(km)){
				showToastShort("请输入里程!");
			}else{
				isCheck = true;
			}
		}
		return isCheck;
	}
	
	/** 保存对应时间数值  和 对应车型 */
	private int mHasCarStyle = -1;
	
	/** 我的爱车 对应的信息  点击爱车图标 暂时保留 此信息 */
	private QueryMyCarsResultModels.MyLoveCar mSelectLoveCar = null;
	
	/**
	 * Year and month bounds for the registration picker, built from the carMakeYearSuc reply.
	 */
	private class RequestDataParams{
		int maxYear;
		int maxMonth;
		int minYear;
		int minMonth;
	}
	


	/** 对外开口 */
	public static class CallBackModels implements Serializable {
		private static final long serialVersionUID = 1L;
		/** 车系 */
		private Style mCarStyle;

		/** 上牌时间 */
		private String mCarFirstTime;

		/** 区域Id */
		private String mCityId;
		/** 区域Name */
		private String mCityName;

		private String mProvinceId;
		private String mProvinceName;

		/** 世纪 所选择 车型里程公里数 */
		private String mCarUseKm;

		private String mCarColor;

		/** 照片资料 */
		private String[] mCarPics;
		
		/** 爱车Id  */
		private String mLoveCarId;
		
		/** 是否爱车过来的  */
		private boolean mIsLoveCar = false;

		
		public boolean ismIsLoveCar() {
			return mIsLoveCar;
		}

		public void setmIsLoveCar(boolean mIsLoveCar) {
			this.mIsLoveCar = mIsLoveCar;
		}

		public String getmLoveCarId() {
			return mLoveCarId;
		}

		public void setmLoveCarId(String mLoveCarId) {
			this.mLoveCarId = mLoveCarId;
		}

		public String getmProvinceName() {
			return mProvinceName;
		}

		public void setmProvinceName(String mProvinceName) {
			this.mProvinceName = mProvinceName;
		}

		public String getmProvinceId() {
			return mProvinceId;
		}

		public void setmProvinceId(String mProvinceId) {
			this.mProvinceId = mProvinceId;
		}

		public String getmCityName() {
			return mCityName;
		}

		public void setmCityName(String mCityName) {
			this.mCityName = mCityName;
		}

		public String getmCityId() {
			return mCityId;
		}

		public void setmCityId(String mCityId) {
			this.mCityId = mCityId;
		}

		public Style getmCarStyle() {
			return mCarStyle;
		}

		public void setmCarStyle(Style mCarStyle) {
			this.mCarStyle = mCarStyle;
		}

		public String getmCarColor() {
			return mCarColor;
		}

		public void setmCarColor(String mCarColor) {
			this.mCarColor = mCarColor;
		}

		public String getmCarFirstTime() {
			return mCarFirstTime;
		}

		public void setmCarFirstTime(String mCarFirstTime) {
			this.mCarFirstTime = mCarFirstTime;
		}

		public String getmCarUseKm() {
			return mCarUseKm;
		}

		public void setmCarUseKm(String mCarUseKm) {
			this.mCarUseKm = mCarUseKm;
		}

		public String[] getmCarPics() {
			return mCarPics;
		}

		public void setmCarPics(String[] mCarPics) {
			this.mCarPics = mCarPics;
		}

	}
	
	/**
	 * Plate location ids and names. It is filled from the valuation prefill, the
	 * LicensePlatePlaceAty result or a saved car.
	 */
	public class MyAreaMsg implements Serializable {
		private static final long serialVersionUID = 1L;
		public String mCityId;
		public String mCityName;
		public String mProvinceId;
		public String mProvinceName;
	}
	
	
	@Override
	public void onActionSheetClick(int whichButton) {
		mImgCarColorImg.setBackgroundResource(colors.get(whichButton));
		mRequestCarColorName = colorNames.get(whichButton);
	}
	
	/**
	 * Request code for LicensePlatePlaceAty, also passed to it as the "requestCode" extra.
	 */
	private final int TO_SELECT_ADDRESS = 20482;
	
	/**
	 * The lists are rebuilt on each opening, so the sheet always gets 13 matching entries.
	 */
	private void startRadioActivity() {
		initColorSelect();
		ActionSheetTime.showSheetColor(getActivity(),  this, colorNames, colors); // 面板 
	}
	
	private void startSelectAddress() {
		Intent intent = new Intent(getActivity(),
				LicensePlatePlaceAty.class);
		intent.putExtra("requestCode", TO_SELECT_ADDRESS);
		startActivityForResult(intent, TO_SELECT_ADDRESS);
	}
	
	// 初始化 颜色样式
	private void initColorSelect(){
		colors = new ArrayList<Integer>();
		colorNames = new ArrayList<String>();
		colors.add(R.drawable.color_black);
		colors.add(R.drawable.color_silver_gray);
		colors.add(R.drawable.color_white);
		colors.add(R.drawable.color_red);
		colors.add(R.drawable.color_blue);
		colors.add(R.drawable.color_dark_gray);
		colors.add(R.drawable.color_xiangbin);
		colors.add(R.drawable.color_green);
		colors.add(R.drawable.color_yellow);
		colors.add(R.drawable.color_orange);
		colors.add(R.drawable.color_violet);
		colors.add(R.drawable.color_cf);
		colors.add(R.drawable.color_qt);

		colorNames.add("黑色");
		colorNames.add("银灰色");
		colorNames.add("白色");
		colorNames.add("红色");
		colorNames.add("蓝色");
		colorNames.add("深灰色");
		colorNames.add("香槟色");
		colorNames.add("绿色");
		colorNames.add("黄色");
		colorNames.add("橙色");
		colorNames.add("紫色");
		colorNames.add("咖啡色");
		colorNames.add("其他");

	}
	
	/** 选择日期
	 */
	private void showDatePicker() {
		if (mCarStyle == null) {
			showToastShort("请选择车系!");
		} else {
			
			if (mRequestDataParams == null) {
				startMakeYearThread(Integer.toString(mCarStyle.getId()));
			}else{
				if ((mHasCarStyle == mCarStyle.getId())) { // 重复 车型
					toShowDatePickerNew(
							mRequestDataParams.maxYear,
							mRequestDataParams.minYear,
							mRequestDataParams.maxMonth,
							mRequestDataParams.minMonth);
				} else {
					mRequestDataParams = null;
					startMakeYearThread(Integer.toString(mCarStyle.getId()));
				}
			}
		}
	}
	
	/**
	 * The reply is posted to mHandler with carMakeYearSuc or carMakeYearFail as what; the loading
	 * dialog is closed there.
	 */
	private void startMakeYearThread(String styleid) {
		toShowLoadingDialog();
		HttpService.getMakeAndModelAndStyle(mHandler,
				PhoneJzgApplication.getRequestQueue(), R.id.carMakeYearSuc,
				R.id.carMakeYearFail, styleid);
	}
	
	/**
	 * Parameters are ordered max year, min year, max month, min month; each goes out under its own
	 * extra key. The result returns with request code 2.
	 */
	private void toShowDatePickerNew(int maxYear, int minYear, int maxMonth,
			int minMonth) {
		Intent in = null;
		in = new Intent(getActivity(), SheetTimeAty.class);
		in.putExtra("Maxyear", maxYear);
		in.putExtra("Minyear", minYear);
		in.putExtra("MaxMonth", maxMonth);
		in.putExtra("MinMonth", minMonth);
		startActivityForResult(in, 2);
	}
	
	
	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
		case REQUEST_MY_CARS_LIST:
			// On success the list is cached, so later toggles redraw without a request. On failure
			// the button and strip are reset.
			QueryMyCarsResultModels models = (QueryMyCarsResultModels) msg.obj;
			if(models.isSuccess()){
				mQueryMyCarsResultModels = models;
				toShowMyLoveCar();
			}else{
				// An empty server message is replaced with a default text before the toast.
				if(TextUtils.isEmpty(models.getMsg())){
					models.setMsg("请求失败!");
				}
				showToastShort(models.getMsg());
				mImgBtnReplaceCars.setSelected(false);
				mBottomLoveCarScrolView.setVisibility(View.GONE);
			}
			break;
		}
	}
	
	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case REQUEST_MY_CARS_LIST:
			// A failed request closes the strip and unselects the button, so the next tap retries.
			showToastShort("访问服务器失败!");
			mImgBtnReplaceCars.setSelected(false);
			mBottomLoveCarScrolView.setVisibility(View.GONE);
			break;
		}
	}
	
	private void toShowMyLoveCar(){
		// Needs mQueryMyCarsResultModels to be non-null. An empty list hides both the button and
		// the strip.
		if(mQueryMyCarsResultModels.getLoveCar().size() == 0){
			mImgBtnReplaceCars.setVisibility(View.GONE);
			mBottomLoveCarScrolView.setVisibility(View.GONE);
			mImgBtnReplaceCars.setSelected(false);
		}else{
			mImgBtnReplaceCars.setVisibility(View.VISIBLE);
			if(mImgBtnReplaceCars.isSelected()){
				mBottomLoveCarScrolView.setVisibility(View.VISIBLE);
				// The strip is rebuilt from scratch each time. A HorizontalScrollView takes one
				// child, which is linearAll.
				mBottomLoveCarScrolView.removeAllViews();
				final LinearLayout linearAll = new LinearLayout(getActivity());
				linearAll.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutPar.gravity = Gravity.CENTER_HORIZONTAL;
				linearAll.setLayoutParams(layoutPar);
				linearAll.setGravity(Gravity.CENTER_HORIZONTAL);
				
				int width = mWindowWidth / 5;
				for (int i = 0; i < mQueryMyCarsResultModels.getLoveCar().size(); i++) {
					if(mQueryMyCarsResultModels.getLoveCar().size() > i){
						final QueryMyCarsResultModels.MyLoveCar loveCar = mQueryMyCarsResultModels.getLoveCar().get(i);
						// A null entry ends the loop, so cars after it are not shown.
						if(loveCar == null)
							break;
						CircularImageView car = new CircularImageView(getActivity());
						LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, width);
						car.setLayoutParams(p);
						car.setBackgroundResource(android.R.color.transparent);
						// A car with no pictures gets the placeholder drawable; otherwise the
						// first picture URL is loaded by ImageLoader.
						if(loveCar.getPicture().length == 0){
							car.setImageResource(R.drawable.syt2_2x);
						}else{
							ImageLoader.getInstance().displayImage(loveCar.getPicture()[0], car);
						}
						car.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Tapping a thumbnail closes the strip and overwrites the whole
								// form from that car.
								mSelectLoveCar = loveCar;
								mImgBtnReplaceCars.setSelected(false);
								mBottomLoveCarScrolView.setVisibility(View.GONE);
								addLoveCarToShow();
							}
						});
						
						LinearLayout linearCar = new LinearLayout(getActivity());
						linearCar.setOrientation(LinearLayout.VERTICAL);
						linearCar.addView(car);
						TextView carName = new TextView(getActivity());
						carName.setText(loveCar.getModelName());
						carName.setSingleLine();
						ViewGroup.LayoutParams paramsName = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						carName.setLayoutParams(paramsName);
						carName.setGravity(Gravity.CENTER);
						linearCar.addView(carName);
						LinearLayout.LayoutParams linearP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						linearCar.setGravity(Gravity.CENTER);
						linearCar.setLayoutParams(linearP);
						car.setTag(loveCar);
						linearAll.addView(linearCar);
					}else{
						break;
					}
				}
				
				mBottomLoveCarScrolView.addView(linearAll);
				// Plays the slide-in on each card once, after the first layout pass, and then
				// unregisters itself.
				ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {
						getView()
						.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
						int count = linearAll.getChildCount();
						for (int i = 0; i < count; i++) {
							View v = linearAll.getChildAt(i);
							if(v != null){
								YoYo.with(Techniques.SlideInUp)
								.duration(500).playOn(v);
							}
						}
					}
				};
				mBottomLoveCarScrolView.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
				
			}else{
				mBottomLoveCarScrolView.setVisibility(View.GONE);
			}
		}
	}
	
	private void toDismissBottomLoveCarView(){
		// Nothing to animate before the strip has been built. This method only animates the cards
		// and leaves the strip's visibility as it is.
		if(mBottomLoveCarScrolView.getChildCount() == 0) return;
		ViewGroup childView = (LinearLayout) mBottomLoveCarScrolView.getChildAt(0);
		int count = childView.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = childView.getChildAt(i);
			if(v != null){
				YoYo.with(Techniques.SlideOutUp)
				.duration(500).playOn(v);
			}
		}
		
	}
	
	
	/**
	 * Fills every field from the saved car and replaces mCarStyle with a new Style.
	 * Integer.valueOf throws NumberFormatException for ids or a year that are not numeric.
	 */
	private void addLoveCarToShow(){
		if(mSelectLoveCar != null){
			if(!TextUtils.isEmpty(mSelectLoveCar.getYear()))
				PhoneJzgApplication.mQueryCarYear = Integer.valueOf(mSelectLoveCar.getYear());
			
			// 车型样式
			mCarStyle = new Style();
			mCarStyle.setBrandId(Integer.valueOf(mSelectLoveCar.getMakeID()));
			mCarStyle.setBrandName(mSelectLoveCar.getMakeName());
			
			mCarStyle.setModeId(Integer.valueOf(mSelectLoveCar.getModelID()));
			mCarStyle.setModeName(mSelectLoveCar.getModelName());
			
			mCarStyle.setId(Integer.valueOf(mSelectLoveCar.getStyleID()));
			mCarStyle.setName(mSelectLoveCar.getStyleName());

			mTvCarStyle.setText(mCarStyle.getBrandName() + mCarStyle.getModeName() + mCarStyle.getName());
			
			// The colour name is stored as the car gives it, even when it is not in colorNames.
			// Only the swatch falls back to the first entry.
			mRequestCarColorName = mSelectLoveCar.getColor(); // 颜色
			initColorSelect();
			if (!TextUtils.isEmpty(mRequestCarColorName)) {
				int index = colorNames.indexOf(mRequestCarColorName);
				if (index == -1) {
					index = 0;
				}
				mImgCarColorImg.setBackgroundResource(colors.get(index));
			}
			
			mRequestTime = mSelectLoveCar.getRegDate(); //上牌时间
			
			// Same conversion as in the prefill: "2015/03/01 00:00:00" becomes "2015年3月", dashed
			// or short text is kept, and a parse failure gives "".
			if (!TextUtils.isEmpty(mRequestTime)
					&& !mRequestTime.contains("-") && mRequestTime.length() > 14) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				try {
					Date date = sdf.parse(mRequestTime);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					mRequestTime = calendar.get(Calendar.YEAR) + "年"
							+ (calendar.get(Calendar.MONTH) + 1) + "月";
				} catch (ParseException e) {
					e.printStackTrace();
					mRequestTime = "";
				}
			}
			if (TextUtils.isEmpty(mRequestTime)) {
				mRequestTime = "";
			}
			mTvCarFirstTime.setText(mRequestTime);
			
			//车辆所在地
			mMyAreaMsg = new MyAreaMsg();
			mMyAreaMsg.mCityId = mSelectLoveCar.getCityID();
			mMyAreaMsg.mCityName = mSelectLoveCar.getCityName();
			mMyAreaMsg.mProvinceId = mSelectLoveCar.getProveID();
			mMyAreaMsg.mProvinceName = mSelectLoveCar.getProveName();
			// Unlike the prefill, the label is always set, even when the names are empty.
			mTvCarNumAddress.setText(mSelectLoveCar.getProveName() + "-"
					+ mSelectLoveCar.getCityName());
			
			// An empty mileage is stored as "". setText then fires the cap watcher, so any value
			// above 100 becomes "100.0".
			if (TextUtils.isEmpty(mSelectLoveCar.getMileage())) {
				mSelectLoveCar.setMileage("");
			}
			// 路程里程 显示
			mEditCarRunKm.setText(mSelectLoveCar.getMileage());
		}
	}
	
	
	
}
