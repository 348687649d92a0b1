package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.event.FormInfo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarParam;
import com.garlanix.jzgoto.phone.ui.activity.buycar.WYBuyCarSearchActivity;
import com.garlanix.jzgoto.phone.ui.adapter.buycar.BuyCarPagerAdapter;
import com.garlanix.pricechange.phone.CarChooseStyle;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * The buy tab: a search bar over two pages, the market's authenticated car sources and the used-car
 * H5 list. The search and city state lives in static fields that both pages read.
 */
public class BuyCarMVPFragmentNew extends BaseMvpFragment<Object, ValuationBasePresenter<Object>> {

    /**
     * Static, so a new instance of this fragment starts with the last city and search, not these
     * defaults, until the process ends. Both pages read these fields.
     */
    public static String cityId = "0";
    public static String cityName = "全国";
    public static String provId = "0";
    public static String keyword = "";
    public static String searchKey = "";
    public static String searchKeyword = "";
    public static String searchValue = "";
    public static String searchFilter = "";
    public static String searchSort = "";
    public static String searchExtra = "";
    /** Set once the tab's pages can ask for data. */
    public static boolean ready;
    public static boolean isMarketSourceEnabled = true;

    /**
     * onActivityResult acts only on this request code together with RESULT_SEARCH. Any other
     * result code from the search screen, RESULT_OK included, is ignored.
     */
    private static final int REQUEST_SEARCH = 4097;
    private static final int RESULT_SEARCH = 8193;

    private View titleLayout;
    private TextView cityText;
    private TextView searchText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BuyCarPagerAdapter pagerAdapter;
    private BuyCarParam buyCarParam;
    private Object eventData;
    private FormInfo formInfo;

    /**
     * A refresh_list_from_valuation_search message must carry a String, because the cast throws on
     * anything else. A history message is acted on only when its object is a CarChooseStyle.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.refresh_list_from_valuation_search) {
                search((String) msg.obj);
            } else if (msg.what == R.id.refresh_list_from_valuation_history && msg.obj instanceof CarChooseStyle) {
                CarChooseStyle style = (CarChooseStyle) msg.obj;
                // The make and model ride in FormInfo's fields: brand id in mobile, brand name in
                // city, model id in address, model name in remark. Readers must use the same
                // mapping.
                FormInfo info = new FormInfo();
                info.setMobile(String.valueOf(style.getBrandId()));
                info.setCity(style.getBrandName());
                info.setAddress(String.valueOf(style.getModelId()));
                info.setRemark(style.getModelName());
                setEventData(info);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_car_mvp_new;
    }

    @Override
    protected ValuationBasePresenter<Object> createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The BuyCarParam is read only when the "type" argument is 1. Otherwise getBuyCarParam
        // returns null.
        if (bundle != null && bundle.getInt("type") == 1) {
            buyCarParam = (BuyCarParam) bundle.getSerializable(BuyCarParam.class.getSimpleName());
        }
    }

    @Override
    protected void initViews() {
        View root = getView();
        titleLayout = root.findViewById(R.id.buycar_title_layout);
        cityText = root.findViewById(R.id.buycar_city_textView);
        searchText = root.findViewById(R.id.buycar_search_textView);
        tabLayout = root.findViewById(R.id.buycar_tabLayout);
        viewPager = root.findViewById(R.id.buycar_viewPager);

        cityText.setText(TextUtils.isEmpty(cityName) ? "全国" : cityName);
        searchText.setText(searchKeyword);
        searchText.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WYBuyCarSearchActivity.class);
            startActivityForResult(intent, REQUEST_SEARCH);
        });

        // ready becomes true before the adapter builds the pages, and turns false again only in
        // onDestroy.
        ready = true;
        pagerAdapter = new BuyCarPagerAdapter(getChildFragmentManager(), this, viewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Data set before the views existed is applied here. The hedge ratio goes first, so when
        // both are pending the event data's switch to page 0 wins over page 1.
        if (formInfo != null) {
            showHedgeRatio();
        }
        if (eventData != null) {
            setEventData(eventData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_SEARCH && data != null) {
            search(data.getStringExtra("to_get_keyword_string"));
        }
    }

    /** A keyword from the search screen: both pages list the cars it names. */
    private void search(String word) {
        // Null becomes "". keyword, searchKeyword and searchValue are always set together. Before
        // initViews only these statics change.
        searchKeyword = word == null ? "" : word;
        searchValue = searchKeyword;
        keyword = searchKeyword;
        if (pagerAdapter == null) {
            return;
        }
        searchText.setText(searchKeyword);
        MarketCarSourceFragment market = (MarketCarSourceFragment) pagerAdapter.getItem(0);
        // A market page that is not yet attached is not reloaded.
        if (market.isAdded()) {
            market.reloadData();
        }
        if (getH5Fragment() != null && getH5Fragment().getWebView() != null) {
            pagerAdapter.refreshSecondHand();
        }
    }

    /** A make and model picked elsewhere (a FormInfo): the market page filters by them. */
    public void setEventData(Object o) {
        // A FormInfo is applied only once the adapter exists. It is then cleared so that initViews
        // does not apply it a second time. Any other object is only stored.
        eventData = o;
        if (o instanceof FormInfo && pagerAdapter != null) {
            eventData = null;
            viewPager.setCurrentItem(0);
            pagerAdapter.updateFragmentData(0, o);
            ((MarketCarSourceFragment) pagerAdapter.getItem(0)).reloadData();
        }
    }

    /** The hedge-ratio list: the H5 page opens with the given make, model and car age. */
    public void setFormInfo(FormInfo formInfo) {
        this.formInfo = formInfo;
        if (pagerAdapter != null) {
            showHedgeRatio();
        }
    }

    /**
     * Requires pagerAdapter, because getH5Fragment returns null without it. Both callers check
     * this first.
     */
    private void showHedgeRatio() {
        New2SecondH5Fragment h5Fragment = getH5Fragment();
        h5Fragment.setHedgeRatio(formInfo);
        h5Fragment.setFromBzl(true);
        viewPager.setCurrentItem(1);
    }

    public void refreshData() {
        if (pagerAdapter != null && getH5Fragment().getWebView() != null) {
            pagerAdapter.refreshSecondHand();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public New2SecondH5Fragment getH5Fragment() {
        return pagerAdapter == null ? null : pagerAdapter.getSecondHandFragment();
    }

    public BuyCarParam getBuyCarParam() {
        return buyCarParam;
    }

    /** The H5 page opened its "more" filter, which brings its own title bar. */
    public void showMoreFilter() {
        setTitleShown(false);
    }

    /** The H5 page left its "more" filter. */
    public void refreshMoreFilter() {
        setTitleShown(true);
    }

    public void onWebGoBack() {
        setTitleShown(true);
    }

    /**
     * Runs through post, so the change reaches the views on the UI thread. Title and tabs always
     * show or hide together. Before initViews this does nothing.
     */
    private void setTitleShown(final boolean shown) {
        if (titleLayout != null) {
            titleLayout.post(() -> {
                titleLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
                tabLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
            });
        }
    }

    /**
     * The statics are cleared even when no views exist yet.
     */
    public void clearKeyword() {
        searchKeyword = "";
        searchValue = "";
        keyword = "";
        if (searchText != null) {
            searchText.setText("");
        }
    }

    /** A make or model picked in the market page replaces the keyword search. */
    public void onStyleChanged() {
        clearKeyword();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ready = false;
    }
}
