package com.garlanix.jzgoto.phone.components.self.discover.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The footer of an XListView: "more", "loading", "no more" or hidden.
 */
public class XListViewFooter extends TextView {

	public XListViewFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// The padding is in pixels, not dp.
		setPadding(0, 24, 0, 24);
		showNormal();
	}

	public void showNormal() {
		setVisibility(View.VISIBLE);
		setText("查看更多");
	}

	public void showLoading() {
		setVisibility(View.VISIBLE);
		setText("加载中...");
	}

	public void showNoMore() {
		setVisibility(View.VISIBLE);
		setText("没有更多了");
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * reset and resetFooter both do the same as showNormal.
	 */
	public void reset() {
		showNormal();
	}

	public void resetFooter() {
		showNormal();
	}
}
