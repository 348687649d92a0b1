package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;

/**
 * Screen contract for asking a verification code by text message, and for the sell-car count.
 */
public interface VerificationCodeView extends app.core.base.view.LoadingView {
    void showAutoCode(GetAutoCodeResultModels result);

    /**
     * The only failure call here. It takes no message, so the implementation supplies its own
     * text.
     */
    void getVerificationCodeFailed();

    void showSubmitNum(SubmitSellCarNum result);
}
