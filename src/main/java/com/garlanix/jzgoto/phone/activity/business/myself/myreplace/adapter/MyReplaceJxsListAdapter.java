package com.garlanix.jzgoto.phone.activity.business.myself.myreplace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.FSList;

import java.util.List;

/**
 * The dealers (经销商) of a trade-in: name, address and phone of each.
 */
public class MyReplaceJxsListAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final List<FSList> mList;

	public MyReplaceJxsListAdapter(Context context, List<FSList> list) {
		mInflater = LayoutInflater.from(context);
		// The list is kept as given, not copied. Later changes to it show only after
		// notifyDataSetChanged.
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
		// The position serves as the id, so ids do not stay with a dealer when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused. All three texts are set on every call, so no text from a
		// previous dealer stays.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_myreplace_jxs_list, parent, false);
		}
		FSList dealer = mList.get(position);
		((TextView) convertView.findViewById(R.id.myreplace_people_jxs_text_show)).setText(dealer.getFSName());
		((TextView) convertView.findViewById(R.id.myreplace_people_jxs_adress_text_show)).setText(dealer.getFSAddress());
		((TextView) convertView.findViewById(R.id.myreplace_people_jxs_phone_text_show)).setText(dealer.getFSTel());
		return convertView;
	}
}
