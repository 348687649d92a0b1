/*
 * Shows comment pictures in a full-width dialog, either as one image from a drawable resource id
 * or URL, or as a swipeable pager when a URL list is set. The setters only store values; onCreate
 * reads them once through initShowView, so they must be called before the first show() and later
 * changes are not applied to a dialog that has already been created. Tapping the single image, or
 * touching outside, cancels the dialog.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsCOmmentShowImgDialog extends Dialog {

	private ImageView mImgShow;
	private ViewPager mViewPagerMore;
	
	/**
	 * The URL and resource id are mutually exclusive: each setter resets the other, and a null
	 * list means single-image mode.
	 */
	private String mImgUrl="";
	private int mImgId=0;
	private List<String> mListImageUrl=null;

	

	public NewsCOmmentShowImgDialog(Context context) {
		super(context);
	}

	public NewsCOmmentShowImgDialog(Context context, int theme) {
		super(context, theme);
	}

	public NewsCOmmentShowImgDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_news_comment_show_img);
		mImgShow = (ImageView) findViewById(R.id.img_popup_dialog_show);
		mViewPagerMore = (ViewPager)findViewById(R.id.pager_popup_dialog_showimg);
		mImgShow.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		// 横向铺满屏幕
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Width matches the screen and the vertical offset is zero, so the dialog spans the full
		// screen width.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.y = 0;
		getWindow().setAttributes(lp);
		onWindowAttributesChanged(lp);
		setCanceledOnTouchOutside(true);
		
		initShowView();
	}

	/**
	 * 设置显示的图片
	 * 
	 * @param id
	 */
	public void setShowImg(int id) {
		// Clearing the URL forces initShowView into the resource-id branch.
		this.mImgId = id;
		mImgUrl = "";
	}
	
	/**
	 * 设置显示的图片
	 * 
	 * @param imgUrl
	 */
	public void setShowImgUrl(String imgUrl) {
		this.mImgUrl = imgUrl;
		mImgId = 0;
	}
	/**
	 * 设置显示的图片地址列表
	 * @param imgLists
	 */
	public void setImageList(List<String> imgLists){
		// The old list is cleared in place before replacement, so passing null afterwards keeps an
		// empty list; initShowView then takes the pager branch, finds size 0 and returns with the
		// single image view showing no new picture.
		if(mListImageUrl!=null){
			mListImageUrl.clear();
		}
		if(imgLists!=null){
			mListImageUrl=imgLists;
		}
	}

	/**
	 * 初始化图片的显示
	 */
	private void initShowView(){
		//如果图片地址列表为空，则显示单张图片
		if(mListImageUrl==null){
			mImgShow.setVisibility(View.VISIBLE);
			mViewPagerMore.setVisibility(View.GONE);
			// The URL is used only when the id is 0; for example, setShowImgUrl sets the id to 0
			// and loads the URL after first clearing the drawable, while setShowImg(5) sets the
			// URL to an empty string and shows resource 5.
			if(!TextUtils.isEmpty(mImgUrl)&&(mImgId==0)){
				mImgShow.setImageResource(0);
				ImageLoader.getInstance().displayImage(mImgUrl, mImgShow);
			}else{
				mImgShow.setImageResource(mImgId);
				ImageLoader.getInstance().displayImage("", mImgShow);
			}
		}else{//多张图片地址，则选择viewPager显示
			// The single-image state is restored first, so an empty list still leaves a visible
			// view when the method returns early.
			if(mImgShow.getVisibility()!=View.VISIBLE){
				mImgShow.setVisibility(View.VISIBLE);
			}
			if(mViewPagerMore.getVisibility()!=View.GONE){
				mViewPagerMore.setVisibility(View.GONE);
			}
			if(mListImageUrl.size()==0){
				return ;
			}
			mImgShow.setVisibility(View.GONE);
			mViewPagerMore.setVisibility(View.VISIBLE);
			//准备viewpager显示的View列表
			final List<View> mListView=new ArrayList<View>();
			mListView.clear();
			for(String s:mListImageUrl){
				ImageView iv=new ImageView(getContext());
				ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
				iv.setLayoutParams(lp);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				mListView.add(iv);
			}
			//准备图片加载进Viewpager的Adapter
			PagerAdapter adapter = new PagerAdapter() {
				
				@Override
				public boolean isViewFromObject(View view, Object arg1) {
					return view==arg1;
				}
				
				@Override
				public int getCount() {
					return mListView.size();
				}
				@Override
				public void destroyItem(ViewGroup container, int position,Object object) {
					// The view is detached but kept in mListView for reuse.
					container.removeView(mListView.get(position));
				}
				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					ImageView iv=(ImageView) mListView.get(position);
					// The image is reloaded each time the page is instantiated, using the URL at
					// the same index.
					container.addView(iv,0);
					ImageLoader.getInstance().displayImage(mListImageUrl.get(position), iv);
					return iv;
				}
			};
			mViewPagerMore.setAdapter(adapter);
		}
	}
}
