/*
 * Runs the car trade-in screen. The user picks a used car with its valuation, a new car style,
 * personal details with dealers and, if wanted, a loan. Each is chosen in a child activity started
 * for a result. onActivityResult stores each answer in the fields, redraws the matching panel and
 * asks toShowBtnIfAllOk whether the submit button should be enabled; onResume repeats the redraw
 * because the new car style lives in a static field that setNewCarStyle can change from outside.
 * toSubmitReplaceCar validates the same state with toasts, packs it into ReplaceCarParamsModels
 * and sends it through ReplaceCarDetailsService, whose answer returns in onRequestSuccess or
 * onRequestFault under TO_REPALACE_CAR. Clearing, by the title dialog or after a successful
 * submit, resets the state and the panels together.
 */
package com.garlanix.jzgoto.phone.activity.business.replace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.loan.LoanActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.MyDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails.ReplaceCarDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails.ReplaceCarDetailsFragment;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarResultModels;
import com.garlanix.jzgoto.phone.services.business.replace.replacecardetails.ReplaceCarDetailsService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 置换
 */
public class ReplaceMainFragment extends BaseFragment {
	/**
	 * Root view inflated in onCreateView; initWidget looks up every widget below from it.
	 */
	private View mContentView;
	private RelativeLayout mRelativeCarDetails;
	private ImageView mImgBack;
	private TextView mTvTitleText;

	/**
	 * 清空的按钮
	 */
	private TextView mTvTitleRightClear;
	/** 置换车辆模块 **/
	private RelativeLayout mRelativeNewCar;
	private LinearLayout mLinearMyDetails;
	private LinearLayout mLinearLoan;

	private ImageView mImgReplaceCarIcon;
	private TextView mTvReplaceCarDetails;
	private TextView mTvReplaceCarValues;
	private TextView mTvReplaceUseCost;
	private TextView mTvReplaceRecommendCars;
	private LinearLayout mLinearReplaceRecommendCars;
	/** 添加置换车辆信息 **/
	private TextView mTvAddRepalceCar;
	private LinearLayout mLinearAddRepalaceCarMsg;
	/** 新车 以及经销商 信息 **/
	private TextView mTvNewRepalceCar;
	private LinearLayout mLinearNewRepalaceCarMsg;

	private ImageView mImgNewCarIcon;
	private TextView mTvNewCarDetails;
	private TextView mTvNewCarManuFacturerValues;

	private TextView mTvMyMsgResult;
	private TextView mTvLoanResult;
	/** 提交 **/
	private Button mBtnSubmit;

	/**
	 * 请求码
	 */
	private final int TO_REQUEST_CAR_TYPE = 0x5001;
	/**
	 * onActivityResult switches on these request codes. Two of them are also the result codes the
	 * child screens must answer with: TO_REPALACE_CAR for the used-car screen and
	 * TO_REQUEST_LOAN_RESULT for the personal details screen.
	 */
	private final int TO_REQUEST_CAR_VALUATION = 0x5002;
	private final int TO_INPUT_MY_SELF_MSG = 0x5006;
	private final int TO_REPALACE_CAR = 0x5003;
	private final int TO_REQUEST_LOAN_RESULT = 0x5007;
	/**
	 * 置换车辆的车辆信息
	 */
	private ValuationCarResultModels mValuationCarResultModels;
	/**
	 * Raw input from the used-car screen: colour, mileage, first registration date, plate province
	 * and city, and brand and model. It is sent back to that screen as the previous input and read
	 * again on submit; clearAllShow does not reset it.
	 */
	private ReplaceCarDetailsFragment.CallBackModels mInputCarDetailsModels;
	/**
	 * 替换的新的车型
	 */
	private static Style mCarStyle = null;
	/**
	 * 我的信息
	 */
	private ArrayList<String> mDealersMsgList = null;
	/**
	 * Personal details returned by MyDetailsActivity. Like the dealer id list kept beside it, it
	 * is dropped whenever the new car style is removed or replaced by one with another id, since
	 * the dealers were looked up for that style id.
	 */
	private MyDetailsActivity.MyAreaMsg mMySelfMsgAddress = null;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent; the view is returned as the fragment's content and handed to
		// initWidget first.
		mContentView = inflater.inflate(R.layout.fra_replace_main_layout, null);
		initWidget(mContentView);
		return mContentView;
	}

	private void setTitleText(String title_str) {
		// An empty title falls back to the default text, so the title view is never left blank.
		title_str = TextUtils.isEmpty(title_str) ? "估值" : title_str;
		mTvTitleText.setText(title_str);
	}

	@Override
	public void initWidget(View parentView) {
		super.initWidget(parentView);

		mImgBack = (ImageView) parentView
				.findViewById(R.id.img_title_left_back);
		mTvTitleText = (TextView) parentView
				.findViewById(R.id.tv_title_center_text);

		/** 隐藏返回按钮 **/
		mImgBack.setVisibility(View.GONE);

		mTvTitleRightClear = (TextView) parentView
				.findViewById(R.id.btn_title_right_more);
		// The clear button shows only its drawable, so any text it carries is removed.
		mTvTitleRightClear.setText("");
		mTvTitleRightClear.setBackgroundResource(R.drawable.del_btn_white);

		setTitleText("置换");

		/** 置换主界面车辆详情 **/
		mRelativeCarDetails = (RelativeLayout) parentView
				.findViewById(R.id.relative_replace_main_car_details);
		/** 新车界面 **/
		mRelativeNewCar = (RelativeLayout) parentView
				.findViewById(R.id.relative_replace_main_new_car);

		mLinearMyDetails = (LinearLayout) parentView
				.findViewById(R.id.linear_replace_main_my_details);
		mLinearLoan = (LinearLayout) parentView
				.findViewById(R.id.linear_replace_main_loan);

		/** 以下为中间的填入车辆信息 **/
		mImgReplaceCarIcon = (ImageView) parentView
				.findViewById(R.id.img_replace_main_car_icon);
		mTvReplaceCarDetails = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_details);
		mTvReplaceCarValues = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_values);
		mTvReplaceUseCost = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_use_cost);
		mTvReplaceRecommendCars = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_recommend_car);
		mLinearReplaceRecommendCars = (LinearLayout) parentView
				.findViewById(R.id.linear_replace_main_car_recommend_car);

		mTvAddRepalceCar = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_msg);
		// Both the used-car and new-car areas start in the empty state: the add prompt is visible,
		// and the detail panel and recommended-car link are hidden. onResume or onActivityResult
		// fills them in later.
		mTvAddRepalceCar.setVisibility(View.VISIBLE);
		mLinearAddRepalaceCarMsg = (LinearLayout) parentView
				.findViewById(R.id.linear_repalce_main_car_msg);
		mLinearAddRepalaceCarMsg.setVisibility(View.GONE);

		mLinearReplaceRecommendCars.setVisibility(View.GONE);

		/**
		 * 新车信息以及经销商信息
		 */
		mTvNewRepalceCar = (TextView) parentView
				.findViewById(R.id.tv_replace_main_new_car_msg);
		mTvNewRepalceCar.setVisibility(View.VISIBLE);
		mLinearNewRepalaceCarMsg = (LinearLayout) parentView
				.findViewById(R.id.linear_replace_main_new_car_msg);
		mLinearNewRepalaceCarMsg.setVisibility(View.GONE);

		mImgNewCarIcon = (ImageView) parentView
				.findViewById(R.id.img_replace_main_newcar_icon);
		mTvNewCarDetails = (TextView) parentView
				.findViewById(R.id.tv_replace_main_newcar_details);
		mTvNewCarManuFacturerValues = (TextView) parentView
				.findViewById(R.id.tv_replace_main_car_manufacturer_values);

		mTvMyMsgResult = (TextView) parentView
				.findViewById(R.id.tv_replace_main_my_msg_result);
		// At creation, personal details count as complete only if MyDetailsActivity holds a static
		// area record with a province name and the user is logged in. The static field is read
		// because mMySelfMsgAddress is still null at this point.
		if (MyDetailsActivity.mMyAreaMsg == null
				|| TextUtils.isEmpty(MyDetailsActivity.mMyAreaMsg.mProvinceName)
				|| !JzgAppInformation.getInstance(getActivity()).mLoginStatus) {
			setMyMsgResult(false);
		} else {
			setMyMsgResult(true);
		}

		mTvLoanResult = (TextView) parentView
				.findViewById(R.id.tv_replace_main_loan_result);
		// The loan label starts as not loaned. Only a successful loan result or clearAllShow
		// changes it.
		mTvLoanResult.setText("未贷款");
		/** 以下为直接提交的按钮 **/
		mBtnSubmit = (Button) parentView
				.findViewById(R.id.btn_replace_main_submit);

		// Listeners are attached last because initListener uses the widgets found above.
		initListener();
	}

	/**
	 * 设置完善的字体颜色
	 */
	private void setMyMsgResult(boolean isFinish) {
		// Completed shows green text; not completed uses the grey colour resource.
		if (isFinish) {
			mTvMyMsgResult.setText("已完善");
			mTvMyMsgResult.setTextColor(Color.parseColor("#ff41b29c"));
		} else {
			mTvMyMsgResult.setText("未完善");
			mTvMyMsgResult.setTextColor(getResources().getColor(
					R.color.light_grey_text));
		}
	}

	/**
	 * 点击事件初始化部分
	 */
	private void initListener() {
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every branch first passes the ClickControlTool gate, so a rejected tap does
				// nothing at all.
				if (!ClickControlTool.isCanToClick()) {
					return;
				}
				switch (v.getId()) {
				case R.id.btn_title_right_more:
					/** 清除 **/
					ShowDialogTool.showClearMsgViewDialog(getActivity(),
							"是否删除已填信息？", new ShowDialogTool.DialogCallBack() {
								@Override
								public void cancelBack(View v) {
									ShowDialogTool.dismissClearMsgViewDialog();
								}

								@Override
								public void applyBack(View v) {
									// Confirming resets all state and panels, then hides the clear
									// button because nothing is left to clear.
									clearAllShow();
									mTvTitleRightClear.setVisibility(View.GONE);
									ShowDialogTool
											.dismissClearMsgViewDialog();
								}
							});
					break;
				case R.id.relative_replace_main_car_details:
				case R.id.tv_replace_main_car_msg:
					Intent intentPa = new Intent(getActivity(),
							ReplaceCarDetailActivity.class);
					// Both the valuation result and the raw input from the last visit are passed
					// back, so the screen can reopen with earlier values; on first entry both are
					// null. The answer returns under TO_REQUEST_CAR_VALUATION.
					intentPa.putExtra("replace_car_details_params",
							mValuationCarResultModels);
					// 上一次的信息
					intentPa.putExtra("replace_car_style_params",
							mInputCarDetailsModels);
					startActivityForResult(intentPa, TO_REQUEST_CAR_VALUATION);
					break;
				case R.id.relative_replace_main_new_car:
				case R.id.tv_replace_main_new_car_msg:
					Intent intent = new Intent(getActivity(),
							CarReleaseIndexActivity.class);
					// The new-car picker is opened with these two flags. Its chosen style comes
					// back under TO_REQUEST_CAR_TYPE in the extra mQueryCarStyle.
					intent.putExtra("queryEditIsNull", true);
					intent.putExtra("newOrOld", 1);
					startActivityForResult(intent, TO_REQUEST_CAR_TYPE);
					break;
				case R.id.tv_replace_main_car_recommend_car:
				case R.id.linear_replace_main_car_recommend_car:
					// initRepalceCarMsg makes these two views visible only when a valuation result
					// is stored, which is what this dereference relies on.
					String sylteId = mValuationCarResultModels.getValuation()
							.getStyleid();
					Intent intentRe = new Intent(getActivity(),
							RecommendCarListActivity.class);
					// An empty style id stops here with a toast, before the intent is started.
					if (TextUtils.isEmpty(sylteId)) {
						showToastShort("车型为空！");
						return;
					}
					intentRe.putExtra("intent_send_car_style", sylteId);
					// Started without a result, so returning from the list changes no state here.
					startActivity(intentRe);
					break;
				case R.id.linear_replace_main_my_details:
					/** 我的资料 **/
					if (JzgAppInformation.getInstance(getActivity()).mLoginStatus) {
						if (mCarStyle != null) {
							Intent intentM = new Intent(getActivity(),
									MyDetailsActivity.class);
							intentM.putExtra("send_request_dealer_style_id",
									mCarStyle.getId());
							// The details and dealer ids come back under TO_INPUT_MY_SELF_MSG.
							startActivityForResult(intentM, TO_INPUT_MY_SELF_MSG);
						} else {
							showToastShort("请先选择新车车型!");
						}
					}else {
						showToastShort("请先登录!");
						startActivity(new Intent(getActivity(), LoginActivity.class));
					}
					break;
				// The loan screen needs, in order: a used car with a report id, a non-zero B-level
				// price, a new car style and personal details. The first one missing shows its
				// toast and stops.
				case R.id.linear_replace_main_loan:
					/** 贷款 **/
					if (mValuationCarResultModels == null||TextUtils.isEmpty(mValuationCarResultModels.getValuation().getReportID())) {
						/**
						 * 没有选择置换车辆
						 */
						showToastShort("请选择置换的爱车!");
						return;
					}
					// The B-level price is checked whatever level initRepalceCarMsg displays. It
					// is parsed as a double, so "0" and "0.00" both count as zero and block the
					// loan.
					String carY = mValuationCarResultModels.getValuation().getC2BMidBPrice();
					if (TextUtils.isEmpty(carY)) {
						showToastShort("该车暂时无法置换");
						return;
					}else {
						if (Double.valueOf(carY) == 0) {
							showToastShort("该车暂时无法置换");
							return;
						}
					}
					if (mCarStyle == null) {
						showToastShort("请选择需要置换的新车!");
						return;
					}else if (mMySelfMsgAddress == null) {
						showToastShort("请完善个人信息!");
						setMyMsgResult(false);
						return;
					}
					// The loan screen receives the valuation, the new style and the personal
					// details. Its outcome returns under TO_REQUEST_LOAN_RESULT.
					Intent loanIntent = new Intent(getActivity(),
							LoanActivity.class);
					loanIntent.putExtra("intent_send_love_car_msg",
							mValuationCarResultModels);
					loanIntent.putExtra("intent_send_car_style", mCarStyle);
					loanIntent.putExtra("intent_send_person_msg",
							mMySelfMsgAddress);
					startActivityForResult(loanIntent, TO_REQUEST_LOAN_RESULT);
					break;
				case R.id.btn_replace_main_submit:
					/** 置换确认 **/
					toSubmitReplaceCar();
					break;
				default:
					break;
				}
			}
		};

		// One listener serves all these views and tells them apart by id in the switch above.
		mTvTitleRightClear.setOnClickListener(click);
		mRelativeCarDetails.setOnClickListener(click);
		mRelativeNewCar.setOnClickListener(click);
		mLinearMyDetails.setOnClickListener(click);
		mLinearLoan.setOnClickListener(click);
		mTvReplaceRecommendCars.setOnClickListener(click);
		mLinearReplaceRecommendCars.setOnClickListener(click);
		mTvAddRepalceCar.setOnClickListener(click);
		mTvNewRepalceCar.setOnClickListener(click);
		mBtnSubmit.setOnClickListener(click);
		mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
		// setOnClickListener makes a view clickable. Disabling the submit button must therefore
		// come after the listener is set, or it would be enabled again.
		mBtnSubmit.setClickable(false);
	}

	@Override
	public void onResume() {
		// Both panels and the submit button are redrawn on every resume. This also picks up a
		// style set through setNewCarStyle while the fragment was hidden. When no new style is
		// set, initNewCarMsg also discards the personal details and dealers.
		super.onResume();
		/** 换车的信息 **/
		initRepalceCarMsg();
		initNewCarMsg();
		// An enabled submit button uses the pressed drawable as its active look. The same block is
		// repeated after each result and after clearing.
		if (toShowBtnIfAllOk()) {
			mBtnSubmit.setClickable(true);
			mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
		} else {
			mBtnSubmit.setClickable(false);
			mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
		}
	}

	/**
	 * 提交置换车辆
	 */
	private void toSubmitReplaceCar() {
		// When checkParams returns false, it has already toasted the first missing item.
		if (checkParams()) {
			if (JzgAppInformation.getInstance(getActivity()).mLoginStatus) {
				LoginResultModels loginModels = JzgAppInformation
						.getInstance(getActivity()).getLoginResultModels();
				
				ReplaceCarParamsModels params = new ReplaceCarParamsModels();
				// Report id, user id, and province and city ids arrive as strings and are parsed
				// to int here. A non-numeric string would throw NumberFormatException.
				params.mReportId = Integer.valueOf(mValuationCarResultModels
						.getValuation().getReportID());
				params.mUserId =Integer.valueOf(loginModels.getAppraiserInfo()
						.getId());
				
				params.mProveid = Integer.valueOf(mMySelfMsgAddress.mProvinceId);
				params.mProveName = mMySelfMsgAddress.mProvinceName;
				params.mCityId = Integer.valueOf(mMySelfMsgAddress.mCityId);
				params.mCityName = mMySelfMsgAddress.mCityName;
				params.mMobile = mMySelfMsgAddress.mMobile;
				params.mPersonerName = mMySelfMsgAddress.mTrueName;
				// Only the exact string "男" maps to 1; any other value, including null, maps to 2.
				params.mGender = "男".equals(mMySelfMsgAddress.mSex) ? 1 : 2;
				
				params.mMakeId = mInputCarDetailsModels.getmCarStyle().getBrandId();
				params.mModelId = mInputCarDetailsModels.getmCarStyle().getModeId();
				params.mStyleId = Integer.valueOf(mValuationCarResultModels
						.getValuation().getStyleid());
				params.mColor = mInputCarDetailsModels.getmCarColor();
				params.mMileAge = mInputCarDetailsModels.getmCarUseKm();
				params.mRegDate = mInputCarDetailsModels.getmCarFirstTime();
				// checkParams already required the plate province and city ids to be non-empty, so
				// these guards pass whenever this code runs.
				if (!TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId())) {
					params.mCarProveId = Integer.valueOf(mInputCarDetailsModels.getmProvinceId());
					params.mCarProveName = mInputCarDetailsModels.getmProvinceName();
				}
				if (!TextUtils.isEmpty(mInputCarDetailsModels.getmCityId())) {
					params.mCarCityId = Integer.valueOf(mInputCarDetailsModels.getmCityId());
					params.mCarCityName = mInputCarDetailsModels.getmCityName();
				}
				
				params.mNewMakeId = mCarStyle.getBrandId();
				params.mNewMakeName = mCarStyle.getBrandName();
				params.mNewModelId = mCarStyle.getModeId();
				params.mNewModelName = mCarStyle.getModeName();
				params.mNewStyleId = mCarStyle.getId();
				params.mNewStyleName = mCarStyle.getName();

				// Dealer entries are joined with "~" and no trailing separator. The list
				// "12","34","56" gives "12~34~56", a single entry gives itself, and an empty list
				// gives an empty string.
				StringBuffer fName = new StringBuffer();
				for (int i = 0; i < mDealersMsgList.size(); i++) {
					fName.append(mDealersMsgList.get(i));
					if (i != mDealersMsgList.size() - 1) {
						fName.append("~");
					}
				}
				params.mFName = fName.toString();
				// The request also needs the device IP. Without one, submitting stops with a toast
				// and no request is sent.
				String ipAddress = ClickControlTool.getUserIp(getActivity());
				if (TextUtils.isEmpty(ipAddress)) {
					showToastShort("无法获取本机ip，请查看手机安全设置!");
					return;
				}
				params.mIp = ipAddress;
				
				toRequestRepalceCar(params);
			}else {
				showToastShort("请先登录!");
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		}
	}

	/**
	 * 请求置换车辆
	 */
	private void toRequestRepalceCar(ReplaceCarParamsModels params) {
		// The loading dialog is shown before the asynchronous call. This fragment is passed as the
		// callback, and TO_REPALACE_CAR is the code that onRequestSuccess and onRequestFault
		// switch on.
		toShowLoadingDialog();
		new ReplaceCarDetailsService(getActivity(), this)
				.toReplaceCarJzg(params, ReplaceCarResultModels.class,
						TO_REPALACE_CAR);
	}

	/**
	 * 完善全部信息，是否让按钮可点击
	 */
	private boolean toShowBtnIfAllOk() {
		// This runs the same checks in the same order as checkParams, but shows no toasts. Its
		// only side effect is marking personal details as not completed when they or the dealers
		// are missing. The result decides whether submit is enabled.
		boolean isOk = false;
		if (mValuationCarResultModels == null
				|| mInputCarDetailsModels == null) {
			// 未添加置换车辆
			return isOk;
		}else if (TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor()) || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId()) 
				|| TextUtils.isEmpty(mInputCarDetailsModels.getmCityId()) || TextUtils.isEmpty(mInputCarDetailsModels.getmCarUseKm())) {
			return isOk;
		}else if (mCarStyle == null) {
			// 未选择新车型
			return isOk;
		}else if (mMySelfMsgAddress == null) {
			// 未完善个人信息
			setMyMsgResult(false);
			return isOk;
		}else if (mDealersMsgList == null) {
			// 未完善经销商信息
			setMyMsgResult(false);
			return isOk;
		}
		isOk = true;
		return isOk;
	}

	/**
	 * 检查参数
	 */
	private boolean checkParams() {
		// The checks run in this order: the used-car result and input, the four used-car fields
		// (colour, plate province id, city id, mileage), the new style, personal details, and
		// dealers. The first failure shows its toast and returns false.
		boolean isTrue = false;
		if (mValuationCarResultModels == null
				|| mInputCarDetailsModels == null) {
			// 未添加置换车辆
			showToastShort("请选择需要被置换的爱车!");
			return false;
		}else if (TextUtils.isEmpty(mInputCarDetailsModels.getmCarColor()) || TextUtils.isEmpty(mInputCarDetailsModels.getmProvinceId()) 
				|| TextUtils.isEmpty(mInputCarDetailsModels.getmCityId()) || TextUtils.isEmpty(mInputCarDetailsModels.getmCarUseKm())) {
			showToastShort("请完善置换车辆信息!");
			return isTrue;
		}else if (mCarStyle == null) {
			// 未选择新车型
			showToastShort("请选择需要置换的新车!");
			return false;
		}else if (mMySelfMsgAddress == null) {
			// 未完善个人信息
			showToastShort("请完善个人信息!");
			setMyMsgResult(false);
			return isTrue;
		}else if (mDealersMsgList == null) {
			// 未完善经销商信息
			showToastShort("请完善个人信息中的经销商选择!");
			setMyMsgResult(false);
			return isTrue;
		}
		isTrue = true;
		return isTrue;
	}

	/**
	 * 初始化置换车辆的信息
	 */
	private void initRepalceCarMsg() {
		/**
		 * 替换车辆的回显
		 */
		if (mValuationCarResultModels== null) {
			// With no valuation, the area falls back to the add prompt.
			initRepalceCarNull();
		} else {
			// With a valuation, the prompt gives way to the details panel and the recommended-car
			// link.
			mTvAddRepalceCar.setVisibility(View.GONE);
			mLinearAddRepalaceCarMsg.setVisibility(View.VISIBLE);
			mLinearReplaceRecommendCars.setVisibility(View.VISIBLE);
			String imgUrl = mValuationCarResultModels.getValuation().getImgUrl();
			if (TextUtils.isEmpty(imgUrl)) {
				// An empty image URL shows the bundled placeholder instead of loading anything.
				mImgReplaceCarIcon.setImageResource(R.drawable.def_img_2x);
			} else {
				ImageLoader.getInstance().displayImage(imgUrl, mImgReplaceCarIcon);
			}
			// The name is shown only when the make, model and style names are all present. Each
			// part is followed by a space, so "A","B","C" becomes "A B C " with a trailing space.
			if (TextUtils.isEmpty(mValuationCarResultModels
					.getValuation().getMakeName())
					|| TextUtils.isEmpty(mValuationCarResultModels
							.getValuation().getModelName())
					|| TextUtils.isEmpty(mValuationCarResultModels
							.getValuation().getStyleName())) {
				mTvReplaceCarDetails.setText("");
			} else {
				StringBuilder carName = new StringBuilder("");
				carName.append(
						mValuationCarResultModels.getValuation().getMakeName()).

						append(" ");

				carName.append(
						mValuationCarResultModels.getValuation().getModelName()).

						append(" ");

				carName.append(
						mValuationCarResultModels.getValuation().getStyleName()).
						append(" ");

				mTvReplaceCarDetails.setText(carName.toString());
			}

			if (TextUtils.isEmpty(mValuationCarResultModels
					.getValuation().getLevel())) {
				mTvReplaceCarValues.setText("估值:--万");
			} else {
				String level = mValuationCarResultModels
						.getValuation().getLevel();
				// The price follows the valuation level: "B" uses the B mid price, and "A", "C"
				// and "D" use their own. Any other level keeps "0.0". For example, level "C" with
				// a C mid price of "8.5" shows 估值: followed by the formatted 8.5 and 万.
				String carYValues = "0.0";
				if (TextUtils.isEmpty(level) || "B".equals(level)) {
					//b估值
					carYValues = mValuationCarResultModels.getValuation()
							.getC2BMidBPrice();
				}else if ("A".equals(level)) {
					carYValues = mValuationCarResultModels.getValuation()
							.getC2BMidAPrice();
				}else if ("C".equals(level)) {
					carYValues = mValuationCarResultModels.getValuation()
							.getC2BMidCPrice();
				}else if ("D".equals(level)) {
					carYValues = mValuationCarResultModels.getValuation()
							.getC2BMidDPrice();
				}
				mTvReplaceCarValues.setText("估值:"+getStringFromDouble(carYValues)+"万");
			}

			// The total price field is divided by 10000 to show it in 万. For example, "125000"
			// parses to 125000.0, becomes 12.5, and Float.toString gives "12.5" for formatting. An
			// empty field shows "--万".
			float youhui = 0;
			if (TextUtils.isEmpty(mValuationCarResultModels
					.getValuation().getTotalPriceThree())) {
				mTvReplaceUseCost.setText("--万");
			} else {
				youhui = Float.valueOf(mValuationCarResultModels
						.getValuation().getTotalPriceThree());
				youhui = youhui / 10000;
				mTvReplaceUseCost.setText(getStringFromDouble(Float
						.toString(youhui)) + "万");
			}
		}
	}
	
	private String getStringFromDouble(String value) {
		// Formatting is delegated to ShowDialogTool, so both panels format prices the same way.
		return ShowDialogTool.getNumberFromDouble(value);
	}

	/**
	 * 初始化新车的回显
	 */
	private void initNewCarMsg() {
		if (mCarStyle == null) {
			// With no new style, personal details and dealers are discarded too, since they were
			// chosen for a style.
			initNewCarNull();
			mMySelfMsgAddress = null;
			mDealersMsgList = null;
			setMyMsgResult(false);
		} else {
			mTvNewRepalceCar.setVisibility(View.GONE);
			mLinearNewRepalaceCarMsg.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(mCarStyle.getModelimgpath(), mImgNewCarIcon);
			// Brand, model and style names are joined with no separator, unlike the used-car name.
			mTvNewCarDetails.setText(mCarStyle.getBrandName()
					+ mCarStyle.getModeName()
					+ mCarStyle.getName());
			// The manufacturer price from getNowMsrp is formatted and shown in 万.
			mTvNewCarManuFacturerValues.setText(getStringFromDouble(mCarStyle
					.getNowMsrp()) + "万");
		}
	}

	/**
	 * 置换车辆为空的时候，初始化
	 */
	private void initRepalceCarNull() {
		mTvAddRepalceCar.setVisibility(View.VISIBLE);
		mLinearAddRepalaceCarMsg.setVisibility(View.GONE);
		mLinearReplaceRecommendCars.setVisibility(View.GONE);
	}

	/**
	 * 新车界面初始化
	 */
	private void initNewCarNull() {
		mTvNewRepalceCar.setVisibility(View.VISIBLE);
		mLinearNewRepalaceCarMsg.setVisibility(View.GONE);
	}

	/**
	 * The field is static, so the chosen style is shared by all instances and outlives this
	 * fragment's views. Another screen can set it, and the next onResume displays it. Unlike the
	 * picker result path, setting it here does not clear the personal details or dealers.
	 */
	public static void setNewCarStyle(Style mCarStyle) {
		ReplaceMainFragment.mCarStyle = mCarStyle;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_REQUEST_CAR_TYPE:
			// Only a non-null style extra changes anything; a cancelled picker leaves the style
			// and panels as they were.
			if (data != null
					&& data.getSerializableExtra("mQueryCarStyle") != null) {
				Style pickedStyle = (Style) data
						.getSerializableExtra("mQueryCarStyle");

				// When the picked style's id differs from the stored one, personal details and
				// dealers are dropped, since the dealers belong to the old style.
				if (pickedStyle != null && mCarStyle != null) {
					if (mCarStyle.getId() != pickedStyle.getId()) {
						mDealersMsgList = null;
						mMySelfMsgAddress = null;
						setMyMsgResult(false);
					}
				}
				mCarStyle = pickedStyle;
				// The new-car panel is redrawn first, then submit is evaluated again against the
				// new style.
				initNewCarMsg();
				if (toShowBtnIfAllOk()) {
					mBtnSubmit.setClickable(true);
					mBtnSubmit
							.setBackgroundResource(R.drawable.valuation_btn_pressed);
				} else {
					mBtnSubmit.setClickable(false);
					mBtnSubmit
							.setBackgroundResource(R.drawable.valuation_btn_normal);
				}
			}
			break;
		case TO_REQUEST_CAR_VALUATION:
			// The used-car screen must answer with TO_REPALACE_CAR as its result code. Any other
			// code, including a cancel, leaves the stored car unchanged.
			if (resultCode == TO_REPALACE_CAR) {
				mValuationCarResultModels = (ValuationCarResultModels) data
						.getSerializableExtra("get_valuation_car_result");
				mInputCarDetailsModels = (ReplaceCarDetailsFragment.CallBackModels) data.getSerializableExtra("get_input_car_details_result");
				initRepalceCarMsg();
				if (toShowBtnIfAllOk()) {
					mBtnSubmit.setClickable(true);
					mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_pressed);
				} else {
					mBtnSubmit.setClickable(false);
					mBtnSubmit.setBackgroundResource(R.drawable.valuation_btn_normal);
				}
			}
			break;
		case TO_INPUT_MY_SELF_MSG:
			// The details screen answers with TO_REQUEST_LOAN_RESULT as its result code. The
			// details and the dealer id list are read from the extras and marked complete.
			if (resultCode == TO_REQUEST_LOAN_RESULT) {
				mMySelfMsgAddress = (MyDetailsActivity.MyAreaMsg) data.getSerializableExtra("get_input_myself_details_result");
				mDealersMsgList = data.getStringArrayListExtra("get_select_dealers_id_list_result");
				setMyMsgResult(true);
				if (toShowBtnIfAllOk()) {
					mBtnSubmit.setClickable(true);
					mBtnSubmit
							.setBackgroundResource(R.drawable.valuation_btn_pressed);
				} else {
					mBtnSubmit.setClickable(false);
					mBtnSubmit
							.setBackgroundResource(R.drawable.valuation_btn_normal);
				}
			}
			break;
		case TO_REQUEST_LOAN_RESULT:
			if (data != null) {
				// Only a true intent_result switches the label to loaned. A false one or missing
				// data leaves the label as it was.
				boolean isSuccess = data.getBooleanExtra("intent_result", false);
				if (isSuccess) {
					mTvLoanResult.setText("已贷款");
				}
			}
			break;
		default:
			break;
		}
		// This runs after every result, whatever the request code, so the clear button matches the
		// new state.
		checkClearBtnShow();
	}

	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
		case TO_REPALACE_CAR:
			ReplaceCarResultModels result = (ReplaceCarResultModels) msg.obj;
			// On success a dialog is shown, and confirming it clears all entered data. On failure
			// the server's message is shown as a toast.
			if (result.isSuccess()) {
				ShowDialogTool.showViewDialog(getActivity(), new Object(),
						new ShowDialogTool.DialogCallBack() {
							@Override
							public void cancelBack(View v) {
							}

							@Override
							public void applyBack(View v) {
								clearAllShow();
								mTvTitleRightClear.setVisibility(View.GONE);
							}
						});
			} else {
				showToastShort(result.getMsg());
			}
			break;
		default:
			break;
		}
	}

	private void checkClearBtnShow() {
		// The clear button stays visible unless every piece of state is empty and submit is
		// disabled. mInputCarDetailsModels is not part of this test.
		mTvTitleRightClear.setVisibility(View.VISIBLE);
		if (mValuationCarResultModels == null && mCarStyle == null
				&& mMySelfMsgAddress == null && mDealersMsgList == null
				&& !mBtnSubmit.isClickable()) {
			mTvTitleRightClear.setVisibility(View.GONE);
		}
	}

	private void clearAllShow() {
		// This resets the valuation, new style, personal details, dealers and loan label, then
		// recomputes submit. Submit is always disabled afterwards because the valuation is now
		// null. mInputCarDetailsModels keeps the last used-car input, so reopening that screen
		// still offers it.
		mValuationCarResultModels = null;
		if (mValuationCarResultModels == null) {
			initRepalceCarNull();
		}
		mCarStyle = null;
		if (mCarStyle == null) {
			initNewCarNull();
		}
		mDealersMsgList = null;
		mMySelfMsgAddress = null;
		setMyMsgResult(false);
		mTvLoanResult.setText("未贷款");
		// Closes the success dialog when this is called from its confirm button.
		ShowDialogTool.dismissViewDialog();
		if (toShowBtnIfAllOk()) {
			mBtnSubmit.setClickable(true);
			mBtnSubmit
					.setBackgroundResource(R.drawable.valuation_btn_pressed);
		} else {
			mBtnSubmit.setClickable(false);
			mBtnSubmit
					.setBackgroundResource(R.drawable.valuation_btn_normal);
		}
	}

	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case TO_REPALACE_CAR:
			// On failure, the message object is read as the error text for the toast.
			showToastShort((String) msg.obj);
			break;
		default:
			break;
		}
	}

}
