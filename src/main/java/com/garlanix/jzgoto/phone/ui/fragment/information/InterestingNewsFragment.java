/*
 * A list fragment that holds a pull-to-refresh list and an error view and implements
 * InformationView with NewsListPresenter. InterestingNewsFragment_ViewBinding fills both view
 * fields and later clears them.
 */
package com.garlanix.jzgoto.phone.ui.fragment.information;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.presenter.info.NewsListPresenter;
import com.garlanix.jzgoto.phone.view.InformationView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

public class InterestingNewsFragment extends InformationListFragment<InformationView, NewsListPresenter> implements InformationView {

    /**
     * Bound from the id page_tab_listview. Butter Knife needs this field to be non-private so the
     * binding class in this package can assign it.
     */
    @BindView(R.id.page_tab_listview)
    PullToRefreshListView listView;
    @BindView(R.id.information_errorView)
    NetErrorView mNetErrorView;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected NewsListPresenter createPresenter() {
        throw new AbstractMethodError();
    }
}
