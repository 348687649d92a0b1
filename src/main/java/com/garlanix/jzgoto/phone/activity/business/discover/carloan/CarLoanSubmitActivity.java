/*
 * Collects a car-loan application on one screen and sends it to the server. Each row either opens
 * a picker activity, whose result arrives in onActivityResult, or a list dialog that writes the
 * chosen text and its index, as a string tag, onto a TextView. The submit click validates those
 * tags through checkParams and then builds LoanSubmitParamsModels from them. The
 * first-registration date needs a car style first: the allowed year and month range is fetched
 * once per style through mHandler and cached in mRequestDataParams, keyed by mHasCarStyle.
 * Submission results come back through onRequestSuccess or onRequestFault, and after a success
 * dialog the screen closes itself five seconds later.
 */
package com.garlanix.jzgoto.phone.activity.business.discover.carloan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.business.valuation.SheetTimeAty;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.HttpService;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.discover.loansubmit.LoanSubmitParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.loansubmit.LoanSubmitResultModels;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.Constant;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CarLoanSubmitActivity extends BaseActivity {
	/**
	 * Intent extra keys read in onCreate; the name and phone feed both the greeting and the
	 * submitted parameters.
	 */
	public static final String INTENT_DATA_NAME="intent_data_name";
	public static final String INTENT_DATA_PHONE_NUM="intent_data_phone_num";
	public static final String INTENT_DATA_LOAN_ORDER_ID="intent_data_loan_order_id";
	private String mName=null;
	private String mPhoneNum=null;
	private String mOrderId=null;
	private ImageView mImgBtnBack;
	private TextView mTvTitleName;
	private TextView mTvRight;
	private TextView mTvCarPersonMsg;//页面固定信息
	private LinearLayout mLinearCarStyle;
	private TextView mTvCarStyle;
	/**
	 * Car style returned by the style picker; null until one is chosen, and checkParams blocks
	 * submission while it is null.
	 */
	private Style mCarStyle=null;
	/**
	 * Style id whose date range is cached in mRequestDataParams; -1 means no valid cache, which
	 * forces a new query on the next date click.
	 */
	private int mHasCarStyle=-1;//查询上牌时间时所用的车系id
	private LinearLayout mLinearFirstDate;
	private TextView mTvFirstDate;
	private LinearLayout mLinearLicenseCity;
	private TextView mTvLicenseCity;
	/**
	 * Province and city from the address screen; stays null until both ids come back.
	 */
	private MyAreaMsg mMyAreaMsg=null;
	private LinearLayout mLinearMileage;
	private TextView mTvMileage;
	private LinearLayout mLinearMortgate;
	private TextView mTvMortgate;
	private LinearLayout mLinearLoanTime;
	private TextView mTvLoanTime;
	private LinearLayout mLinearGender;
	private TextView mTvGender;
	private EditText mEditAge;
	private LinearLayout mLinearCredit;
	private TextView mTvCredit;
	private Button mBtnSubmit;
	/**
	 * Request codes: 20481 for the style picker, 20482 for the address picker, and 20483 as the
	 * what code of the submit request; the date picker uses the literal 2.
	 */
	private final int TO_REQUEST_CAR_TYPE=20481;
	private final int TO_SELECT_ADDRESS=TO_REQUEST_CAR_TYPE+1;
	private final int TO_SUBMIT_LOAN_MSG=TO_REQUEST_CAR_TYPE+2;
	/**
	 * Message code that closes the success dialog and the screen.
	 */
	private final int CLOSE_DIALOG_SHOW=4097;
	private RequestDataParams mRequestDataParams;//查询上牌时间是返回的日期数据
	private String mRequestTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_car_loan_submit_layout);
		// Absent extras come back as null, and initWidget then shows the fixed fallback greeting
		// instead.
		mName=getIntent().getStringExtra(INTENT_DATA_NAME);
		mPhoneNum=getIntent().getStringExtra(INTENT_DATA_PHONE_NUM);
		mOrderId=getIntent().getStringExtra(INTENT_DATA_LOAN_ORDER_ID);
		// initWidget must run first because initTitle and initListener use the views it looks up.
		initWidget();
		initTitle();
		initListener();
	}
	/**
	 * 初始化控件
	 */
	private void initWidget(){
		mImgBtnBack=(ImageView)findViewById(R.id.img_title_left_back);
		mTvTitleName=(TextView)findViewById(R.id.tv_title_center_text);
		mTvRight=(TextView)findViewById(R.id.btn_title_right_more);
		mTvCarPersonMsg=(TextView)findViewById(R.id.tv_discover_car_loan_submit_person_msg);
		mLinearCarStyle=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_carstyle);
		mTvCarStyle=(TextView)findViewById(R.id.tv_discover_car_loan_submit_carstyle);
		mLinearFirstDate=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_first_date);
		mTvFirstDate=(TextView)findViewById(R.id.tv_discover_car_loan_submit_first_date);
		mLinearLicenseCity=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_city);
		mTvLicenseCity=(TextView)findViewById(R.id.tv_discover_car_loan_submit_city);
		mLinearMileage=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_mileage);
		mTvMileage=(TextView)findViewById(R.id.tv_discover_car_loan_submit_mileage);
		mLinearMortgate=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_mortgate);
		mTvMortgate=(TextView)findViewById(R.id.tv_discover_car_loan_submit_mortgate);
		mLinearLoanTime=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_loan_time);
		mTvLoanTime=(TextView)findViewById(R.id.tv_discover_car_loan_submit_loan_time);
		mLinearGender=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_gender);
		mTvGender=(TextView)findViewById(R.id.tv_discover_car_loan_submit_gender);
		mEditAge=(EditText)findViewById(R.id.edit_discover_car_loan_submit_age);
		mLinearCredit=(LinearLayout)findViewById(R.id.linear_discover_car_loan_submit_credit);
		mTvCredit=(TextView)findViewById(R.id.tv_discover_car_loan_submit_credit);
		mBtnSubmit=(Button)findViewById(R.id.btn_discover_car_loan_submit_submit);
		if(!TextUtils.isEmpty(mName)&&!TextUtils.isEmpty(mPhoneNum)){
			// Replaces characters 3 to 6 with four asterisks, e.g. 13812345678 becomes
			// 138****5678.
			String phone=new StringBuffer(mPhoneNum).replace(3, 7, "****").toString();
			mTvCarPersonMsg.setText(mName+"("+phone+")，你好");
		}else{
			mTvCarPersonMsg.setText("阎王爷(199****4444)，你好");
		}
	}
	/**
	 * 设置页面标题
	 */
	private void initTitle(){
		mTvTitleName.setText("车主贷款");
		mImgBtnBack.setVisibility(View.VISIBLE);
		mTvRight.setVisibility(View.GONE);
	}
	/**
	 * 添加监听器
	 */
	private void initListener(){
		View.OnClickListener listener=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every tap first passes ClickControlTool.isCanToClick; when it returns false the
				// tap does nothing.
				if(ClickControlTool.isCanToClick()){
					switch (v.getId()) {
					case R.id.img_title_left_back:
						finish();
						break;
					case R.id.linear_discover_car_loan_submit_carstyle://车型
						startActivityForResult(new Intent(CarLoanSubmitActivity.this,CarReleaseIndexActivity.class), TO_REQUEST_CAR_TYPE);
						break;
					case R.id.linear_discover_car_loan_submit_first_date://上牌时间
						if(mCarStyle==null)
							showToastShort("请选择车型！");
						else{
							// A different style, or no cache yet since mHasCarStyle starts at -1,
							// clears the cache and queries the range, and the picker then opens
							// from the handler; the same style reuses the cached range without a
							// network call.
							if(mHasCarStyle!=mCarStyle.getId()){//选择了不同的车型
								mRequestDataParams=null;
								mHasCarStyle=-1;
								startMakeYearThread(Integer.toString(mCarStyle.getId()));
							}else{
								// Reached only when mHasCarStyle equals the current style id,
								// which is set only on a successful query together with
								// mRequestDataParams.
								toShowDatePickerNew(mRequestDataParams.maxYear,mRequestDataParams.minYear,mRequestDataParams.maxMonth,mRequestDataParams.minMonth);
							}
						}
						break;
					case R.id.linear_discover_car_loan_submit_city://上牌城市
						startSelectAddress();
						break;
					case R.id.linear_discover_car_loan_submit_mileage://已行驶里程
						// Each list dialog stores the chosen index in the TextView tag, and
						// toGetLoanOrderId later maps it through the matching value list.
						toShowDialog(mTvMileage,Constant.getMileageListForCarLoan().toArray(new String[0]));
						break;
					case R.id.linear_discover_car_loan_submit_mortgate://是否有抵押
						toShowDialog(mTvMortgate,Constant.getMortgateForCarLoan().toArray(new String[0]));
						break;
					case R.id.linear_discover_car_loan_submit_loan_time://贷款时限
						toShowDialog(mTvLoanTime,Constant.getLoanTimeForCarLoan().toArray(new String[0]));
						break;
					case R.id.linear_discover_car_loan_submit_gender://性别
						toShowDialog(mTvGender,Constant.getGenderForCarLoan().toArray(new String[0]));
						break;
					case R.id.linear_discover_car_loan_submit_credit://信用记录
						toShowDialog(mTvCredit,Constant.getCreditForCarLoan().toArray(new String[0]));
						break;
					case R.id.btn_discover_car_loan_submit_submit:
						String checkPa=checkParams();
						if(!TextUtils.isEmpty(checkPa)){
							showToastShort(checkPa);
							break;
						}
						toGetLoanOrderId();
						break;
					default:
						break;
				}
				}
			}
		};
		mImgBtnBack.setOnClickListener(listener);
		mLinearCarStyle.setOnClickListener(listener);
		mLinearFirstDate.setOnClickListener(listener);
		mLinearLicenseCity.setOnClickListener(listener);
		mLinearMileage.setOnClickListener(listener);
		mLinearMortgate.setOnClickListener(listener);
		mLinearLoanTime.setOnClickListener(listener);
		mLinearGender.setOnClickListener(listener);
		mLinearCredit.setOnClickListener(listener);
		mBtnSubmit.setOnClickListener(listener);
	}
	/**
	 * 检测参数是否合法
	 * @return 第一个不合法参数的提示信息，全部合法时为null
	 */
	private String checkParams(){
		// Checks fields in screen order and stops at the first failure, so only one message is
		// shown at a time.
		String resultStr=null;
		if(mCarStyle==null)
			resultStr="请选择车系！";
		else{
			// Year and month sit in keyed tags; choosing a new style resets both to empty strings,
			// so this check fails until a new date is picked.
			String year=(String)mTvFirstDate.getTag(R.id.oneCost);
			String month=(String)mTvFirstDate.getTag(R.id.twoCost);
			if(TextUtils.isEmpty(year)||TextUtils.isEmpty(month)){
				resultStr="请选择首次上牌时间！";
			}else{
				if(mMyAreaMsg==null)
					resultStr="请选择上牌城市！";
				else{
					// A dialog row counts as filled once its tag holds an index string; an unset
					// tag is null, and TextUtils.isEmpty treats null as empty.
					if(TextUtils.isEmpty((String)mTvMileage.getTag()))
						resultStr="请选择行驶里程！";
					else if(TextUtils.isEmpty((String)mTvMortgate.getTag()))
						resultStr="请选择抵押状态！";
					else if(TextUtils.isEmpty((String)mTvLoanTime.getTag()))
						resultStr="请选择贷款期限！";
					else if(TextUtils.isEmpty((String)mTvGender.getTag()))
						resultStr="请选择性别！";
					else{
						// Age is the trimmed text, parsed below and compared with 18, so 17 is
						// rejected and 18 passes.
						String age=mEditAge.getText().toString().trim();
						if(TextUtils.isEmpty(age))
							resultStr="请填写年龄！";
						else if(Integer.valueOf(age)<18)
							resultStr="申款人必须年满18岁！";
						else{
							if(TextUtils.isEmpty((String)mTvCredit.getTag()))
								resultStr="请选择信用记录！";
						}
					}
				}
			}
		}
		return resultStr;
	}
	/**
	 * 提交贷款申请信息
	 */
	private void toGetLoanOrderId(){
		// Runs only after checkParams returned null, so mCarStyle, mMyAreaMsg and every tag read
		// below are set.
		LoanSubmitParamsModels params=new LoanSubmitParamsModels();
		params.username=mName;
		params.mobile=mPhoneNum;
		params.orderId=mOrderId;
		params.carId=Integer.toString(mCarStyle.getId());
		// An empty or missing user id is sent as "0".
		String uid=JzgAppInformation.getInstance(this).mUserId;
		if(TextUtils.isEmpty(uid))
			params.uid="0";
		else
			params.uid=uid;
		// All three price fields take the same current MSRP of the chosen style.
		params.b2c=mCarStyle.getNowMsrp();
		params.c2b=mCarStyle.getNowMsrp();
		params.c2c=mCarStyle.getNowMsrp();
		String year=(String)mTvFirstDate.getTag(R.id.oneCost);
		String month=(String)mTvFirstDate.getTag(R.id.twoCost);
		params.licenseMonth=month;
		params.licenseYear=year;
		params.licenseCityId=mMyAreaMsg.mCityId;
		params.licenseProvinceId=mMyAreaMsg.mProvinceId;
		String mileV=(String)mTvMileage.getTag();
		// The tag holds the index chosen in toShowDialog and picks the entry at that position in
		// the parallel value list, e.g. tag "2" picks element 2.
		params.mileage=Constant.getMileageListValueForCarLoan().get(Integer.valueOf(mileV));
		String hasMortgate=(String)mTvMortgate.getTag();
		params.hasMortgate=Constant.getMortgateValueForCarLoan().get(Integer.valueOf(hasMortgate));
		String licenseYear=(String)mTvLoanTime.getTag();
		params.loanPeriod=Constant.getLoanTimeValueForCarLoan().get(Integer.valueOf(licenseYear));
		String userGender=(String)mTvGender.getTag();
		// Gender is sent as the entry from the same list the dialog displayed.
		params.userGender=Constant.getGenderForCarLoan().get(Integer.valueOf(userGender));
		String age=mEditAge.getText().toString().trim();
		params.age=age;
		String credit=(String)mTvCredit.getTag();
		params.credit=Constant.getCreditValueForCarLoan().get(Integer.valueOf(credit));
		toShowLoadingDialog();
		// The request reports back through onRequestSuccess or onRequestFault with the what code
		// TO_SUBMIT_LOAN_MSG.
		DiscoverService service=new DiscoverService(this, this);
		service.toSubmitLoanMsg(params, LoanSubmitResultModels.class, TO_SUBMIT_LOAN_MSG);
	}
	/**
	 * 查询所选车型的上牌时间范围
	 */
	private void startMakeYearThread(String styleid){
		// The response arrives on mHandler as carMakeYearSuc or carMakeYearFail, and both paths
		// dismiss this loading dialog.
		toShowLoadingDialog();
		HttpService.getMakeAndModelAndStyle(mHandler, PhoneJzgApplication.getRequestQueue(), R.id.carMakeYearSuc, R.id.carMakeYearFail,styleid);
	}
	/**
	 * 选择地址
	 */
	private void startSelectAddress(){
		Intent intent=new Intent(this, LicensePlatePlaceAty.class);
		// The request code is also passed to the address screen as an extra.
		intent.putExtra("requestCode", TO_SELECT_ADDRESS);
		startActivityForResult(intent, TO_SELECT_ADDRESS);
	}
	//显示上牌时间得dialog
	private void toShowDatePickerNew(int maxYear,int minYear,int maxMonth,int minMonth) {
		// Passes the allowed range; the picked year and month come back under request code 2.
		Intent in = new Intent(CarLoanSubmitActivity.this, SheetTimeAty.class);
		in.putExtra("Maxyear", maxYear);
		in.putExtra("Minyear", minYear);
		in.putExtra("MaxMonth", maxMonth);
		in.putExtra("MinMonth", minMonth);
		startActivityForResult(in, 2);
	}
	/**
	 * 弹出可选择的dialog
	 * @param tv		需要设置相关的显示Textview
	 * @param keyList	dialog中选项列表
	 */
	private void toShowDialog(final TextView tv,final String[] keyList){
		// Items are shown in keyList order, so which is an index into that list; storing it as a
		// string lets checkParams test the tag with TextUtils.isEmpty.
		new AlertDialog.Builder(this).setTitle("").setIcon(android.R.drawable.ic_dialog_info).setItems(keyList, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tv.setText(keyList[which]);
				tv.setTag(Integer.toString(which));
			}
		}).show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_REQUEST_CAR_TYPE://车型
			// A new style clears the chosen date because the allowed range depends on the style;
			// mHasCarStyle is left unchanged, so the next date click compares ids to decide
			// whether to query again.
			if(data!=null&&data.getSerializableExtra("mQueryCarStyle")!=null){
				mTvFirstDate.setTag(R.id.oneCost, "");
				mTvFirstDate.setTag(R.id.twoCost, "");
				mTvFirstDate.setText("请选择");
				if(mCarStyle!=null){
					mCarStyle.getId();
				}
				//显示车型
				mCarStyle=(Style)data.getSerializableExtra("mQueryCarStyle");
				String styleName=mCarStyle.getFullName();
				// The label joins brand, model and name, but only when the full name is non-empty;
				// otherwise it is cleared.
				if(!TextUtils.isEmpty(styleName)){
					mTvCarStyle.setText(mCarStyle.getBrandName()+mCarStyle.getModeName()+mCarStyle.getName());
				}else{
					mTvCarStyle.setText("");
				}
				mCarStyle.getId();
			}
			break;
		case 2://首次上牌时间，选择年，月
			if(data!=null){
				// Missing extras default to -1.
				int selectYear=data.getIntExtra("year", -1);
				int selectMonth=data.getIntExtra("month", -1);
				// The display text joins year and month with the 年 and 月 suffixes, while the tags
				// hold the bare numbers for checkParams and submission.
				mRequestTime=selectYear+"年"+selectMonth+"月";
				mTvFirstDate.setText(mRequestTime);
				mTvFirstDate.setTag(R.id.oneCost, Integer.toString(selectYear));
				mTvFirstDate.setTag(R.id.twoCost, Integer.toString(selectMonth));
			}
			break;
		case TO_SELECT_ADDRESS://选择地址
			// Accepted only when both ids come back; the names may still be missing.
			if(data!=null&&data.getStringExtra("mCityId")!=null&&data.getStringExtra("mProvinceId")!=null){
				mMyAreaMsg=new MyAreaMsg();
				String mProvince=data.getStringExtra("mProvince");
				String mCity=data.getStringExtra("mCity");
				String requestProvinceId=data.getStringExtra("mProvinceId");
				String requestCityId=data.getStringExtra("mCityId");
				mMyAreaMsg.mCityId=requestCityId;
				mMyAreaMsg.mCityName=mCity;
				mMyAreaMsg.mProvinceId=requestProvinceId;
				mMyAreaMsg.mProvinceName=mProvince;
				// Shows province and city joined by a dash, or clears the label when the province
				// name is empty or null.
				if(!"".equals(mProvince)&&mProvince!=null){
					mTvLicenseCity.setText(mProvince+"-"+mCity);
				}else{
					mTvLicenseCity.setText("");
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * responses posted by HttpService update views on that thread.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.carMakeYearSuc:
				dismissLoadingDialog();
				System.out.println("返回数据"+msg.obj);
				try {
					// Expects a JSON body with a success flag and MinYEAR and MaxYEAR strings that
					// StringUtil splits into year and month.
					JSONObject jObject=new JSONObject((String) msg.obj);
					boolean isTrue=jObject.getBoolean("success");
					if(isTrue){
						// Recording the style id here marks the cache valid, so later date clicks
						// for the same style skip the query.
						mHasCarStyle=mCarStyle.getId();
						String MinYEAR=jObject.getString("MinYEAR");
						String MaxYEAR=jObject.getString("MaxYEAR");
						mRequestDataParams=new RequestDataParams();
						int maxYear=StringUtil.getYear4String(MaxYEAR);
						int MaxMonth=StringUtil.getMonth4String(MaxYEAR);
						int minYear=StringUtil.getYear4String(MinYEAR);
						int MinMonth=StringUtil.getMonth4String(MinYEAR);
						mRequestDataParams.maxYear=maxYear;
						mRequestDataParams.maxMonth=MaxMonth;
						mRequestDataParams.minYear=minYear;
						mRequestDataParams.minMonth=MinMonth;
						// Also publishes the range in static fields of PhoneJzgApplication, which
						// are shared across the process.
						PhoneJzgApplication.maxYear=maxYear;
						PhoneJzgApplication.MaxMonth=MaxMonth;
						PhoneJzgApplication.minYear=minYear;
						PhoneJzgApplication.MinMonth=MinMonth;
						//直接显示上牌时间的dialog
						toShowDatePickerNew(
								mRequestDataParams.maxYear, mRequestDataParams.minYear, 
								mRequestDataParams.maxMonth, mRequestDataParams.minMonth);
					}else{
						// A false flag leaves no cache, so the next date click queries again.
						mHasCarStyle=-1;
						mRequestDataParams=null;
					}
				} catch (JSONException e) {
					// Malformed or incomplete JSON ends up here, and the cache stays as the click
					// handler cleared it.
					Toast.makeText(CarLoanSubmitActivity.this, "获取车型时间失败！", 1000).show();
					e.printStackTrace();
				}
				break;
			case R.id.carMakeYearFail:
				dismissLoadingDialog();
				// The cache was cleared before the query, so picking the date again retries it.
				Toast.makeText(CarLoanSubmitActivity.this, "上牌时间查询出错，请重新选择车型！", 1000).show();
				break;
			// Sent five seconds after a successful submission; it closes the dialog and leaves the
			// screen.
			case CLOSE_DIALOG_SHOW:
				ShowDialogTool.dismissSelfViewDialog();
				finish();
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
		case TO_SUBMIT_LOAN_MSG://贷款申请请求Id
			LoanSubmitResultModels resultL=(LoanSubmitResultModels)msg.obj;
			if(resultL.isSuccess()){
				View view=LayoutInflater.from(this).inflate(R.layout.dialog_car_loan_success_layout, null);
				String b2c=resultL.getB2C();
				// An empty or zero B2C price hides the price block; otherwise both amounts get the
				// 万 unit suffix, e.g. "12" shows as 12万.
				if(TextUtils.isEmpty(b2c)||Integer.valueOf(b2c)==0){
					view.findViewById(R.id.linear_dialog_car_loan_price).setVisibility(View.GONE);
				}else{
					TextView price=(TextView)view.findViewById(R.id.tv_dialog_car_loan_recom);
					TextView loan=(TextView)view.findViewById(R.id.tv_dialog_car_loan_price);
					price.setText(b2c+"万");
					loan.setText(resultL.getB2CLoan()+"万");
				}
				ShowDialogTool.showSelfViewDialog(CarLoanSubmitActivity.this, view, false, null);
				// The screen closes itself five seconds after the dialog appears.
				mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG_SHOW, 5000);
			}else{
				// When the server rejects the application, its message is shown and the form stays
				// filled.
				showToastShort(resultL.getMsg());
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case TO_SUBMIT_LOAN_MSG:
			// On a failed request the form stays filled, so the user can submit again.
			showToastShort("访问服务器失败!");
			break;
		default:
			break;
		}
	}
	/**
	 * Province and city chosen for the licence; submission reads only the two ids, and the names
	 * are kept alongside them.
	 */
	public class MyAreaMsg implements Serializable{
		private static final long serialVersionUID = 1L;
		public String mCityId;
		public String mCityName;
		public String mProvinceId;
		public String mProvinceName;
	}
	/**
	 * Cached year and month range of the current style, filled only by a successful date query.
	 */
	private class RequestDataParams{
		int maxYear;
		int maxMonth;
		int minYear;
		int minMonth;
	}
}
