/*
 * A two-level province and city picker: a province ListView and a city ListView held in a
 * SlidingDrawer. The owner passes province results to initProvinceListView and city results to
 * initCityListViewData. A province click either reuses a cached city list, asks the callback to
 * request one, or, for an id of -1, closes the drawer and reports an empty selection. A city click
 * highlights its row, passes the chosen ids and names to the callback and posts refreshPopWindow
 * to the handler. The callback should be set before province data arrives, because isNeedAllShow
 * decides whether an extra first row exists and how position 0 is handled.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.models.business.discover.AreaCity;
import com.garlanix.jzgoto.phone.models.business.discover.AreaProvince;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceResult;
import com.garlanix.jzgoto.phone.models.business.discover.SimpleList;
import com.garlanix.jzgoto.phone.tools.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车源搜索，省市控件，二级联动
 */
@SuppressLint("NewApi")
public class CarSourceRegionLinear extends LinearLayout {

	private ListView mListProvince; //省ListView
	private ListView mListForCityView;  //市ListView
	/* 传入的handler */
	private Handler mHandler;
	private List<SimpleList> mTextStatusList; //省份ListView显示的list内容
	private List<AreaProvince> mProvinceList = null; //省份list
	private Simple2Adapter mSimple2AdaForProvince;  //省显示adapter
	private int mHasClickProvinceId = -1;  //有点击的省份id
	private String mHasClickProvince = ""; //有点击的省份名称
	private int mOldProvinceChicePosition = -1; //有点击的省份位置
	/**
	 * City lists cached per province, keyed by the province id as a decimal string, e.g. "12".
	 * Entries are never removed, and initDefaultParamsValue leaves them in place, so a province's
	 * cities are fetched at most once per instance.
	 */
	private final Map<String, List<AreaCity>> mMemcacheCityListData = new HashMap<String, List<AreaCity>>();
	private List<AreaCity> mCitysListData = null; //城市list总数据 list
	private final List<SimpleList> mCitysTextColorLst = new ArrayList<SimpleList>(); //city text 和 color
	private SlidingDrawer mSlidDrawer;//抽屉
	private Simple2Adapter mSimple2AdaForCityList; //adapter
	/**
	 * Id and row of the selected city, with -1 meaning none; the row indexes both
	 * mCitysTextColorLst and mCitysListData, which run in parallel.
	 */
	private int mHasCheckOldCityId = -1;
	private int mOldCityChicePosition = -1;
	private String mHasClickCity = "";
	
	/**
	 * Implemented by the owner: it receives city-list requests and selection results, and
	 * isNeedAllShow switches on the leading id -1 province row.
	 */
	public interface ItemClickCallBack {
		void toRequestCityList(int provinceId);

		void toSetHasClickItemProvinceAndCityId(String province, String citys);
		void toSetHasClickItemProvinceAndCity(String province, String citys);
		void toSetHasClickItemCityId(String citys);
		void toClearHasRequestCompany();
		
		boolean isNeedAllShow();
	}
	
	private ItemClickCallBack mItemCallBack;

	/**
	 * Only this constructor sets mHandler; the XML constructors leave it null for the refresh
	 * messages.
	 */
	public CarSourceRegionLinear(Context context, Handler handler) {
		super(context);
		this.mHandler = handler;
		initWidget();
	}

	public CarSourceRegionLinear(Context context, AttributeSet attrs) {//xml布局时，自动调用
		super(context, attrs);
		initWidget();
	}

	public CarSourceRegionLinear(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initWidget();
	}
	
	private void initWidget() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.view_discover_filter_region, this);
		initChildView();
	}
	
	/**
	 * Clears the province and city selection, empties the city rows and closes the drawer. The
	 * city cache, the stored names and the province rows are kept.
	 */
	public void initDefaultParamsValue() {
		mProvinceList = null;
		mHasClickProvinceId = -1;
		mOldProvinceChicePosition = -1;
		mCitysListData = null;
		mHasCheckOldCityId = -1;
		mOldCityChicePosition = -1;
		mCitysTextColorLst.clear();
		if (mSimple2AdaForCityList != null) {
			mSimple2AdaForCityList.notifyDataSetChanged();
		}
		
		controlSildView(false);
	}
	
	/**
	 * Rebuilds the province rows on each call. A remembered highlight position is recoloured, e.g.
	 * position 3 gets list_click and every other row is black. With isNeedAllShow true and two
	 * provinces returned there are three rows, and row 0 is the id -1 row.
	 */
	public void initProvinceListView(RequestAreaProvinceResult province) {
		if (province.isSuccess()) {
			this.mProvinceList = new ArrayList<AreaProvince>();
			if (mItemCallBack != null && mItemCallBack.isNeedAllShow()) {
				AreaProvince allPro = new AreaProvince();
				allPro.setId(-1);
				allPro.setName("不限");
				
				this.mProvinceList.add(allPro);
			}
			
			this.mProvinceList.addAll(province.getContent());
			mTextStatusList = new ArrayList<SimpleList>();
			int color;
			for (int i = 0; i < mProvinceList.size(); i++) {
				color = getResources().getColor(android.R.color.black);
				if (mOldProvinceChicePosition != -1) {
					if (mOldProvinceChicePosition == i) {
						color = getResources().getColor(R.color.list_click);
					}
				}
				String name = mProvinceList.get(i).getName();
				
				SimpleList simpleList = new SimpleList(i, color, name);
				mTextStatusList.add(simpleList);
			}
			this.mSimple2AdaForProvince = new Simple2Adapter(getContext(),
					mTextStatusList);
			mListProvince.setAdapter(mSimple2AdaForProvince);
		} else {
			Toast.makeText(getContext(), "省列表无返回数据，请检查网络是否链接！！！",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/*
	 * 初始化子view
	 */
	private void initChildView() {
		mListProvince = (ListView) findViewById(R.id.province_content);
		AdapterView.OnItemClickListener onItemProvince = new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id -1 row sits at index 0, so this test catches it. It only posts a refresh
				// with "0" and leaves highlight and selection untouched.
				if(mItemCallBack != null && mItemCallBack.isNeedAllShow() && position == 0) {
					MessageUtils.sendMessage(mHandler, R.id.refreshPopWindow, "0");//刷新popwindow
				}else {
					// Returns the old row to the normal colour and tells the callback to drop
					// company results requested for the old province.
					if (mOldProvinceChicePosition != -1) {
						if (mOldProvinceChicePosition != position) {
							mTextStatusList.get(mOldProvinceChicePosition)
							.setColor(
									getResources()
									.getColor(
											R.color.text_item_title_black));
							if(mItemCallBack != null) {
								mItemCallBack.toClearHasRequestCompany();
							}
						}
					}
					if (mOldProvinceChicePosition != position) { // 高亮新点击的省份
						mTextStatusList.get(position).setColor(
								getResources().getColor(R.color.list_click));
					}
					mSimple2AdaForProvince.notifyDataSetChanged();
					mOldProvinceChicePosition = position;// 记下点击的位置
					
					// Clearing the city data on a province change forces the cache lookup below or
					// a new request. Clicking the same province again keeps the current city list
					// and city row.
					if (mProvinceList.get(position).getId() == -1 || 
							mHasClickProvinceId != mProvinceList.get(position).getId()) {
						mOldCityChicePosition = -1;
						mCitysListData = null;
						
						mHasClickProvinceId = mProvinceList.get(position).getId();//记住拿到的id
						mHasClickProvince = mProvinceList.get(position).getName();//记住点击的name
					}
					
					if (mHasClickProvinceId != -1 && mMemcacheCityListData.get(Integer.toString(mHasClickProvinceId)) != null) {
						mCitysListData = mMemcacheCityListData.get(Integer.toString(mHasClickProvinceId));
					}
					
					mSimple2AdaForProvince.notifyDataSetChanged();
					// There are three outcomes: no cities yet means a request, whose reply comes
					// back through initCityListViewData. Id -1 closes the drawer and reports empty
					// ids. Otherwise the drawer opens on the existing list.
					if (mCitysListData == null && mHasClickProvinceId != -1) { // 没有缓存数据时去后台取数据
						if(mItemCallBack != null) {
							mItemCallBack.toRequestCityList(mHasClickProvinceId);
						}
					} else if(mHasClickProvinceId == -1) {
						controlSildView(false);
						if(mItemCallBack != null) {
							mItemCallBack.toSetHasClickItemProvinceAndCityId("", "");
						}
					} else {
						controlSildView(true);
						initCityListViewShow(mCitysListData);
					}
				}
			}
		};
		mListProvince.setOnItemClickListener(onItemProvince);

		mSlidDrawer = (SlidingDrawer) findViewById(R.id.car_detail_info_city_drawer);
		mSlidDrawer
				.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

					@Override
					public void onDrawerOpened() {

					}
				});

		mSlidDrawer
				.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

					@Override
					public void onDrawerClosed() {
					}
				});

		initCityView();
	}
	
	/**
	 * City SimpleList ids start at 1, whereas province ids start at 0. Every row starts black, so
	 * a city highlight shows again only after the next city click.
	 */
	public void initCityListViewShow(List<AreaCity> city) {
		mCitysTextColorLst.clear();
		for (int i = 1; i <= city.size(); i++) {
			int color = getResources().getColor(android.R.color.black);
			String name = city.get(i - 1).getName();
			
			SimpleList simpleList = new SimpleList(i, color, name);
			mCitysTextColorLst.add(simpleList);
		}
		
		// mCitysTextColorLst is final and refilled in place, so the adapter is created once and
		// later only notified.
		if (mSimple2AdaForCityList == null) {
			mSimple2AdaForCityList = new Simple2Adapter(getContext(),
					mCitysTextColorLst);
			mListForCityView.setAdapter(mSimple2AdaForCityList);
		} else {
			mSimple2AdaForCityList.notifyDataSetChanged(); // 更新城市列表
		}
	}
	
	/**
	 * The reply is stored under the province clicked last, so it is assumed to belong to that
	 * province.
	 */
	public void initCityListViewData(RequestAreaCityResult citylist) {
		if (citylist.isSuccess()) {
			if(mHasClickProvinceId != -1) {
				mMemcacheCityListData.put(Integer.toString(mHasClickProvinceId),
						citylist.getContent());
			}
			
			// Without a callback, or when the all row is shown, the full list is kept. Otherwise
			// the first city is dropped if more than one exists, e.g. 5 cities leave 4, and a
			// single city is kept.
			if(mItemCallBack != null && !mItemCallBack.isNeedAllShow()) {
				mCitysListData = citylist.getContent();
				if (mCitysListData != null && mCitysListData.size() > 1) {
					mCitysListData.remove(0);
				}
			}else {
				mCitysListData = citylist.getContent();
			}
			
			controlSildView(true);
			initCityListViewShow(mCitysListData);
		} else {
			Toast.makeText(getContext(), "亲，请检查网络是否连接正常，没有查询到城市数据！！",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Checking isOpened first means the animation runs only when the state actually changes.
	 */
	private void controlSildView(boolean isOpen) {
		if(isOpen) {
			if (mSlidDrawer != null && !mSlidDrawer.isOpened()) {
				mSlidDrawer.animateOpen(); // 打开
			}
		}else {
			if (mSlidDrawer != null && mSlidDrawer.isOpened()) {
				mSlidDrawer.animateClose();// 关闭
			}
		}
	}

	private void initCityView() {
		mListForCityView = (ListView) findViewById(R.id.car_detail_info_city_content);

		mListForCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same highlight swap as for provinces: the old city row goes back to the normal
				// colour and the new row gets list_click.
				if (mOldCityChicePosition != -1) {
					if (mOldCityChicePosition != position) {
						mCitysTextColorLst
								.get(mOldCityChicePosition)
								.setColor(
										getResources()
												.getColor(
														R.color.text_item_title_black));
					}
				}

				if (mOldCityChicePosition != position) { // 高亮新点击的城市
					mCitysTextColorLst.get(position).setColor(
							getResources().getColor(R.color.list_click));
				}
				mOldCityChicePosition = position;
				
				// Only a different city id clears company results and replaces the stored id and
				// name. A repeat click still reports and refreshes.
				if (mHasCheckOldCityId != mCitysListData.get(position).getId()) {
					// 重新赋值
					if(mItemCallBack != null) {
						mItemCallBack.toClearHasRequestCompany();
					}
					mHasCheckOldCityId = mCitysListData.get(position).getId();
					mHasClickCity = mCitysListData.get(position).getName();
				}

				mSimple2AdaForCityList.notifyDataSetChanged();

				if(mItemCallBack != null) {
					// A city id of 0 is passed on as an empty city id and name, so only the
					// province is selected.
					if(mHasCheckOldCityId == 0) {
						mItemCallBack.toSetHasClickItemProvinceAndCityId(Integer
								.toString(mHasClickProvinceId), "");
						mItemCallBack.toSetHasClickItemProvinceAndCity(mHasClickProvince, "");
					}else {
						mItemCallBack.toSetHasClickItemProvinceAndCityId(Integer
								.toString(mHasClickProvinceId), Integer
								.toString(mHasCheckOldCityId));
						mItemCallBack.toSetHasClickItemProvinceAndCity(mHasClickProvince, mHasClickCity);
					}
				}
				
				// An empty string here, compared with "0" from the all row, tells the handler that
				// a real selection was made.
				MessageUtils.sendMessage(mHandler, R.id.refreshPopWindow, ""); // 刷新popwindow
			}
		});
	}
	
	public void setItemClickCallBack(ItemClickCallBack callback) {
		mItemCallBack = callback;
	}
}
