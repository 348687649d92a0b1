package app.module.main.mvp.presenter.home;

import com.garlanix.jzgoto.phone.net.ApiManager;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.main.mvp.view.HomeView;

/**
 * Loads the quick valuation page's valuation count (HomeTools.ashx).
 */
public class HomePresenter extends ValuationBasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void getValuationDetails(Map<String, String> params) {
        ApiManager.getApiServer().Valuation(params).compose(RxTransformers.applySchedulers())
                .subscribe(details -> {
                    if (getView() != null) {
                        // onRequestComplete follows only a successful load.
                        getView().onValuationDetailsLoaded(details);
                        getView().onRequestComplete();
                    }
                }, e -> {
                    // A failure calls onRequestError alone, without onRequestComplete.
                    if (getView() != null) getView().onRequestError();
                });
    }
}
