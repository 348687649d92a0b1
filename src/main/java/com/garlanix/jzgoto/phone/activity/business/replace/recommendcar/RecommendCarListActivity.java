/*
 * Shows recommended cars in one of two modes, chosen from the launching Intent: a model list from
 * a car style ID (RecommendCarListView), or a list of similar used-car sources (XListView) when
 * old-car parameters are passed. onCreate reads the extras and then wires the views, and
 * initTitleShow posts a delayed message whose handler sends the first request for the chosen mode.
 * Replies come back through onRequestSuccess and onRequestFault keyed by a request code. The
 * shared fields mListType, mPageIndex and mOldCarPageIndex decide whether a reply replaces or
 * appends to the shown list. The price bar in the title calls back into toFiltradeCar, which
 * restarts paging with the chosen price range.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.recommendcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.CarSourceDetailActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.CarSourceAdapter;
import com.garlanix.jzgoto.phone.components.self.discover.NewDataToast;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView.IXListViewListener;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarListView;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarListView.ItemCallBack;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarListView.RecommedListModels;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarTitleRelative;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarTitleRelative.RequestModels;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarTitleRelative.ToRequestCallback;
import com.garlanix.jzgoto.phone.models.business.discover.CarSourceDetail;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceListResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestOldCarRecommendParams;
import com.garlanix.jzgoto.phone.models.business.replace.QueryRecommendCarListParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryRecommendCarListResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.QueryRecommendCarListResultModels.ModelListAndPrice;
import com.garlanix.jzgoto.phone.models.business.replace.RequestCarListResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommCarFiveParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommCarFiveResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.recommcar.RecommCarFiveResultModels.RecommItemMsg;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.services.business.replace.recommendcar.RecommendCarService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Network replies from RecommendCarService and DiscoverService are delivered to the
 * onRequestSuccess and onRequestFault overrides below, because each service is built with this
 * activity as its callback.
 */
public class RecommendCarListActivity extends BaseActivity 
{
	/* 到推荐车辆列表(满足条件的) */
	public static final String GET_RECOMMEND_PARAMS = "get_recommend_params";
	/* 到推荐车辆列表（查询相似车,当查不到车辆的时候）*/
	public static final String GET_OLDCAR_RECOMMEND_PARAMS = "get_oldcar_recommend_params";
	/* 发送车型的ID值 */
	public static final String INTENT_SEND_CAR_STYLE = "intent_send_car_style";
	/* 从新车页面跳转时携带的标记 */
	public static final String INTENT_FROM_NEW_CAR = "intent_from_new_car";
	/*发送从哪个Activity而来*/
	public static final String INTENT_FROM_ACT_NAME = "intent_from_act_name";
	/*控件操作*/
	private ImageView mImgBack;
	private TextView mTvTitle;
	private TextView mTvRight;
	private RecommendCarTitleRelative mCarTitleRelative;
	private RecommendCarListView mCarListView;
	private TextView mTvListEmpty;
	/*老车相似推荐上的控件*/
	private RequestOldCarRecommendParams mOldCarParams;
	/**
	 * Accumulates the used-car pages in order; it is cleared when page 1 arrives or a new price
	 * filter is applied, and the same list instance is handed to the adapter.
	 */
	private List<CarSourceDetail> mOldCarCacheList = new ArrayList<CarSourceDetail>();
	private LinearLayout mOldCarLayout;
	private XListView mOldCarXListView;
	/**
	 * Shown in place of the used-car list when a request reports failure or returns no rows, so
	 * the user can tap it to retry.
	 */
	private RelativeLayout mReloadOldCarList;
	/*适配器*/
	private CarSourceAdapter mAdapter;
	/*从哪个页面而来*/
	private String mFromActName = null;
	/*老车列表当前页面*/
	private int mOldCarPageIndex = 1;
	/*车型ID*/
	private String mCarStyleId = null;
	/*新车跳过来的参数*/
	private String mIntentFromNewCar;
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		// The layout must be set before initWidget looks up views, and the extras must be read
		// first because the request path started from initWidget reads mOldCarParams and
		// mCarStyleId.
		setContentView(R.layout.act_recommend_car_list_layout);
		getIntentData();
		initWidget();
	}

	/**
	 * 
	 * 方法名: initWidget   
	 * 详述: 初始化控件
	 * 返回值: void
	 */
	private void initWidget()
	{
		//========
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView) findViewById(R.id.btn_title_right_more);
		mCarTitleRelative = (RecommendCarTitleRelative) findViewById(R.id.self_relative_recommend_car_title);
		mCarListView = (RecommendCarListView) findViewById(R.id.list_recommend_car_list_content);
		mTvListEmpty = (TextView) findViewById(R.id.tv_recommend_car_list_empty_show);
		// The empty view is then shown by the list whenever the adapter has no rows; the handlers
		// below also toggle it directly.
		mCarListView.setEmptyView(mTvListEmpty);
		// The footer stays hidden until the first page is loaded.
		mCarListView.getmFooterView().hide();
		//添加事件
		initListener();
		//=================
		mOldCarXListView = (XListView) findViewById(R.id.list_recommend_oldcar_xListView);
		mOldCarXListView.setXListViewListener(xListListener);
		mOldCarXListView.setPullLoadEnable(true);			// 开启上拉加载
		mOldCarXListView.setPullRefreshEnable(true);		// 开启下拉刷新
		mOldCarXListView.setOnItemClickListener(oldCarItemClickListener);
		mOldCarLayout = (LinearLayout) findViewById(R.id.list_recommend_oldcar_layout);
		mReloadOldCarList = (RelativeLayout) findViewById(R.id.list_recommend_oldcar_reloadlayout);
		mReloadOldCarList.setOnClickListener(reloadListener);
	}

	/**
	 * 
	 * 方法名: getIntentData   
	 * 详述: 获取INTENT的数据
	 * 返回值: void
	 */
	private void getIntentData()
	{
		// Null when the extra is absent, and a null value selects the style-ID mode in the handler
		// and in the filter callback.
		mOldCarParams	= (RequestOldCarRecommendParams) getIntent().getSerializableExtra(GET_OLDCAR_RECOMMEND_PARAMS);

		mCarStyleId		= getIntent().getStringExtra(INTENT_SEND_CAR_STYLE);
		//新车跳过来
		mIntentFromNewCar = getIntent().getStringExtra(INTENT_FROM_NEW_CAR);
		//从哪个页面而来
		mFromActName = getIntent().getStringExtra(INTENT_FROM_ACT_NAME);
	}

	/**
	 * 
	 * 方法名: requestOldCarList   
	 * 详述: 请求老车数据
	 * 返回值: void
	 */
	private void requestOldCarList()
	{
		// Builds fresh parameters from mOldCarParams' price range and the current
		// mOldCarPageIndex; the reply arrives under R.id.queryOldCarRecommend.
		mTvListEmpty.setVisibility(View.GONE);
		RequestOldCarRecommendParams params = new RequestOldCarRecommendParams();
		
		params.beginPrice	= mOldCarParams.beginPrice;
		params.endPrice	= mOldCarParams.endPrice;
		if("100.0".equals(params.beginPrice)&"100.0".equals(params.beginPrice))
		{
			params.endPrice	= RecommendCarListActivity.CAR_PRICE_MAX_VALUE;
		}
		// The service takes the page index as a string, e.g. page 2 is sent as "2".
		params.pageIndex = "" + mOldCarPageIndex;
		mTvListEmpty.setVisibility(View.GONE);
		//========
		toShowLoadingDialog();
		DiscoverService service = new DiscoverService(this, this);
		service.toRequestOldCarRecommend(params,RequestCarSourceListResult.class, R.id.queryOldCarRecommend);
	}
	/**
	 * 
	 * 方法名: initListener   
	 * 详述: 初始化事件
	 * 返回值: void
	 */
	private void initListener()
	{

		// Only the back image has a case here, so a tap on any other view with this listener does
		// nothing.
		android.view.View.OnClickListener listener = new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
					case R.id.img_title_left_back:
						finish();
						break;
				}
			}
		};

		mImgBack.setOnClickListener(listener);
		mTvRight.setOnClickListener(listener);
		//===========
		mCarTitleRelative.setRequestCallback(new ToRequestCallback()
		{
			
			@Override
			public void toFiltradeCar(RequestModels models)
			{
				// A new price filter restarts paging at 1 as a refresh, and sets mRequestIndex so
				// that later pull-to-refresh and load-more also go by price instead of by style
				// ID.
				mRequestIndex=true;		// 已进行过价格筛选
				mPageIndex=1;
				mRequestModelsToSift = models;
				mListType=LIST_TYPE.REFRESH;
				// Style-ID mode is used only when no old-car parameters were passed; when both
				// extras are null, no request is made.
				if(mOldCarParams==null&&mCarStyleId!=null)
				{	
					toSiftCarList();
				}
				else if(mOldCarParams!=null)	
				{//按价格筛选老车相似
					mOldCarLayout.setVisibility(View.VISIBLE);
					mCarListView.setVisibility(View.GONE);
					mTvListEmpty.setVisibility(View.GONE);
					// The slider values are turned into strings for the used-car request, and the
					// page counter and item count are reset so that the new range starts from an
					// empty list.
					mOldCarParams.beginPrice = ShowDialogTool.getValueFromDouble(mRequestModelsToSift.getmCarBarLeftValue());
					mOldCarParams.endPrice = ShowDialogTool.getValueFromDouble(mRequestModelsToSift.getmCarBarRightValue());
					mOldCarPageIndex = 1;
					// Resetting the count makes the next reply's total count as new rows in the
					// toast inside showCarSourceList.
					itemCount = 0;
					if(mOldCarCacheList!=null)
					{
						mOldCarCacheList.clear();
					}
					requestOldCarList();
				}
			}
		});	
		//============= 精确车源的事件
		mCarListView.setOnItemClickLis(new ItemCallBack()
		{
			
			@Override
			public void onItemClick(int id, RecommendCarListView.RecommedListModels models)
			{
				// The selected model travels as the "to_show_car_style" extra, and the request
				// code lets onActivityResult close this screen when the details screen asks for
				// it.
				Intent intent = new Intent(RecommendCarListActivity.this, RecommendCarDetailsActivity.class);
				intent.putExtra("to_show_car_style", models);
				if(mIntentFromNewCar!=null)
				{
					intent.putExtra(INTENT_FROM_NEW_CAR, mIntentFromNewCar);
				}
				if(!TextUtils.isEmpty(mFromActName))
				{
					intent.putExtra(INTENT_FROM_ACT_NAME, mFromActName);
				}
				RecommendCarListActivity.this.startActivityForResult(intent, TO_REQUEST_RECOMMEND_CAR_DETAILS);
			}
		});
		//==============
		mCarListView.setXListViewListener(new IXListViewListener()
		{
			
			@Override
			public void onRefresh()
			{
				// A refresh always restarts at page 1 and re-enables load-more, which the success
				// handlers turn off once no more pages remain.
				mListType=LIST_TYPE.REFRESH;
				mPageIndex = 1;
				if(mRequestIndex)		// 已进行过价格筛选，按价格请求
				{
					toRequestRecomdCarListByPrice();
				}
				else
				{
					toRequestCarList();
				}
				mCarListView.setPullLoadEnable(true);
			}
			
			@Override
			public void onLoadMore()
			{
				mListType=LIST_TYPE.LOAD;
				// The page is advanced before the request; the success and fault handlers step it
				// back when the page comes back empty or fails, so a later load-more asks for the
				// same page again.
				mPageIndex++;
				if(mRequestIndex)		// 已进行过价格筛选，按价格请求
				{
					toRequestRecomdCarListByPrice();
				}
				else
				{
					toRequestCarList();
				}
			}
		});
		mCarListView.setPullLoadEnable(true);
		mCarListView.setPullRefreshEnable(true);
		//==============初始化标题
		initTitleShow();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
    /**
     * 
     * 方法名: toRequestNet   
     * 详述: 先请求车型数据
     * 返回值: void
     */
	private void toRequestNet()
	{
		if(mOldCarParams!=null)
		{
			mOldCarLayout.setVisibility(View.VISIBLE);
			mCarListView.setVisibility(View.GONE);
			requestOldCarList();
			mOldCarLayout.setVisibility(View.GONE);
			mCarListView.setVisibility(View.VISIBLE);
			toRequestRecomdCarListByPrice();
		}
		else
		{
			mListType=LIST_TYPE.REFRESH;
			toRequestCarList();
		}
	}
	/**
	 * 筛选
	 * 方法名: toSiftCarList
	 * 返回值: void
	 */
	private void toSiftCarList()
	{
		mOldCarLayout.setVisibility(View.GONE);
		mCarListView.setVisibility(View.VISIBLE);
		mTvListEmpty.setVisibility(View.VISIBLE);
		toRequestRecomdCarListByPrice();
	}

	private RequestModels mRequestModelsToSift;		// 筛选的数据
	private final int TO_QUERY_RECOMMEND_CAR_LIST = 0X7001;
	/**
	 * Runs on the main thread's looper, so the first request starts only after onCreate has
	 * returned.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
				case TO_QUERY_RECOMMEND_CAR_LIST:					// 每次进来要刷新
					// Marks the first load so that the first non-empty style-ID reply opens the
					// price filter pop-up once.
					mHasRequestRecom=true;
					// Clears the filter flag so that paging starts by style ID, not by price.
					mRequestIndex = false;
					mListType = LIST_TYPE.REFRESH;
					if(mOldCarParams==null&&mCarStyleId!=null)
					{
						toRequestCarList();
					}
					else if(mOldCarParams!=null)	// 老车相似
					{
						mOldCarLayout.setVisibility(View.VISIBLE);
						mCarListView.setVisibility(View.GONE);
						mTvListEmpty.setVisibility(View.GONE);
						requestOldCarList();
					}
					break;
			}
		};
	};
	/**
	 * 
	 * 方法名: initTitleShow   
	 * 详述: 初始化标题
	 * 返回值: void
	 */
	private void initTitleShow()
	{
		mTvTitle.setText("推荐车辆"); 
		mTvTitle.setVisibility(View.VISIBLE);
		mTvRight.setVisibility(View.GONE);
		
		// The title shows zeros until the first reply supplies a real price range.
		mCarTitleRelative.setTitleValue(0, 0, 0, 0);
		mListType=LIST_TYPE.REFRESH;
		// 延时请求列表
		mHandler.sendEmptyMessageDelayed(TO_QUERY_RECOMMEND_CAR_LIST, 50);
	}
	
	/**
	 * Used as the upper price bound when the filter's lower value reaches 100.
	 */
	private static final String CAR_PRICE_MAX_VALUE = "9999";
	private static final double CAR_PRICE_MAX_VALUE_DOUBLE = 9999.0;	//最大值
	/**
	 * Set by the first load message and cleared after the filter pop-up has been shown once.
	 */
	private boolean mHasRequestRecom = false;			// 是否是第一次请求(进入页面第一次)
	/**
	 * When true, refresh and load-more call the price-based request instead of the style-ID
	 * request.
	 */
	private boolean mRequestIndex = false;		// 进行过查询标志
	/**
	 * Read by every success handler to choose between replacing the list and appending to it.
	 */
	private LIST_TYPE mListType = LIST_TYPE.REFRESH;
	// 精准车源接口
	private int mPageIndex = 1;		// 当前页
	// 请求码
	private final int TO_REQUEST_RECOMMEND_CAR_DETAILS = 12289;
	/**
	 * These request codes are passed to the services and come back as msg.what, which is how
	 * onRequestSuccess tells the replies apart.
	 */
	private final int TO_REQUEST_CAR_LIST = 8193;
	private final int TO_REQUEST_NEW_CAR_LIST = 8194;
	private final int TO_REQUEST_NEW_CAR_LIST_BY_PRICE = 8195;
	/**
	 * Filled only by the TO_REQUEST_CAR_LIST reply branch.
	 */
	private final List<CarSourceDetail> carlist = new ArrayList<CarSourceDetail>();
	/**
	 * Backs the model list in both the style-ID and the price-based modes; a refresh clears it and
	 * a load-more appends to it.
	 */
	private final List<RecommedListModels> mRecommCarListFive = new ArrayList<RecommedListModels>();
	private static enum LIST_TYPE		// 列表请求类型：加载更多、刷新
	{
		LOAD, REFRESH,OTHER;
	}
	/**
	 * 第一步：请求精确车源(带着价格区间)
	 * 方法名: toRequestRecomdCarListByPrice   
	 * 返回值: void
	 */
	private void toRequestRecomdCarListByPrice()
	{
		// mRequestModelsToSift must be set before this call, either by the filter callback or by
		// the first style-ID reply, or it will be dereferenced as null.
		QueryRecommendCarListParamsModels parModels = new QueryRecommendCarListParamsModels();
		parModels.mMinPrice = mRequestModelsToSift.getmCarBarLeftValue();
		// With a lower value of 100 or more the upper bound is opened to 9999.0, e.g. a slider at
		// 100 to 100 queries 100 to 9999; otherwise the right slider value is used.
		if(mRequestModelsToSift.getmCarBarLeftValue()>=100)		// 最大价格默认值
		{
			parModels.mMaxPrice = CAR_PRICE_MAX_VALUE_DOUBLE;
		}
		else
		{
			parModels.mMaxPrice = mRequestModelsToSift.getmCarBarRightValue();
		}
		
		parModels.mPageIndex = Integer.toString(mPageIndex);
		mTvListEmpty.setVisibility(View.GONE);
		//========
		toShowLoadingDialog();
		RecommendCarService server = new RecommendCarService(this, this);
		server.toRequestRecommendCarListByPriceJzg(parModels, QueryRecommendCarListResultModels.class, TO_REQUEST_NEW_CAR_LIST_BY_PRICE);
	}
	
	/**
	 * 第一步：请求精确车源
	 * 方法名: toRequestCarList   
	 * 返回值: void
	 */
	private void toRequestCarList()
	{
		// 请求网络
		RecommCarFiveParamsModels parModels = new RecommCarFiveParamsModels();
		// Pages by style ID using mPageIndex, with no price range; the reply comes back as
		// TO_REQUEST_NEW_CAR_LIST.
		parModels.mStyleId = mCarStyleId;
		parModels.mPageIndex = Integer.toString(mPageIndex);
		mTvListEmpty.setVisibility(View.GONE);
		//========
		toShowLoadingDialog();
		RecommendCarService server = new RecommendCarService(this, this);
		server.toRequestRecommendCarListJzg(parModels, RecommCarFiveResultModels.class, TO_REQUEST_NEW_CAR_LIST);
	}
	
	/**
	 * 
	 * 方法名: initTitleShowValue   
	 * 详述: 初始化标题价格
	 * @param left		左侧价格
	 * @param right		右侧价格
	 * 返回值: void
	 */
	private void initTitleShowValue(double left,double right)
	{
		// Only the two prices are set; the last two title values are always passed as zero.
		mCarTitleRelative.setTitleValue(left, right, 0, 0);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case 	TO_REQUEST_RECOMMEND_CAR_DETAILS:
				if(data!=null)
				{
					// The details screen can ask this screen to close by returning
					// "intent_back_to_last" as true, so both screens are left together.
					boolean isBackToLast = data.getBooleanExtra("intent_back_to_last", false);
					if(isBackToLast)
					{
						finish();		// 关闭本Activity
					}
				}
				break;
		}
	}
	
	
	@Override
	public void onRequestSuccess(Message msg)
	{
		super.onRequestSuccess(msg);
		switch (msg.what)
		{
			//老车相似列表
			case R.id.queryOldCarRecommend:
				// The empty view is shown first, and showCarSourceList hides it again when rows
				// exist.
				mTvListEmpty.setVisibility(View.VISIBLE);
				dismissLoadingDialog();
				RequestCarSourceListResult oldCarResult = (RequestCarSourceListResult) msg.obj;
				// On failure the list is replaced by the reload layout, whose tap re-sends the
				// same page.
				if(oldCarResult.isSuccess())
				{
					showCarSourceList(oldCarResult);

				}
				else
				{
					showToastShort(oldCarResult.getMsg());
					mOldCarXListView.setVisibility(View.GONE);
					mReloadOldCarList.setVisibility(View.VISIBLE);
				}
			break;
			case TO_REQUEST_CAR_LIST:
				mCarListView.stopRefresh();
				mCarListView.stopLoadMore();
				RequestCarListResultModels result = (RequestCarListResultModels) msg.obj;
				if(result.isSuccess())
				{
					// A refresh discards earlier rows. A load-more that brings no rows while the
					// cache already holds the server total steps the page back and stops further
					// loading.
					if(mListType==LIST_TYPE.REFRESH)
					{
						carlist.clear();
					}
					else if(mListType==LIST_TYPE.LOAD&&result.getCarlist().size()==0&&carlist.size()>=result.getTotalNum())	// 不能再加载了
					{
						mPageIndex--;
						mCarListView.setPullLoadEnable(false);
					}
					// An empty reply leaves the empty view visible, and any rows are converted
					// into CarSourceDetail objects before they are appended.
					if(result.getCarlist().size()==0)
					{
						showToastShort("没有更多数据!");
						mTvListEmpty.setVisibility(View.VISIBLE);
					}
					else
					{
						for(RequestCarListResultModels.CarListItem item:result.getCarlist())
						{
							CarSourceDetail car = new CarSourceDetail();
							car.setCarSourceFrom(item.getCarSourceFrom());
							car.setCarSourceID(item.getCarSourceID());
							car.setCarSourceImageUrl(item.getCarSourceImageUrl());
							car.setFullName(item.getFullName());
							car.setMileage(item.getMileage());
							car.setPersonalBusiness(item.getPersonalBusiness());
							car.setPublishTime(item.getPublishTime());
							car.setReleaseTime(item.getReleaseTime());
							car.setSellPrice(item.getSellPrice());
							carlist.add(car);
						}
						showToastShort("请求成功!");
					}
				}
				else
				{
					showToastShort("请求失败!");
				}
				break;
			case TO_REQUEST_NEW_CAR_LIST:	// 请求成功
				mCarListView.stopRefresh();
				mCarListView.stopLoadMore();
				RecommCarFiveResultModels resultN = (RecommCarFiveResultModels) msg.obj;
				if(resultN.isSuccess())
				{
					// 这里要判断车源
					if(mListType!=LIST_TYPE.LOAD)
					{
						mRecommCarListFive.clear();
					}
					else
					{
						// The list is treated as ended only when the page is empty and the cache
						// already has at least the server's total count; an empty page below that
						// total keeps load-more on.
						if((resultN.getLstModelInfoModel()==null||resultN.getLstModelInfoModel().size()==0)&&mRecommCarListFive.size()>=resultN.getTotalCount())	// 不能再加载了
						{
							mPageIndex--;
							mCarListView.setPullLoadEnable(false);
							mTvListEmpty.setVisibility(View.VISIBLE);
						}
					}
					//=============
					if(resultN.getLstModelInfoModel()==null||resultN.getLstModelInfoModel().size()==0)
					{
						showToastShort("没数据返回!");
						// The list is redrawn even when the reply is empty, so a refresh that
						// returns nothing clears what was shown.
						mCarListView.setShowData(mRecommCarListFive);
					}
					else
					{
						// The price range is seeded only from the first reply that has rows; a
						// filter the user chose is never overwritten here.
						if(mRequestModelsToSift==null)
						{
							mRequestModelsToSift = new RequestModels();
							mRequestModelsToSift.setmCarBarLeftValue(resultN.getMinPrice());
							// A maximum price under 10 truncates to 0, so the right bound is set
							// to 10; e.g. 9.5 becomes 10.0, while 27.5 is kept as 27.5.
							if(getIntFromDouble(resultN.getMaxPrice())==0)		// 对请求的价格进行控制
							{
								mRequestModelsToSift.setmCarBarRightValue(10.0);
							}
							else
							{
								mRequestModelsToSift.setmCarBarRightValue(resultN.getMaxPrice());
							}
							// 对相等的值进行偏移
							if(mRequestModelsToSift.getmCarBarLeftValue()==mRequestModelsToSift.getmCarBarRightValue())
							{
								if(mRequestModelsToSift.getmCarBarRightValue()<100)
								{
									mRequestModelsToSift.setmCarBarRightValue(mRequestModelsToSift.getmCarBarRightValue()+5);
									if(mRequestModelsToSift.getmCarBarRightValue()>100)
									{
										mRequestModelsToSift.setmCarBarRightValue(100);
									}
								}
								
							}
						}
						// Each reply item's numeric strings are parsed with Double.valueOf and
						// Integer.valueOf, which throw NumberFormatException on text that is not a
						// number.
						for(RecommItemMsg item:resultN.getLstModelInfoModel())
						{
							RecommedListModels car = new RecommedListModels();
							ModelListAndPrice itemSty = new ModelListAndPrice();
							//======== set数据
							itemSty.setMaxMsrp(Double.valueOf(item.getMaxMsrp()));
							itemSty.setMinMsrp(Double.valueOf(item.getMinMsrp()));
							itemSty.setImageUrl(item.getImageUrl());
							itemSty.setAvgCost(Double.valueOf(item.getAvgCost()));
							itemSty.setModelID(Integer.valueOf(item.getModelID()));
							itemSty.setModelName(item.getModelName());
							//============
							car.setmObject(itemSty);
							car.setmCarId(item.getModelID());
							car.setmCarIconFileUrl(item.getImageUrl());
							car.setmCarName(item.getModelName());
							car.setmCarUseCostPrince(item.getAvgCost());
							// Shown as a range string, e.g. a minimum of 12.5 and a maximum of
							// 18.9 give "12.5-18.9".
							car.setmCarManuFacturyPrince(item.getMinMsrp()+"-"+item.getMaxMsrp());
							mRecommCarListFive.add(car);
						}
						// 显示车源
						mCarListView.setShowData(mRecommCarListFive);
						// 设置标题
						initTitleShowValue(mRequestModelsToSift.getmCarBarLeftValue(), mRequestModelsToSift.getmCarBarRightValue());
						// 自动弹出筛选框
						if(mHasRequestRecom)		// 第一次进来才有
						{
							// The flag is cleared before the pop-up is shown, so a later refresh
							// or load-more never opens it again.
							mHasRequestRecom=false;
							mCarTitleRelative.toShowPop();
						}
					}
				}
				else
				{
					showToastShort("暂无类似车源！");
					// A failed first reply still seeds a 0 to 10 range, so that a later price
					// filter or refresh has a range to send.
					if(mRequestModelsToSift==null)
					{
						mRequestModelsToSift = new RequestModels();
						mRequestModelsToSift.setmCarBarLeftValue(0);
						mRequestModelsToSift.setmCarBarRightValue(10);
						initTitleShowValue(0, 10);
					}
					// 要判断是否是上拉刷新
					if(mListType==LIST_TYPE.LOAD)
					{
						mPageIndex--;
					}
					else
					{
						mPageIndex=1;
						mCarListView.clearAllShow();
					}
				}
				break;
			case TO_REQUEST_NEW_CAR_LIST_BY_PRICE:
				mCarListView.stopRefresh();
				mCarListView.stopLoadMore();
				QueryRecommendCarListResultModels resultPri = (QueryRecommendCarListResultModels) msg.obj;
				if (resultPri.isSuccess())
				{
					// 这里要判断车源
					if(mListType!=LIST_TYPE.LOAD)
					{
						mRecommCarListFive.clear();
					}
					else
					{
						if(resultPri.getLstModelInfoModel()==null||resultPri.getLstModelInfoModel().size()==0)	// 不能再加载了
						{
							mPageIndex--;
							mCarListView.setPullLoadEnable(false);
							mTvListEmpty.setVisibility(View.VISIBLE);
						}
					}
					//=============
					if(resultPri.getLstModelInfoModel()==null||resultPri.getLstModelInfoModel().size()==0)
					{
						showToastShort("没数据!");
						mCarListView.setShowData(mRecommCarListFive);
					}
					else
					{
						// These items are already ModelListAndPrice objects, so they are stored as
						// they are and their numbers are turned into strings for display.
						for(ModelListAndPrice item:resultPri.getLstModelInfoModel())
						{
							RecommedListModels car = new RecommedListModels();
							//============
							car.setmObject(item);
							car.setmCarId(Integer.toString(item.getModelID()));
							car.setmCarIconFileUrl(item.getImageUrl());
							car.setmCarName(item.getModelName());
							car.setmCarUseCostPrince(Double.toString(item.getAvgCost()));
							car.setmCarManuFacturyPrince(item.getMinMsrp()+"-"+item.getMaxMsrp());
							mRecommCarListFive.add(car);
						}
						// 显示车源
						mCarListView.setShowData(mRecommCarListFive);
					}
				}
				else
				{
					// A failed refresh empties the list and resets paging; a failed load-more only
					// steps the page back.
					if(mListType!=LIST_TYPE.LOAD)
					{
						mCarListView.clearAllShow();
						mPageIndex=1;
					}
					else
					{
						mPageIndex--;
					}
				}
				break;
		}
	}
	
	/**
	 * 
	 * 方法名: getIntFromDouble   
	 * 详述: 对double做截断处理
	 * @param d
	 * @return
	 * 返回值: int
	 */
	private int getIntFromDouble(double d)
	{
		// Truncates down to a multiple of ten and caps the result at 100; e.g. 27.5 gives 20, 9.9
		// gives 0, and 1234 gives 100.
		int va =  (int) (d/10);
		va = va*10;
		if(va>100)
		{
			va=100;
		}
		return va;
	}
	
	@Override
	public void onRequestFault(Message msg)
	{
		super.onRequestFault(msg);
		// The empty view is shown by default, and the model-list cases below hide it again when
		// rows are already shown.
		mTvListEmpty.setVisibility(View.VISIBLE);
		switch (msg.what)
		{
			case TO_REQUEST_CAR_LIST:
			case TO_REQUEST_NEW_CAR_LIST:	// 失败
			case TO_REQUEST_NEW_CAR_LIST_BY_PRICE:
				mCarListView.stopRefresh();
				mCarListView.stopLoadMore();
				// Undoes the page increment from onLoadMore so that the same page is asked for
				// again.
				if(mListType==LIST_TYPE.LOAD)
				{
					mPageIndex--;
				}
				//======== 失败状态
				if(mRecommCarListFive==null||mRecommCarListFive.size()==0)
				{
					mTvListEmpty.setVisibility(View.VISIBLE);
				}
				else
				{
					mTvListEmpty.setVisibility(View.GONE);
				}
				showToastShort("请求服务器失败!");
				break;
			case R.id.queryOldCarRecommend: //老车相似
				// The used-car list's loading indicators are stopped and its current rows are
				// redrawn as they are.
				mOldCarXListView.stopLoadMore();
				mOldCarXListView.stopRefresh();
				mOldCarXListView.getmFooterView().hide();
				if(mAdapter!=null)
				{
					mAdapter.notifyDataSetChanged();
				}
				break;
		}
	}
	
	
	/*====================================================================*/
	/*====================老车相似数据展示*/
	private int itemCount = 0;			// 项目的更新数
	/**
	 * 
	 * 方法名: showCarSourceList   
	 * 详述: 展示老车相似车源列表
	 * @param result    
	 * 返回值: void
	 */
	private void showCarSourceList(RequestCarSourceListResult result)
	{
		// A null result changes nothing on screen.
		if(result!=null)
		{
			mOldCarXListView.stopLoadMore();
			mOldCarXListView.stopRefresh();
			// Page 1 replaces the cached rows, and later pages append to them.
			if(mOldCarPageIndex==1)
			{
				mOldCarCacheList.clear();
			}
			{
				// A page of fewer than 10 rows is taken as the last, so the load-more footer is
				// hidden.
				if(result.getCarlist().size()<10)
				{
					mOldCarXListView.getmFooterView().hide();
				}
			}
			mOldCarCacheList.addAll(result.getCarlist());
			if(mOldCarCacheList.size()>0)
			{
				mOldCarXListView.setVisibility(View.VISIBLE);
				mReloadOldCarList.setVisibility(View.GONE);
				mTvListEmpty.setVisibility(View.GONE);
				//适配器
				if(mAdapter==null)
				{
					mAdapter = new CarSourceAdapter(getApplicationContext(),mOldCarCacheList);
					mOldCarXListView.setAdapter(mAdapter);
				}
				else
				{
					mAdapter.setmList(mOldCarCacheList);
					mAdapter.notifyDataSetChanged();
				}
				// The toast counts the change in the server's total since the last reply, e.g. a
				// total of 35 first shows 35 new rows, and a next page with the same total shows
				// nothing.
				int addNum = Integer.valueOf(result.getTotalNum())-itemCount;
				
				if(addNum!=0)
				{
					itemCount = Integer.valueOf(result.getTotalNum());
					//新更新车源
					NewDataToast.makeText(this, "新添加"+addNum+"条车源！", false).show();
				}
				//显示标题上的价格
				double begin = Double.valueOf(mOldCarParams.beginPrice);
				double end = Double.valueOf(mOldCarParams.endPrice);
				initTitleShowValue(begin, end);
			}
			else
			{
				//置空
				initTitleShowValue(0,0);
				// With no rows at all, the list is swapped for the reload layout.
				mOldCarXListView.setVisibility(View.GONE);
				mReloadOldCarList.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private android.view.View.OnClickListener	reloadListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.list_recommend_oldcar_reloadlayout:
					// ClickControlTool decides whether the tap is accepted before the current page
					// is fetched again.
					if (ClickControlTool.isCanToClick())
					{
						requestOldCarList();
					}
					break;
					
			}
		}
	};
	
	/**
	 * 点击Item跳转到车源详情页面
	 */
	private android.widget.AdapterView.OnItemClickListener oldCarItemClickListener = new OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Position 0 is skipped and position - 1 indexes the cache, so the list is taken to
			// place one header row before the data rows.
			if(position!=0)
			{
				Intent in=new Intent();
				in.setClass(RecommendCarListActivity.this, CarSourceDetailActivity.class);
				in.putExtra("to_carsource_detail", (Serializable)mOldCarCacheList.get(position-1));
				RecommendCarListActivity.this.startActivity(in);
			}
		}
	};
	
	private XListView.IXListViewListener xListListener = new XListView.IXListViewListener()
	{

		public void onRefresh()
		{
			// Both handlers keep mOldCarParams.pageIndex in step, though requestOldCarList builds
			// its own parameters from mOldCarPageIndex.
			mOldCarPageIndex = 1;
			mOldCarParams.pageIndex = mOldCarPageIndex + "";
			requestOldCarList();
		}

		public void onLoadMore()
		{
			// The page is advanced before the request is sent; this branch has no rollback when
			// the request fails.
			mOldCarPageIndex++;
			mOldCarParams.pageIndex = mOldCarPageIndex + "";
			requestOldCarList();
		}
	};
}
