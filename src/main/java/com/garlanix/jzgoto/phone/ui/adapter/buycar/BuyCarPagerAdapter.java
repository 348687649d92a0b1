/*
 * Drives the buy-car ViewPager with one fragment per BuyCarPageAdapterTab, built eagerly in the
 * constructor and kept in an array indexed by tab index. populateFragments first reuses a fragment
 * of the same class that the FragmentManager already holds, as it does after the host is
 * recreated, and otherwise creates the class reflectively and links it to the parent
 * BuyCarMVPFragmentNew. Page titles come from each tab's string resource through the parent
 * fragment's context. Helper methods cast slot 0 to the market car-source fragment and slot 1 to
 * the second-hand H5 fragment to forward refresh calls.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.collection.SparseArrayCompat;

import com.garlanix.jzgoto.phone.ui.fragment.buycar.MarketCarSourceFragment;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.MarketCarSourceFragment;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.New2SecondH5Fragment;
import com.garlanix.jzgoto.phone.ui.fragment.information.InformationEvent;

import java.util.List;

public class BuyCarPagerAdapter extends FragmentPagerAdapter {


	private SparseArrayCompat<InformationEvent> callbacks;
	protected BuyCarMVPFragmentNew mvpFragment;
	/**
	 * Sized from the enum so each tab has a slot; tab indices must stay within 0 to n-1 for the
	 * writes in populateFragments.
	 */
	protected final Fragment[] fragments = new Fragment[BuyCarPageAdapterTab.values().length];

	public BuyCarPagerAdapter(FragmentManager fm, BuyCarMVPFragmentNew mvpFragment, ViewPager viewPager) {
		super(fm);
		this.mvpFragment=mvpFragment;
		callbacks = new SparseArrayCompat<>();
		populateFragments(fm);
	}


	private void populateFragments(FragmentManager fm) {
		for (BuyCarPageAdapterTab pageat : BuyCarPageAdapterTab.values()) {
			Fragment f = null;

			try {
				// reuse a fragment the manager already holds for this tab
				List<Fragment> fragments = fm.getFragments();
				if (fragments != null) {
					for (Fragment e : fragments) {
						// Matching uses the exact class, so an instance of a subclass is not
						// reused.
						if (e.getClass() == pageat.clazz) {
							f = e;
							break;
						}
					}

				}
				if (f == null) {
					// newInstance needs a public no-argument constructor; if it throws, the
					// exception is only printed and that tab's slot stays null.
					f = pageat.clazz.newInstance();
					Bundle b = new Bundle();
					// A new fragment receives its tab index under the "tag" argument key; a reused
					// fragment keeps the arguments it already has.
					b.putInt("tag", pageat.tabIndex);
					if (f instanceof MarketCarSourceFragment){
						((MarketCarSourceFragment) f).setParentFragment(mvpFragment);
					}
					if (f instanceof MarketCarSourceFragment){
						((MarketCarSourceFragment) f).setParentFragment(mvpFragment);
					}
					if (f instanceof New2SecondH5Fragment) {
						((New2SecondH5Fragment) f).setBuyCarFragment(mvpFragment);
					}
					f.setArguments(b);
				}

				this.fragments[pageat.tabIndex] = f;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	// page count
	@Override
	public int getCount() {
		return BuyCarPageAdapterTab.values().length;
	}

	// page title
	@Override
	public CharSequence getPageTitle(int position) {
		BuyCarPageAdapterTab pat = BuyCarPageAdapterTab.fromTabIndex(position);
		int titleId = pat != null ? pat.resId : 0;
		// A position with no tab gets an empty title instead of a lookup with resource id 0;
		// getContext returns a usable context only while the parent fragment is attached.
		return titleId != 0 ? mvpFragment.getContext().getText(titleId) : "";
	}

	public void updateFragmentData(int position, Object datas){
		if (fragments != null && fragments.length > position){
			Fragment f = fragments[0];
			if (f != null && f instanceof MarketCarSourceFragment){
				((MarketCarSourceFragment)f).onMakeSelected(datas);
			}
		}

	}


	public void onInformationEvent(InformationEvent e) {
	}

	public int getTabCount() {
		return BuyCarPageAdapterTab.values().length;
	}


	// fragment for the page
	@Override
	public Fragment getItem(int position) {
		// Returns the prebuilt fragment instead of creating one; FragmentPagerAdapter calls this
		// only when it finds no fragment already added for the position.
		return fragments[position];
	}

	/**
	 * 获取二手车tab的fragment
	 */
	public New2SecondH5Fragment getSecondHandFragment() {
		// Depends on PAGE_TAB2 having tab index 1; the cast throws if that slot holds another
		// type.
		return (New2SecondH5Fragment) fragments[1];
	}


	public SparseArrayCompat<InformationEvent> getCallbacks() {
		return callbacks;
	}

	public void refreshMarketCarSource() {
		MarketCarSourceFragment fragment= (MarketCarSourceFragment)fragments[0];
		fragment.resetMakeAndModel();
	}


	public void onTabSelected() {
	}

	public void refreshSecondHand() {
		New2SecondH5Fragment secondFragment = (New2SecondH5Fragment)fragments[1];
		secondFragment.refreshBuyCarList();
	}
}
