package com.garlanix.jzgoto.phone.ui.adapter.newenergy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeRecordBean;
import com.garlanix.jzgoto.phone.utils.PriceFormatUtils;

import java.util.List;

import common.base.adapter.listener.ItemClickListener;

/** The points recharges: time, points and money per row; a tap opens the recharge. */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    private final Context context;
    private final List<JFRechargeRecordBean.Item> records;
    /**
     * Optional; while null, taps do nothing.
     */
    private ItemClickListener listener;

    public RecordAdapter(Context context, List<JFRechargeRecordBean.Item> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_energy_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final JFRechargeRecordBean.Item item = records.get(position);
        // Row reads "<time>  充值<points>积分  <amount>元". For example, 100 points give "…  充值100积分
        // …元", with the amount as PriceFormatUtils formats it.
        holder.text.setText(item.getCreateTime() + "  充值" + item.getRechargePoints() + "积分  "
                + PriceFormatUtils.formatPrice(item.getRechargeAmount()) + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the record itself and the position it was bound at. The
                    // parent cast expects the row to sit directly in a ViewGroup.
                    listener.onItemClick((ViewGroup) v.getParent(), v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvRowText);
        }
    }
}
