/*
 * Base activity for fragment-hosting screens. It registers itself with the JZGActivityManager in
 * onCreate and removes itself in onDestroy, builds the shared image-display options, and wraps
 * toasts and the loading dialogs. toShowFragment keeps one visible fragment in mNowOpenFragment:
 * it hides the previous one and shows or adds the new one in a single transaction. The slide
 * direction comes from comparing the static show number, set through setShowNum, with currTab, the
 * number recorded at the last switch. Both request callbacks close the loading dialog.
 */
package com.garlanix.jzgoto.phone.activity.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.JZGActivityManager;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends FragmentActivity implements OnRequestFinishListener {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions mOptions;
	protected ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();
	private BaseFragment mNowOpenFragment = null;
	/**
	 * Static, so one counter is shared by every BaseActivity instance; it starts at 1.
	 */
	private static final AtomicInteger mHomeActivityNum = new AtomicInteger(1);
	/**
	 * -1 means no fragment has been shown yet, so the first switch with a show number of 0 or more
	 * slides left.
	 */
	private int currTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JZGActivityManager.getJZGActivityManager().addActivity(this);
		// Uses no_car while loading and for an empty URI, and a different drawable on failure;
		// images are cached in memory and on disk; a corner radius of 0 keeps them square.
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.no_car)
				.showImageForEmptyUri(R.drawable.no_car).showImageOnFail(R.drawable.img_def_detail_2x).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();
	}

	/**
	 * 当显示第几个activity的时候
	 * 
	 * @param num
	 */
	public static void setShowNum(int num) {
		mHomeActivityNum.set(num);
	}

	/**
	 * 获取当前的显示num
	 * 
	 * @return
	 */
	public static int getShowNum() {
		return mHomeActivityNum.get();
	}

	/**
	 * 方便调用，设置短期提示
	 * 
	 * @param msg
	 */
	public void showToastShort(String msg) {
		// A null or empty msg is replaced by "" before it reaches makeText.
		Toast.makeText(this, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 方便调用，设置长期提示
	 * 
	 * @param msg
	 */
	public void showToastLong(String msg) {
		Toast.makeText(this, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示Loading dialog
	 */
	public void toShowLoadingDialog() {
		ShowDialogTool.showLoadingDialog(this);
	}

	/**
	 * 隐藏Loading dialog
	 */
	public void dismissLoadingDialog() {
		ShowDialogTool.dismissLoadingDialog();
	}

	/**
	 * 显示可取消LoadingDialog
	 */
	public void toShowCancelLoadingDialog() {
		ShowDialogTool.showCancelLoadingDialog(this);
	}

	/**
	 * 隐藏可取消LoadingDialog
	 */
	public void dismissCancelLoadingDialog() {
		ShowDialogTool.dismissCancelLoadingDialog();
	}

	/**
	 * 获取当前打开的fragment
	 * 
	 * @return
	 */
	public BaseFragment getNowOpenFragment() {
		return mNowOpenFragment;
	}

	/**
	 * 隐藏fragment
	 */
	public void toHideFragment(BaseFragment fragment) {
		if (fragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			// The hide is committed only if the fragment is visible. mNowOpenFragment is not
			// cleared, so a later toShowFragment with this same fragment does nothing.
			if (fragment != null && !fragment.isHidden()) {
				fragmentTransaction.hide(fragment).commit();
			}
		}
	}

	/**
	 * 显示fragment
	 */
	public void toShowFragment(int centerId, BaseFragment fragment) {
		// Asking for the fragment that is already current does nothing, including no animation.
		if (mNowOpenFragment != fragment) {
			FragmentManager fragmentMng = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentMng.beginTransaction();
			// Example: show number 2 after currTab 1 slides left; show number 1 after currTab 2
			// slides right; equal numbers also slide right.
			if (getShowNum() > currTab) {
				fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
			} else {
				fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
			}
			// For a null fragment nothing is committed, and neither mNowOpenFragment nor currTab
			// changes.
			if (fragment != null) {
				// A fragment that was added before is only re-shown, which keeps its view. A new
				// one is added into the container centerId, tagged with its class's toString.
				if (fragment.isAdded()) {
					if (mNowOpenFragment == null) {
						fragmentTransaction.show(fragment).commit();
					} else {
						fragmentTransaction.hide(mNowOpenFragment).show(fragment).commit();
					}
				} else {
					if (mNowOpenFragment == null) {
						fragmentTransaction.add(centerId, fragment, fragment.getClass().toString()).commit();
					} else {
						fragmentTransaction.hide(mNowOpenFragment)
								.add(centerId, fragment, fragment.getClass().toString()).commit();
					}
				}
				// Recording both values sets the comparison used for the next switch's direction.
				mNowOpenFragment = fragment;
				currTab = getShowNum();
			}
		}
	}

	private FragmentTransaction obtainFragmentTransaction(int index) {

		return getSupportFragmentManager().beginTransaction();

	}

	@Override
	public void onRequestSuccess(Message msg) {
		// Success and fault both close the dialog, so a subclass that overrides these should call
		// super to keep that behaviour.
		dismissLoadingDialog();
	}

	@Override
	public void onRequestFault(Message msg) {
		dismissLoadingDialog();
	}

	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading. The static
	 * synchronized list is shared across all activities and grows by one entry for each new URI.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// contains on a LinkedList scans the whole list, so the cost grows with the number
				// of URIs seen.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}

	}

	/**
	 * @return the currTab
	 */
	public int getCurrTab() {
		return currTab;
	}

	/**
	 * @param currTab
	 *            the currTab to set
	 */
	public void setCurrTab(int currTab) {
		this.currTab = currTab;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the manager before the framework tears the activity down.
		JZGActivityManager.getJZGActivityManager().finishActivity(this);
		super.onDestroy();
	}

}
