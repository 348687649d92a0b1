/*
 * Shows car makes in a list whose groups stay expanded, each group under a header name, with a
 * letter index beside it that scrolls to the matching group. setListBrandData fills two parallel
 * lists, groupNames and groupModels. The adapter, the child click handler and the selection
 * methods all read those lists by the same group position. Selection flags live on the make models
 * themselves, so setListViewItemSelect and setListViewNotifyData change them by make id and then
 * refresh the adapter. A tapped make is handed to the registered OnBrandSelectListener.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeGroupModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.List;

public class NewReplaceBrandListView extends LinearLayout {
    private ExpandableListView listView;
    private BrandAdapter adapter;
    private NetErrorView errorView;
    /**
     * Parallel lists: index i of groupNames is the header for the makes at index i of groupModels,
     * and setListBrandData rebuilds both together.
     */
    private List<String> groupNames = new ArrayList<>();
    private List<List<ChooseStyleMakeModel>> groupModels = new ArrayList<>();
    private OnBrandSelectListener callBack;
    /**
     * Holds the current letter index so it can be removed from letterContainer before a new one is
     * built on the next non-empty load.
     */
    private LetterIndexView letterView;
    private LinearLayout letterContainer;
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            // Looks up the tapped make by the same group and child positions the adapter used and
            // passes it on; callBack is expected to be set through setCallBack before any child
            // can be tapped. Returning false leaves the click unconsumed.
            if (groupPosition >= 0) {
                ChooseStyleMakeModel model = groupModels.get(groupPosition).get(childPosition);
                callBack.onBrandSelected(model);
            }
            return false;
        }
    };

    public NewReplaceBrandListView(Context context) {
        super(context);
        initView(context);
    }

    public NewReplaceBrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewReplaceBrandListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Logos fall back to a default drawable when loading fails and are cached in memory and on
        // disk; the built options are reused for every child row.
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageOnFail(R.drawable.jingzhengu_moren);
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        imageOptions = b.build();
        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_brand_listview_layout, null);
        listView = (ExpandableListView) view.findViewById(R.id.replace_brand_exListView);
        errorView = (NetErrorView) view.findViewById(R.id.replace_brand_errorview);
        // Presets the error view to its no-data state, so an empty load only has to make it
        // visible.
        errorView.showEmptyView(NetErrorView.EmptyViewType.NoData, "");
        // Removes the default expand arrow from group headers.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(childClickListener);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Consuming every group click stops headers from collapsing, so all groups stay
                // open after setListBrandData expands them.
                return true;
            }
        });
        letterContainer = (LinearLayout) view.findViewById(R.id.letter_container);
        addView(view);
    }

    /**
     * 选择分组
     */
    private void setGroupSelect(String group) {
        // Scans every name instead of stopping at the first match, so if a name repeats, the last
        // matching group ends up selected, and an unknown letter does nothing. With groups A, B, C
        // and a touch on B, group 1 is selected.
        for (int i = 0; i < groupNames.size(); i++) {
            if (group.equals(groupNames.get(i))) {
                listView.setSelectedGroup(i);
            }
        }
    }

    public void setCallBack(OnBrandSelectListener callBack) {
        this.callBack = callBack;
    }

    public void setListBrandData(List<ChooseStyleMakeGroupModel> list) {
        // Empty input hides the list and the index and shows the no-data view, leaving the
        // previous lists as they were.
        if (EmptyUtils.isEmpty(list)) {
            errorView.setVisibility(View.VISIBLE);
            letterContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            // 暂时没数据
        } else {
            errorView.setVisibility(View.GONE);
            letterContainer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            // Clearing first makes a reload replace the data instead of appending to it, which
            // matters because the adapter reads these lists directly.
            groupNames.clear();
            groupModels.clear();
            String[] letters = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                groupNames.add(list.get(i).getGroupName());
                letters[i] = list.get(i).getGroupName();
                List<ChooseStyleMakeModel> groupMakes = new ArrayList<>();
                for (ChooseStyleMakeModel m : list.get(i).getMakeList()) {
                    m.setGroupName(list.get(i).getGroupName());
                    groupMakes.add(m);
                }
                // Marking the last make of each group lets getChildView hide that row's divider;
                // this lookup needs every group to contain at least one make.
                groupMakes.get(groupMakes.size() - 1).setGroupBottomItem(true);
                groupModels.add(groupMakes);
            }
            // The adapter is created once and afterwards only notified, since it holds no copy of
            // the data.
            if (adapter == null) {
                adapter = new BrandAdapter();
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Every group is expanded after the adapter is set, and the group click handler keeps
            // it that way.
            for (int i = 0; i < groupNames.size(); i++) {
                listView.expandGroup(i);
            }
            // Replaces the old index with one built from this load's group names, so only one
            // index shows and its letters always match groupNames in setGroupSelect.
            if (letterView != null) {
                letterContainer.removeView(letterView);
            }
            letterView = new LetterIndexView(getContext(), letters);
            letterView.setOnTouchLetterChangedListener(new LetterChangeListener());
            letterContainer.addView(letterView);
        }
    }

    /**
     * 设置选中的品牌
     */
    public void setListViewItemSelect(List<ChooseStyleMakeModel> selectModels) {
        // Only sets flags to true, so makes missing from selectModels keep their current state.
        // Every make that shares a selected make id is marked, in whichever group it sits.
        for (int i = 0; i < selectModels.size(); i++) {
            ChooseStyleMakeModel smodel = selectModels.get(i);
            for (int j = 0; j < groupNames.size(); j++) {
                for (int k = 0; k < groupModels.get(j).size(); k++) {
                    if (groupModels.get(j).get(k).getMakeId().equals(smodel.getMakeId())) {
                        groupModels.get(j).get(k).setSelect(true);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies one model's select flag, true or false, onto every listed make with the same make id,
     * then redraws.
     */
    public void setListViewNotifyData(ChooseStyleMakeModel selectModel){
        for (int j = 0; j < groupNames.size(); j++) {
            for (int k = 0; k < groupModels.get(j).size(); k++) {
                if (groupModels.get(j).get(k).getMakeId().equals(selectModel.getMakeId())) {
                    groupModels.get(j).get(k).setSelect(selectModel.isSelect());
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads groupNames and groupModels directly, so it must be notified whenever they change.
     */
    private class BrandAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupModels.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions and hasStableIds returns false, so ids carry no meaning
            // across reloads.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            BrandViewHolder holder = null;
            // Rows are recycled with their holder kept in the view tag, so every shown field is
            // reset on each call, which is why both branches of the select icon and the divider
            // are set.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_replace_list_layout, null);
                holder = new BrandViewHolder();
                holder.brandImage = (ImageView) convertView.findViewById(R.id.new_replace_list_brandimg);
                holder.nameText = (TextView) convertView.findViewById(R.id.new_replace_list_brandname);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.new_replace_list_brand_select);
                holder.dividerLine = convertView.findViewById(R.id.new_replace_list_dividerline);
                convertView.setTag(holder);
            } else {
                holder = (BrandViewHolder) convertView.getTag();
            }
            ChooseStyleMakeModel model=groupModels.get(groupPosition).get(childPosition);
            ImageLoader.getInstance().displayImage(model.getMakeLogo(), holder.brandImage, imageOptions);
            holder.nameText.setText(model.getMakeName());
            if(model.isSelect()){
                holder.selectIcon.setImageResource(R.mipmap.xuanzhongquanbupinpai);
            }else{
                holder.selectIcon.setImageResource(R.mipmap.brand_list_normal);
            }
            if(model.isGroupBottomItem()){
                holder.dividerLine.setVisibility(View.GONE);
            }else{
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupModels.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupNames.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupNames.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Headers are inflated fresh on each call rather than reusing convertView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_carmake_group_layout, null);
            convertView.setBackgroundColor(getResources().getColor(R.color.replace_grid_normal));
            TextView groutText = (TextView) convertView.findViewById(R.id.item_choose_carmake_group_name);
            groutText.setText(groupNames.get(groupPosition));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class BrandViewHolder {
            ImageView brandImage;
            TextView nameText;
            ImageView selectIcon;
            View dividerLine;
        }
    }

    /**
     * Built once in initView and passed to every logo load in getChildView.
     */
    private DisplayImageOptions imageOptions;

    public interface OnBrandSelectListener {
        void onBrandSelected(ChooseStyleMakeModel model);
    }

    class LetterChangeListener implements LetterIndexView.OnTouchLetterChangedListener {

        @Override
        public void onTouchLetterChanged(String letter) {
            // The index letters are the group names themselves, so the touched letter compares
            // equal to its group's name.
            setGroupSelect(letter);
        }

    }
}
