package app.module.main.mvp.presenter.home;

import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.ToastUtils;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.module.main.mvp.view.ValuationPermissionView;

/**
 * Asks whether the user may value a car now (the answer goes to the view), and reports a share
 * so that the server counts it.
 */
public class ValuationPermissionPresenter {

    /**
     * Held for the presenter's whole life, with no detach; answers always reach this view.
     */
    private final ValuationPermissionView view;

    public ValuationPermissionPresenter(ValuationPermissionView view) {
        this.view = view;
    }

    public void checkValuationPermission(Map<String, String> params) {
        ApiManager.getApiServer().valuationPermission(params).compose(RxTransformers.applySchedulers())
                .subscribe(view::onPermissionResult, e -> ToastUtils.show(e.getMessage()));
    }

    public void reportShare(Map<String, String> params) {
        ApiManager.getApiServer().valuationShareReward(params).compose(RxTransformers.applySchedulers())
                .subscribe(answer -> {
                }, e -> ToastUtils.show(e.getMessage()));
    }
}
