package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.adapters.TableAdapter;

/**
 * The cells of a table given as rows of values: row 0 holds the column titles, column 0 of each
 * row its title; each cell shows its value's text.
 */
public class MatrixTableAdapter<T> implements TableAdapter {

	private final Context context;
	private final T[][] table;

	public MatrixTableAdapter(Context context, T[][] table) {
		this.context = context;
		this.table = table;
	}

	@Override
	public int getRowCount() {
		return table.length;
	}

	@Override
	public int getColumnCount() {
		// Columns are counted from row 0, and an empty table has 0 columns instead of failing on
		// table[0].
		return table.length == 0 ? 0 : table[0].length;
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		// Only a TextView convertView is reused; anything else gets a new cell.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setGravity(Gravity.CENTER);
		// Rows shorter than row 0 and null values both show as an empty cell.
		cell.setText(column < table[row].length && table[row][column] != null ? table[row][column].toString() : "");
		return cell;
	}
}
