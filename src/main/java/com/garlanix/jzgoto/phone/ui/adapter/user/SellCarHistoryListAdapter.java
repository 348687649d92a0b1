/*
 * Shows MySellCarHistoryItem entries. Each row has the car's full style name, a line saying how
 * many platforms it was submitted to, and its creation time. The list reference comes from the
 * constructor or setItems, and getCount, getItem and getView read it directly.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.MySellCarHistoryItem;

import java.util.List;

public class SellCarHistoryListAdapter extends BaseAdapter {

    private Context context;
    private List<MySellCarHistoryItem> items;

    public SellCarHistoryListAdapter(Context context, List<MySellCarHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<MySellCarHistoryItem> items) {
        // Only swaps the reference; rows are redrawn once notifyDataSetChanged is called.
        this.items = items;
    }

    @Override
    public int getCount() {
        // There is no null check here, so items must be set to a list before the adapter is
        // attached.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SellCarHistoryViewHolder holder;
        // New rows are inflated once and their three text views are cached in a tagged holder for
        // recycling.
        if (convertView == null) {
            holder = new SellCarHistoryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_sellcar_history_layout, null);
            holder.carNameView = (TextView) view.findViewById(R.id.item_sellcar_history_carname);
            holder.platformView = (TextView) view.findViewById(R.id.item_sellcar_history_platform);
            holder.dateView = (TextView) view.findViewById(R.id.item_sellcar_history_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SellCarHistoryViewHolder) view.getTag();
        }
        MySellCarHistoryItem item = items.get(position);
        holder.carNameView.setText(item.getStyleFullName());
        // The platform count is concatenated into the message sentence, so it reaches setText as
        // text.
        holder.platformView.setText("你已经向" + item.getPlatformCount() + "个平台提交");
        holder.dateView.setText(item.getCreateTime());
        return view;
    }

    class SellCarHistoryViewHolder {
        TextView carNameView;
        TextView platformView;
        TextView dateView;
    }
}
