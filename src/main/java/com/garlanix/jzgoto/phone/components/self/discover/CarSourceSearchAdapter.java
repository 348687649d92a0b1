package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The car-source search's rows: earlier searches (history) or the server's suggestions.
 */
public class CarSourceSearchAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private List<String> mList;
	private boolean mIsHistory;

	public CarSourceSearchAdapter(Context context, List<String> list, boolean isHistory) {
		mInflater = LayoutInflater.from(context);
		// The list is kept, not copied. Changes to it show after notifyDataSetChanged.
		mList = list;
		mIsHistory = isHistory;
	}

	/**
	 * This does not notify; the caller must call notifyDataSetChanged afterwards.
	 */
	public void setSearchType(List<String> list, boolean isHistory) {
		mList = list;
		mIsHistory = isHistory;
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
		text.setText(mList.get(position));
		// The colour is set on every bind, because a recycled row keeps the colour of the mode it
		// was last drawn in.
		text.setTextColor(mIsHistory ? 0xFF999999 : 0xFF333333);
		return text;
	}
}
