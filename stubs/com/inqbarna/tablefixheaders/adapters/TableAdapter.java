/* Stand-in for the tablefixheaders library's adapter type: the cells of a table (see TableFixHeaders). */
package com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {
    int getRowCount();

    int getColumnCount();

    View getView(int row, int column, View convertView, ViewGroup parent);
}
