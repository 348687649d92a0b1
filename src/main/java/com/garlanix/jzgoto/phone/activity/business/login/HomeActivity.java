/*
 * Runs the app's home screen: a centre container shows one fragment at a time, and a four-tab
 * bottom bar switches between the valuation, replace, discover and myself fragments. onCreate
 * inflates the layout and calls initWidget, which binds the tabs, paints the first tab as selected
 * and calls initListener. initListener attaches one shared click handler and shows the valuation
 * fragment. Each tab click fetches its fragment from JZGFragmentManager, records its tab number
 * with setShowNum, swaps the fragment into the centre container and repaints all four tabs through
 * settingTab. onDestroy resets the fragment manager before calling AppExit.
 */
package com.garlanix.jzgoto.phone.activity.business.login;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首页主类
 */
@SuppressLint("CommitTransaction")
public class HomeActivity extends BaseActivity {

	/**
	 * The four bottom tabs in order: valuation, replace, discover, myself. Each shows its icon as
	 * a top compound drawable, and settingTab recolours all of them on every switch.
	 */
	private TextView mTvBottomClick1, mTvBottomClick2, mTvBottomClick3,
			mTvBottomClick4;
	public static final String FROM_OTHER_TO_REPLACE = "from_other_to_replace";
	public static final String FROM_OTHER_TO_REPLACE_MSG = "from_other_to_replace_msg";
	private RelativeLayout home_top;
	/**
	 * Id of the centre container that every tab fragment is placed into; toShowFragment passes it
	 * to the inherited two-argument overload.
	 */
	private final int RELATIVE_CENTER_CONTROL = R.id.rl_home_main_center;
	private static final AtomicBoolean mIsFromValuation = new AtomicBoolean(false);

	/**
	 * The flag is static, so it is shared by every HomeActivity instance and can be set before one
	 * exists; AtomicBoolean makes the write visible across threads.
	 */
	public static void setShowValuation(boolean from) {
		mIsFromValuation.set(from);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home_main_layout);
		// initWidget must follow setContentView, because it looks the views up in the inflated
		// layout and would get null before it.
		initWidget();
		// 刚到主界面执行检查更新事务
		UpdateManager.getUpdateManager().checkAppUpdate(this, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume; Umeng session statistics expect the two
		// calls to stay balanced for each activity.
		MobclickAgent.onPause(this); // 友盟调用统计
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/** 封装控件 **/
	private void initWidget() {
		home_top = (RelativeLayout) findViewById(R.id.home_top);
		mTvBottomClick1 = (TextView) findViewById(R.id.tv_home_bottom_onclick1);
		mTvBottomClick2 = (TextView) findViewById(R.id.tv_home_bottom_onclick2);
		mTvBottomClick3 = (TextView) findViewById(R.id.tv_home_bottom_onclick3);
		mTvBottomClick4 = (TextView) findViewById(R.id.tv_home_bottom_onclick4);
		// Paints the starting state with the valuation tab highlighted, matching the fragment that
		// initListener shows first.
		settingTab(R.drawable.home_valuation_icon_pressed,
				R.color.blue_wathet_textcolor,
				R.drawable.home_replace_icon_normal,
				R.color.light_grey_text, R.drawable.home_discover_icon_normal,
				R.color.light_grey_text, R.drawable.home_my_icon_normal,
				R.color.light_grey_text);
		setCurrTab(1);
		initListener();
	}

	/**
	 * Loads a drawable and sets its bounds to its minimum size. setCompoundDrawables draws with
	 * the bounds already set on the drawable, so without this step the icon would not appear at
	 * its size.
	 */
	private Drawable getDrawableTop(int drawID) {
		Drawable drawable = getResources().getDrawable(drawID);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * Takes one icon and one colour resource per tab, in tab order. Callers pass the pressed icon
	 * and blue colour for the selected tab and the normal icon and grey colour for the others, so
	 * in every call shown exactly one tab looks selected.
	 */
	private void settingTab(int img1_resourceId, int color1_resourceId,
			int img2_resourceId, int color2_resourceId, int img3_resourceId,
			int color3_resourceId, int img4_resourceId, int color4_resourceId) {
		mTvBottomClick1.setCompoundDrawables(null,
				getDrawableTop(img1_resourceId), null, null);
		mTvBottomClick1.setTextColor(getResources()
				.getColor(color1_resourceId));
		mTvBottomClick2.setCompoundDrawables(null,
				getDrawableTop(img2_resourceId), null, null);
		mTvBottomClick2.setTextColor(getResources()
				.getColor(color2_resourceId));
		mTvBottomClick3.setCompoundDrawables(null,
				getDrawableTop(img3_resourceId), null, null);
		mTvBottomClick3.setTextColor(getResources()
				.getColor(color3_resourceId));
		mTvBottomClick4.setCompoundDrawables(null,
				getDrawableTop(img4_resourceId), null, null);
		mTvBottomClick4.setTextColor(getResources()
				.getColor(color4_resourceId));
	}

	/** 选择界面初始化 **/
	private void initListener() {
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While ClickControlTool.isCanToClickFor500() returns false, the tap is ignored
				// entirely: no fragment switch and no repaint.
				if (ClickControlTool.isCanToClickFor500()) {
					BaseFragment baseFra;
					// Every case follows the same order: fetch the fragment, record its tab
					// number, hide home_top, show the fragment in the centre, then repaint the
					// tabs.
					switch (v.getId()) {
					case R.id.tv_home_bottom_onclick1:
						baseFra = JZGFragmentManager
								.getFragmentInstanceByFragment(
										ValuationMainFragment.class,
										getSupportFragmentManager());
						setShowNum(1);
						home_top.setVisibility(View.GONE);
						toShowFragment(baseFra);
						settingTab(R.drawable.home_valuation_icon_pressed,
								R.color.blue_wathet_textcolor,
								R.drawable.home_replace_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_discover_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_my_icon_normal,
								R.color.light_grey_text);
						break;
					case R.id.tv_home_bottom_onclick2:
						baseFra = JZGFragmentManager
								.getFragmentInstanceByFragment(
										ReplaceMainFragment.class,
										getSupportFragmentManager());
						setShowNum(2);
						home_top.setVisibility(View.GONE);
						toShowFragment(baseFra);
						settingTab(R.drawable.home_valuation_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_replace_icon_pressed,
								R.color.blue_wathet_textcolor,
								R.drawable.home_discover_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_my_icon_normal,
								R.color.light_grey_text);
						break;
					case R.id.tv_home_bottom_onclick3:
						baseFra = JZGFragmentManager
								.getFragmentInstanceByFragment(
										DiscoverMainFragment.class,
										getSupportFragmentManager());
						setShowNum(3);
						home_top.setVisibility(View.GONE);
						toShowFragment(baseFra);
						settingTab(R.drawable.home_valuation_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_replace_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_discover_icon_pressed,
								R.color.blue_wathet_textcolor,
								R.drawable.home_my_icon_normal,
								R.color.light_grey_text);
						break;
					// Unlike the other three tabs, the myself tab leaves home_top's visibility as
					// it was.
					case R.id.tv_home_bottom_onclick4:
						baseFra = JZGFragmentManager
								.getFragmentInstanceByFragment(
										MyselfMainFragment.class,
										getSupportFragmentManager());
						setShowNum(4);
						toShowFragment(baseFra);
						settingTab(R.drawable.home_valuation_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_replace_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_discover_icon_normal,
								R.color.light_grey_text,
								R.drawable.home_my_icon_pressed,
								R.color.blue_wathet_textcolor);
						break;
					default:
						break;
					}
				}
			}
		};
		// One listener serves all four tabs and tells them apart by view id; any other id falls to
		// default and does nothing.
		mTvBottomClick1.setOnClickListener(click);
		mTvBottomClick2.setOnClickListener(click);
		mTvBottomClick3.setOnClickListener(click);
		mTvBottomClick4.setOnClickListener(click);
		// Shows the valuation fragment at start-up through the same fetch, setShowNum and show
		// steps as a tab-1 click, but skips the home_top change.
		BaseFragment baseFra;
		baseFra = JZGFragmentManager.getFragmentInstanceByFragment(
				ValuationMainFragment.class, getSupportFragmentManager());
		setShowNum(1);
		toShowFragment(baseFra);
		
		ReplaceMainFragment.setNewCarStyle(null);
	}

	/** 在中间区域显示Fragment **/
	private void toShowFragment(BaseFragment tofragment) {
		toShowFragment(RELATIVE_CENTER_CONTROL, tofragment);
	}

	@Override
	protected void onDestroy() {
		// The static fragment reset and the activity-manager exit both run before super.onDestroy,
		// while this activity has not yet been torn down.
		JZGFragmentManager.resetAllFragment();
		// 置空所以Activity
		JZGActivityManager.getJZGActivityManager().AppExit(this);
		super.onDestroy();
	}

}
