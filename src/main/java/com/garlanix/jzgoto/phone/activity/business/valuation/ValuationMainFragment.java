/*
 * Runs the car valuation form: the user picks a car style, a registration month and a region in
 * separate picker screens, types a mileage, then submits. Taps reach onClick, which starts each
 * picker for a result. onActivityResult stores the picks in shared fields (requestTime,
 * mMyAreaMsg, and the style via mHandler). valuation_submit checks the four inputs and postRequest
 * sends getParams; the reply comes back to mHandler as ValuationSuc or ValuationFail. A success
 * reply is parsed against the stored style and opens ValuationResultAty. mHandler is created in
 * onCreateView, so style results and replies depend on the view having been created first.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.choosecar4valuation.CarReleaseIndexValuationActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.HttpService;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.valuation.ValuationResult;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.MessageUtils;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationMainFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView.
	 */
	private butterknife.Unbinder mUnbinder;


	@BindView(R.id.img_title_left_back)
	ImageView mImgBack;

	@BindView(R.id.tv_title_center_text)
	TextView mTvTitleText;

	JzgAppInformation jzgAppInformation;
	/**
	 * Scratch values written by remove's animation listener and used to compute the view's new
	 * margins once the slide ends.
	 */
	private int left, top, width, height;

	/**
	 * isCarBig starts true and is set false after the first style arrives, so the car label shrink
	 * runs only once.
	 */
	boolean isCarBig = true,isTimeBig = true,isMileageBig = true;

	/**
	 * False while a remove animation runs and true after it ends.
	 */
	boolean isRemoveEnd = true;

	/**
	 * Fixed value sent as "sourcetype" in getParams.
	 */
	private int requestSourcetype = 3;

	/**
	 * Built in onActivityResult as year + "-" + month without zero padding, e.g. 2015 and 3 give
	 * "2015-3"; sent as "regdate".
	 */
	private String requestTime;

	private String requestMileage;

	/**
	 * Copied from the chosen style's id in the carDetailSuc case and sent as "sid".
	 */
	private int requestCarStyleId;

	private Handler mHandler;

	private int requestUid;

	@BindView(R.id.valuation_car_type_edit)
	EditText valuation_car_type_edit;

	@BindView(R.id.valuation_place_edit)
	EditText valuation_place_edit;

	@BindView(R.id.valuation_mileage_edit)
	EditText valuation_mileage_edit;

	@BindView(R.id.valuation_mileage_type)
	TextView valuation_mileage_type;

	@BindView(R.id.valuation_car_type)
	TextView valuation_car_type;

	@BindView(R.id.valuation_place_layout)
	RelativeLayout valuation_place_layout;

	@BindView(R.id.valuation_card_time_edit)
	EditText valuation_card_time_edit;

	@BindView(R.id.valuation_btn)
	Button valuation_btn;

	/**
	 * Bounds for the registration picker. showDatePicker fills them from the style, the
	 * carMakeYearSuc case fills them from a server reply, and showDatePicker1 passes them on.
	 */
	private int maxYear = 0;
	private int MaxMonth = 0;
	private int minYear = 0;
	private int MinMonth = 0;
	/**
	 * The last style chosen; it supplies the date bounds and is handed to parserValuationResult
	 * with the valuation reply.
	 */
	private Style style;

	private int currentStyleId = 0;
	private int selectYear;
	private int selectMonth;
	/**
	 * Request code for the region picker, also put into that picker's intent extras.
	 */
	private final int TO_SELECT_ADDRESS = 20482;
	/**
	 * Null until a region result carries both ids. The place field is filled only in that same
	 * branch, so a non-empty place field at submit means this is set before getParams reads it.
	 */
	private MyAreaMsg mMyAreaMsg;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fra_valuation_main_layout, container, false);

		// Binding must come before init, because init uses the bound views.
		mUnbinder = ButterKnife.bind(this, view);
		init();
		mHandler = getHandler();
		return view;
	}

	/**
	 * An empty or null title falls back to the default title text.
	 */
	private void setTitleText(String title) {

		if (TextUtils.isEmpty(title)) {
			title = "估值";
		}

		mTvTitleText.setText(title);
	}

	public void init() {

		setTitleText("估值");

		mImgBack.setVisibility(View.GONE);

		jzgAppInformation = JzgAppInformation.getInstance(mAppContext);

		valuation_car_type.setTextSize(20);

		valuation_mileage_type.setTextSize(20);

		// The car, time and place fields get TYPE_NULL so a tap opens a picker instead of a
		// keyboard; only mileage stays typed.
		valuation_car_type_edit.setInputType(InputType.TYPE_NULL);

		valuation_card_time_edit.setInputType(InputType.TYPE_NULL);

		valuation_place_edit.setInputType(InputType.TYPE_NULL);
		// The button shows its pressed drawable only when car, time and mileage are all non-empty;
		// clearing the time turns it back to normal. The place field is not checked here.
		valuation_card_time_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() == 0) {
					valuation_btn.setBackgroundResource(R.drawable.valuation_btn_normal);
				} else {
					if (!"".equals(valuation_car_type_edit.getText().toString().trim()) && !"".equals(valuation_mileage_edit.getText().toString().trim())) {
						valuation_btn.setBackgroundResource(R.drawable.valuation_btn_pressed);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Same button rule as the time field, plus reshaping of the typed mileage. Every setText
		// below fires this watcher again with the new text.
		valuation_mileage_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				
				if (s.length() == 0) {
					valuation_btn.setBackgroundResource(R.drawable.valuation_btn_normal);
				} else {
					if (!"".equals(valuation_car_type_edit.getText().toString().trim()) && !"".equals(valuation_card_time_edit.getText().toString().trim())) {
						valuation_btn.setBackgroundResource(R.drawable.valuation_btn_pressed);
					}
					if (!TextUtils.isEmpty(s)) {
						// Without a dot, any whole number above 100 is reset to "100" with the
						// cursor at its end.
						if (!s.toString().contains(".") && new BigInteger(String.valueOf(s)).compareTo(BigInteger.valueOf(100)) > 0) {
							valuation_mileage_edit.setText("100");
							valuation_mileage_edit.setSelection("100".length());
						} else if (s.length() > 3 && !s.toString().contains(".")) {
							valuation_mileage_edit.setText(s.toString().subSequence(0, s.length() - 1));
							valuation_mileage_edit.setSelection(valuation_mileage_edit.getText().length());
							Toast.makeText(getActivity(), "请输入小数点", 2000).show();
						} else if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".")).length() > 3) {

							valuation_mileage_edit.setText(s.toString().substring(0, s.toString().lastIndexOf(".")) + s.toString().substring(s.toString().lastIndexOf(".")).subSequence(0, 3));
							valuation_mileage_edit.setSelection(valuation_mileage_edit.getText().length());
							Toast.makeText(getActivity(), "只能输入小数点后两位", 2000).show();
						} else if ((String.valueOf(s.charAt(0)).equals("0") && !s.toString().contains("."))) {
							if(s.length()==2&&String.valueOf(s.charAt(0)).equals("0")){
								valuation_mileage_edit.setText("0");
								valuation_mileage_edit.setSelection(1);
							}
							Toast.makeText(getActivity(), "请输入小数点", 2000).show();
						} else if (String.valueOf(s.charAt(0)).equals(".")) {
							valuation_mileage_edit.setText("");
							Toast.makeText(getActivity(), "第一位不能为小数点", 2000).show();
						}
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private Handler getHandler() {

		return new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Runs for every message, including picker results for which no dialog was shown.
				dismissLoadingDialog();

				switch (msg.what) {
				// Names longer than 22 characters show their first 21 characters plus "...", so a
				// 30-character name displays as 24. Time and mileage are cleared because the date
				// bounds come from the new style.
				case R.id.carDetailSuc:
					style = (Style) msg.obj;
					requestCarStyleId =  style.getId();
					String name = style.getFullName();
					if(name!=null){
						if(name.length()>22){
							valuation_car_type_edit.setText(name.substring(0,21)+"...");
						}else{
							valuation_car_type_edit.setText(name);
						}
					}

					currentStyleId = style.getId();

					valuation_card_time_edit.setText("");
					
					valuation_mileage_edit.setText("");

					// On the first style only, the label slides up 40 px and its text drops from
					// 20 to 15.
					if (isCarBig) {
						remove(valuation_car_type, 1.0f, 0.8f, 1.0f, 0.8f, 0, -40);
						valuation_car_type.setTextSize(15);
						isCarBig = false;
					}

					
						
					break;
				// The reply's MinYEAR and MaxYEAR are split into year and month, copied to the
				// PhoneJzgApplication statics, and then the picker opens. A reply whose success is
				// false does nothing.
				case R.id.carMakeYearSuc:
					System.out.println("返回数据" + msg.obj);
					try {
						JSONObject jObject = new JSONObject((String) msg.obj);
						boolean issuc = jObject.getBoolean("success");
						if (issuc) {
							String MinYEAR = jObject.getString("MinYEAR");
							String MaxYEAR = jObject.getString("MaxYEAR");
							maxYear = StringUtil.getYear4String(MaxYEAR);
							MaxMonth = StringUtil.getMonth4String(MaxYEAR);
							minYear = StringUtil.getYear4String(MinYEAR);
							MinMonth = StringUtil.getMonth4String(MinYEAR);
							PhoneJzgApplication.maxYear = maxYear;
							PhoneJzgApplication.MaxMonth = MaxMonth;
							PhoneJzgApplication.minYear = minYear;
							PhoneJzgApplication.MinMonth = MinMonth;
							showDatePicker1();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case R.id.carMakeYearFail:
					Toast.makeText(mAppContext, "上牌时间查询出错，请重新选择车型！", 1000).show();
					break;

				// "success" is read as a string, so a JSON boolean true also matches "true". A
				// failed reply shows the server's "msg" text. A null parse result opens nothing.
				case R.id.ValuationSuc:
					String json = (String) msg.obj;
					try {
						JSONObject jsonObject = new JSONObject(json);
						String isSuc = jsonObject.getString("success");
						if ("true".equals(isSuc)) {
							JsonObjectImpl jImpl = new JsonObjectImpl();
							ValuationResult valuationResult = jImpl.parserValuationResult(json, style);
							if (valuationResult != null) {
								startValuationResult(valuationResult);
							}
						} else {
							String failMsg = jsonObject.getString("msg");
							Toast.makeText(mAppContext, failMsg, 1000).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case R.id.ValuationFail:
					Toast.makeText(mAppContext, "评估失败,网络错误", 1000).show();
					break;

				}

				super.handleMessage(msg);
			}

		};
	}

	@Override
	public void initWidget(View contentView) {
		super.initWidget(contentView);
	}
	
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	    mUnbinder.unbind();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not read; a null data intent is the only thing that skips a case.
		switch (requestCode) {
		case 1:
			if (data != null) {
				Style style = (Style) data.getSerializableExtra("mQueryCarStyle");
				if (style != null) {
					// The chosen style goes through mHandler, so it is applied by the same code as
					// the carDetailSuc case.
					MessageUtils.sendMessage(mHandler, R.id.carDetailSuc, style);
				}
			}
			break;
		case 2:

			if (data != null) {
				// Missing extras default to -1, which would then appear in requestTime and in the
				// field.
				selectYear = data.getIntExtra("year", -1);
				selectMonth = data.getIntExtra("month", -1);
				requestTime = selectYear + "-" + selectMonth;
				valuation_card_time_edit.setText(selectYear + "年" + selectMonth + "月");
				
			}
			break;
		case TO_SELECT_ADDRESS:
			if (data != null) {
				// Both ids are required; otherwise the earlier region stays in place.
				if (data.getStringExtra("mCityId") != null && data.getStringExtra("mProvinceId") != null) {
					mMyAreaMsg = new MyAreaMsg();
					String mProvince = data.getStringExtra("mProvince");
					String mCity = data.getStringExtra("mCity");
					String requestProvinceId = data.getStringExtra("mProvinceId");
					String requestCityId = data.getStringExtra("mCityId");
					mMyAreaMsg.mCityId = requestCityId;
					mMyAreaMsg.mCityName = mCity;
					mMyAreaMsg.mProvinceId = requestProvinceId;
					mMyAreaMsg.mProvinceName = mProvince;

					if ("".equals(mProvince) || mProvince == null) {
						valuation_place_edit.setText("");
					} else {
						valuation_place_edit.setText(mProvince + "-" + mCity);
					}
				}
			}

			break;
		default:
			break;
		}

	}
	@OnClick({  R.id.valuation_time_item_layout,R.id.valuation_time_item_bj, R.id.valuation_car_icon, R.id.valuation_car_type_edit_layout, R.id.valuation_car_type_edit, R.id.valuation_time_icon, R.id.valuation_card_time_edit_layout, R.id.valuation_card_time_edit,R.id.valuation_place_layout, R.id.valuation_place_edit, R.id.valuation_btn })
	public void onClick(View v) {
		// Eleven bound ids map onto four actions: car picker, date picker, region picker and
		// submit.
		switch (v.getId()) {
		case R.id.valuation_car_icon:
		case R.id.valuation_car_type_edit_layout:
		case R.id.valuation_car_type_edit:
			selectCarType();
			break;
		case R.id.valuation_time_item_layout:
		case R.id.valuation_time_item_bj:
		case R.id.valuation_time_icon:
		case R.id.valuation_card_time_edit_layout:
		case R.id.valuation_card_time_edit:
			selectTime();
			break;
			case R.id.valuation_place_layout:
		case R.id.valuation_place_edit:
			startSelectAddress();
			break;
		case R.id.valuation_btn:
			valuation_submit();
			break;
		}

	}

	private void startSelectAddress() {
		Intent intent = new Intent(getActivity(), LicensePlatePlaceAty.class);
		intent.putExtra("requestCode", TO_SELECT_ADDRESS);
		startActivityForResult(intent, TO_SELECT_ADDRESS);
	}

	public void selectCarType() {
		Intent in = new Intent(getActivity(), CarReleaseIndexValuationActivity.class);
		// Tells the car picker whether a car is already chosen. Request code 1 matches case 1 in
		// onActivityResult.
		in.putExtra("queryEditIsNull",TextUtils.isEmpty(valuation_car_type_edit.getText()));
		startActivityForResult(in, 1);
	}

	public void selectTime() {
		// Requires a chosen car, because the date bounds come from its style.
		if (TextUtils.isEmpty(valuation_car_type_edit.getText())) {
			Toast.makeText(getActivity(), "请选择车辆信息！", Toast.LENGTH_LONG).show();
		} else {
			showDatePicker();
		}
	}

	/**
	 * Builds only a vertical slide from fromYValue to toYValue over 800 ms. When it ends, the move
	 * is kept by setting margins shifted by toYValue - fromYValue, so 0 to -40 moves the view up
	 * 40 px.
	 */
	public void remove(View view, float fromX, float toX, float fromY, float toY, float fromYValue, float toYValue) {
		AnimationSet animationSet = new AnimationSet(true);
		// 向上平移
		TranslateAnimation translatebutton = new TranslateAnimation(0, 0, fromYValue, toYValue);
		animationSet.addAnimation(translatebutton);
		animationSet.setDuration(800);
		// 设置动画的相关监听，以便在动画执行完毕后刷新界面并清除动画
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				left = view.getLeft();
				top = view.getTop();
				width = view.getWidth();
				height = view.getHeight();
				isRemoveEnd = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				left = view.getLeft();
				top = view.getTop() + (int) (toYValue - fromYValue);
				width = view.getWidth();
				height = view.getHeight();

				// The animation is cleared before the new layout params are set, so the view is
				// then drawn only at its margin position.
				view.clearAnimation();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
				params.setMargins(left, top, left + width, top + height);
				view.setLayoutParams(params);
				isRemoveEnd = true;

			}
		});
		view.startAnimation(animationSet);
	}

	private void showDatePicker() {
		if (style != null) {
			// Year comes from characters 0–3 and month from index 5 onward, so "2016-08" gives
			// 2016 and 8.
			maxYear = Integer.parseInt(style.getMaxYEAR().substring(0, 4));
			MaxMonth = Integer.parseInt(style.getMaxYEAR().substring(5));
			minYear = Integer.parseInt(style.getMinYEAR().substring(0, 4));
			MinMonth = Integer.parseInt(style.getMinYEAR().substring(5));
			showDatePicker1();
		}
	}

	public void showDatePicker1() {

		// Request code 2 matches case 2 in onActivityResult, where the chosen year and month come
		// back.
		Intent in = new Intent(getActivity(), SheetTimeAty.class);
		in.putExtra("Maxyear", maxYear);
		in.putExtra("Minyear", minYear);
		in.putExtra("MaxMonth", MaxMonth);
		in.putExtra("MinMonth", MinMonth);
		startActivityForResult(in, 2);
	}

	private void startMakeYearThread(String styleid) {
		// Replies arrive on mHandler as carMakeYearSuc or carMakeYearFail.
		HttpService.getMakeAndModelAndStyle(mHandler, PhoneJzgApplication.getRequestQueue(), R.id.carMakeYearSuc, R.id.carMakeYearFail, styleid);
	}

	public void valuation_submit() {

		// Mileage is read before the checks, so requestMileage holds the trimmed text even when
		// submission stops.
		requestMileage = valuation_mileage_edit.getText().toString().trim();

		// Checks run in order car, time, mileage, place; the first empty one shows a toast and
		// nothing is sent.
		if ("".equals(valuation_car_type_edit.getText().toString().trim())) {
			Toast.makeText(mAppContext, "车型未选择", Toast.LENGTH_LONG).show();

		} else if ("".equals(valuation_card_time_edit.getText().toString().trim())) {
			Toast.makeText(mAppContext, "上牌时间未选择", Toast.LENGTH_LONG).show();
		} else if ("".equals(requestMileage)) {
			Toast.makeText(mAppContext, "行驶里程未选择", Toast.LENGTH_LONG).show();
		} else if ("".equals(valuation_place_edit.getText().toString().trim())) {
			Toast.makeText(mAppContext, "地区未选择", Toast.LENGTH_LONG).show();
		} else {
			postRequest();
		}

	}

	public void isLogin() {
		// A logged-in user's id is stored in requestUid before posting; otherwise the login screen
		// opens and nothing is sent.
		boolean isLoging = JzgAppInformation.getInstance(getActivity()).mLoginStatus;
		if (isLoging) {
			requestUid = JzgAppInformation.getInstance(getActivity()).getLoginResultModels().getAppraiserInfo().getId();
			postRequest();
		} else {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
		}
	}

	public void postRequest() {

		// The loading dialog stays up until mHandler receives any message.
		toShowLoadingDialog();
		HttpServiceHelper.requestValuation(mAppContext, mHandler, getParams());
	}

	public Map<String, String> getParams() {
		// The same six entries go into two maps: a String map to send and an Object map passed to
		// MD5Utils.getMD5Sign. The result is added as "sign" to the sent map only, so the
		// signature covers exactly those six fields.
		Map<String, String> map = new HashMap<String, String>();
		Log.i("ValuationMain", requestCarStyleId + "---" + requestTime + "--" + requestMileage);
		map.put("sid", requestCarStyleId + "");
		map.put("regdate", requestTime);
		map.put("mileage", requestMileage);
		map.put("sourcetype", requestSourcetype + "");
		map.put("cityid", mMyAreaMsg.mCityId);
		map.put("provinceid", mMyAreaMsg.mProvinceId);

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("sid", requestCarStyleId + "");
		maps.put("regdate", requestTime);
		maps.put("mileage", requestMileage);
		maps.put("sourcetype", requestSourcetype + "");
		maps.put("cityid", mMyAreaMsg.mCityId);
		maps.put("provinceid", mMyAreaMsg.mProvinceId);

		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	public void startValuationResult(ValuationResult vaResult) {
		
		// Passes the parsed result along with the raw requestTime and requestMileage strings.
		Intent intent = new Intent(mAppContext, ValuationResultAty.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle budle = new Bundle();
		budle.putSerializable("valuationResult", vaResult);
		budle.putSerializable("requestTime", requestTime);
		budle.putSerializable("requestMileage",requestMileage);
		intent.putExtras(budle);
		startActivity(intent);

	}

	/**
	 * Inner class holding the region's names and ids from the picker; only the ids go into the
	 * request.
	 */
	public class MyAreaMsg implements Serializable {
		private static final long serialVersionUID = 1L;
		public String mProvinceName;
		public String mCityName;
		public String mProvinceId;
		public String mCityId;
	}
}
