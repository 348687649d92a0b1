package lib.recycler.adapter.base.common;

import android.content.Context;

/**
 * Stand-in for the common recycler adapter library (not served by the registry): a line between
 * rows, drawn by AndroidX's divider.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
