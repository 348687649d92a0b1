/*
 * Callbacks for a loan screen that receive the apply result, the loan data and a code result; a
 * failure to get a verification code has its own no-argument callback.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.model.sell.LoanDataNoInfoModel;

import app.core.base.view.LoadingView;

public interface LoanView extends LoadingView {
    void showApplyLoan(ApplyLoanModels result);

    void showLoanDataNoInfo(LoanDataNoInfoModel result);

    void showAutoCode(GetAutoCodeResultModels result);

    void getVerificationCodeFailed();
}
