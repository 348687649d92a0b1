/*
 * Sends settings changes, namely the push switch and a user grade, and reports the outcomes to
 * SettingsView. Each call uses a RequestSubscriber bound to the view. On error, that subscriber's
 * own onError runs before the local override logs the throwable and calls hideSettings. Results
 * are forwarded only while a view is still attached.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import com.garlanix.jzgoto.phone.model.settings.GetPushStatusResultModels;
import com.garlanix.jzgoto.phone.model.settings.GradeJzgResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.SettingsView;

import app.core.base.mvp.ValuationBasePresenter;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;

import java.util.Map;

public class SettingsPresenter extends ValuationBasePresenter<SettingsView> {

    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    /**
     * Updates the push setting from the given map and passes the GetPushStatusResultModels reply
     * to showPushStatus.
     */
    public void updatePushStatus(Map<String, Object> params) {
        ApiManager.getApiServer().setPushStatus(params).compose(RxTransformers.<GetPushStatusResultModels>applySchedulers())
                .subscribe(new RequestSubscriber<GetPushStatusResultModels>(getView()) {
                    @Override
                    public void onSuccess(GetPushStatusResultModels data) {
                        if (getView() == null)
                            return;
                        getView().showPushStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps RequestSubscriber's shared error handling. The
                        // log line and hideSettings run afterwards, and hideSettings runs only
                        // while a view remains.
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                        if (getView() == null)
                            return;
                        getView().hideSettings();
                    }
                });
    }

    /**
     * Follows the same flow as updatePushStatus, but for a submitted score. Errors here also end
     * in hideSettings, so the view cannot tell from that call alone which request failed.
     */
    public void submitGrade(Map<String, Object> params) {
        ApiManager.getApiServer().submitScore(params).compose(RxTransformers.<GradeJzgResultModels>applySchedulers())
                .subscribe(new RequestSubscriber<GradeJzgResultModels>(getView()) {
                    @Override
                    public void onSuccess(GradeJzgResultModels data) {
                        if (getView() == null)
                            return;
                        getView().showGrade(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("www", "e" + e.toString());
                        if (getView() == null)
                            return;
                        getView().hideSettings();
                    }
                });
    }
}
