/*
 * Base for fragments that show a fixed list of info items in a RecyclerView and fill in their
 * counts later. Subclasses supply the items through loadInfoList, which initViews calls once
 * before building the list with a UserInfoAdapter. updateCounts then copies counts from a second
 * list onto the items with a matching itemNo and asks the adapter to redraw. createPresenter
 * returns null, so these fragments have no presenter.
 */
package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.model.user.HGInfoBean;
import com.garlanix.jzgoto.phone.ui.adapter.user.UserInfoAdapter;
import com.garlanix.jzgoto.phone.utils.DensityUtils;
import com.garlanix.jzgoto.phone.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.ValuationBasePresenter;

public abstract class HGBaseBasicFragment extends BaseMvpFragment {
    @BindView(R.id.recy_list)
    RecyclerView mXRecyclerview;
    UserInfoAdapter adapter;

    /**
     * Starts as an empty list, so updateCounts has something to loop over before initViews
     * replaces it with the subclass's list.
     */
    List<HGInfoBean> infoList = new ArrayList<>();

    public abstract List<HGInfoBean> loadInfoList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hg_basic;
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        infoList = loadInfoList();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mXRecyclerview.setLayoutManager(layoutManager);
        // divHeight holds a colour read from resources; the divider is built from a 1 dp width, a
        // 15 dp left margin and that colour, with the sizes converted to pixels for the screen
        // density.
        int divHeight = getResources().getColor(R.color.divider_line_gray);
        int divwidth = DensityUtils.dp2px(getActivity(), 1);
        int divmarginleft = DensityUtils.dp2px(getActivity(), 15);
        mXRecyclerview.addItemDecoration(new DividerItemDecoration(divwidth, divmarginleft, divHeight));
        adapter = new UserInfoAdapter(getActivity(), infoList);
        mXRecyclerview.setAdapter(adapter);
    }

    public void updateCounts(List<HGInfoBean> counts) {
        // Every item is compared with every count, so n items and m counts take n×m comparisons,
        // and a null count or a count with a null itemNo is skipped. When two counts share an
        // itemNo the later one wins: items [1, 2] with counts [{1, 5}, {1, 7}] leave item 1 at 7
        // and item 2 unchanged.
        for (int i = 0; i < infoList.size(); i++) {
            HGInfoBean infoBean = infoList.get(i);
            for (int j = 0; j < counts.size(); j++) {
                HGInfoBean bean = counts.get(j);
                if (bean != null && bean.getItemNo() != null) {
                    if (bean.getItemNo().intValue() == infoBean.getItemNo().intValue()) {
                        infoBean.setCount(bean.getCount());
                    }
                }
            }
        }

        // If this runs before initViews has built the adapter, only the beans change and nothing
        // is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
