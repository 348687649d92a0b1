/*
 * Sends a mortgage-loan application and requests a verification code for a LoanApplyView. Both
 * calls answer through the RequestSuccessAction hooks onSuccess and onFailed. Stream errors go to
 * a RequestFailedAction created from the view at subscribe time.
 */
package com.garlanix.jzgoto.phone.presenter.loan;

import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.LoanApplyView;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.Map;

public class LoanApplyPresenter extends ValuationBasePresenter<LoanApplyView> {

  public LoanApplyPresenter(LoanApplyView view) {
    super(view);
  }

  public void applyMortgageLoan(Map<String, String> params) {
    ApiManager.getApiServer().applyMortgageLoan(params).compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSuccessAction<ApplyLoanModels>() {
          @Override
          public void onSuccess(ApplyLoanModels response) {
            // Loan results are dropped if the view has been detached.
            if (getView() == null) {
              return;
            }
            getView().showLoanApply(response);
          }

          @Override
          public void onFailed(int status) {
            super.onFailed(status);
          }
        }, new RequestFailedAction(getView()));
  }

  public void requestVerificationCode(Map<String, String> params) {
    ApiManager.getApiServer().getVerificationCode(params)
        .compose(RxTransformers.applySchedulers())
        .subscribe(new RequestSuccessAction<GetAutoCodeResultModels>() {
          @Override
          public void onSuccess(GetAutoCodeResultModels getAutoCodeResultModels) {
            // These handlers call getView() directly, so the view must still be attached when the
            // reply or failure arrives.
            getView().hideLoading();
            getView().showAutoCode(getAutoCodeResultModels);
          }

          @Override
          public void onFailed(int status) {
            // After the inherited failure handling, the view is told that the code request failed.
            super.onFailed(status);
            getView().getVerificationCodeFailed();
          }
        }, new RequestFailedAction(getView()));
  }
}
