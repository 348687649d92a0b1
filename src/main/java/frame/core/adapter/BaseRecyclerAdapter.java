package frame.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import frame.core.adapter.holder.RecyclerViewHolder;
import frame.core.adapter.listener.OnItemClickListener;

import java.util.List;

/** One row layout for every item, filled by convert; taps go to the item click listener. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final Context context;
    private final int layoutId;
    protected final List<T> data;
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    protected abstract void convert(RecyclerViewHolder holder, T bean, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        convert(holder, data.get(position), position);
        // The listener field is read at tap time, so a listener set after binding still gets taps.
        // With none set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position comes from getAdapterPosition, not the bound position, so a row
                // moved since binding reports where it is now. It can be NO_POSITION (-1) while an
                // update is pending.
                listener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // Without a listener, a long press returns false and is not consumed.
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }
}
