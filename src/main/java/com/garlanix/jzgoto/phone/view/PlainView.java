package com.garlanix.jzgoto.phone.view;

/**
 * A view that shows a request's progress, its error and a message.
 */
public interface PlainView {

    /**
     * Not a LoadingView. Progress shows only through these four methods.
     */
    void showProgress();

    void showError(String msg);

    void hideProgress();

    void showMessage(String msg);
}
