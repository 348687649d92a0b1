/*
 * Fetches the banner list for the information page header and passes it to a BannerView. The
 * request goes through the RxTransformers schedulers, a successful response reaches the view only
 * while the view is attached, and stream errors go to a RequestFailedAction built from the view
 * when the request starts.
 */
package com.garlanix.jzgoto.phone.presenter.info;

import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.RequestInformationBannerListResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.BannerView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class BannerListPresenter extends ValuationBasePresenter<BannerView> {

  public BannerListPresenter(BannerView view) {
    super(view);
  }

  /**
   * 加载资讯头部banner内容
   */
  public void loadBannerList(Map<String, Object> params) {
    ApiManager.getApiServer().getInformationBannerList(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSuccessAction<RequestInformationBannerListResult>() {
          @Override
          public void onSuccess(RequestInformationBannerListResult response) {
            // The view may be detached by the time the response arrives, so a null view drops the
            // result.
            if (getView() != null) {
              getView().showBanners(response);
            }
          }
        }, new RequestFailedAction(getView()));
  }

}
