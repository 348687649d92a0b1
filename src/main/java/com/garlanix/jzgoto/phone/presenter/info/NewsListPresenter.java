/*
 * Loads news items for an InformationView from a ListResponse reply. Only status 100 pushes the
 * list to the view. A failure status runs the inherited handling and then hides loading. Stream
 * errors go to a RequestFailedAction built from the view at subscribe time.
 */
package com.garlanix.jzgoto.phone.presenter.info;

import app.network.http.ListResponse;
import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.InformationView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class NewsListPresenter extends ValuationBasePresenter<InformationView> {

  public NewsListPresenter(InformationView view) {
    super(view);
  }

  public void loadNewsList(Map<String, Object> params) {
    ApiManager.getApiServer().getNewsListJava(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSuccessAction<ListResponse<InformationItemModel>>() {

          @Override
          public void onSuccess(ListResponse<InformationItemModel> dataListResult) {
            if (getView() == null) {
              return;
            }
            // Any other status leaves the list untouched and shows nothing to the user.
            if (dataListResult.getStatus() == 100) {
              getView().showInformationList(dataListResult.getData());
            }
          }

          @Override
          public void onFailed(int status) {
            // Runs the base RequestSuccessAction failure handling first; hiding loading is skipped
            // when the view is already gone.
            super.onFailed(status);
            if (getView() == null) {
              return;
            }
            getView().hideLoading();
          }
        }, new RequestFailedAction(getView()));
  }
}
