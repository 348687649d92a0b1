/*
 * Callbacks for a screen that requests a code: it receives the parsed result or the failed
 * response, and toggles a loading state.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;

import app.core.base.view.LoadingView;
import app.network.http.BaseResponse;

public interface AutoCodeView extends LoadingView {

    public void showAutoCode(GetAutoCodeResultModels result);

    public void showLoading();

    public void showLoadError(BaseResponse msg);

    public void hideLoading();
}
