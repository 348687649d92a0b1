package lib.recycler.adapter.base.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the common recycler adapter library (not served by the registry): told which row
 * was tapped.
 */
public interface OnItemClickListener<T> {

    void onItemClick2(ViewGroup parent, View view, T data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
}
