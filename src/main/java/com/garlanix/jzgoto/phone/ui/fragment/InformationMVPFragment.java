/*
 * Shows a banner carousel in a header above a tabbed ViewPager of information pages, and keeps
 * that header floating over the pages by moving it as the current page's list scrolls. initViews
 * registers with EventBus, builds the pager, its adapter and the tab strip, sizes the banner from
 * the screen width, then asks the presenter for banner data, which arrives in showBanners. The
 * adapter is given this fragment as its InformationEvent listener. Scroll reports in onScroll and
 * onHeaderScroll move the header only when they come from the page the pager currently shows. On a
 * page change the new page is told where the header's bottom edge is so it can line up its
 * content; headerScrollY, tabClicked and currentTab carry state between these callbacks.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.event.BannerHolder;
import com.garlanix.jzgoto.phone.model.InformationBanner;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.RequestInformationBannerListResult;
import com.garlanix.jzgoto.phone.presenter.info.BannerListPresenter;
import com.garlanix.jzgoto.phone.ui.adapter.information.InformationPageAdapter;
import com.garlanix.jzgoto.phone.ui.fragment.information.InformationEvent;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.BannerView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.information.sliding.PagerSlidingTabStrip;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.nineoldandroids.view.ViewHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.app.BaseApp;

public class InformationMVPFragment extends BaseMvpFragment2<BannerView,BannerListPresenter>
		implements BannerView, ViewPager.OnPageChangeListener, InformationEvent,
		 OnBannerListener {

	/**
	 * Parses the legacy SDK string field; API levels below 11 move the header with View.layout
	 * inside a posted Runnable instead of ViewHelper.
	 */
	public static final boolean isLegacySdk =Integer.valueOf(Build.VERSION.SDK) < 11;
	/**
	 * These view fields are assigned by InformationMVPFragment_ViewBinding from the inflated
	 * layout and set back to null when it unbinds.
	 */
	@BindView(R.id.information_headbar)
	HeadBar informationHeadbar;
	@BindView(R.id.pager)
	ViewPager pager;
	@BindView(R.id.show_tabs)
	PagerSlidingTabStrip showTabs;
	@BindView(R.id.header)
	LinearLayout header;
	@BindView(R.id.information_banner)
	Banner informationBanner;
	@BindView(R.id.ll_information_layout)
    RelativeLayout llInformationLayout;
	@BindView(R.id.information_errorView)
	NetErrorView informationErrorView;
	private InformationPageAdapter pagerAdapter;
	/**
	 * pager是否点击
	 */
	private boolean tabClicked = false;
	/**
	 * Last header offset reported through onHeaderScroll; computeHeaderOffset adds it while the
	 * list's first row is visible, and onScroll treats zero together with tabClicked as a case
	 * where the header stays put.
	 */
	private int headerScrollY = 0;
	/**
	 * Header top kept for the legacy path, read later in onPageSelected() to give the new page its content
	 * offset.
	 */
	private int headerTop = 0;
	/**
	 * Index of the selected page; initViews and refresh move the pager to it, onResume selects it
	 * on the tab strip, and onPageSelected updates it.
	 */
	private int currentTab = 0;
	private int screenWidth;
	private int bannerHeight;
	private List<InformationBanner.BannerListBean> bannerList;
	/**
	 * Static, so every instance shares the value written by the latest computeHeaderOffsets call:
	 * banner height plus ScreenUtils.dp2px of 54, e.g. 432 + 162 = 594 when that call returns 162.
	 */
	public static int headerMaxOffset;
	/**
	 * Lowest header translation, the negative banner height (e.g. -432), so the header can rise by
	 * at most the banner's height.
	 */
	private int headerMinOffset;

	/**
	 * Banner height is 40% of screen width, e.g. 1080 * 0.4 = 432; this must run before
	 * computeHeaderOffsets and setupBanner, which read bannerHeight.
	 */
	private void initScreenSize() {
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		bannerHeight = (int) (screenWidth * 0.4);
	}

	private void computeHeaderOffsets() {
		headerMaxOffset = bannerHeight + ScreenUtils.dp2px(getActivity(), 54.0F);
		headerMinOffset = -bannerHeight;
	}

	private void initHeadBar() {
		informationHeadbar.setLeftButtonType(0);
		// Subscribes onMessageEvent to BannerHolder events; the matching unregister is in
		// onDestroy.
		EventBus.getDefault().register(this);
	}

	private void loadBanners() {
		// The loading dialog is closed in showBanners once the presenter delivers a result.
		DialogUtils.showLoading(getContext());
		presenter.loadBannerList(buildRequestParams());
	}

	private void initPager() {

		pagerAdapter = new InformationPageAdapter(getChildFragmentManager(),
				getActivity(), pager);
		pagerAdapter.setListener(this);
		// Keeping as many offscreen pages as there are tabs keeps every page alive, so
		// onPageSelected can look each one up in the adapter's fragment cache.
		pager.setOffscreenPageLimit(pagerAdapter.getTabCount());
		pager.setAdapter(pagerAdapter);

		pager.addOnPageChangeListener(this);
	}

	private void initTabs() {
		showTabs.setShouldExpand(true);
		// The strip is bound after the adapter is set; the fragment also forwards its own pager
		// callbacks to the strip in the onPage methods below.
		showTabs.setViewPager(pager);
	}

	/**
	 * Banner images are added in the order of beanList, so the position passed to OnBannerClick
	 * indexes the same entry in bannerList.
	 */
	private void setupBanner(List<InformationBanner.BannerListBean> beanList) {

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				bannerHeight);
		informationBanner.setLayoutParams(lp);
		informationBanner.setImageLoader(new BannerImageLoader());
		List<String> images = new ArrayList<>();
		for (int i=0;i<beanList.size();i++){
			images.add(beanList.get(i).getPicPath());
		}
		List<String> localImages = new ArrayList<>(images);
		informationBanner.setImages(localImages);
		informationBanner.setOnBannerListener(this);
		informationBanner.start();

	}

	/**
	 * Creates SimpleDraweeView instances so that setImageURI loads the picture path; path must be
	 * a String, otherwise the cast throws ClassCastException.
	 */
	public class BannerImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			// 资讯头图使用SimpleDraweeView
			imageView.setImageURI(Uri.parse((String)path));
		}

		@Override
		public ImageView createImageView(Context context) {
			return new SimpleDraweeView(context);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_information;
	}

	/**
	 * The pager must have its adapter before initTabs binds the strip, and screen size must
	 * precede offsets; the banner request is sent even when the network is down, while the reload
	 * callback requests only once it is back.
	 */
	@Override
	protected void initViews() {
		initHeadBar();
		initPager();
		initTabs();
		initScreenSize();
		computeHeaderOffsets();
		loadBanners();
		pager.setCurrentItem(currentTab);
		informationErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
			@Override
			public void onReload() {
				if (BaseApp.networkAvailable) {
					llInformationLayout.setVisibility(View.VISIBLE);
					informationErrorView.setVisibility(View.GONE);
					loadBanners();
				} else {
					DialogUtils.showMessage(getActivity(), getResources().getString(R.string.error_net));
				}
			}
		});
		// Starting offline shows the error view in place of the content until a reload finds the
		// network available.
		if (!BaseApp.networkAvailable) {
			llInformationLayout.setVisibility(View.GONE);
			informationErrorView.setVisibility(View.VISIBLE);
		} else {
			llInformationLayout.setVisibility(View.VISIBLE);
			informationErrorView.setVisibility(View.GONE);
		}
	}

	@Override
	protected BannerListPresenter createPresenter() {
		return new BannerListPresenter(this);
	}

	/**
	 * The signature is computed over the four request fields before "sign" is put in, so it never
	 * covers itself.
	 */
	public Map<String, Object> buildRequestParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("op", "InviationInfo_New");
		params.put("zxtype", "1");
		params.put("PageIndex", "1");
		params.put("number", "1");
		String sign = SignUtils.sign(params);
		params.put("sign", sign);

		return params;
	}

	public void refresh() {
		pager.setCurrentItem(currentTab);
	}

	/**
	 * Converts a list's scroll state into how far the header should move, assuming rows past
	 * position 1 share the first child's height. Row 0 visible gives -top plus headerScrollY; row
	 * 1 gives -top; otherwise rows from position 2 plus headerMaxOffset plus -top, e.g. position
	 * 4, row height 200, top -50, headerMaxOffset 594 gives 2*200 + 594 + 50 = 1044. An empty list
	 * gives 0.
	 */
	public int computeHeaderOffset(AbsListView view) {
		View c = view.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int top = c.getTop();
		int firstVisiblePosition = view.getFirstVisiblePosition();
		if (firstVisiblePosition == 0) {
			return -top + headerScrollY;
		} else if (firstVisiblePosition == 1) {
			int headerHeight = -top;
			return headerHeight;
		}
		int totalItemHeight = (firstVisiblePosition - 2) * c.getHeight()
				+ headerMaxOffset + (-top);
		return totalItemHeight;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		showTabs.onPageScrollStateChanged(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		showTabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int position) {
		// Scroll reports from pages other than the one shown are ignored, so offscreen lists
		// cannot move the shared header.
		if (pager.getCurrentItem() != position) {
			return;
		}
		// Right after a page change with no header offset recorded, one scroll report only clears
		// tabClicked; both branches clear it.
		if (headerScrollY == 0 && tabClicked) {
			tabClicked = false;
		} else {
			tabClicked = false;

			// The offset is negated and clamped, e.g. 1044 becomes max(-1044, -432) = -432, so the
			// banner scrolls out but the header goes no higher.
			int top = -computeHeaderOffset(view);
			int finalTop = Math.max(top, headerMinOffset);
			if (isLegacySdk) {
				headerTop = finalTop;
				// The runnable reads headerTop when it runs, so it applies the latest value even
				// if several posts queue up.
				header.post(new Runnable() {

					@Override
					public void run() {
						Log.e("Main", "scorry1=" + headerTop);
						header.layout(0, headerTop, header.getWidth(),
								headerTop + header.getHeight());
					}
				});
			} else {
				ViewHelper.setTranslationY(header, finalTop);
			}
		}
	}

	@Override
	public void scrollToOffset(int deltaY) {
	}

	/**
	 * Stores the reported offset in headerScrollY for later computeHeaderOffset calls and moves
	 * the header up by that amount, again only for the page shown.
	 */
	@Override
	public void onHeaderScroll(boolean fromOnCreate, final int top,
			int position) {
		if (pager.getCurrentItem() != position) {
			return;
		}
		headerScrollY = top;
		if (isLegacySdk) {
			header.post(new Runnable() {

				@Override
				public void run() {
					header.layout(0, -headerScrollY, header.getWidth(), -headerScrollY
							+ header.getHeight());
				}
			});
		} else {
			ViewHelper.setTranslationY(header, -top);
		}
	}

	@Override
	public void onPageSelected(int index) {
		showTabs.onPageSelected(index);
		currentTab = index;
		// Marks the page change so the next onScroll with no header offset recorded leaves the
		// header where it is.
		tabClicked = true;
		InformationEvent event = pagerAdapter
				.getFragmentCache().get(index);
		if (isLegacySdk) {
			int headerBottom = headerTop + header.getHeight();
			event.scrollToOffset(headerBottom);
		} else if (event != null) {
			// Header bottom after translation, e.g. translation -432 with height 594 gives 162,
			// which the new page receives through scrollToOffset.
			int headerBottom = (int) (ViewHelper.getTranslationY(header) + header.getHeight());
			event.scrollToOffset(headerBottom);
		}
		// Logs which tab was selected, with the index as a string.
		HashMap<String, String> params = new HashMap<>();
		params.put("Information_Item_Position", "" + index);
		AnalyticsUtils.onEvent(getContext(),
				"V510_Information_Title_Click", params);
	}

	@Override
	public void showBanners(RequestInformationBannerListResult result) {
		DialogUtils.dismissLoading();
		// Kept so OnBannerClick can map a clicked position back to its banner entry.
		bannerList = result.getBannerListBeen();
		setupBanner(result.getBannerListBeen());
	}
	@Override
	public void OnBannerClick(int position) {
		// Banners with a null or empty URL do nothing on click; others open a detail screen with
		// news type 1 after logging their id, image, URL and title.
		if (bannerList.get(position).getBannerUrl() != null
				&& !TextUtils.isEmpty(bannerList.get(position)
				.getBannerUrl())) {
			InformationItemModel item = new InformationItemModel();
			item.setTitle(bannerList.get(position)
					.getBannerName());
			item.setImg(bannerList.get(position)
					.getPicPath());
			item.setUrl(bannerList.get(position)
					.getBannerUrl());
			item.setId(bannerList.get(position)
					.getID());
			item.setNewsType(1);
			HashMap<String, String> map = new HashMap<>();
			map.put("Information_Id",
					bannerList.get(position).getID());
			map.put("Information_ImageUrl", bannerList
					.get(position).getPicPath());
			map.put("Information_WebUrl", bannerList.get(position)
					.getBannerUrl());
			map.put("Information_Title", bannerList.get(position)
					.getBannerName());
			AnalyticsUtils.onEvent(getContext(),
					"V510_Information_Banner_Details", map);
			ActivityNavigator.openInformationDetail(getActivity(),
					item, "");
		}
	}

	/**
	 * Only stores the index; it takes effect at the next initViews, refresh or onResume.
	 */
	public void setSelectedType(int currentTab) {
		this.currentTab = currentTab;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BannerHolder event) {
		List<InformationBanner.BannerListBean> banners = event.banners;
		// A BannerHolder event with no banners triggers a new banner request; one that carries
		// banners is ignored.
		if (null == banners || banners.size() <= 0) {
			loadBanners();

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onStop for page-time analytics.
		AnalyticsUtils.onPageStart(getActivity(),"InformationFragment");
		showTabs.selectTab(currentTab);
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsUtils.onPageEnd(getActivity(),"InformationFragment");
	}
}
