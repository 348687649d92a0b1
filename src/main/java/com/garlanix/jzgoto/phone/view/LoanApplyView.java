package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;

import app.core.base.view.LoadingView;

/**
 * 抵押贷款页: the loan application and its verification code.
 */
public interface LoanApplyView extends LoadingView {
    void showLoanApply(ApplyLoanModels applyLoan);

    void showAutoCode(GetAutoCodeResultModels autoCodeResult);

    /**
     * No argument: the screen learns only that the code request failed.
     */
    void getVerificationCodeFailed();
}
