/*
 * Supplies car rows to a list widget from an internal list that setCarList refills and then
 * announces with notifyDataSetChanged. getView reuses a recycled CarBaseItemView when one is
 * passed in, or creates one, and binds the car, the shared offline flag and a divider flag to it.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.jzgoto.phone.model.CarData;
import com.garlanix.jzgoto.phone.widget.CarBaseItemView;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends BaseAdapter{
	private Context context;
	private List<CarData> carList = new ArrayList<CarData>();
	private boolean offline = false;//是否是离线状态

	public CarListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return carList == null ? 0:carList.size();
	}

	@Override
	public CarData getItem(int position) {
		return carList!= null && carList.size() > position ? carList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView);
	}
	
	protected View getItemView(int position, View convertView) {
		CarBaseItemView baseItem = null;
		if(convertView != null && (convertView instanceof CarBaseItemView)){
			baseItem = (CarBaseItemView) convertView;
		}else{
			baseItem = new CarBaseItemView(context);
		}
		CarData car = carList.get(position);
		baseItem.setData(car);
		baseItem.setOffline(offline);
		// Only the last row gets true, e.g. with 3 cars only position 2.
		baseItem.setDivider(position == getCount() - 1);
		return baseItem;
	}
	
	public void setCarList(List<CarData> carList) {
		// A null list is ignored and the current rows stay; otherwise the items are copied into
		// the adapter's own list.
		if(carList != null){
			this.carList.clear();
			this.carList.addAll(carList);
			notifyDataSetChanged();
		}
	}

	/**
	 * Doesn't notify observers, so visible rows pick up the flag only when they are next bound.
	 */
	public void setOffline(boolean offline) {
		this.offline = offline;
	}

}
