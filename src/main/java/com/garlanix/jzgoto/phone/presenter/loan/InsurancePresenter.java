/*
 * Makes three independent server calls for a BuyInsuranceView: buying insurance, estimating a
 * residual value, and one-key release to platforms. Each handler checks for a detached view before
 * calling it. The residual estimate is the involved path. Its string map is packed into one JSON
 * object and sent under the key "json". The reply body is Base64-decoded, DES-decrypted with
 * CryptoUtils, then parsed by Gson into a list of ScrapValueBean.
 */
package com.garlanix.jzgoto.phone.presenter.loan;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garlanix.jzgoto.phone.model.sell.BuyInsuranceResult;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.valuation.KGResponse;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.utils.CryptoUtils;
import com.garlanix.jzgoto.phone.view.BuyInsuranceView;

import retrofit2.Response;

import app.core.base.mvp.ValuationBasePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InsurancePresenter extends ValuationBasePresenter<BuyInsuranceView> {
  public InsurancePresenter(BuyInsuranceView view) {
    super(view);
  }

  /**
   * 购买保险
   */

  public void buyInsurance(Map<String, Object> body) {
    // RequestSubscriber is given the view at subscribe time, and onError runs the inherited
    // handling before hiding the insurance section.
    ApiManager.getApiServer().buyInsurance(body)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSubscriber<BuyInsuranceResult>(getView()) {
          @Override
          public void onSuccess(BuyInsuranceResult response) {
            // 购买保险
            if (getView() == null) {
              return;
            }
            getView().showInsurance(response);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (getView() == null) {
              return;
            }
            getView().hideInsurance();
          }
        });
  }

  /**
   * Example: params {a=1, b=2} become the request {json = {"a":"1","b":"2"}}. Property order
   * follows the map's iteration order, and Gson stores a null value as a JSON null.
   */
  public void estimateResidual(Map<String, String> params) {
    JsonObject requestParams = new JsonObject();

    Set<String> keySet = params.keySet();
    for (String each : keySet) {
      requestParams.addProperty(each, params.get(each));
    }
    // 将JSON格式的请求参数转换为String类型
    String jsonString = requestParams.toString();
    Map<String, String> jsonMap = new HashMap<>();
    jsonMap.put("json", jsonString);
    ApiManager.getApiServer().estimateFastResidual(jsonMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxTransformers.applySchedulers()).subscribe(new Subscriber<Response<KGResponse>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        if (getView() == null) {
          return;
        }
        getView().showToast(e.getMessage());
      }

      @Override
      public void onNext(Response<KGResponse> kgResponseHttpResult) {
        if (getView() == null) {
          return;
        }
        List<ScrapValueBean> scrapValueBeans;
        // Only error code 0 is decoded. Any other code, and any decode, decrypt or parse
        // exception, falls through to the generic network-error toast below.
        if (kgResponseHttpResult.body().getErrorCode() == 0) {
          String response = kgResponseHttpResult.body().getBody();
          try {
            // 先Base64解码，再解密
            byte[] decoded = CryptoUtils.base64Decode(response);
            String deCryTxt = CryptoUtils.desDecrypt(decoded, "YOUR_DES_KEY");
            Type listType = new TypeToken<List<ScrapValueBean>>() {
            }.getType();
            scrapValueBeans = new Gson().fromJson(deCryTxt, listType);
            getView().showScrapValues(scrapValueBeans);
            // Returning here keeps the success path from also showing the error toast.
            return;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        getView().showToast("网络异常，请稍后重试！");
      }
    });
  }

  /**
   * 一键发布到平台
   */
  public void addOneKeyRelease(Map<String, String> map) {
    // A plain Action1 passes any reply to showReleaseResult with no status check; errors go to
    // RequestFailedAction.
    ApiManager.getApiServer().oneKeyAdd(map).compose(RxTransformers.applySchedulers())
        .subscribe(new Action1<OneKeyReleasePlatformResult>() {
          @Override
          public void call(OneKeyReleasePlatformResult releasePlatformResult) {
            if (getView() == null) {
              return;
            }
            getView().showReleaseResult(releasePlatformResult);
          }
        }, new RequestFailedAction(getView()));
  }
}
