/*
 * Binds a list of MySaleList records to the rows of a list view. Each row is inflated from
 * item_mysale_list once, and its child views are cached in a ViewHolder stored as the view's tag,
 * so recycled rows skip the lookups. getView fills the title, mileage with a 万公里 suffix,
 * registration date and sell price with a 万 suffix. Row images load asynchronously through the
 * shared ImageLoader using options built in the constructor. A static listener fades an image in
 * only the first time its URI finishes loading.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MySaleListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference and read directly by getCount, getItem and getView, so it must be non-null
	 * before the list view asks for a count.
	 */
	private List<MySaleList> listMycar;
	private LayoutInflater inflater;

	/**
	 * One loader instance is shared by every adapter, so its memory and disk caches are shared
	 * too.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mOptions;
	private ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();

	public MySaleListAdapter(Context context, List<MySaleList> listMycar) {
		this.context = context;
		this.listMycar = listMycar;
		this.inflater = LayoutInflater.from(context);

		// Loading, empty-URI and failure states all show the same no_car drawable. A rounding
		// radius of 0 leaves the corners square.
		this.mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.no_car)	//加载中的图片
				.showImageForEmptyUri(R.drawable.no_car)	//加载空地址图片
				.showImageOnFail(R.drawable.no_car)	//加载失败图片
				.cacheInMemory(true)//启用内存，默认为false
				.cacheOnDisk(true)	//启用硬盘
				.considerExifParams(true)//启用EXIF图片
				.displayer(new RoundedBitmapDisplayer(0))//还能设置圆角和边框
				.build();
	}

	public List<MySaleList> getListMycar() {
		return listMycar;
	}

	/**
	 * Only swaps the reference; the caller still has to notify the adapter before the list view
	 * redraws with the new data.
	 */
	public void setListMycar(List<MySaleList> listMycar) {
		this.listMycar = listMycar;
	}

	@Override
	public int getCount() {
		return listMycar.size();
	}

	@Override
	public Object getItem(int position) {
		return listMycar.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever items are inserted or removed ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_mysale_list, null);
			vHolder.vImage = (ImageView) convertView.findViewById(R.id.item_mysale_img);
			vHolder.vTitle = (TextView) convertView.findViewById(R.id.item_mysale_title);
			vHolder.vMileage = (TextView) convertView.findViewById(R.id.item_mysale_mileage);
			vHolder.vDate = (TextView) convertView.findViewById(R.id.item_mysale_date);
			vHolder.vValuation = (TextView) convertView.findViewById(R.id.item_mysale_valuation_show);
			// Storing the holder as the tag lets a recycled view reach its children without
			// calling findViewById again.
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		MySaleList mycar = listMycar.get(position);

		// A null or empty path counts as no image.
		if (!TextUtils.isEmpty(mycar.getImgpath())) {
			imageLoader.displayImage(mycar.getImgpath(), vHolder.vImage, mOptions, mAnimateFirstListener);
		} else {
			// Cancelling first stops a load still pending for the row's previous item from
			// overwriting the placeholder on a recycled view.
			imageLoader.cancelDisplayTask(vHolder.vImage);
			vHolder.vImage.setImageResource(R.drawable.no_car);
		}
		vHolder.vTitle.setText(mycar.getFullName());
		// Mileage is a double, so concatenation keeps the decimal: 3.5 gives "3.5万公里" and 3 gives
		// "3.0万公里".
		vHolder.vMileage.setText(mycar.getMileage() + "万公里");
		vHolder.vDate.setText(mycar.getRegistDate());
		// SellPrice is also a double: 12.8 shows as "12.8万" and 10 as "10.0万".
		vHolder.vValuation.setText(mycar.getSellPrice() + "万");
		return convertView;
	}

	class ViewHolder {
		ImageView vImage;
		TextView vTitle;
		TextView vMileage;
		TextView vDate;
		TextView vValuation;
	}
	/**
	 * Static, so the adapter instance is not referenced from the loader's callbacks.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Shared by every adapter, with entries only ever added. Wrapping it as synchronized keeps
		 * concurrent contains and add calls from corrupting it.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed or empty result brings no bitmap, so nothing is animated.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A URI already in the list, such as an image shown again after scrolling back, is
				// set without the fade.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade-in, after which the URI is recorded so it runs once per URI.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
