package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

import java.util.ArrayList;

/**
 * The car's photos one per page, opened at the tapped one: the "imgListsBundle" extra holds the
 * "imgLists" addresses and the "itemPosition".
 */
public class ViewPagerPhotoAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_viewpager_photo);
		Bundle bundle = getIntent().getBundleExtra("imgListsBundle");
		// The "imgListsBundle" extra must be present and hold a non-null "imgLists" list, since
		// getCount reads its size.
		final ArrayList<String> urls = bundle.getStringArrayList("imgLists");
		ViewPager pager = (ViewPager) findViewById(R.id.photo_viewpager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is the ImageView itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ViewPagerPhotoAty.this);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping any photo closes the screen.
						finish();
					}
				});
				// imageLoader and mOptions are inherited from BaseActivity.
				imageLoader.displayImage(urls.get(position), image, mOptions);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// itemPosition defaults to 0 when absent. It is set after the adapter so that the pager
		// has pages to move to.
		pager.setCurrentItem(bundle.getInt("itemPosition"));
	}
}
