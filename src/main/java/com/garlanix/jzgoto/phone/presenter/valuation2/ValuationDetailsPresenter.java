/*
 * Loads valuation details for a ValuationDetailsView. A reply with status 200 is shown, and any
 * other status toasts the server's msg. Stream errors go to a RequestFailedAction built from the
 * view at subscribe time.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.ValuationDetailsBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.ValuationDetailsView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class ValuationDetailsPresenter extends ValuationBasePresenter<ValuationDetailsView> {

  public ValuationDetailsPresenter(ValuationDetailsView view) {
    super(view);
  }

  public void loadValuationDetails(Map<String, Object> params) {
    ApiManager.getApiServer().valuationDetails(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<ValuationDetailsBean>() {

          @Override
          public void call(ValuationDetailsBean valuationDetailsBean) {
            if (getView() == null) {
              return;
            }
            // Replies that arrive after the view is detached are ignored by the early return
            // above, error statuses included, so no toast appears then.
            if (valuationDetailsBean.getStatus() == 200) {
              getView().showDetails(valuationDetailsBean);
            } else {
              ToastUtils.show(valuationDetailsBean.getMsg());
            }
          }
        }, new RequestFailedAction(getView()));
  }
}
