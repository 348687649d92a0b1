/*
 * Backs a popup-window option list with BuyCarPopListDataModel items. Each row is built in code as
 * a horizontal LinearLayout holding one TextView instead of being inflated from XML. setItems
 * replaces the whole content of an internal list, and getView sets each row's text and its color
 * from the item's color resource id.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarPopListDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Popupwindow options
 *
 */
public class BuyCarPopListAdapter extends BaseAdapter {

	private final List<BuyCarPopListDataModel> items = new ArrayList<BuyCarPopListDataModel>();
	private Context context;

	public BuyCarPopListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<BuyCarPopListDataModel> data) {
		// Copies into the adapter's own list, so later changes to the caller's list have no effect
		// until setItems runs again; a null argument throws from addAll.
		items.clear();
		items.addAll(data);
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams layout_params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(layout_params);

			linearLayout.setGravity(Gravity.CENTER_VERTICAL);

			// These padding values are raw pixels, not dp, so the spacing changes with screen
			// density.
			linearLayout.setPadding(20, 20, 5, 20);

			TextView titleTextView = new TextView(context);
			titleTextView.setTextSize(14.0f);
			titleTextView.setText("");
			// This default color is replaced on every bind by the item's own color.
			titleTextView.setTextColor(context.getResources().getColor(R.color.text_item_lightgrey));
			holder.text = titleTextView;

			linearLayout.addView(titleTextView);
			linearLayout.setTag(holder);
			convertView = linearLayout;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.text.setText(items.get(position).getText());
		// getTextColor returns a color resource id, which the context's resources turn into the
		// actual color.
		holder.text.setTextColor(context.getResources().getColor(items.get(position).getTextColor()));
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

}
