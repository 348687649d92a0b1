/*
 * Shows a list of welfare entries fetched through the presenter, and moves the first two welfare
 * entries into a two-image header when there are at least two. initViews wires the views, shows a
 * loading dialog and sends a signed request. The view callback showWelfare either fills the list
 * or shows the error view, and the error view's reload callback repeats the same request. Row taps
 * and header taps both build an InformationItemModel from the tapped entry, log an analytics event
 * and open the detail page. Back handling depends on whether the screen was opened from a push.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareItem;
import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareResult;
import com.garlanix.jzgoto.phone.presenter.valuation2.CarFriendsWelfarePresenter;
import com.garlanix.jzgoto.phone.ui.carfriend.adapter.CarFriendsWelfareAdapter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.CarFriendsWelfareView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFriendsWelfareActivity extends BaseMvpActivity<CarFriendsWelfareView, CarFriendsWelfarePresenter>
        implements CarFriendsWelfareView {
    private ImageView imgLeft;

    private ImageView imgRight;
    private ListView listView;

    private NetErrorView errorView;

    /**
     * Holds the most recent result passed to showWelfare, whatever its status.
     */
    private CarFriendsWelfareResult lastResult;

    /**
     * Backing list shared with the adapter; row clicks index into it, so it must match what the
     * adapter shows.
     */
    private List<CarFriendsWelfareItem> items = new ArrayList<>();

    private CarFriendsWelfareAdapter adapter;
    /**
     * Set only from a result whose status is 100; showWelfare and the header click handler read
     * from it.
     */
    private CarFriendsWelfareResult welfareResult;

    // 是否从推送跳转过来(true:直接回到主页；false:回到上一页)
    private boolean startFromPush = false;

    // 当前是否有头部，要不要-1
    private boolean hasHeader = false;

    @Override
    protected CarFriendsWelfarePresenter createPresenter() {
        return new CarFriendsWelfarePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carfriend_welfare_layout;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to false, so a normal launch finishes back to the previous
        // screen.
        startFromPush = getIntent().getBooleanExtra("start_from_jpush", false);
        // Views must be found before the request goes out, because showWelfare writes to listView
        // and errorView.
        initViews8();
        DialogUtils.showLoading(this);
        presenter.loadCarOwnerWelfare(getContentRoot());
    }


    /**
     * Builds a fresh request map on each load and reload. The op entry is also put into a separate
     * map, and SignUtils.sign computes the sign value from that map, which holds only op.
     */
    public Map<String, String> getContentRoot() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> signParams = new HashMap<>();

        params.put("op", "GetCarOwnerWelfareList");
        signParams.put("op", "GetCarOwnerWelfareList");
        params.put("sign", SignUtils.sign(signParams));

        return params;
    }


    @Override
    public void showWelfare(CarFriendsWelfareResult result) {
        // Dismissed before branching, so the loading dialog closes on both the data path and the
        // error path.
        DialogUtils.dismissLoading();
        lastResult = result;

        // Only status 100 takes the list path. Any other status shows the net-error empty view,
        // hides the list and toasts the message from the result.
        if (lastResult.getStatus() == 100) {
            welfareResult = lastResult;
            showWelfare();
        } else {
            errorView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            errorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
            DialogUtils.showToast(this, lastResult.getMsg());
        }
    }

    private void initViews8() {
        // Hides the title bar's right text and sets a fixed title.
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.view_title_textView)).setText("车友福利");

        listView = (ListView) findViewById(R.id.carfriend_welfare_listview);
        // ListView添加条目点击事件
        listView.setOnItemClickListener(itemClickListener);

        errorView = (NetErrorView) findViewById(R.id.carfriend_welfare_erroeView);
        // Retry shows the loading dialog again and rebuilds the params, so the request is signed
        // again each time.
        errorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                DialogUtils.showLoading(CarFriendsWelfareActivity.this);
                presenter.loadCarOwnerWelfare(getContentRoot());
            }
        });

        findViewById(R.id.view_title_return_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });


    }

    // 处理返回
    private void handleBack() {
        // startFromPush, read from the intent, chooses between opening home through
        // ActivityNavigator and a plain finish.
        if (startFromPush) {
            ActivityNavigator.openHomeNewTaskClearTop(this);
        } else {
            finish();
            // Called right after finish so the exit uses these slide animations instead of the
            // default transition.
            this.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }

    // ListView添加条目点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InformationItemModel model = new InformationItemModel();

            // When a header is added, the ListView counts it as position 0, so every position is
            // shifted down by one. A tap on the header itself becomes -1 and is ignored. Example:
            // the first row under the header arrives as 1 and reads items.get(0).
            if (hasHeader) {
                position--;
                if (position < 0) {
                    return;
                }
            }
            model.setTitle(items.get(position).getTitle());
            model.setUrl(items.get(position).getHref());
            model.setImg(items.get(position).getImageUrl());
            // false marks a list-row tap, so trackWelfareClick picks the list event name.
            trackWelfareClick(items.get(position), false);
            ActivityNavigator.openInformationDetail(CarFriendsWelfareActivity.this, model, "");
        }

    };

    private void showWelfare() {

        // If both lists are empty, the no-data view is shown; if either list has entries, the list
        // is shown.
        if(welfareResult.getListWelfare().size() == 0 && welfareResult.getListActive().size() == 0 ){
            errorView.setVisibility(View.VISIBLE);
            errorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            listView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }


        // With two or more welfare entries, entries 0 and 1 go into the header images with a
        // placeholder drawable, and the welfare list is not added to items. With fewer, items is
        // reset to the welfare entries. hasHeader records which case holds for the row click
        // handler.
        if (welfareResult.getListWelfare().size() >= 2) {
            listView.addHeaderView(createHeadView());
            hasHeader = true;
            ImageLoaderHelper.getInstance().displayWithPlaceholder(imgLeft,
                    welfareResult.getListWelfare().get(0).getImageUrl(), R.drawable.jingzhengu_moren);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(imgRight,
                    welfareResult.getListWelfare().get(1).getImageUrl(), R.drawable.jingzhengu_moren);
        } else {
            hasHeader = false;
            items.clear();
            items.addAll(welfareResult.getListWelfare());
        }
        // Active entries are appended after whatever items now holds, in both cases.
        items.addAll(welfareResult.getListActive());

        // The adapter is built once over the items list and reused, so later changes to items
        // reach it through that same list.
        if (adapter == null) {
            adapter = new CarFriendsWelfareAdapter(this, items);
        }
        listView.setAdapter(adapter);
    }

    private View.OnClickListener headClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Indices 0 and 1 are valid here because the header, and so these listeners, exist
            // only when the welfare list has at least two entries.
            switch (v.getId()) {
                case R.id.item_carfriend_welfare_imgleft:

                    InformationItemModel model = new InformationItemModel();
                    model.setTitle(welfareResult.getListWelfare().get(0).getTitle());
                    model.setUrl(welfareResult.getListWelfare().get(0).getHref());
                    model.setImg(welfareResult.getListWelfare().get(0).getImageUrl());
                    ActivityNavigator.openInformationDetail(CarFriendsWelfareActivity.this, model, "");
                    // true marks a header tap, so trackWelfareClick picks the title event name.
                    trackWelfareClick(welfareResult.getListWelfare().get(0), true);
                    break;

                case R.id.item_carfriend_welfare_imgright:

                    InformationItemModel model1 = new InformationItemModel();
                    model1.setTitle(welfareResult.getListWelfare().get(1).getTitle());
                    model1.setUrl(welfareResult.getListWelfare().get(1).getHref());
                    model1.setImg(welfareResult.getListWelfare().get(1).getImageUrl());
                    ActivityNavigator.openInformationDetail(CarFriendsWelfareActivity.this, model1, "");
                    trackWelfareClick(welfareResult.getListWelfare().get(1), true);
                    break;
            }
        }
    };

    private View createHeadView() {
        // Inflated without a parent; both image views found in it get the same header click
        // listener.
        View view = LayoutInflater.from(this).inflate(R.layout.item_carfriend_welfare_head_layout, null);
        imgLeft = (ImageView) view.findViewById(R.id.item_carfriend_welfare_imgleft);
        imgRight = (ImageView) view.findViewById(R.id.item_carfriend_welfare_imgright);
        imgLeft.setOnClickListener(headClickListener);
        imgRight.setOnClickListener(headClickListener);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams params = imgLeft.getLayoutParams();
        // Each image gets half of the screen width minus 40dp, with a 4:3 width-to-height ratio.
        // Example: at 1080px wide with 40dp as 120px, the base is 960, so the width is 480 and the
        // height is 960*3/8 = 360.
        params.width = (screenWidth - ScreenUtils.dp2px(this, 40)) / 2;
        params.height = (screenWidth - ScreenUtils.dp2px(this, 40)) * 3 / 8;
        imgLeft.setLayoutParams(params);
        imgLeft.setMaxWidth((screenWidth - ScreenUtils.dp2px(this, 40)) / 2);
        imgLeft.setMaxHeight((screenWidth - ScreenUtils.dp2px(this, 40)) * 3 / 8);
        // imgRight receives the same LayoutParams object as imgLeft, so a later change to that
        // object resizes both images.
        imgRight.setLayoutParams(params);
        imgRight.setMaxWidth((screenWidth - ScreenUtils.dp2px(this, 40)) / 2);
        imgRight.setMaxHeight((screenWidth - ScreenUtils.dp2px(this, 40)) * 3 / 8);
        return view;
    }

    @Override
    public void onBackPressed() {
        // System back follows the same push-aware rule as the title bar's return button.
        handleBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name.
        AnalyticsUtils.onPageEnd(this, "CarFriendsWelfareActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this, "CarFriendsWelfareActivity");
    }


    /**
     * 车友福利点击统计
     * @param model 被点击的福利条目
     * @param title 是否为头部的福利图片
     */
    private void trackWelfareClick(CarFriendsWelfareItem model, boolean title) {
        // The title, image URL and link of the item go into the event map; the flag only chooses
        // which of the two event names is logged.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Welfare_Title", model.getTitle());
        map.put("Welfare_ImageUrl", model.getImageUrl());
        map.put("Welfare_WebUrl", model.getHref());
        AnalyticsUtils.onEvent(this, title ? "V510_CarWelfare_Title_Details" : "V510_CarWelfare_List_Details", map);
    }
}
