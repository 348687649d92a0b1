package com.garlanix.jzgoto.phone.ui.adapter.newenergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;

import java.util.List;

/** The modules a battery health report holds, one text row each. */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {

    private final List<String> options;

    public OptionAdapter(List<String> options) {
        this.options = options;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_energy_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(options.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so onBindViewHolder is never reached with a null list.
        return options == null ? 0 : options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvRowText);
        }
    }
}
