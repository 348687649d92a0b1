/*
 * Backs a two-level list of selectable ChooseStyleModeModel options, where group i's children are
 * modesByGroup entry i. Child rows reuse the make-item layout with the icon hidden and show the
 * option's name. The selected option gets both the select mark and a light blue background, and
 * group headers show the groupNames entries. updateData swaps the lists and leaves redrawing to
 * the caller.
 */
package com.garlanix.jzgoto.phone.ui.adapter.carstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeModel;

import java.util.List;

public class ChooseStyleModelAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed by the same group position as modesByGroup, so both lists need equal length.
     */
    private List<String> groupNames;
    private List<List<ChooseStyleModeModel>> modesByGroup;
    private Context context;

    class ChildViewHolder {
        ImageView icon;
        TextView name;
        View selectMark;
        LinearLayout itemLayout;
    }

    public ChooseStyleModelAdapter(Context context, List<String> groupNames, List<List<ChooseStyleModeModel>> modesByGroup) {
        this.groupNames = groupNames;
        this.modesByGroup = modesByGroup;
        this.context = context;
    }

    /**
     * Replaces the references only; the list redraws only after notifyDataSetChanged.
     */
    public void updateData(List<String> groupNames, List<List<ChooseStyleModeModel>> modesByGroup) {
        this.groupNames = groupNames;
        this.modesByGroup = modesByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the option object itself; child and group ids are just positions, since
        // hasStableIds is false.
        return this.modesByGroup.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildViewHolder viewHolder;
        // Views are inflated only when no recycled row is supplied; the holder stored in the tag
        // avoids repeated findViewById lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_carmake_item_layout, null);
            viewHolder = new ChildViewHolder();
            viewHolder.icon = (ImageView) view.findViewById(R.id.item_choose_carmake_make_icon);
            viewHolder.name = (TextView) view.findViewById(R.id.item_choose_carmake_make_name);
            viewHolder.selectMark = view.findViewById(R.id.item_choose_carmake_make_select);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_choose_carmake_make_itemLayout);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ChildViewHolder) view.getTag();
        }
        ChooseStyleModeModel model = this.modesByGroup.get(groupPosition).get(childPosition);
        // Hidden on every bind because the shared layout has an icon that these options do not
        // use.
        viewHolder.icon.setVisibility(View.GONE);
        viewHolder.name.setText(model.getName());
        // Both branches set the mark and the background, so a recycled row never keeps the
        // previous option's selection; INVISIBLE keeps the mark's space so the name stays aligned.
        if(model.isSelect()) {
            viewHolder.selectMark.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_light_blue));
        } else {
            viewHolder.selectMark.setVisibility(View.INVISIBLE);
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_title_bg));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are counted from modesByGroup, while the group count comes from groupNames.
        return this.modesByGroup.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupNames.get(groupPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Each header is a newly inflated view; convertView is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_carmake_group_layout, null);
        TextView groupName = (TextView) view.findViewById(R.id.item_choose_carmake_group_name);
        groupName.setText(groupNames.get(groupPosition));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
