/*
 * Serves a ValuationView with independent car-valuation requests: buy-car plan details, new-car
 * offers, tool status, replacement cycle, the valuation report, buy-car sources, new buy-car
 * valuation and sell-car plans. Each method subscribes once through the RxTransformers schedulers
 * and checks for a detached view before calling it. Status handling differs per method: several
 * accept only 100, while others pass the reply on unchecked. Error routing uses
 * RequestFailedAction, a ResponseSubscriber with its own hooks, or an empty action. Two methods
 * hand their Subscription back to the caller.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import android.util.Log;
import android.widget.TextView;

import app.network.http.DataResponse;
import app.network.http.ListResponse;
import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.net.ResponseStatus;
import com.garlanix.jzgoto.phone.net.ResponseSubscriber;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.ValuationView;

import app.core.base.view.LoadingView;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ValuationPresenter extends ValuationBasePresenter<ValuationView> {

  /**
   * Holds the Subscription of the most recent loadBuyCarDetail call; each call overwrites it, and
   * no other method writes it.
   */
  private Subscription subscription;

  public ValuationPresenter(ValuationView view) {
    super(view);
    Executors.newScheduledThreadPool(1);
    new OkHttpClient();
  }


  /**
   * 加载买车方案详情
   */
  public Subscription loadBuyCarDetail(Map<String, Object> params,
                                       final TextView textView,
                                       final ValuationBuyActivity mActivity) {
    subscription = ApiManager.getApiServer().getBuyCarDetail(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<BuyCarDetailResult>() {
          @Override
          public void call(BuyCarDetailResult buyCarDetailResult) {
            // The try block catches exceptions from the status read or the view call and prints
            // them. Without it, RxJava would send a throw inside the success action to the error
            // action.
            try {
              if (getView() == null) {
                return;
              }

              // Only status 100 reaches the view; other statuses produce a generic load-failure
              // toast instead.
              if (buyCarDetailResult.getStatus() == 100) {
                getView().showBuyCarDetail(buyCarDetailResult);
              } else {
                ToastUtils.show("数据加载失败，请稍后重试");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }, new RequestFailedAction(getView()));
    return subscription;
  }


  /**
   * 新车裸车信息
   */
  public void loadNewCarOffer(Map<String, String> params) {
    ApiManager.getApiServer().NewCarOffer(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<NewCarOfferBean>() {
          @Override
          public void call(NewCarOfferBean valuationSellCarResult) {
            // Same guard as loadBuyCarDetail: status 100 goes to showNewCarOffer, anything else
            // toasts, and exceptions are printed.
            try {

              if (getView() == null) {
                return;
              }

              if (valuationSellCarResult.getStatus() == 100) {
                getView().showNewCarOffer(valuationSellCarResult);
              } else {
                ToastUtils.show("数据加载失败，请稍后重试");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

          }
        }, new RequestFailedAction(getView()));
  }

  public void loadToolsStatus(Map<String, String> params) {
    ApiManager.getApiServer().getToolsStatus(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxTransformers.applySchedulers())
        .subscribe(new ResponseSubscriber<ListResponse<ToolsStatusVo>>(false, new ResponseStatus[0]) {

      @Override
      public void onSuccess(ListResponse<ToolsStatusVo> response) {
        if (getView() == null) {
          return;
        }
        // The list inside the ListResponse is passed on without a status check in this method.
        getView().showToolsStatus(response.getData());
      }

      @Override
      public LoadingView getIView() {
        // Read on each call, so it reflects the current view, which may be null.
        return getView();
      }

      @Override
      public void onFailure(String error) {
        // Logs the name of the thread that delivers the failure.
        Log.e("TAG", Thread.currentThread().getName());
        if (getView() == null) {
          return;
        }
        // A failure reaches the view as a null list, so showToolsStatus must accept null.
        getView().showToolsStatus(null);
      }

      @Override
      public boolean onInterceptShowError(Throwable e) {
        return true;
      }
    });
  }


  /**
   * 置换周期
   */
  public void loadTransferCarCycle(Map<String, String> params) {
    // The whole DataResponse wrapper, not its inner data, goes to showTransferCarCycle; onFailed
    // only defers to the base handling.
    ApiManager.getApiServer().getTransferCarCycle(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSuccessAction<DataResponse<TransferCarCycleResult>>() {
          @Override
          public void onSuccess(DataResponse<TransferCarCycleResult> transferCarCycleResultDataResponse) {
            if (getView() == null) {
              return;
            }
            getView().showTransferCarCycle(transferCarCycleResultDataResponse);
          }

          @Override
          public void onFailed(int status) {
            super.onFailed(status);
          }
        }, new RequestFailedAction(getView()));
  }

  /**
   * 加载估价报告
   */
  public void loadValuation(Map<String, String> params) {
    ApiManager.getApiServer().Valuation(params).compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<ValuationDetails>() {
          @Override
          public void call(ValuationDetails srvResult) {
            if (getView() == null) {
              return;
            }

            // Loading is hidden for every reply; status 100 shows the report, and anything else
            // hides the progress view.
            getView().hideLoading();
            if (srvResult.getStatus() == 100) {
              getView().showValuationDetails(srvResult);
            } else {
              getView().hideProgress();
            }
          }
        }, new RequestFailedAction(getView()));
  }


  public void loadBuyCarSourceData(Map<String, Object> map) {
    // The empty error action still counts as an error handler, so failures end quietly with no
    // view callback.
    ApiManager.getApiServer().getValuationBuyCarSourceData(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<ValuationBuyCarSourceResult>() {
          @Override
          public void call(ValuationBuyCarSourceResult valuationBuyCarSourceResult) {
            // The result is shown whatever its status.
            if (getView() != null) {
              getView().showBuyCarSource(valuationBuyCarSourceResult);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
          }
        });
  }

  public void loadNewBuyCarValuation(Map<String, String> map) {
    ApiManager.getApiServer().newBugCarValuation(map).compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<NewBuyCarValuationData>() {
          @Override
          public void call(NewBuyCarValuationData newBuyCarValuationData) {
            // Status 100 shows the new buy-car valuation. Otherwise the shared loading dialog is
            // dismissed and a failure toast is shown. Exceptions are printed as in the other
            // guarded methods.
            try {
              if (getView() == null) {
                return;
              }
              if (newBuyCarValuationData.getStatus() == 100) {
                getView().showNewBuyCarValuation(newBuyCarValuationData);
              } else {
                DialogUtils.dismissLoading();
                ToastUtils.show("数据加载失败，请稍后重试");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }, new RequestFailedAction(getView()));
  }

  /**
   * 卖车方案详情
   */
  public Subscription loadSellCarValuation(Map<String, String> params) {

    // Returns the Subscription directly without storing it in the field. The status is checked
    // before the view, so a non-100 reply dismisses the loading dialog and toasts even when the
    // view is gone.
    return ApiManager.getApiServer().sellCarValuation(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<ValuationSellCarResult>() {
          @Override
          public void call(ValuationSellCarResult valuationSellCarResult) {
            if (valuationSellCarResult.getStatus() == 100) {
              if (getView() != null) {
                getView().showSellCarResult(valuationSellCarResult);
              }
            } else {
              DialogUtils.dismissLoading();
              ToastUtils.show("数据加载失败，请稍后重试");
            }
          }
        }, new RequestFailedAction(getView()));
  }


}
