package app.module.car.core.presenter.valuation;

import com.garlanix.jzgoto.phone.model.valuation.KGResponse;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.CryptoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.car.core.view.ValuationBuyView;
import retrofit2.Response;
import rx.Observable;

/**
 * Loads the residual-value series of the buy valuation screen from the residual estimate server,
 * whose answer body is Base64 text of the DES-encrypted JSON list (as in CarValuationPresenter).
 */
public class ValuationBuyPresenter extends ValuationBasePresenter<ValuationBuyView> {

    static final String DES_KEY = "REPLACE_WITH_DES_KEY_24B";

    public ValuationBuyPresenter(ValuationBuyView view) {
        super(view);
    }

    public void requestScrapValues(final int scrapType, Map<String, String> params) {
        scrapValues(params).compose(RxTransformers.applySchedulers()).subscribe(values -> {
            if (getView() != null) {
                getView().onScrapValuesLoaded(scrapType, values);
            }
        }, error -> {
            if (getView() != null) {
                getView().onFailure(scrapType, error.getMessage());
            }
        });
    }

    /** The series for the parameters, sent as one "json" field; an error when the server refuses. */
    public static Observable<List<ScrapValueBean>> scrapValues(Map<String, String> params) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        Map<String, String> body = new HashMap<>();
        body.put("json", json.toString());
        return ApiManager.getApiServer().estimateFastResidual(body).map((Response<KGResponse> response) -> {
            KGResponse answer = response.body();
            if (answer == null || answer.getErrorCode() != 0) {
                throw new IllegalStateException(answer == null ? "网络异常，请稍后重试！" : answer.getErrorMessage());
            }
            String text = CryptoUtils.desDecrypt(CryptoUtils.base64Decode(answer.getBody()), DES_KEY);
            return new Gson().<List<ScrapValueBean>>fromJson(text, new TypeToken<List<ScrapValueBean>>() {
            }.getType());
        });
    }
}
