package common.base.adapter.listener;

import android.view.View;
import android.view.ViewGroup;

/** Told which row of a list adapter was tapped or long-pressed. */
public interface ItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object item, int position);

    /**
     * Return true when the long press is handled.
     */
    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);
}
