/*
 * Lists cities in a flat list where each item is a map holding a "Sort" key and a "name" entity. A
 * section header is shown above the first city of each run of equal keys. The constructor records
 * the first position of each run in sortIndex, which getPositionForSection looks up.
 */
package com.garlanix.jzgoto.phone.ui.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表
 */
public class CityListAdapter extends BaseAdapter {
	private List<Map<String, Object>> items;
	private LayoutInflater inflater;
	Map<String, Integer> sortIndex; // 快速索引

	public CityListAdapter(Context context, List<Map<String, Object>> items) {
		inflater = LayoutInflater.from(context);
			this.items = items;
		sortIndex = new HashMap<>();
		// Item 0 is compared with a single space, so it always starts a run unless its key is a
		// space too. E.g. keys 热,热,A,B,B give {热=0, A=2, B=3}; a key that comes back after a
		// different one is overwritten by its later position.
		for (int i = 0; i < items.size(); i++) {
			String currentStr = items.get(i).get("Sort").toString();
			String previewStr = (i - 1) >= 0 ? items.get(i - 1).get("Sort").toString() : " ";
			if (!previewStr.equals(currentStr)) {
				String name = items.get(i).get("Sort").toString();
				sortIndex.put(name, i);
			}
		}
	}

	/**
	 * Returns the first position of the given sort key, or -1 if there is none.
	 */
	public int getPositionForSection(String s) {
		int position = -1;
		try {
			// A missing key gives null, and unboxing it to int throws; the catch then leaves
			// position at -1.
			position=sortIndex.get(s);
		} catch (Exception e) {
			System.out.println("没有对应字母");
		}
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_choose_city_layout, null);
			holder = new CityViewHolder();
			holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
			holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.cityName.setText(((ChooseCity.CityListEntity)items.get(position).get("name")).getName().toString());
		String currentStr = items.get(position).get("Sort").toString();
		String previewStr = (position - 1) >= 0 ? items.get(position - 1).get("Sort").toString() : " ";
		// Uses the same run test as the constructor, so headers appear where sortIndex records a
		// start; the "热" key gets the hot-cities label, and other keys show as they are.
		if (!previewStr.equals(currentStr)) {
			holder.alpha.setVisibility(View.VISIBLE);
			if ("热".equals(items.get(position).get("Sort").toString()))
				holder.alpha.setText("热门城市");
			else
				holder.alpha.setText(currentStr);
		} else {
			// Hiding is needed because a recycled row may still show a header.
			holder.alpha.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class CityViewHolder {
		TextView cityName;
		TextView alpha;
	}
}
