/*
 * Collects a user's name, sex, phone, city and dealer choices for a car-replacement request, and
 * hands them back to the calling screen as a result Intent. onCreate reads the style id and clears
 * the remembered area and dealers if the id has changed. It then runs initWidget, initListener and
 * initTitleShow in turn, which fill the form from remembered static input or the logged-in
 * profile, or leave it blank. The city and dealer rows open picker screens whose results arrive in
 * onActivityResult. Submitting validates the input, stores it in the statics and returns a
 * MyAreaMsg plus the dealer id list.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.mydetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 置换-填写我的详细信息界面
 */
public class MyDetailsActivity extends BaseActivity {
	/**
	 * Result code set on a successful submit; it is the only result this screen sets.
	 */
	public static final int TO_REUTURN_SELECT_ADDRESS_RESULT=0X5007;
	/**
	 * Intent extra carrying the car style id; when it is absent, mStyleId becomes -1, and the
	 * dealer picker then refuses to open.
	 */
	public static final String SEND_DEALER_STYLE_ID = "send_request_dealer_style_id";
	public static final String GET_INPUT_MYSELF_DETAILS_RESULT = "get_input_myself_details_result";
	public static final String GET_SELECT_DEALERS_ID_LIST_RESULT = "get_select_dealers_id_list_result";

	/**
	 * Request codes for the two pickers; each is also sent to the picker as the "requestCode"
	 * extra.
	 */
	private final int TO_SELECT_ADDRESS = 0X5005;
	private final int TO_SELECT_DEALERS_LIST = 0X5006;

	private ImageView mImgBack;
	private TextView mTvTitle, mTvRight;

	private LinearLayout mLinearName, mLinearSex, mLinearPhoneNum, mLinearCityIn, mLinearDealer;
	private EditText mEditNameValue, mEditPhoneNumValue;
	private TextView mTvSexValue, mTvCityInValue, mTvDealeyValue;

	private int mStyleId;

	/**
	 * These statics outlive the activity, so name, sex, phone, dealer picks and area survive
	 * between openings; they are only reset when the car style id changes or the user is logged
	 * out, and name, sex and phone also when another user is logged in.
	 */
	private static int mOldStyleId = -1;
	private static String mInputMobileNum = null;
	private static String mInputName = null;
	private static String mInputSexValue = null;
	/** The id of the logged-in user who entered the name, sex and phone above. */
	private static int mInputUserId = -1;
	private static ArrayList<String> mDealerIdList = null;
	/**
	 * Area picked on this screen instance, while mMyAreaMsg is the last submitted area, which is
	 * kept across openings and adopted when nothing has been picked yet.
	 */
	private MyAreaMsg mSelectAreaMsg;
	public static MyAreaMsg mMyAreaMsg = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend_my_details_layout);
		mStyleId = getIntent().getIntExtra(SEND_DEALER_STYLE_ID, -1);
		// Example: opened with style 12 after style 7, the remembered area and dealers are
		// cleared, but name, sex and phone are kept.
		if(mOldStyleId != mStyleId) {
			mMyAreaMsg = null;
			// Empties the list in place rather than dropping the reference.
			if(mDealerIdList != null) mDealerIdList.clear();
			mOldStyleId = mStyleId;
		}
		initWidget();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView) findViewById(R.id.btn_title_right_more);
		mLinearName = (LinearLayout) findViewById(R.id.linear_recommend_my_details_name);
		mEditNameValue = (EditText) findViewById(R.id.edit_recommend_my_details_name_value); // 姓名
		mLinearSex = (LinearLayout) findViewById(R.id.linear_recommend_my_details_sex);
		mTvSexValue = (TextView) findViewById(R.id.tv_recommend_my_details_sex_value); // 性别
		mLinearPhoneNum = (LinearLayout) findViewById(R.id.linear_recommend_my_details_phonenum);
		mEditPhoneNumValue = (EditText) findViewById(R.id.edit_recommend_my_details_phonenum_value); // 手机号
		mLinearCityIn = (LinearLayout) findViewById(R.id.linear_recommend_my_details_city);
		mTvCityInValue = (TextView) findViewById(R.id.tv_recommend_my_details_city_value); // 所在城市
		mLinearDealer = (LinearLayout) findViewById(R.id.linear_recommend_my_details_dealer);
		mTvDealeyValue = (TextView) findViewById(R.id.tv_recommend_my_details_dealer_value); // 经销商
		// initWidget calls initListener, which calls initTitleShow, so the views are found before
		// listeners are attached and before they are filled.
		initListener();
	}

	/**
	 * 初始化点击事件
	 */
	private void initListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The name and phone rows are registered but have no case, so taps on them fall
				// through to default.
				switch (v.getId()) {
				case R.id.linear_recommend_my_details_sex:
					toShowDialog(mTvSexValue, new String[] { "男", "女" });
					break;
				case R.id.linear_recommend_my_details_city:
					Intent intent = new Intent(MyDetailsActivity.this, LicensePlatePlaceAty.class);
					intent.putExtra("requestCode", TO_SELECT_ADDRESS);
					startActivityForResult(intent, TO_SELECT_ADDRESS);
					break;
					case R.id.linear_recommend_my_details_dealer:
						Intent dealerIntent = new Intent(MyDetailsActivity.this, DealerActivity.class);
						// A city must be picked before a style id is checked, so with neither
						// present, only the city message shows.
						if (mSelectAreaMsg != null) {
							// When the picked province id is "2", the fixed city id "201" is sent
							// instead of the picked city id.
							if ("2".equals(mSelectAreaMsg.mProvinceId)) {
								dealerIntent.putExtra("request_dealer_city_id", "201");
							} else {
								dealerIntent.putExtra("request_dealer_city_id", mSelectAreaMsg.mCityId);
							}
							if (mStyleId == -1) {
								showToastShort("车型未选择!");
							} else {
								dealerIntent.putExtra("request_dealer_style_id", mStyleId);
								dealerIntent.putExtra("requestCode", TO_SELECT_DEALERS_LIST);
								startActivityForResult(dealerIntent, TO_SELECT_DEALERS_LIST);
							}
						} else {
							showToastShort("请选择城市!");
						}
						break;
					case R.id.btn_title_right_more:
						// 提交自己的信息
						toSubmitMyMsg();
						break;
					case R.id.img_title_left_back:
						// Only the instance pick is cleared; the statics stay, so the last
						// submitted area returns on the next opening.
						mSelectAreaMsg = null;
						finish();
						break;
					default:
						break;
					}
				}
			};
			mImgBack.setOnClickListener(listener);
			mTvRight.setOnClickListener(listener);
			mLinearName.setOnClickListener(listener);
			mLinearSex.setOnClickListener(listener);
			mLinearPhoneNum.setOnClickListener(listener);
			mLinearCityIn.setOnClickListener(listener);
			mLinearDealer.setOnClickListener(listener);
			// 初始化标题栏显示
			initTitleShow();
		}

		/**
		 * 根据具体情况加载标题栏文字
		 */
		private void initTitleShow() {
			mTvTitle.setText("个人信息");
			mTvTitle.setVisibility(View.VISIBLE);
			mTvRight.setVisibility(View.VISIBLE);
			mTvRight.setText("提交");
			// The login flag decides between prefilling from remembered input or profile and
			// blanking everything, including the statics.
			final boolean login = JzgAppInformation.getInstance(this).mLoginStatus;
			if (login) {
				initMyMsgShow();
			} else {
				initMyMsgShowNull();
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
		}

	/**
	 * 提交信息
	 */
	private void toSubmitMyMsg() {
		// 检查参数
		boolean mChecked = checkParmas();
		if (mChecked) {
			// mMyAreaMsg becomes the same object as mSelectAreaMsg, so the name, sex and mobile
			// written below land on both.
			mMyAreaMsg = mSelectAreaMsg;
			String name = mEditNameValue.getText().toString().trim();
			String sex = mTvSexValue.getText().toString().trim();
			String mobile = mEditPhoneNumValue.getText().toString().trim();
			mInputMobileNum = mobile;
			mInputName = name;
			mInputSexValue = sex;
			// Records who entered this input, so initMyMsgShow can discard it when a different
			// user logs in.
			mInputUserId = JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId();
			mMyAreaMsg.mTrueName = name;
			mMyAreaMsg.mSex = sex;
			mMyAreaMsg.mMobile = mobile;
			Intent intent = new Intent();
			intent.putExtra(GET_INPUT_MYSELF_DETAILS_RESULT, mMyAreaMsg);
			// checkParmas has already required this list to be non-empty.
			intent.putStringArrayListExtra(GET_SELECT_DEALERS_ID_LIST_RESULT, mDealerIdList);
			setResult(TO_REUTURN_SELECT_ADDRESS_RESULT, intent);
			finish();
		}
	}

	/**
	 * 检查选项
	 */
	private boolean checkParmas() {
		// Checks run in a fixed order and only the first failure is toasted. For example, an empty
		// name with no city shows just the name message. Text is trimmed, so a name of spaces only
		// counts as empty.
		boolean result = false;
		String name = mEditNameValue.getText().toString().trim();
		String sex = mTvSexValue.getText().toString().trim();
		String mobile = mEditPhoneNumValue.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			showToastShort("请输入姓名!");
		} else if (TextUtils.isEmpty(sex)) {
			showToastShort("请选择性别!");
		} else if (TextUtils.isEmpty(mobile)) {
			showToastShort("请输入手机号!");
		} else if (mSelectAreaMsg == null) {
			showToastShort("请选择所在城市!");
		} else if (mDealerIdList == null || mDealerIdList.size() == 0) {
			showToastShort("请选择经销商!");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 选择条目事件
	 */
	private void toShowDialog(final TextView tv, final String[] keyList) {
		// The chosen item is written to both text and tag; submit and validation read only the
		// text.
		new AlertDialog.Builder(MyDetailsActivity.this).setTitle("").setIcon(android.R.drawable.ic_dialog_info).setItems(keyList, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				tv.setText(keyList[which]);
				tv.setTag(keyList[which]);
			}
		}).show();
	}
		@Override
		public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Results are taken whenever data is present; resultCode is not checked.
			switch (requestCode) {
			// 选择车牌所在地
			case TO_SELECT_ADDRESS:
				if (data != null) {
					String mProvince = data.getStringExtra("mProvince");
					String mCity = data.getStringExtra("mCity");
					String requestProvinceId = data.getStringExtra("mProvinceId");
					String requestCityId = data.getStringExtra("mCityId");
					// Missing ids and city name become "" so the stored area holds no nulls, but a
					// missing province name leaves the previous pick untouched.
					if (TextUtils.isEmpty(requestCityId)) {
						requestCityId = "";
					}
					if (TextUtils.isEmpty(mCity)) {
						mCity = "";
					}
					if (TextUtils.isEmpty(requestProvinceId)) {
						requestProvinceId = "";
					}
					if (TextUtils.isEmpty(mProvince)) {
						break;
					}
					mSelectAreaMsg = null;
					mSelectAreaMsg = new MyAreaMsg();
					mSelectAreaMsg.mCityId = requestCityId;
					mSelectAreaMsg.mCityName = mCity;
					mSelectAreaMsg.mProvinceId = requestProvinceId;
					mSelectAreaMsg.mProvinceName = mProvince;
					if (!"".equals(mProvince) && null != mProvince) {
						mTvCityInValue.setText(mProvince + "-" + mCity);
					} else {
						mTvCityInValue.setText("");
					}
					// A new city drops earlier dealer picks, because the dealer picker is queried
					// by city id.
					mDealerIdList = null;
					mTvDealeyValue.setText("");
				}
				break;
			case TO_SELECT_DEALERS_LIST:
				if (data != null) {
					mTvDealeyValue.setText("");
					mDealerIdList = null;
					// The label shows the count of returned ids; for example, 3 ids show as
					// "3个经销商".
					mDealerIdList = data.getStringArrayListExtra("select_dealears_id_list");
					mTvDealeyValue.setText(mDealerIdList.size() + "个经销商");
				}
				break;
			default:
				break;
			}
		}

		/**
		 * 初始加载登录用户的信息
		 */
		private void initMyMsgShow() {
			LoginResultModels models = JzgAppInformation.getInstance(this).getLoginResultModels();
			// Another user's input is not shown; this user's profile is used instead.
			if (models.getAppraiserInfo().getId() != mInputUserId) {
				mInputName = null;
				mInputSexValue = null;
				mInputMobileNum = null;
			}
			// 姓名
			if (TextUtils.isEmpty(mInputName)) {
				mEditNameValue.setText("" + models.getAppraiserInfo().getTrueName());
			} else {
				mEditNameValue.setText(mInputName);
			}
			// 性别
			if (TextUtils.isEmpty(mInputSexValue)) {
				mTvSexValue.setText("" + models.getAppraiserInfo().getGendor());
			} else {
				mTvSexValue.setText(mInputSexValue);
			}
			// 手机号
			if (TextUtils.isEmpty(mInputMobileNum)) {
				mEditPhoneNumValue.setText("" + models.getAppraiserInfo().getMobile());
			} else {
				mEditPhoneNumValue.setText(mInputMobileNum);
			}

			// Writes "" back into the shared login model when the profile city id is empty.
			if (TextUtils.isEmpty(models.getAppraiserInfo().getCityId())) {
				models.getAppraiserInfo().setCityId("");
			}


			// The area shown is the instance pick first, then the last submitted area, else blank.
			// Adopting mMyAreaMsg makes it the current pick, so submit passes the city check
			// without picking again.
			if(mSelectAreaMsg != null) {
				mTvCityInValue.setText(mSelectAreaMsg.mProvinceName + "-" + mSelectAreaMsg.mCityName);
			} else {
				if(mMyAreaMsg != null) {
					mSelectAreaMsg = mMyAreaMsg;
					mTvCityInValue.setText(mMyAreaMsg.mProvinceName + "-" + mMyAreaMsg.mCityName);
				} else {
					mTvCityInValue.setText("");
				}
			}
			// Dealers are tied to an area, so with no area any remembered dealer list is dropped.
			if(mSelectAreaMsg == null) {
				mDealerIdList = null;
			}
			if(mDealerIdList == null || mDealerIdList.size() == 0) {
				mTvDealeyValue.setText("");
			} else {
				mTvDealeyValue.setText(mDealerIdList.size() + "个经销商");
			}
		}
		/**
		 * Used when logged out. Blanks every field and every remembered static except mOldStyleId
		 * and mInputUserId.
		 */
		private void initMyMsgShowNull() {
			mEditNameValue.setText("");
			mTvSexValue.setText("");
			mEditPhoneNumValue.setText("");
			mTvCityInValue.setText("");
			mTvDealeyValue.setText("");
			mMyAreaMsg = null;
			mSelectAreaMsg = null;
			mInputName = null;
			mInputSexValue = null;
			mInputMobileNum = null;
			// Empties the old list in place before the reference is dropped.
			if(mDealerIdList != null) {
				mDealerIdList.clear();
			}
			mDealerIdList = null;
		}

		/**
		 * 保存自己的信息
		 *
		 */
		public static class MyAreaMsg implements Serializable {
			private static final long serialVersionUID = 1L;
			/**
			 * Area fields come from the city picker result, while name, sex and mobile stay null
			 * until submit fills them; the class is Serializable so it can travel as an Intent
			 * extra.
			 */
			public String mProvinceId;
			public String mProvinceName;
			public String mCityId;
			public String mCityName;
			public String mTrueName;
			public String mSex;
			public String mMobile;
		}
	}
