package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.sell.ApplyLoanResultModels;
import com.garlanix.jzgoto.phone.model.sell.LoanTimeResultModels;

import app.core.base.view.LoadingView;

/**
 * Screen contract for a loan: the loan terms of a car style and the application's answer
 * (LoanPresenter).
 */
public interface LoanTimeView extends LoadingView {
    /**
     * A plain message. The loan terms and the application's answer have their own calls.
     */
    void showMessage(String msg);

    void showLoanTime(LoanTimeResultModels result);

    void showLoanResult(ApplyLoanResultModels result);
}
