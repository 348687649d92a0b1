/*
 * Shows the logged-in user's replacement records in a swipe-to-delete list and opens a detail
 * screen for a tapped row. If the user is logged in, init sends the list request at once.
 * Otherwise it opens the login screen, and onResume sends the request once the user returns logged
 * in. List and delete requests both go through HttpServiceHelper.requestMyCollection and report to
 * mHandler by message id, where the JSON reply is parsed. A successful delete reloads the whole
 * list. mCacheList is the list that row positions index into, and updateMyCarList keeps it the
 * same as the adapter's list.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace;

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
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.adapter.MyReplaceListAdapter;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceList;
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

/**
 * 我的置换
 */
public class MyReplaceAty extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener, SwipeMenuListView.OnMenuItemClickListener,AbsListView.OnScrollListener {
	@BindView(R.id.myreplace_carsource_listView)
	SwipeMenuListView xListView;
	@BindView(R.id.myreplace_list_text)
	TextView myreplace_list_text;
	@BindView(R.id.myreplace_text)
	TextView myreplace_text;
	
	private MyReplaceListAdapter mAdapter;
	private List<MyReplaceList> mCacheList;
	private int requestUid;// 用户ID
	/**
	 * Stays -1 until a swipe menu item is chosen, and afterwards keeps the id of the last record
	 * sent for deletion.
	 */
	private int requestid = -1;// 删除的置换记录ID
	/**
	 * onResume runs right after onCreate, and this flag also stops it from sending a second
	 * request when init has already loaded the list.
	 */
	private boolean waitingLogin = false;// 已跳转登录，返回后需加载列表

	private static final int DEL = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_my_replace);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both checks are needed. If the user comes back without logging in, the flag stays set,
		// so the next resume checks again.
		if (waitingLogin && JzgAppInformation.getInstance(
				getApplicationContext()).mLoginStatus) {
			waitingLogin = false;
			isLogin();
		}
	}

	public void init() {
		
		xListView.setOnItemClickListener(this);
		xListView.setOnMenuItemClickListener(this);
		xListView.setOnScrollListener(this);
		// 创建删除菜单
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// Each row gets a single delete item, so onMenuItemClick only receives index 0.
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 63,
						0x25)));
				deleteItem.setWidth(dp2px(90));
				deleteItem.setTitle(getResources().getString(R.string.del_text));
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		xListView.setMenuCreator(creator);
		mCacheList = new ArrayList<MyReplaceList>();
		mAdapter = new MyReplaceListAdapter(getApplicationContext(), mCacheList);
		xListView.setAdapter(mAdapter);
		isLogin();
	}

	private int dp2px(int dp) {
		// applyDimension scales by display density and the cast truncates, so 90 dp gives 180 px
		// at density 2.0 and 135 px at density 1.5.
		return (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
						.getDisplayMetrics());
	}
	//返回
	public void myreplace_list_back(View v){
		finish();
	}

	@Override
	public void onClick(View v) {
		
	}
	//判断是否登录
	public void isLogin() {
		// If not logged in, the login screen opens and this list is loaded in onResume once the
		// user has logged in.
		boolean isLoging = JzgAppInformation.getInstance(
				getApplicationContext()).mLoginStatus;
		if (isLoging == true) {
			// requestUid is assigned only here, so postRequest depends on isLogin having run at
			// least once.
			requestUid = JzgAppInformation.getInstance(
					getApplicationContext()).getLoginResultModels()
					.getAppraiserInfo().getId();
			postRequest();
		}else {
			waitingLogin = true;
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
		}
	}
	//网络请求
	public void postRequest() {
		// mHandler closes this dialog when any reply arrives.
		toShowLoadingDialog();
		HttpServiceHelper.requestMyCollection(getApplicationContext(),
				mHandler, getParams_2(), R.id.MyCollectionListSuc,
				R.id.MyCollectionListFail);

	}
	//请求参数
	public Map<String, String> getParams_2() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "GetOldChangeNew");
		map.put("uid", requestUid + "");
		System.out.println("查询我的置换列表参数" + map);

		// The sign is computed over a second map that holds the same op and uid but not the sign.
		// It is then added to the parameters that are actually sent.
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("op", "GetOldChangeNew");
		maps.put("uid", requestUid + "");
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("Mycaract", "点击的item" + position);
		Intent in = new Intent();
		in.setClass(this, MyReplaceDetailsAty.class);
		Bundle bundle = new Bundle();
		// mCacheList must be the same list the adapter shows, or this position would pick a
		// different record. The detail screen is started with request code 14.
		bundle.putSerializable("MyReplace", mCacheList.get(position));
		in.putExtras(bundle);
		startActivityForResult(in, 14);
	}

	// listView滚动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	// listView滚动监听
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			// delete
			requestid = mCacheList.get(position).getCarsourceInfoID();
			System.out.println("del" + position + "---" + requestid);
			startDelCollectThread();
			break;
		}
	}

	/********************************************** 删除 ********************************************/
	// 发起删除请求
	public void startDelCollectThread() {
		toShowLoadingDialog();
		HttpServiceHelper.requestMyCollection(getApplicationContext(),
				mHandler, getParamsdel(), R.id.MyCollectionListDelSuc,
				R.id.MyCollectionListDelFail);

	}

	// 删除请求参数
	public Map<String, String> getParamsdel() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "DelOldChangeNewView");
		map.put("id", requestid + "");
		System.out.println("删除我的置换参数" + map);

		// Signed the same way as getParams_2: op and id are signed, and the sign is not part of
		// what is signed.
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("op", "DelOldChangeNewView");
		maps.put("id", requestid + "");
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}

	// 更新界面
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs before the switch so that every reply closes the loading dialog, whether it
			// succeeds or fails and whether it is a list or delete reply.
			dismissLoadingDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case R.id.MyCollectionListSuc:
				String StoreListSuc = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(StoreListSuc);
					// getBoolean throws JSONException when "success" is missing or not boolean.
					// The exception is only printed, and the list stays as it was.
					boolean isTrue = jsonObject.getBoolean("success");
					if (isTrue == true) {
						System.out.println("列表展现成功");
						updateMyCarList(StoreListSuc);
					} else {
						// A reply with success false must carry a "msg" string, which is shown as
						// a toast; if it is missing, a JSONException is printed.
						String msg0 = jsonObject.getString("msg");
						Toast.makeText(getApplicationContext(),
								msg0, 1000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case R.id.MyCollectionListFail:
				Toast.makeText(getApplicationContext(), "查询失败", 1000).show();
				break;

			case R.id.MyCollectionListDelSuc:
				String ListSuc = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(ListSuc);
					boolean isTrue = jsonObject.getBoolean("success");
					if (isTrue == true) {
						Toast.makeText(getApplicationContext(), "删除成功", 1000)
								.show();
						// The full list is requested again rather than removing the row locally,
						// so the count in the title is refreshed as well.
						postRequest();
					} else {

						Toast.makeText(getApplicationContext(), "删除失败", 1000)
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case R.id.MyCollectionListDelFail:

				Toast.makeText(getApplicationContext(), "删除失败", 1000).show();
				break;

			}
		}

	};
	// 更新myCarList
		public void updateMyCarList(String json) {
			JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
			// Replaces the reference. Giving the same list to the adapter below keeps tap and
			// swipe positions matched to the rows on screen.
			mCacheList = jsonObjectImpl.parserMyReplaceListResult(json);
			// For example, 3 parsed records hide myreplace_list_text and set the title to
			// "我的置换（3辆）". Zero records show myreplace_list_text and the plain title.
			if (mCacheList.size() > 0) {
				myreplace_list_text.setVisibility(View.GONE);
				myreplace_text.setText("我的置换（"+mCacheList.size()+"辆）");
			} else {
				myreplace_list_text.setVisibility(View.VISIBLE);
				myreplace_text.setText("我的置换");
			}
			mAdapter.setListMycar(mCacheList);
			mAdapter.notifyDataSetChanged();
		}
}
