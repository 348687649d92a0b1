package com.garlanix.jzgoto.phone.ui.adapter.newenergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;

import java.util.List;

/** The points recharge choices: points, price and offer per row; a tap selects one row only. */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.Holder> {

    private final List<JFRechargeBean> options;

    public RechargeAdapter(List<JFRechargeBean> options) {
        this.options = options;
    }

    /** The selected choice, or null. */
    public JFRechargeBean getSelected() {
        for (JFRechargeBean option : options) {
            if (option.isSelected()) {
                return option;
            }
        }
        return null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_energy_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        JFRechargeBean option = options.get(position);
        // The offer gets a leading space only when present. Points 100 and amount 9.90 without an
        // offer give "100积分  ¥9.90".
        String offer = option.getPreferentialContent() == null ? "" : " " + option.getPreferentialContent();
        // toPlainString writes the amount as plain digits, never in exponent form.
        holder.text.setText(option.getPoints() + "积分  ¥" + option.getSaleAmount().toPlainString() + offer);
        // Background follows the selected flag on every bind, so recycled rows show their own
        // state.
        holder.text.setBackgroundResource(option.isSelected() ? R.color.text_blue : R.color.white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other choice, so at most one stays selected.
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvRowText);
        }
    }
}
