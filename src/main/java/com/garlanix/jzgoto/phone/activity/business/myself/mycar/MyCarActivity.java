/*
 * Shows the logged-in user's cars in a swipe list and lets them add, open or delete entries.
 * onCreate binds the views, gives each row a swipe menu with one delete item, attaches an adapter
 * over a shared cache list, and then checks login. A logged-in user triggers a signed query;
 * anyone else is sent to the login screen with request code 15, and a successful return repeats
 * the check. Queries and deletes both go through HttpServiceHelper.requestMycar with the same
 * handler, and the message ids tell the replies apart. Successful replies, and JSON returned under
 * request code 14, replace the cache and refresh the adapter.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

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
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.adapter.MyCarAdapter;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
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
 * 功能:我的爱车
 */
public class MyCarActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener, XListView.IXListViewListener,SwipeMenuListView.OnMenuItemClickListener,AbsListView.OnScrollListener{
	@BindView(R.id.mycar_text)
	TextView mycar_text;
	@BindView(R.id.mycar_listview)
	SwipeMenuListView xListView;//我的爱车的列表展示
	@BindView(R.id.mycar_list_text)
	TextView mycar_list_text;
	/**
	 * Both parameter builders read this field, so the value set by a swipe delete is also sent by
	 * any later query.
	 */
	private String  requestType="1";//请求类型，删除时为 4
	private MyCarAdapter mycarAdapter;
	
	/**
	 * Appraiser id of the logged-in user, set by isLogin; until then it is 0 and would be sent as
	 * "0".
	 */
	private int requestUid;
	/**
	 * Id of the car to delete, copied from getCarSourceID of the swiped row.
	 */
	private int requestLovecarid;
	
	/**
	 * Backing list for the adapter and for position lookups in item clicks and swipes;
	 * updateMyCarList replaces the reference, so the new list is handed to the adapter each time.
	 */
	private List <Mycar> mMyCarCacheList;
	/**
	 * Index of the delete item in the swipe menu; the creator adds only that item, so it sits at
	 * index 0.
	 */
	private final static int DEL      = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_car_main_layout);
		ButterKnife.bind(this);
		init();
	}

	public void init(){
		//listView点击事件
		xListView.setOnItemClickListener(this);
		xListView.setOnMenuItemClickListener(this);
		xListView.setOnScrollListener(this);
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(90));
				
				deleteItem.setTitle(getResources().getString(R.string.del_text));
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(0xFFFFFFFF);
				menu.addMenuItem(deleteItem);
			}
		};
		xListView.setMenuCreator(creator);
		mMyCarCacheList = new ArrayList<Mycar>();
		mycarAdapter = new MyCarAdapter(getApplicationContext(), mMyCarCacheList);
		xListView.setAdapter(mycarAdapter);
		// 判断是否登录
		isLogin();
	}
	/**
	 * Converts dp to pixels for the current screen density; at density 2.0, 90 dp gives 180 px,
	 * and the cast truncates any fraction.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}
	
	/**
	 * @param v
	 * 返回上一界面
	 */
	public  void mycar_list_back(View v){
		finish();
	}
	
	/**
	 * @param v
	 * 调取到增加修改爱车
	 */
	public void add_car_btn(View v){
		Intent intent = new Intent(this,AddCarActivity.class);
		// onItemClick uses the same code 14, so results from both the add screen and the detail
		// screen reach the same branch.
		startActivityForResult(intent, 14);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
      Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 14:
			// data is null when the screen closes without setting a result, and the list is then
			// left unchanged.
			if(data != null){
				String myCarResult =  data.getStringExtra("myCarResult");
				updateMyCarList(myCarResult);
			}
			break;
		case 15:
			// The login check is repeated only if login succeeded; otherwise the list stays empty
			// and no new login screen is opened.
			if(JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus){
				isLogin();
			}
			break;
		}
	}
	
	/**
	 * @param json
	 * 解析爱车列表结果并刷新界面
	 */
	public void updateMyCarList(String json){
		JsonObjectImpl objectImpl=new JsonObjectImpl();
		// The parsed result replaces the cache entirely, so the JSON must carry the full list.
		mMyCarCacheList = objectImpl.parserMyCarResult(json);
		if(mMyCarCacheList.size() > 0){
			mycar_list_text.setVisibility(View.GONE);
			// For three cars the title reads "我的爱车（3辆）"; an empty list shows the placeholder text
			// instead.
			mycar_text.setText("我的爱车（" + mMyCarCacheList.size()+"辆）");
		}else{
			mycar_list_text.setVisibility(View.VISIBLE);
			mycar_text.setText("我的爱车");
		}
		mycarAdapter.setListMycar(mMyCarCacheList);
		mycarAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 已登录则获取爱车信息，否则跳转登录
	 */
	public void isLogin(){
		boolean isLoging = JzgAppInformation.getInstance(
				getApplicationContext()).mLoginStatus;
		if(isLoging){
			requestUid = JzgAppInformation.getInstance(getApplicationContext())
					.getLoginResultModels().getAppraiserInfo().getId();
			postRequest();
		}else{
			// When the login screen returns and the user is logged in, the query is sent from
			// onActivityResult.
			Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
			startActivityForResult(intent, 15);
		}
	}
	
	/**
	 * 获取爱车信息
	 */
	public void postRequest(){
		// The dialog shown here is dismissed at the top of handleMessage, whatever the message id.
		toShowLoadingDialog();
		HttpServiceHelper.requestMycar(getApplicationContext(),
				mHandler, 
				getParams_2(),
				R.id.AddMyCarSuc, R.id.AddMyCarFail);
	}

	/**
	 * Query parameters; the sign is computed over a separate map holding only uid and type, so the
	 * sign itself is not signed. For uid 25 the result is uid=25, type=1 and sign.
	 */
	public Map<String, String> getParams_2() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", requestUid + "");
		map.put("type", requestType);
		System.out.println("查询爱车列表参数" + map);
		// 用于签名的Map
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("uid", requestUid + "");
		maps.put("type", requestType);
		// 进行加密，生成签名
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
	
	
	/*
	 * 获取爱车信息结果的Handler处理
	 */
	private Handler mHandler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// Dismissed first, so the dialog closes even for ids that no case handles.
			dismissLoadingDialog();
			switch (msg.what) {
			case R.id.AddMyCarSuc:
				String addcar=(String) msg.obj;
				try {
					JSONObject jsonObject;
					jsonObject = new JSONObject(addcar);
					// getBoolean throws JSONException if "success" is missing or not a boolean;
					// the catch only prints the error, and the list stays as it was.
					boolean isTrue = jsonObject.getBoolean("success");
					if(isTrue){
						updateMyCarList(addcar);
					}else{
						String  msg0 = jsonObject.getString("msg");
						Toast.makeText(getApplicationContext(), msg0,1000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				break;
			case R.id.AddMyCarFail:
				Toast.makeText(getApplicationContext(), "查询爱车失败--网络故障 ",1000).show();
				break;
			case R.id.MyCollectionListDelSuc:
				String addcardel=(String) msg.obj;
				try {
					JSONObject jsonObject;
					jsonObject = new JSONObject(addcardel);
					boolean isTrue = jsonObject.getBoolean("success");
					if(isTrue){
						Toast.makeText(getApplicationContext(), "删除成功",1000).show();
						// A successful delete reply is parsed as the full remaining list, in the
						// same way as a query reply.
						updateMyCarList(addcardel);
					}else{
						String  msg0 = jsonObject.getString("msg");
						Toast.makeText(getApplicationContext(), msg0,1000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.MyCollectionListDelFail:
				Toast.makeText(getApplicationContext(), "删除爱车失败--网络故障", 1000).show();
				break;
			}
		}
		
	};

	@Override
	public void onRefresh() {
		System.out.println("下拉刷新");
		//加载数据
		onLoad();
		 
	}

	@Override
	public void onLoadMore() {
		System.out.println("上拉加载更多");
		//加载更多数据
		onLoad();
	}

	private void hideFooterView() {
		
	}
	
	private void onLoad() {
		
	} 

	@Override
	public void onClick(View v) {
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Log.i("Mycaract", "点击的item"+position);
		Intent in = new Intent();
		in.setClass(MyCarActivity.this,MyCarDetailsActivity.class);
		Bundle bundle = new Bundle ();
		// The position indexes straight into the cache list; putSerializable requires Mycar to be
		// Serializable.
		bundle.putSerializable("Mycar", mMyCarCacheList.get(position));
		in.putExtras(bundle);
		// Request code 14 means that a "myCarResult" returned by the detail screen refreshes the
		// list.
		startActivityForResult(in, 14);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
		
		
	}
	
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case DEL:
			requestLovecarid=mMyCarCacheList.get(position).getCarSourceID();
			// This must be set before getParamsdel runs, because that method reads requestType.
			requestType="4";
			startDelCollectThread();
			break;
		default:
			break;
		}
	}
	
//删除爱车
	public void startDelCollectThread(){
		// Uses the same helper as the query; only the parameters and the success and fail ids
		// differ, and those ids route the reply to the delete branches.
		toShowLoadingDialog();
		HttpServiceHelper.requestMycar(getApplicationContext(),
				mHandler, 
				getParamsdel(),
				R.id.MyCollectionListDelSuc, R.id.MyCollectionListDelFail);
	}
	/**
	 * Signs lovecarid, type and uid; for car 7 and uid 25 it sends lovecarid=7, type=4 and uid=25,
	 * plus the sign.
	 */
	public Map<String, String> getParamsdel() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("lovecarid", requestLovecarid + "");
		map.put("type", requestType);
		map.put("uid", requestUid + "");
		System.out.println("删除我的爱车提交的参数" + map);
		// 用于签名的Map
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("lovecarid", requestLovecarid + "");
		maps.put("type", requestType);
		maps.put("uid", requestUid + "");
		// 进行加密，生成签名
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
}
