/*
 * Shows one tab of paged news in a pull-to-refresh list. initViews sets the tab's page id, wires
 * the listeners, adds a top spacer, loads page 1 and registers with EventBus. Each load builds
 * signed parameters from the subclass's zxtype and the current pageIndex and passes them to
 * NewsListPresenter. showInformationList appends the results to the shared items list, and
 * hideLoading is handled as a failed load. Pulling down restarts at page 1 and pulling up requests
 * the next page. Scroll events go to scrollListener, and item models posted on EventBus replace
 * equal rows.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.event.BannerHolder;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.RequestInformationBannerListResult;
import com.garlanix.jzgoto.phone.presenter.info.NewsListPresenter;
import com.garlanix.jzgoto.phone.ui.adapter.information.InformationAdapter;
import com.garlanix.jzgoto.phone.ui.fragment.InformationMVPFragment;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.InformationView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshBase;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.app.BaseApp;

public abstract class NewsBaseFragment extends InformationListFragment<InformationView, NewsListPresenter> implements InformationView {

    /**
     * Values sent as the zxtype parameter. Each subclass returns one from getZxType; for example,
     * RecommendFragment sends "1".
     */
    public static String zxType1 = "1";
    public static String zxType2 = "2";
    public static String zxType3 = "3";
    public static String zxType4 = "4";
    public static String zxType5 = "5";

    /** Tag of the third tab's page (InfoTab3Fragment). */
    public static final String TAB3_TAG = "InfoTab3Fragment";

    @BindView(R.id.page_tab_listview)
    PullToRefreshListView listView;
    @BindView(R.id.information_errorView)
    NetErrorView mNetErrorView;

    /**
     * 1-based page number sent as pageIndex. A fresh load sets it to 1 and each pull-up load
     * raises it by one first, so the second pull-up requests page 3.
     */
    private int pageIndex = 1;
    /**
     * Created on the first non-empty result in appendItems and null until then, which is why other
     * methods check it before use.
     */
    private InformationAdapter adapter;
    /**
     * Rows shown in the list; this same list object is handed to the adapter. It is cleared on a
     * fresh load and on failure, and each page extends it.
     */
    private List<InformationItemModel> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.page_tab_fragment_layout;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    /**
     * The page id is set first so getPage() in the scroll callbacks reports this tab. The spacer
     * is added before any adapter is set, because before API 19 ListView accepted headers only
     * before setAdapter.
     */
    @Override
    protected void initViews() {
        setPage(getFragmentId());
        setupClickListeners();
        setupPullListeners();
        addHeaderSpacer();
        loadPage(true);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getFragmentId();

    public String getFragmentTag() {
        return fragmentTag;
    }

    protected void finishRefresh() {
        listView.onRefreshComplete();
    }

    /**
     * Treated as a failed load. It clears every loaded row, not just the current page, shows the
     * network-error empty view and a toast, and stops the refresh spinner.
     */
    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        listView.setEmptyView(mNetErrorView);
        DialogUtils.showToast(getActivity(), getResources().getString(R.string.error_net));
        finishRefresh();
    }

    @Override
    public void showInformationList(List<InformationItemModel> itemModels) {
        DialogUtils.dismissLoading();
        appendItems(itemModels);
    }

    /**
     * onItemClick treats positions 0 and 1 as headers, so position 2 is the first news row, and
     * setSelectionFromTop places it offsetY pixels below the top. A zero offset is ignored once
     * row 2 or later is first visible. For example, a list whose first visible position is 5 keeps
     * its place, while one at position 0 jumps to row 2.
     */
    @Override
    public void scrollToOffset(int offsetY) {
        if (offsetY == 0) {
            if (listView.getRefreshableView().getFirstVisiblePosition() >= 2) {
                return;
            }
        }
        ListView lv = listView.getRefreshableView();
        lv.setSelectionFromTop(2, offsetY);

    }

    /**
     * Unregisters so EventBus stops delivering item updates to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InformationItemModel informationItemModel) {
        if (informationItemModel == null) {
            return;
        }
        // Matching uses equals, so the first equal row is replaced with the posted model, and
        // models not on this page are ignored. adapter is non-null here because rows are only
        // added in appendItems, which creates it.
        if (items.contains(informationItemModel)) {
            int index = items.indexOf(informationItemModel);
            items.set(index, informationItemModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty page leaves the rows unchanged and only stops the spinner. Otherwise the new
     * rows go after the existing ones and the adapter is created or refreshed.
     */
    private void appendItems(List<InformationItemModel> itemModels) {
        if (itemModels == null || itemModels.size() == 0) {
            finishRefresh();
            return;
        }
        items.addAll(itemModels);
        finishRefresh();
        if (items.size() == 0) {
            mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            listView.setEmptyView(mNetErrorView);
        }
        if (adapter == null) {
            adapter = new InformationAdapter(getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    public abstract String getZxType();

    /**
     * The sign is computed over the seven entries before it is added, so it never covers itself.
     * For example, RecommendFragment on its first load while logged out sends op, zxtype "1",
     * pageSize 10, v, number, uid 0, pageIndex 1 and then sign.
     */
    public Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("op", "InviationInfo_New");
        params.put("zxtype", getZxType());
        params.put("pageSize", 10);
        params.put("v", "1.0");
        params.put("number", "2");
        // Users who are not logged in are sent uid 0.
        params.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : 0);
        params.put("pageIndex", pageIndex);
        //生成sign
        Map<String, Object> fillParamsMap = new HashMap<>();
        fillParamsMap.putAll(params);
        fillParamsMap.put("sign", SignUtils.sign(params));
        return fillParamsMap;
    }

    /**
     * true restarts at page 1 and empties the list at once; false moves to the next page. Both
     * post the banner list on EventBus before requesting content.
     */
    private void loadPage(boolean resetPageIndex) {
        if (resetPageIndex) {
            pageIndex = 1;
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            pageIndex++;
        }
        RequestInformationBannerListResult requestInformationBannerListResult = new RequestInformationBannerListResult();
        EventBus.getDefault().post(requestInformationBannerListResult.getBannerListBeen());

        updateContent();
    }

    private void setupPullListeners() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            // Pull up appends the next page, and pull down reloads from page 1.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(false);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(true);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Forwards scrolling together with this tab's page so a shared listener can tell
                // the tabs apart. Nothing happens while no listener is set.
                if (scrollListener == null) {
                    return;
                }
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, getPage());
            }
        });

        listView.setOnHeaderScrollListener(new PullToRefreshListView.OnHeaderScrollListener() {
            @Override
            public void onHeaderScroll(boolean canScroll, boolean fixed, int offset) {
                // Forwards only offsets reported while fixed is true, passed on as the step
                // argument.
                if (scrollListener != null && fixed) {
                    scrollListener.onHeaderScroll(canScroll, offset, getPage());
                }
            }
        });

    }

    private void setupClickListeners() {
        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                RequestInformationBannerListResult requestInformationBannerListResult = new RequestInformationBannerListResult();

                BannerHolder bannerHolder = new BannerHolder();
                BannerHolder.create(requestInformationBannerListResult.getBannerListBeen());
                EventBus.getDefault().post(bannerHolder);

                updateContent();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //header adapter
                if (position <= 1) {
                    return;
                }
                // Maps a list position to a row, so position 2 opens items[0]. With 3 rows,
                // position 4 opens items[2], and position 5 is rejected because 5 - 1 = 4 > 3.
                int itemIndexAdjust = position - 2;
                if (itemIndexAdjust < 0 || position - 1 > items.size()) {
                    return;
                }
                ActivityNavigator.openInformationDetailForResult(getActivity(), items.get(itemIndexAdjust), "");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Information_Item_Position", "0");
                AnalyticsUtils.onEvent(getContext(), "V510_Information_Item_Click", hashMap);
            }
        });
    }

    /**
     * Adds a blank row at the top whose height is headerMaxOffset minus 6 dp, so the first news
     * row starts below that space.
     */
    private void addHeaderSpacer() {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                InformationMVPFragment.headerMaxOffset - ScreenUtils.dp2px(getActivity(), 6.0F));
        linearLayout.setLayoutParams(layoutParams);
        listView.getRefreshableView().addHeaderView(linearLayout);
    }


    /**
     * When the network is available, the presenter loads the current page. Otherwise the loading
     * dialog closes at once, and the error view appears only if no rows are shown yet; if rows are
     * shown they are redrawn instead. Either way a toast is shown and the refresh ends.
     */
    private void updateContent() {
        DialogUtils.showLoading(getActivity());
        if (BaseApp.networkAvailable) {
            presenter.loadNewsList(buildRequestParams());
        } else {
            DialogUtils.dismissLoading();
            if (items == null || items.size() == 0 || adapter == null) {
                mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
                listView.setEmptyView(mNetErrorView);
            } else {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
            DialogUtils.showToast(getActivity(), getResources().getString(R.string.error_net));
            finishRefresh();
        }
    }
}
