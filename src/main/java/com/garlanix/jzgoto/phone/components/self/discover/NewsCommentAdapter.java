/*
 * Binds NewsComment items to rows showing an avatar, name, time text, content, an optional
 * attached picture and a like button. A like tap stores the row position in indexMap, marks the
 * comment as liked and redraws, then sends a like request through DiscoverService. Liking needs
 * the context to be a NewsCommentsActivity. A tap on the attached picture opens
 * NewsCOmmentShowImgDialog with that picture's URL.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsCommentsActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.NewsComment;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddGoodParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddGoodResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;
import java.util.List;

public class NewsCommentAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private LayoutInflater mInflater;
	
	private NewsCOmmentShowImgDialog mShowImgDialog;
	
    private BitmapUtils mUtils;

	private List< NewsComment > mList;

	/**
	 * Holds a single key, "position", which records the row of the last like tap; it starts at 0
	 * and getSelectedPosition reads it.
	 */
	private HashMap< String, Integer > indexMap = new HashMap< String, Integer >();
	
	public NewsCommentAdapter( Context mContext, List< NewsComment > mList ) {
		
		this.mContext = mContext;
		this.mList = mList;
		
		mInflater = LayoutInflater.from( mContext );
		
		 indexMap.put( "position", 0 );
		 
	     mUtils = new BitmapUtils(mContext);
	}
	
	/**
	 * Only replaces the reference; the caller must refresh the list view.
	 */
	public void setmList( List< NewsComment > mList ) {
		this.mList = mList;
	}
	
	@Override
	public int getCount() {
		
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mList.get( position );
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		CommentHolder cHolder;
		
		if ( convertView == null ) {
			
			cHolder = new CommentHolder();
			
			convertView = mInflater.inflate( R.layout.item_news_comments, null );
			
			cHolder.commentIcon = ( ImageView ) convertView.findViewById( R.id.comment_item_icon );
			
			cHolder.commentUserName = ( TextView ) convertView.findViewById( R.id.comment_item_Username );
			
			cHolder.commentZanNum = ( TextView ) convertView.findViewById( R.id.comment_zan_number );
			
			cHolder.commentZan= ( ImageView ) convertView.findViewById( R.id.comment_item_zan );
			
			cHolder.commentTime = ( TextView ) convertView.findViewById( R.id.comment_item_time );
			
			cHolder.commentContent = ( TextView ) convertView.findViewById( R.id.comment_item_content );
			
			cHolder.commentImg = ( ImageView ) convertView.findViewById( R.id.comment_item_Img );
		
			convertView.setTag( cHolder );
			
		} else {
			
			cHolder = ( CommentHolder ) convertView.getTag();
		}
	
		final NewsComment info = mList.get( position );
		
        // The avatar is loaded through xUtils BitmapUtils from the comment's head URL.
        mUtils.display(cHolder.commentIcon, info.getUserHead());
        cHolder.commentIcon.setOnClickListener( new HeadListener( info ).headListener );
		
		cHolder.commentUserName.setText( info.getUserTrueName() );
		
		cHolder.commentTime.setText( info.getUserInfoString() );
		
		cHolder.commentContent.setText( info.getContent() );
		
		// Order matters: isGood is set before notifyDataSetChanged so that the redraw shows the
		// lit icon and disables the button, and the position is stored before startAddGood, which
		// reads it.
		cHolder.commentZan.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				indexMap.put( "position", position );
				info.setIsGood(1);
				notifyDataSetChanged();
				startAddGood( info );
				
			}
		});

		
		// Whatever this block sets is overwritten by the isGood branch just below, so the icon and
		// clickability shown always follow getIsGood().
		if ( position == indexMap.get( "position" ) ) {
			
			cHolder.commentZan.setBackgroundResource( R.drawable.zan_light_2x );
			cHolder.commentZan.setClickable( false );
			
		} 
		
		if ( info.getIsGood() == 1 ) {
			
			cHolder.commentZan.setBackgroundResource( R.drawable.zan_light_2x );
			cHolder.commentZan.setClickable( false );
		} else {
			
			cHolder.commentZan.setBackgroundResource( R.drawable.zan_def_2x );
			cHolder.commentZan.setClickable( true );

		}
		
		
		// A recycled row with no picture path hides its image view, so an old picture does not
		// remain visible.
		if( ! TextUtils.isEmpty( info.getPicPath() ) ) {
			
	        mUtils.display(cHolder.commentImg, info.getPicPath());
			cHolder.commentImg.setVisibility( View.VISIBLE );
		} else {
			cHolder.commentImg.setVisibility( View.GONE );
			
		}
		
		// The listener is attached even when the image is hidden; a view set to GONE receives no
		// taps.
		cHolder.commentImg.setOnClickListener( new ImgClickListener( info ).imgListener );
		
		return convertView;
	}
	
	class CommentHolder {
		
		ImageView commentIcon;//头像
		
		TextView commentUserName;// 名字
		
		TextView commentZanNum;//点赞数
		
		ImageView commentZan;//点赞
		
		TextView commentTime;//时间
		
		TextView commentContent;//内容
		
		ImageView commentImg;//附带图片
	}
	
	/**
	 * Returns the last liked row, or 0 before any like.
	 */
	public int getSelectedPosition() {
		
		return indexMap.get( "position" );
		
	}
	
	private void startAddGood( NewsComment info ) {
				
		// The user id is read from the stored login result's appraiser info and sent as a string.
		String userId = String.valueOf( JzgAppInformation.getInstance( mContext ).getLoginResultModels().getAppraiserInfo().getId() );
		
		RequestAddGoodParams params = new RequestAddGoodParams();

		params.replyId = info.getId();
		params.userId = userId;
		
		// The context is cast to NewsCommentsActivity, which the service receives along with the
		// result class and the R.id.AddGoodCommentSuc id.
		NewsCommentsActivity activity = ( NewsCommentsActivity ) mContext;
		
		DiscoverService service = new DiscoverService( mContext, activity );
		service.toAddGood( params, RequestAddGoodResult.class, R.id.AddGoodCommentSuc );
	
		// Because onClick stores the position before calling this method, this marks the same
		// comment as info.
		mList.get( indexMap.get( "position" ) ).setIsGood( 1 );
		
	}
	
	class HeadListener {
		
		NewsComment info;
		
		public HeadListener(NewsComment info) {
			this.info = info;
		}
		
		View.OnClickListener headListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
		        switch (v.getId()) {
		        }
				
			}
		};
	}
	
	/**
	 * 图片点击显示监听
	 */
	class ImgClickListener {
		NewsComment info;
		public ImgClickListener(NewsComment info) {
			this.info = info;
		}
		
		View.OnClickListener imgListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is created on each tap, and the URL is set before show() so that
				// the dialog's onCreate picks it up.
				mShowImgDialog = new NewsCOmmentShowImgDialog(mContext, R.style.ActionSheet);
				mShowImgDialog.setShowImgUrl(info.getPicPath());
				mShowImgDialog.show();
			}
		};
	}

}
