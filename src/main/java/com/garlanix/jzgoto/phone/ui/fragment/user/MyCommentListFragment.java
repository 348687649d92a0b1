/*
 * Shows the signed-in user's comments in a pull-to-refresh list, fetched one page at a time
 * through CommentPresenter. Pulling down, tapping reload on the error view, or resuming the
 * fragment restarts from page 1, and pulling up asks for the next page. All of these go through
 * loadData, which stores in isRefresh whether the call is a refresh before it asks the presenter.
 * The presenter answers through showComments, which reads that flag to decide whether to replace
 * or extend the shared comments list behind the adapter. Tapping a row opens the detail screen of
 * the article that the comment belongs to.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.presenter.CommentPresenter;
import com.garlanix.jzgoto.phone.view.CommentView;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;
import com.garlanix.jzgoto.phone.ui.adapter.user.MyCommentListAdapter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshBase;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * 我的评论
 */
public class MyCommentListFragment extends BaseMvpFragment2<CommentView, CommentPresenter>
        implements CommentView {
    /**
     * One-based page counter: loadData resets it to 1 or increments it, and buildRequestParams
     * sends it as a string.
     */
    int pageNo = 1;
    int pageSize = 15;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned, and the adapter shows changes after notifyDataSetChanged.
     */
    List<MyCommentItemBean> comments = new ArrayList<>();
    /**
     * Written by every loadData call and read later in showComments, so it describes the most
     * recent request; it starts true, so a first result replaces the list.
     */
    boolean isRefresh = true;
    @BindView(R.id.comment_list)
    PullToRefreshListView commentList;
    MyCommentListAdapter adapter;
    @BindView(R.id.information_errorView)
    NetErrorView informationErrorView;
    /**
     * One model is reused for every click, and each click overwrites all six fields it sets before
     * navigating.
     */
    InformationItemModel articleItem = new InformationItemModel();

    @Override
    protected void initViews() {
        adapter = new MyCommentListAdapter(getActivity(), comments);
        commentList.setAdapter(adapter);
        // Pull-up loads the next page and pull-down reloads the first page.
        commentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true);
            }
        });

        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list has a header row, so shift the position by one
                int position = i - 1;
                // Tapping the header gives i = 0, so position is -1 and the tap is ignored;
                // tapping the first comment row gives i = 1, which reads comments.get(0).
                if(position < 0) {
                    return;
                }
                MyCommentItemBean commentItemBean = comments.get(position);
                articleItem.setImg(commentItemBean.getArticleImage());
                articleItem.setTitle(commentItemBean.getArticleName());
                articleItem.setUrl(commentItemBean.getArticleUrl());
                articleItem.setPraiseNum(commentItemBean.getArticlePraiseNum());
                // The numeric article id is turned into a String because the model's id is set as
                // text.
                articleItem.setId(String.valueOf(commentItemBean.getArticleId()));
                articleItem.setHasPraise(commentItemBean.isHasPraise());
                ActivityNavigator.openInformationDetail(getActivity(), articleItem, "");
            }
        });

        // A reload from the error view always starts again at page 1.
        informationErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {

            @Override
            public void onReload() {
                loadData(true);
            }
        });
    }

    /**
     * Example: with pageNo at 3, a pull-up sends page 4, and a pull-down sends page 1.
     */
    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if(isRefresh) {
            pageNo = 1;
        } else {
            pageNo ++;
        }

        // The result comes back through showComments, which relies on the isRefresh value set just
        // above.
        presenter.loadComments(buildRequestParams());
    }

    /**
     * The sign is computed over the four plain fields before it exists, and then copied with them
     * into a new map. The signed map therefore never contains sign itself. customerId comes from
     * the stored personal info.
     */
    public  Map<String, Object> buildRequestParams() {
        String customId = AppPreferences.getPersonalInfo(getActivity()).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("customerId", customId);
        map.put("v", "1.0");

        Map<String, Object> params = new HashMap<>();
        params.putAll(map);
        params.put("sign", SignUtils.sign(map));
        return params;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_comment_fragment;
    }

    @Override
    public void showComments(List<MyCommentItemBean> commentDataBean) {
        // A refresh replaces the whole list. Load-more appends only a non-empty page, and
        // otherwise shows a "no more comments" toast and keeps the current rows.
        if(isRefresh) {
            comments.clear();
            comments.addAll(commentDataBean);
        } else {
            if(commentDataBean != null && commentDataBean.size() > 0) {
                comments.addAll(commentDataBean);
            } else {
                ToastUtils.showShortToast("没有更多评论");
            }
        }

        // When nothing is left after merging, the error view shows a no-data message if BaseApp
        // reports the network as available, and a network-error view if not.
        if(comments.size() <= 0) {
            informationErrorView.setVisibility(View.VISIBLE);
            if (BaseApp.networkAvailable) {
                informationErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "暂无相关数据");
            } else {
                informationErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
            }
        } else {
            informationErrorView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // This ends the pull indicator whichever direction started the request.
        commentList.onRefreshComplete();
    }

    @Override
    public void showCommentsEmpty() {

    }

    @Override
    public void showCommentsError() {

    }

    @Override
    public void hideComments() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which also resets paging after returning from an article's
        // detail screen.
        loadData(true);
    }

}
