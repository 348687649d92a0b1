/*
 * Backs a two-level list for picking a car make. Group 0 is a fixed hot group whose single child
 * is a grid of up to eight popular makes, while each later group's children come from makesByGroup
 * shifted by one, so groupNames holds one more entry than makesByGroup. getChildType picks among
 * the hot grid, an unrestricted-brand row for a group named "#", and an ordinary make row, and
 * getChildView inflates or reuses views to match. Taps on hot makes go to the Handler given
 * through setHandler, and updateData only swaps the lists.
 */
package com.garlanix.jzgoto.phone.ui.adapter.carstyle;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.utils.HandlerMessenger;

import java.util.ArrayList;
import java.util.List;

public class CarMakeAdapter extends BaseExpandableListAdapter {

    /**
     * Group headers; index 0 labels the hot group and index n labels makesByGroup entry n-1.
     */
    private List<String> groupNames;
    private List<ChooseStyleMakeModel> hotMakes;
    private List<List<ChooseStyleMakeModel>> makesByGroup;
    /**
     * The three hot lists hold the name, icon and click-area views of the most recently bound hot
     * grid, eight of each, in matching slot order; bindHotGroup rebuilds them on each bind.
     */
    private List<TextView> hotNameViews;
    private List<ImageView> hotIconViews;
    private List<LinearLayout> hotLayouts;
    private Context context;
    private Handler handler;

    class MakeViewHolder {
        ImageView icon;
        TextView name;
        View selectMark;
        LinearLayout itemLayout;
    }

    public CarMakeAdapter(Context context, List<String> groupNames, List<ChooseStyleMakeModel> hotMakes, List<List<ChooseStyleMakeModel>> makesByGroup) {
        this.context = context;
        this.groupNames = groupNames;
        this.hotMakes = hotMakes;
        this.makesByGroup = makesByGroup;
    }

    /**
     * Collects the eight slot views of a freshly inflated hot grid, then fills slot i with
     * hotMakes entry i. Slots are looked up by index, so hotMakes must hold at most eight makes;
     * slots past its size keep the layout's defaults.
     */
    private void bindHotGroup(View view) {
        hotNameViews = new ArrayList<>();
        hotIconViews = new ArrayList<>();
        hotLayouts = new ArrayList<>();

        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name1));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name2));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name3));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name4));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name5));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name6));
        hotNameViews.add((TextView) view.findViewById(R.id.choose_carmake_hot_name7));
        hotNameViews.add(
                (TextView)view.findViewById(R.id.choose_carmake_hot_name8));

        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon1));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon2));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon3));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon4));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon5));
        hotIconViews.add(((ImageView)view.findViewById(R.id.choose_carmake_hot_icon6)));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon7));
        hotIconViews.add((ImageView)view.findViewById(R.id.choose_carmake_hot_icon8));

        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout1));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout2));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout3));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout4));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout5));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout6));
        hotLayouts.add((LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout7));
        hotLayouts.add(
                (LinearLayout) view.findViewById(R.id.choose_carmake_hot_Layout8));

        for (int i = 0; i < hotMakes.size(); i++) {
            hotNameViews.get(i).setText(hotMakes.get(i).getMakeName());
            ((SimpleDraweeView) hotIconViews.get(i)).setImageURI(Uri.parse(hotMakes.get(i).getMakeLogo()));
            // Each listener holds its own make through a MakeClickHandler, so a tap reports the
            // make shown in that slot.
            hotLayouts.get(i).setOnClickListener(new MakeClickHandler(hotMakes.get(i)).clickListener);
        }
    }

    /**
     * Must be set before any hot make is tapped, since the click listener reads this field only at
     * click time.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Replaces the list references without redrawing; call notifyDataSetChanged afterwards so the
     * expandable list reloads its counts and views.
     */
    public void updateData(List<String> groupNames, List<ChooseStyleMakeModel> hotMakes, List<List<ChooseStyleMakeModel>> makesByGroup) {
        this.groupNames = groupNames;
        this.hotMakes = hotMakes;
        this.makesByGroup = makesByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The hot group's single child is the whole hotMakes list rather than one make.
        if (groupPosition == 0) {
            return this.hotMakes;
        } else {
            return this.makesByGroup.get(groupPosition - 1).get(childPosition);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returns 0 for the hot grid, 2 for a group whose header is "#" (the unrestricted-brand row)
     * and 1 otherwise. The values must stay below getChildTypeCount so recycled views are matched
     * to the right layout.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        int type = 0;
        if (groupPosition == 0) {
            //热门品牌
            type = 0;
        } else if ("#".equals(groupNames.get(groupPosition))) {
            //不限品牌
            type = 2;
        } else {
            //普通
            type = 1;
        }
        return type;
    }

    @Override
    public int getChildTypeCount() {
        // Matches the three type values that getChildType produces.
        return 3;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        // The hot grid is inflated anew on every call and convertView is not reused for it, so its
        // slot bindings always come from the current hotMakes.
        if (getChildType(groupPosition, childPosition) == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_carmake_hotgroup_layout, null);
            bindHotGroup(view);
        } else {
            MakeViewHolder viewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_choose_carmake_item_layout, null);
                viewHolder = new MakeViewHolder();
                viewHolder.icon = (ImageView) view.findViewById(R.id.item_choose_carmake_make_icon);
                viewHolder.name = (TextView) view.findViewById(R.id.item_choose_carmake_make_name);
                viewHolder.selectMark = view.findViewById(R.id.item_choose_carmake_make_select);
                viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_choose_carmake_make_itemLayout);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (MakeViewHolder) view.getTag();
            }
            // Groups after the hot group are offset by one into makesByGroup; e.g. group 3 reads
            // makesByGroup entry 2.
            ChooseStyleMakeModel carMake = this.makesByGroup.get(groupPosition - 1).get(childPosition);
            // For the "#" group the model's own name and logo are not shown; the row gets a fixed
            // label instead.
            if (getChildType(groupPosition, childPosition) == 2) {
                //不限品牌
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.name.setText("不限品牌");
            } else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageURI(Uri.parse(carMake.getMakeLogo()));
                viewHolder.icon.setImageURI(Uri.parse(carMake.getMakeLogo()));
                viewHolder.name.setText(carMake.getMakeName());
            }
            // Both the selected and unselected states set mark visibility and background, since a
            // reused row may carry the previous make's state; INVISIBLE keeps the mark's space so
            // the text does not shift.
            if (carMake.isSelect()) {
                viewHolder.selectMark.setVisibility(View.VISIBLE);
                viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_light_blue));
            } else {
                viewHolder.selectMark.setVisibility(View.INVISIBLE);
                viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.new_common_title_bg));
            }
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The hot group always reports one child, the grid, however many hot makes there are.
        if (groupPosition == 0) {
            return 1;
        } else {
            return this.makesByGroup.get(groupPosition - 1).size();
        }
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
        // Group headers are inflated anew each time and convertView is ignored.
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

    /**
     * Pairs a make with a click listener so that each hot slot sends its own make.
     */
    class MakeClickHandler {
        private ChooseStyleMakeModel make;

        public MakeClickHandler(ChooseStyleMakeModel make) {
            this.make = make;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the adapter's handler, the request_buy_car_compare id and the tapped make
                // to HandlerMessenger.sendMessage.
                HandlerMessenger.sendMessage(handler, R.id.request_buy_car_compare, make);
            }
        };
    }
}
