/*
 * Shows the detail page for one car source. The CarSourceDetail passed in the intent supplies the
 * id and source for a detail request to DiscoverService, and each reply comes back through
 * onRequestSuccess or onRequestFault, keyed by msg.what. A successful detail reply is stored in
 * mResult, and showCarSourceDetail then fills the text views, the optional cost chart, the image
 * pager with its indicator dots and the share parameters. Share and collect need a login: when
 * logged out, login_to_do records the pending action, and onActivityResult resumes it after
 * LoginActivity returns. For collect, the resume path re-queries the detail, and onRequestSuccess
 * then adds the collection.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.CarSourceDetail;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddCollectParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddCollectResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceDetailParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceDetailResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestDelCollectParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestOldCarRecommendParams;
import com.garlanix.jzgoto.phone.models.business.discover.ShareCarSourceParams;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.BarChartUtil;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShareTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 车源详情
 *
 */
@SuppressLint("InflateParams")
public class CarSourceDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTitleText;
	private Button mReturnBtn;
	private ImageView mShareBtn, mCollectBtn;
	private TextView mRecommentCar, mConfigBtn, mCallBtn;
	private BarChart mBarChart;

	private ViewPager mImgPager;
	private LinearLayout mPointContainer;

	private TextView mCarTitle, mPriceJZG, mPriceYS, mTimeFB, mPriceCS,
			mTimeSP, mLocus, mMileage, mColor, mWords, mPriceCOST, mPhoneNum,
			mCarSourceType, mPhoneName;

	/**
	 * List item handed over by the previous screen. It supplies carSourceId, carSourceFrom and the
	 * personal/merchant flag, and it is read again when showing details and adding a collection.
	 */
	private CarSourceDetail mDetail;
	/**
	 * Stays null until the first successful detail reply and is replaced by each later reply. The
	 * click handlers test it before use.
	 */
	private RequestCarSourceDetailResult mResult;
	/**
	 * Uses the device locale's symbols, unlike getFormatData, which fixes Locale.US. "###.00"
	 * keeps exactly two decimals and no forced integer digit, e.g. 12.5 gives "12.50" and 0.5
	 * gives ".50".
	 */
	private DecimalFormat mPriceFormat = new DecimalFormat("###.00");

	/**
	 * Built only in initShareParams, which runs after a detail reply has been shown.
	 */
	private ShareCarSourceParams mShareParams;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_carsource_detail);
		// If the extra is missing, mDetail is null and startQueryDetail sends no request, so the
		// page keeps its layout defaults.
		mDetail = (CarSourceDetail) getIntent().getSerializableExtra(
				"to_carsource_detail");
		// The request goes out before init() binds the views. The views are touched only later,
		// when the reply is handled in onRequestSuccess.
		startQueryDetail();// 开始请求
		init();
	};

	/**
	 * Binds every view field and registers this activity as the click listener. The collect icon
	 * starts unlit and is corrected from scStatus once details arrive.
	 */
	private void init() {
		mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleText.setText("车源详情");
		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setVisibility(View.VISIBLE);
		mReturnBtn.setOnClickListener(this);
		mShareBtn = (ImageView) findViewById(R.id.btn_title_right_share);
		mShareBtn.setVisibility(View.VISIBLE);
		mShareBtn.setImageResource(R.drawable.share_icon);
		mShareBtn.setOnClickListener(this);
		mCollectBtn = (ImageView) findViewById(R.id.btn_title_right_collect);
		mCollectBtn.setVisibility(View.VISIBLE);
		mCollectBtn.setImageResource(R.drawable.collect);
		mCollectBtn.setOnClickListener(this);
		mRecommentCar = (TextView) findViewById(R.id.discory_carsource_detail_recommend_car);
		mRecommentCar.setOnClickListener(this);
		mConfigBtn = (TextView) findViewById(R.id.discory_carsource_detail_Config);
		mConfigBtn.setOnClickListener(this);
		mCallBtn = (TextView) findViewById(R.id.discory_carsource_detail_call);
		mCallBtn.setOnClickListener(this);

		mBarChart = (BarChart) findViewById(R.id.discory_carsource_detail_chart);

		mImgPager = (ViewPager) findViewById(R.id.discory_carsource_detail_viewpager);
		mPointContainer = (LinearLayout) findViewById(R.id.discory_carsource_detail_pointContainer);

		mCarTitle = (TextView) findViewById(R.id.discory_carsource_detail_carName);
		mPriceJZG = (TextView) findViewById(R.id.discory_carsource_detail_priceJZG);
		mPriceYS = (TextView) findViewById(R.id.discory_carsource_detail_priceYS);
		mTimeFB = (TextView) findViewById(R.id.discory_carsource_detail_timeFB);
		mPriceCS = (TextView) findViewById(R.id.discory_carsource_detail_priceCS);
		mTimeSP = (TextView) findViewById(R.id.discory_carsource_detail_timeSP);
		mLocus = (TextView) findViewById(R.id.discory_carsource_detail_locus);
		mMileage = (TextView) findViewById(R.id.discory_carsource_detail_mileage);
		mColor = (TextView) findViewById(R.id.discory_carsource_detail_color);
		mWords = (TextView) findViewById(R.id.discory_carsource_detail_words);
		mPriceCOST = (TextView) findViewById(R.id.discory_carsource_detail_costSN);
		mPhoneNum = (TextView) findViewById(R.id.discory_carsource_detail_phoneNum);
		mCarSourceType = (TextView) findViewById(R.id.discory_carsource_detail_carsourcetype);
		mPhoneName = (TextView) findViewById(R.id.discory_carsource_detail_telname);
	}

	// 加载详情
	private void startQueryDetail() {
		RequestCarSourceDetailParams params = new RequestCarSourceDetailParams();
		// A logged-in user is identified by the appraiser id; "0" is sent for a guest.
		if (JzgAppInformation.getInstance(this).mLoginStatus) {
			params.uId = String.valueOf(JzgAppInformation.getInstance(this)
					.getLoginResultModels().getAppraiserInfo().getId());
		} else {
			params.uId = "0";//未登录
		}
		if (mDetail != null) {
			// The loading dialog is shown only when a request is actually sent. Both
			// onRequestSuccess and onRequestFault dismiss it.
			toShowLoadingDialog();
			params.carSourceId = mDetail.getCarSourceID();
			params.carSourceFrom = mDetail.getCarSourceFrom();
			new DiscoverService(this, this).toRequestCarSourceDetail(params,
					RequestCarSourceDetailResult.class, R.id.car_source_detail);
		}
	}

	/**
	 * Each optional field is written only when the reply value is non-empty, so a missing value
	 * leaves whatever text the view already had. The method runs again on every re-query, e.g.
	 * after a successful collect.
	 */
	private void showCarSourceDetail() {
		mCarTitle.setText(mResult.getFullName());

		if (!TextUtils.isEmpty(mResult.getC2BMidPrice())) {
			// A mid price of exactly "0.00" is shown as "--" instead of "0.00万".
			if ("0.00".equals(mResult.getC2BMidPrice())) {
				mPriceJZG.setText("--");
			} else {
				mPriceJZG.setText(mResult.getC2BMidPrice() + "万");
			}
		}
		if (!TextUtils.isEmpty(mResult.getCustomerPrice())) {
			mPriceYS.setText(mResult.getCustomerPrice() + "万");
		}
		if (!TextUtils.isEmpty(mResult.getPublishTime())) {
			mTimeFB.setText(mResult.getPublishTime());
		}
		if (mResult.getScStatus() == 1) {
			mCollectBtn.setImageResource(R.drawable.collect_light);
		} else {
			mCollectBtn.setImageResource(R.drawable.collect);
		}
		if (!TextUtils.isEmpty(mResult.getNowMsrp())) {

			// The raw MSRP string is parsed, then formatted to two decimals, e.g. "12.5" becomes
			// "12.50万".
			mPriceCS.setText(mPriceFormat.format(Float.valueOf(mResult
					.getNowMsrp()))
					+ "万");

		}
		if (!TextUtils.isEmpty(mResult.getRegistDate())) {
			mTimeSP.setText(mResult.getRegistDate());
		}
		if (!TextUtils.isEmpty(mResult.getPosition())) {
			mLocus.setText(mResult.getPosition());
		}
		if (!TextUtils.isEmpty(mResult.getMileage())) {
			// Mileage arrives as a raw count and is scaled to units of ten thousand, e.g. "35000"
			// gives 3.5 and is shown as "3.5万公里".
			mMileage.setText(getFormatData(mResult.getMileage()) + "万公里");
		}
		if (!TextUtils.isEmpty(mResult.getColorCss())) {
			mColor.setText(mResult.getColorCss());
		}
		if (!TextUtils.isEmpty(mResult.getDescription())) {
			mWords.setText(mResult.getDescription());
		}
		if (!TextUtils.isEmpty(mResult.getTelPhone())) {
			mPhoneNum.setText(mResult.getTelPhone());
		}
		if (!TextUtils.isEmpty(mResult.getPeopler())) {
			mPhoneName.setText(mResult.getPeopler());
		}
		// 车源类型：是否是个人
		if (!TextUtils.isEmpty(mDetail.getPersonalBusiness())) {
			// A value of 1 marks a personal car source; any other number is labelled a merchant
			// source.
			if (Integer.valueOf(mDetail.getPersonalBusiness()) == 1) {
				mCarSourceType.setText("(个人车源)");
			} else {
				mCarSourceType.setText("(商家车源)");
			}
		}
		// 成本
		if (!TextUtils.isEmpty(mResult.getTotalPriceThree())
				&& Float.valueOf(mResult.getTotalPriceThree()) != 0) {
			mPriceCOST.setText(getFormatData(mResult.getTotalPriceThree())
					+ "万");
			initAllChart();
		}
		// 初始化图片
		initViewPager();
		// 初始化分享参数
		initShareParams();

	}

	// 初始化分享参数
	private void initShareParams() {
		// Rebuilt from the current mResult each time details are shown. The content has three
		// lines: the asking price, the registration date and the mileage, with the mileage shown
		// as "--" when empty.
		mShareParams = new ShareCarSourceParams();
		mShareParams.setCarSourceId(mResult.getCarsourceInfoID());
		mShareParams.setCarTitle(mResult.getFullName());
		mShareParams.setCarContent("预售价：" + mResult.getCustomerPrice()
				+ "万\n" + "上牌：" + mResult.getRegistDate() + "\n" + "里程："
				+ (TextUtils.isEmpty(mResult.getMileage()) ? "--" : getFormatData(mResult.getMileage())) + "万公里");
		mShareParams.setCarSourceFrom(mDetail.getCarSourceFrom());
		// The share image is the fixed app drawable shareicon, not a photo of the car.
		Bitmap shareIcon = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.shareicon)).getBitmap();
		mShareParams.setCarBitmap(shareIcon);
	}

	/**
	 * 图片轮播
	 */
	private void initViewPager() {
		// The dot list and the page list both follow the order of getCarSourceImageUrl(). The
		// pager listener and TitleImgAdapter rely on this shared indexing.
		List<ImageView> mList = new ArrayList<ImageView>();
		if (mPointContainer != null) {
			// Old dots are removed first so that a re-query does not append a second set.
			mPointContainer.removeAllViews();
		}
		// 小点
		for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
			ImageView view = new ImageView(CarSourceDetailActivity.this);
			// 设置imageView之间的间距
			view.setPadding(3, 3, 3, 3);
			// 初始化点的位置
			if (i == 0) {
				view.setImageResource(R.drawable.page_indicator_focused);
			} else {
				view.setImageResource(R.drawable.page_indicator_unfocused);

			}
			mList.add(view);
			mPointContainer.addView(view);
		}
		// 设置页面监听
		mImgPager
				.setOnPageChangeListener(new pagerChangeListener(mList).pagerListener);

		// 获取ViewPager的View
		List<View> mViewList = new ArrayList<View>();
		// One page view is inflated per image URL. TitleImgAdapter reuses these same view objects
		// instead of inflating on demand.
		for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
			View mView = LayoutInflater.from(this).inflate(
					R.layout.item_discover_news_vpager_item, null);
			mViewList.add(mView);

		}
		mImgPager.setAdapter(new TitleImgAdapter(mViewList));

	}

	/**
	 * 创建图表
	 */
	private void initAllChart() {
		// 获取需要的数据
		ArrayList<Float> mChartDataList = new ArrayList<Float>();
		// Each cost category goes through getFormatData, e.g. an oil cost of "12345" becomes
		// 1.2345, is rounded to "1.23" and yields 1.23.
		float oil = Float
				.valueOf(getFormatData(mResult.getOilThree()).floatValue());
		float insurance = Float.valueOf(getFormatData(
				mResult.getInsuranceThree()).floatValue());
		float maintain = Float.valueOf(getFormatData(
				mResult.getMaintainThree()).floatValue());
		float tax = Float.valueOf(getFormatData(mResult.getTaxThree())
				.floatValue());
		float depreciation = Float.valueOf(getFormatData(
				mResult.getDepreciationThree()).floatValue());

		// 清空数据
		if (mChartDataList != null) {
			mChartDataList.clear();
		}
		mChartDataList.add(Float.valueOf(oil));
		mChartDataList.add(Float.valueOf(insurance));
		mChartDataList.add(Float.valueOf(maintain));
		mChartDataList.add(Float.valueOf(tax));
		mChartDataList.add(Float.valueOf(depreciation));

		// 数据BarEntry
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		// x值肯定是字符串
		ArrayList<String> xVal = new ArrayList<String>();
		// These labels follow the same order in which the five values are added above, so the
		// index of each bar matches its label.
		xVal.add("燃油");
		xVal.add("保险");
		xVal.add("保养");
		xVal.add("税费");
		xVal.add("折旧");

		// 添加进BarEntry
		for (int i = 0; i < mChartDataList.size(); i++) {
			// The entry's x position is the list index, from 0 to 4, pairing each value with xVal
			// at the same index.
			yVals.add(new BarEntry(mChartDataList.get(i), i));
		}
		BarChartUtil.createBarChart(mBarChart, xVal, yVals);
	}

	/**
	 * 处理数据 ，除以一万后保留后两位数
	 */
	private Float getFormatData(String data) {
		float value = Float.valueOf(data);
		return Float.valueOf(new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US)).format(value / 10000.0));

	}

	@Override
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.car_source_detail:
			mResult = (RequestCarSourceDetailResult) msg.obj;
			if (mResult.isSuccess()) {
				// Completes a collect that was deferred by login. The item is added only if the
				// server says it is not yet collected and the user is now logged in. login_to_do
				// is cleared only by the add-collect reply.
				if (login_to_do == TO_COLLECT) {
					if (mResult.getScStatus() == 0) {
						if(JzgAppInformation.getInstance(this).mLoginStatus) {
							addCollection();
						}
					} 
				}
				showCarSourceDetail();
			} else {
				showToastShort(mResult.getMsg());
			}
			break;
		case R.id.addCollectSuc:
			// Cleared before the result is checked, so success and failure both end the pending
			// collect. The re-query that follows a success therefore does not add the item again.
			login_to_do = 0;
			 RequestAddCollectResult addResult =
			 (RequestAddCollectResult) msg.obj;
			 if (addResult.isSuccess()) {
			 showToastShort("收藏成功！");
			 mCollectBtn.setImageResource(R.drawable.collect_light);
			 // Re-queries to fetch the new scID that delCollection needs for a later removal.
			 startQueryDetail();// 开始请求
			 } else {
			 showToastShort(addResult.getMsg());
			 }
			break;
		case R.id.delCollectSuc:
			RequestAddCollectResult delResult = (RequestAddCollectResult) msg.obj;
			if (delResult.isSuccess()) {
				showToastShort("取消收藏！");
				mCollectBtn.setImageResource(R.drawable.collect);
				// Reset locally without a re-query, so the next tap on the collect button takes
				// the add path.
				mResult.setScStatus(0);
				mResult.setScID("0");
			} else {
				showToastShort(delResult.getMsg());
			}
			break;
		case R.id.queryCarSourceConfig:
			RequestCarSourceConfigResult result = (RequestCarSourceConfigResult) msg.obj;
			Intent in = new Intent();
			in.setClass(CarSourceDetailActivity.this,
					NewCarConfigActivity.class);
			// The whole config reply is forwarded to NewCarConfigActivity under TO_CAR_CONFIG.
			in.putExtra(TO_CAR_CONFIG, result);
			startActivity(in);
			break;
		default:
			break;
		}
		super.onRequestSuccess(msg);
	}

	@Override
	public void onRequestFault(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.car_source_detail:
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			break;
		case R.id.addCollectSuc:
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			break;
		case R.id.delCollectSuc:
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			break;
		case R.id.queryCarSourceConfig:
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
	public void onClick(View v) {
		// One Intent is shared by the branches that start another screen.
		Intent in = new Intent();
		switch (v.getId()) {
		case R.id.discory_carsource_detail_call:
			// The number is read from the text view, so it is whatever showCarSourceDetail last
			// wrote there.
			String phoneNum = mPhoneNum.getText().toString().trim();
			if (ClickControlTool.isCanToClick()) {
				if (!TextUtils.isEmpty(phoneNum)) {
					call(phoneNum);
				}
			}
			break;
		case R.id.discory_carsource_detail_Config:
			// mResult is null until the detail response arrives, so taps before then are ignored.
			// The styleId check stops the config request when the model is unknown.
			if (ClickControlTool.isCanToClick() & mResult != null && !TextUtils.isEmpty(mResult.getStyleId())) {
				toShowLoadingDialog();
				RequestCarSourceConfigParams params = new RequestCarSourceConfigParams();
				params.styleId = mResult.getStyleId();
				new DiscoverService(this, this).toRequestCarSourceConfig(params,
						RequestCarSourceConfigResult.class,
						R.id.queryCarSourceConfig);
			}
			break;
		case R.id.discory_carsource_detail_recommend_car:
			if (ClickControlTool.isCanToClick() & mResult != null && !TextUtils.isEmpty(mResult.getNowMsrp())) {
				String priceCS = mResult.getNowMsrp();
				// Builds the price range from the MSRP, e.g. "10" gives 10×1.14=11.4, truncated to
				// 11, and 10×2.26=22.6, truncated to 22 plus 1 = 23.
				int beginPrice = (int) (Float.valueOf(priceCS) * 1.14);
				int endPrice = (int) (Float.valueOf(priceCS) * 2.26) + 1;
				RequestOldCarRecommendParams recommendParams = new RequestOldCarRecommendParams();
				recommendParams.beginPrice = String.valueOf(beginPrice);
				recommendParams.endPrice = String.valueOf(endPrice);
				// Recommendations open on the first page.
				recommendParams.pageIndex = "1";
				in.setClass(CarSourceDetailActivity.this,
						RecommendCarListActivity.class);
				in.putExtra("get_oldcar_recommend_params", recommendParams);
				startActivity(in);
			}

			break;
		case R.id.btn_title_left_back:
			finish();
			break;
		case R.id.btn_title_right_share:
			if (ClickControlTool.isCanToClick() & mResult != null && !TextUtils.isEmpty(mResult.getStyleId())) {
				// A logged-in user shares at once. Otherwise TO_SHARE is recorded and the share is
				// resumed in onActivityResult.
				if (JzgAppInformation.getInstance(this).mLoginStatus) {
					ShareTools.getInstance(CarSourceDetailActivity.this)
							.toShareCarSourceDetail(mShareParams);
				} else {
					showToastShort("请先登录！");
					in.setClass(this, LoginActivity.class);
					login_to_do = TO_SHARE;
					startActivityForResult(in, TO_LOGIN);
				}
			}
			break;
		case R.id.btn_title_right_collect:
			if (ClickControlTool.isCanToClick() & mResult != null && !TextUtils.isEmpty(mResult.getStyleId())) {
				if(JzgAppInformation.getInstance(this).mLoginStatus) {
					// scStatus 0 means not yet collected, so the tap adds; any other value
					// removes.
					if(mResult.getScStatus() == 0) {
						addCollection();
					} else {
						delCollection();
					}
				}else {
					showToastShort("请先登录！");
					// Recorded so that, after login, onActivityResult re-queries and
					// onRequestSuccess performs the add.
					login_to_do = TO_COLLECT;
					in.setClass(this, LoginActivity.class);
					startActivityForResult(in, TO_LOGIN);
				}
			}
			
			break;
		default:
			break;
		}
	}

	// 添加收藏
	private void addCollection() {
		toShowLoadingDialog();
		RequestAddCollectParams params = new RequestAddCollectParams();
		params.carSourceId = mResult.getCarsourceInfoID();
		params.carSourceFrom = mDetail.getCarSourceFrom();
		params.uId = String.valueOf(JzgAppInformation.getInstance(this)
				.getLoginResultModels().getAppraiserInfo().getId());
		new DiscoverService(this, this).toRequestAddCollect(params,
				RequestAddCollectResult.class, R.id.addCollectSuc);
	}

	// 取消收藏
	private void delCollection() {
		toShowLoadingDialog();
		RequestDelCollectParams params = new RequestDelCollectParams();
		params.scId = mResult.getScID();
		new DiscoverService(this, this).toRequestDelCollect(params,
				RequestAddCollectResult.class, R.id.delCollectSuc);
	}

	/**
	 * 拨打电话
	 */
	public void call(String mobile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + mobile));
		startActivity(intent);
	}
	
	// 登录之后需要完成的操作
	private int login_to_do = 0;
	private final int TO_COLLECT = 1007;
	private final int TO_SHARE = 1008;
	/**
	 * Request code for LoginActivity, matched in onActivityResult.
	 */
	private final int TO_LOGIN = 1009;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (TO_LOGIN == requestCode) {
			switch (login_to_do) {
			case TO_SHARE:
				if (JzgAppInformation.getInstance(this).mLoginStatus) {
					ShareTools.getInstance(CarSourceDetailActivity.this)
							.toShareCarSourceDetail(mShareParams);
				}
				break;
			case TO_COLLECT:
				if(JzgAppInformation.getInstance(this).mLoginStatus) {
					startQueryDetail();
				}
				break;
			default:
				break;
			}
		}
	}

	/**************
	 * 图片切换Adapter
	 ****************/
	private class TitleImgAdapter extends PagerAdapter {

		private List<View> mList;

		public TitleImgAdapter(List<View> list) {
			this.mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mList.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity comparison is enough.
			return view == object;
		}

		@SuppressLint("NewApi")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView img = (ImageView) mList.get(position).findViewById(
					R.id.info_title_Image);
			img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			ImageLoader.getInstance().displayImage(
					mResult.getCarSourceImageUrl().get(position), img);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Checked against the current URL list, since mResult may have been replaced
					// by a later reply.
					if (position < mResult.getCarSourceImageUrl().size()) {
						Intent in = new Intent(CarSourceDetailActivity.this,
								BigImageViewPagerActivity.class);
						// The full URL list and the tapped index are passed so that the big-image
						// screen opens on the same picture.
						in.putCharSequenceArrayListExtra(TO_BIG_IMAGE_RESULT,
								(ArrayList) mResult
										.getCarSourceImageUrl());
						in.putExtra(TO_BIG_IMAGE_INDEX, position);
						startActivity(in);
					}

				}
			});
			// Removing first keeps the view from being added while it still has a parent, because
			// pages are reused rather than recreated.
			container.removeView(mList.get(position));
			container.addView(mList.get(position));
			return mList.get(position);
		}

	}

	/**
	 * Intent extra key under which the config reply is sent to NewCarConfigActivity.
	 */
	public static final String TO_CAR_CONFIG = "to_car_config";

	/**
	 * Intent extra keys for the image URL list and the starting index sent to
	 * BigImageViewPagerActivity.
	 */
	public static final String TO_BIG_IMAGE_RESULT = "to_big_image_result";
	public static final String TO_BIG_IMAGE_INDEX = "to_big_image_index";

	/**
	 * Holds the indicator dots built in initViewPager and exposes a page listener that highlights
	 * the dot matching the selected page. Indices match pages one to one.
	 */
	class pagerChangeListener {

		List<ImageView> mList;

		public pagerChangeListener(List<ImageView> list) {
			this.mList = list;
		}

		ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

			/**
			 * 图片滑动时候的监听
			 */
			@Override
			public void onPageSelected(int position) {
				// Every dot is reset to unfocused and only the selected index is then set to
				// focused, so exactly one dot stays lit.
				for (int i = 0; i < mList.size(); i++) {
					mList.get(i).setImageResource(
							R.drawable.page_indicator_unfocused);
					if (position == i) {
						mList.get(position).setImageResource(
								R.drawable.page_indicator_focused);

					}
				}

			}

			// 图片滚动时候的监听，不常用
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// 图片滚动时候的监听，不常用
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		};

	}

}
