package com.garlanix.jzgoto.phone.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.OrderStatus;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;

import common.base.adapter.listener.ItemClickListener;

import java.util.List;

/**
 * VIN query orders, one row each: VIN, price and state. In normal mode a tap goes to the item
 * click listener; otherwise a tap ticks the row for deletion and the listener is told too. The
 * listener gets the record's index; getHeaderCount tells how many header rows of the list come
 * before the records.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {

    private final Context context;
    private final int layoutId;
    private final List<BaseRecordBean.VinRecordBean> records;
    private ItemClickListener listener;
    private int headerCount;
    /**
     * setNormalMode also clears the ticks and refreshes; writing this field directly does neither.
     */
    public boolean normalMode = true;

    public OrderAdapter(Context context, int layoutId, List<BaseRecordBean.VinRecordBean> records) {
        this.context = context;
        this.layoutId = layoutId;
        this.records = records;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Leaving selection mode clears every tick, so the next selection starts empty.
     */
    public void setNormalMode(boolean normalMode) {
        this.normalMode = normalMode;
        if (normalMode) {
            for (BaseRecordBean.VinRecordBean record : records) {
                record.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only statuses of 10 and above get a description. A lower or unknown value shows an empty
     * state.
     */
    static String stateOf(int value) {
        for (OrderStatus status : OrderStatus.values()) {
            if (status.getValue() == value && value >= 10) {
                return status.getDesc();
            }
        }
        return "";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final BaseRecordBean.VinRecordBean record = records.get(position);
        holder.vin.setText(record.vin);
        holder.price.setText(record.orderPrice + "元");
        holder.state.setText(stateOf(record.orderStatus));
        holder.check.setVisibility(normalMode ? View.GONE : View.VISIBLE);
        // Set on every bind because holders are recycled; otherwise a reused row would keep
        // another record's tick.
        holder.check.setChecked(record.isChecked());
        holder.itemView.setOnClickListener(v -> {
            if (!normalMode) {
                // Flip the record first and the box directly, without a refresh, so only this row
                // changes.
                record.setChecked(!record.isChecked());
                holder.check.setChecked(record.isChecked());
            }
            // Called in both modes, after the tick has flipped, so the listener sees the new
            // state.
            if (listener != null) {
                listener.onItemClick((ViewGroup) v.getParent(), v, record, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView vin;
        final TextView price;
        final TextView state;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            vin = itemView.findViewById(R.id.tvOrderVin);
            price = itemView.findViewById(R.id.tvOrderPrice);
            state = itemView.findViewById(R.id.tvOrderState);
            check = itemView.findViewById(R.id.cbOrder);
        }
    }
}
