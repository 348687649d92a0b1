/*
 * Feeds a list view one row per Mycar record and reuses row views through a ViewHolder kept in
 * each row's tag. Each row loads the record's first picture through the shared ImageLoader, using
 * one fallback drawable for the loading, empty and failed states. An image fades in only the first
 * time its URI is shown in the process. The list is held by reference, so after setListMycar the
 * caller has to notify the adapter before the view shows the new rows.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mycar.adapter;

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
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.garlanix.jzgoto.phone.tools.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MyCarAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must be non-null, because getCount, getItem and getView call it directly. Each record's
	 * getPicture() must also be non-null.
	 */
	private List<Mycar> listMycar;
	private LayoutInflater inflater;
	
	public List<Mycar> getListMycar() {
		return listMycar;
	}
	public void setListMycar(List<Mycar> listMycar) {
		this.listMycar = listMycar;
	}
	/**
	 * Field initializers such as imageLoader and mAnimateFirstListener run before this body, so
	 * only mOptions is built here. The options use no_car for every fallback, cache in memory and
	 * on disk, and use a corner radius of 0.
	 */
	public MyCarAdapter(Context context,List<Mycar> listMycar){
		this.context=context;
		this.listMycar=listMycar;
		inflater=LayoutInflater.from(context);
		// 初始化ImageLoader
		mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.no_car)
				.showImageForEmptyUri(R.drawable.no_car)
				.showImageOnFail(R.drawable.no_car)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0))
				.build();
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder=null;
		Mycar mycar;
		// Only a newly inflated row looks up its six child views; a recycled row gets them back
		// from its tag. For that reason every field below is set on each call, or the previous
		// record's values would still show.
		if(convertView==null){
			vHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.item_mycar_list, null);
			vHolder.vImage=(ImageView) convertView.findViewById(R.id.item_mycar_img);
			vHolder.vTitle=(TextView) convertView.findViewById(R.id.item_mycar_title);
			vHolder.vMileage=(TextView) convertView.findViewById(R.id.item_mycar_mileage);
			vHolder.vDate=(TextView) convertView.findViewById(R.id.item_mycar_date);
			vHolder.vValuation=(TextView) convertView.findViewById(R.id.item_mycar_valuation_show);
			vHolder.vIsSale=(TextView) convertView.findViewById(R.id.item_mycar_is_sale);
			convertView.setTag(vHolder);
		}else{
			vHolder=(ViewHolder)convertView.getTag();
		}
		mycar=listMycar.get(position);
		// Rows with an empty picture list show the default image, so a recycled row does not keep
		// the image of whatever car it showed last.
		if(mycar.getPicture().size()>0){
			if(!TextUtils.isEmpty(mycar.getPicture().get(0))){
				imageLoader.displayImage(mycar.getPicture().get(0), vHolder.vImage, mOptions, mAnimateFirstListener);
			}else{
				vHolder.vImage.setImageResource(R.drawable.no_car);
			}
		}else{
			imageLoader.cancelDisplayTask(vHolder.vImage);
			vHolder.vImage.setImageResource(R.drawable.no_car);
		}
		// Status "1" shows the sale label. Any other value, null included, hides it, which also
		// clears a label left on a recycled row.
		if("1".equals(mycar.getStatus())){
			vHolder.vIsSale.setVisibility(View.VISIBLE);
		}else{
			vHolder.vIsSale.setVisibility(View.GONE);
		}
		vHolder.vTitle.setText(mycar.getFullName());
		// Values are printed as stored with a unit suffix, so a stored mileage of 3.5 shows as
		// "3.5万公里".
		vHolder.vMileage.setText(mycar.getMileage()+"万公里");
		vHolder.vDate.setText(StringUtil.get4Time(mycar.getRegDate()));
		vHolder.vValuation.setText(mycar.getC2BPrice()+"万");
		return convertView;
	}
	class ViewHolder{
		ImageView vImage;
		TextView vTitle,vMileage,vDate,vValuation,vIsSale;
	}
	
	// 显示图像
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mOptions;
	private ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		/**
		 * Static, so it is shared by every adapter instance and never cleared; it gains one entry
		 * for each distinct URI.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		//图片显示动画
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Example: when URI A first finishes loading it is not in the list, so the view fades
			// in over 500 ms and A is added. When A loads again later, contains is true and no
			// animation runs. A null bitmap skips both steps.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
