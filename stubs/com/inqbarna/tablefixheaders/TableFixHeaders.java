/*
 * Stand-in for the tablefixheaders library's table view (not served by the Maven registry): a
 * plain grid that lays out every cell its adapter gives, row by row, without the fixed headers'
 * scrolling. Only the members the app calls.
 */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.inqbarna.tablefixheaders.adapters.TableAdapter;

public class TableFixHeaders extends LinearLayout {

    private TableAdapter adapter;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's cells: one horizontal line per row, one view per column. */
    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Starts at row and column 0, so the library's header cells at -1 are never asked for.
        for (int row = 0; row < adapter.getRowCount(); row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                line.addView(adapter.getView(row, column, null, line),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
    }
}
