/*
 * Shows the logged-in user's cars for sale in a swipe list, deletes an entry through its swipe
 * menu and opens a detail screen when a row is tapped. init wires the listeners, the one-item
 * swipe menu and the adapter, then calls isLogin. isLogin either requests the list with the stored
 * user id or opens the login screen and sets waitingLogin so that onResume can retry. List and
 * delete requests both go through HttpServiceHelper with mHandler and a pair of message ids.
 * mHandler parses the JSON reply and refreshes the adapter through updateMyCarList, and after a
 * successful delete it requests the list again.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale;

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
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.adapter.MySaleListAdapter;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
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
 *@tips 我的出售
 * */
public class MySaleAty extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, SwipeMenuListView.OnMenuItemClickListener, AbsListView.OnScrollListener {
    @BindView(R.id.mysale_carsource_listView)
    SwipeMenuListView xListView;
    @BindView(R.id.mysale_text)
    TextView mysale_text;
    /**
     * 展示列表的数据
     */
    private MySaleListAdapter mAdapter;
    /**
     * Row positions from taps and swipe menus index this list, so it must always be the list the
     * adapter currently shows.
     */
    private List<MySaleList> mCacheList;

    /**
     * 请求用户的Uid
     */
    private int requestUid;
    /**
     * 删除存储的Id
     */
    private int requestid = -1;
    private boolean waitingLogin = false;// 已跳转登录，返回后需加载列表
    private static final int DEL = 0;
    @BindView(R.id.mysale_list_text)
    TextView mysale_list_text;

    /**
     * Closes the screen; its View parameter matches the click-handler signature.
     */
    public void mysale_list_back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.aty_my_sale);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded here only when an earlier isLogin found no login; an ordinary
        // resume does not reload it.
        if (waitingLogin && JzgAppInformation.getInstance(
                getApplicationContext()).mLoginStatus) {
            // Cleared before isLogin runs again, so one return from a successful login triggers
            // exactly one request.
            waitingLogin = false;
            isLogin();
        }
    }

    public void init() {
        xListView.setOnItemClickListener(this);
        xListView.setOnMenuItemClickListener(this);
        xListView.setOnScrollListener(this);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle(getResources().getString(R.string.del_text));
                // set item title fontsize
                // set item title color
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        xListView.setMenuCreator(creator);
        // The list starts empty, and isLogin runs last so the adapter and listeners exist before
        // any reply reaches mHandler.
        mCacheList = new ArrayList<MySaleList>();
        mAdapter = new MySaleListAdapter(getApplicationContext(), mCacheList);
        xListView.setAdapter(mAdapter);
        isLogin();
    }

    private int dp2px(int dp) {
        // applyDimension multiplies dp by the display density and the cast truncates, e.g. 90 dp
        // at density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 判断当前用户是否登录
     */

    public void isLogin() {
        // Login state is read from the app-wide instance on every call, not cached in this
        // activity.
        boolean isLoging = JzgAppInformation.getInstance(getApplicationContext())
                .mLoginStatus;
        if (isLoging) {
            // 是登陆状态
            requestUid = JzgAppInformation
                    .getInstance(getApplicationContext())
                    .getLoginResultModels().getAppraiserInfo().getId();
            // The list is requested only when logged in; otherwise the login screen opens and the
            // list is requested in onResume once the user has logged in.
            postRequest();
        } else {
            // 去登陆
            waitingLogin = true;
            Intent intent = new Intent(getApplicationContext(),
                    LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 请求服务器的数据，显示我的出售列表
     */
    public void postRequest() {
        // The dialog opened here is dismissed by mHandler on every message, whether success or
        // failure.
        toShowLoadingDialog();
        // The two ids passed here are the cases mHandler switches on for the list reply.
        HttpServiceHelper.requestMyCollection(getApplicationContext(),
                mHandler, getParams_2(), R.id.MyCollectionListSuc, R.id.MyCollectionListFail);

    }

    /**
     * 得到请求的参数
     *
     * @return
     */
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "GetMySell");
        // The uid is sent as a decimal string, e.g. 42 becomes "42".
        map.put("uid", "" + requestUid);
        System.out.println(map);
        // The signature is computed over a second map holding the same op and uid, so "sign" is
        // not itself signed; any new parameter must be added to both maps to be covered.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("op", "GetMySell");
        maps.put("uid", "" + requestUid);
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        System.out.println("下拉刷新");
        // Pull-to-refresh and load-more only log and call onLoad; neither sends a new request.
        onLoad();
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        System.out.println("上拉加载更多");
        onLoad();
    }

    private void hideFooterView() {
    }

    private void onLoad() {
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Log.i("Mycaract", "点击的item" + position);
        Intent in = new Intent();
        in.setClass(this, MySaleDetailsAty.class);
        Bundle bundle = new Bundle();
        // The tapped row's MySaleList goes to the detail screen as a Serializable under the key
        // "Mysale", with request code 14.
        bundle.putSerializable("Mysale", mCacheList.get(position));
        in.putExtras(bundle);
        startActivityForResult(in, 14);
    }

    public void onClick(View v) {
    }

    /**
     * 更新我的出售界面
     * <ul>
     * <li>如果数据无车源展示暂无车源</li>
     * </ul>
     *
     * @param json 要替换的数据源
     */
    public void updateMyCarList(String json) {
        JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
        // The parsed list replaces the old one rather than being appended to it.
        mCacheList = jsonObjectImpl.parserMySaleListResult(json);
        // A non-empty list hides the empty-state text and shows the count in the title, e.g. three
        // cars give "我的出售（3辆）"; an empty list shows the empty-state text and the plain title.
        if (mCacheList.size() > 0) {
            mysale_list_text.setVisibility(View.GONE);
            mysale_text.setText("我的出售（" + mCacheList.size() + "辆）");

        } else {
            mysale_list_text.setVisibility(View.VISIBLE);
            mysale_text.setText("我的出售");
        }
        // The adapter must be handed the new list because mCacheList now refers to a different
        // object than the one passed in init.
        mAdapter.setListMycar(mCacheList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理更新数据的更新和删除等
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch so that each reply, including unknown ids, closes the
            // loading dialog.
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.MyCollectionListSuc: {
                    String StoreListSuc = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(StoreListSuc);
                        // Both reply types need a boolean "success" key; a missing key or
                        // malformed JSON throws JSONException, which is only printed and leaves
                        // the list unchanged.
                        boolean isTrue = jsonObject.getBoolean("success");
                        if (isTrue) {
                            // 结果成功
                            System.out.println("列表展现成功");
                            updateMyCarList(StoreListSuc);
                        } else {
                            // On a false "success" the server's "msg" text is shown as a toast,
                            // and the current list stays as it is.
                            String msg0 = jsonObject.getString("msg");
                            Toast.makeText(getApplicationContext(), msg0,
                                    1000).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case R.id.MyCollectionListFail: {
                    Toast.makeText(getApplicationContext(), "查询失败", 1000).show();
                }
                break;
                case R.id.MyCollectionListDelSuc: {
                    String ListSuc = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(ListSuc);
                        boolean isTrue = jsonObject.getBoolean("success");
                        if (isTrue) {
                            // 结果成功
                            Toast.makeText(getApplicationContext(), "删除成功", 1000).show();
                            // After a delete the whole list is fetched again instead of removing
                            // the row locally, which reopens the loading dialog.
                            postRequest();
                        } else {
                            Toast.makeText(getApplicationContext(), "删除失败", 1000).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case R.id.MyCollectionListDelFail: {
                    Toast.makeText(getApplicationContext(), "删除失败", 1000).show();
                }
                break;
            }
        }
    };

    /**
     * 删除我的出售列表项目
     */
    public void startDelCollectThread() {
        toShowLoadingDialog();
        // The same helper used for listing is called here; only the op parameter and the Del
        // message ids tell the two requests apart.
        HttpServiceHelper.requestMyCollection(getApplicationContext(), mHandler, getParamsdel(), R.id.MyCollectionListDelSuc, R.id.MyCollectionListDelFail);
    }

    /**
     * 获取删除的车源的参数
     *
     * @return
     */
    public Map<String, String> getParamsdel() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "DelMySell");
        // requestid is set by onMenuItemClick just before this runs; it is -1 until a delete has
        // been chosen.
        map.put("id", "" + requestid);
        System.out.println("删除我的出售参数" + map);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("op", "DelMySell");
        maps.put("id", "" + requestid);
        // Signed the same way as getParams_2: the second map must carry exactly the op and id
        // entries that are sent.
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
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
        // Index 0 is the delete item, the only item init adds to the menu.
        switch (index) {
            case 0:
                // delete
                requestid = mCacheList.get(position).getCarsourceInfoID();
                System.out.println("del" + position + "---" + requestid);
                startDelCollectThread();
                break;
            default:
                break;
        }

    }


}
