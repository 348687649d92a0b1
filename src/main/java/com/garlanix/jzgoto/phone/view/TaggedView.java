/*
 * Generic callbacks that pass a tag alongside each message or model.
 */
package com.garlanix.jzgoto.phone.view;

import app.core.base.view.LoadingView;

public interface TaggedView<Tag, Model> extends LoadingView {

	void showMessage(Tag tag, String message);

	void showModel(Tag tag, Model model);

}
