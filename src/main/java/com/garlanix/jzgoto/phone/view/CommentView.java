package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;

import app.core.base.view.LoadingView;

import java.util.List;

/**
 * Screen contract for comments and praise: the comment list, and the answers to posting a comment
 * (showCommentsError), praising (showCommentsEmpty) and taking praise back (hideComments).
 */
public interface CommentView extends LoadingView {

    void showComments(List<MyCommentItemBean> data);

    void showCommentsEmpty();

    void showCommentsError();

    void hideComments();

    void showToast(String msg);

    /**
     * Routes a loading message to LoadingView's showLoading.
     */
    default void showLoadingMessage(String msg) {
        showLoading(msg);
    }

    /**
     * Errors show as a toast through showToast, unless a screen overrides this.
     */
    default void showErrorMessage(String msg) {
        showToast(msg);
    }
}
