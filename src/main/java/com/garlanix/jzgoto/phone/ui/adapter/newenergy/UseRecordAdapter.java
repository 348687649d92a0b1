package com.garlanix.jzgoto.phone.ui.adapter.newenergy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.JFUseRecordBean;

import java.util.List;

/** The points spent: time, product, VIN and points per row. */
public class UseRecordAdapter extends RecyclerView.Adapter<UseRecordAdapter.Holder> {

    private final Context context;
    /**
     * Rows only display; no click listener is set.
     */
    private final List<JFUseRecordBean.Consumer> consumers;

    public UseRecordAdapter(Context context, List<JFUseRecordBean.Consumer> consumers) {
        this.context = context;
        this.consumers = consumers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_energy_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JFUseRecordBean.Consumer consumer = consumers.get(position);
        // Spent points are shown with a minus sign. For example, 20 gives "  -20积分".
        holder.text.setText(consumer.getCreateTime() + "  " + consumer.getOrderTypeValue() + " " + consumer.getVin()
                + "  -" + consumer.getCurrentPoints() + "积分");
    }

    @Override
    public int getItemCount() {
        return consumers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvRowText);
        }
    }
}
