package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import app.core.base.view.LoadingView;

/**
 * 一键卖车页: valuation, verification code, release platforms and the submitted car.
 */
public interface SubmitSellCarView extends LoadingView {
    void showValuationResult(ValuationSellCarResult result);

    void showAutoCode(GetAutoCodeResultModels models);

    /**
     * The only failure call on this screen. It is for the code request and carries no message.
     */
    void getVerificationCodeFailed();

    void showSubmitNum(SubmitSellCarNum models);

    void showReleaseResult(OneKeyReleasePlatformResult result);
}
