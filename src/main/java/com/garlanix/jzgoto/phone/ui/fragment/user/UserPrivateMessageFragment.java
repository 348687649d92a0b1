/*
 * Lists the user's notifications in a swipe-menu list with pull-to-refresh and load-more, ten per
 * page, through UserNoticePresenter. requestData is the one path to the presenter. It uses
 * isLoading to allow a single request at a time, shows a loading dialog, and sends signed
 * parameters built from pageIndex. Successful results arrive in showNotification, which clears the
 * list on page 1, appends the page and decides from its size whether more can load. Failures
 * arrive in hideMessages. Both callbacks reset isLoading and dismiss the dialog.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.model.user.RequestUserMessageListResult;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationItemBean;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationResult;
import com.garlanix.jzgoto.phone.presenter.UserNoticePresenter;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.adapter.user.UserNotificationListAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.UserMessageView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户消息：
 */
public class UserPrivateMessageFragment extends BaseMvpFragment2<UserMessageView, UserNoticePresenter> implements
        UserMessageView, SwipeMenuListView.OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.message_list_view)
    SwipeMenuListView mMessageListView;
    @BindView(R.id.message_list_noData)
    NetErrorView mNetErrorView;

    private List<UserCenterNotificationItemBean> messages = new ArrayList<>();
    /**
     * Formats the time of each pull-down, which is kept for the refresh label shown on the next
     * pull.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore adds one.
     */
    private int pageIndex = 1;
    private UserNotificationListAdapter adapter;
    /**
     * This is true from requestData until a callback arrives, and any request made in between is
     * dropped. For example, onResume does nothing extra while the first request from initViews is
     * still pending.
     */
    private boolean isLoading = false;
    /**
     * Stays empty until the first pull-down; after that it holds the time of the previous pull,
     * not the current one.
     */
    private String lastRefreshTime = "";

    /**
     * The sign covers v, uid, pageIndex and pageSize, because it is computed before the sign key
     * is added. pageIndex is sent as a number and pageSize as the text "10", which matches the
     * page-size check in handleNotificationResult.
     */
    private Map<String, Object> buildRequestParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("v", "1.0");
        m.put("uid", AppContext.personalInfo.getId());
        m.put("pageIndex", pageIndex);
        m.put("pageSize", "10");
        m.put("sign", SignUtils.sign(m));
        return m;
    }

    private void requestData() {
        if(isLoading) {
            return;
        }

        isLoading = true;
        DialogUtils.showLoading(getActivity());
        presenter.loadUserNotification(buildRequestParams());
    }

    private void initListView() {
        mMessageListView.setXListViewListener(this);
        mMessageListView.setPullRefreshEnable(true);
        // Load-more starts enabled; handleNotificationResult turns it off once a short page
        // arrives.
        mMessageListView.setPullLoadEnable(true);

        adapter = new UserNotificationListAdapter(getActivity());
        mMessageListView.setAdapter(adapter);

        mMessageListView.setXListViewListener(this);
        // A reload repeats the request for the current pageIndex.
        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                requestData();
            }
        });
    }

    @Override
    protected void initViews() {
        initListView();
        requestData();
    }

    @Override
    protected UserNoticePresenter createPresenter() {
        return new UserNoticePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_private_message_layout;
    }

    @Override
    public void showMessages(RequestUserMessageListResult result) {

    }

    @Override
    public void showNotification(UserCenterNotificationResult result) {
        handleNotificationResult(result);
    }

    private void handleNotificationResult(UserCenterNotificationResult result) {
        // This is cleared before the activity check, so a response that arrives after the fragment
        // detaches does not block later requests.
        isLoading = false;
        if(getActivity() == null) return;
        DialogUtils.dismissLoading();
        // Only status 200 with non-null data counts as success. Anything else shows the no-data
        // view without changing the list's visibility.
        if(result.getStatus() == 200 && result.getData() != null) {
            List<UserCenterNotificationItemBean> notifications = result.getData();

            // Page 1 replaces the rows, and later pages add to them.
            if(pageIndex == 1) {
                messages.clear();
            }

            // fewer items than a full page means there is nothing more to load
            if(notifications.size() < 10) {
                // Example: a page of 7 items shows the no-more footer and disables pull-up. A page
                // of exactly 10 keeps load-more enabled, even if the next page turns out to be
                // empty.
                mMessageListView.getmFooterView().showNoMore();
                mMessageListView.setPullLoadEnable(false);
            } else {
                mMessageListView.getmFooterView().showNormal();
                mMessageListView.setPullLoadEnable(true);
            }

            // Both indicators are stopped, since either gesture may have started the request.
            mMessageListView.stopRefresh();
            mMessageListView.stopLoadMore();
            messages.addAll(notifications);

            mNetErrorView.setVisibility(View.GONE);
            mMessageListView.setVisibility(View.VISIBLE);
            // The adapter receives the whole accumulated list after every page, not just the new
            // items.
            adapter.setNotifications(messages);
            // If no rows remain after merging, the list is hidden and the no-data view takes its
            // place.
            if (messages != null && messages.size() == 0) {
                mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
                mNetErrorView.setVisibility(View.VISIBLE);
                mMessageListView.setVisibility(View.GONE);
            }
        } else {
            mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            mNetErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {

        // The label shows when the previous pull happened, or fixed first-refresh text on the
        // first pull.
        if(TextUtils.isEmpty(lastRefreshTime)) {
            mMessageListView.setRefreshTime("首次刷新");
        } else {
            mMessageListView.setRefreshTime(lastRefreshTime);
        }

        Date now = new Date(System.currentTimeMillis());
        // The time of this pull is stored for the label on the next pull.
        lastRefreshTime = dateFormat.format(now);
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        requestData();
    }

    @Override
    public void hideMessages() {
        isLoading = false;
        if(getActivity() == null) return;
        DialogUtils.dismissLoading();

        // Any failure hides the list and shows the network-error view, even when earlier pages
        // were already loaded.
        mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        mNetErrorView.setVisibility(View.VISIBLE);
        mMessageListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refetches on resume only when no rows are held, and isLoading stops a duplicate of
        // a request still in flight.
        if (messages.size() == 0) {
            requestData();
        }
    }
}
