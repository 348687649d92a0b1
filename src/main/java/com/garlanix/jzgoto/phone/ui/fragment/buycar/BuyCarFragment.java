/*
 * Fragment that lists car sources page by page, lets the user narrow them through a title filter
 * bar, a tag header and a separate more-filter screen, subscribe to the current conditions, and
 * open a listing's detail. All search state lives in filterModel: the callbacks, the message
 * handler, search and onResume edit its params and then call buildSearchParams, whose signed map
 * goes to the presenter's loadBuyCarList. Results return through the ChooseStyleView2 methods,
 * which update the adapter, the filter widgets and the empty or error views. onCreate builds the
 * starting filter from the parent fragment's parameters, onCreateView creates the views and the
 * presenter used for requests, and every onResume reloads the first page with the city and keyword
 * held statically by BuyCarMVPFragmentNew.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarFilterIndexModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarItemModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsParams;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListParams;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarParam;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.presenter.BuyCarPresenter;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarDetailActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarMoreFilterActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.WYBuyCarSearchActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.adapter.buycar.BuyCarListAdapter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.BuyCarConditionHelper;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.LoginGuard;
import com.garlanix.jzgoto.phone.utils.ObjectUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ChooseStyleView2;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarFilterTagLayout;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarNewOrOldView;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarTitleFilterView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.pricechange.phone.CarChooseStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCarFragment extends BaseMvpFragment2<ChooseStyleView2, BuyCarPresenter> implements ChooseStyleView2, SwipeMenuListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Shared formatter for the pull-to-refresh time label; onRefresh stores its output in
     * refreshTime.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SwipeMenuListView listView;
    private BuyCarTitleFilterView filterView;
    private BuyCarListAdapter adapter;
    /**
     * Backing list for the adapter, which is built on this same list object; pages are appended to
     * it, and it is cleared when a first page arrives.
     */
    private List<BuyCarItemModel> items = new ArrayList();
    private LinearLayout emptyLayout;
    private TextView subscribeText;
    private NetErrorView netErrorView;
    private BuyCarPresenter presenter;
    /**
     * Set through setParentFragment; onCreate reads the starting car parameters from it and the
     * title filter callback clears the keyword through it, so it has to be set before onCreate for
     * those parameters to be used.
     */
    BuyCarMVPFragmentNew parentFragment;
    private BuyCarParam carParam;
    /**
     * Car type tab taken from the "tag" argument in onCreate; 1 selects the used-car tab in
     * onCreateView, any other value the new-car tab, and initFilter writes it into the list params
     * as text.
     */
    private int carType = 1;
    /**
     * Single source of the search conditions: every list request is built from its params, and the
     * callbacks either edit those params in place or replace the whole model.
     */
    public BuyCarFilterIndexModel filterModel;
    public BuyCarFilterTagLayout headerView;
    /**
     * When true at onResume with no valuation, the brand, model and all params are reset once; it
     * is cleared as soon as it is read.
     */
    private boolean reloadFilter = false;
    /**
     * Time of the last refresh as formatted text; empty until the first pull-to-refresh.
     */
    private String refreshTime = "";
    /**
     * Brand and series chosen elsewhere; while non-null, onResume copies its make and model ids
     * and names into filterModel on each resume.
     */
    private CarChooseStyle valuation;
    /**
     * Tab switch between new and used cars: type "2" highlights the new-car tab, any other value
     * the used-car tab, and the list reloads from page 1 with the new CarType.
     */
    private BuyCarNewOrOldView.ButtonTypeCallback typeCallback = new BuyCarNewOrOldView.ButtonTypeCallback() {
        @Override
        public void onTypeSelected(String type) {
            filterModel.getParams().PageIndex = 1;
            filterModel.getParams().CarType = type;
            if ("2".equals(type)) {
                if (filterView != null) {
                    filterView.selectNewCar();
                }
            } else {
                if (filterView != null) {
                    filterView.selectUsedCar();
                }
            }
            presenter.loadBuyCarList(buildSearchParams());
        }
    };
    /**
     * Callbacks from the title filter bar. Brand and series lists are fetched on request and reach
     * the bar through showMake and showMode; a changed filter is merged into filterModel.
     */
    private BuyCarTitleFilterView.FilterCallback filterCallback = new BuyCarTitleFilterView.FilterCallback() {
        @Override
        public void onRequestMake() {
            presenter.loadMakeList(buildMakeParams());
        }

        @Override
        public void onRequestModel(String makeId) {
            presenter.loadStyleModelInfo(buildModelParams(makeId));
        }

        @Override
        public void onFilterChanged(BuyCarFilterIndexModel indexModel, boolean isRemove) {
            // Only the loan flag, make, model and sort are copied from the bar's model; every
            // other condition in filterModel, such as price or city, stays as it was.
            filterModel.getParams().PageIndex = 1;
            filterModel.getParams().IsLoan = indexModel.getParams().IsLoan;//是否有贷款
            filterModel.getParams().MakeID = indexModel.getParams().MakeID;
            filterModel.getParams().ModelID = indexModel.getParams().ModelID;
            filterModel.getParams().Sore = indexModel.getParams().Sore;
            // Removing a filter also clears the keyword, both here and in the parent fragment that
            // holds it.
            if (isRemove) {
                filterModel.getParams().keyword = "";
                parentFragment.clearKeyword();
            } else {
                filterModel.getParams().keyword = indexModel.getParams().keyword;
            }
            filterModel.setBrandName(indexModel.getBrandName());
            filterModel.setModeName(indexModel.getModeName());
            filterModel.setSortIndex(indexModel.getSortIndex());
            presenter.loadBuyCarList(buildSearchParams());
        }

        @Override
        public void onMoreFilterClick() {
            // The current filter goes to the more-filter screen; the edited model comes back under
            // the same request code 4099 in onActivityResult.
            Intent intent = new Intent(getActivity(), BuyCarMoreFilterActivity.class);
            intent.putExtra("get_filter_activity_params", filterModel);
            startActivityForResult(intent, 4099);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    };
    /**
     * Callbacks from the tag header above the list, which can change the filter or subscribe to
     * it.
     */
    private BuyCarFilterTagLayout.BuyCarFilterCallback headerCallback = new BuyCarFilterTagLayout.BuyCarFilterCallback() {
        @Override
        public void onFilterChanged(BuyCarFilterIndexModel indexModel) {
            // The header's model replaces filterModel wholesale, but the sort index and loan flag
            // are carried over from the current one, so a tag change keeps the sort order and loan
            // choice.
            indexModel.setSortIndex(filterModel.getSortIndex());
            indexModel.getParams().IsLoan = filterModel.getParams().IsLoan;//是否有贷款
            filterModel = indexModel;
            filterModel.getParams().PageIndex = 1;
            filterView.setFilterModel(filterModel);
            // When a brand or series tag is removed its name becomes empty and the matching
            // valuation id is zeroed; without this, onResume would copy the old ids from valuation
            // back into filterModel.
            if (valuation != null) {
                if (ObjectUtils.isEmpty2(filterModel.getBrandName())) {
                    valuation.setMakeId(0);
                }
                if (ObjectUtils.isEmpty2(filterModel.getModeName())) {
                    valuation.setModelId(0);
                }
                valuation.setMakeName(filterModel.getBrandName());
                valuation.setModelName(filterModel.getModeName());
            }
            presenter.loadBuyCarList(buildSearchParams());
        }

        @Override
        public void onAddConditions(BuyCarListAddConditionsParams addConditionsParams) {
            presenter.addConditions2(buildAddConditionsParams(addConditionsParams));
        }
    };

    /**
     * Builds filterModel only when it is null, so callers that want a fresh filter set it to null
     * first, as search and the history message do. Without parent parameters the result is a new
     * model whose params hold only CarType from carType; with them it carries their brand, series,
     * price, loan flag and car type, or is built by BuyCarConditionHelper from their condition
     * data.
     */
    private void initFilter() {
        if (filterModel == null) {
            if (carParam != null && carParam.getCarConditionData() != null) {
                filterModel = BuyCarConditionHelper.getInstance().getFilterModel(carParam.getCarConditionData());
            } else {
                filterModel = new BuyCarFilterIndexModel();
                if (carParam != null) {
                    filterModel.setBrandName(carParam.getBrandName());
                    filterModel.setModeName(carParam.getBrandName());
                    // Also publishes the city to the static fields of BuyCarMVPFragmentNew, which
                    // onResume copies into filterModel; an empty city id becomes "0".
                    BuyCarMVPFragmentNew.cityId = TextUtils.isEmpty(carParam.getCityId()) ? "0" : carParam.getCityId();
                    BuyCarMVPFragmentNew.cityName = carParam.getCityName();
                }
            }
            BuyCarListParams listParams = filterModel.getParams();
            if (null == listParams) {
                listParams = new BuyCarListParams();
            }
            // CarType starts from carType, but when carParam is present it is overwritten further
            // down by carParam.getCarType(), which onCreate sets from the same tag.
            listParams.setCarType(String.valueOf(carType));
            filterModel.setParams(listParams);
            if (carParam != null) {
                if (!TextUtils.isEmpty(carParam.getBrandId())) {
                    valuation = new CarChooseStyle();
                    valuation.setMakeName(carParam.getBrandName());
                    // `Integer.valueOf` throws if the brand or model id is not numeric. An empty
                    // model id is stored as 0.
                    valuation.setMakeId(Integer.valueOf(carParam.getBrandId()));
                    valuation.setModelId(TextUtils.isEmpty(carParam.getModelId()) ? 0 : Integer.valueOf(carParam.getModelId()));
                    valuation.setModelName(carParam.getModelName());
                }
                if (ObjectUtils.isNotEmpty(carParam.getCityId())) {
                    listParams.CityID = carParam.getCityId();
                }
                if (ObjectUtils.isNotEmpty(carParam.getCityName())) {
                    listParams.CityID = carParam.getCityName();
                }
                if (ObjectUtils.isNotEmpty(carParam.getBrandId())) {
                    listParams.CityID = carParam.getBrandId();
                }
                if (ObjectUtils.isNotEmpty(carParam.getModelId())) {
                    listParams.CityID = carParam.getModelId();
                }
                // Prices are only applied when both ends are given. They are multiplied by 10000
                // and truncated to int for the request: begin "10" and end "15" match none of the
                // special cases, giving label "10-15万", BeginSellPrice "100000" and EndSellPrice
                // "150000".
                if (!TextUtils.isEmpty(carParam.getPriceBegin()) && !TextUtils.isEmpty(carParam.getPriceEnd())) {
                    // The checks are tried in order, so begin 100 with end 99990000 takes the
                    // first branch although it also fits match3; both ends 0 or both 99990000 send
                    // empty bounds and an empty label. Double.valueOf throws NumberFormatException
                    // on text that is not a number.
                    boolean match1 = (Double.valueOf(carParam.getPriceBegin()) == 100) & (Double.valueOf(carParam.getPriceEnd()) == 99990000);
                    boolean match2 = (Double.valueOf(carParam.getPriceBegin()) == 0) & (Double.valueOf(carParam.getPriceEnd()) == 99990000);
                    boolean match3 = (Double.valueOf(carParam.getPriceBegin()) > 0) && (Double.valueOf(carParam.getPriceBegin()) != 99990000) && (Double.valueOf(carParam.getPriceEnd()) == 99990000);
                    boolean match4 = ((Double.valueOf(carParam.getPriceBegin()) == 99990000) && (Double.valueOf(carParam.getPriceEnd()) == 99990000)) || ((Double.valueOf(carParam.getPriceBegin()) == 0) && (Double.valueOf(carParam.getPriceEnd()) == 0));
                    String priceText = "";
                    if (match1) {
                        priceText = "100-100万+";
                        filterModel.getParams().BeginSellPrice = "" + (int) (Double.valueOf(carParam.getPriceBegin()) * 10000);
                        filterModel.getParams().EndSellPrice = "99990000";
                    } else if (match2) {
                        priceText = "0-100万+";
                        filterModel.getParams().BeginSellPrice = "0";
                        filterModel.getParams().EndSellPrice = "99990000";
                    } else if (match3) {
                        priceText = carParam.getPriceBegin() + "-100万+";
                        filterModel.getParams().BeginSellPrice = "" + (int) (Double.valueOf(carParam.getPriceBegin()) * 10000);
                        filterModel.getParams().EndSellPrice = "99990000";
                    } else if (match4) {
                        filterModel.getParams().BeginSellPrice = "";
                        filterModel.getParams().EndSellPrice = "";
                    } else {
                        priceText = carParam.getPriceBegin() + "-" + carParam.getPriceEnd() + "万";
                        filterModel.getParams().BeginSellPrice = "" + (int) (Double.valueOf(carParam.getPriceBegin()) * 10000);
                        filterModel.getParams().EndSellPrice = "" + (int) (Double.valueOf(carParam.getPriceEnd()) * 10000);
                    }
                    filterModel.setPriceText(priceText);
                    // The index selects a preset range, e.g. "30" and "50" give 6; a pair outside
                    // the presets, such as "10" and "15", gives -1.
                    filterModel.setPriceIndex(getPriceIndex(carParam.getPriceBegin(), carParam.getPriceEnd()));
                }
                if (ObjectUtils.isNotEmpty(carParam.getBrandName())) {
                    filterModel.setBrandName(carParam.getBrandName());
                    filterModel.setModeName(carParam.getModelName());
                }
                // The loan flag is only overwritten when the parameters carry one, otherwise the
                // params keep what they already hold.
                if (!TextUtils.isEmpty(carParam.getIsLoan())) {
                    filterModel.getParams().IsLoan = carParam.getIsLoan();
                }
                filterModel.getParams().CarType = carParam.getCarType();
            }
        }
    }

    /**
     * Maps an exact begin and end pair to the position of a preset price range: "5" and "10" give
     * 2, "100" and "99990000" give 8, "0" and "99990000" give 0, and any other pair, such as "0"
     * and "0", gives -1. Both strings must parse as numbers.
     */
    private int getPriceIndex(String beginPrice, String endPrice) {
        double bPrice = Double.valueOf(beginPrice);
        double ePrice = Double.valueOf(endPrice);
        if (bPrice == 0 && ePrice == 5) return 1;
        if (bPrice == 5 && ePrice == 10) return 2;
        if (bPrice == 10 && ePrice == 15) return 3;
        if (bPrice == 15 && ePrice == 20) return 4;
        if (bPrice == 20 && ePrice == 30) return 5;
        if (bPrice == 30 && ePrice == 50) return 6;
        if (bPrice == 50 && ePrice == 100) return 7;
        if (bPrice == 100 && ePrice == 99990000) return 8;
        if (bPrice == 0 && ePrice == 99990000) return 0;
        return -1;
    }

    /**
     * Builds the signed request for the brand list. The sign is computed over a map of the request
     * fields, and the returned map carries the same fields plus "sign". Each build method here
     * shows the loading dialog before returning its map.
     */
    private Map<String, Object> buildMakeParams() {
        DialogUtils.showLoading(getActivity());
        Map<String, Object> map = new HashMap<>();

        map.put("op", "GetMake");
        map.put("InSale", String.valueOf(0));
        map.put("isEstimate", String.valueOf(0));

        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("op", "GetMake");
        resultMap.put("InSale", String.valueOf(0));
        resultMap.put("isEstimate", String.valueOf(0));
        resultMap.put("sign", SignUtils.sign(map));

        return resultMap;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BuyCarPresenter createPresenter() {
        return new BuyCarPresenter(this);
    }

    /**
     * Handles two messages: a keyword search, whose obj is the keyword String, and a pick from
     * history, whose obj is a CarChooseStyle.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.refresh_list_from_valuation_search:
                    // initFilter only acts on a null filterModel, so here it leaves the current
                    // model alone; search then rebuilds it itself.
                    initFilter();
                    search((String) msg.obj);
                    break;
                case R.id.refresh_list_from_valuation_history:
                    valuation = (CarChooseStyle) msg.obj;
                    // Cleared so initFilter builds a fresh model, which is then fixed to car type
                    // "1", city "0" and the picked make and model before the list reloads.
                    filterModel = null;
                    initFilter();
                    filterModel.getParams().CarType = "1";
                    filterModel.getParams().CityID = "0";
                    filterModel.getParams().MakeID = valuation.getMakeId() + "";
                    filterModel.setBrandName(valuation.getMakeName());
                    filterModel.getParams().ModelID = valuation.getModelId() + "";
                    filterModel.setModeName(valuation.getModelName());
                    filterView.setFilterModel(filterModel);
                    presenter.loadBuyCarList(buildSearchParams());
                    Integer.valueOf(filterModel.getParams().CarType);
                    filterView.setChooseStyle(valuation);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the signed list request from filterModel's params, so filterModel must be set.
     * PageIndex is sent as it stands: callers set it to 1 for a new search, and onLoadMore
     * increments it for the next page. The sign covers the same fields as the returned map,
     * without "sign" itself.
     */
    private Map<String, Object> buildSearchParams() {
        DialogUtils.showLoading(getActivity());
        BuyCarListParams listParams = filterModel.getParams();
        Map<String, Object> map = new HashMap<>();
        map.put("op", "SearchCarSource");
        map.put("PageIndex", String.valueOf(listParams.PageIndex));
        map.put("PageSize", String.valueOf(listParams.PageSize));
        map.put("CarType", listParams.CarType);
        map.put("CarSourceFrom", listParams.CarSourceFrom);
        map.put("Seats", listParams.Seats);
        map.put("IsLoan", listParams.IsLoan);
        map.put("CSUserType", listParams.CSUserType);
        map.put("ModelLevel", listParams.ModelLevel);
        map.put("MakeID", listParams.MakeID);
        map.put("ModelID", listParams.ModelID);
        map.put("StyleID", listParams.StyleID);
        map.put("CityID", listParams.CityID);
        map.put("ProvID", listParams.ProvID);
        map.put("CityName", listParams.CityName);
        map.put("BeginSellPrice", listParams.BeginSellPrice);
        map.put("EndSellPrice", listParams.EndSellPrice);
        map.put("BeginCarAge", listParams.BeginCarAge);
        map.put("EndCarAge", listParams.EndCarAge);
        map.put("BeginMileage", listParams.BeginMileage);
        map.put("EndMileage", listParams.EndMileage);
        map.put("BeginCost", listParams.BeginCost);
        map.put("EndCost", listParams.EndCost);
        map.put("BeginPL", listParams.BeginPL);
        map.put("EndPL", listParams.EndPL);
        map.put("keyword", listParams.keyword);
        map.put("BsqSimpleValue", listParams.BsqSimpleValue);
        map.put("Countries", listParams.Countries);
        map.put("Sore", listParams.Sore);


        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("op", "SearchCarSource");
        resultMap.put("PageIndex", String.valueOf(listParams.PageIndex));
        resultMap.put("PageSize", String.valueOf(listParams.PageSize));
        resultMap.put("CarType", listParams.CarType);
        resultMap.put("CarSourceFrom", listParams.CarSourceFrom);
        resultMap.put("Seats", listParams.Seats);
        resultMap.put("IsLoan", listParams.IsLoan);
        resultMap.put("CSUserType", listParams.CSUserType);
        resultMap.put("ModelLevel", listParams.ModelLevel);
        resultMap.put("MakeID", listParams.MakeID);
        resultMap.put("ModelID", listParams.ModelID);
        resultMap.put("StyleID", listParams.StyleID);
        resultMap.put("CityID", listParams.CityID);
        resultMap.put("ProvID", listParams.ProvID);
        resultMap.put("CityName", listParams.CityName);
        resultMap.put("BeginSellPrice", listParams.BeginSellPrice);
        resultMap.put("EndSellPrice", listParams.EndSellPrice);
        resultMap.put("BeginCarAge", listParams.BeginCarAge);
        resultMap.put("EndCarAge", listParams.EndCarAge);
        resultMap.put("BeginMileage", listParams.BeginMileage);
        resultMap.put("EndMileage", listParams.EndMileage);
        resultMap.put("BeginCost", listParams.BeginCost);
        resultMap.put("EndCost", listParams.EndCost);
        resultMap.put("BeginPL", listParams.BeginPL);
        resultMap.put("EndPL", listParams.EndPL);
        resultMap.put("keyword", listParams.keyword);
        resultMap.put("BsqSimpleValue", listParams.BsqSimpleValue);
        resultMap.put("Countries", listParams.Countries);
        resultMap.put("Sore", listParams.Sore);
        resultMap.put("sign", SignUtils.sign(map));

        return resultMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are wired in initView before a tab is selected, because filterView is only
        // looked up there.
        View layout = inflater.inflate(R.layout.fragment_new_2second, container, false);
        initView(layout);

        if (carType == 1) {
            filterView.selectUsedCar();
        } else {
            filterView.selectNewCar();
        }

        // This presenter field is the one every request in this class goes through, and it is
        // first set here, so requests need the view to have been created.
        presenter = new BuyCarPresenter(this);
        return layout;
    }

    /**
     * Finds and wires the views. The tag header is added to the list before any adapter is set,
     * since the adapter is only attached once results arrive.
     */
    private void initView(View view) {
        listView = (SwipeMenuListView) view.findViewById(R.id.buycar_swipelistView);
        headerView = new BuyCarFilterTagLayout(getActivity());
        listView.addHeaderView(headerView);
        headerView.setRequestBuyCarCallback(headerCallback);
        emptyLayout = (LinearLayout) view.findViewById(R.id.buycar_emptyView_layout);
        subscribeText = (TextView) view.findViewById(R.id.view_buycar_add_subscribe_TextView);
        subscribeText.setOnClickListener(clickListener);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setRefreshAndLoadEnabled(true, true);

        filterView = (BuyCarTitleFilterView) view.findViewById(R.id.buycar_filterView);
        // filterModel and valuation come from initFilter, already run in onCreate.
        filterView.setFilterModel(filterModel);
        filterView.setChooseStyle(valuation);
        filterView.setRequestBuyCarCallback(filterCallback);

        netErrorView = (NetErrorView) view.findViewById(R.id.buycar_netError_View);
        // Retrying reloads with the current filterModel, including its current page index.
        netErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                presenter.loadBuyCarList(buildSearchParams());
            }
        });
    }

    /**
     * Acts only when ClickUtils.isFastClick() returns true.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastClick()) {
                switch (v.getId()) {
                    case R.id.buycar_city_textView:
                        AnalyticsUtils.onEvent(getActivity(), "V505_BuyCar_City_Button");
                        Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                        intent.putExtra("hide_location_layout", "hide_location_layout");
                        intent.putExtra("add_all_city", "add_all_city");
                        startActivityForResult(intent, 16);
                        break;
                    case R.id.buycar_search_layout:
                        AnalyticsUtils.onEvent(getActivity(), "V505_BuyCar_Search_Button");
                        Intent intent1 = new Intent(getActivity(), WYBuyCarSearchActivity.class);
                        startActivityForResult(intent1, 8193);
                        getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                        break;
                    case R.id.view_buycar_add_subscribe_TextView:
                        // The subscription is built from the header's reading of the current
                        // filter; without a login the user is sent to sign in instead. The
                        // analytics event is recorded either way.
                        if (AppContext.isLoggedIn()) {
                            BuyCarListAddConditionsParams conditionsParams = headerView.toListParams(filterModel);
                            presenter.addConditions2(buildAddConditionsParams(conditionsParams));
                        } else {
                            LoginGuard.requireLogin(getContext());
                        }
                        AnalyticsUtils.onEvent(getActivity(), "V505_BuyCar_Condition_Button");
                        break;
                }
            }
        }
    };

    /**
     * Applies a list page with status 100. For page 1 the old items are dropped; a page of 10 or
     * more items allows loading more and a page of fewer disables it, so the threshold is fixed at
     * 10 whatever PageSize says. Page 1 with 10 items enables loading, and a page 2 with 4 items
     * then disables it.
     */
    private void handleListSuccess(BuyCarListResult model) {
        if (model.getStatus() == 100) {
            //下拉刷新
            if (filterModel.getParams().PageIndex == 1) {
                items.clear();
                if (model.getNewCarAndOldCarlist().size() >= 10) {
                    listView.getmFooterView().resetFooter();
                    listView.setPullLoadEnable(true);
                }
            }
            //上拉加载更多
            if (filterModel.getParams().PageIndex >= 1 && model.getNewCarAndOldCarlist().size() < 10) {
                listView.getmFooterView().resetFooter();
                listView.setPullLoadEnable(false);
            }
            items.addAll(model.getNewCarAndOldCarlist());
            listView.stopRefresh();
            listView.stopLoadMore();

            // The adapter is created on the first data and reused afterwards with the same items
            // list.
            if (adapter == null) {
                adapter = new BuyCarListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
            } else {
                adapter.updateItems(items);
                adapter.notifyDataSetChanged();
            }

            TextUtils.isEmpty(filterModel.getParams().CityName);
            emptyLayout.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            // The filter bar and header are refreshed from filterModel so they show the sort,
            // keyword and tags that produced this page.
            filterView.setSortAndKeyword(filterModel.getSortIndex(), filterModel.getParams().keyword);
            headerView.setFilterModel(filterModel);
            TextUtils.isEmpty(filterModel.getParams().keyword);
        }
    }

    @Override
    public void showList(BuyCarListResult model) {
        // Both sides of & are always evaluated. Status 100 with a list goes to handleListSuccess;
        // status 100 with no list and a zero total shows the empty view; everything else only
        // shows the network error toast.
        if ((model.getStatus() == 100) & (model.getNewCarAndOldCarlist() != null)) {
            handleListSuccess(model);
        } else if ((model.getStatus() == 100) & (model.getNewCartotalNum() == 0)) {
            // Subscribing is offered only for car type "0" or "1"; otherwise the text is INVISIBLE
            // and keeps its space in the layout.
            if ("0".equals(filterModel.getParams().CarType) || "1".equals(filterModel.getParams().CarType)) {
                subscribeText.setVisibility(View.VISIBLE);
            } else {
                subscribeText.setVisibility(View.INVISIBLE);
            }
            if (items.size() > 0) {
                items.clear();
            }
            if (adapter == null) {
                adapter = new BuyCarListAdapter(getActivity(), items);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            headerView.setFilterModel(filterModel);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.getmFooterView().resetFooter();
        } else {
            DialogUtils.showToast(getActivity(), getResources().getString(R.string.error_net));
        }
    }

    /**
     * Starts a keyword search: sort, city, car type and loan flag are saved, filterModel is
     * rebuilt from the parent's parameters by initFilter, those values are restored and the
     * keyword is set. Brand, price and other conditions of the previous filter are dropped unless
     * the parent's parameters supply them.
     */
    private void search(String keyword) {
        String sore = filterModel.getParams().Sore;
        String cityName = filterModel.getParams().CityName;
        String cityId = filterModel.getParams().CityID;
        int sortIndex = filterModel.getSortIndex();
        String carTtype = filterModel.getParams().CarType;
        String isLoan = filterModel.getParams().IsLoan;
        filterModel = null;
        initFilter();
        if (filterModel == null) {
            filterModel = new BuyCarFilterIndexModel();
            filterModel.setParams(new BuyCarListParams());
        }
        filterModel.getParams().Sore = sore;
        filterModel.getParams().CityName = cityName;
        filterModel.getParams().CityID = cityId;
        filterModel.getParams().IsLoan = isLoan;
        filterModel.getParams().CarType = carTtype;
        filterModel.setSortIndex(sortIndex);
        filterView.setFilterModel(filterModel);
        filterModel.getParams().keyword = keyword;
        TextUtils.isEmpty(keyword);
        presenter.loadBuyCarList(buildSearchParams());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 4099 from the more-filter screen is taken; the returned model
        // replaces filterModel, and the onResume that follows reloads the list with it.
        if (requestCode == 4099 && resultCode == 4099) {
            filterModel = (BuyCarFilterIndexModel) data.getSerializableExtra("get_filter_activity_params");
        }
    }

    /**
     * Builds the signed subscription request. Make, model and city names go out empty, car type is
     * always "0", and the conditions' PlatForm is sent as CarSourceFrom.
     */
    public Map<String, Object> buildAddConditionsParams(BuyCarListAddConditionsParams conditionsParams) {
        DialogUtils.showLoading(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("op", "AddCarSourceConditions");
        map.put("uid", conditionsParams.uid);
        map.put("CSUserType", conditionsParams.CSUserType);
        //车型级别的id
        map.put("ModelLevel", conditionsParams.ModelLevel);
        //车型级别的名称
        map.put("ModelLevelName", conditionsParams.ModelLevelName);
        //品牌
        map.put("MakeID", conditionsParams.MakeID);
        //车系
        map.put("ModelID", conditionsParams.ModelID);
        map.put("MakeName", "");
        map.put("ModelName", "");
        map.put("BeginSellPrice", conditionsParams.BeginSellPrice);
        map.put("EndSellPrice", conditionsParams.EndSellPrice);
        map.put("BeginCarAge", conditionsParams.BeginCarAge);
        map.put("EndCarAge", conditionsParams.EndCarAge);
        map.put("BeginMileage", conditionsParams.BeginMileage);
        map.put("EndMileage", conditionsParams.EndMileage);
        map.put("BsqSimpleValue", conditionsParams.BsqSimpleValue);
        map.put("BeginPL", conditionsParams.BeginPL);
        map.put("EndPL", conditionsParams.EndPL);
        //数据平台来源id
        map.put("CarSourceFrom", conditionsParams.PlatForm);
        //排量
        map.put("Countries", conditionsParams.Countries);
        //座位数
        map.put("Seats", conditionsParams.Seats);
        map.put("CarType", "0");
        map.put("CityID", conditionsParams.CityID);
        map.put("CityName", "");


        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("op", "AddCarSourceConditions");
        resultMap.put("uid", conditionsParams.uid);
        resultMap.put("CSUserType", conditionsParams.CSUserType);
        //车型级别的id
        resultMap.put("ModelLevel", conditionsParams.ModelLevel);
        //车型级别的名称
        resultMap.put("ModelLevelName", conditionsParams.ModelLevelName);
        //品牌
        resultMap.put("MakeID", conditionsParams.MakeID);
        //车系
        resultMap.put("ModelID", conditionsParams.ModelID);
        resultMap.put("MakeName", "");
        resultMap.put("ModelName", "");
        resultMap.put("BeginSellPrice", conditionsParams.BeginSellPrice);
        resultMap.put("EndSellPrice", conditionsParams.EndSellPrice);
        resultMap.put("BeginCarAge", conditionsParams.BeginCarAge);
        resultMap.put("EndCarAge", conditionsParams.EndCarAge);
        resultMap.put("BeginMileage", conditionsParams.BeginMileage);
        resultMap.put("EndMileage", conditionsParams.EndMileage);
        resultMap.put("BsqSimpleValue", conditionsParams.BsqSimpleValue);
        resultMap.put("BeginPL", conditionsParams.BeginPL);
        resultMap.put("EndPL", conditionsParams.EndPL);
        //数据平台来源id
        resultMap.put("CarSourceFrom", conditionsParams.PlatForm);
        //排量
        resultMap.put("Countries", conditionsParams.Countries);
        //座位数
        resultMap.put("Seats", conditionsParams.Seats);
        resultMap.put("CarType", "0");
        resultMap.put("CityID", conditionsParams.CityID);
        resultMap.put("CityName", "");

        resultMap.put("sign", SignUtils.sign(map));

        return resultMap;
    }

    @Override
    public void showAddConditions(BuyCarListAddConditionsResult result) {
        // Status 100 shows a success toast, 102 the server's message, anything else a generic
        // failure toast.
        if (result.getStatus() == 100) {
            DialogUtils.showToast(getContext(), "订阅成功");
        } else if (result.getStatus() == 102) {
            DialogUtils.showToast(getContext(), result.getMessage());
        } else {
            DialogUtils.showToast(getContext(), "添加失败");
        }
    }

    @Override
    public void showMake(ChooseStyleMakeResult mkaeResults) {
        // The brand and series lists are handed straight to the title filter bar, which asked for
        // them through filterCallback.
        filterView.setMakeResult(mkaeResults);
    }

    @Override
    public void showMode(ChooseStyleModeResult mode2Results) {
        filterView.setModeResult(mode2Results);
    }

    /**
     * Must be called before onCreate for the parent's parameters to seed the filter.
     */
    public void setParentFragment(BuyCarMVPFragmentNew parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * The label shown is the time of the previous refresh, or "首次刷新" the first time; the current
     * time is stored after it for the next pull. The list then reloads from page 1.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(refreshTime)) {
            listView.setRefreshTime("首次刷新");
        } else {
            listView.setRefreshTime(refreshTime);
        }
        Date date = new Date(System.currentTimeMillis());
        refreshTime = dateFormat.format(date);
        filterModel.getParams().PageIndex = 1;
        presenter.loadBuyCarList(buildSearchParams());
    }

    /**
     * Requests the next page; handleListSuccess appends it to items because PageIndex is no longer
     * 1.
     */
    @Override
    public void onLoadMore() {
        filterModel.getParams().PageIndex++;
        presenter.loadBuyCarList(buildSearchParams());
    }

    /**
     * With nothing listed, the full error view with its reload action is shown; with items on
     * screen they stay and only a toast appears.
     */
    @Override
    public void hideStyle() {
        if (items.size() == 0) {
            netErrorView.setVisibility(View.VISIBLE);
            listView.getmFooterView().resetFooter();
        } else {
            DialogUtils.showToast(getActivity(), getResources().getString(R.string.error_net));
        }
        netErrorView.setEmptyType(NetErrorView.EmptyViewType.NetError, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) {
            // the first two rows are list headers
            if (position > 1) {
                // Position 2 maps to items.get(0).
                BuyCarItemModel model = items.get(position - 2);
                // Listings whose IsNewCar is "1" open their URL in a web view, skipped when the
                // URL is empty; the others fetch the detail, which showDetail then opens.
                if ("1".equals(model.getIsNewCar())) {
                    if (!TextUtils.isEmpty(model.getUrl())) {
                        ActivityNavigator.openWebView(getActivity(), "", model.getUrl(), false);
                    }
                } else {
                    presenter.loadBuyCarDetail(buildDetailParams(model));
                }
            }
        }
    }

    /**
     * Same signing pattern as buildMakeParams, for the series list of one make.
     */
    private Map<String, Object> buildModelParams(String makeId) {
        DialogUtils.showLoading(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("op", "GetModel");
        map.put("MakeId", makeId);
        map.put("InSale", String.valueOf(0));
        map.put("isEstimate", String.valueOf(0));

        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("op", "GetModel");
        resultMap.put("MakeId", makeId);
        resultMap.put("InSale", String.valueOf(0));
        resultMap.put("isEstimate", String.valueOf(0));
        resultMap.put("sign", SignUtils.sign(map));

        return resultMap;
    }

    private Map<String, Object> buildDetailParams(BuyCarItemModel model) {
        DialogUtils.showLoading(getActivity());
        Map<String, Object> map = new HashMap<>();
        // Users who are not logged in are sent with uid "0".
        String uid = "0";
        if (AppContext.isLoggedIn()) {
            uid = AppContext.personalInfo.getId();
        }
        map.put("op", "GetCarSource");
        map.put("uid", uid);
        map.put("CarSourceId", model.getCarSourceID());
        map.put("CarSourceFrom", model.getCarSourceFrom());

        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("op", "GetCarSource");
        resultMap.put("uid", uid);
        resultMap.put("CarSourceId", model.getCarSourceID());
        resultMap.put("CarSourceFrom", model.getCarSourceFrom());
        resultMap.put("sign", SignUtils.sign(map));

        return resultMap;
    }

    @Override
    public void showDetail(BuyCarDetailResult detailResult) {
        // Status 100 opens the detail screen with the result, 101 shows the server's message,
        // anything else the network error toast.
        if (detailResult.getStatus() == 100) {
            Intent intent = new Intent(getActivity(), BuyCarDetailActivity.class);
            intent.putExtra("get_buycar_detail", detailResult);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        } else if (detailResult.getStatus() == 101) {
            DialogUtils.showToast(getActivity(), detailResult.getMessage());
        } else {
            DialogUtils.showToast(getActivity(), getResources().getString(R.string.error_net));
        }
    }

    /**
     * Reads the tab from the "tag" argument, defaulting to 1, tags the parent's parameters with it
     * and builds the starting filter. Without arguments carParam stays null and the filter holds
     * only the car type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int tag = bundle.getInt("tag", 1);
            carType = tag;
            carParam = parentFragment != null ? parentFragment.getBuyCarParam() : null;
            if (carParam != null) {
                carParam.setCarType(String.valueOf(tag));
            }
        }
        initFilter();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(getActivity(), "BuyCarFragment");
    }

    /**
     * Every resume reloads page 1. A chosen valuation overrides make and model; otherwise the
     * header is refreshed and the title bar's brand choice cleared. City, province and keyword
     * always come from the static fields of BuyCarMVPFragmentNew.
     */
    @Override
    public void onResume() {
        AnalyticsUtils.onPageStart(getActivity(), "BuyCarFragment");
        super.onResume();

        if (valuation != null) {
            filterModel.getParams().MakeID = valuation.getMakeId() + "";
            filterModel.setBrandName(valuation.getMakeName());
            filterModel.getParams().ModelID = valuation.getModelId() + "";
            filterModel.setModeName(valuation.getModelName());
            filterView.setChooseStyle(valuation);
        } else {
            if (reloadFilter) {
                reloadFilter = false;
                if (filterModel != null) {
                    filterModel.setModeName("");
                    filterModel.setBrandName("");
                    filterModel.setParams(new BuyCarListParams());
                }
            } else {
                if (filterModel == null) {
                    filterModel = new BuyCarFilterIndexModel();
                    filterModel.setParams(new BuyCarListParams());
                }
            }
            headerView.setFilterModel(filterModel);
            filterView.setChooseStyle(null);
        }
        filterModel.getParams().ProvID = BuyCarMVPFragmentNew.provId;
        filterModel.getParams().CityID = BuyCarMVPFragmentNew.cityId;
        filterModel.getParams().CityName = BuyCarMVPFragmentNew.cityName;
        filterModel.getParams().PageIndex = 1;
        filterModel.getParams().keyword = BuyCarMVPFragmentNew.keyword;
        presenter.loadBuyCarList(buildSearchParams());
    }
}
