/*
 * FragmentPagerAdapter that serves a fixed, pre-built list of fragments as pager pages, using the
 * parallel titles array for tab labels.
 */
package com.garlanix.jzgoto.phone.ui.transfercar.recommend;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;
    String[] titles;

    public FragmentTabsAdapter(FragmentManager fm,
                               ArrayList<Fragment> fragments,
                               String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this index throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the instance from the caller's list rather than creating a new fragment per
        // page.
        return fragments.get(position);
    }
}
