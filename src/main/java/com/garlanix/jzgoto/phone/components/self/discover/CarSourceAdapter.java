/*
 * ListView adapter that turns a list of CarSourceDetail into item_discover_carsource rows, reusing
 * views through a ViewHolder kept in each view's tag. Images load asynchronously through Universal
 * Image Loader with a list placeholder, and the price is followed by the text_wan string. setmList
 * only swaps the list; the caller must call notifyDataSetChanged to refresh the rows.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.models.business.discover.CarSourceDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CarSourceAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mOptions;

	private Context mContext;
	/**
	 * Must be non-null, because getCount calls size on it directly.
	 */
	private List<CarSourceDetail> mList;

	public CarSourceAdapter(Context mContext, List<CarSourceDetail> mList) {
		this.mContext = mContext;
		this.mList = mList;
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_def_list_2x)
				.showImageForEmptyUri(R.drawable.img_def_list_2x).showImageOnFail(R.drawable.img_def_list_2x).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();
	}

	public void setmList(List<CarSourceDetail> mList) {
		this.mList = mList;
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
		// The row id is the position, so ids do not stay with an item after the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			// Inflating with a null parent drops the root's layout params from the XML.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discover_carsource, null);
			vHolder.vImage = (ImageView) convertView.findViewById(R.id.item_distory_carsource_img);
			vHolder.vTitle = (TextView) convertView.findViewById(R.id.item_distory_carsource_title);
			vHolder.vType = (TextView) convertView.findViewById(R.id.item_distory_carsource_cartype);
			vHolder.vMileage = (TextView) convertView.findViewById(R.id.item_distory_carsource_mileage);
			vHolder.vDate = (TextView) convertView.findViewById(R.id.item_distory_carsource_date);
			vHolder.vTime = (TextView) convertView.findViewById(R.id.item_distory_carsource_time);
			vHolder.vPrice = (TextView) convertView.findViewById(R.id.item_distory_carsource_price);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		CarSourceDetail carSourceDetail = mList.get(position);
		// A null or empty URL sets the default drawable directly instead of going through the
		// loader.
		if (!TextUtils.isEmpty(carSourceDetail.getCarSourceImageUrl())) {
			ImageLoader.getInstance().displayImage(carSourceDetail.getCarSourceImageUrl(), vHolder.vImage, mOptions);
		} else {
			vHolder.vImage.setImageResource(R.drawable.img_def_list_2x);
		}
		vHolder.vTitle.setText(carSourceDetail.getFullName());

		// 1: 个人, 2: 商家
		switch (Integer.valueOf(carSourceDetail.getPersonalBusiness())) {
		case 1:
			vHolder.vType.setText(mContext.getResources().getString(R.string.text_geren));
			vHolder.vType.setBackgroundResource(R.drawable.geren_2x);
			break;
		case 2:
			vHolder.vType.setText(mContext.getResources().getString(R.string.text_shangjia));
			vHolder.vType.setBackgroundResource(R.drawable.shangjia_2x);
			break;

		default:
			break;
		}
		vHolder.vMileage.setText(carSourceDetail.getMileage());
		vHolder.vDate.setText(carSourceDetail.getReleaseTime());
		vHolder.vTime.setText(carSourceDetail.getPublishTime());
		// Example: a sell price of 12.5 is shown as "12.5" followed by the text_wan resource
		// string.
		vHolder.vPrice.setText(String.valueOf(carSourceDetail.getSellPrice())
				+ mContext.getResources().getString(R.string.text_wan));
		return convertView;
	}

	/**
	 * Holds the views looked up once at inflation, so findViewById does not run again on reuse.
	 */
	class ViewHolder {
		ImageView vImage;
		TextView vTitle;
		TextView vType;
		TextView vMileage;
		TextView vDate;
		TextView vTime;
		TextView vPrice;
	}

}
