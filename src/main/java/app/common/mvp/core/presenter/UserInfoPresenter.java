package app.common.mvp.core.presenter;

import app.common.mvp.core.view.UserInfoView;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;
import com.garlanix.jzgoto.phone.net.ApiManager;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import secondcar.jzg.jzglib.http.BaseResponse;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * Loads how often each piece of the user's personal information was used in a day, month or year
 * range (the signed userId, v and rangeType parameters).
 */
public class UserInfoPresenter extends ValuationBasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    /** The answer goes to the view's onResult. */
    public void loadUserInfo(Map<String, Object> params) {
        request(params, false);
    }

    /** The answer goes to the view's showUserInfo. */
    public void loadUserInfoList(Map<String, Object> params) {
        request(params, true);
    }

    /**
     * Both entry points send the same getUserInfoList request; asList only picks which view
     * callback gets the answer.
     */
    private void request(Map<String, Object> params, final boolean asList) {
        Observable<BaseResponse<List<HGInfoBean>>> call = ApiManager.getApiServer().getUserInfoList(params);
        call.compose(RxTransformers.<BaseResponse<List<HGInfoBean>>>applySchedulers())
                .subscribe(new Subscriber<BaseResponse<List<HGInfoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; the view is not told. String.valueOf turns a
                        // null message into "null".
                        LogUtils.log("UserInfoPresenter", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseResponse<List<HGInfoBean>> result) {
                        // A detached screen drops the answer.
                        if (getView() == null) {
                            return;
                        }
                        if (asList) {
                            getView().showUserInfo(result);
                        } else {
                            getView().onResult(result);
                        }
                    }
                });
    }
}
