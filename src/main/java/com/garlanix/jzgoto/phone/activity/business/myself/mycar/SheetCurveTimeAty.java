package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 估值曲线年份: the years from "Minyear" to "Maxyear"; the chosen one goes back as "year".
 */
public class SheetCurveTimeAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final List<Integer> years = new ArrayList<Integer>();
		// Both bounds are inclusive. For example, Minyear 5 and Maxyear 7 give rows 5, 6 and 7.
		// With Min above Max the list is empty, and with both extras absent it holds the single
		// row 0.
		for (int year = getIntent().getIntExtra("Minyear", 0); year <= getIntent().getIntExtra("Maxyear", 0); year++) {
			years.add(year);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, years));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// The year goes back as the list's element at the tapped row.
				data.putExtra("year", years.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		setContentView(list);
	}
}
