package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.SubmitFollowPlanResultModel;

import app.core.base.view.LoadingView;

/**
 * 后续计划页: the result of submitting the plan.
 */
public interface FollowPlanView extends LoadingView {
    /**
     * Gets the server's answer to the submitted plan.
     */
    void showSubmit(SubmitFollowPlanResultModel model);
}
