/*
 * Supplies one fragment per PageAdapterTab to a ViewPager. At construction it fills a fixed array
 * indexed by tab index. It reuses any fragment of the matching class that the FragmentManager
 * already holds and otherwise creates one by reflection. getItem hands out these pre-built
 * fragments and records each one in a position-keyed cache that callers can read. If a listener
 * was set before getItem runs, getItem also attaches it as the fragment's scroll listener.
 */
package com.garlanix.jzgoto.phone.ui.adapter.information;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.collection.SparseArrayCompat;

import com.garlanix.jzgoto.phone.ui.fragment.information.InformationEvent;
import com.garlanix.jzgoto.phone.ui.fragment.information.InformationListFragment;

import java.util.List;

public class InformationPageAdapter extends FragmentPagerAdapter
{

	/**
	 * Sized to the number of tabs and indexed by tabIndex, which runs from 0 to 4 with no gaps.
	 */
	protected final InformationListFragment[] fragments;

	protected final Context context;
	private InformationEvent listener;
	/**
	 * Filled only as getItem is called, so it holds just the pages handed out so far, keyed by
	 * position.
	 */
	private SparseArrayCompat<InformationEvent> fragmentCache;

	public InformationPageAdapter(final FragmentManager fragmentManager, final Context context,
								  final ViewPager viewPager)
	{
		super(fragmentManager);
		this.fragments = new InformationListFragment[PageAdapterTab.values().length];
		this.context = context;
		fragmentCache = new SparseArrayCompat<InformationEvent>();

		initFragments(fragmentManager);
	}

	private void initFragments(FragmentManager fragmentManager) {

		for (final PageAdapterTab tab : PageAdapterTab.values()) {

			InformationListFragment f = null;

			try {

				// reattach the fragments after process was restored
				final List<Fragment> fragments = fragmentManager.getFragments();
				if (fragments != null) {
					for (final Fragment fragment : fragments) {
						// Matches the exact class, so a subclass of the tab's class is not reused,
						// and the first match wins.
						if (fragment.getClass() == tab.clazz) {
							f = (InformationListFragment) fragment;
							break;
						}
					}
				}

				if (f == null) {
					// Needs a public no-argument constructor; the two reflection exceptions
					// newInstance can throw are caught below.
					f = (InformationListFragment) tab.clazz.newInstance();
				}

				// If instantiation failed, the slot stays null and getItem() will then throw on
				// setScrollListener.
				this.fragments[tab.tabIndex] = f;


			} catch (final java.lang.InstantiationException e) {
				e.printStackTrace();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount()
	{
		return PageAdapterTab.values().length;
	}

	@Override
	public CharSequence getPageTitle(final int position)
	{

		final PageAdapterTab tab = PageAdapterTab.fromTabIndex(position);
		// An unknown position and a zero resource id both yield an empty title instead of a
		// resource lookup.
		final int resId = (tab != null) ? tab.resId : 0;
		return (resId != 0) ? this.context.getText(resId) : "";
	}

	public void setListener(InformationEvent listener) {
		this.listener = listener;
	}

	public int getTabCount()
	{
		return PageAdapterTab.values().length;
	}

	@Override
	public InformationListFragment getItem(final int position)
	{
		final InformationListFragment fragment = this.fragments[position];
		// put overwrites the entry, so repeated calls for one position keep a single entry.
		fragmentCache.put(position, fragment);
		if (listener != null) {
			// A listener set after a page's getItem call is not pushed to that fragment, so
			// setListener has to come first.
			fragment.setScrollListener(listener);
		}
		return fragment;
	}

	/**
	 * 获取fragmentCache
	 */
	public SparseArrayCompat<InformationEvent> getFragmentCache() {
		return fragmentCache;
	}
}
