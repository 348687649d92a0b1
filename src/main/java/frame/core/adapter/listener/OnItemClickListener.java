package frame.core.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Told which row of a BaseRecyclerAdapter was tapped or long-pressed. */
public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);

    /**
     * Returns true when the long press is consumed. This value is passed back from the row's
     * long-click handler.
     */
    boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
}
