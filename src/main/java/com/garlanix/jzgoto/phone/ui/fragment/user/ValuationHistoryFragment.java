/*
 * Shows the logged-in user's valuation history page by page in a pull-to-refresh list, and
 * requests a fresh valuation when a row is tapped. Every request goes through ValuationPresenter
 * with a signed parameter map, and results return through the ValuationHistoryView callbacks.
 * pageIndex and historyItems are shared by the refresh and load-more listener and by
 * showHistoryResult, which clears the rows on page 1 and switches load-more on or off by the page
 * size of 10. For type "1", showValuationResult stores sellCarResult and, on success, requests the
 * transfer cycle built by initFresco; showCycle then opens the sell screen. Other types open the
 * buy screen from showValuation.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.presenter.ValuationPresenter;
import com.garlanix.jzgoto.phone.view.ValuationHistoryView;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.user.MyValuationHistoryResult;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.adapter.user.ValuationHistoryListAdapter;
import com.garlanix.jzgoto.phone.utils.ToastManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import app.network.http.DataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValuationHistoryFragment extends BaseMvpFragment2<ValuationHistoryView, ValuationPresenter> implements ValuationHistoryView {

    /**
     * Formats the time of each refresh, which becomes the "last refreshed" label shown on the next
     * pull.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @BindView(R.id.valuation_history_listView)
    SwipeMenuListView mListView;
    @BindView(R.id.valuation_history_errorView)
    NetErrorView mNetErrorView;

    // "1" lists sell valuations (a row asks its sell valuation again), any other value buy valuations
    private String appraiseType = "1";
    private ValuationHistoryListAdapter historyAdapter;
    private List<CacheValuationHistoryItem> historyItems = new ArrayList<>();
    /**
     * 1-based page sent as pageIndex: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int pageIndex = 1;

    /**
     * Set by showValuationResult; initFresco and showCycle read it, so both must run after a
     * result has been stored.
     */
    private ValuationSellCarResult sellCarResult;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 of this list is not a history row, so rows are offset by one: tapping
            // position 3 opens historyItems.get(2).
            if (position < 1)
                return;

            CacheValuationHistoryItem item = historyItems.get(position - 1);
            // Type "1" goes through requestBuyValuation, which asks the presenter for a sell-car
            // valuation; any other type asks for a buy-car valuation.
            if (appraiseType.equals("1")) {
                requestBuyValuation(item);
            } else {
                requestSellValuation(item);
            }
        }
    };

    private String refreshTime = "";
    private SwipeMenuListView.OnRefreshLoadMoreListener refreshListener = new SwipeMenuListView.OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh() {

            // The label shows the previous refresh's time, or a first-refresh text, before
            // refreshTime is updated to now, so it always lags by one pull.
            if (!TextUtils.isEmpty(refreshTime)) {
                mListView.setRefreshTime(refreshTime);
            } else {
                mListView.setRefreshTime("首次刷新");
            }

            Date date = new Date(System.currentTimeMillis());
            refreshTime = DATE_FORMAT.format(date);
            pageIndex = 1;
            loadHistory();
        }

        @Override
        public void onLoadMore() {
            pageIndex++;
            loadHistory();
        }
    };

    private void loadHistory() {
        DialogUtils.showLoading(getActivity());
        presenter.loadValuationHistory(buildHistoryParams());
    }

    /**
     * The sign is computed over the entries already in the map, so it has to be added last; an
     * entry added after it would not be covered by the signature.
     */
    private Map<String, Object> buildHistoryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetMyAppraiseHistoryList");
        params.put("uid", AppContext.personalInfo.getId());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("appraiseType", appraiseType);
        // Must match the threshold of 10 in showHistoryResult, which treats a shorter page as the
        // last one.
        params.put("pageSize", "10");
        params.put("sign", SignUtils.sign(params));
        return params;
    }

    /**
     * Pull gestures are enabled only for a logged-in user. When logged out, no request is made and
     * the list shows whatever resetHistory supplied, or NoData if that is empty.
     */
    private void initListView() {
        mListView.initPullOptions(true, true);

        if (AppContext.isLoggedIn()) {
            mListView.setPullLoadEnable(true);
            mListView.setPullRefreshEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(false);
        }

        mListView.setXListViewListener(refreshListener);
        mListView.setOnItemClickListener(itemClickListener);

        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                loadHistory();
            }
        });

        if (!AppContext.isLoggedIn()) {
            if (historyItems.size() == 0) {
                mNetErrorView.setVisibility(View.VISIBLE);
                mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            } else {
                historyAdapter = new ValuationHistoryListAdapter(getActivity(), historyItems);
                mListView.setAdapter(historyAdapter);
            }
        }
    }

    private void requestSellValuation(CacheValuationHistoryItem item) {
        DialogUtils.showLoading(getActivity());
        presenter.loadBuyCarValuation(buildSellValuationParams(item));
    }

    /**
     * Builds the same entries as buildBuyValuationParams; only the presenter call differs. A
     * logged-out user is sent as uid "0".
     */
    private Map<String, Object> buildSellValuationParams(CacheValuationHistoryItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetValuationInfo");
        params.put("sourcetype", "3");
        params.put("version", "1");
        params.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
        params.put("styleid", item.getStyleId());
        params.put("CityId", item.getCityId());
        params.put("cityname", item.getStrCityName());
        params.put("mileage", item.getMileage());
        params.put("regdate", item.getRegdate());
        params.put("sign", SignUtils.sign(params));
        return params;
    }

    /**
     * Page-size example: page 1 with 10 rows clears the list and enables load-more. Page 2 with 4
     * rows then disables it. Page 1 with 3 rows clears the list and disables load-more in the
     * second check, since pageIndex is at least 1 in every shown path.
     */
    private void showHistoryResult(MyValuationHistoryResult result) {
        if (result.getStatus() == 100) {
            if (pageIndex == 1) {
                historyItems.clear();
                if (result.getList().size() >= 10) {
                    mListView.getmFooterView().reset();
                    mListView.setPullLoadEnable(true);
                }
            }

            if (pageIndex >= 1 && result.getList().size() < 10) {
                mListView.getmFooterView().reset();
                mListView.setPullLoadEnable(false);
            }

            historyItems.addAll(result.getList());
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (historyItems.size() == 0) {
                mNetErrorView.setVisibility(View.VISIBLE);
                mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            }
            // The adapter is created on the first successful result and is reused after that, with
            // setHistories and notifyDataSetChanged.
            if (historyAdapter == null) {
                historyAdapter = new ValuationHistoryListAdapter(getActivity(), historyItems);
                mListView.setAdapter(historyAdapter);
            } else {
                historyAdapter.setHistories(historyItems);
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            // On a non-100 status the server message is shown and the rows already loaded are
            // kept; NoData appears only if nothing was ever loaded.
            DialogUtils.showToast(getActivity(), result.getMessage());
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (historyItems.size() == 0) {
                mNetErrorView.setVisibility(View.VISIBLE);
                mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            }
        }
    }

    private void requestBuyValuation(CacheValuationHistoryItem item) {
        DialogUtils.showLoading(getActivity());
        presenter.loadSellCarValuation(buildBuyValuationParams(item));
    }

    private Map<String, Object> buildBuyValuationParams(CacheValuationHistoryItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetValuationInfo");
        params.put("sourcetype", "3");
        params.put("version", "1");
        params.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
        params.put("styleid", item.getStyleId());
        params.put("CityId", item.getCityId());
        params.put("cityname", item.getStrCityName());
        params.put("mileage", item.getMileage());
        params.put("regdate", item.getRegdate());
        params.put("sign", SignUtils.sign(params));
        return params;
    }

    @Override
    public void hideHistory() {
        DialogUtils.dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valuation_history_layout;
    }

    @Override
    protected ValuationPresenter createPresenter() {
        return new ValuationPresenter(this);
    }

    @Override
    protected void initData() {
        initListView();
        if (AppContext.isLoggedIn())
            loadHistory();
    }

    @Override
    public void showHistoryEmpty() {
        DialogUtils.dismissLoading();
    }

    /**
     * Builds the transfer-cycle request. The Object-valued map is signed and the signature is
     * copied into the String-valued copy, which is what is returned. sellCarResult must be
     * non-null; showValuationResult calls this only after checking status 100.
     */
    public Map<String, String> initFresco() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "changeCarCycleInYears");
        params.put("modelId", sellCarResult.getModelId());
        params.put("msrp", sellCarResult.getNowMsrp());
        params.put("modelLevelId", sellCarResult.getBaoZhilvLevel());
        params.put("v","1.0");

        Map<String, String> transferParams = new HashMap<>();
        transferParams.put("op", "changeCarCycleInYears");
        transferParams.put("modelId", sellCarResult.getModelId());
        transferParams.put("msrp", sellCarResult.getNowMsrp());
        transferParams.put("modelLevelId", sellCarResult.getBaoZhilvLevel());
        transferParams.put("v","1.0");

        final String sign = SignUtils.sign(params);
        transferParams.put("sign", sign);

        Log.d("transparams",transferParams.toString());

        return transferParams;
    }

    @Override
    public void showHistory(MyValuationHistoryResult result) {
        DialogUtils.dismissLoading();
        showHistoryResult(result);
    }

    @Override
    public void showCycle(DataResponse<TransferCarCycleResult> response) {

response.toString();
        // An empty response still opens the sell screen, just without transfer-cycle data.
        boolean emptyResponse = com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(response);

        DialogUtils.dismissLoading();
        if (emptyResponse) {
            ActivityNavigator.openValuationSellForResult(getContext(), sellCarResult);
        } else {
            ActivityNavigator.openValuationSellWithTransfer(getContext(), sellCarResult, response.getData());
        }

    }

    /**
     * Sets the type, which decides what a tap requests and which analytics page name is reported.
     * It also replaces the rows in place; when no user is logged in, initListView shows these rows
     * without making a request.
     */
    public void resetHistory(String type, List<CacheValuationHistoryItem> historyItems) {
        this.appraiseType = type;
        this.historyItems.clear();
        this.historyItems.addAll(historyItems);
    }

    @Override
    public void showValuation(NewBuyCarValuationData result) {
        DialogUtils.dismissLoading();

        // Only status 100 opens the buy valuation screen; a null result or any other status shows
        // the generic network error.
        if (result != null && result.getStatus() == 100) {
            ActivityNavigator.openBuyCarValuation(getActivity(), result);
        } else {
            ToastManager.getInstance().showToast(getActivity(), R.string.error_net);
        }
    }

    @Override
    public void showValuationResult(ValuationSellCarResult result) {
        // The result is stored even when it fails. On success the loading dialog stays open,
        // because the transfer-cycle request continues and showCycle dismisses it.
        sellCarResult = result;
        if (sellCarResult == null || sellCarResult.getStatus() != 100) {
            DialogUtils.dismissLoading();
            ToastManager.getInstance().showToast(getContext(), R.string.error_net);
            return;
        }

        presenter.loadTransferCarCycle(initFresco());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, chosen by appraiseType, so each start is paired
        // with its end.
        if (appraiseType.equals("1")) {
            AnalyticsUtils.onPageEnd(getActivity(), "ValuationHistoryBuyFragment");
        } else {
            AnalyticsUtils.onPageEnd(getActivity(), "ValuationHistorySellFragment");
        }
    }

    @Override
    public void onResume() {
        if (appraiseType.equals("1")) {
            AnalyticsUtils.onPageStart(getActivity(), "ValuationHistoryBuyFragment");
        } else {
            AnalyticsUtils.onPageStart(getActivity(), "ValuationHistorySellFragment");
        }
        super.onResume();
    }

    @Override
    public void showHistoryError() {
        // Both pull indicators are stopped and NetError is shown, even when earlier rows are
        // already in the list.
        DialogUtils.dismissLoading();
        mListView.stopRefresh();
        mListView.stopLoadMore();
        int historyCount = historyItems.size();
        mNetErrorView.setVisibility(View.VISIBLE);
        mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
    }
}
