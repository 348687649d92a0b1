package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.models.business.discover.SimpleList;

import java.util.List;

/**
 * Shows each row's text in its colour.
 */
public class Simple2Adapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	/**
	 * The caller's list is kept and changed in place. The caller must call notifyDataSetChanged
	 * after each change.
	 */
	private final List<SimpleList> mList;

	public Simple2Adapter(Context context, List<SimpleList> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) (convertView != null ? convertView
				: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		text.setText(mList.get(position).getName());
		// The colour is an ARGB value, not a resource id. It is set on every bind because recycled
		// views keep their last row's colour.
		text.setTextColor(mList.get(position).getColor());
		return text;
	}
}
