package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上牌时间: the months from Maxyear/MaxMonth back to Minyear/MinMonth, newest first; the chosen
 * one goes back as "year" and "month".
 */
public class SheetTimeAty extends BaseActivity {

	/**
	 * One {year, month} pair per list row, in the same order as the names, so a clicked position
	 * indexes both.
	 */
	private final List<int[]> mMonths = new ArrayList<int[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_sheet_time);
		Intent in = getIntent();
		int year = in.getIntExtra("Maxyear", 0);
		int month = in.getIntExtra("MaxMonth", 12);
		int minYear = in.getIntExtra("Minyear", 0);
		int minMonth = in.getIntExtra("MinMonth", 1);
		List<String> names = new ArrayList<String>();
		// Walks from the newest month back to the oldest, both ends included. Maxyear 2016,
		// MaxMonth 2, Minyear 2015, MinMonth 11 gives 2016年2月, 2016年1月, 2015年12月, 2015年11月. If the
		// maximum is earlier than the minimum, the list is empty.
		while (year > minYear || (year == minYear && month >= minMonth)) {
			mMonths.add(new int[] {year, month});
			names.add(year + "年" + month + "月");
			// January steps back to December of the previous year.
			if (--month == 0) {
				month = 12;
				year--;
			}
		}
		ListView list = (ListView) findViewById(R.id.list_sheet_time);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setResult(RESULT_OK, new Intent().putExtra("year", mMonths.get(position)[0])
						.putExtra("month", mMonths.get(position)[1]));
				finish();
			}
		});
	}
}
