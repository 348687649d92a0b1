/*
 * Shows the logged-in user's saved car listings in a swipe-menu list and lets the user delete one,
 * either from the swipe menu or when the details screen reports that the car is no longer saved.
 * Both actions send a signed parameter map through HttpServiceHelper.requestMyCollection, with
 * mHandler as the reply target. Each request passes a success id and a failure id, and mHandler
 * uses these ids to tell list replies from delete replies. mCacheList holds the rows shown,
 * requestUid holds the user for list fetches and requestid holds the entry to delete. Each of
 * these is set before the request that reads it is sent.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.adapter.MyStoreListAdapter;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenu;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuCreator;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuItem;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, SwipeMenuListView.OnMenuItemClickListener, AbsListView.OnScrollListener {
	
	
	@BindView(R.id.mystore_text)
	TextView mystore_text;
	/**
	 * Empty-list text, shown only when the parsed list has no rows.
	 */
	@BindView(R.id.mystore_list_text)
	TextView mystore_list_text;
	/**
	 * Bound as a SwipeMenuListView despite its name; its rows come from mAdapter.
	 */
	@BindView(R.id.store_carsource_listView)
	SwipeMenuListView xListView;
	
	private MyStoreListAdapter mAdapter;
	/**
	 * Indexed by list position in onItemClick and onMenuItemClick, so it must hold the same rows,
	 * in the same order, as the adapter.
	 */
	private List<MyStoreList> mCacheList;
	/**
	 * Sent as uid in the list request; isLogin sets it from the login result before it starts a
	 * fetch.
	 */
	private int requestUid;
	/**
	 * Collection id to delete, -1 until a swipe delete or the details screen supplies one;
	 * getParamsdel reads it.
	 */
	private int requestid=-1;
	/**
	 * Index of the delete item; the creator adds only one item, so its index is 0.
	 */
	private static final int DEL=0x00;
	
	public static final String TO_CARSTORE_DETAIL="to_carstore_detail";
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.act_my_store_activity);
		// Must follow setContentView, because the views are found in the inflated layout, and must
		// precede init, which uses xListView.
		ButterKnife.bind(this);
		init();
	}
	
	
	public void mystore_list_back(View v){
		finish();
	}
	
	public void init(){
		xListView.setOnItemClickListener(this);
		xListView.setOnMenuItemClickListener(this);
		xListView.setOnScrollListener(this);
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// Given in dp so it keeps its physical size on any screen; dp2px turns 90 dp at
				// density 2.0 into 180 px.
				deleteItem.setWidth(dp2px(90));
				deleteItem.setTitle(getResources().getString(R.string.del_text));
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		xListView.setMenuCreator(creator);
		mCacheList=new ArrayList<MyStoreList>();
		// The adapter starts with this empty list; updateMyCarList later hands it each new list
		// through setListMycar.
		mAdapter=new MyStoreListAdapter(getApplicationContext(), mCacheList);
		xListView.setAdapter(mAdapter);
		isLogin();
	}
	
	private int dp2px(int dp) {
		// applyDimension multiplies by the screen density and the cast drops the fraction, so 90
		// dp at density 1.33 gives 119 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		// Code 14 is the details screen started in onItemClick; code 15 is the login screen
		// started in isLogin. The result code is not checked.
		switch (arg0) {
		// 从详情页返回
		case 14:
			if (data != null) {
				
				// Defaults to true, so a missing extra keeps the entry; only an explicit false
				// starts a delete. If carSource is missing, -1 is sent.
				boolean isStore=data.getBooleanExtra("isStore", true);
				if (!isStore) {
					requestid=data.getIntExtra("carSource", -1);	
					startDelCollectThread();
				}
				
			}
			break;
		case 15:
			// If the user came back without logging in, nothing is fetched.
			if(JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus){
				isLogin();
			}
			break;
		}
	}
	

	/**
	 * If logged in, the user's id is stored and the list is fetched. Otherwise the login screen
	 * opens and the list is fetched from onActivityResult once the user has logged in.
	 */
	public void isLogin()
	{
		boolean isLoging=JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus;
	
		if (isLoging) 
		{
			requestUid=JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels().getAppraiserInfo().getId();
			postRequest();
		}else
		{
			Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
			startActivityForResult(intent, 15);
		}
	}
	
	
	/**
	 * 与服务器交互
	 */
	
	public void postRequest() {
		toShowLoadingDialog();
			// The reply reaches mHandler, with what set to one of the two ids passed here.
			HttpServiceHelper.requestMyCollection(getApplicationContext(), mHandler,getParams_2(),
					R.id.MyCollectionListSuc, R.id.MyCollectionListFail);
	}
	
	
	/**
	 * 列表功能
	 */
	public Map<String, String> getParams_2(){
		Map<String, String> map=new HashMap<String, String>();
		map.put("op", "GetMyCollection");
		map.put("uid", requestUid+"");
		System.out.println("我的出售列表请求的参数"+map);
		Map<String,Object> maps=new HashMap<String,Object>();
		maps.put("op","GetMyCollection");
		maps.put("uid",requestUid+"");
		// The signature covers a separate map that holds only op and uid, so sign is not part of
		// what it signs. For uid 42 the request sends op, uid "42" and sign.
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
	
	@Override
	public void onRefresh() {
		onLoad();
	}
	
	@Override
	public void onLoadMore() {
		onLoad();
	}
	
	private void hideFooterView() {
	}
	
	private void onLoad() {
	}

	/**
	 * 列表事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("Mycaract","点击的item"+  position);
		Intent in = new Intent();
		in.setClass(this, MyStoreDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Mystore", mCacheList.get(position));
		in.putExtras(bundle);
		// The details screen returns under code 14, where onActivityResult may delete this entry.
		startActivityForResult(in, 14);
	}


	/**
	 * 更新列表
	 */
	
	public void updateMyCarList(String json){
		JsonObjectImpl jsonObjectImpl=new JsonObjectImpl();
		// Replaces the list object, which is why the adapter is handed the new list below.
		mCacheList=jsonObjectImpl.parserMyStoreListResult(json);
		
		// Three rows put 3 in the title and hide the empty text; zero rows show the empty text.
		if (mCacheList.size()>0) {
			mystore_list_text.setVisibility(View.GONE);
			mystore_text.setText("我的收藏（"+mCacheList.size()+"辆）");
		}else {
			mystore_list_text.setVisibility(View.VISIBLE);
			mystore_text.setText("我的收藏");
		}
		
	
		mAdapter.setListMycar(mCacheList);
		mAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Created while the activity is built on the main thread, so replies are handled on the UI
	 * thread and can change views.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs first for every message, so the loading dialog closes on success, on failure
			// and when parsing fails.
			dismissLoadingDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case R.id.MyCollectionListSuc:
				String StoreListSuc=(String)msg.obj;
				
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(StoreListSuc);
					// If success is missing or is not a boolean, this throws. The catch only
					// prints the stack trace and leaves the list unchanged.
					boolean isTrue=jsonObject.getBoolean("success");
					if (isTrue) {
						System.out.println("列表展现成功");
						updateMyCarList(StoreListSuc);
						
					}else {
						String msg0=jsonObject.getString("msg");
						Toast.makeText(getApplicationContext(),msg0,1000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.MyCollectionListFail:
				Toast.makeText(getApplicationContext(),"查询失败",1000).show();
				break;
			case R.id.MyCollectionListDelSuc:
				String ListSuc=(String)msg.obj;
				
				try {
					JSONObject json = new JSONObject(ListSuc);
					boolean isTrue=json.getBoolean("success");
					if (isTrue) {
						Toast.makeText(getApplicationContext(),"删除成功",1000).show();
						// After a successful delete, the whole list is fetched again with the
						// stored requestUid; the row is not removed locally.
						postRequest();
					}else {
						Toast.makeText(getApplicationContext(),"删除失败",1000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.MyCollectionListDelFail:
				Toast.makeText(getApplicationContext(),"删除失败",1000).show();
				break;
			}
		}
	};


	@Override
	public void onClick(View v) {
		
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}


	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		
		switch (index) {
		case DEL:
			// The row's id field becomes the id that getParamsdel sends.
			requestid=mCacheList.get(position).getId();
			System.out.println("del"+position+"---"+requestid);
			startDelCollectThread();
			break;

		default:
			break;
		}
		
	}
	public void startDelCollectThread(){
		toShowLoadingDialog();
		// Uses the same helper as the list fetch. The op in getParamsdel selects deletion, and the
		// delete ids send the reply to the delete cases.
		HttpServiceHelper.requestMyCollection(getApplicationContext(),mHandler, getParamsdel(), R.id.MyCollectionListDelSuc, R.id.MyCollectionListDelFail);
	}
	/**
	 * 删除收藏提交参数
	 */
	public Map<String, String> getParamsdel(){
		// Signed the same way as getParams_2, with op DelMyCollection and the id in place of op
		// and uid.
		Map<String, String> map=new HashMap<String, String>();
		map.put("op", "DelMyCollection");
		map.put("id", requestid+"");
		System.out.println("删除我的收藏提交的参数"+map);
		Map<String,Object> maps=new HashMap<String,Object>();
		maps.put("op","DelMyCollection");
		maps.put("id",requestid+"");
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
	
}
