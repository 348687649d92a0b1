/*
 * Feeds an AdapterView with config rows, each showing the title and content text of a
 * BuyCarDetailConfigView.ConfigItem. getView inflates item_buycar_detail_config_layout only when
 * no recycled view is given, caches its two TextViews in a ViewHolder stored as the view's tag,
 * and refills them for each position.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarDetailConfigView;

import java.util.List;

public class BuyCarDetailConfigAdapter extends BaseAdapter {

	private List<BuyCarDetailConfigView.ConfigItem> configs;
	private Context context;

	public BuyCarDetailConfigAdapter(Context context, List<BuyCarDetailConfigView.ConfigItem> configs) {
		this.context = context;
		this.configs = configs;
	}

	@Override
	public int getCount() {
		// The row count is fixed at six whatever the list size, so getItem and getView index
		// configs at positions 0 to 5 and need at least six entries.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return configs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_buycar_detail_config_layout, null);
			holder.content = (TextView) convertView
					.findViewById(R.id.item_buycar_detail_config_content);
			holder.title = (TextView) convertView
					.findViewById(R.id.item_buycar_detail_config_title);
			convertView.setTag(holder);
		} else {
			// A recycled view already carries its holder in the tag, so the findViewById lookups
			// are not repeated.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.content.setText(configs.get(position).getContent());
		holder.title.setText(configs.get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView content;
	}
}
