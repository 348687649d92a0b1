/*
 * Butter Knife binding for InterestingNewsFragment. The constructor finds the list and error views
 * in source and assigns them to the fragment. unbind releases them so the fragment stops holding
 * the views.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

public class InterestingNewsFragment_ViewBinding implements Unbinder {
    private InterestingNewsFragment target;

    public InterestingNewsFragment_ViewBinding(InterestingNewsFragment target, View source) {
        this.target = target;

        // Throws when source has no view with this id. The quoted text names the field in that
        // error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.page_tab_listview, "field 'listView'", PullToRefreshListView.class);
        target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.information_errorView, "field 'mNetErrorView'", NetErrorView.class);
    }

    @Override
    public void unbind() {
        InterestingNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind fail the check above rather than
        // clear the fields twice.
        this.target = null;

        target.listView = null;
        target.mNetErrorView = null;
    }
}
