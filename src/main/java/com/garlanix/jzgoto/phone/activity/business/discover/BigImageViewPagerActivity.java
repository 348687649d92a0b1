package com.garlanix.jzgoto.phone.activity.business.discover;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 车源大图: the car source's pictures (CarSourceDetailActivity.TO_BIG_IMAGE_RESULT) one to a page,
 * opened at the tapped one (TO_BIG_IMAGE_INDEX); a tap on a picture closes the screen.
 */
public class BigImageViewPagerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<CharSequence> urls = getIntent().getCharSequenceArrayListExtra(CarSourceDetailActivity.TO_BIG_IMAGE_RESULT);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// A missing extra means no pages, so instantiateItem never runs with null urls.
				return urls == null ? 0 : urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's object is its ImageView, so the test is identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(BigImageViewPagerActivity.this);
				// Pictures load asynchronously, so the page can show empty at first.
				ImageLoader.getInstance().displayImage(urls.get(position).toString(), image);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on any picture closes the whole screen.
						finish();
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the view added in instantiateItem, so pages can be recreated when swiped
				// back.
				container.removeView((View) object);
			}
		});
		// Must follow setAdapter, since ViewPager ignores setCurrentItem without an adapter. An
		// index past the end is clamped to the last page.
		pager.setCurrentItem(getIntent().getIntExtra(CarSourceDetailActivity.TO_BIG_IMAGE_INDEX, 0));
		setContentView(pager);
	}
}
