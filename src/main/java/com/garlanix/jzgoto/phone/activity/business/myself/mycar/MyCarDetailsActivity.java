/*
 * Shows one saved car handed in as the "Mycar" extra and keeps it in sync with the server. Startup
 * sends a details request (type 6). Its reply rebuilds the car, the photo pager with its dot
 * indicators and the text fields, then sends a valuation-curve request (type 3) whose points are
 * drawn on the line chart. The sale button either cancels a listing (type 5) or opens the sale
 * screen, and the replace button opens the replace screen. Every server reply arrives in mHandler,
 * keyed by the success and failure ids passed with each request. The request* fields hold the
 * shared parameters, so init or updateCar must fill them before any request is built.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.replace.SignReplaceForOthActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.SaleAty;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.garlanix.jzgoto.phone.models.business.replace.ReplaceCarParamsModels;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.LineChartUtil;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的爱车详情
 */
@TargetApi(16)
public class MyCarDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * ButterKnife-bound views, filled by the binding class during ButterKnife.bind in onCreate;
     * they are null before that call.
     */
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.viewGroup) ViewGroup viewGroup;

    @BindView(R.id.mycar_color_text_show) TextView mycar_color_text_show;
    @BindView(R.id.mycar_valuation_text_show) TextView mycar_valuation_text_show;
    @BindView(R.id.mycar_mileage_text_show) TextView mycar_mileage_text_show;
    @BindView(R.id.chart_line) LineChart chart1;
    @BindView(R.id.mycar_time_text_show) TextView mycar_time_text_show;
    @BindView(R.id.mycar_place_text_show) TextView mycar_place_text_show;
    @BindView(R.id.mycar_fullname_text) TextView mycar_fullname_text;
    @BindView(R.id.chart_textiview) TextView chart_textiview;
    @BindView(R.id.mycar_details_sale_text) TextView mycar_details_sale_text;

    /**
     * One indicator dot per picture, created only when the car has two or more pictures; indexed
     * by pager position.
     */
    private ImageView[] tips;
    private LayoutInflater inflater;
    private PicAdapter picAdapter;
    /**
     * Holds the ImageView of whichever page was instantiated last; each instantiateItem call
     * overwrites it.
     */
    private ImageView image;
    private Mycar mycar;
    private View item;
    /**
     * Page views, one per URL in items and in the same order; PicAdapter uses one index for both
     * lists.
     */
    private List<View> list = new ArrayList<View>();
    private List<String> items = new ArrayList<String>();
    /**
     * Request parameters copied from mycar and the login info; the getParams* builders read them,
     * so they must be set before any post* call.
     */
    private int requestLovecarid;
    private String requestProveid;
    private String requestCityid;
    private String requestStyleid;
    private String requestDtregdate;
    private String requestMileage;
    private String requestUid;
    private String requestYear;

    /**
     * Value of "type" for the curve request; the cancel-sale request uses "5" and the details
     * request uses "6".
     */
    private String requestType = "3";

    /**
     * Parallel curve lists, where index i pairs a month label with its value; each successful
     * curve reply clears and refills both.
     */
    List<String> xValues = new ArrayList<String>();
    List<Float> yValues = new ArrayList<Float>();

    /**
     * Year range for the year picker, set in updateCar to the current year Y and Y + 3.
     */
    private int startYear;
    private int endYear;
    /**
     * Mirrors the listing status and decides whether a sale click cancels the listing or opens the
     * sale screen.
     */
    private boolean isSale = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_details_layout);
        // Must follow setContentView, because the bound views come from the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("NewApi")
    public void init() {
        // Without the extra nothing is requested and the screen stays empty. The ids and uid are
        // copied here so the first details request can be built.
        mycar = (Mycar) getIntent().getSerializableExtra("Mycar");
        if (mycar != null) {
            list = new ArrayList<View>();
            requestProveid = mycar.getProveID();
            requestCityid = mycar.getCityID();
            requestLovecarid = mycar.getCarSourceID();
            requestStyleid = mycar.getStyleID() + "";
            requestDtregdate = StringUtil.get4Time(mycar.getRegDate());
            requestMileage = mycar.getMileage() + "";
            // Assumes a login result with appraiser info is present; uid is sent as a string.
            requestUid = JzgAppInformation.getInstance(this).getLoginResultModels()
                    .getAppraiserInfo().getId() + "";
            requestYear = StringUtil.getYear();
            chart_textiview.setText(requestYear);
            // Its reply goes through updateDetails and updateCar, and updateCar ends by requesting
            // the curve, so one call loads the whole screen.
            postRequestDetails();
        }
    }

    public void mycar_details_back(View v) {
        // Closes with result code 14, the same code this screen uses for its own child requests.
        setResult(14);
        finish();
    }

    public void mycar_details_edit(View v) {
        // Opens the edit screen with the current car under request code 14, so its result takes
        // the same branch in onActivityResult as the sale screen's.
        Intent intent = new Intent(this, AddCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Mycar", mycar);
        intent.putExtras(bundle);
        startActivityForResult(intent, 14);
    }

    @Override
    @OnClick({R.id.mycar_details_replace_layout, R.id.mycar_details_sale_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycar_details_sale_layout:
                // A listed car is un-listed in place by a server request; an unlisted car goes to
                // SaleAty, whose result comes back as request code 14.
                if (isSale) {
                    postRequestSale();
                } else {
                    Intent intent = new Intent(this, SaleAty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Mycar", mycar);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 14);
                }
                break;
            case R.id.mycar_details_replace_layout:
                // A C2B price of zero means there is no valuation; updateCar shows "--" for the
                // same case.
                if (0 == mycar.getC2BPrice()) {
                    Toast.makeText(getApplicationContext(), "暂无估值，无法置换", 1000).show();
                } else {
                    startReplaceActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Mycardetail", "Mycardetail+requestCode"+requestCode);
        // Request code 2 is the year picker; 14 is the sale and edit screens. A null data intent
        // is ignored in both cases.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    // Falls back to 2015 if the picker sent no "year". Only the curve is
                    // refetched, not the details.
                    requestYear = new StringBuilder().append(data.getIntExtra("year", 2015)).toString();
                    System.out.println("选择时间" + requestYear);
                    chart_textiview.setText(requestYear);
                    postRequest();
                }
                break;
            case 14:
                if (data != null) {
                    // On a successful sale the car is marked listed, the returned carid is adopted
                    // (-1 if absent) and the details are reloaded. Any other result is passed up
                    // to the caller, and this screen closes.
                    boolean issaleSuc = data.getBooleanExtra("isSaleSuc", false);
                    if (issaleSuc) {
                        isSale = true;
                        mycar_details_sale_text.setText("取消出售");
                        requestLovecarid = data.getIntExtra("carid", -1);
                        postRequestDetails();
                    } else {
                        setResult(14, data);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the mycar field with the car parsed from the full details reply, then redraws from
     * it.
     */
    public void updateDetails(String json) {
        System.out.println("刷新爱车详情");
        JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
        mycar = jsonObjectImpl.parserMyloveCarResult(json);
        updateCar(mycar);
    }

    /**
     * Does nothing for a null car. In order, it sets the sale button from the status, rebuilds the
     * pager, fills the text fields, refreshes the request parameters and finally requests the
     * curve.
     */
    public void updateCar(Mycar mycar) {
        if (mycar != null) {
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinner_item);
            List<String> data = new ArrayList<String>();
            startYear = Integer.parseInt(StringUtil.getYear());
            // For example, a current year of Y gives the picker a range of Y to Y + 3.
            endYear = startYear + 3;
            // The year label becomes clickable only after a car has loaded.
            chart_textiview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    curveTime();
                }
            });

            // Status "1" means listed; any other value, including null, means not listed. The
            // constant-first equals avoids a null dereference.
            if ("1".equals(mycar.getStatus())) {
                isSale = true;
                mycar_details_sale_text.setText("取消出售");
            } else {
                isSale = false;
                mycar_details_sale_text.setText("出售");
            }

            items = mycar.getPicture();
            list = new ArrayList<View>();
            if (items != null) {
                // A single picture gets no indicator dots. removeAllViews stops dots from piling
                // up when details are reloaded after a sale.
                if (items.size() > 1) {
                    tips = new ImageView[items.size()];
                    viewGroup.removeAllViews();
                    for (int i = 0; i < tips.length; i++) {
                        ImageView imageView = new ImageView(this);
                        // Each dot is 10 by 10 pixels with 5-pixel side margins, and the first one
                        // starts focused.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                        tips[i] = imageView;
                        if (i == 0) {
                            tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
                        } else {
                            tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        layoutParams.leftMargin = 5;
                        layoutParams.rightMargin = 5;
                        viewGroup.addView(imageView, layoutParams);
                    }
                }
                inflater = LayoutInflater.from(this);
                // Inflates one page per URL, including for a single picture; an empty picture list
                // gives an empty pager.
                for (int i = 0; i < items.size(); i++) {
                    item = inflater.inflate(R.layout.pics_item, null);
                    list.add(item);
                }
                picAdapter = new PicAdapter(list, items);
                viewpager.setAdapter(picAdapter);
                viewpager.setOnPageChangeListener(this);
                // Keeps up to five pages on each side of the current one attached.
                viewpager.setOffscreenPageLimit(5);
                viewpager.setCurrentItem(0);
            }
            mycar_fullname_text.setText(mycar.getFullName());
            mycar_time_text_show.setText(StringUtil.get4Time(mycar.getRegDate()));
            mycar_place_text_show.setText(new StringBuilder().append(mycar.getProveName())
                    .append(mycar.getCityName()).toString());
            mycar_mileage_text_show.setText(new StringBuilder().append(mycar.getMileage())
                    .append("万公里").toString());
            mycar_color_text_show.setText(mycar.getColor());
            // A zero price shows "--"; otherwise the price is shown with the 万 unit.
            if (0 == mycar.getC2BPrice()) {
                mycar_valuation_text_show.setText("--");
            } else {
                mycar_valuation_text_show.setText(new StringBuilder().append(mycar.getC2BPrice()).append("万").toString());
            }
            // Refreshed from the server copy, so the curve request uses the latest style, mileage
            // and region. The year is reset to the current one, which discards an earlier pick.
            requestProveid = mycar.getProveID();
            requestCityid = mycar.getCityID();
            requestLovecarid = mycar.getCarSourceID();
            requestStyleid = mycar.getStyleID() + "";
            requestDtregdate = StringUtil.get4Time(mycar.getRegDate());
            requestMileage = mycar.getMileage() + "";
            requestUid = JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels().getAppraiserInfo().getId() + "";
            requestYear = StringUtil.getYear();
            // Curve request; its reply fills xValues and yValues, then calls updateCurve.
            postRequest();
        }
    }

    /**
     * Opens the year picker bounded by startYear and endYear; its choice returns as request code
     * 2.
     */
    public void curveTime() {
        Intent in = new Intent(this, SheetCurveTimeAty.class);
        in.putExtra("Maxyear", endYear);
        in.putExtra("Minyear", startYear);
        startActivityForResult(in, 2);
    }

    /**
     * Copies the parallel lists into chart input, using each index as the x position. For example,
     * yValues [3.2, 3.0] becomes Entry(3.2, 0) and Entry(3.0, 1), labelled xValues[0] and
     * xValues[1].
     */
    public void updateCurve() {
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.clear();
        for (int i = 0; i < xValues.size(); i++) {
            xVals.add(xValues.get(i));
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        yVals.clear();
        for (int i = 0; i < yValues.size(); i++) {
            yVals.add(new Entry((float) yValues.get(i), i));
        }
        LineChartUtil.createLineChart(getApplicationContext(),
                chart1, xVals, yVals);
    }

    /**
     * Pager adapter over pre-inflated page views, where position indexes both the view list and
     * the URL list, so the two must stay the same length.
     */
    private class PicAdapter extends PagerAdapter {
        private List<View> mList;
        private List<String> mUrls;

        public List<View> getmList() {
            return mList;
        }

        public void setmList(List<View> mList) {
            this.mList = mList;
        }

        public List<String> getmUrls() {
            return mUrls;
        }

        public void setmUrls(List<String> mUrls) {
            this.mUrls = mUrls;
        }

        public PicAdapter(List<View> list, List<String> urls) {
            this.mList = list;
            this.mUrls = urls;
        }

        @Override
        public int getCount() {
            // The page count comes from the view list, not the URL list.
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own views, since instantiateItem returns the view itself.
            return view == object;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Loads the URL for this position into the page's image. A click opens the full-screen
            // viewer at this position with the whole URL list.
            View view = mList.get(position);
            image = (ImageView) view.findViewById(R.id.image);
            imageLoader.displayImage(mUrls.get(position), image,
                    mOptions, mAnimateFirstListener);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("MyCarDetailsActivity", "点击第几个图" + position);
                    Intent intent = new Intent(MyCarDetailsActivity.this, ViewPagerPhotoAty.class);
                    Bundle b = new Bundle();
                    b.putInt("itemPosition", position);
                    b.putStringArrayList("imgLists", (ArrayList<String>) mUrls);
                    intent.putExtra("imgListsBundle", b);
                    startActivity(intent);
                }
            });

            // The view is removed first so that a page which is still attached is not added twice;
            // Android's addView rejects a child that already has a parent.
            container.removeView(mList.get(position));
            container.addView(mList.get(position));
            return mList.get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * The dot is picked by position modulo the dot count; for example, with 3 dots, position 4
     * focuses dot 1.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d("log", "你当前选择的是  " + position);
        setImageBackground(position % tips.length);
    }

    /**
     * Leaves exactly one dot focused, the one at selectItems, and unfocuses the rest.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    /**
     * Sends the curve request; the two ids come back as msg.what in mHandler.
     */
    public void postRequest() {
        HttpServiceHelper.requestMycar(getApplicationContext(), mHandler, getParams_2(),
                R.id.AddMyCarSuc, R.id.AddMyCarFail);
    }

    /**
     * Builds the eight curve parameters, then signs a second map holding the same pairs before
     * "sign" is added. A new parameter has to go into both maps.
     */
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("styleid", requestStyleid);
        map.put("dtregdate", requestDtregdate);
        map.put("mileage", requestMileage);
        map.put("uid", requestUid);
        map.put("year", requestYear);
        map.put("type", requestType);
        map.put("provinceid", requestProveid);
        map.put("cityid", requestCityid);

        System.out.println("估值曲线参数" + map);

        /**
         * sign
         */
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("styleid", requestStyleid);
        maps.put("dtregdate", requestDtregdate);
        maps.put("mileage", requestMileage);
        maps.put("uid", requestUid);
        maps.put("year", requestYear);
        maps.put("type", requestType);
        maps.put("provinceid", requestProveid);
        maps.put("cityid", requestCityid);
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
    }

    /**
     * Shows the loading dialog, which mHandler dismisses on any reply.
     */
    public void postRequestSale() {
        toShowLoadingDialog();
        HttpServiceHelper.requestMycar(getApplicationContext(), mHandler, getParamsSale(),
                R.id.CancelSaleSuc, R.id.CancelSaleFail);
    }

    /**
     * Cancel-listing parameters: type 5 and the car id only, with no uid. The sign is computed
     * over the same two pairs.
     */
    public Map<String, String> getParamsSale() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("type", "5");
        map.put("lovecarid", requestLovecarid + "");

        System.out.println("取消出售参数" + map);
        /**
         * sign
         */
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("type", "5");
        maps.put("lovecarid", requestLovecarid + "");
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
    }

    public void postRequestDetails() {
        toShowLoadingDialog();
        HttpServiceHelper.requestMycar(getApplicationContext(), mHandler, getParamsDetails(),
                R.id.CarDetailsSuc, R.id.CarDetailsFail);
    }

    /**
     * Details parameters: type 6, the car id and the uid, signed over the same three pairs.
     */
    public Map<String, String> getParamsDetails() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("type", "6");
        map.put("lovecarid", requestLovecarid + "");
        map.put("uid", requestUid);

        System.out.println("更新详情参数" + map);
        /**
         * sign
         */
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("type", "6");
        maps.put("lovecarid", requestLovecarid + "");
        maps.put("uid", requestUid);
        map.put("sign", MD5Utils.getMD5Sign(maps));
        return map;
    }

    /**
     * Receives every server reply. The dialog is dismissed for each message, including curve
     * replies that never showed it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            switch (msg.what) {
                case R.id.AddMyCarFail: {
                    Toast.makeText(getApplicationContext(), "估值数据查询失败", 1000).show();
                }
                break;
                case R.id.AddMyCarSuc: {
                    String addcar = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(addcar);
                        // getBoolean throws JSONException when "success" is missing; the catch
                        // only prints it, so the chart keeps its old data.
                        boolean isTrue = jsonObject.getBoolean("success");
                        if (isTrue) {
                            JSONArray jsonArray = jsonObject.getJSONArray("LoveCar");
                            xValues.clear();
                            yValues.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned into a string and read twice, once
                                // for the month label and once for the curve value.
                                xValues.add(StringUtil.get4Month(jsonArray.get(i).toString()));
                                yValues.add(Float.valueOf(StringUtil.get4Curve(jsonArray.get(i).toString())));
                            }
                            updateCurve();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
                case R.id.CancelSaleFail:
                    // A failed cancel leaves the car shown as listed.
                    isSale = true;
                    mycar_details_sale_text.setText("取消出售");
                    Toast.makeText(getApplicationContext(), "取消销售失败", 1000).show();
                    break;
                case R.id.CancelSaleSuc:
                    String saleStr = (String) msg.obj;
                    try {
                        JSONObject jsonObject2 = new JSONObject(saleStr);
                        boolean isTrue = jsonObject2.getBoolean("success");
                        // Only a true success flag clears the listing; false keeps the "取消出售"
                        // state.
                        if (isTrue) {
                            isSale = false;
                            mycar_details_sale_text.setText("出售");
                        } else {
                            isSale = true;
                            mycar_details_sale_text.setText("取消出售");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.CarDetailsFail:
                    Toast.makeText(getApplicationContext(), "获取爱车详情失败", 1000).show();
                    break;
                case R.id.CarDetailsSuc:
                    String saleDetails = (String) msg.obj;
                    try {
                        JSONObject jsonObject3 = new JSONObject(saleDetails);
                        boolean isTrue = jsonObject3.getBoolean("success");
                        // On success the whole reply string is parsed again by updateDetails; on
                        // failure the server's "msg" text is shown.
                        if (isTrue) {
                            updateDetails(saleDetails);
                        } else {
                            String msg0 = jsonObject3.getString("msg");
                            Toast.makeText(getApplicationContext(), msg0, 1000).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), "获取爱车详情失败", 1000).show();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 启动置换Activity
     */
    public void startReplaceActivity() {
        // Copies the car into a ReplaceCarParamsModels. The picture URL is the first picture, or
        // "" when there are none. Province and city ids are parsed only when non-empty, otherwise
        // the model keeps its defaults.
        Intent intent = new Intent(this, SignReplaceForOthActivity.class);

        ReplaceCarParamsModels reModels = new ReplaceCarParamsModels();

        reModels.mReportId = mycar.getReportID();
        reModels.mMakeId = mycar.getMakeID();
        reModels.mModelId = mycar.getModelID();
        reModels.mStyleId = mycar.getStyleID();
        reModels.mMakeName = mycar.getMakeName();
        reModels.mModeName = mycar.getModelName();
        reModels.mStyleName = mycar.getStyleName();
        reModels.mCarCostThree = mycar.getTotalPrice();
        reModels.mValuationCarPrince = mycar.getC2BPrice() + "";
        reModels.mMileAge = mycar.getMileage() + "";
        reModels.mRegDate = StringUtil.get4Time(mycar.getRegDate());
        if (mycar.getPicture() != null && mycar.getPicture().size() > 0)
            reModels.mCarPicUrl = mycar.getPicture().get(0);
        else
            reModels.mCarPicUrl = "";
        reModels.mColor = mycar.getColor();
        if (!TextUtils.isEmpty(mycar.getProveID()))
            reModels.mCarProveId = Integer.parseInt(mycar.getProveID());
        reModels.mCarProveName = mycar.getProveName();
        if (!TextUtils.isEmpty(mycar.getCityID()))
            reModels.mCarCityId = Integer.parseInt(mycar.getCityID());
        reModels.mCarCityName = mycar.getCityName();
        // The car's year goes into a static field on PhoneJzgApplication rather than into the
        // model.
        if (!TextUtils.isEmpty(mycar.getYear()))
            PhoneJzgApplication.mQueryCarYear = Integer.parseInt(mycar.getYear());

        Bundle budle = new Bundle();
        intent.putExtras(budle);
        intent.putExtra("intent_send_replace_car_params", reModels);
        startActivity(intent);
    }
}
