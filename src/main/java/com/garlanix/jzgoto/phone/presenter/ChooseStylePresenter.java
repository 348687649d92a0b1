/*
 * Drives a step-by-step car picker. Each method sends the caller's parameter map to one API
 * endpoint and hands the typed result to a ChooseCarView method, or calls a hide or empty-state
 * method on failure. All six methods have the same shape: apply the shared schedulers, subscribe
 * with a success action and an error action, and return early if no view is attached. The four
 * list loaders return their Subscription so the caller can unsubscribe. loadStyleInfo and
 * loadStyleModelInfo return nothing, so the caller cannot cancel their requests.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.choosestyle.ChooseCarMake;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.ChooseCarView;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class ChooseStylePresenter extends ValuationBasePresenter<ChooseCarView> {
    public ChooseStylePresenter(ChooseCarView iView) {
        super(iView);
    }

    /**
     * Both make loaders end in showMake or hideChooseCar and share the result type ChooseCarMake.
     * This one uses the getChooseCarMakeList endpoint, and loadCarMakes uses getCarMakeList.
     */
    public Subscription loadChooseCarMakes(Map<String, Object> param) {
        return ApiManager.getApiServer().getChooseCarMakeList(param)
                .compose(RxTransformers.<ChooseCarMake>applySchedulers())
                .subscribe(new Action1<ChooseCarMake>() {
                    @Override
                    public void call(ChooseCarMake chooseCarMake) {
                        // The null check drops a result that arrives with no view attached, so it
                        // cannot cause a NullPointerException.
                        if (getView() == null) {
                            return;
                        }
                        getView().showMake(chooseCarMake);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideChooseCar();
                    }
                });
    }

    /**
     * Same flow as loadChooseCarMakes, but against getCarMakeList, so the view cannot tell which
     * of the two produced a ChooseCarMake.
     */
    public Subscription loadCarMakes(Map<String, Object> param) {
        return ApiManager.getApiServer().getCarMakeList(param)
                .compose(RxTransformers.<ChooseCarMake>applySchedulers())
                .subscribe(new Action1<ChooseCarMake>() {
                    @Override
                    public void call(ChooseCarMake chooseCarMake) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMake(chooseCarMake);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideChooseCar();
                    }
                });
    }

    /**
     * Fetches a ChooseStyleResult and hands it to showStyle, and any error calls hideMode.
     */
    public Subscription loadCarModels(Map<String, Object> param) {
        return ApiManager.getApiServer().getCarModel(param)
                .compose(RxTransformers.<ChooseStyleResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleResult>() {
                    @Override
                    public void call(ChooseStyleResult chooseCarMake) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStyle(chooseCarMake);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideMode();
                    }
                });
    }

    /**
     * Fetches a ChooseStyleModeResult for showMode. Any failure goes to showChooseCarEmpty rather
     * than to one of the hide calls the other loaders use on error.
     */
    public Subscription loadCarStyles(Map<String, Object> param) {
        return ApiManager.getApiServer().getCarStyle(param)
                .compose(RxTransformers.<ChooseStyleModeResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleModeResult>() {
                    @Override
                    public void call(ChooseStyleModeResult model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMode(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showChooseCarEmpty();
                    }
                });
    }

    /**
     * Uses the same result type and view calls as loadCarModels, showStyle on success and hideMode
     * on failure, but calls getStyleInfo and does not return the Subscription.
     */
    public void loadStyleInfo(Map<String, Object> param) {
        ApiManager.getApiServer().getStyleInfo(param)
                .compose(RxTransformers.<ChooseStyleResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleResult>() {
                    @Override
                    public void call(ChooseStyleResult chooseStyleResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStyle(chooseStyleResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideMode();

                    }
                });
    }

    /**
     * Mirrors loadCarStyles, with showMode on success and showChooseCarEmpty on failure, against
     * getStyleModelInfo, and the Subscription is not returned.
     */
    public void loadStyleModelInfo(Map<String, Object> param) {
        ApiManager.getApiServer().getStyleModelInfo(param)
                .compose(RxTransformers.<ChooseStyleModeResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleModeResult>() {
                    @Override
                    public void call(ChooseStyleModeResult chooseStyleModeResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMode(chooseStyleModeResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showChooseCarEmpty();
                    }
                });
    }
}
