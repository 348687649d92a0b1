/*
 * Binds a list of MyStoreList entries to list rows, reusing each inflated row through a ViewHolder
 * kept in the row's tag. getView loads the entry's image through the shared Universal Image Loader
 * singleton, using options built once in the constructor, and fills the text fields from the same
 * entry. The nested listener fades in an image only the first time its URI finishes loading, and
 * it remembers URIs in a static synchronized list that every adapter instance shares. The list is
 * held by reference, so a caller that replaces or edits it must call notifyDataSetChanged for the
 * rows to redraw.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mystore.adapter;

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
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MyStoreListAdapter extends BaseAdapter {

	/**
	 * Backing list read directly by getCount, getItem and getView, so a null list makes getCount
	 * throw a NullPointerException.
	 */
	private List<MyStoreList> listMycar;

	private LayoutInflater inflater;

	private Context context;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built once per adapter: the no_car drawable stands in while loading, for an empty URI and on
	 * failure, bitmaps are cached in memory and on disk, and a corner radius of 0 gives square
	 * corners.
	 */
	private DisplayImageOptions mOptions;

	/**
	 * One listener per adapter, but the set of URIs it has already faded in is static and shared
	 * across adapters.
	 */
	private ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();

	public MyStoreListAdapter(Context context, List<MyStoreList> listMycar) {
		this.context = context;
		this.listMycar = listMycar;
		inflater = LayoutInflater.from(context);
		mOptions = new DisplayImageOptions.Builder()// 显示图片的设置
				.showImageOnLoading(R.drawable.no_car)
				.showImageForEmptyUri(R.drawable.no_car)
				.showImageOnFail(R.drawable.no_car).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	public List<MyStoreList> getListMycar() {
		return listMycar;
	}

	/**
	 * Only swaps the reference and does not notify the list view.
	 */
	public void setListMycar(List<MyStoreList> listMycar) {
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
		// The position doubles as the id, so ids change whenever items are inserted or removed.
		return position;
	}

	/**
	 * Caches the child views so findViewById runs only once per inflated row, not on every scroll.
	 */
	static class ViewHolder {
		ImageView vImage;
		TextView vTitle;
		TextView vIscastom;
		TextView vPublishTime;
		TextView vMileage;
		TextView vDate;
		TextView vValuation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			// Inflating with a null parent means the root layout parameters from the XML are
			// ignored.
			convertView = inflater.inflate(R.layout.item_mystore_list, null);
			
			vHolder.vImage = (ImageView) convertView.findViewById(R.id.item_mystore_img);
			vHolder.vTitle = (TextView) convertView.findViewById(R.id.item_mystore_title);
			vHolder.vIscastom = (TextView) convertView.findViewById(R.id.item_mystore_iscastom);
			vHolder.vPublishTime = (TextView) convertView.findViewById(R.id.item_mystore_publishtime);
			vHolder.vMileage = (TextView) convertView.findViewById(R.id.item_mystore_mileage);
			vHolder.vDate = (TextView) convertView.findViewById(R.id.item_mystore_date);
			vHolder.vValuation = (TextView) convertView.findViewById(R.id.item_mystore_valuation_show);
			// The tag carries the holder so that recycled rows in the else branch can get their
			// views back.
			convertView.setTag(vHolder);
			
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		MyStoreList mycar = listMycar.get(position);
		System.out.println("dd"+mycar.getImgpath());
		// When there is no path, the pending load for this recycled ImageView is cancelled first;
		// otherwise the earlier row's image could arrive later and replace the placeholder.
		if(!TextUtils.isEmpty(mycar.getImgpath())){
			imageLoader.displayImage(mycar.getImgpath(), vHolder.vImage, mOptions, mAnimateFirstListener);
		}else{
			imageLoader.cancelDisplayTask(vHolder.vImage);
			vHolder.vImage.setImageResource(R.drawable.no_car);
		}
		vHolder.vTitle.setText(mycar.getFullName());
		// Only userType 1 shows the personal badge, and every other value, 0 included, shows the
		// merchant badge.
		if(mycar.getUserType()==1){
			vHolder.vIscastom.setText("个人");
			vHolder.vIscastom.setBackgroundResource(R.drawable.geren_2x);
		}else{
			vHolder.vIscastom.setText("商家");
			vHolder.vIscastom.setBackgroundResource(R.drawable.repalace_main_cars_bg);
		}
		
		vHolder.vPublishTime.setText(mycar.getPublishTime());
		vHolder.vMileage.setText(mycar.getMileage()+"万公里");
		vHolder.vDate.setText(mycar.getRegistDate());
		vHolder.vValuation.setText(mycar.getSellPrice()+"万");
		return convertView;
	}

	/**
	 * Fades an image in on its first successful load only, so a cached image that is shown again
	 * on scroll appears at once.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A failed or empty load gives no bitmap, and that case is skipped.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// contains is a linear scan, and the list grows by one for each distinct URI
				// shown, with nothing here removing entries.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// The fade lasts 500 ms, and after it the URI is recorded so the fade never
					// repeats for it.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
