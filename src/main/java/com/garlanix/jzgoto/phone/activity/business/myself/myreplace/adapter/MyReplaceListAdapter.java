/*
 * Feeds a list view with one row per MyReplaceList entry, each row showing two car images with
 * their names and a submit time. getView inflates a row or reuses one, keeps its child views in a
 * ViewHolder tag, binds the text, and starts image loads through the shared ImageLoader singleton.
 * All image loads use one set of display options built in the constructor. A static listener
 * remembers each image URI it has faded in, so a picture animates only on its first successful
 * load in the process.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace.adapter;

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
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean.MyReplaceList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MyReplaceListAdapter extends BaseAdapter {
	
	private Context context;
	
	private DisplayImageOptions mOptions;

	private List<MyReplaceList> listMycar;

	private LayoutInflater inflater;

	/**
	 * ImageLoader must be initialised with a configuration before displayImage is called, or it
	 * throws.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();
	
	public MyReplaceListAdapter(Context context,List<MyReplaceList> listMycar)
	{
		this.context=context;
		this.listMycar=listMycar;
		inflater=LayoutInflater.from(context);
		// The no_car drawable covers three cases: while an image loads, when its URI is empty, and
		// when the load fails. Bitmaps are cached in memory and on disk, and considerExifParams
		// lets the loader follow the photo's EXIF orientation.
		mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.no_car)
				.showImageForEmptyUri(R.drawable.no_car)
				.showImageOnFail(R.drawable.no_car).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}
	
	//--------------------------------------------------------Get/Set方法----------------------------------------------------------------//
	
	public List<MyReplaceList> getListMycar() {
		return listMycar;
	}

	public void setListMycar(List<MyReplaceList> listMycar) {
		this.listMycar = listMycar;
	}
	
	
	//--------------------------------------------------------Get/Set方法----------------------------------------------------------------//
	

	
	@Override
	public int getCount() {
		// listMycar must be non-null once the adapter is attached, because the row count comes
		// straight from size().
		return listMycar.size();
	}

	@Override
	public Object getItem(int position) {		
		return listMycar.get(position);
	}

	@Override
	public long getItemId(int position) {		
		// The row id is only the position, so ids do not stay with an item when the list changes
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder vHolder=null;
		// A null convertView means there is no row to recycle. Inflate one and keep its five child
		// views in a holder tag, so later calls skip the findViewById lookups.
		if (convertView==null)
		{
			vHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.item_myreplace_list, null);
			vHolder.vImage=(ImageView)convertView.findViewById(R.id.item_myreplace_img);
			vHolder.vNewImage=(ImageView)convertView.findViewById(R.id.item_newcar_img);
			vHolder.vFullName=(TextView)convertView.findViewById(R.id.item_myreplace_title);
			vHolder.vNewFullName=(TextView)convertView.findViewById(R.id.item_newcar_title);
			vHolder.vSubmitTime=(TextView)convertView.findViewById(R.id.submit_time);
			convertView.setTag(vHolder);
		}else{
			vHolder=(ViewHolder)convertView.getTag();
		}	
		MyReplaceList mycar=listMycar.get(position);
		
		// Both image slots are bound on every call, because a recycled row still shows whatever
		// the previous item put there.
		if (!TextUtils.isEmpty(mycar.getImgpath())){
			imageLoader.displayImage(mycar.getImgpath(), vHolder.vImage, mOptions,
					mAnimateFirstListener);
		} else {
			// With no URI, any load still pending for the row's previous item is cancelled first.
			// Otherwise it could finish later and overwrite the placeholder.
			imageLoader.cancelDisplayTask(vHolder.vImage);
			vHolder.vImage.setImageResource(R.drawable.no_car);			
		}
		if (!TextUtils.isEmpty(mycar.getNewimgpath())){
			imageLoader.displayImage(mycar.getNewimgpath(), vHolder.vNewImage, mOptions,
					mAnimateFirstListener);
		} else {
			imageLoader.cancelDisplayTask(vHolder.vNewImage);
			vHolder.vNewImage.setImageResource(R.drawable.no_car);			
		}
		
		
		// TextView treats a null name or time as empty text, so a missing field shows as blank.
		vHolder.vFullName.setText(mycar.getFullName());
		vHolder.vNewFullName.setText(mycar.getNewFullName());
		vHolder.vFullName.setText( mycar.getFullName());			
		vHolder.vSubmitTime.setText( mycar.getPublishTime());
		return convertView;

	}
	
	class ViewHolder{
		ImageView vNewImage;
		ImageView vImage;
		TextView  vNewFullName,vSubmitTime,vFullName;  		
		
	}
	
	/**
	 * 图片监听
	 * 
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * The list is static, so every adapter instance shares it, and a URI added here is never
		 * removed. Later loads of the same image, such as a rebind after scrolling back, show
		 * without animation. The synchronized wrapper guards each contains and add call.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {

			// Only a non-null bitmap counts. The first completion for a given URI fades in over
			// 500 ms and records the URI, so a second row or a rebind with the same URI appears at
			// once.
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
