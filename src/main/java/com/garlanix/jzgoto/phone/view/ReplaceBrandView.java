/*
 * Callbacks that deliver a brand list result to a screen and hide its progress indicator.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.replace.NewReplaceBrandResult;

import app.core.base.view.LoadingView;

public interface ReplaceBrandView extends LoadingView {

	void showReplaceBrands(NewReplaceBrandResult result);

	void hideProgress();
}
