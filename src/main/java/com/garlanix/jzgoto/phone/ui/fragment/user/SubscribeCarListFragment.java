package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.event.ConditionHolder;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarRemoveOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarResult;
import com.garlanix.jzgoto.phone.presenter.SubscribeCarPresenter;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.adapter.user.CarConditionListAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.SubscribeCarView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订阅的车源条件，每条带符合条件的车；取消订阅前先确认。
 */
public class SubscribeCarListFragment extends BaseMvpFragment2<SubscribeCarView, SubscribeCarPresenter> implements SubscribeCarView {
    SwipeMenuListView mSubscribeListView;
    NetErrorView mErrorView;

    private CarConditionListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_car_list;
    }

    @Override
    protected SubscribeCarPresenter createPresenter() {
        return new SubscribeCarPresenter(this);
    }

    @Override
    protected void initViews() {
        adapter = new CarConditionListAdapter(getActivity());
        mSubscribeListView.setAdapter(adapter);
        mSubscribeListView.getmFooterView().hide();
        mErrorView.setmReLoadDataCallBack(this::loadList);
        // Registered on every run of initViews and unregistered once, in onDestroy. EventBus
        // rejects a second registration of the same object.
        EventBus.getDefault().register(this);
        loadList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private Map<String, Object> params(String op) {
        Map<String, Object> params = new HashMap<>();
        params.put("op", op);
        params.put("uid", AppContext.personalInfo.getId());
        return params;
    }

    private void loadList() {
        DialogUtils.showLoading(getActivity());
        Map<String, Object> params = params("GetSubscribeList");
        // The sign covers the map before "sign" is added, the same scheme the favourites list
        // uses.
        params.put("sign", SignUtils.sign(new HashMap<>(params)));
        presenter.loadSubscribeList(params);
    }

    /**
     * EventBus's default mode delivers on the posting thread. A ConditionHolder must be posted
     * from the main thread, because this shows a dialog.
     */
    @Subscribe
    public void onCancelSubscribe(ConditionHolder holder) {
        DialogUtils.showConfirm(getActivity(), "提示", "确定取消这条订阅吗？", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm(View view) {
                Map<String, Object> params = params("RemoveSubscribe");
                params.put("subscribeId", holder.condition.getSubscribeId());
                params.put("sign", SignUtils.sign(new HashMap<>(params)));
                presenter.removeSubscribe(params);
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    @Override
    public void showSubscribe(RequestSubscribeCarResult result) {
        DialogUtils.dismissLoading();
        // A null or empty list shows the "no subscriptions" view.
        if (result.getSubscribeDataList() == null || result.getSubscribeDataList().isEmpty()) {
            showSubscribeEmpty();
            return;
        }
        adapter.setConditions(result.getSubscribeDataList());
        mSubscribeListView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideSubscribe() {
        DialogUtils.dismissLoading();
        mSubscribeListView.setVisibility(View.GONE);
        mErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
    }

    @Override
    public void showRemoveOne(RequestSubscribeCarRemoveOneResult result) {
        // After a removal, the whole list is loaded again with a fresh sign.
        loadList();
    }

    @Override
    public void showSubscribeEmpty() {
        DialogUtils.dismissLoading();
        mSubscribeListView.setVisibility(View.GONE);
        mErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "您还没有订阅车源");
    }
}
