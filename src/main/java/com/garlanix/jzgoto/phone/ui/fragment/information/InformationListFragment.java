/*
 * Abstract base for information list fragments built on BaseMvpFragment with an InformationView
 * and a NewsListPresenter. It implements InformationEvent with empty scroll callbacks. It also
 * keeps an optional InformationEvent listener for subclasses to forward events to, and a page
 * number that callers read and set.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import android.widget.AbsListView;

import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.presenter.info.NewsListPresenter;
import com.garlanix.jzgoto.phone.view.InformationView;

import app.core.base.mvp.ValuationBasePresenter;

public abstract class InformationListFragment<V, T extends ValuationBasePresenter<V>>
    extends BaseMvpFragment<InformationView, NewsListPresenter>
    implements InformationEvent {

    protected InformationEvent scrollListener;
    /**
     * Starts at 0 until setPage is called.
     */
    private int page;

    public InformationListFragment() {
    }

    public void setScrollListener(InformationEvent scrollListener) {
        this.scrollListener = scrollListener;
    }


    /**
     * Does nothing by default, so subclasses override only the callbacks they need.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
    }

    @Override
    public void onHeaderScroll(boolean cancelLoad, int position, int page) {

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
