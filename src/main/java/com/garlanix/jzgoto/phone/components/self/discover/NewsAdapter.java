/*
 * Binds a news list to a ListView whose first row is a swipeable pager of top stories and whose
 * other rows are single news items. Row 0 draws from topInfoList and rows 1..n map to infoList at
 * position minus one. The header pager and its page views are rebuilt on every bind of row 0.
 * Tapping a page image starts NewsDetailActivity for that story, so the adapter's context must be
 * an Activity.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsDetailActivity;
import com.garlanix.jzgoto.phone.models.business.discover.News;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

	/**
	 * View type ids; they must stay 0 and 1 because getViewTypeCount returns 2 and ListView
	 * expects types in the range 0 to count-1.
	 */
	private final int TOP = 0;
	private final int LIST = 1;
	
	private List<News> infoList;
	private List<News> topInfoList;
	
	private Context mContext;
    private BitmapUtils mUtils;
	
	private LayoutInflater mInflater;
	
	public static List<ImageView>  pointList = new ArrayList<ImageView>();

	
	/**
	 * Both lists are kept by reference and must be non-null before the list asks for rows, since
	 * getCount and the header bind read them directly.
	 */
	public NewsAdapter( Context context, List<News> infoList, List<News> topInfoList ) {
		
		this.mContext = context;
		this.infoList = infoList;
		this.topInfoList = topInfoList;
		
		mInflater = LayoutInflater.from( this.mContext );
		
        mUtils = new BitmapUtils(mContext);
        
	}
	
	/**
	 * Only swaps the reference; nothing here refreshes the list, so the caller must trigger a
	 * redraw.
	 */
	public void setInfoList( List<News> infoList ) {
		this.infoList = infoList;
	}
	
	public void setTopInfoList( List<News> topInfoList ) {
		this.topInfoList = topInfoList;
	}
	
	@Override
	public int getCount() {
		// One extra row for the pager header; for example, 5 news items give 6 rows, with row 0 as
		// the header and rows 1..5 mapping to infoList 0..4, and an empty infoList still yields
		// the header row.
		return infoList.size() + 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		if ( position == 0 ) {
			return TOP ;
		} 
		return LIST;
	}
	
	@Override
	public int getViewTypeCount() {
		
		return 2;
	}

	@Override
	public Object getItem(int position) {
		if ( position == 0 ) {
			// The header row's item is the whole top list, not a single News, so callers must
			// check the position or type before casting.
			return topInfoList;
		}
		return infoList.get( position - 1 );
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NewsViewHolder newsHolder = null;
		
		PagerHolder pagerHolder = null;
		
		// The type is worked out first so a recycled view's tag is cast to the matching holder;
		// ListView only hands back a convertView of the same type.
		int type = getItemViewType(position);
		
		if ( convertView == null ) {
			
			switch (type) {
			
			case TOP:
				
				pagerHolder = new PagerHolder();
				
				convertView = mInflater.inflate(R.layout.item_discover_news_viewpager, null);
				
				pagerHolder.titlePager = ( ViewPager ) convertView.findViewById( R.id.news_viewpager );
				
				pagerHolder.pointContainer = ( LinearLayout ) convertView.findViewById( R.id.news_points );
				
				convertView.setTag( pagerHolder );
				
				break;

			case LIST:
				newsHolder = new NewsViewHolder();
				
				convertView = mInflater.inflate( R.layout.item_discover_news, null );
				
				newsHolder.newsIcon = ( ImageView ) convertView.findViewById( R.id.information_icon );
				
				newsHolder.newsContent = ( TextView ) convertView.findViewById( R.id.information_content );
				
				newsHolder.newsTitle = ( TextView ) convertView.findViewById( R.id.information_title );
				
				newsHolder.commentNumber = ( TextView ) convertView.findViewById( R.id.information_comment_Num );//评论数
				
				convertView.setTag( newsHolder );
				
				break;

			default:
				break;
			}

		} else {
			
			switch (type) {
			case TOP:
				pagerHolder = (PagerHolder) convertView.getTag();
				break;
			case LIST:
				newsHolder = (NewsViewHolder) convertView.getTag();
				break;
			default:
				break;
			}

		}
	
		switch (type) {
		
		case TOP:
			
	  		// One page view is inflated per top story on every bind of row 0, and a fresh
	  		// TitleImgAdapter replaces the old one, so page count always tracks the current
	  		// topInfoList size.
	  		List<View> viewList = new ArrayList<View>();
	  		
 			for (int i = 0; i < topInfoList.size(); i++) {
 				
 				View view = mInflater.inflate( R.layout.item_discover_news_vpager_item, null );
 			
 				viewList.add( view );
 			}
		
 			pagerHolder.titlePager.setAdapter( new TitleImgAdapter( viewList ) );
			
			break;

		case LIST:
			
			// Shift by one because row 0 is the header.
			News info = infoList.get( position - 1 );
			
			
			//设置图片
			if(! TextUtils.isEmpty( info.getPicPath() ) ) {
			
				ImageLoader.getInstance().displayImage( info.getPicPath(), newsHolder.newsIcon );
			
			} else {
				// With no picture path, any pending load is cancelled so a recycled row does not
				// later receive the previous item's image, and the old drawable is cleared.
				ImageLoader.getInstance().cancelDisplayTask( newsHolder.newsIcon );
				newsHolder.newsIcon.setImageDrawable( null );
			}
			
			
			newsHolder.newsContent.setText( info.getShortContent() );
			
			newsHolder.newsTitle.setText( info.getTitle() );
			
			break;

		default:
			break;
		}
		
		return convertView;
	}
	
	class NewsViewHolder {
		
		ImageView newsIcon;
		
		TextView newsTitle;
		
		TextView newsContent;
		
		TextView commentNumber;//评论数
	}
	
	class PagerHolder {
		
		ViewPager titlePager;
		
		LinearLayout pointContainer;
		
		int pointNum;
	}
	
	//****************************************Adapter Image
	private class TitleImgAdapter extends PagerAdapter {

		/**
		 * Page views in the same order as topInfoList, so page i shows topInfoList item i.
		 */
		private List<View> mList;

		public TitleImgAdapter(List<View> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached and stays in mList, so the pager can attach it again when
			// the page returns.
			container.removeView(mList.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view, as returned from instantiateItem.
			return view == object;
		}

		@SuppressLint("NewApi")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View view = mList.get(position);
			ImageView imgView = (ImageView) view
					.findViewById(R.id.info_title_Image);
			TextView txtView = (TextView) view.findViewById(R.id.info_title);

			
			// The image is loaded again each time the page is instantiated; this relies on mList
			// and topInfoList having equal length, which holds when both come from the same bind
			// in getView.
			ImageLoader.getInstance().displayImage( topInfoList.get( position ).getPicPath(), imgView );
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The bound check guards clicks made after setTopInfoList has replaced the
					// list with a shorter one.
					if (position < topInfoList.size()) {
						// This cast throws ClassCastException if the adapter was built with a
						// non-Activity context.
						Activity mActivitys = (Activity) mContext;
						Intent in = new Intent( mActivitys, NewsDetailActivity.class );
						
						in.putExtra( "newsTitle", topInfoList.get( position ).getTitle() );
						
						in.putExtra( "newsContent", topInfoList.get( position ).getShortContent() );
						
						in.putExtra( "newsInfoId", topInfoList.get( position ).getId() );
						
						in.putExtra( "commentsNumber", topInfoList.get( position ).getCommentCount() );
						
						mActivitys.startActivity(in);
					}
				}
			});
			txtView.setText("");
			// The view is removed first because the same View object is reused across
			// instantiations, and adding a view that already has a parent throws
			// IllegalStateException.
			container.removeView(mList.get(position));
			container.addView(mList.get(position));
			return mList.get(position);
		}
	}

	//******************************************** points 转圈指示
	class pagerChangeListener {
		List<ImageView> mList;

		public pagerChangeListener(List<ImageView> list) {
			this.mList = list;
		}

		ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		};
	}
}
