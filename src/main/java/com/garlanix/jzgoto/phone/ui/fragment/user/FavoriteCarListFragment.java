package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.model.CarData;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearAllResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarListResult;
import com.garlanix.jzgoto.phone.presenter.FavoriteCarPresenter;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.adapter.user.CarListAdapter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.FavoriteCarView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的车：在售的和已下架的两组；长按删除一辆，标题栏的清空按钮删除全部。
 */
public class FavoriteCarListFragment extends BaseMvpFragment2<FavoriteCarView, FavoriteCarPresenter> implements FavoriteCarView {
    /**
     * initViews uses these at once, so they must be set before it runs.
     */
    SwipeMenuListView mFavoriteListView;
    SwipeMenuListView mExpiredListView;
    View mExpiredContainer;
    NetErrorView mErrorView;

    /**
     * Optional, and set by the host. While it is null, the list never touches a clear button.
     */
    private TextView clearButton;
    private CarListAdapter favoriteAdapter;
    private CarListAdapter expiredAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_car_list;
    }

    @Override
    protected FavoriteCarPresenter createPresenter() {
        return new FavoriteCarPresenter(this);
    }

    @Override
    protected void initViews() {
        favoriteAdapter = new CarListAdapter(getActivity());
        expiredAdapter = new CarListAdapter(getActivity());
        expiredAdapter.setOffline(true);
        mFavoriteListView.setAdapter(favoriteAdapter);
        mExpiredListView.setAdapter(expiredAdapter);
        mFavoriteListView.getmFooterView().hide();
        mExpiredListView.getmFooterView().hide();
        // Returns confirmDelete's result: true consumes the long click, false passes it on. Only
        // cars on sale open a detail when tapped.
        mFavoriteListView.setOnItemLongClickListener((parent, view, position, id) -> confirmDelete(favoriteAdapter.getItem(position)));
        mExpiredListView.setOnItemLongClickListener((parent, view, position, id) -> confirmDelete(expiredAdapter.getItem(position)));
        mFavoriteListView.setOnItemClickListener((parent, view, position, id) -> openDetail(favoriteAdapter.getItem(position)));
        mErrorView.setmReLoadDataCallBack(this::loadList);
        loadList();
    }

    public void setClearButton(TextView clearButton) {
        this.clearButton = clearButton;
    }

    private Map<String, Object> params(String op) {
        Map<String, Object> params = new HashMap<>();
        params.put("op", op);
        // AppContext.personalInfo must be set, since every request here reads the user id from it.
        params.put("uid", AppContext.personalInfo.getId());
        return params;
    }

    private static Map<String, Object> signed(Map<String, Object> params) {
        // The sign covers a copy of the map taken before "sign" is added. Any key put in
        // afterwards is not covered, so callers add everything first. For example, {op, uid,
        // carSourceId} is signed, and then "sign" is added.
        params.put("sign", SignUtils.sign(new HashMap<>(params)));
        return params;
    }

    private void loadList() {
        // Every list result (showList, showListEmpty, showListError) dismisses this loading
        // dialog.
        DialogUtils.showLoading(getActivity());
        presenter.loadFavoriteCarList(signed(params("GetCollectionList")));
    }

    private boolean confirmDelete(CarData car) {
        if (car == null) {
            return false;
        }
        DialogUtils.showConfirm(getActivity(), "提示", "确定删除这辆车吗？", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm(View view) {
                Map<String, Object> params = params("DelCollection");
                params.put("carSourceId", car.getCarSourceId());
                presenter.deleteFavoriteCar2(signed(params));
            }

            @Override
            public void onCancel(View view) {
            }
        });
        return true;
    }

    /** A car on sale opens its detail once the server has it (showDetail). */
    private void openDetail(CarData car) {
        if (car == null) {
            return;
        }
        DialogUtils.showLoading(getActivity());
        Map<String, Object> params = params("GetCarSource");
        // The key is "CarSourceId", with a capital C, unlike DelCollection's "carSourceId".
        params.put("CarSourceId", car.getCarSourceId());
        presenter.loadSubscribeItemDetail(signed(params));
    }

    /** Removes every favourite once the user confirms. */
    public void clearAll() {
        DialogUtils.showConfirm(getActivity(), "提示", "确定清空收藏吗？", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm(View view) {
                // On success, showClearAll shows the empty state without asking the server for the
                // list again.
                presenter.deleteAllFavoriteCar2(signed(params("ClearCollection")));
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    private static boolean isEmpty(List<CarData> cars) {
        return cars == null || cars.isEmpty();
    }

    @Override
    public void showList(RequestFavoriteCarListResult result) {
        DialogUtils.dismissLoading();
        List<CarData> favorites = result.getFavoriteDataList();
        List<CarData> expired = result.getExpiredFavoriteDataList();
        // The empty view appears only when both groups are empty. Otherwise each group hides on
        // its own when it has no cars.
        if (isEmpty(favorites) && isEmpty(expired)) {
            showListEmpty();
            return;
        }
        mErrorView.setVisibility(View.GONE);
        favoriteAdapter.setCarList(favorites);
        expiredAdapter.setCarList(expired);
        mFavoriteListView.setVisibility(isEmpty(favorites) ? View.GONE : View.VISIBLE);
        mExpiredContainer.setVisibility(isEmpty(expired) ? View.GONE : View.VISIBLE);
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showListEmpty() {
        DialogUtils.dismissLoading();
        mFavoriteListView.setVisibility(View.GONE);
        mExpiredContainer.setVisibility(View.GONE);
        mErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
        mErrorView.setVisibility(View.VISIBLE);
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showClearOne(RequestFavoriteCarClearOneResult result) {
        // After one car is removed, the whole list is loaded again.
        loadList();
    }

    @Override
    public void hideList() {
    }

    @Override
    public void showClearAll(RequestFavoriteCarClearAllResult result) {
        showListEmpty();
    }

    @Override
    public void showClearAllError() {
    }

    @Override
    public void showDetail(BuyCarDetailResult result) {
        DialogUtils.dismissLoading();
        // Status 100 opens the detail. Any other status shows the server's message instead.
        if (result.getStatus() == 100) {
            ActivityNavigator.openBuyCarDetail(getActivity(), result);
        } else {
            DialogUtils.showToast(getActivity(), result.getMessage());
        }
    }

    @Override
    public void showListError() {
        DialogUtils.dismissLoading();
    }
}
