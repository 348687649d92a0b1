/*
 * Loads two kinds of user-centre data: a signed list of notices built from a user id, and a
 * notification summary from a map the caller builds. Both requests go through a RequestSubscriber
 * built with the view, send the result to the matching UserMessageView method, and call
 * hideMessages on failure.
 */
package com.garlanix.jzgoto.phone.presenter;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.user.RequestUserMessageListResult;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.UserMessageView;

import java.util.HashMap;
import java.util.Map;

import app.core.base.mvp.ValuationBasePresenter;

public class UserNoticePresenter extends ValuationBasePresenter<UserMessageView> {

    public UserNoticePresenter(UserMessageView iView) {
        super(iView);
    }

    /**
     * The caller supplies only the user id, and buildNoticeParams sets the paging and the
     * signature.
     */
    public void loadUserMessageList(String uid) {
        ApiManager.getApiServer().getUserMessageList(buildNoticeParams(uid))
                .compose(RxTransformers.<RequestUserMessageListResult>applySchedulers())
                .subscribe(new RequestSubscriber<RequestUserMessageListResult>(getView()) {
                    @Override
                    public void onSuccess(RequestUserMessageListResult durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessages(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().hideMessages();
                    }
                });
    }

    public void loadUserNotification(Map<String, Object> param)
    {
        ApiManager.getApiServer().getUserNotification(param)
                .compose(RxTransformers.<UserCenterNotificationResult>applySchedulers())
                .subscribe(new RequestSubscriber<UserCenterNotificationResult>(getView()) {
                    @Override
                    public void onSuccess(UserCenterNotificationResult durationResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showNotification(durationResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        // Notification failures use the same hideMessages call as the list loader,
                        // so the view cannot tell which request failed.
                        getView().hideMessages();
                    }
                });
    }

    /**
     * Every call asks for page 1 with 10 items per page, so only the first ten notices are
     * requested.
     */
    private Map<String, Object> buildNoticeParams(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put ("op", "NoticeList");
        params.put ("uid", userId);
        params.put ("PageIndex", "1");
        params.put ("PageSize", "10");
        // The signature is computed last, over the four entries already in the map, so any new
        // parameter must be put before this line to be covered by it.
        params.put("sign", SignUtils.sign(params));
        return params;

    }
}
