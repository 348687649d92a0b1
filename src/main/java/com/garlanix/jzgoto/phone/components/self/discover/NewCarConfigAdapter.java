/*
 * Lays out ConfigItem entries two per row, so row n shows items 2n and 2n+1. The values "●" and
 * "○" become two different icons with empty text, and any other value is shown as plain text. Rows
 * are recycled through a ViewHolder stored in the view tag.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.models.business.discover.ConfigItem;

import java.util.List;

public class NewCarConfigAdapter extends BaseAdapter {

    private List<ConfigItem> mList;
    private Context mContext;

    public NewCarConfigAdapter(Context mContext, List<ConfigItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {

        // Integer division drops an odd last item: 7 items give 3 rows, and item 6 is never shown.
        return mList.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from mList directly, so no item object is exposed here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            vHolder = new ViewHolder();
            // With a null parent the layout params of the item's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newcarcost_config, null);

            vHolder.leftTitle = (TextView) convertView.findViewById(R.id.discover_newCar_config_item_lefttitle);
            vHolder.leftValue = (TextView) convertView.findViewById(R.id.discover_newCar_config_item_leftvalue);
            vHolder.rightTitle = (TextView) convertView.findViewById(R.id.discover_newCar_config_item_righttitle);
            vHolder.rightValue = (TextView) convertView.findViewById(R.id.discover_newCar_config_item_rightvalue);

            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        // Both indices stay in range because getCount only counts complete pairs: for row 2 they
        // are 4 and 5.
        ConfigItem leftItem = mList.get(position * 2);
        ConfigItem rightItem = mList.get(position * 2 + 1);
        vHolder.leftTitle.setText(leftItem.getTitle());
        // The icon and the text are set on every branch, so a recycled row never keeps a previous
        // row's icon or text.
        if ("●".equals(leftItem.getZhi())) {
            vHolder.leftValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_biaopei_2x, 0, 0, 0);
            vHolder.leftValue.setText("");
        } else if ("○".equals(leftItem.getZhi())) {
            vHolder.leftValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_xuanpei_2x, 0, 0, 0);
            vHolder.leftValue.setText("");
        } else {
            // Clearing the drawables removes any icon left from a recycled row before the text
            // value is shown.
            vHolder.leftValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vHolder.leftValue.setText(leftItem.getZhi());
        }
        vHolder.rightTitle.setText(rightItem.getTitle());
        if ("●".equals(rightItem.getZhi())) {
            vHolder.rightValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_biaopei_2x, 0, 0, 0);
            vHolder.rightValue.setText("");
        } else if ("○".equals(rightItem.getZhi())) {
            vHolder.rightValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_xuanpei_2x, 0, 0, 0);
            vHolder.rightValue.setText("");
        } else {
            vHolder.rightValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vHolder.rightValue.setText(rightItem.getZhi());
        }

        return convertView;
    }

    /**
     * Caches the four TextViews so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView leftTitle, leftValue;
        TextView rightTitle, rightValue;
    }
}
