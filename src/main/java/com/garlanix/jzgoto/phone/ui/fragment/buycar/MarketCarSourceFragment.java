/*
 * Shows a paged, pull-to-refresh list of platform car sources under a three-tab drop-down menu
 * (sort, brand/model picker, extra filters) and a header of removable tags that mirror the active
 * filters. Filter state lives in fields that buildFilterParams turns into a signed request. Each
 * filter change goes through reloadData, which restarts at page 1 and asks
 * MarketCarSourcePresenter to load. Results come back through showModel or showMessage, which read
 * loadMode to decide whether to replace or append carList. A second presenter, BuyCarPresenter,
 * fetches brand and model lists for the picker, and they arrive through showMake and showMode.
 * initView must run before initDropDownMenu, because the menu code wires tagFlowLayout, which
 * initView creates.
 */
package com.garlanix.jzgoto.phone.ui.fragment.buycar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.event.FormInfo;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.FiltrateMoreInfo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.model.buycar.PlatformCarResouceBean;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.presenter.BuyCarPresenter;
import com.garlanix.jzgoto.phone.presenter.MarketCarSourcePresenter;
import com.garlanix.jzgoto.phone.ui.activity.buycar.AuthenticationCarResourceDetailActivity;
import com.garlanix.jzgoto.phone.ui.adapter.buycar.PlatformCarSourceAdapter;
import com.garlanix.jzgoto.phone.ui.adapter.buycar.SpinnerDropDownAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ObjectUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ChooseStyleView2;
import com.garlanix.jzgoto.phone.view.TaggedView;
import com.garlanix.jzgoto.phone.widget.DropDownMenu;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarStyleView;
import com.garlanix.jzgoto.phone.widget.buycar.CarFilterView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.pricechange.phone.CarChooseStyle;
import lib.recycler.adapter.base.common.DividerItemDecoration;
import lib.recycler.adapter.base.common.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketCarSourceFragment extends BaseMvpFragment2<TaggedView, MarketCarSourcePresenter> implements ChooseStyleView2, TaggedView<Number,PlatformCarResouceBean>, BuyCarFilterProvider,
        XRecyclerView.LoadingListener,
        OnItemClickListener<PlatformCarResouceBean.ListBean> {
    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerview;
    /**
     * Next page to request. reloadData and onRefresh reset it to 1, and showModel increments it
     * after every load except a load-more that returns an empty, non-null list.
     */
    private int pageIndex = 1;
    /**
     * 0 is a reload after a filter change, 1 is a pull refresh and 2 is load more. showModel and
     * showMessage use it to choose between clearing and appending carList.
     */
    private int loadMode;
    /**
     * marketId, minPrice and maxPrice are sent as they are in buildFilterParams. Deleting their
     * tag resets them to 0.
     */
    private int marketId = 0;
    private int  minPrice;
    private int  maxPrice;
    /**
     * Holds the text of the chosen sortTitles entry, not an index. It is sent as "searchSore" and
     * stays empty until a sort item is picked.
     */
    private String sortBy = "";
    /**
     * makeId and modelId use "0" for no brand or model. The style picker, tag deletion,
     * resetMakeAndModel and onMakeSelected all write them.
     */
    public String makeId = "0";
    public String modelId = "0";
    private PlatformCarSourceAdapter adapter;
    /**
     * The same list object is handed to the adapter. Clearing or appending here and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<PlatformCarResouceBean.ListBean> carList = new ArrayList<>();
    /**
     * Serves the brand/model picker only. Car source loading goes through mPresenter.
     */
    BuyCarPresenter presenter;
    /**
     * The order must match the order of views added to dropDownViews. Index 2 is the filter tab
     * checked in the tab listener.
     */
    private static final String[] tabTitles = {"最新发布", "品牌", "筛选"};
    private static final String[] sortTitles = {"最新发布", "里程最少", "车龄最短"};
    private BuyCarStyleView carListView;
    private List<View> dropDownViews = new ArrayList<>();

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.err_layout)
    NetErrorView errLayout;


    @BindView(R.id.containe)
    LinearLayout containeLinear;
    /**
     * Time of the last accepted item tap, used to debounce onItemClick2.
     */
    private long lastClickTime;
    /**
     * Last result from the filter view. While it is null, buildFilterParams sends none of the
     * extra filter keys.
     */
    private FiltrateMoreInfo filtrateMoreInfo;
    private TagFlowLayout tagFlowLayout;

    /**
     * Applied to carListView only when that view is first created and this model has a non-null
     * brand name.
     */
    CarChooseStyle priceChangeModel;

    /**
     * Notified through onStyleChanged whenever a model is picked in the style view.
     */
    BuyCarMVPFragmentNew parentFragment;

    @Override
    protected void initData() {

        getArguments();
        initView();
        initDropDownMenu();

        presenter = new BuyCarPresenter(this);

        // The brand list is requested only while the static ready flag is set. The reset callback
        // checks the same flag.
        if(BuyCarMVPFragmentNew.ready){
            Map<String, Object> params = buildMakeParams();
            presenter.loadMakeList(params);
        }

    }

    /**
     * Shows the loading dialog as a side effect. It builds the request three ways: op GetMake,
     * InSale 0, isEstimate 0.
     */
    private Map<String, Object> buildMakeParams() {

        DialogUtils.showLoading(getActivity());

        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetMake");
        params.put("InSale", String.valueOf(0));
        params.put("isEstimate", String.valueOf(0));

        // The signature is computed over the unsigned map and then stored in a second map, so
        // "sign" is never part of its own input.
        Map<String, Object> resultParams = new HashMap<>();
        resultParams.put("op", "GetMake");
        resultParams.put("InSale", String.valueOf(0));
        resultParams.put("isEstimate", String.valueOf(0));
        resultParams.put("sign", SignUtils.sign(params));

        return resultParams;
    }




    private void initView() {

        // Inflated against the content view with attachToRoot false, so layout params resolve, but
        // the header is inserted by hand below.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.header_fragment_layout_auth_list, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        tagFlowLayout = view.findViewById(R.id.tagFlowLayout);

        // 这里把header添加到containeLinear这个布局的index=0的位置
        if (view.getParent() == null) {
            containeLinear.addView(view, 0);
        }

        dropDownMenu.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mXRecyclerview.setLayoutManager(layoutManager);
        adapter = new PlatformCarSourceAdapter(getActivity(), R.layout.list_item_market_platform_car, carList);

        adapter.setOnItemClickListener(this);

        mXRecyclerview.setAdapter(adapter);
        mXRecyclerview.setRefreshProgressStyle(-1);// 设置下拉刷新的样式
        mXRecyclerview.setLoadingMoreProgressStyle(-1);// 设置上拉刷新的样式

        mXRecyclerview.a(true, true);
        mXRecyclerview.setPullRefreshEnabled(true);// 设置下拉刷新可用
        mXRecyclerview.setLoadingMoreEnabled(true);//设置上拉可用
        mXRecyclerview.setLoadingListener(this);

        mXRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));


        errLayout.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {


            }
        });


    }



    private void initDropDownMenu() {
        // The style view and its callback are created only once. Later calls reuse the existing
        // instance.
        if(carListView==null) {
            carListView = new BuyCarStyleView(getContext());

            if(priceChangeModel!=null && priceChangeModel.getBrandName()!=null) {
                carListView.setModel(priceChangeModel);
            }


            carListView.setCallbackForCarList(new BuyCarStyleView.CarListCallback() {

                @Override
                public void onReset() {

                    if(BuyCarMVPFragmentNew.ready){
                        presenter.loadMakeList(buildMakeParams());
                    }

                }

                @Override
                public void onMakeGroupSelected(String makeid) {
                    // Picking a brand group requests that brand's models. The result arrives
                    // through showMode, which passes it to carListView.
                    presenter.loadStyleModelInfo(buildModelParams(makeid));
                }

                @Override
                public void onModelSelected(CarChooseStyle tempModel) {
                    // Any exception raised while applying the selection is shown as a toast
                    // instead of propagating.
                    try {

                        if(parentFragment != null){
                            parentFragment.onStyleChanged();
                        }

                        dropDownMenu.closeMenu();

                        // A null model means the selection was cleared, so both ids go back to "0"
                        // and both tags are removed.
                        if (tempModel == null) {
                            makeId = "0";
                            modelId = "0";

//                做个清理操作
                            if (tagFlowLayout != null) {
                                tagFlowLayout.removeTag("品牌");
                                tagFlowLayout.removeTag("车系");
                            }

                        } else {
                            // "不限" means unrestricted, so the brand tag is removed and makeId goes
                            // back to "0".
                            if (ObjectUtils.isNotEmpty(tempModel.getBrandName()) && !"不限".equals(tempModel.getBrandName())) {
                                tagFlowLayout.addTag("品牌", tempModel.getBrandName());
                                makeId = String.valueOf(tempModel.getBrandId());
                            } else if ("不限".equals(tempModel.getBrandName())) {
                                tagFlowLayout.removeTag("品牌");
                                makeId = "0";
                            }

                            // A model without a name removes the "车系" tag and resets modelId, even
                            // when a brand stays selected.
                            if (ObjectUtils.isNotEmpty(tempModel.getModelName())) {
                                tagFlowLayout.addTag("车系", tempModel.getModelName());
                                modelId = String.valueOf(tempModel.getModelId());

                            } else {
                                tagFlowLayout.removeTag("车系");
                                modelId = "0";
                            }


                        }

                        // The drawer and menu close before the reload, so the list refreshes with
                        // the new makeId and modelId.
                        carListView.closeDrawer();
                        dropDownMenu.closeMenu();
                        reloadData();

                    } catch (Exception e){
                        ToastUtils.showShortToast(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });

        }



        final ListView  listView = new ListView(getActivity());
        listView.setDivider(null);
        final SpinnerDropDownAdapter spinnerAdapter = new SpinnerDropDownAdapter(getActivity(), Arrays.asList(sortTitles));
        listView.setAdapter(spinnerAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    spinnerAdapter.setSelectedPosition(position);
                    // Position picks the title text. For example, tapping row 1 stores
                    // sortTitles[1], shows it on the tab and sends it as searchSore.
                    sortBy = sortTitles[position];
                    dropDownMenu.setTabText(sortBy);
                    dropDownMenu.closeMenu();
                    reloadData();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        final CarFilterView filterView = new CarFilterView(getActivity());

        filterView.setObtainFilterDataListener(this);
        // The new info is stored before the null check. A null result therefore drops the extra
        // filters from the next request, but it returns without reloading.
        filterView.setOnFiltrateCallBack(info -> {
            try {
                dropDownMenu.closeMenu();

                filtrateMoreInfo = info;

                if(info == null){
                    return;
                }

                // Each of these four fields follows one rule. A non-empty value other than "不限"
                // adds or updates its tag; an empty value or "不限" removes it.
                if (!TextUtils.isEmpty(info.getSearchModelLevel())) {
                    if(info.getSearchModelLevel().equals("不限")){
                        tagFlowLayout.removeTag("车型");
                    } else {
                        tagFlowLayout.addTag("车型", info.getSearchModelLevel());
                    }
                } else {
                    tagFlowLayout.removeTag("车型");
                }

                if (!TextUtils.isEmpty(info.getCarAge())) {
                    if(info.getCarAge().equals("不限")){
                        tagFlowLayout.removeTag("车龄");
                    } else {
                        tagFlowLayout.addTag("车龄", info.getCarAge());
                    }
                } else {
                    tagFlowLayout.removeTag("车龄");
                }

                if (!TextUtils.isEmpty(info.getMileage())) {
                    if(info.getMileage().equals("不限")) {
                        tagFlowLayout.removeTag("公里数");
                    } else {
                        tagFlowLayout.addTag("公里数", info.getMileage());
                    }
                } else {
                    tagFlowLayout.removeTag("公里数");
                }

                if (!TextUtils.isEmpty(info.getExhaust())) {
                    if(info.getExhaust().equals("不限")) {
                        tagFlowLayout.removeTag("排量");
                    } else {
                        tagFlowLayout.addTag("排量", info.getExhaust());
                    }
                } else {
                    tagFlowLayout.removeTag("排量");
                }

                reloadData();

            }catch (Exception e){
                e.printStackTrace();
            }
        });



        // The delete listener is attached only when initView has already created tagFlowLayout.
        if(tagFlowLayout!=null) {
            tagFlowLayout.setTagFlowLayoutDeleteLintener(new TagFlowLayout.OnTagDeleteListener() {
                @Override
                public void onTagDelete(String key) {
                    try {
                        // Each tag key resets only its own filter field to "0" or empty, then the
                        // list reloads. Any exception, such as one thrown when filtrateMoreInfo is
                        // absent, is shown as a toast.
                        if (key.equals("市场")) {
                            marketId = 0;
                        } else if (key.equals("品牌")) {
                            // A model belongs to its brand, so removing the brand also drops the
                            // model tag and the model id.
                            tagFlowLayout.removeTag("车系");
                            makeId = "0";
                            modelId = "0";
                        } else if (key.equals("车系")) {
                            modelId = "0";
                        } else if (key.equals("价格")) {
                            minPrice = 0;
                            maxPrice = 0;
                        } else if (key.equals("车型")) {
                            filtrateMoreInfo.setSearchModelLevel("");
                        } else if (key.equals("车龄")) {
                            filtrateMoreInfo.setBeginCarAge("0");
                            filtrateMoreInfo.setEndCarAge("0");
                        } else if (key.equals("公里数")) {
                            filtrateMoreInfo.setBeginMileage("0");
                            filtrateMoreInfo.setEndMileage("0");
                        } else if (key.equals("排量")) {
                            filtrateMoreInfo.setBeginExhaust("0");
                            filtrateMoreInfo.setEndExhaust("0");
                        } else if (key.equals("变速箱")) {
                            filtrateMoreInfo.setBsqValue("");
                        }

                        reloadData();

                    } catch (Exception e) {
                        ToastUtils.showShortToast(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }

        // Added in the same order as tabTitles: sort list, brand picker, filter view.
        dropDownViews.add(listView);
        dropDownViews.add(carListView);
        dropDownViews.add(filterView);
        if(dropDownMenu != null){
            dropDownMenu.setMenuData(Arrays.asList(tabTitles), dropDownViews);
        }

        dropDownMenu.setDropDownMenuListener(new DropDownMenu.TabSelectedListener() {
            @Override
            public void onTabSelected(String tabText) {
                // Opening the filter tab asks the filter view to refresh its total car count.
                if(tabText.equals(tabTitles[2])){
                    filterView.getTotalCarNums();
                }
            }
        });
    }

    //加载后台数据，完成时停止刷新控件
    private void stopRefreshOrLoad() {
        // ButterKnife's unbind nulls this field, so a response that arrives after the view is torn
        // down is ignored here.
        if(mXRecyclerview==null)
            return;

        // showModel calls this before it increments pageIndex. A value of 1 therefore means the
        // request was for a first page, and the refresh indicator is the one to stop.
        if (pageIndex==1) {
            mXRecyclerview.refreshComplete();

        } else {
            mXRecyclerview.loadMoreComplete();
        }
    }

    /**
     * Same signing pattern as buildMakeParams, with op GetModel and the chosen MakeId added. It
     * also shows the loading dialog.
     */
    private Map<String, Object> buildModelParams(String makeid) {

        DialogUtils.showLoading(getActivity());

        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetModel");
        params.put("MakeId", makeid);
        params.put("InSale", String.valueOf(0));
        params.put("isEstimate", String.valueOf(0));

        Map<String, Object> resultParams = new HashMap<>();
        resultParams.put("op", "GetModel");
        resultParams.put("MakeId", makeid);
        resultParams.put("InSale", String.valueOf(0));
        resultParams.put("isEstimate", String.valueOf(0));
        resultParams.put("sign", SignUtils.sign(params));

        return resultParams;
    }


    /**
     * The empty view is shown only when nothing is listed, so a failed load-more that leaves items
     * keeps them on screen.
     */
    private void showEmptyView(String msg) {
        if(carList.size()==0){
            errLayout.setVisibility(View.VISIBLE);
            errLayout.showEmptyView(NetErrorView.EmptyViewType.NoData,"暂无相关数据");
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_car_source;
    }

    @Override
    protected MarketCarSourcePresenter createPresenter() {
        return new MarketCarSourcePresenter(this);
    }

    /**
     * Clears the brand and model tags and ids without reloading. Callers must reload themselves.
     */
    public void resetMakeAndModel(){
        List<String> list = new ArrayList<>();
        list.add("品牌");
        list.add("车系");

        if(tagFlowLayout != null){
            tagFlowLayout.removeTags(list);
        }

        makeId = "0";
        modelId = "0";
    }

    /**
     * Resets to page 1 with loadMode 0, so showModel replaces carList instead of appending.
     */
    public void reloadData() {
        loadMode = 0;
        pageIndex = 1;
        if(mPresenter != null) {
            // The leading 0 comes back as loadModel in showModel and showMessage, which act only
            // when it is 0.
            mPresenter.loadMarketCarSource(0, buildFilterParams(), true);

        }
    }



    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadMode = 1;
        pageIndex = 1;
        // Re-enables load-more in case an earlier page marked the end of the list.
        mXRecyclerview.setNoMore(false);

        if(mPresenter != null) {
            mPresenter.loadMarketCarSource(0, buildFilterParams(), false);
        }

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // pageIndex is not touched here. The request uses the value already advanced by the
        // previous showModel, for example page 3 after pages 1 and 2 loaded.
        loadMode = 2;
        if(mPresenter != null) {
            mPresenter.loadMarketCarSource(0, buildFilterParams(), false);
        }

    }

    @Override
    public void onItemClick2(ViewGroup parent, View view, PlatformCarResouceBean.ListBean data, int position) {
        // Taps within 2000 ms of the last accepted one are ignored. For example, a second tap 1500
        // ms later does nothing.
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            lastClickTime = System.currentTimeMillis();
            // The recycler position includes the list's refresh header row (the tag header sits
            // above the list), so 1 is subtracted to index the adapter data; e.g. position 1 is item 0.
            int dataPosition = position - 1;
            if(dataPosition >=0){
                if(adapter.getData() != null && adapter.getData().size() > 0){
                    data = adapter.getData().get(dataPosition);
                }

            }
            // Without a city id, or without a car source id, no detail screen opens.
            if(TextUtils.isEmpty(BuyCarMVPFragmentNew.cityId)){
                return;
            }
            if(data==null){
                return;
            }

            if(TextUtils.isEmpty(data.getCarSourceID())){
                return;
            }

            Intent intent = new Intent(getActivity(), AuthenticationCarResourceDetailActivity.class);
            intent.putExtra("cityId", BuyCarMVPFragmentNew.cityId);
            intent.putExtra("carResourceId", data.getCarSourceID());
            intent.putExtra("orderId", "");
            intent.putExtra("invokingFlag",0);
            intent.putExtra("carResoureType",2);
            // Started from the host activity with request code 101, so the result goes to the
            // activity, not this fragment.
            getActivity().startActivityForResult(intent, 101);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, final PlatformCarResouceBean.ListBean data, int position) {
        return false;
    }

    @Override
    public void showList(BuyCarListResult result) {

    }

    @Override
    public void showMake(ChooseStyleMakeResult result) {
        carListView.showMakes(result);
    }

    @Override
    public void showMode(ChooseStyleModeResult result) {
        carListView.showModels(result);
    }

    @Override
    public void hideStyle() {
    }


    @Override
    public void showAddConditions(BuyCarListAddConditionsResult result) {

    }

    @Override
    public void showDetail(BuyCarDetailResult result) {

    }

    /**
     * These getters let CarFilterView, which has this fragment as its filter-data listener, read
     * the current city, price bounds and make and model ids.
     */
    @Override
    public String getFilterKey() {
        return BuyCarMVPFragmentNew.cityId;
    }

    @Override
    public String getFilterName() {
        return ""+minPrice;
    }

    @Override
    public String getFilterOption() {
        return ""+maxPrice;
    }

    @Override
    public String getFilterModel() {
        return makeId;
    }

    @Override
    public String getFilterRange() {
        return modelId;
    }

    /**
     * pageIndex is read when the method is called. Every request asks for 10 rows, with styleID
     * always 0, and city and search text come from the parent's static fields.
     */
    private Map<String, String> buildFilterParams() {
        SignedParams builder = SignedParams.create();

        builder.put("pageIndex", pageIndex);
        builder.put("pageSize", 10);
        builder.put("cityID", BuyCarMVPFragmentNew.cityId);
        builder.put("marketId", marketId);
        builder.put("beginSellPrice", minPrice);
        builder.put("endSellPrice", maxPrice);
        builder.put("searchSore", sortBy);
        builder.put("makeID", makeId);
        builder.put("modelID", modelId);
        builder.put("styleID", 0);
        builder.put("searchValue", BuyCarMVPFragmentNew.searchValue);

        // The eight extra keys are sent only after the filter view has delivered a non-null
        // result.
        if (filtrateMoreInfo != null) {
            builder.put("beginMileage", filtrateMoreInfo.getBeginMileage());
            builder.put("endMileage",  filtrateMoreInfo.getEndMileage());
            builder.put("beginCarAge", filtrateMoreInfo.getBeginCarAge());
            builder.put("endCarAge", filtrateMoreInfo.getEndCarAge());
            builder.put("beginExhaust", filtrateMoreInfo.getBeginExhaust());
            builder.put("endExhaust", filtrateMoreInfo.getEndExhaust());
            builder.put("bsqValue", filtrateMoreInfo.getBsqValue());
            builder.put("searchModelLevel", filtrateMoreInfo.getSearchModelLevel());
        }

        return builder.build();
    }

    @Override
    public void onResume() {
        // Every resume reloads page 1, discarding pages loaded by load-more.
        super.onResume();


            reloadData();


    }

    @Override
    public void showModel(Number loadModel, PlatformCarResouceBean platformCarResouceBean) {
        stopRefreshOrLoad();

        if(loadModel.intValue()==0) {

            // Reload and pull refresh replace the list; load-more appends to it.
            if (loadMode == 0 || loadMode ==1) {
                carList.clear();
            }

            if (platformCarResouceBean.getList() != null) {
                carList.addAll(platformCarResouceBean.getList());
            }

            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }

            // An empty, non-null page on load-more marks the end and keeps pageIndex. For example,
            // page 3 returning 0 rows leaves pageIndex at 3. Any other result advances the page
            // and hides the error view.
            if(platformCarResouceBean.getList()!=null && platformCarResouceBean.getList().size()<=0&&loadMode==2){
                mXRecyclerview.setNoMore(true);

            } else {
                pageIndex++;
                errLayout.setVisibility(View.GONE);
            }

            // Four or fewer listed cars in total also disables load-more. For example, a first
            // page of 3 rows shows no load-more footer.
            if(carList.size() <=4){
                mXRecyclerview.setNoMore(true);
            }

            // An empty or null page either shows the no-data view, when nothing is listed, or
            // marks the end, when earlier rows remain.
            if(platformCarResouceBean.getList()==null || platformCarResouceBean.getList().size()==0) {
                if (carList.size() == 0) {
                    errLayout.setVisibility(View.VISIBLE);
                    errLayout.showEmptyView(NetErrorView.EmptyViewType.NoData, "暂无相关数据");

                } else {
                    mXRecyclerview.setNoMore(true);
                }
            }

        }
    }

    @Override
    public void showMessage(Number loadModel, String msg) {
        hideLoading2();
        if(loadModel.intValue()==0) {
            stopRefreshOrLoad();
            // On failure, a reload or refresh empties the list so the empty view appears. A failed
            // load-more keeps its rows and shows the message as a toast.
            if (loadMode == 0 ||  loadMode ==1 ) {
                carList.clear();
            }

            showEmptyView(msg);
            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }
            if(loadMode == 2){
                ToastUtils.showShortToast(msg);
            }
        }

    }

    public void setParentFragment(BuyCarMVPFragmentNew parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Does nothing unless given a FormInfo. It clears all tags and the extra filters, then takes
     * makeId from getMobile, modelId from getAddress, and the tag labels from getCity and
     * getRemark. It does not reload.
     */
    public void onMakeSelected(Object selected) {
        //取消所有选择中状态
        if(selected != null && selected instanceof FormInfo){
            resetMakeAndModel();
            FormInfo formInfo = (FormInfo) selected;
            makeId = formInfo.getMobile();
            modelId = formInfo.getAddress();
            filtrateMoreInfo = null;
            tagFlowLayout.removeAllTags();
            tagFlowLayout.addTag("品牌", formInfo.getCity());
            tagFlowLayout.addTag("车系", formInfo.getRemark());

        }
    }
}
