/*
 * Lists the trim styles of one car model page by page, and either opens a style's configuration
 * screen or hands a chosen style back to the screen that opened it. onCreate reads the serialized
 * model and its price range from the intent. initTitleShow then posts a delayed message, and its
 * handler issues the first page request. Refresh and load-more set mRequestPageIndex and
 * mIsRefreshStyle, which onRequestSuccess and onRequestFault read to decide whether to replace or
 * append rows and whether to step the page back. The request id in msg.what routes each response
 * to its branch.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.recommendcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarConfigActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.ReplaceMainFragment;
import com.garlanix.jzgoto.phone.activity.business.replace.SignReplaceForOthActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarDetailsListView;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarDetailsListView.RecommedCarDetailsModels;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarListView;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigResult;
import com.garlanix.jzgoto.phone.models.business.replace.QueryRecommendCarListResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommStyleCarListParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommStylecarListResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommStylecarListResultModels.StyleCarItemModels;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.services.business.replace.recommendcar.RecommendCarService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示新车车辆详细款型
 */
public class RecommendCarDetailsActivity extends BaseActivity {

	private ImageView mImgBack;
	private TextView mTvTitle;
	private TextView mTvRight;
	private RecommendCarDetailsListView mRecommendCarDetailsListView;

	/**
	 * When this is empty or absent, a chosen style goes to ReplaceMainFragment; otherwise it goes
	 * to SignReplaceForOthActivity.
	 */
	private String mFromActName = null;
	// 从新车页面来的标志
	private String mFromIntentNewCar = null;

	public static final String TO_SHOW_CAR_STYLE = "to_show_car_style";
	/**
	 * Put as true on the result intent after a style is chosen, with result code 1.
	 */
	public static final String INTENT_BACK_TO_LAST = "intent_back_to_last";
	public static final String INTENT_FROM_ACT_NAME = "intent_from_act_name";
	/**
	 * Any non-null value makes clickRecommendCar do nothing, and a non-empty value also marks
	 * every row as not recommendable.
	 */
	public static final String INTENT_FROM_NEW_CAR = "intent_from_new_car";

	// 展示列表得请求型号
	private int mIsRefreshStyle = 1;
	/**
	 * Request id that comes back in msg.what for style-list responses, so both callbacks can tell
	 * it apart from R.id.queryCarSourceConfig.
	 */
	private final int REQUEST_STYLE_CAR_LIST = 0x3001;
	/**
	 * One-based page number, sent as a string; refresh resets it to 1 and load-more advances it.
	 */
	private int mRequestPageIndex = 1;
	
	/**
	 * Model passed in by the caller; it supplies the model id for each page request and, through
	 * getmObject, the price range and title.
	 */
	private RecommendCarListView.RecommedListModels mCarSourceDetail;
	
	private QueryRecommendCarListResultModels.ModelListAndPrice mModelPrice;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend_car_details_layout);

		mCarSourceDetail = (RecommendCarListView.RecommedListModels) getIntent()
				.getSerializableExtra(TO_SHOW_CAR_STYLE);

		mFromActName = getIntent().getStringExtra(INTENT_FROM_ACT_NAME);

		// 获得车型列表中的价格区间
		if (mCarSourceDetail != null) {
			// The object stored in the model must be a ModelListAndPrice or this cast throws
			// ClassCastException; without the extra, mModelPrice stays null.
			mModelPrice = (QueryRecommendCarListResultModels.ModelListAndPrice) mCarSourceDetail
					.getmObject();
		}
		
		// 获取新车页面中是否向该页面跳转
		mFromIntentNewCar = getIntent().getStringExtra(INTENT_FROM_NEW_CAR);
		
		initWidget();
	}

	private void initWidget() {
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView) findViewById(R.id.btn_title_right_more);

		mRecommendCarDetailsListView = (RecommendCarDetailsListView) findViewById(R.id.self_list_recommend_car_details);
		initListener();
	}

	/**
	 * Wires the list callbacks before initTitleShow runs, so they are in place before the first
	 * page request is posted.
	 */
	private void initListener() {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.img_title_left_back:
					finish();
					break;

				default:
					break;
				}

			}
		};

		mImgBack.setOnClickListener(onClickListener);
		mTvRight.setOnClickListener(onClickListener);

		mRecommendCarDetailsListView
				.setToShowCarDetails(new RecommendCarDetailsListView.ToShowCarDetails() {

					@Override
					public void clickToShow(int position, RecommedCarDetailsModels models) {

						if (ClickControlTool.isCanToClick()) {

							// 点击显示车型，请求车源配置
							RequestCarSourceConfigParams params = new RequestCarSourceConfigParams();
							// The row's car id was filled from getStyleID in onRequestSuccess; the
							// config reply returns under R.id.queryCarSourceConfig and opens
							// NewCarConfigActivity.
							params.styleId = models.getmCarId();

							// 点击显示车型，请求车源配置
							toShowLoadingDialog();
							DiscoverService mService = new DiscoverService(
									RecommendCarDetailsActivity.this,
									RecommendCarDetailsActivity.this);
							mService.toRequestCarSourceConfig(params,
									RequestCarSourceConfigResult.class,
									R.id.queryCarSourceConfig);
						}
					}

					@Override
					public void clickRecommendCar(Object object) {
						// The object is the StyleCarItemModels stored by setmObject in
						// onRequestSuccess; its make, model and style ids are parsed with
						// Integer.valueOf, which throws NumberFormatException on non-numeric text.
						if (mFromIntentNewCar == null) {
							// 数据以新车页面返回
							StyleCarItemModels mModels = (StyleCarItemModels) object;
							Style mStyle = new Style();
							mStyle.setNowMsrp(mModels.getMsrp());
							mStyle.setBrandId(Integer.valueOf(mModels.getMakeid()));
							mStyle.setBrandName(mModels.getMakeName());
							mStyle.setModeId(Integer.valueOf(mModels.getModelid()));
							mStyle.setModeName(mModels.getModelName());
							mStyle.setId(Integer.valueOf(mModels.getStyleID()));
							mStyle.setFullName(mModels.getStyleFullName());
							mStyle.setName(mModels.getStyleName());
							mStyle.setModelimgpath(mModels.getImgUrl());
							if (TextUtils.isEmpty(mFromActName)) {
								// The style is handed over through a static setter rather than the
								// result intent; the intent only carries the INTENT_BACK_TO_LAST
								// flag.
								ReplaceMainFragment.setNewCarStyle(mStyle);
							} else {
								SignReplaceForOthActivity.setNewCarStyle(mStyle);
							}

							Intent mIntent = new Intent();
							mIntent.putExtra(INTENT_BACK_TO_LAST, true);

							setResult(1, mIntent);

							finish();
						}
					}
				});

		// 设置刷新或者加载更多
		mRecommendCarDetailsListView
				.setXListViewListener(new XListView.IXListViewListener() {

					@Override
					public void onRefresh() {
						// A refresh restarts at page 1 in replace mode and re-enables load-more,
						// which an earlier short or failed page may have turned off.
						mRequestPageIndex = 1;
						mIsRefreshStyle = 1;
						mRecommendCarDetailsListView.setPullLoadEnable(true);
						mRecommendCarDetailsListView.stopRefresh();
						mRecommendCarDetailsListView.stopLoadMore();
						// 请求车辆列表
						toRequestStyleCarList();
					}

					@Override
					public void onLoadMore() {
						// The page is advanced before the request; a failed load-more steps the
						// index back.
						mRequestPageIndex++;
						// Mode 2 makes a successful reply append rows, and makes a failed reply
						// step the page back.
						mIsRefreshStyle = 2;
						mRecommendCarDetailsListView.stopRefresh();
						mRecommendCarDetailsListView.stopLoadMore();
						toRequestStyleCarList();
					}
				});
		initTitleShow();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	// 请求车型列表
	private void toRequestStyleCarList() {
		RecommStyleCarListParamsModels mListParamsModels = new RecommStyleCarListParamsModels();
		// Each request carries the model id, the current page and the price range from
		// mModelPrice.
		mListParamsModels.mModelId = mCarSourceDetail.getmCarId();
		mListParamsModels.mPageIndex = Integer.toString(mRequestPageIndex);

		// 参数中加入价格区间
		mListParamsModels.mMaxPrice = mModelPrice.getMaxMsrp();
		mListParamsModels.mMinPrice = mModelPrice.getMinMsrp();

		toShowLoadingDialog();
		RecommendCarService mCarListService = new RecommendCarService(this,
				this);
		mCarListService.toRequestStyleCarListByModelIdJzg(mListParamsModels,
				RecommStylecarListResultModels.class, REQUEST_STYLE_CAR_LIST);
	}

	/**
	 * 初始化标题
	 */
	private void initTitleShow() {

		mTvTitle.setText(mModelPrice.getModelName());
		mTvTitle.setVisibility(View.VISIBLE);

		mTvRight.setVisibility(View.GONE);

		// The message's what value is ignored by the handler; after 100 ms it requests page 1 in
		// replace mode with load-more enabled.
		mHandler.sendEmptyMessageDelayed(1, 100);
	}

	/**
	 * Built during construction on the main thread, so the no-argument Handler delivers messages
	 * on the main looper, where the list views can be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			mIsRefreshStyle = 1;
			mRecommendCarDetailsListView.setPullLoadEnable(true);
			toRequestStyleCarList();
		};
	};

	/**
	 * Rows gathered across pages; it is cleared only on a successful replace-mode reply and is
	 * passed whole to setShowData each time.
	 */
	private final List<RecommedCarDetailsModels> mCarDetailsModelsList = new ArrayList<RecommedCarDetailsModels>();

	// 接口调用成功
	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		switch (msg.what) {
		case REQUEST_STYLE_CAR_LIST:

			mRecommendCarDetailsListView.setVisibility(View.VISIBLE);

			RecommStylecarListResultModels mLoadStyleListResultModels = (RecommStylecarListResultModels) msg.obj;

			if (mLoadStyleListResultModels.isSuccess()) {

				boolean mIsCanRecommendCar = true;
				
				// When the screen is opened from the new-car page, each row is built with
				// mIsCanRecommend false.
				if (!TextUtils.isEmpty(mFromIntentNewCar)) {
					//要设置为false，不能显示推荐车辆
					mIsCanRecommendCar = false;
				
				}
				
				if (mIsRefreshStyle == 1) {
					mCarDetailsModelsList.clear();
				}

				// A page of fewer than five items counts as the last page: a reply with 3 items
				// turns load-more off, while 5 or more leaves it on.
				if (mLoadStyleListResultModels.getLstModelInfoModel() == null
						|| mLoadStyleListResultModels.getLstModelInfoModel().size() < 5) {
					mRecommendCarDetailsListView.setPullLoadEnable(false);
				}

				// Each item becomes a row holding its full name, its msrp and cost with the "万"
				// unit appended (an msrp of "12.5" shows as "12.5万"), its style id and the item
				// itself.
				if (mLoadStyleListResultModels.getLstModelInfoModel() != null
						&& mLoadStyleListResultModels.getLstModelInfoModel()
								.size() != 0) {

					List<RecommedCarDetailsModels> mList = new ArrayList<RecommedCarDetailsModels>();

					for (StyleCarItemModels mItemModels : mLoadStyleListResultModels
							.getLstModelInfoModel()) {
						RecommedCarDetailsModels mDetailsModels = new RecommedCarDetailsModels();
						mDetailsModels.setmCarName(mItemModels
								.getStyleFullName());
						mDetailsModels
								.setmCarManuFacturyPrince(mItemModels
										.getMsrp() + "万");
						mDetailsModels.setmCarUseCostPrince(mItemModels
								.getCost() + "万");
						mDetailsModels.setmIsRecommend(false);
						mDetailsModels.setmCarId(mItemModels.getStyleID());
						mDetailsModels.setmObject(mItemModels);
						// 是否显示推荐车辆
						mDetailsModels.setmIsCanRecommend(mIsCanRecommendCar);
						mList.add(mDetailsModels);
					}
					mCarDetailsModelsList.addAll(mList);

					mRecommendCarDetailsListView
							.setShowData(mCarDetailsModelsList);

				} else {
					// On an empty page the existing rows are shown again, so a load-more past the
					// end keeps what was already listed.
					showToastShort("没有数据!");
					mRecommendCarDetailsListView
							.setShowData(mCarDetailsModelsList);
				}

			} else {
				// A response that is not successful disables load-more and steps a load-more page
				// back; the current rows stay.
				if (mIsRefreshStyle == 2) {
					mRequestPageIndex--;
				}
				mRecommendCarDetailsListView.setPullLoadEnable(false);
			}
			break;

		// The config reply is passed under the "to_car_config" key to NewCarConfigActivity; this
		// screen stays open beneath it.
		case R.id.queryCarSourceConfig:

			// 显示车辆配置信息
			RequestCarSourceConfigResult mCarSourceConfig = (RequestCarSourceConfigResult) msg.obj;

			Intent mIntent = new Intent();
			mIntent.setClass(RecommendCarDetailsActivity.this,
					NewCarConfigActivity.class);
			mIntent.putExtra("to_car_config",
					mCarSourceConfig);

			startActivity(mIntent);

			break;

		default:
			break;
		}
	}

	// 请求接口错误
	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case REQUEST_STYLE_CAR_LIST:
			// Stepping back lets the next load-more retry the same page: on page 2, load-more
			// makes it 3, a fault returns it to 2, and the next load-more asks for 3 again.
			if (mIsRefreshStyle == 2) {
				mRequestPageIndex--;
			}
			showToastShort("访问服务器失败!");
			break;

		default:
			break;
		}
	}

}
