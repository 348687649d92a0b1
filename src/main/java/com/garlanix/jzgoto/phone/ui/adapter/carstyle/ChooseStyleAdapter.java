/*
 * Backs a two-level list of car models under group headers, where group i's children are
 * modelsByGroup entry i. Each child row reuses the make-item layout with its icon hidden, shows
 * the model name followed by its current price, and tints the background to mark the selected
 * model. updateData swaps the lists and leaves redrawing to the caller.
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
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModel;

import java.util.List;

public class ChooseStyleAdapter extends BaseExpandableListAdapter {

    /**
     * Must have the same length as modelsByGroup, since both are indexed by the same group
     * position.
     */
    private List<String> groupNames;
    private List<List<ChooseStyleModel>> modelsByGroup;
    private Context context;

    class ChildViewHolder {
        ImageView icon;
        TextView name;
        LinearLayout itemLayout;
    }

    public ChooseStyleAdapter(Context context, List<String> groupNames, List<List<ChooseStyleModel>> modelsByGroup) {
        this.context = context;
        this.groupNames = groupNames;
        this.modelsByGroup = modelsByGroup;
    }

    /**
     * Replaces the references only; call notifyDataSetChanged afterwards so the list reloads.
     */
    public void updateData(List<String> groupNames, List<List<ChooseStyleModel>> modelsByGroup) {
        this.groupNames = groupNames;
        this.modelsByGroup = modelsByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.modelsByGroup.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildViewHolder viewHolder;
        // A recycled row already carries its ChildViewHolder in its tag, so the findViewById
        // lookups run only once per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_carmake_item_layout, null);
            viewHolder = new ChildViewHolder();
            viewHolder.icon = (ImageView) view.findViewById(R.id.item_choose_carmake_make_icon);
            viewHolder.name = (TextView) view.findViewById(R.id.item_choose_carmake_make_name);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_choose_carmake_make_itemLayout);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ChildViewHolder) view.getTag();
        }
        ChooseStyleModel model = this.modelsByGroup.get(groupPosition).get(childPosition);
        // The icon is hidden on every bind, because the shared item layout has one but model rows
        // show none.
        viewHolder.icon.setVisibility(View.GONE);
        // Three spaces separate name and price, and "万" (ten thousand) is appended; e.g. name "A"
        // with price 12.5 gives "A   12.5万".
        viewHolder.name.setText(model.getName()+"   "+model.getNowMsrp()+"万");
        // Only the background shows selection here; both branches set it because rows are
        // recycled.
        if(model.isSelect()) {
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_light_blue));
        } else {
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_title_bg));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.modelsByGroup.get(groupPosition).size();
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
        // Headers are inflated anew each time; convertView is not reused.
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
