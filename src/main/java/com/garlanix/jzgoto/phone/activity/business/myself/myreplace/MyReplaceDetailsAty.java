/*
 * Shows the details of one trade-in record handed over by the caller. It reads the record's car
 * source id, makes sure the user is logged in, then posts a signed detail request and fills the
 * screen from the reply. Control runs from init to isLogin, which either calls postRequest at once
 * or opens the login screen and sets mAwaitingLogin so that onResume sends the request after
 * login. The reply arrives on mHandler, which closes the loading dialog and, when the JSON flag
 * success is true, passes the text to updateMySale to fill the text views and the dealer rows.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.adapter.MyReplaceJxsListAdapter;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.FSList;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceDetails;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceList;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReplaceDetailsAty extends BaseActivity {

    @BindView(R.id.myreplace_people_name_text_show)
    TextView myreplace_people_name_text_show;
    @BindView(R.id.myreplace_color_text_show)
    TextView myreplace_color_text_show;
    @BindView(R.id.myreplace_jxs_layout)
    LinearLayout myreplace_jxs_layout;

    @BindView(R.id.myreplace_mileage_text_show)
    TextView myreplace_mileage_text_show;
    @BindView(R.id.myreplace_new_fullname_text)
    TextView myreplace_new_fullname_text;
    @BindView(R.id.myreplace_people_city_text_show)
    TextView myreplace_people_city_text_show;
    @BindView(R.id.myreplace_new_price_text_show)
    TextView myreplace_new_price_text_show;
    @BindView(R.id.myreplace_people_phone_text_show)
    TextView myreplace_people_phone_text_show;
    @BindView(R.id.myreplace_time_text_show)
    TextView myreplace_time_text_show;
    @BindView(R.id.myreplace_place_text_show)
    TextView myreplace_place_text_show;
    @BindView(R.id.myreplace_fullname_text)
    TextView myreplace_fullname_text;
    @BindView(R.id.myreplace_valuation_text_show)
    TextView myreplace_valuation_text_show;
    @BindView(R.id.myreplace_people_gender_text_show)
    TextView myreplace_people_gender_text_show;

    /**
     * Car source id taken from the incoming record; getParams_2 sends it as the CarSourceId value
     * and signs it.
     */
    private int requestCarSourceId;
    private List<FSList> listMycar;
    private MyReplaceJxsListAdapter mAdapter;

    private MyReplaceList myReplaceList;
    /**
     * Last parsed detail reply, set by updateMySale.
     */
    private MyReplaceDetails mResult;
    /**
     * True while the login screen opened by isLogin is pending; onResume reads it so the request
     * is sent once login has happened.
     */
    private boolean mAwaitingLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_replace_details);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, when a logged-out user has the flag set but a false
        // status, so nothing is sent then. Clearing the flag before the request stops later
        // resumes from sending it again.
        if (mAwaitingLogin && JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus) {
            mAwaitingLogin = false;
            postRequest();
        }
    }

    public void myreplace_details_back(View v) {
        finish();
    }

    public void init() {
        // The caller must put a MyReplaceList under the key MyReplace; without it the cast yields
        // null and the next line throws.
        myReplaceList = (MyReplaceList) getIntent().getSerializableExtra("MyReplace");
        requestCarSourceId = myReplaceList.getCarsourceInfoID();

        listMycar = new ArrayList<>();
        mAdapter = new MyReplaceJxsListAdapter(getApplicationContext(), listMycar);

        // Runs last so requestCarSourceId is already set when isLogin may go straight to
        // postRequest.
        isLogin();
    }

    // processHandler message
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Closed first so the dialog opened by postRequest goes away on every reply, success
            // or failure.
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.MyCollectionListSuc:
                    String StoreListSuc = (String) msg.obj;
                    try {
                        JSONObject jObject = new JSONObject(StoreListSuc);
                        // A reply that is not JSON, or lacks a boolean success field, throws
                        // JSONException, which is only printed, so no toast is shown in that case.
                        boolean isTrue = jObject.getBoolean("success");
                        if (isTrue) {
                            System.out.println("详情展现成功");
                            // json数据解析
                            updateMySale(StoreListSuc);
                        } else {
                            Toast.makeText(MyReplaceDetailsAty.this.getApplicationContext(), "查询详情失败", 1000).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.MyCollectionListFail:
                    Toast.makeText(MyReplaceDetailsAty.this.getApplicationContext(), "查询详情失败", 1000).show();
                    break;

                default:
                    break;
            }
        }

        ;
    };

    // 根据所有子项计算ListView完整显示所需的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left as it was.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each item view is built fresh from the adapter and measured with a spec of 0, which
        // means unspecified width and height, so each row reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three rows of 50 px with a 2 px
        // divider give 150 + 2 × 2 = 154 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    // 解析详情数据并填充界面，经销商列表逐项添加到布局中
    public void updateMySale(String strJson) {

        JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
        mResult = jsonObjectImpl.parserMyReplaceResult(strJson);

        myreplace_fullname_text.setText(mResult.getFullName());
        myreplace_time_text_show.setText(mResult.getRegistDate());
        myreplace_place_text_show.setText(mResult.getPosition());
        // Mileage and prices are shown as the raw value with a unit appended, e.g. a mileage of
        // 3.5 shows as 3.5万公里.
        myreplace_mileage_text_show.setText(mResult.getMileage() + "万公里");
        myreplace_color_text_show.setText(mResult.getColorCss());
        myreplace_valuation_text_show.setText(mResult.getC2BMidPrice()+"万");
        myreplace_new_fullname_text.setText(mResult.getNewFullName());
        myreplace_new_price_text_show.setText(mResult.getNewNowMsrp() + "万");
        myreplace_people_name_text_show.setText(mResult.getTrueName());
        myreplace_people_gender_text_show.setText(mResult.getGendor());
        myreplace_people_phone_text_show.setText(mResult.getMobile());
        myreplace_people_city_text_show.setText(mResult.getCityname());
        List<FSList> flist = mResult.getFSList();
        System.out.println(flist.size());
            // One row per dealer entry is inflated and appended to myreplace_jxs_layout; the rows
            // are added to whatever the layout already holds.
            for (int i =0;i<flist.size();i++){
                // With a null parent the row's own layout_ attributes are not applied, so addView
                // gives it the container's default layout params.
                View convertView = LayoutInflater.from(this).inflate(R.layout.item_myreplace_jxs_list,null);

                TextView myreplace_people_jxs_text_show = (TextView) convertView.findViewById(R.id.myreplace_people_jxs_text_show);
                TextView myreplace_people_jxs_adress_text_show = (TextView) convertView.findViewById(R.id.myreplace_people_jxs_adress_text_show);
                TextView myreplace_people_jxs_phone_text_show = (TextView) convertView.findViewById(R.id.myreplace_people_jxs_phone_text_show);

                myreplace_people_jxs_text_show.setText(flist.get(i).getFSName());
                myreplace_people_jxs_adress_text_show.setText(flist.get(i).getFSAddress());
                myreplace_people_jxs_phone_text_show.setText(flist.get(i).getFSTel());

                myreplace_jxs_layout.addView(convertView);
            }

    }

    // 拨打电话功能
    public void call(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent();
        // 激活系统的拨号组件
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile)); // 设置数据
        startActivity(intent);
    }

    // postRequest请求
    public void postRequest() {
        toShowLoadingDialog();
        // The success and failure ids are passed along so the reply can be matched against the two
        // cases in mHandler.
        HttpServiceHelper.requestMyReplaceDetail(getApplicationContext(), mHandler, getParams_2(),
                R.id.MyCollectionListSuc, R.id.MyCollectionListFail);
    }

    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<String, String>();
        // For id 123 the result holds op, CarSourceId "123" and a sign computed over only those
        // first two entries.
        map.put("op", "GetOldChangeNewView");
        map.put("CarSourceId", requestCarSourceId + "");
        System.out.println("置换详情参数" + map);

        // A separate Object-typed map with the same two entries feeds the signature, so the sign
        // never covers itself; any new parameter that must be signed has to go into both maps.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("op", "GetOldChangeNewView");
        maps.put("CarSourceId", requestCarSourceId + "");

        map.put("sign", MD5Utils.getMD5Sign(maps));

        return map;
    }

    // 判断用户是否登录
    public void isLogin() {
        // Read at startup; if login completes later, onResume requests the details.
        final boolean isLoging = JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus;
        if (isLoging) {
            postRequest();
        } else {
            mAwaitingLogin = true;
            Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

}
