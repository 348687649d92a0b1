package mvp.common.core.app.presenter.home;

import com.garlanix.jzgoto.phone.net.ApiManager;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import mvp.common.core.app.view.HomeView;

/**
 * Loads the home page: its banners, tools and news (HomeTools.ashx) and the tools' status.
 */
public class HomePresenter extends ValuationBasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * The banners, tools and news arrive as one ValuationDetails, through
     * onValuationDetailsLoaded.
     */
    public void loadBannerList(Map<String, String> params) {
        ApiManager.getApiServer().Valuation(params).compose(RxTransformers.applySchedulers())
                .subscribe(details -> {
                    if (getView() != null) getView().onValuationDetailsLoaded(details);
                }, e -> {
                    // A failure reaches the view as the throwable's message, which may be null.
                    if (getView() != null) getView().onRequestFailed(e.getMessage());
                });
    }

    public void loadToolsStatus(Map<String, String> params) {
        ApiManager.getApiServer().getToolsStatus(params).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    // Only the data list of the answer is passed on; the envelope is dropped.
                    if (getView() != null) getView().onToolsStatusLoaded(response.getData());
                }, e -> {
                    if (getView() != null) getView().onRequestFailed(e.getMessage());
                });
    }
}
