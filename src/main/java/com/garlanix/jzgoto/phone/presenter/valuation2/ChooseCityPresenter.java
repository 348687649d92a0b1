/*
 * Fetches the city list for a ChooseCityView and uses the reply's status to choose between showing
 * and hiding it. Stream errors go to a RequestFailedAction.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.view.ChooseCityView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class ChooseCityPresenter extends ValuationBasePresenter<ChooseCityView> {

  public ChooseCityPresenter(ChooseCityView view) {
    super(view);
  }

  public void loadCities(Map<String, String> params) {
    ApiManager.getApiServer().requestCitys(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<ChooseCity>() {
          @Override
          public void call(ChooseCity chooseCityResult) {
            if (getView() == null) {
              return;
            }
            // Only status 100 counts as success; any other value, such as 200, makes the view hide
            // the city list instead.
            if (chooseCityResult.getStatus() == 100) {
              getView().showCity(chooseCityResult);
            } else {
              getView().hideCity();
            }
          }
        }, new RequestFailedAction(getView()));
  }

}
