/*
 * Handles a comment screen's network calls: loading a user's comments, cancelling a praise, adding
 * a praise and publishing a comment. Each method sends the caller's map to one endpoint on an IO
 * thread and gets the result on the main thread. Each treats a status of 100 as success, and any
 * other status sends the server's message to showErrorMessage. Every subscriber gives
 * ResponseSubscriber the view through getIView, and each callback first checks that a view is
 * still attached.
 */
package com.garlanix.jzgoto.phone.presenter;

import app.network.http.DataResponse;
import app.network.http.ListResponse;
import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.ResponseSubscriber;
import com.garlanix.jzgoto.phone.view.CommentView;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.core.base.view.LoadingView;
import app.core.base.mvp.ValuationBasePresenter;

public class CommentPresenter extends ValuationBasePresenter<CommentView> {

    public CommentPresenter(CommentView iView) {
        super(iView);
    }


    /**
     * Any non-100 status shows the server message. A network error shows an empty list, so the
     * screen still leaves its loading state.
     */
    public void loadComments(Map<String, Object> params) {
        ApiManager.getApiServer().getcommentList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<ListResponse<MyCommentItemBean>>applySchedulers())
                .subscribe(new ResponseSubscriber<ListResponse<MyCommentItemBean>>(true) {
                    @Override
                    public void onSuccess(ListResponse<MyCommentItemBean> baseResult) {
                        if (getView() == null) {
                            return;
                        }
                        // 100 is this endpoint's success code. A reply with status 200 would go to
                        // showErrorMessage here, though UserInfoPresenter treats 200 as success.
                        if (baseResult.getStatus() == 100) {
                            // The list from getData() goes to the view as it is, so an empty list
                            // from the server reaches showComments just as the error path's new
                            // list does.
                            getView().showComments(baseResult.getData());
                        } else {
                            getView().showErrorMessage(baseResult.getMessage());
                        }
                    }

                    @Override
                    public LoadingView getIView() {
                        return getView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own failure handling
                        // still happens before the screen gets a list.
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        // A new ArrayList is built for each failure, so the view receives an empty
                        // list rather than null.
                        getView().showComments(new ArrayList<MyCommentItemBean>());
                    }
                });
    }
    /**
     * The loading state is handled by the base subscriber through getIView. A status of 100 calls
     * hideComments, and anything else shows the message.
     */
    public void cancelPraise2(Map<String, Object> params) {
        // Only the status and message of this DataResponse are read, and its payload is ignored.
        ApiManager.getApiServer().cancelPraise(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<DataResponse>applySchedulers())
                .subscribe(new ResponseSubscriber<DataResponse>(true) {
                    @Override
                    public void onSuccess(DataResponse baseResult) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseResult.getStatus() == 100) {
                            // The caller's map decides which praise was cancelled, and the view's
                            // hideComments is called with no arguments.
                            getView().hideComments();
                        } else {
                            getView().showErrorMessage(baseResult.getMessage());

                        }
                    }

                    @Override
                    public LoadingView getIView() {
                        return getView();
                    }
                });
    }
    /**
     * A status of 100 calls showCommentsEmpty. No onError is overridden, so failures get only the
     * base subscriber handling.
     */
    public void addPraise(Map<String, Object> params) {
        // Works like cancelPraise2 but calls the praise endpoint. The DataResponse has no type
        // argument, so no payload type is read.
        ApiManager.getApiServer().praise(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<DataResponse>applySchedulers())
                .subscribe(new ResponseSubscriber<DataResponse>(true) {
                    @Override
                    public void onSuccess(DataResponse baseResult) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseResult.getStatus() == 100) {
                            getView().showCommentsEmpty();
                        } else {
                            getView().showErrorMessage(baseResult.getMessage());

                        }
                    }

                    @Override
                    public LoadingView getIView() {
                        return getView();
                    }
                });
    }

    /**
     * A status of 100 calls showCommentsError. Other statuses show the server message.
     */
    public void publishComment2(Map<String, Object> params) {
        // Sends the new comment's fields as given in the map. On status 100 the view's
        // showCommentsError is called, and no comment list is reloaded here.
        ApiManager.getApiServer().publishComment(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<DataResponse>applySchedulers())
                .subscribe(new ResponseSubscriber<DataResponse>(true) {
                    @Override
                    public void onSuccess(DataResponse baseResult) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseResult.getStatus() == 100) {
                            getView().showCommentsError();
                        } else {
                            getView().showErrorMessage(baseResult.getMessage());

                        }
                    }

                    @Override
                    public LoadingView getIView() {
                        return getView();
                    }
                });
    }
}
