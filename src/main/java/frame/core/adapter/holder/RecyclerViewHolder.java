package frame.core.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one row of a BaseRecyclerAdapter. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row's root view, the same object as itemView.
     */
    public View getConvertView() {
        return itemView;
    }
}
