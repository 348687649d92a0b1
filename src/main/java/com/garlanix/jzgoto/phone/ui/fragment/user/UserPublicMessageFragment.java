/*
 * Loads the user's public messages through UserNoticePresenter and shows them in a
 * SwipeMenuListView, with a NetErrorView for failed or empty results. initData wires the views and
 * starts the first request in initFresco. Results come in through showMessages, which goes to
 * showMessageList, or hideMessages, which goes to showLoadError. The shared loading flag is set
 * when a request starts and cleared on either result, so reloads and onResume cannot start a
 * second request while one is pending. onResume requests again whenever the list is still empty.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.presenter.UserNoticePresenter;
import com.garlanix.jzgoto.phone.view.UserMessageView;
import com.garlanix.jzgoto.phone.model.user.MessageData;
import com.garlanix.jzgoto.phone.model.user.RequestUserMessageListResult;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationResult;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.adapter.user.MessageListAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.List;

public class UserPublicMessageFragment extends BaseMvpFragment2<UserMessageView, UserNoticePresenter>
        implements UserMessageView, AdapterView.OnItemClickListener {

    @BindView(R.id.message_list_view)
    SwipeMenuListView mMessageListView;
    @BindView(R.id.message_list_noData)
    NetErrorView mNetErrorView;

    private MessageListAdapter messageAdapter;
    private List<MessageData> messageList = new ArrayList<>();

    private int pageIndex = 1;

    /**
     * True from the start of initFresco until showMessageList or showLoadError runs; while true,
     * further initFresco calls return at once.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_private_message_layout;
    }


    private void initFresco() {
        if (loading)
            return;

        loading = true;
        DialogUtils.showLoading(getActivity());

        // With no logged-in user the request is sent for uid "1"; otherwise the logged-in user's
        // id is used.
        String uid = "1";
        if (AppContext.isLoggedIn())
            uid = AppContext.personalInfo.getId();
        presenter.loadUserMessageList(uid);
    }

    private void showLoadError() {
        // The flag is cleared before the activity check, so a result that arrives after the
        // fragment detached still allows later retries.
        loading = false;
        if (getActivity() == null) {
            return;
        }
        DialogUtils.dismissLoading();
        mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        mNetErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh and load-more are both turned off, because the whole list comes from one
     * request; the error view's reload button runs initFresco again.
     */
    protected void initViews() {
        mMessageListView.setPullLoadEnable(false);
        mMessageListView.setPullRefreshEnable(false);
        mMessageListView.getmFooterView().reset();
        messageAdapter = new MessageListAdapter(getActivity());
        mMessageListView.setAdapter(messageAdapter);
        mMessageListView.setOnItemClickListener(this);

        mNetErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                initFresco();
            }
        });
    }

    private void showMessageList(RequestUserMessageListResult result) {
        loading = false;
        if (getActivity() == null) {
            return;
        }

        DialogUtils.dismissLoading();
        // A failed status (anything but 100), a null result or a null list all show the NoData
        // view rather than NetError; only hideMessages shows NetError.
        if (result == null || result.getStatus() != 100 || result.getPublicMessageDataList() == null) {
            mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            mNetErrorView.setVisibility(View.VISIBLE);
            return;
        }

        List<MessageData> datas = result.getPublicMessageDataList();
        // Page 1 replaces the rows instead of appending, so a reload after onResume does not
        // duplicate messages.
        if (pageIndex == 1)
            messageList.clear();
        messageList.addAll(datas);

        messageAdapter.setMessages(messageList);
        mMessageListView.setVisibility(View.VISIBLE);
        mNetErrorView.setVisibility(View.GONE);
        // A successful but empty list hides the list view and shows NoData instead.
        if (messageList.size() == 0) {
            mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
            mNetErrorView.setVisibility(View.VISIBLE);
            mMessageListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected UserNoticePresenter createPresenter() {
        return new UserNoticePresenter(this);
    }

    @Override
    protected void initData() {
        initViews();
        initFresco();
    }

    @Override
    public void showMessages(RequestUserMessageListResult result) {
        showMessageList(result);
    }

    @Override
    public void showNotification(UserCenterNotificationResult result) {

    }

    @Override
    public void hideMessages() {
        showLoadError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes from the list's own adapter, and it is cast only after the type
        // check.
        Object object = parent.getAdapter().getItem(position);
        if (object != null && object instanceof MessageData) {
            MessageData content = (MessageData) object;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list triggers a new request on resume, so a failed or empty load is
        // retried each time the fragment returns to the front.
        if (messageList.size() == 0)
            initFresco();
    }
}
