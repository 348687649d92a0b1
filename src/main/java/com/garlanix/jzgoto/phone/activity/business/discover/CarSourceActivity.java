/*
 * Shows a paged, pull-to-refresh list of used-car listings that can be narrowed by region, brand
 * and model, price, mileage, age, source and condition, or by a keyword from a search screen.
 * Every criterion lives in one FilterValue, mFilter. onCreate fills it from saved preferences,
 * then either starts a network location lookup whose province feeds the first query, or queries at
 * once. Each query copies mFilter into fresh request params, and DiscoverService replies through
 * onRequestSuccess or onRequestFault, keyed by the resource id passed with the request. Pages pile
 * up in mCacheList, and filter choices are made in a popup whose content is swapped between the
 * options view, the region picker and the brand picker. Leaving through back returns the total
 * count to the caller and, once a list reply exists, saves the filter for the next launch.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.CarSourceAdapter;
import com.garlanix.jzgoto.phone.components.self.discover.CarSourceRegionLinear;
import com.garlanix.jzgoto.phone.components.self.discover.NewDataToast;
import com.garlanix.jzgoto.phone.components.self.discover.SelfBrandForPopLinear;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.discover.CarSourceDetail;
import com.garlanix.jzgoto.phone.models.business.discover.FilterValue;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarBrandParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarBrandResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarModelParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarModelResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceListParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceListResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.Constant;
import com.garlanix.jzgoto.phone.tools.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that handles clicks for the title bar and retry view, list row taps, and XListView's
 * refresh and load-more callbacks; the lint suppressions cover inflating with a null parent and
 * the anonymous Handler subclass.
 */
@SuppressLint({"InflateParams", "HandlerLeak"})
public class CarSourceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	// title
	private RelativeLayout mNetError;// 无网络
	private TextView mTitleText;
	private Button mReturnBtn;// 左上角返回按钮
	private ImageView mSearchBtn;// 搜索按钮
	// list
	private XListView xListView;
	private CarSourceAdapter mAdapter;
	// Latest list reply, whether it succeeded or not; saveFilterParams reads its total, so the
	// back paths save nothing until some reply has arrived.
	private RequestCarSourceListResult mResult;
	// 更多条件
	private TextView mMoreTerms;// 更多条件按钮
	// Holds whichever view the popup currently shows: the options view, the region view or the
	// brand view.
	private RelativeLayout mPopContainer;
	private PopupWindow mPopWindow;// popwindow弹出层
	// 二级菜单选择项
	private TextView mFilterRegion;// 城市选择
	private TextView mFilterCarStyle;// 车型选择
	// Anchor under which the popup drops down.
	private View mDropLine;// 下拉列表位置

	// more terms 更多条件
	private CarSourceRegionLinear mPronviceAndCityView;// 地区选择
	// Built once on the first brand reply and reused after that; its brand data is refreshed each
	// time the brand list loads.
	private SelfBrandForPopLinear mSelfBrandForPopView;// 车型选择(品牌车型)
	// Sub-list shared by the five option lists; which filter field a row tap sets depends on
	// itemClickType.
	private ListView yearsListView; // 子选项列表
	// Option lists from Constant; a row's position is stored as its id, so getFilterParams can
	// turn a saved id back into its label.
	private List<String> mYearsList;// 车龄
	private List<String> mMileageList;// 里程
	private List<String> mCarInfoList;// 车况
	private List<String> mPriceList;// 价格
	private List<String> mSourceList;// 来源
	private Button mCompleteBtn;// 完成
	private LinearLayout containerLayout;

	// 事件
	private FilterValue mFilter = null;// 过滤条件
	// Current page, starting at 1; page 1 replaces mCacheList instead of appending to it.
	private int pageCount = 1;// 分页
	// Last server total seen; used to work out how many listings are new and returned to the
	// caller as get_carsource_count.
	private int itemCount = 0;
	// Keeps load-more from overlapping requests; cleared when a page is requested or when a page
	// shorter than ten arrives, and set again on success, refresh, search or filter completion.
	private boolean isCanLoadNextPage = true;// 加载下一页
	// Receives location and popup-refresh messages; also handed to the region and brand views.
	private Handler mHandler;// 处理消息
	// All listings loaded so far across pages, in order; the adapter and onItemClick both index
	// into it.
	private List<CarSourceDetail> mCacheList = new ArrayList<CarSourceDetail>();// 二手车车源缓存集合

	/**
	 * 自适应：省市、品牌
	 */
	private RequestAreaProvinceResult mProvinceResult = null;
	// Latest model and brand replies; the brand reply is loaded into the brand view each time that
	// view is shown.
	private RequestCarModelResult mModelResult = null;
	private RequestCarBrandResult mBrandResult = null;

	// 加载更多项
	private static final int YEARS = 1;// 车龄
	// Values for itemClickType, telling the shared sub-list which filter field a chosen row sets.
	private static final int MILEAGE = 2;// 里程
	private static final int CARINFO = 3;// 车况
	private static final int PRICE = 4;// 价格
	private static final int SOURCE = 5;// 来源
	// False until the first count update, so the first load never shows a new-listings toast.
	private boolean isShowNewDataToast = false;// 是否已显示新增消息提示;

	// 子选项列表适配器
	private MyAdapter myAdapter = new MyAdapter();

	// 搜索
	public final static int GETSEARCH_KEYWORD = 1;

	// Intent extra key under which the tapped listing is passed to the detail screen.
	public static final String TO_CARSOURCE_DETAIL = "to_carsource_detail";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_carsource);
		isShowNewDataToast = false;
		// The option lists must load first, because getFilterParams inside initFilter looks labels
		// up in them by saved id; initFilter must run before init, which reads mFilter into the
		// header labels.
		initList();
		initFilter();
		init();
		initPopWindow();
		// 是否定位查询
		if (mFilter.isGeoCoder()) {
			// With geo-coding on, the first query waits for the location callback, which posts
			// queryFilterSuc.
			initLocation();// 定位
		} else {
			startQueryCarList();
		}
		// The region and brand views that receive this handler are built later, when the user
		// opens them.
		mHandler = getHandler();
	}

	// Builds the main-thread message handler; every message first closes the loading dialog.
	private Handler getHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissLoadingDialog();
				switch (msg.what) {
				// Posted by the location listener once the province is set; the null check skips a
				// message that arrives after onDestroy.
				case R.id.queryFilterSuc:// 过滤查询
					if (mFilter != null) {
						startQueryCarList();
					}
					break;

				case R.id.net_error_back:// 查询失败
					showToastShort("服务器访问失败！");
					break;
				// msg.obj says which picker to reset: "0" resets the region to "不限" and "1" resets
				// brand and model. Any other number changes nothing, and a non-numeric string
				// makes Integer.valueOf throw. In every case the options view is rebuilt from
				// mFilter and shown again.
				case R.id.refreshPopWindow: {// 刷新筛选项
					String tempId = (String) msg.obj;
					if (!TextUtils.isEmpty(tempId)) {
						if (Integer.valueOf(tempId).intValue() == 0) {// 地区
							mFilter.setProvinceId(tempId);
							mFilter.setProvince("不限");
							mFilter.setCity("");
							mFilter.setCityId("0");
						} else if (Integer.valueOf(tempId).intValue() == 1) {// 二手车
							mFilter.setCarBrandId("0");
							mFilter.setCarBrand("不限");
							mFilter.setCarModle("");
							mFilter.setCarModleId("0");
						}
					}
					// Only onCreate reads this flag; initFilter turns it back on.
					mFilter.setGeoCoder(false);// 收消息 不经过定位

					if (mPopContainer != null) {
						mPopContainer.removeAllViews();
					}
					// A freshly inflated options view is added, so its labels show the reset
					// values.
					mPopContainer.addView(initMoreTerms());
					mPopWindow.showAsDropDown(mDropLine);
				}
					break;

				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		case R.id.btn_title_left_back:// 返回按钮
			// 返回车源个数
			Intent in = new Intent();
			// The caller gets the last total count with result code 1006.
			in.putExtra("get_carsource_count", itemCount);
			setResult(1006, in);
			// saveFilterParams dereferences mResult, so nothing is saved before the first list
			// reply.
			if (mResult != null & mFilter != null) {
				saveFilterParams();// 保存筛选项
			}
			finish();
			break;

		// The keyword comes back in onActivityResult under request code GETSEARCH_KEYWORD.
		case R.id.btn_title_right_search:// 搜索点击
			Intent innt = new Intent();
			innt.setClass(CarSourceActivity.this, CarSourceSearchActivity.class);
			startActivityForResult(innt, GETSEARCH_KEYWORD);
			break;

		case R.id.distroy_carsource_noCars:// 点击刷新重试
			// Acts only when ClickControlTool allows the click.
			if (ClickControlTool.isCanToClick()) {
				// initFilter keeps the province and province id but resets every other field,
				// including the keyword, and sets the page index to "1". pageCount is reset to
				// match, so the first results page clears the cache.
				initFilter();// 清空筛选项
				pageCount = 1;
				// initFilter keeps the province, which may be empty; in that case the label shows
				// "不限".
				if (TextUtils.isEmpty(mFilter.getProvince())) {
					mFilterRegion.setText("不限");
				} else
					mFilterRegion.setText(mFilter.getProvince());
				mFilterCarStyle.setText(mFilter.getCarBrand());
				startQueryCarList();
			}
			break;

		case R.id.view_discover_listtitle_moreTerms:// 展示更多条件
			// The counters are reset before the popup opens. pageCount stays 0 until the complete
			// button sets it to 1 and queries, and with itemCount at 0 the next result's whole
			// total counts as new.
			itemCount = 0;
			pageCount = 0;
			isCanLoadNextPage = true;
			mFilter.setSearchKeyWord("");// 展示更多条件需要清空搜索关键词
			if (mPopContainer != null) {
				mPopContainer.removeAllViews();
			}
			mPopContainer.addView(initMoreTerms());
			showPopWindow();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent in = new Intent();
		in.setClass(this, CarSourceDetailActivity.class);
		// Row positions run one ahead of mCacheList indices: position 1 opens mCacheList.get(0).
		in.putExtra(TO_CARSOURCE_DETAIL, mCacheList.get(position - 1));
		startActivity(in);
	}

	@Override
	public void onBackPressed() {
		// 返回车源个数
		Intent in = new Intent();
		// Same result and save steps as the title back button.
		in.putExtra("get_carsource_count", itemCount);
		setResult(1006, in);
		if (mResult != null & mFilter != null) {
			saveFilterParams();// 保存筛选项
		}
		finish();
		super.onBackPressed();
	}

	@Override
	public void onRefresh() {
		// Going back to page 1 makes showCarSourceList clear the cache before adding the fresh
		// page.
		pageCount = 1;
		isCanLoadNextPage = true;
		mFilter.setPageIndex(String.valueOf(pageCount));
		startQueryCarList();
	}

	@Override
	public void onLoadMore() {
		if (isCanLoadNextPage) {
			// Cleared before the request so further pull-ups do nothing until a success sets it
			// again; a failed request leaves it cleared until refresh, search or filter
			// completion.
			isCanLoadNextPage = false;
			// Example: after page 1 has loaded, the first load-more asks for page 2.
			pageCount++;
			mFilter.setPageIndex(String.valueOf(pageCount));
			startQueryCarList();
		}
	}

	// Handles DiscoverService replies by the resource id given with each request; the province and
	// brand cases reload the popup container and drop it down under mDropLine.
	@Override
	public void onRequestSuccess(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
		case R.id.provinceList:// 省列表
			// Kept so initRegionList can fill the province view from it.
			mProvinceResult = (RequestAreaProvinceResult) msg.obj;
			if (mPopContainer != null) {
				mPopContainer.removeAllViews();
			}
			mPopContainer.addView(initRegionList());
			mPopWindow.showAsDropDown(mDropLine);
			break;

		case R.id.cityList:// 异步请求城市
			RequestAreaCityResult cityResult = (RequestAreaCityResult) msg.obj;
			// The city list goes straight into the existing region view, which asked for it
			// through toRequestCityList.
			mPronviceAndCityView.initCityListViewData(cityResult);
			break;

		case R.id.makelist:// 品牌列表
			mBrandResult = (RequestCarBrandResult) msg.obj;
			if (mPopContainer != null) {
				mPopContainer.removeAllViews();
			}
			mPopContainer.addView(initCarStyleList());
			mPopWindow.showAsDropDown(mDropLine);
			break;

		case R.id.modellist:
			mModelResult = (RequestCarModelResult) msg.obj;
			// The series list goes straight into the existing brand view, which asked for it
			// through toRequestCarSeries.
			mSelfBrandForPopView.initCarSeriesListData(mModelResult);
			break;

		case R.id.QueryCarInfoSuc:// 查询车源列表
			// mFilter is null after onDestroy, so a late reply is ignored.
			if (mFilter == null) {
				break;
			}
			mResult = (RequestCarSourceListResult) msg.obj;
			// On success the region and brand labels are re-synced from mFilter; a failure
			// reported by the server replaces the list with the retry view.
			if (mResult.isSuccess()) {
				// Set before showCarSourceList, which clears it again when the page is short.
				isCanLoadNextPage = true;// 还原加载下一页参数
				mFilterRegion.setText(mFilter.getProvince());
				mFilterCarStyle.setText(mFilter.getCarBrand());
				showCarSourceList(mResult);
			} else {
				showToastShort(mResult.getMsg());
				xListView.setVisibility(View.GONE);
				mNetError.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
		super.onRequestSuccess(msg);
	}

	@Override
	public void onRequestFault(Message msg) {
		dismissLoadingDialog();
		// Only list failures change the UI; failures of the province, city, brand and model
		// requests just close the loading dialog.
		switch (msg.what) {
		case R.id.QueryCarInfoSuc:// 加载失败
			// An empty error text is replaced by a default before the toast, and the list gives
			// way to the retry view, which re-queries when tapped.
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			xListView.setVisibility(View.GONE);
			mNetError.setVisibility(View.VISIBLE);
			showToastShort((String) msg.obj);
			break;

		default:
			break;
		}
		super.onRequestFault(msg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case GETSEARCH_KEYWORD:// 获取搜索关键词搜索
			if (data != null) {
				// A missing or empty keyword leaves everything as it was.
				String mKeyWord = data.getStringExtra("mKeyWord");
				if (!TextUtils.isEmpty(mKeyWord)) {
					// A search resets every filter and forces the region to "不限" and id "0", so
					// only the keyword and page 1 narrow the query.
					initFilter();// 初始化筛选项
					pageCount = 1;
					itemCount = 0;
					isCanLoadNextPage = true;
					mFilter.setSearchKeyWord(mKeyWord);
					mFilter.setProvince("不限");// 搜索时需要清空地区和品牌
					mFilter.setProvinceId("0");
					mFilterRegion.setText("不限");
					mFilterCarStyle.setText("不限");
					startQueryCarList();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * show car source list
	 * 
	 */
	private void showCarSourceList(RequestCarSourceListResult result) {
		// A null result changes nothing, not even the refresh state.
		if (result != null) {
			if (pageCount == 1) {
				mCacheList.clear();
			}

			// A page with fewer than ten listings is treated as the last: load-more stops and the
			// footer hides. Example: pages of 10 and then 4 leave 14 cached and block further
			// loads.
			if (result.getCarlist().size() < 10) {
				isCanLoadNextPage = false;
				xListView.getmFooterView().hide();
			}
			mCacheList.addAll(result.getCarlist());

			// end refresh and load more state
			onLoad();
			// When rows exist, the list is shown and one adapter over mCacheList is reused;
			// otherwise "暂无数据！" is shown along with the retry view.
			if (mCacheList.size() > 0) {
				xListView.setVisibility(View.VISIBLE);
				mNetError.setVisibility(View.GONE);
				// 设置footer隐藏
				hideFooterView();
				if (mAdapter == null) {
					mAdapter = new CarSourceAdapter(getApplicationContext(), mCacheList);
					xListView.setAdapter(mAdapter);
				} else {
					mAdapter.setmList(mCacheList);
					mAdapter.notifyDataSetChanged();
				}
				// 显示新增数据消息提示
				int addNum = Integer.valueOf(result.getTotalNum()) - itemCount;
				// addNum is the server total minus the last total seen. Example: a first load with
				// total "37" and itemCount 0 gives 37, which is stored silently because no toast
				// has been shown yet; a later refresh with total 40 gives 3 and shows "新发现3条车源！".
				// A total that stays the same or drops leaves itemCount unchanged, and a
				// non-numeric total makes Integer.valueOf throw.
				if (addNum > 0) {
					itemCount = Integer.valueOf(result.getTotalNum());
					if (isShowNewDataToast) {
						NewDataToast.makeText(this, "新发现" + addNum + "条车源！", false).show();
					}
					isShowNewDataToast = true;
				}
			} else {
				showToastShort("暂无数据！");
				xListView.setVisibility(View.GONE);
				mNetError.setVisibility(View.VISIBLE);

			}

		}

	}

	/**
	 * start query car info list
	 * 
	 */
	private void startQueryCarList() {
		// Copies every criterion from mFilter into a fresh params object. The label "不限" for
		// province goes out as an empty string while its id is sent unchanged. mFilter and its
		// province must be non-null, since equals is called on the province.
		RequestCarSourceListParams params = new RequestCarSourceListParams();
		if (mFilter.getProvince().equals("不限"))
			params.mFilter.setProvince("");
		else
			params.mFilter.setProvince(mFilter.getProvince());
		params.mFilter.setProvinceId(mFilter.getProvinceId());
		params.mFilter.setCityId(mFilter.getCityId());
		params.mFilter.setSearchKeyWord(mFilter.getSearchKeyWord());
		params.mFilter.setCarBrandId(mFilter.getCarBrandId());
		params.mFilter.setCarModleId(mFilter.getCarModleId());
		params.mFilter.setPriceId(mFilter.getPriceId());
		params.mFilter.setMileageId(mFilter.getMileageId());
		params.mFilter.setYearsId(mFilter.getYearsId());
		params.mFilter.setSourceId(mFilter.getSourceId());
		params.mFilter.setCarInfoParams(mFilter.getCarInfoParams());
		params.mFilter.setPageIndex(mFilter.getPageIndex());
		toShowLoadingDialog();
		// The reply arrives in onRequestSuccess or onRequestFault with what set to
		// QueryCarInfoSuc.
		new DiscoverService(CarSourceActivity.this, this).toRequestCarSourceList(params, RequestCarSourceListResult.class, R.id.QueryCarInfoSuc);
	}

	/**
	 * 控件的初始化
	 * 
	 */
	private void init() {

		mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleText.setText("二手车车源");

		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setVisibility(View.VISIBLE);
		mReturnBtn.setOnClickListener(this);

		mSearchBtn = (ImageView) findViewById(R.id.btn_title_right_search);
		mSearchBtn.setVisibility(View.VISIBLE);
		mSearchBtn.setOnClickListener(this);

		xListView = (XListView) findViewById(R.id.distroy_carsource_listView);

		xListView.setOnItemClickListener(this);
		// Pull-down calls onRefresh and pull-up calls onLoadMore through the listener set below.
		xListView.setPullLoadEnable(true);// 显示加载更多效果
		xListView.setPullRefreshEnable(true);
		xListView.setXListViewListener(this);

		// The no-data and error view also acts as a retry button.
		mNetError = (RelativeLayout) findViewById(R.id.distroy_carsource_noCars);
		mNetError.setOnClickListener(this);

		// 更多条件
		mMoreTerms = (TextView) findViewById(R.id.view_discover_listtitle_moreTerms);
		mMoreTerms.setOnClickListener(this);

		// 城市选择
		mFilterRegion = (TextView) findViewById(R.id.view_discover_listtitle_region);
		// An empty province leaves the layout's default label in place.
		if (!TextUtils.isEmpty(mFilter.getProvince()))
			mFilterRegion.setText(mFilter.getProvince());
		// 车型选择
		mFilterCarStyle = (TextView) findViewById(R.id.view_discover_listtitle_carStyle);
		if (!TextUtils.isEmpty(mFilter.getCarBrand())) {
			mFilterCarStyle.setText(mFilter.getCarBrand());
		} else {
			mFilterCarStyle.setText("不限");
		}

		// 下拉列表位置
		mDropLine = findViewById(R.id.distroy_carsource_dropLine);

	}

	/**
	 * 初始化过滤条件
	 * 
	 */
	private void initFilter() {
		// The first call creates the filter at page 1 and loads saved choices. Later calls reset
		// every criterion except province and province id to "不限", "0" or empty, clear the
		// keyword, return to page 1 and turn geo-coding back on.
		if (mFilter == null) {
			mFilter = new FilterValue();
			mFilter.setPageIndex("1");
			getFilterParams();
		} else {
			mFilter.setProvince(mFilter.getProvince());
			mFilter.setCity("");
			mFilter.setCarBrand("不限");
			mFilter.setCarBrandId("0");
			mFilter.setCarModle("");
			mFilter.setCarModleId("0");
			mFilter.setPrice("不限");
			mFilter.setPriceId("0");
			mFilter.setProvinceId(mFilter.getProvinceId());
			mFilter.setCityId("0");
			mFilter.setMileage("不限");
			mFilter.setMileageId("0");
			mFilter.setYears("不限");
			mFilter.setYearsId("0");
			mFilter.setSource("不限");
			mFilter.setSourceId("0");
			mFilter.setCarInfo("不限");
			mFilter.setCarInfoId("0");
			mFilter.setCarInfoParams("");
			mFilter.setSearchKeyWord("");
			mFilter.setPageIndex("1");
			mFilter.setGeoCoder(true);
		}

	}

	/**
	 * 初始化更多条件
	 * 
	 */
	private View initMoreTerms() {
		// Inflated anew on each call; mCompleteBtn, containerLayout and yearsListView are rebound
		// to the newest view, and its labels show mFilter's current choices.
		View view = LayoutInflater.from(this).inflate(R.layout.view_discover_filter_pop, null);

		/********************** 绑定事件 ***********************/
		// 完成按钮 地区 品牌 车龄 里程 价格 来源按钮
		mCompleteBtn = (Button) view.findViewById(R.id.view_discover_filter_complete);
		mCompleteBtn.setOnClickListener(moreItemClickListener);

		RelativeLayout regionLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_regionLayout);
		regionLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout carStyleLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_carStyleLayout);
		carStyleLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout priceLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_priceLayout);
		priceLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout mileageLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_mileageLayout);
		mileageLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout yearsLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_yearsLayout);
		yearsLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout sourceLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_sourceLayout);
		sourceLayout.setOnClickListener(moreItemClickListener);

		RelativeLayout carInfoLayout = (RelativeLayout) view.findViewById(R.id.view_discover_filter_carInfoLayout);
		carInfoLayout.setOnClickListener(moreItemClickListener);

		/********************** 设置标题属性 ***********************/
		// 地区
		final TextView regionText = (TextView) view.findViewById(R.id.view_discover_filter_region);
		if (!TextUtils.isEmpty(mFilter.getProvince())) {
			// A set city is joined to the province with two spaces.
			if (TextUtils.isEmpty(mFilter.getCity())) {
				regionText.setText(mFilter.getProvince());
			} else {
				regionText.setText(mFilter.getProvince() + "  " + mFilter.getCity());
			}
		}
		// 品牌
		final TextView carStyleText = (TextView) view.findViewById(R.id.view_discover_filter_carStyle);
		if (!TextUtils.isEmpty(mFilter.getCarBrand())) {
			if (!TextUtils.isEmpty(mFilter.getCarModle())) {
				carStyleText.setText(mFilter.getCarBrand() + " " + mFilter.getCarModle());
			} else {
				carStyleText.setText(mFilter.getCarBrand());
			}
		}
		// 价格
		final TextView priceText = (TextView) view.findViewById(R.id.view_discover_filter_price);
		if (!TextUtils.isEmpty(mFilter.getPrice())) {
			priceText.setText(mFilter.getPrice());
		}
		// 里程
		final TextView mileageText = (TextView) view.findViewById(R.id.view_discover_filter_mileage);
		if (!TextUtils.isEmpty(mFilter.getMileage())) {
			mileageText.setText(mFilter.getMileage());
		}
		// 车龄
		final TextView yearsText = (TextView) view.findViewById(R.id.view_discover_filter_years);
		if (!TextUtils.isEmpty(mFilter.getYears())) {
			yearsText.setText(mFilter.getYears());
		}
		// 来源
		final TextView sourceText = (TextView) view.findViewById(R.id.view_discover_filter_source);
		if (!TextUtils.isEmpty(mFilter.getSource())) {
			sourceText.setText(mFilter.getSource());
		}
		// 车况
		final TextView carInfoText = (TextView) view.findViewById(R.id.view_discover_filter_carInfo);
		if (!TextUtils.isEmpty(mFilter.getCarInfo())) {
			carInfoText.setText(mFilter.getCarInfo());
		}

		containerLayout = (LinearLayout) view.findViewById(R.id.view_discover_filter_linearLayout);

		/************ 子ListView ************** 车龄 里程 车况 价格 来源 */
		yearsListView = (ListView) view.findViewById(R.id.view_discover_filter_ListView);
		// A row tap applies to the field of the option last tapped and stores the row position as
		// its id; the sub-list then hides so the options show again.
		yearsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (itemClickType) {
				case YEARS:
					mFilter.setYears(mYearsList.get(position));
					mFilter.setYearsId(String.valueOf(position));
					yearsText.setText(mFilter.getYears());
					break;
				case MILEAGE:
					mFilter.setMileage(mMileageList.get(position));
					mFilter.setMileageId(String.valueOf(position));
					mileageText.setText(mFilter.getMileage());
					break;
				case CARINFO:
					mFilter.setCarInfo(mCarInfoList.get(position));
					mFilter.setCarInfoId(String.valueOf(position));
					String carInfoParams = "";
					// Condition rows map to codes by position, from 1 to "A" through 4 to "D"; row
					// 0 or any later row sends an empty code. getFilterParams maps the codes back
					// to labels.
					switch (position) {
					case 0:
						carInfoParams = "";
						break;
					case 1:
						carInfoParams = "A";// A:准新车
						break;
					case 2:
						carInfoParams = "B";// B:车况良好
						break;
					case 3:
						carInfoParams = "C";// C:正常损耗
						break;
					case 4:
						carInfoParams = "D";// D:车况较差
						break;

					}
					mFilter.setCarInfoParams(carInfoParams);
					carInfoText.setText(mFilter.getCarInfo());
					break;
				case PRICE:
					mFilter.setPrice(mPriceList.get(position));
					mFilter.setPriceId(String.valueOf(position));
					priceText.setText(mFilter.getPrice());
					break;

				case SOURCE:
					mFilter.setSource(mSourceList.get(position));
					mFilter.setSourceId(String.valueOf(position));
					sourceText.setText(mFilter.getSource());
					break;

				}

				yearsListView.setVisibility(View.GONE);
				containerLayout.setVisibility(View.VISIBLE);
			}

		});

		return view;

	}

	/**
	 * 为子ListView填值
	 * 
	 */
	private void showListView(List<String> list) {
		// Swaps the options layout for the sub-list; the adapter copies the given strings into its
		// own list.
		yearsListView.setVisibility(View.VISIBLE);
		containerLayout.setVisibility(View.GONE);

		yearsListView.setAdapter(myAdapter);
		myAdapter.setListData(list);
		myAdapter.notifyDataSetChanged();

	}

	/**
	 * 地区选择列表
	 * 
	 * @return
	 */
	private View initRegionList() {
		// The region view is built once with its callbacks and reused; on each call it is refilled
		// from the last provinceList reply.
		if (mPronviceAndCityView == null) {

			mPronviceAndCityView = new CarSourceRegionLinear(CarSourceActivity.this, mHandler);

			// 回调接口
			mPronviceAndCityView.setItemClickCallBack(new CarSourceRegionLinear.ItemClickCallBack() {

				@Override
				public boolean isNeedAllShow() {
					return true;
				}

				@Override
				public void toRequestCityList(int provinceId) {
					// The city reply comes back as cityList and is passed to initCityListViewData.
					toShowLoadingDialog();
					RequestAreaCityParams params = new RequestAreaCityParams();
					params.provinceId = String.valueOf(provinceId);
					new DiscoverService(CarSourceActivity.this, CarSourceActivity.this).toRequestAreaCityList(params, RequestAreaCityResult.class,
							R.id.cityList);
				}

				@Override
				public void toSetHasClickItemProvinceAndCityId(String provinceId, String cityId) {
					mFilter.setProvinceId(provinceId);
					mFilter.setCityId(cityId);
				}

				@Override
				public void toSetHasClickItemProvinceAndCity(String province, String city) {
					// An empty province keeps the previous one, but the city is always
					// overwritten, even with an empty value.
					if (!TextUtils.isEmpty(province)) {
						mFilter.setProvince(province);
					}
					mFilter.setCity(city);
				}

				// These two callbacks are accepted and ignored.
				@Override
				public void toSetHasClickItemCityId(String mHasClickItemCityId) {
				}

				@Override
				public void toClearHasRequestCompany() {
				}
			});
		}

		mPronviceAndCityView.initProvinceListView(mProvinceResult);
		return mPronviceAndCityView;
	}

	/**
	 * 品牌车型
	 * 
	 * @return
	 */
	private View initCarStyleList() {
		// The brand view is built once with its callbacks and reused; on each call it is refilled
		// from the last makelist reply.
		if (mSelfBrandForPopView == null) {

			mSelfBrandForPopView = new SelfBrandForPopLinear(CarSourceActivity.this, mHandler);
			mSelfBrandForPopView.setBrandCallBack(new SelfBrandForPopLinear.ForBrandCallBack() {

				@Override
				public void toSetHasClickItemSeriesId(String brandId, String seriesId) {
					mFilter.setCarBrandId(brandId);
					mFilter.setCarModleId(seriesId);
				}

				@Override
				public void toSetHasClickItemSeries(String brand, String series) {
					// Brand and series labels are stored as given, with no empty-value check,
					// unlike the region callback.
					mFilter.setCarBrand(brand);
					mFilter.setCarModle(series);
				}

				@Override
				public void toRequestCarSeries(String brandId) {
					toShowLoadingDialog();
					RequestCarModelParams params = new RequestCarModelParams();
					// The series reply comes back as modellist.
					params.brandId = brandId;
					new DiscoverService(CarSourceActivity.this, CarSourceActivity.this).toRequestCarModeList(params, RequestCarModelResult.class,
							R.id.modellist);
				}

			});

		}

		mSelfBrandForPopView.setMakeList(mBrandResult);
		return mSelfBrandForPopView;

	}

	// Adapter for the sub-list, holding its own copy of the option strings.
	private class MyAdapter extends BaseAdapter {
		private final List<String> mList = new ArrayList<String>();

		public void setListData(List<String> list) {
			mList.clear();
			mList.addAll(list);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListHolder holder;
			// Rows are built in code rather than inflated: a horizontal layout padded 20, 20, 5
			// and 20 px with one 17sp text. The holder kept in the tag lets recycled rows skip
			// rebuilding.
			if (convertView == null) {
				holder = new ListHolder();

				LinearLayout linear = new LinearLayout(CarSourceActivity.this);
				linear.setOrientation(LinearLayout.HORIZONTAL);
				linear.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				linear.setGravity(android.view.Gravity.CENTER_VERTICAL);
				linear.setPadding(20, 20, 5, 20);

				TextView tv = new TextView(CarSourceActivity.this);
				tv.setTextSize(17);
				tv.setText("");
				tv.setTextColor(getResources().getColor(R.color.text_item_title_black));
				holder.tv = tv;
				linear.addView(tv);
				convertView = linear;

				convertView.setTag(holder);
			} else {
				holder = (ListHolder) convertView.getTag();
			}

			holder.tv.setText((String) getItem(position));

			return convertView;
		}
	}

	class ListHolder {
		TextView tv;
	}

	// Stays 0 until an option row is tapped, then takes one of YEARS to SOURCE; 0 matches no case,
	// so a sub-list tap would only hide the list.
	private int itemClickType = 0;
	/**
	 * 更多项的点击事件
	 */
	private View.OnClickListener moreItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Region and brand taps start requests whose replies rebuild the popup with that
			// picker; the five other rows fill the sub-list and record which field it edits.
			int id = v.getId();
			switch (id) {

			case R.id.view_discover_filter_regionLayout:// 城市选择
				toShowLoadingDialog();
				RequestAreaProvinceParams proParams = new RequestAreaProvinceParams();
				new DiscoverService(CarSourceActivity.this, CarSourceActivity.this).toRequestAreaProvinceList(proParams, RequestAreaProvinceResult.class,
						R.id.provinceList);
				break;

			case R.id.view_discover_filter_carStyleLayout:// 车型选择
				toShowLoadingDialog();
				RequestCarBrandParams params = new RequestCarBrandParams();
				params.inSale = "0";
				new DiscoverService(CarSourceActivity.this, CarSourceActivity.this).toRequestCarBrandList(params, RequestCarBrandResult.class,
						R.id.makelist);
				break;

			case R.id.view_discover_filter_priceLayout:// 价格
				showListView(mPriceList);
				itemClickType = PRICE;
				break;
			case R.id.view_discover_filter_mileageLayout:// 里程
				showListView(mMileageList);
				itemClickType = MILEAGE;
				break;
			case R.id.view_discover_filter_yearsLayout:// 车龄
				showListView(mYearsList);
				itemClickType = YEARS;
				break;
			case R.id.view_discover_filter_sourceLayout:// 来源
				showListView(mSourceList);
				itemClickType = SOURCE;
				break;
			case R.id.view_discover_filter_carInfoLayout:// 车况
				showListView(mCarInfoList);
				itemClickType = CARINFO;
				break;

			// Completion restarts at page 1 with a zero count; showPopWindow toggles, so the open
			// popup closes before the query starts.
			case R.id.view_discover_filter_complete:// 完成按钮
				pageCount = 1;
				itemCount = 0;
				mFilter.setPageIndex(String.valueOf(pageCount));
				isCanLoadNextPage = true;
				showPopWindow();
				startQueryCarList();
				break;

			}
		}
	};

	/**
	 * 初始化PopWndow
	 */
	private void initPopWindow() {
		// The popup and its container are built only once; the flags below are applied again on
		// every call.
		if (mPopWindow == null) {
			mPopWindow = new PopupWindow(this);
			View contentView = LayoutInflater.from(this).inflate(R.layout.view_cars_popwindow, null);
			mPopContainer = (RelativeLayout) contentView.findViewById(R.id.cars_popWindow);
			mPopWindow.setContentView(contentView);

			// Taps on the area outside the container dismiss the popup.
			View outView = contentView.findViewById(R.id.cars_out_popWindow);
			outView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopWindow.dismiss();
				}
			});

			mPopWindow.setWindowLayoutMode(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// On older platform versions PopupWindow only dismisses on outside touches when it has
			// a background, and a transparent one keeps that invisible.
			mPopWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		}
		mPopWindow.setFocusable(true);
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});

	}

	/**
	 * 展示popWindow
	 */
	private void showPopWindow() {
		// 展示或隐藏
		if (mPopWindow != null) {
			// Toggle: closes the popup if it is open, otherwise drops it under mDropLine.
			if (mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			} else {
				mPopWindow.showAsDropDown(mDropLine);
			}
		}
	}

	/**
	 * init years、mileage、 carInfo、price list
	 */
	private void initList() {
		// Must run before initFilter, whose getFilterParams looks labels up in these lists.
		mYearsList = Constant.getYearsList();

		mMileageList = Constant.getMileageList();

		mCarInfoList = Constant.getCarInfoList();

		mPriceList = Constant.getPriceList();

		mSourceList = Constant.getSourceList();

	}

	/**
	 * 设置footer隐藏
	 */
	private void hideFooterView() {
		// The footer is hidden in both cases; with five or more rows pull-to-load is also turned
		// back on.
		if (mCacheList.size() < 5) {
			xListView.getmFooterView().hide();
		} else {
			xListView.setPullLoadEnable(true);
			xListView.getmFooterView().hide();
		}
	}

	private void onLoad() {
		// Ends both the refresh and load-more states, whichever one started the request.
		xListView.stopRefresh();
		xListView.stopLoadMore();
	}

	@Override
	protected void onDestroy() {
		// After destroy, mFilter is null, so a callback that arrives late and reads it skips its
		// work.
		stopLocation();
		mFilter = null;
		super.onDestroy();
	}

	/**
	 * 定位
	 */

	private LocationManagerProxy mLocationManagerProxy;

	/**
	 * 定位
	 */
	private void initLocation() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		// GPS is off, so the fix comes from the "lbs" provider; the result arrives in
		// locationListener.
		mLocationManagerProxy.setGpsEnable(false);
		mLocationManagerProxy.requestLocationData("lbs", -1, 15, locationListener);
	}

	/**
	 * 移除定位请求
	 */
	private void stopLocation() {
		// The proxy is null when location never started, as when geo-coding is off; clearing it
		// makes a second call do nothing.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(locationListener);
			mLocationManagerProxy.destory();
		}
		mLocationManagerProxy = null;
	}

	/**
	 * 定位监听
	 */
	private AMapLocationListener locationListener = new AMapLocationListener() {

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}

		public void onLocationChanged(Location location) {
		}

		@Override
		public void onLocationChanged(AMapLocation location) {
			// mFilter is null after onDestroy.
			if (mFilter == null) {
				return;
			}
			String mProvince = location.getProvince();
			if (!TextUtils.isEmpty(mProvince)) {
				// A trailing 省 or 市 is cut, so "广东省" becomes "广东" and "北京市" becomes "北京". A name
				// ending any other way shows in the label but is not stored in mFilter, and an
				// empty one stores "不限".
				if (mProvince.endsWith("省") || mProvince.endsWith("市")) {
					mProvince = mProvince.substring(0, mProvince.length() - 1);
					mFilter.setProvince(mProvince);
				}
			} else {
				mFilter.setProvince("不限");
			}

			mFilterRegion.setText(mProvince);
			// The handler runs startQueryCarList on queryFilterSuc, so this is where the first
			// query starts when geo-coding is on.
			MessageUtils.sendMessage(mHandler, R.id.queryFilterSuc, null);

		}
	};

	// 保存筛选项
	private void saveFilterParams() {
		// Writes each criterion to shared preferences under fixed keys that getFilterParams reads
		// back; for price, mileage, years and source only the ids are saved, not the labels.
		PhoneJzgApplication.saveStringValueAndKey("filter_province", mFilter.getProvince());
		PhoneJzgApplication.saveStringValueAndKey("filter_provinceId", mFilter.getProvinceId());
		PhoneJzgApplication.saveStringValueAndKey("filter_city", mFilter.getCity());
		PhoneJzgApplication.saveStringValueAndKey("filter_cityId", mFilter.getCityId());
		PhoneJzgApplication.saveStringValueAndKey("filter_brand", mFilter.getCarBrand());
		PhoneJzgApplication.saveStringValueAndKey("filter_brandId", mFilter.getCarBrandId());
		PhoneJzgApplication.saveStringValueAndKey("filter_model", mFilter.getCarModle());
		PhoneJzgApplication.saveStringValueAndKey("filter_modelId", mFilter.getCarModleId());
		PhoneJzgApplication.saveStringValueAndKey("filter_searchKeyword", mFilter.getSearchKeyWord());
		PhoneJzgApplication.saveStringValueAndKey("filter_priceId", mFilter.getPriceId());
		PhoneJzgApplication.saveStringValueAndKey("filter_mileageId", mFilter.getMileageId());
		PhoneJzgApplication.saveStringValueAndKey("filter_yearsId", mFilter.getYearsId());
		PhoneJzgApplication.saveStringValueAndKey("filter_carInfoPrams", mFilter.getCarInfoParams());
		// Stored as "-1" so the next launch skips location and uses the saved province.
		PhoneJzgApplication.saveStringValueAndKey("filter_isGeoCoder", "-1");
		PhoneJzgApplication.saveStringValueAndKey("filter_carsourceId", mFilter.getSourceId());
		String carMunber = "0";
		// mResult must be non-null here; an empty total is saved as "0".
		if (!TextUtils.isEmpty(mResult.getTotalNum())) {
			carMunber = mResult.getTotalNum();
		}
		PhoneJzgApplication.saveStringValueAndKey("filter_carMunber", carMunber);

	}

	// 获取筛选项
	private void getFilterParams() {
		String province = PhoneJzgApplication.getStringValueByKeyFromShare("filter_province");
		String provinceId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_provinceId");
		String city = PhoneJzgApplication.getStringValueByKeyFromShare("filter_city");
		String cityId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_cityId");
		String brand = PhoneJzgApplication.getStringValueByKeyFromShare("filter_brand");
		String brandId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_brandId");
		String model = PhoneJzgApplication.getStringValueByKeyFromShare("filter_model");
		String modelId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_modelId");
		String searchKeyWord = PhoneJzgApplication.getStringValueByKeyFromShare("filter_searchKeyword");
		String priceId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_priceId");
		// A missing id defaults to "0", and each id indexes its Constant list to recover the
		// label, so a saved id outside the list throws.
		if (TextUtils.isEmpty(priceId)) {
			priceId = "0";
		}
		String price = mPriceList.get(Integer.valueOf(priceId));
		String mileageId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_mileageId");
		if (TextUtils.isEmpty(mileageId)) {
			mileageId = "0";
		}
		String mileage = mMileageList.get(Integer.valueOf(mileageId));
		String yearsId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_yearsId");
		if (TextUtils.isEmpty(yearsId)) {
			yearsId = "0";
		}
		String years = mYearsList.get(Integer.valueOf(yearsId));
		String sourceId = PhoneJzgApplication.getStringValueByKeyFromShare("filter_carsourceId");
		if (TextUtils.isEmpty(sourceId)) {
			sourceId = "0";
		}
		String source = mSourceList.get(Integer.valueOf(sourceId));
		String carInfoParams = PhoneJzgApplication.getStringValueByKeyFromShare("filter_carInfoPrams");
		String carInfo = "不限";
		// The condition label is rebuilt from its code; an empty or unknown code keeps "不限".
		if (!TextUtils.isEmpty(carInfoParams)) {
			switch (carInfoParams) {
			case "A":
				carInfo = "准新车";
				break;
			case "B":
				carInfo = "车况良好";
				break;
			case "C":
				carInfo = "正常损耗";
				break;
			case "D":
				carInfo = "车况较差";
				break;
			}
		}
		// Defaults to 1, so a first launch with nothing saved turns geo-coding on.
		int isGeoCoder = 1;
		if (!TextUtils.isEmpty(PhoneJzgApplication.getStringValueByKeyFromShare("filter_isGeoCoder"))) {
			isGeoCoder = Integer.valueOf(PhoneJzgApplication.getStringValueByKeyFromShare("filter_isGeoCoder"));
		}
		mFilter.setProvince(province);
		mFilter.setProvinceId(provinceId);
		mFilter.setCity(city);
		mFilter.setCityId(cityId);
		mFilter.setCarBrandId(brandId);
		// An empty brand is shown as "不限".
		if (!TextUtils.isEmpty(brand)) {
			mFilter.setCarBrand(brand);
		} else {
			mFilter.setCarBrand("不限");
		}

		mFilter.setCarModleId(modelId);
		mFilter.setCarModle(model);
		mFilter.setSearchKeyWord(searchKeyWord);
		mFilter.setPriceId(priceId);
		mFilter.setPrice(price);
		mFilter.setMileageId(mileageId);
		mFilter.setMileage(mileage);
		mFilter.setYearsId(yearsId);
		mFilter.setYears(years);
		mFilter.setCarInfoParams(carInfoParams);
		mFilter.setCarInfo(carInfo);
		mFilter.setSourceId(sourceId);
		mFilter.setSource(source);
		// Only -1 and 1 change the flag; any other value leaves geoCoder as it was.
		switch (isGeoCoder) {// 判断是否定位了
		case -1:
			mFilter.setGeoCoder(false);
			break;
		case 1:
			mFilter.setGeoCoder(true);
			break;
		}
	}

}
