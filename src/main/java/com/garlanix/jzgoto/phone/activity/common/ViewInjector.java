package com.garlanix.jzgoto.phone.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Base of the older screens' view injectors, run by ButterKnife 8's bind(): the constructor that
 * bind() looks up hands the target and its view to inject(); unbind() runs reset().
 */
public abstract class ViewInjector<T> implements Unbinder {
	private T target;

	protected ViewInjector(T target, View source) {
		this.target = target;
		// inject runs inside the base constructor, before a subclass constructor's own body, so it
		// must not rely on subclass fields.
		inject(Finder.VIEW, target, source);
	}

	public abstract void inject(Finder finder, T target, Object source);

	public abstract void reset(T target);

	@Override
	public void unbind() {
		// target is dropped after the first call, so repeated unbind calls do nothing.
		if (target != null) {
			reset(target);
			target = null;
		}
	}

	/** Looks views up in the view that bind() was given. */
	public enum Finder {
		VIEW;

		public View findRequiredView(Object source, int id, String who) {
			return Utils.findRequiredView((View) source, id, who);
		}

		@SuppressWarnings("unchecked")
		public <V> V castView(View view, int id, String who) {
			// The cast is unchecked. The real type check happens where the caller assigns the
			// result.
			return (V) view;
		}
	}
}
