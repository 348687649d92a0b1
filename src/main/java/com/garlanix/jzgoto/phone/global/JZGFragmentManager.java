/*
 * Caches one fragment per class in a static map, so repeated lookups for a class return the same
 * object. On a miss a fragment is created by reflection and stored; the tag-aware lookup first
 * asks a FragmentManager for a fragment tagged with the class's toString(). Removal, clearing and
 * reset all work on this shared map.
 */
package com.garlanix.jzgoto.phone.global;

import android.support.v4.app.FragmentManager;

import com.garlanix.jzgoto.phone.activity.common.BaseFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JZGFragmentManager {

	/**
	 * Keyed by concrete class, so at most one fragment per class. Only the two lookup methods are
	 * synchronized.
	 */
	private static final Map<Class<? extends BaseFragment>, BaseFragment> mCacheFragments = new HashMap<Class<? extends BaseFragment>, BaseFragment>();

	/**
	 * 清空缓存Fragment对象
	 */
	public static void clearCacheFragment() {
		mCacheFragments.clear();
	}

	/**
	 * 获取Fragment实例
	 * @param clazz
	 * @return
	 */
	public static synchronized BaseFragment getFragmentInstance(Class<? extends BaseFragment> clazz) {

		BaseFragment fragment = mCacheFragments.get(clazz);

		if (fragment == null) {
			try {
				// Needs an accessible no-argument constructor; if reflection fails, the exception
				// is printed, nothing is cached and null is returned.
				fragment = clazz.newInstance();
				mCacheFragments.put(clazz, fragment);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return fragment;
	}

	/**
	 * 先通过FragmentManager按类名标签查找Fragment,找不到再取缓存或新建
	 * @param clazz
	 * @param fraMag
	 * @return
	 */
	public static synchronized BaseFragment getFragmentInstanceByFragment(Class<? extends BaseFragment> clazz,FragmentManager fraMag){
		// The tag is clazz.toString(), e.g. "class com.x.FooFragment", so a fragment must be added
		// with that exact tag to be found; a fragment found this way is not put in the cache.
		BaseFragment fragment = (BaseFragment) fraMag.findFragmentByTag(clazz.toString());
		if(fragment == null){
			fragment = mCacheFragments.get(clazz);
			if(fragment == null){
				try {
					fragment = clazz.newInstance();
					mCacheFragments.put(clazz, fragment);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return fragment;
	}
	
	/**
	 * 从缓存中移除该Fragment
	 * @param fragment
	 */
	public static void removeFragment(BaseFragment fragment){
		// Removes by the instance's runtime class, which matches only if it was cached under that
		// exact class.
		mCacheFragments.remove(fragment.getClass());
	}

	/**
	 * 按类从缓存中移除Fragment
	 */
	public static void removeFragmentByClass(
			Class<? extends BaseFragment> clazz) {
		if (mCacheFragments.get(clazz) != null) {
			mCacheFragments.remove(clazz);
		}
	}

	/**
	 * 重置所有缓存的Fragment并清空缓存
	 */
	public static void resetAllFragment() {
		Set<Class<? extends BaseFragment>> keySet = mCacheFragments.keySet();
		Iterator<Class<? extends BaseFragment>> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			Class<? extends BaseFragment> next = iterator.next();
			BaseFragment baseFragment = mCacheFragments.get(next);
			if (baseFragment != null) {

				// Each cached fragment gets resetFragmentByClearUser before the map is emptied, so
				// copies still referenced elsewhere are reset too.
				baseFragment.resetFragmentByClearUser();
			}
		}
		mCacheFragments.clear();
	}
}
