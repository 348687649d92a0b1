/*
 * Hosts the app's four main pages in a ViewPager driven by a row of four bottom tab TextViews.
 * onCreate inflates the layout, gives the pager an adapter that supplies one page fragment per
 * position, styles the first tab as selected, attaches listeners and then asks UpdateManager for
 * an update check. A tab click only moves the pager, and the page-change listener restyles the
 * tabs and calls setShowNum, so a swipe and a click end in the same state. Analytics session calls
 * follow onResume and onPause, and onDestroy resets the pager's fragments before the app-exit
 * call.
 */
package com.garlanix.jzgoto.phone.activity.business.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.DiscoverMainFragment;
import com.garlanix.jzgoto.phone.activity.business.myself.MyselfMainFragment;
import com.garlanix.jzgoto.phone.activity.business.replace.ReplaceMainFragment;
import com.garlanix.jzgoto.phone.activity.business.valuation.ValuationMainFragment;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGActivityManager;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.updateapp.UpdateManager;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

	/**
	 * Top bar of the layout; the page-change listener hides it when page 0, 1 or 2 is selected and
	 * leaves its visibility unchanged for page 3.
	 */
	private RelativeLayout home_top;
	
	/**
	 * Tabs 1 to 4 map in order to pager positions 0 to 3: valuation, replace, discover and myself.
	 */
	private TextView mTvBottomClick1;

	private TextView mTvBottomClick2;

	private TextView mTvBottomClick3;

	private TextView mTvBottomClick4;

	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_viewpager_layout);
		// initWidget must run before initListener, because the listeners are attached to the tab
		// views and pager it looks up.
		initWidget();
		initListener();
		// 请求检测版本升级信息
		UpdateManager.getUpdateManager().checkAppUpdate(MainActivity.this, false);
	}

	private void initWidget() {
		home_top = (RelativeLayout) findViewById(R.id.home_top);
		mViewPager = (ViewPager) findViewById(R.id.pager_main_viewpager_center);
		mViewPager.setAdapter(new MyViewpagerAdapter(getSupportFragmentManager()));

		// 底部TabHost
		mTvBottomClick1 = (TextView) findViewById(R.id.tv_home_bottom_onclick1);
		mTvBottomClick2 = (TextView) findViewById(R.id.tv_home_bottom_onclick2);
		mTvBottomClick3 = (TextView) findViewById(R.id.tv_home_bottom_onclick3);
		mTvBottomClick4 = (TextView) findViewById(R.id.tv_home_bottom_onclick4);
		// The page-change listener is not attached yet, so the selected styling for tab 1 has to
		// be set here by hand.
		settingTab(R.drawable.home_valuation_icon_pressed, R.color.blue_wathet_textcolor, R.drawable.home_replace_icon_normal, R.color.light_grey_text,
				R.drawable.home_discover_icon_normal, R.color.light_grey_text, R.drawable.home_my_icon_normal, R.color.light_grey_text);
		mViewPager.setCurrentItem(0);
	}

	/**
	 * 设置bottom点击
	 */
	private void settingTab(int img1, int color1, int img2, int color2, int img3, int color3, int img4, int color4) {
		// Each tab takes an icon drawable id and a text colour id, applied in tab order, and the
		// icon goes in the top compound slot above the label.
		mTvBottomClick1.setCompoundDrawables(null, getDrawableTop(img1), null, null);
		mTvBottomClick1.setTextColor(getResources().getColor(color1));

		mTvBottomClick2.setCompoundDrawables(null, getDrawableTop(img2), null, null);
		mTvBottomClick2.setTextColor(getResources().getColor(color2));

		mTvBottomClick3.setCompoundDrawables(null, getDrawableTop(img3), null, null);
		mTvBottomClick3.setTextColor(getResources().getColor(color3));

		mTvBottomClick4.setCompoundDrawables(null, getDrawableTop(img4), null, null);
		mTvBottomClick4.setTextColor(getResources().getColor(color4));
	}

	private Drawable getDrawableTop(int id) {
		Drawable drawable = getResources().getDrawable(id);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size here; with empty bounds the icon would not show.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	private void initListener() {
		View.OnClickListener mListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clicks are dropped whenever ClickControlTool.isCanToClickFor500 returns false;
				// an accepted click only changes the pager item and leaves the tab styling to
				// onPageSelected.
				if (ClickControlTool.isCanToClickFor500()) {
					switch (view.getId()) {
					case R.id.tv_home_bottom_onclick1:
						mViewPager.setCurrentItem(0);
						break;
					case R.id.tv_home_bottom_onclick2:
						mViewPager.setCurrentItem(1);
						break;
					case R.id.tv_home_bottom_onclick3:
						mViewPager.setCurrentItem(2);
						break;
					case R.id.tv_home_bottom_onclick4:
						mViewPager.setCurrentItem(3);
						break;
					default:
						break;
					}
				}
			}
		};

		// 底部按钮监听
		mTvBottomClick1.setOnClickListener(mListener);
		mTvBottomClick2.setOnClickListener(mListener);
		mTvBottomClick3.setOnClickListener(mListener);
		mTvBottomClick4.setOnClickListener(mListener);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// Position p is passed to setShowNum as p + 1, and the matching tab gets its
				// pressed icon and highlight colour while the other three get normal icons and
				// grey text; position 0 and any unexpected value fall into default.
				switch (position) {
				case 1:
					setShowNum(2);
					home_top.setVisibility(View.GONE);
					settingTab(R.drawable.home_valuation_icon_normal, R.color.light_grey_text, R.drawable.home_replace_icon_pressed,
							R.color.blue_wathet_textcolor, R.drawable.home_discover_icon_normal, R.color.light_grey_text, R.drawable.home_my_icon_normal,
							R.color.light_grey_text);
					break;
				case 2:
					setShowNum(3);
					home_top.setVisibility(View.GONE);
					settingTab(R.drawable.home_valuation_icon_normal, R.color.light_grey_text, R.drawable.home_replace_icon_normal, R.color.light_grey_text,
							R.drawable.home_discover_icon_pressed, R.color.blue_wathet_textcolor, R.drawable.home_my_icon_normal, R.color.light_grey_text);
					break;
				case 3:
					setShowNum(4);
					settingTab(R.drawable.home_valuation_icon_normal, R.color.light_grey_text, R.drawable.home_replace_icon_normal, R.color.light_grey_text,
							R.drawable.home_discover_icon_normal, R.color.light_grey_text, R.drawable.home_my_icon_pressed, R.color.blue_wathet_textcolor);
					break;
				default:
					setShowNum(1);
					home_top.setVisibility(View.GONE);
					settingTab(R.drawable.home_valuation_icon_pressed, R.color.blue_wathet_textcolor, R.drawable.home_replace_icon_normal, R.color.light_grey_text,
							R.drawable.home_discover_icon_normal, R.color.light_grey_text, R.drawable.home_my_icon_normal, R.color.light_grey_text);
					break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics pause, paired with the onResume call below so the page session is
		// closed.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * FragmentPagerAdapter calls getItem only when no fragment for that position exists in the
	 * FragmentManager yet; each page comes from JZGFragmentManager.getFragmentInstance by class.
	 */
	private class MyViewpagerAdapter extends FragmentPagerAdapter {

		public MyViewpagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment baseFra;
			switch (position) {
			case 1:
				baseFra = JZGFragmentManager.getFragmentInstance(ReplaceMainFragment.class);
				break;
			case 2:
				baseFra = JZGFragmentManager.getFragmentInstance(DiscoverMainFragment.class);
				break;
			case 3:
				baseFra = JZGFragmentManager.getFragmentInstance(MyselfMainFragment.class);
				break;
			default:
				baseFra = JZGFragmentManager.getFragmentInstance(ValuationMainFragment.class);
				break;
			}
			return baseFra;
		}

		@Override
		public int getCount() {
			// Four pages, matching the four bottom tabs and the cases handled in getItem and
			// onPageSelected.
			return 4;
		}

	}

	@Override
	protected void onDestroy() {
		// Fragment instances handed to the pager through getFragmentInstance are reset first, then
		// AppExit runs with this activity, and both calls come before super.onDestroy.
		JZGFragmentManager.resetAllFragment();
		JZGActivityManager.getJZGActivityManager().AppExit(this);
		super.onDestroy();
	}

}
