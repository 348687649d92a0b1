/*
 * Shows a paged, pull-to-refresh list of dealers for the city and car style passed in the
 * launching Intent, and returns the dealers the user checks to the caller. A resume, pull-down or
 * scroll-up sets the page number and refresh type, then toRequestDealerList sends page, city and
 * style to the service. The reply comes back in onRequestSuccess or onRequestFault, matched by
 * TO_REQUEST_DEALERS_LSIT. A successful reply turns the first group of dealers into rows, which
 * either replace or extend a static list that outlives the activity instance. Load-more raises the
 * page before its request, and a failed load lowers it again. Confirm packs each checked row into
 * a comma-joined string and finishes.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.mydetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView.IXListViewListener;
import com.garlanix.jzgoto.phone.components.self.replace.DealerShowListView;
import com.garlanix.jzgoto.phone.components.self.replace.DealerShowListView.DealerShowListModels;
import com.garlanix.jzgoto.phone.models.business.replace.RequestDealersParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.RequestDealersResultModels;
import com.garlanix.jzgoto.phone.models.business.replace.RequestDealersResultModels.Models4SList;
import com.garlanix.jzgoto.phone.models.business.replace.RequestDealersResultModels.ModelsList;
import com.garlanix.jzgoto.phone.services.business.replace.replacecardetails.ReplaceCarDetailsService;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>ClassName：DealerActivity</p>
 * <p>Description：选择经销商</p><br>
 */
public class DealerActivity extends BaseActivity {
	
	/** 要返回的经销商列表的ID(格式ID,经销商名称,经销商地址,经销商电话,车辆价格) */
	public final static String SELECT_DEALEARS_ID_LIST = "select_dealears_id_list";
	
	/** 经销商列表传入的城市ID字段 */
	public final static String REQUEST_DEALER_CITY_ID = "request_dealer_city_id";
	/** 经销商列表传入的车型ID字段 */
	public final static String REQUEST_DEALER_STYLE_ID = "request_dealer_style_id";
	
	/** 当前请求经销商的城市ID */
	private static String mCityId = null;
	/** 当前请求经销商的车型ID */
	private static int mStyleId = -1;
	
	/** 当前请求的编码 */
	private int mRequestCode;
	
	private ImageView mImgBack;				//返回键
	private TextView mTvTitle;				//标题
	private TextView mTvRight;				//右边确认按钮
	private DealerShowListView mDealserListView;	//展示列表视图
	private TextView mTvListViewEmpty;		//列表为空显示的视图
	
	/**
	 * Static, so rows loaded by an earlier instance are shown again when the city and style match;
	 * onCreate clears it otherwise.
	 */
	private final static List<DealerShowListModels> mDealerListData = new ArrayList<DealerShowListModels>();
	/** 请求经销商列表 */
	private final int TO_REQUEST_DEALERS_LSIT = 0x6001;
	/** 请求数据的参数 */
	private int mToRequestListFlag = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend_dealer_layout);
		
		String cityId = this.getIntent().getStringExtra(REQUEST_DEALER_CITY_ID);
		int styleId = this.getIntent().getIntExtra(REQUEST_DEALER_STYLE_ID, -1);
		
		//城市或车型为空或与上次不同时清空集合
		if(TextUtils.isEmpty(cityId) || styleId == -1 ||
				TextUtils.isEmpty(mCityId) || mStyleId == -1 || 
				!cityId.equals(mCityId) || styleId != mStyleId) {
			// Cached rows are dropped when either key is missing now or last time, or when either
			// changed. For example, last city "A" with style 3 and now style 4 clears the list,
			// while the same "A" and 3 keeps it.
			mDealerListData.clear();
		}
		
		// Stored in static fields so the next instance can compare against them and
		// toRequestDealerList can read them.
		mCityId = cityId;
		mStyleId = styleId;
		
		// Later passed to setResult as the result code, not as a request code.
		mRequestCode = this.getIntent().getIntExtra("requestCode", -1);
		initWidget();
	}
	
	/** 初始化控件 */
	private void initWidget() {
		mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView) findViewById(R.id.btn_title_right_more);
		mDealserListView = (DealerShowListView) findViewById(R.id.list_recommend_dealer_alls);
		mTvListViewEmpty = (TextView) findViewById(R.id.list_recommend_dealer_alls_empty);
		mDealserListView.setEmptyView(mTvListViewEmpty);
		initListener();
	}
	
	/** type:类型标志，以确定下拉加载更多是下拉刷新还是上滑加载 */  
	public enum REFRESH_TYPE { REFRESH, LOAD, DEFAULT };
	/**
	 * Success and failure handling read this to decide between replacing the rows, appending to
	 * them, or rolling back the page number.
	 */
	private REFRESH_TYPE mListRefreshType = REFRESH_TYPE.DEFAULT;	//列表刷新的类型
	/** 上滑滑动加载和下拉滑动刷新的监听 */
	private final IXListViewListener mListListener = new IXListViewListener() {
		@Override
		public void onRefresh() {
			//下拉刷新
			mListRefreshType = REFRESH_TYPE.REFRESH;
			mToRequestListFlag = 1;
			// A refresh starts again from page 1, so load-more is re-enabled after an earlier
			// reply turned it off.
			mDealserListView.setToLoadMore(true);
			toRequestDealerList();
		}
		@Override
		public void onLoadMore() {
			//加载更多
			mListRefreshType = REFRESH_TYPE.LOAD;
			// Raised before the request; both result callbacks lower it again if the load fails.
			mToRequestListFlag ++;
			toRequestDealerList();
		}
	};
	
	/** 初始化监听 */
	private void initListener(){
		
		final OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.img_title_left_back:
					finish();
					break;
				case R.id.btn_title_right_more:
					toGetAllCheckedAndBack();
					break;
				default:
					break;
				}
			}
		};
		
		mImgBack.setOnClickListener(listener);
		mTvRight.setOnClickListener(listener);
		
		initTitleShow();
		initListViewValue();
	}
	
	/** 获取经销商列表中所有选择了的列表并返回 */
	private void toGetAllCheckedAndBack() {
		
		if(mDealserListView == null) {
			showToastShort("界面初始化失败!");
			return;
		} else if(mDealserListView.getCheckdModelList().size() == 0) {
			showToastShort("请至少选择一个经销商!");
			return;
		}
		
		final ArrayList<String> idList = new ArrayList<String>();
		final StringBuffer strBuf = new StringBuffer();
		
		// Each checked row becomes "id,name,address,phone,price". For example, id 12 with name A
		// gives "12,A,…". The buffer is reset with setLength(0) for every row.
		for(int i=0; i<mDealserListView.getCheckdModelList().size(); i++) {
			final DealerShowListModels model = mDealserListView.getCheckdModelList().get(i);
			strBuf.setLength(0);
			strBuf.append(model.getmDealerId());
			strBuf.append(",");
			strBuf.append(model.getmDealerName());
			strBuf.append(",");
			strBuf.append(model.getmDealerAddress());
			strBuf.append(",");
			strBuf.append(model.getmDealerPhone());
			strBuf.append(",");
			strBuf.append(model.getmCarPrince());
			idList.add(strBuf.toString());
		}
		
		final Intent intent = new Intent();
		intent.putStringArrayListExtra(SELECT_DEALEARS_ID_LIST, idList);
		// The caller receives mRequestCode as the result code, with the strings under
		// SELECT_DEALEARS_ID_LIST.
		setResult(mRequestCode, intent);
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the screen reloads page 1 in DEFAULT mode, so a successful reply
		// replaces the rows instead of adding to them.
		mToRequestListFlag = 1;
		mListRefreshType = REFRESH_TYPE.DEFAULT;
		toRequestDealerList();
	}
	
	/** 初始化列表的数据 */
	private void toInitDealersListView() {
		mDealserListView.setShowData(mDealerListData);
		if(mDealerListData.size() == 0) {
			mTvListViewEmpty.setText("");
		} else {
			mTvListViewEmpty.setText("");
		}
	}
	
	/** 请求经销商列表 */
	private void toRequestDealerList() {
		
		// Without a city or style nothing is sent, but the list's spinners still have to be
		// stopped.
		if(TextUtils.isEmpty(mCityId) || mStyleId == -1) {
			mDealserListView.stopLoadMore();
			mDealserListView.stopRefresh();
			return;
		}
		
		final RequestDealersParamsModels params = new RequestDealersParamsModels();
		params.mFlag = Integer.toString(mToRequestListFlag);
		params.mCityId = mCityId;
		params.mStyleId = Integer.toString(mStyleId);
		
		toShowLoadingDialog();
		// The reply is delivered to this activity's onRequestSuccess or onRequestFault, with
		// msg.what set to TO_REQUEST_DEALERS_LSIT.
		new ReplaceCarDetailsService(this, this).
				toRequestDealersListJzg(params, RequestDealersResultModels.class, TO_REQUEST_DEALERS_LSIT);
	}
	
	/** 初始化列表视图数据 */
	private void initListViewValue() {
		mDealserListView.setToUpRefresh(true); 				// 支持下拉滑动刷新  
        mDealserListView.setToLoadMore(true); 				// 支持上滑加载更多  
        mDealserListView.setRefreshAndLoadMoreListener(mListListener);  
        mListRefreshType = REFRESH_TYPE.DEFAULT;
	}
	
	/** 初始化标题的显示 */
	private void initTitleShow() {
		mTvTitle.setText("经销商");
		mTvTitle.setVisibility(View.VISIBLE);
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText("确认");
	}
	
	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		
		switch (msg.what) {
		case TO_REQUEST_DEALERS_LSIT:
			RequestDealersResultModels models = (RequestDealersResultModels) msg.obj;
			
			// The spinners are stopped first, so every branch below leaves the list idle.
			mDealserListView.stopLoadMore();
			mDealserListView.stopRefresh();
			
			if(mRequestDealersResultModels.getList4S() == null) {
				mRequestDealersResultModels.initList4S();
			}
			
			if(models.isSuccess()) {
				mRequestDealersResultModels.getList4S().clear();
			} else {
				if(mListRefreshType == REFRESH_TYPE.LOAD) {
					// A failed load-more keeps the existing rows and only undoes the page
					// increment. A failed refresh or default load empties the rows and shows a
					// toast.
					mToRequestListFlag--;
				} else {
					showToastShort("该地区没有经销商!");
					mDealerListData.clear();
					mRequestDealersResultModels.initList4S();
					mRequestDealersResultModels.getList4S().get(0).getList().clear();
				}
				toInitDealersListView();
				return;
			}
			
			// Only the newest reply is kept here. Rows already in mDealerListData carry earlier
			// pages.
			mRequestDealersResultModels.setList4S(models.getList4S());
			
			if(mListRefreshType != REFRESH_TYPE.LOAD) {
				//不是上拉加载
				mDealerListData.clear();
			} else {
				//加载更多
				if(models.getList4S().size() == 0 || models.getList4S().get(0).getList().size() < 5) {
					// An empty reply, or a first group with fewer than 5 dealers, is treated as
					// the last page. The page number is stepped back and load-more is turned off.
					mToRequestListFlag--;
					mDealserListView.setToLoadMore(false);
				}
			}
			
			// Only the first group of the reply is turned into rows. Nothing is added when that
			// group is empty.
			if(mRequestDealersResultModels.getList4S().size() != 0 &&
					mRequestDealersResultModels.getList4S().get(0).getList().size() != 0) {
				//此处只取城市一级的数据
				final Models4SList itemList = mRequestDealersResultModels.getList4S().get(0);
				for(int i=0; i<itemList.getList().size(); i++) {
					final ModelsList item = itemList.getList().get(i);
					
					final DealerShowListModels modelsI = new DealerShowListModels();
					modelsI.setmDealerName(item.getName());
					modelsI.setmDealerAddress(item.getAddress());
					modelsI.setmDealerPhone(item.getTel());
					modelsI.setmObject(item);
					modelsI.setmCarPrince(item.getPrice());
					// Every new row starts unchecked. The raw item is attached through setmObject.
					modelsI.setmChecked(false);
					modelsI.setmDealerId(item.getID());
					mDealerListData.add(modelsI);
				}
			}
			
			//判断最大页的用于停止继续加载
			if(mRequestDealersResultModels.getList4S().size() != 0 &&
					Integer.valueOf(mRequestDealersResultModels.getList4S().get(0).getTotalNumber())
					<= mDealerListData.size()) {
				// Load-more stops once the rows held reach the server's total count. For example,
				// a total of 12 with 12 rows shown disables it.
				mDealserListView.setToLoadMore(false);
			}
			
			toInitDealersListView();
			break;

		default:
			break;
		}
	}
	
	/** 存放服务器返回的经销商数据 */
	private final RequestDealersResultModels mRequestDealersResultModels = new RequestDealersResultModels();
	
	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case TO_REQUEST_DEALERS_LSIT:
			
			// Same cleanup as a failed reply: stop the spinners, and undo the page increment only
			// for load-more.
			mDealserListView.stopLoadMore();
			mDealserListView.stopRefresh();
			
			if(mListRefreshType == REFRESH_TYPE.LOAD) {
				mToRequestListFlag--;
			}
			
			// The saved reply is reset, but mDealerListData is left as it was, so the rows already
			// shown stay visible.
			mRequestDealersResultModels.initList4S();
			toInitDealersListView();
			
			// The service's message is shown when it sent one. Otherwise a generic server-failure
			// toast appears.
			if(TextUtils.isEmpty((String) msg.obj)) {
				showToastShort("访问服务器失败!");
			} else {
				showToastShort((String) msg.obj);
			}
			break;

		default:
			break;
		}
	}
	
}
