/*
 * Callbacks that hand a list of information items to a screen and hide its loading state.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.InformationItemModel;

import app.core.base.view.LoadingView;

import java.util.List;

public interface InformationView extends LoadingView {

    public void showInformationList(List<InformationItemModel> result);

    public void hideLoading();

}
