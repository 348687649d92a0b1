/*
 * Shows one news item as a web page with a comment-count label, a share button and a comment box.
 * onCreate reads the intent extras into fields and share parameters, builds the views and the
 * comment dialog, and creates mHandler; onStart then loads the page and shows the count. Sharing,
 * commenting and the comment list need a login: if the user is not logged in, the pending action
 * is stored in login_to_do and LoginActivity is started with TO_LOGIN, and onActivityResult
 * replays the action once login has succeeded. mUserId is set just before the dialog opens or
 * sharing runs, and a comment upload reports back through mHandler.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import secondcar.jzg.jzglib.app.ApiConfig;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.NewsCommentPopDialog;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddReplyResult;
import com.garlanix.jzgoto.phone.models.business.discover.ShareNewsParams;
import com.garlanix.jzgoto.phone.services.business.discover.DisHttpService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.ShareTools;

/**
 * 名称: NewsDetailActivity.java
 * 
 * 介绍: 资讯详情。
 * 
 **/
@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled" })
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

	// 带进来的新闻标题
	private String mNewsTitle = "";
	// 带进来的新闻内容
	private String mNewsContent = "";
	// 新闻Id
	private String mNewsId = "";
	
	// The id is appended as is and the result is passed through ApiConfig.host; for example, id 0
	// gives "...information.aspx?infoId=0".
	private static final String NEWS_URL = "http://m.carvalue.example/fenxiang/information.aspx?infoId=";

	private WebView mWebView;
	private Button mReturnBtn;
	private TextView mTitleText;
	private ImageView mShareBtn;
	private TextView mShowCommentView;
	private TextView mToComments;
	// Shown as the count followed by "评", so "12" is displayed as "12评".
	private String mCommentsNum = "0";
	private ShareNewsParams mShareParams;

	// 用户id
	private String mUserId;
	// 登陆后操作类型
	private int login_to_do = 0;
	// 添加评论
	private static final int TO_COMMENT_DIALOG = 1;
	// 评论列表
	private static final int TO_COMMENT_ACTIVIRY = 2;
	// 分享
	private static final int TO_SHARE = 1009;
	
	// onActivityResult tells results apart by these request codes; TO_COMMENT_DIALOG,
	// TO_COMMENT_ACTIVIRY and TO_SHARE are only ever stored in login_to_do.
	private final int TO_COMMENTS_LIST = 1002;
	
	private final int TO_LOGIN = 1003;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_discover_news_detail);
		// 获取传进来的资讯信息
		getDataFromIntent();
		// 初始化
		init();
		// 获取消息
		mHandler = getHandler();
	}

	// Built with the no-argument constructor, so it is bound to the looper of the thread that
	// calls onCreate, and the upload result is handled there. close_dialog means the request
	// failed, and upLoadPicSuc means a reply came back; any other what is passed to the superclass
	// unchanged.
	private Handler getHandler() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case R.id.close_dialog:
					dismissLoadingDialog();
					showToastLong("服务器访问失败!");
					break;
				case R.id.upLoadPicSuc:
					dismissLoadingDialog();
					// The message object is cast without a check, and its message is toasted
					// whether or not the reply succeeded.
					RequestAddReplyResult mAddReplyResult = (RequestAddReplyResult) msg.obj;
					showToastLong(mAddReplyResult.getMsg());
					// 成功之后就去跳转到评论列表的界面
					if(mAddReplyResult.isSuccess()){
						// startCommentsList checks the login state again and can still send the
						// user to LoginActivity.
						startCommentsList();
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		return handler;
	}

	/**
	 * 获取页面传参
	 */
	private void getDataFromIntent() {

		mNewsTitle = getIntent().getStringExtra("newsTitle");
		// TextUtils.isEmpty is also true for null, so a missing extra and an empty one both become
		// "".
		if (TextUtils.isEmpty(mNewsTitle) || mNewsTitle == null) {
			mNewsTitle = "";
		}

		mNewsContent = getIntent().getStringExtra("newsContent");
		if (TextUtils.isEmpty(mNewsContent) || mNewsContent == null) {
			mNewsContent = "";
		}

		// The id is read as an int extra; if it is missing, mNewsId is "0".
		mNewsId = Integer.toString(getIntent().getIntExtra("newsInfoId", 0));

		mCommentsNum = getIntent().getStringExtra("commentsNumber");
		if (TextUtils.isEmpty(mCommentsNum) || mCommentsNum == null) {
			mCommentsNum = "0";
		}

		/**
		 * 分享使用
		 */
		mShareParams = new ShareNewsParams();
		mShareParams.setNewsId(mNewsId);
		mShareParams.setNewsTitle("来自优车宝资讯分享");
		mShareParams.setNewsContent(mNewsContent);
		// The cast requires the shareicon resource to decode to a BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.shareicon)).getBitmap();
		mShareParams.setNewsBitmap(bitmap);
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 标题栏
		mTitleText = (TextView) this.findViewById(R.id.tv_title_center_text);
		mTitleText.setText("资讯");
		mReturnBtn = (Button) this.findViewById(R.id.btn_title_left_back);
		mReturnBtn.setOnClickListener(this);
		mReturnBtn.setVisibility(View.VISIBLE);
		mShareBtn = (ImageView) this.findViewById(R.id.btn_title_right_search);
		mShareBtn.setOnClickListener(this);
		mShareBtn.setImageResource(R.drawable.share_icon); 
		mShareBtn.setVisibility(View.VISIBLE);

		// 评论文本
		mShowCommentView = (TextView) this.findViewById(R.id.act_dis_news_detail_commentText);
		mShowCommentView.setOnClickListener(this);

		// 评论按钮
		mToComments = (TextView) this.findViewById(R.id.act_dis_news_detail_commentBtn);
		mToComments.setOnClickListener(this);

		// 新闻内容
		mWebView = (WebView) this.findViewById(R.id.act_dis_news_detail_webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		
		// 添加评论对话框
		mCommentsViewDialog = new NewsCommentPopDialog(this, R.style.ActionSheet);
		
		// This must run after the dialog is created above, because it registers a callback on that
		// dialog.
		initDialogListener();
	}

	// onStart runs every time the activity becomes visible, so returning from login or from the
	// comment list reloads the page and redraws the count.
	@Override
	protected void onStart() {
		super.onStart();
		// 加载新闻内容数据
		mWebView.loadUrl(ApiConfig.host(NEWS_URL + mNewsId));
		// 加载评论数
		if (TextUtils.isEmpty(mCommentsNum) || mCommentsNum == null) {
			mToComments.setText("评论");
		} else {
			mToComments.setText(mCommentsNum + "评");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 评论
		case R.id.act_dis_news_detail_commentText:
			if (JzgAppInformation.getInstance(this).mLoginStatus) {
				mUserId = String.valueOf(JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId());
				mCommentsViewDialog.show();
			}else{
				Intent in = new Intent();
				in.setClass(this, LoginActivity.class);
				login_to_do = TO_COMMENT_DIALOG;
				startActivityForResult(in, TO_LOGIN);
			}
			break;
		case R.id.btn_title_left_back:
			this.finish();
			break;
		case R.id.btn_title_right_search:
			// Share and the comment list are throttled through ClickControlTool, but the comment
			// text is not.
			if (ClickControlTool.isCanToClick()) {
				if (JzgAppInformation.getInstance(this).mLoginStatus) {
					mUserId = String.valueOf(JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId());
					// 分享
					ShareTools.getInstance(this).toShareNews(mShareParams);
				}else{
					showToastShort("请先登录！");
					Intent in = new Intent();
					in.setClass(this, LoginActivity.class);
					login_to_do = TO_SHARE;
					startActivityForResult(in, TO_LOGIN);
				}
			}
			break;
		// 评论列表
		case R.id.act_dis_news_detail_commentBtn:
			if (ClickControlTool.isCanToClick()) {
				// 去评论列表界面
				startCommentsList();
			}
			break;
		}
	}

	// 评论对话框
	private NewsCommentPopDialog mCommentsViewDialog;
	// 按钮监听
	private void initDialogListener() {
		mCommentsViewDialog.setToShareCallback(new NewsCommentPopDialog.ToShareCallback() {
			@Override
			public void toShare(String picPath, String addText) {
				// The dialog is closed before the upload. The picture path, the text and mUserId
				// (set when the dialog opened) are sent, and the result arrives at mHandler.
				if(mCommentsViewDialog != null && mCommentsViewDialog.isShowing()){
					mCommentsViewDialog.cancel();
				}
				DisHttpService.upLoadPicForReportComment(mHandler, picPath, mNewsId, addText, mUserId, "0");
			}
		});
	}
	
	// 处理评论上传结果
	private Handler mHandler;

	// When a login succeeds, the action stored in login_to_do runs. Every request code except
	// TO_COMMENTS_LIST, including TO_LOGIN, is also forwarded to the dialog's photo tool.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 刷新评论
		// 登陆了后去分享，去评论，去评论列表
		if (TO_LOGIN == requestCode && JzgAppInformation.getInstance(this).mLoginStatus) {
			// login_to_do is read only once the user is logged in, so a cancelled
			// login does not run the pending action.
			switch (login_to_do) {
			case TO_SHARE:
				mUserId = String.valueOf(JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId());
				ShareTools.getInstance(this).toShareNews(mShareParams);
				break;
			case TO_COMMENT_DIALOG:
				mUserId = String.valueOf(JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId());
				mCommentsViewDialog.show();
				break;
			case TO_COMMENT_ACTIVIRY:
				// 跳转到评论列表
				startCommentsList();
				break;
			}
		}
		
		// 評論列表回來
		if (TO_COMMENTS_LIST == requestCode) {
			// Coming back from the comment list, the dialog is closed and cleared so that a posted
			// comment is not still sitting in it.
			if (mCommentsViewDialog != null && mCommentsViewDialog.isShowing()) {
				mCommentsViewDialog.dismiss();
			}
			if (mCommentsViewDialog != null) {
				mCommentsViewDialog.clearInputPicAndText();
			}
			if(data != null){
				// The comment list reports the new count; a null or empty value resets it to "0".
				mCommentsNum = data.getExtras().getString("commentsNumber");
				if (TextUtils.isEmpty(mCommentsNum) || mCommentsNum == null) {
					mCommentsNum = "0";
				}
				// 加载评论数
				if (TextUtils.isEmpty(mCommentsNum) || mCommentsNum == null) {
					mToComments.setText("评论");
				} else {
					mToComments.setText(mCommentsNum + "评");
				}
			}
		} else {
			// 拍照后返回图片
			if (null != mCommentsViewDialog.getTakePicPhoneTool()) {
				// Hands photo results to the dialog's picture tool. For example, a result with
				// TO_LOGIN also reaches this branch, after any replay above.
				mCommentsViewDialog.getTakePicPhoneTool().setResult(requestCode, data);
			}
		}
	}

	/**
	 * 去评论列表
	 */
	private void startCommentsList() {
		Intent in = new Intent();
		if(JzgAppInformation.getInstance(this).mLoginStatus){
			in.setClass(this, NewsCommentsActivity.class);
			// The id is passed here as a String extra, although this activity reads its own
			// newsInfoId as an int.
			in.putExtra("newsInfoId", mNewsId);
			startActivityForResult(in, TO_COMMENTS_LIST);
		}else{
			showToastShort("请先登录！");
			in.setClass(this, LoginActivity.class);
			login_to_do = TO_COMMENT_ACTIVIRY;
			startActivityForResult(in, TO_LOGIN);
		}
	}

}
