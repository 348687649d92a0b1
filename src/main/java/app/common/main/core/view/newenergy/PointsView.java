package app.common.main.core.view.newenergy;

import app.core.base.view.LoadingView;

/**
 * A screen of the points (积分) account: told each answer of {@code PointsPresenter}, the balance,
 * a points payment, the recharge choices or a recharge order.
 */
public interface PointsView<T> extends LoadingView {

    /**
     * Every answer type arrives here; tell them apart by the bean's class.
     */
    void onDataLoaded(T bean);
}
