/*
 * Shows the styles of one model grouped by year, with ChooseStyleHeadView as the list header for
 * the biansu and pailiang filters, plus back and search buttons and an error panel. setData hides
 * the error panel, hands the response's gearbox and displacement lists to the header and rebuilds
 * the year groups, all expanded. Header filter changes, the error panel's reload and button taps
 * are forwarded through ChooseStyleViewCallBack, which must be set before any of them happen.
 * Tapping a style reports it without marking it; only setStyleChildSelect marks a style.
 */
package com.garlanix.jzgoto.phone.widget.choosestyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;
import com.garlanix.jzgoto.phone.ui.adapter.carstyle.ChooseStyleAdapter;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.List;

public class ChooseStyleView extends LinearLayout {

    /**
     * Implemented by the host; it receives the tapped style, the filter keys to reload with, and
     * the back and search taps.
     */
    public interface ChooseStyleViewCallBack {
        public void onStyleSelected(ChooseStyleModel model);

        public void onFilterChanged(String biansu, String pailiang);

        public void onSearchClicked();

        public void onBackClicked();
    }

    private ExpandableListView listView;
    private ChooseStyleAdapter adapter;

    private LinearLayout errorLayout;
    private LinearLayout listLayout;
    private LinearLayout transparentLayout;
    private NetErrorView errorView;

    private ChooseStyleViewCallBack callBack;
    private ChooseStyleHeadView headView;

    private ChooseStyleResult result;

    /**
     * Indices of the marked style, or -1 when none, used by selectItem to unmark the previous one.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    private ChooseStyleHeadView.RequestStyleCallBack headCallBack = new ChooseStyleHeadView.RequestStyleCallBack() {
        @Override
        public void onFilterChanged(String biansu, String pailiang) {
            // The indices are reset because the filter change leads to new lists these positions
            // would not match; the keys are passed on unchanged.
            selectedGroup = -1;
            selectedChild = -1;
            callBack.onFilterChanged(biansu, pailiang);
        }
    };

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                    long id) {
            // selectItem is not called here, so the tapped row is not marked; the model only gets
            // its year group name before being reported.
            ChooseStyleModel model = styleLists.get(groupPosition).get(childPosition);
            model.setStyleGroupName(groupNames.get(groupPosition));
            callBack.onStyleSelected(model);
            return false;
        }
    };


    private List<String> groupNames = new ArrayList<>();
    private List<List<ChooseStyleModel>> styleLists = new ArrayList<>();
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.choose_carmake_style_pop_back:
                    callBack.onBackClicked();
                    break;
                case R.id.choose_carmake_style_pop_search:
                    callBack.onSearchClicked();
                    break;
            }
        }
    };

    public ChooseStyleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Reached only with positions found in styleLists, which only refreshList fills, so the
     * adapter exists by then. Example: after (0,1), selecting (2,3) clears style 1 of group 0 and
     * marks style 3 of group 2.
     */
    private void selectItem(int groupPosition, int childPosition) {
        if (selectedGroup != -1 && selectedChild != -1) {
            styleLists.get(selectedGroup).get(selectedChild).setSelect(false);
        }
        styleLists.get(groupPosition).get(childPosition).setSelect(true);
        this.selectedGroup = groupPosition;
        this.selectedChild = childPosition;
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.choose_carmake_style_pop_layout, null);
        rootView.findViewById(R.id.choose_carmake_style_pop_back).setOnClickListener(clickListener);
        rootView.findViewById(R.id.choose_carmake_style_pop_search).setOnClickListener(clickListener);
        listView = (ExpandableListView) rootView.findViewById(R.id.choose_carmake_style_pop_exListView);
        listView.setOnChildClickListener(childClickListener);
        listView.setGroupIndicator(null);
        // Consuming group clicks stops groups from collapsing, so every year stays open.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The header is added before refreshList first calls setAdapter, which ListView required
        // on older Android versions.
        headView = new ChooseStyleHeadView(context);
        listView.addHeaderView(headView);
        headView.setRequestStyleCallBack(headCallBack);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.choose_carmake_style_pop_errorLayout);
        listLayout = (LinearLayout) rootView.findViewById(R.id.choose_carmake_style_pop_ListLayout);
        transparentLayout = (LinearLayout) rootView.findViewById(R.id.choose_carmake_style_transparent);
        errorView = (NetErrorView) rootView.findViewById(R.id.choose_carmake_style_pop_errorView);
        // The error panel gets the network-error look up front and stays hidden until showError.
        errorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        errorView.setmReLoadDataCallBack(new com.garlanix.jzgoto.phone.widget.error.NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                // Reload asks for the list with both filter keys empty.
                callBack.onFilterChanged("", "");
            }
        });
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rootView);
    }

    private void refreshList() {
        // The header gets its new option lists first and re-marks options from its own stored
        // keys, so its choices stay marked across setData unless clearHeadSelection ran before.
        headView.setData(result.getData().getGearBoxList(), result.getData().getDisplacementList());
        groupNames.clear();
        styleLists.clear();
        selectedGroup = -1;
        selectedChild = -1;
        // Each year becomes a group name at the same index as its style list.
        for (int i = 0; i < result.getData().getYearGroupList().size(); i++) {
            groupNames.add(result.getData().getYearGroupList().get(i).getYear());
            styleLists.add(result.getData().getYearGroupList().get(i).getStyleList());
        }
        if (adapter == null) {
            adapter = new ChooseStyleAdapter(getContext(), groupNames, styleLists);
            listView.setAdapter(adapter);
        } else {
            adapter.updateData(groupNames, styleLists);
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < groupNames.size(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Clears the header's keys only; the style list and any marked row are left as they are.
     */
    public void clearHeadSelection() {
        if (headView != null) {
            headView.clearSelection();
        }
    }

    /**
     * Each load swaps the error panel for the list before rebuilding; showError does the reverse
     * and leaves the old rows in place.
     */
    public void setData(ChooseStyleResult result) {
        this.result = result;
        errorLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        refreshList();
    }

    public void hideMask() {
        transparentLayout.setVisibility(View.GONE);
    }

    public void showError() {
        errorLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
    }

    public void setChooseStyleViewCallBack(ChooseStyleViewCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * An empty or null id only scrolls to the first group. Otherwise each match is marked in turn,
     * so with duplicate ids the last one keeps the mark, and the list scrolls to it without this
     * call expanding its group.
     */
    public void setStyleChildSelect(String selectedStyleID) {
        if (TextUtils.isEmpty(selectedStyleID)) {
            listView.setSelectedGroup(0);
        } else {
            for (int i = 0; i < styleLists.size(); i++) {
                for (int i1 = 0; i1 < styleLists.get(i).size(); i1++) {
                    if (selectedStyleID.equals(styleLists.get(i).get(i1).getId())) {
                        selectItem(i, i1);
                        listView.setSelectedChild(i, i1, false);
                    }
                }
            }
        }
    }
}
