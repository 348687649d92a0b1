/*
 * Supplies the rows of a drop-down list of strings and colors the selected row differently from
 * the others. getView inflates item_list_drop_down for a new view, binds its TextView through
 * ButterKnife and caches the holder in the view's tag. setSelectedPosition stores the index and
 * calls notifyDataSetChanged so the visible rows rebind with the new colors.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;

import java.util.List;

/**
 * 下拉框列表
 *
 */
public class SpinnerDropDownAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    /**
     * Starts at row 0; -1 means no row is selected.
     */
    private int selectedPosition = 0;

    public SpinnerDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    private void bindView(int position,ViewHolder holder) {
        holder.mText.setText(items.get(position));

        // With -1 the text color is left unchanged, so a recycled view keeps whichever color it
        // last had.
        if (selectedPosition == -1) return;

        // Example: with selectedPosition 2, row 2 gets drop_down_selected and rows 0, 1 and 3 get
        // drop_down_unselected.
        if (selectedPosition == position ) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
        }else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so bindView is never reached for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        bindView(position,vh);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            // ButterKnife.bind finds the generated SpinnerDropDownAdapter$ViewHolder_ViewBinding,
            // which fills mText from the view.
            ButterKnife.bind(this, view);
        }
    }
}
