/*
 * Loads car-owner welfare data for a CarFriendsWelfareView through a plain Action1. Status 100
 * shows the welfare result, and any other status shows a fixed data-error toast through
 * ToastUtils. Stream errors go to a RequestFailedAction built from the view at subscribe time.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.CarFriendsWelfareView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class CarFriendsWelfarePresenter extends ValuationBasePresenter<CarFriendsWelfareView> {

  public CarFriendsWelfarePresenter(CarFriendsWelfareView view) {
    super(view);
  }

  public void loadCarOwnerWelfare(Map<String, String> params) {
    ApiManager.getApiServer().carOwnerWelfare(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<CarFriendsWelfareResult>() {
          @Override
          public void call(CarFriendsWelfareResult welfareResult) {
            if (getView() == null) {
              return;
            }
            if (welfareResult.getStatus() == 100) {
              if (getView() == null) {
                return;
              }
              getView().showWelfare(welfareResult);
            } else {
              // Reached only while the view is attached, since the null check above returns first;
              // the view itself gets no callback for a bad status.
              ToastUtils.show("数据异常");
            }
          }
        }, new RequestFailedAction(getView()));
  }
}
