/*
 * Loads and edits a user's profile and uploads the profile picture, each through its own endpoint
 * with a RequestSubscriber built around the view. Results go to a matching UserInfoView method. On
 * failure each method dismisses the DialogUtils loading dialog, then either hides the profile or
 * writes a log line. getView() is read once when each subscriber is built and again inside each
 * callback.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import app.network.http.DataResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.settings.ChangePersonPicResultModels;
import com.garlanix.jzgoto.phone.model.settings.EditUserInfoResultModels;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.UserInfoView;

import java.util.Map;

import app.core.base.mvp.ValuationBasePresenter;
import okhttp3.RequestBody;

public class UserInfoPresenter extends ValuationBasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView iView) {
        super(iView);
    }

    /**
     * Only this method checks the wrapper's status: 200 shows getData(), and any other value
     * passes the server message to showUserInfoFailed.
     */
    public void loadUserInfo(Map<String, Object> param) {
        ApiManager.getApiServer().getUserInfo(param)
                .compose(RxTransformers.<DataResponse<UserInfoResultModels>>applySchedulers())
                .subscribe(new RequestSubscriber<DataResponse<UserInfoResultModels>>(getView()) {
                    @Override
                    public void onSuccess(DataResponse<UserInfoResultModels> durationResult) {
                        // The dialog is dismissed before the view check, so it closes even when no
                        // view is attached.
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        if (durationResult.getStatus()==200){
                            getView().showUserInfo(durationResult.getData());
                        }else {
                            getView().showUserInfoFailed(durationResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtils.dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        // A failed request hides the profile, while a non-200 reply shows a
                        // message instead.
                        getView().hideUserInfo();
                    }
                });
    }

    /**
     * The caller builds the multipart RequestBody. The result model goes to showPicChanged without
     * a status check, and only the error path calls DialogUtils.dismissLoading.
     */
    public void uploadUserImage(RequestBody requestBody) {
        ApiManager.getApiServer().updateUserImage(requestBody)
                .compose(RxTransformers.<ChangePersonPicResultModels>applySchedulers())
                .subscribe(new RequestSubscriber<ChangePersonPicResultModels>(getView()) {
                    @Override
                    public void onSuccess(ChangePersonPicResultModels durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showPicChanged(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the error is logged at error level under the
                        // tag www, and the view is not told.
                        super.onError(e);
                        DialogUtils.dismissLoading();
                        Log.e("www","e"+e.toString());
                    }
                });
    }

    /**
     * The edit result goes straight to showInfoEdited. As with the upload, a failure is only
     * logged after the dialog is dismissed.
     */
    public void saveUserInfo(Map<String, Object> param) {
        ApiManager.getApiServer().updateUserInfo(param)
                .compose(RxTransformers.<EditUserInfoResultModels>applySchedulers())
                .subscribe(new RequestSubscriber<EditUserInfoResultModels>(getView()) {
                    @Override
                    public void onSuccess(EditUserInfoResultModels durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showInfoEdited(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtils.dismissLoading();
                        Log.e("www","e"+e.toString());
                    }
                });
    }
}
