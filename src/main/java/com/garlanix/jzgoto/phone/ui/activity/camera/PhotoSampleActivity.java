/*
 * Shows sample photos in a swipeable pager with a title, a scrollable description and a page
 * counter. The pager is filled with one hard-coded entry, and page changes reach showPhotoAt
 * through PageSelectForwarder. Tapping a page toggles the description, and both back and the left
 * title view finish the activity.
 */
package com.garlanix.jzgoto.phone.ui.activity.camera;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.adapter.PhotoPagerAdapter;
import com.garlanix.jzgoto.phone.widget.MultiTouchViewPager;
import app.core.base.mvp.ValuationBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PhotoSampleActivity extends BaseMvpActivity implements View.OnClickListener {

	@BindView(R.id.rlTitleBar)
	View			rlTitleBar;

	@BindView(R.id.tvLeft)
	TextView 			tvLeft;

	@BindView(R.id.tvTitle)
	TextView 			tvTitle;

	@BindView(R.id.tvRight)
	TextView			tvRight;

	@BindView(R.id.viewPager)
	MultiTouchViewPager	pdvp;

	@BindView(R.id.tv_describe)
	TextView 			tv_describe;

	private int			position;

	private List<PhotoInfo>		photoList;


	@Override
	public int getLayoutId() {
		return R.layout.activity_bigpic;
	}

	@Override
	public void initViews() {
		initTitleAndData();
		bindListeners();
	}

	private void initTitleAndData() {
		tvLeft.setText("");
		tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
		// Index of the page to open first, 0 when the intent carries none.
		position = getIntent().getIntExtra("position", 0);
		photoList = new ArrayList<PhotoInfo>();
		setupViewPager();
	}

	private void bindListeners() {
		tvLeft.setOnClickListener(this);
	}



	private void setupViewPager() {
		tvRight.setVisibility(View.GONE);
		tv_describe.setMovementMethod(new ScrollingMovementMethod());

		PhotoInfo info = new PhotoInfo();
		info.title = "行驶证";
		info.description =getResources().getString(R.string.driving_title);
		info.imageRes ="2131165510";
		photoList.add(0, info);

		PhotoPagerAdapter adapter = new PhotoPagerAdapter(photoList,this);
		pdvp.setAdapter(adapter);
		// setCurrentItem is called only when position is below the list size; with the single
		// entry only 0 or less passes.
		if (position + 1 <= photoList.size()) {
			pdvp.setCurrentItem(position);
		}


		pdvp.setOnPageChangeListener(new PageSelectForwarder(this));
		adapter.setOnItemClickListener(new PhotoPagerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				tv_describe.setVisibility(tv_describe.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
			}
		});
		// The listener is attached after setCurrentItem, so the starting page is not reported
		// through it and is shown directly here.
		showPhotoAt(position);
	}

	/**
	 * Fills the title, the description and a 1-based counter for the page at position, which must
	 * be a valid index into photoList; index 0 of one entry reads 1/1. The scroll reset starts
	 * each description at its top.
	 */
	final void showPhotoAt(int position) {
		if (null != photoList) {
			String cnName = photoList.get(position).title;
			tv_describe.scrollTo(0,0);
			tvTitle.setText(cnName);
			tv_describe.setText(photoList.get(position).description);
			// Incrementing the parameter changes only the counter text, not the position field.
			position++;
			if (position <= 0) {
				position = 1;
			}
			tvRight.setText(position + "/" + photoList.size());
		}

	}


	@Override
	public void onBackPressed() {
		finish();

	}

	@Override
	public void onClick(View v) {
		if (v == tvLeft) {
			finish();
		}
	}

	/**
	 * Reduces the pager's three callbacks to onPageChosen and ignores scroll events. Being an
	 * inner class, each subclass needs an enclosing activity.
	 */
	public abstract class PageSelectListener implements ViewPager.OnPageChangeListener {
		public abstract void onPageChosen(int position);

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			onPageChosen(position);
		}
	}

	@Override
	protected ValuationBasePresenter createPresenter() {
		return null;
	}
}
