/*
 * Loads residual-value estimates, buy-car detail and use-car cost for a ScrapValueView. The
 * residual path is the involved one: parameters are packed into one JSON string, and the reply is
 * checked for error code 0. Its body is then Base64-decoded, DES-decrypted and parsed by Gson into
 * a list of ScrapValueBean. The other two calls forward a parsed model to the view and route
 * errors to a RequestFailedAction.
 */
package com.garlanix.jzgoto.phone.presenter.valuation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.SingleCarCostBean;
import com.garlanix.jzgoto.phone.model.valuation.KGResponse;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.CryptoUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.ScrapValueView;

import app.core.base.mvp.ValuationBasePresenter;

import app.core.base.http.RxTransformers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.OkHttpClient;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CarValuationPresenter extends ValuationBasePresenter<ScrapValueView> {

    public CarValuationPresenter(ScrapValueView view) {
        super(view);
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
        OkHttpClient httpClient = new OkHttpClient();
    }

    /**
     * Every entry of params becomes a string property of one JSON object, and that object is sent
     * as the single form value "json". For example, {a=1, b=x} is sent as json={"a":"1","b":"x"},
     * and a null value becomes JSON null.
     */
    public void estimateResidual(Map<String, String> params) {

        JsonObject jsonObject = new JsonObject();

        for (String key : params.keySet()) {
            jsonObject.addProperty(key, params.get(key));
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", jsonObject.toString());
        // The Retrofit Response wrapper is kept so that onNext can read the body's own error code
        // and encrypted payload.
        ApiManager.getApiServer().estimateFastResidual(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<Response<KGResponse>>applySchedulers())
                .subscribe(new Subscriber<Response<KGResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors surface to the view as the throwable's message.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<KGResponse> response) {

                        // An error code of 0 means the payload is usable. Any other code, or an
                        // exception while decoding, decrypting or parsing, falls through to the
                        // generic network error message below.
                        if (response.body().getErrorCode() == 0) {
                            String body = response.body().getBody();
                            try {
                                // the body arrives encoded and encrypted
                                byte[] decoded = CryptoUtils.base64Decode(body);
                                // DES-decrypts the Base64-decoded bytes with the fixed key string,
                                // yielding JSON text.
                                body = CryptoUtils.desDecrypt(decoded, "REPLACE_WITH_DES_KEY_24B");
                                // The anonymous TypeToken subclass keeps the generic
                                // List<ScrapValueBean> type at runtime, so Gson builds typed
                                // elements rather than maps.
                                Type type = new TypeToken<List<ScrapValueBean>>() {
                                }.getType();
                                List<ScrapValueBean> list = new Gson().fromJson(body, type);
                                getView().showScrapValues(list);
                                // Returning here skips the fallback error below, so each response
                                // gives the view either the list or the error message, not both.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        getView().showError("网络异常，请稍后重试！");
                    }
                });

    }

    public void loadBuyCarDetail(Map<String, Object> params) {
        ApiManager.getApiServer().getBuyCarDetail(params).compose(RxTransformers.<BuyCarDetailResult>applySchedulers())
                .subscribe(new Action1<BuyCarDetailResult>() {
                    @Override
                    public void call(BuyCarDetailResult result) {
                        // The loading dialog is dismissed before the view check, so it closes even
                        // when no view is attached.
                        DialogUtils.dismissLoading();
                        if (getView() != null) {
                            getView().showDetail(result);
                        }
                    }
                }, new RequestFailedAction(getView()));
    }

    public void loadUseCarCost(Map<String, String> params) {

        ApiManager.getApiServer().UseCarCost(params).compose(RxTransformers.<SingleCarCostBean>applySchedulers())
                .subscribe(new Action1<SingleCarCostBean>() {
                    @Override
                    public void call(SingleCarCostBean singleCarCostBean) {
                        if (getView() == null)
                            return;
                        // Only a status of 100 leads to showCost. Any other status is dropped
                        // without showing an error.
                        if (singleCarCostBean.getStatus() == 100) {
                            if (getView() != null) {
                                getView().showCost(singleCarCostBean);
                            }
                        }
                    }
                }, new RequestFailedAction(getView()));
    }
}
