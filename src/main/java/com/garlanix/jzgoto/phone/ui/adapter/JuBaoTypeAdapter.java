package com.garlanix.jzgoto.phone.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.JuBaoType;

import java.util.List;

/**
 * The kinds of report; one can be chosen at a time.
 */
public class JuBaoTypeAdapter extends RecyclerView.Adapter<JuBaoTypeAdapter.Holder> {

    private final Context context;
    private final List<JuBaoType> types;
    /**
     * Adapter position of the chosen row; -1 while none is chosen.
     */
    private int selected = -1;

    public JuBaoTypeAdapter(Context context, List<JuBaoType> types) {
        this.context = context;
        this.types = types;
    }

    /** The chosen kind's id, or -1 when none is chosen. */
    public int getSelectedType() {
        return selected < 0 ? -1 : types.get(selected).getId();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_accusation_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(types.get(position).getName());
        holder.name.setSelected(position == selected);
        holder.name.setOnClickListener(v -> {
            // Read the holder's current position rather than the bound one, since the holder may
            // be rebound to another row. It can be -1 for a row being removed, which leaves
            // nothing chosen.
            selected = holder.getAdapterPosition();
            // Refresh every row so the previously chosen one loses its selected state.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_accusation_type);
        }
    }
}
