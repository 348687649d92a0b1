/*
 * Shows the comment-list fragment from its layout with swipe enabled and returns null from
 * createPresenter instead of a presenter.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.fragment.user.MyCommentListFragment;
import app.core.base.mvp.ValuationBasePresenter;

public class MyCommentListActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.my_comment_activity;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        MyCommentListFragment fragment = (MyCommentListFragment) getSupportFragmentManager().findFragmentById(R.id.my_comment_list_fragment);
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }
}
