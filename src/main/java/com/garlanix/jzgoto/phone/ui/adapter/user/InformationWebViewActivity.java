/*
 * Shows an article or banner page in a WebView, with a comment and like bar for articles. The
 * intent supplies either an InformationItemModel or a plain banner URL; the model decides whether
 * the bar shows and seeds both like counts. Likes and comments are sent as signed parameter maps
 * to a lazily created CommentPresenter, which answers through the CommentView callbacks that
 * switch the like display or reload the page. Every onResume reloads the page, and onStop writes
 * the like state shown on screen back into the model and posts it as a sticky EventBus event.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;
import com.garlanix.jzgoto.phone.presenter.CommentPresenter;
import com.garlanix.jzgoto.phone.ui.activity.base.HideKeyboardActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.EmojiFilter;
import com.garlanix.jzgoto.phone.utils.LoginGuard;
import com.garlanix.jzgoto.phone.utils.ObjectUtils;
import com.garlanix.jzgoto.phone.utils.ShareHelper;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.StatusBarUtil;
import com.garlanix.jzgoto.phone.view.CommentView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.webview.VideoChromeClient;
import com.garlanix.jzgoto.phone.widget.webview.VideoEnabledWebView;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.loading.LoadingHelper;
import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 咨询 WebView详情页面
 */
public class InformationWebViewActivity extends HideKeyboardActivity implements CommentView {

    private VideoEnabledWebView webView; // WEBVIEW 相关
    private ViewGroup videoContainer;
    private VideoChromeClient chromeClient;
    private NetErrorView netErrorView; // 加载失败界面
    private FrameLayout webFrame; // 显示 webview 界面
    /**
     * Set by onReceivedError and reset by onPageStarted; while true, onPageFinished leaves the
     * error view up and onReceivedTitle ignores titles.
     */
    private boolean pageFailed = false; // 记录加载失败
    private TextView titleView; // 显示标题

    private InformationItemModel itemModel = null; // 上个页面传递过来的参数
    /**
     * Used for loading and sharing only when no item model arrived in the intent.
     */
    private String bannerUrl = ""; // banner 传递过来的链接

    //----------------------------------------------------------
    CommentPresenter presenter;
    FrameLayout maskView; // 遮罩
    private EditText commentInput; // 评论输入框
    private AppCompatButton submitButton; // 提交按钮
    RelativeLayout commentBar; // 评论栏的父控件
    private View noEditView; // 未编辑状态的视图
    private View editView; // 已编辑状态下的视图
    private LinearLayout commentButton; // 评论按钮
    private LinearLayout praiseButton; // 点赞按钮
    TextView praiseCountView; // 显示点赞数
    TextView praiseLabelView; // 显示点赞
    ImageView praiseIcon; // 显示点赞图标
    int newsType; // 新闻类型，决定评论栏是否显示
    /**
     * The two counts the bar can show are both computed once in initViews, so switching the like
     * state needs no arithmetic; syncPraiseOnStop compares the shown number with unpraisedCount to
     * tell which state is on screen.
     */
    int unpraisedCount; // 当前未点赞的数量
    int praisedCount; // 当前点赞的数量
    boolean praised = false; // 当前点赞的状态
    /**
     * Set by loadPage before an article load and reset in onPageFinished, so the WebView's back
     * history is cleared once that load finishes.
     */
    boolean pendingClearHistory = false;

    //----------------------------------------------------------

    /** 点击监听 */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_title_return_textView:
                    goBackOrExit();
                    break;
                case R.id.view_title_right_textView:
                    // With a model, the title and image come from it, and commentable articles get
                    // "&isFromApp=0" on the shared URL; without a model the banner URL is shared
                    // under the fixed title. The app icon is used whenever there is no image URL.
                    ShareModel shareModel = new ShareModel();
                    shareModel.setShareTitle("最新资讯");
                    String targetUrl;
                    String shareImage = "";
                    if (itemModel != null) {
                        shareImage = itemModel.getImg();
                        shareModel.setShareTitle(itemModel.getTitle());
                    }
                    if (itemModel == null) {
                        targetUrl = bannerUrl;
                    } else {
                        if (itemModel.isHaveComment()) {
                            targetUrl = itemModel.getUrl() + "&isFromApp=0";
                        } else {
                            targetUrl = itemModel.getUrl();
                        }
                    }
                    shareModel.setShareUrl(targetUrl);
                    shareModel.setShareText(" ");
                    if (TextUtils.isEmpty(shareImage)) {
                        shareModel.setUMImage(new UMImage(InformationWebViewActivity.this, R.mipmap.jzg_icon));
                    } else {
                        shareModel.setUMImage(new UMImage(InformationWebViewActivity.this, shareImage));
                    }

                    // Created on the first share; onResume forwards to it only after that.
                    if (shareHelper == null) {
                        shareHelper = new ShareHelper(InformationWebViewActivity.this);
                    }
                    shareHelper.share(shareModel);
                    break;
            }
        }
    };

    @Override
    public void hideLoading() {
        LoadingHelper.dismiss(); // 隐藏 LOADING
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showComments(List<MyCommentItemBean> data) {

    }
    /**
     * These presenter callbacks drive the like display: this one shows the liked state,
     * hideComments the unliked one.
     */
    @Override
    public void showCommentsEmpty() {
        updatePraiseView(true);
    }
    @Override
    public void hideComments() {
        updatePraiseView(false);
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(this); // 显示 LOADING
    }

    @Override
    public void showLoadingMessage(String msg) {
        LoadingHelper.showWithMessage(this, msg, false);
    }

    /**
     * Shows a send-success toast, empties the input and reloads the WebView so the page content is
     * fetched again.
     */
    @Override
    public void showCommentsError() {
        ToastUtils.showShortToast("发送成功");
        commentInput.setText(null);
        webView.reload();
    }

    /**
     * Registered for page script under the name "androidJs"; login() opens the login flow only
     * when nobody is logged in.
     */
    private final class AndroidJsInterface {

        @JavascriptInterface
        public void login() {
            if (!AppContext.isLoggedIn()) {
                LoginGuard.startLogin(InformationWebViewActivity.this);
            }
        }
    }

    /** webview 相关的监听 */
    private WebViewClient webViewClient = new WebViewClient() {
        /** 页面加载完毕 */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Shows the page unless the load failed, fills an empty title from the page, then
            // performs a history clear requested by loadPage exactly once.
            showWebFrame(view, url, pageFailed);
            String title = view.getTitle();
            updateTitle(url, title);
            if (pendingClearHistory) {
                webView.clearHistory();
                pendingClearHistory = false;
            }
        }

        /** 页面开始加载 */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resetting here lets a successful retry after an error bring the page back in
            // onPageFinished.
            pageFailed = false;
        }

        /** 加载失败 */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Switches to the error view; pageFailed keeps a later onPageFinished from switching
            // back.
            pageFailed = true;
            showNetError();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the request, so a page with a certificate error does
            // not load.
            super.onReceivedSslError(view, handler, error);
        }

        /** 是否加载特定链接 */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL ending in ".apk" is handed to the system with an ACTION_VIEW intent and
            // returning true keeps the WebView from loading it; the match is case-sensitive and
            // misses URLs with a query after ".apk".
            if (url.endsWith(".apk")) {
                Uri uri;
                uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            } else {
                return false;
            }
        }
    };

    private ShareHelper shareHelper = null; // 分享的相关控件

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so share callbacks complete after the user
        // comes back from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_back_blue));
        setContentView(R.layout.activity_information_webview_layout);
        // initViews must run first, because bindClickListeners uses the views it looks up.
        initViews(); // 初始化视图
        bindClickListeners(); // 设置监听事件
    }

    private void bindClickListeners() {
        // The bar starts in its non-editing state.
        noEditView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.GONE);
        commentButton.setOnClickListener((v) -> {
            InputMethodManager manager;
            manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Edit mode is entered only when the input method service is available.
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                toggleCommentMode(true);
            }
        });
        maskView.setOnClickListener((v) -> {
            InputMethodManager manager;
            manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(maskView.getWindowToken(), 0);
                toggleCommentMode(false);
            }
        });
        // Edit mode closes right away, whether or not the user is logged in; the send result comes
        // back later through the CommentView callbacks.
        submitButton.setOnClickListener((v) -> {
            submitComment();
            toggleCommentMode(false);
        });
        // A tap removes the like when the state is liked and adds it otherwise; praised changes
        // through updatePraiseView, so taps before the display updates repeat the same request.
        // Logged-out users go to login instead.
        praiseButton.setOnClickListener((v) -> {
            if (AppContext.isLoggedIn()) {
                if (!praised) {
                    praise();
                } else {
                    cancelPraise();
                }
            } else {
                LoginGuard.startLogin(this);
            }
        });
    }

    private void initWebChrome() {
        // onReceivedTitle passes a title on only when the page has not failed and the title is
        // non-empty; updateTitle then writes it only if the title view is still empty.
        chromeClient = new VideoChromeClient(webView, videoContainer, webView){

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!pageFailed) {
                if (!TextUtils.isEmpty(title)) {
                    updateTitle(view.getUrl(), title);
                }
            }
        }
    };
    }

    private void initViews() {

        //------------------------------------------------------------
        maskView = (FrameLayout) findViewById(R.id.myMask);
        submitButton = (AppCompatButton) findViewById(R.id.btnSubmit);
        //------------------------------------------------------------

        titleView = (TextView) findViewById(R.id.view_title_textView);
        commentInput = (EditText) findViewById(R.id.edt_comment);
        ImageView bottomLine = (ImageView) findViewById(R.id.imgBottomLine);

        noEditView = findViewById(R.id.linNoEdit);
        editView = findViewById(R.id.relEdit);
        commentButton = (LinearLayout) findViewById(R.id.linComment);
        commentBar = (RelativeLayout) findViewById(R.id.relComment);
        praiseButton = (LinearLayout) findViewById(R.id.linDZ);
        praiseCountView = (TextView) findViewById(R.id.txtZNum);
        praiseLabelView = (TextView) findViewById(R.id.txtZan);
        praiseIcon = (ImageView) findViewById(R.id.imgDZ);
        // The filter caps input at 300 characters and drops emoji; the watcher disables submit
        // when the text, or the trimmed text, counts as empty for ObjectUtils.isEmpty2.
        commentInput.setFilters(new InputFilter[]{lengthFilter});
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = commentInput.getText().toString();
                if (ObjectUtils.isEmpty2(content) || ObjectUtils.isEmpty2(content.trim())) {
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.view_title_return_textView).setOnClickListener(clickListener);
        findViewById(R.id.view_title_right_textView).setOnClickListener(clickListener);

        // webview 相关
        webView = (VideoEnabledWebView) findViewById(R.id.custom_webview);
        videoContainer = (ViewGroup) findViewById(R.id.custom_full_video_view);
        netErrorView = (NetErrorView) findViewById(R.id.custom_netError_View);
        // The error view is set to the network-error type in advance; a retry reloads only when
        // BaseApp.networkAvailable is true and shows a message dialog otherwise.
        netErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        netErrorView.setmReLoadDataCallBack(() -> {
            if (BaseApp.networkAvailable) {
                loadPage();
            } else {
                DialogUtils.showMessage(InformationWebViewActivity.this, getResources().getString(R.string.error_net));
            }
        });

        webFrame = (FrameLayout) findViewById(R.id.custom_WebFrame_View);


        // Either extra may be absent; a non-null model takes priority over the banner URL
        // everywhere below.
        itemModel = (InformationItemModel) getIntent().getSerializableExtra("get_information_detail_model");
        bannerUrl = getIntent().getStringExtra("get_information_banner_url");
        if (itemModel != null) {

            if (itemModel.isHaveComment()) {
                commentBar.setVisibility(View.VISIBLE);
                praised = itemModel.isHasPraise();
                // Example: a liked article with 5 likes gives praisedCount 5 and unpraisedCount 4;
                // an unliked one with 5 gives 6 and 5. A liked article with 0 is clamped to 0 and
                // 0.
                if (praised) {
                    praisedCount = itemModel.getPraiseNum();
                    unpraisedCount = itemModel.getPraiseNum() - 1;
                    if (unpraisedCount < 0) {
                        unpraisedCount = 0;
                    }
                } else {
                    praisedCount = itemModel.getPraiseNum() + 1;
                    unpraisedCount = itemModel.getPraiseNum();
                }
                updatePraiseView(praised);
            }
        } else {
            commentBar.setVisibility(View.GONE);
        }
        newsType = itemModel != null ? itemModel.getNewsType() : 0;
        switch (newsType) {
            case 1:
                commentBar.setVisibility(View.GONE);
                break;
            case 2:
                commentBar.setVisibility(View.GONE);
                break;
            case 3:
                if (itemModel.isHaveComment()) {
                    commentBar.setVisibility(View.VISIBLE);
                } else {
                    commentBar.setVisibility(View.GONE);
                }
                break;
        }


        WebSettings webSettings = webView.getSettings();

        // 开启javascript
        webSettings.setJavaScriptEnabled(true);

        // DOM storage and script-opened windows are on; mixed content uses compatibility mode, set
        // only on Lollipop and later because that setting exists from that API level.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(webViewClient);
        // initWebChrome assigns chromeClient, so it must run before it is handed to the WebView.
        initWebChrome();
        webView.setWebChromeClient(chromeClient);
        webView.addJavascriptInterface(new AndroidJsInterface(), "androidJs");
    }

    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Worked example: with 295 characters already typed, pasting 10 gives 305 > 300, so
            // only the first 5 characters are kept, uppercased. At 300 or more typed, a toast
            // shows and everything is rejected; any emoji in the inserted text rejects all of it.
            // Lengths count the whole of dest, including any span being replaced.
            String target = source.toString().toUpperCase();
            String destination = dest.toString().toUpperCase();
            int length = destination.length();
            if (length >= 300) {
                ToastUtils.showShortToast("最多" + 300 + "个字符");
                return "";
            }

            if (EmojiFilter.containsEmoji(source)) {
                return "";
            }

            if ((target + destination).length() > 300) {
                return target.substring(0, 300 - dest.length());
            }

            return source;
        }
    };

    /**
     * 点赞
     */
    private void praise() {

        // The customer id falls back to "0" without a profile. Without a model nothing is sent;
        // the sign is computed over the unsigned map and then added to a copy, so it never covers
        // itself.
        String customerId = AppContext.personalInfo == null ? "0" : AppContext.personalInfo.getId();
        String articleId = itemModel != null ? itemModel.getId() : "0";
        if (itemModel == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("articleTitle", itemModel.getTitle());
        map.put("articleImageSmallUrl", ObjectUtils.isEmpty2(itemModel.getImg()) ? "" : itemModel.getImg());
        map.put("articleUrl", itemModel.getUrl());
        map.put("customerId", customerId);
        map.put("v", "1.0");
        Map<String, Object> signMap = new HashMap<>();

        signMap.putAll(map);
        signMap.put("sign", SignUtils.sign(map));
        // One presenter is created on first use and shared by liking, unliking and commenting.
        if (presenter == null) {
            presenter = new CommentPresenter(this);
        }
        presenter.addPraise(signMap);
    }

    private void syncPraiseOnStop() {
        if (itemModel == null) {
            return;
        }
        int count = 0;
        boolean isPraised = false;
        try {
            // A number that fails to parse falls back to the model's count. Example: liked with 5
            // (shown counts 5/4), then unliked: the view shows 4, which equals unpraisedCount, so
            // the model is saved as not liked with 4. When both counts are 0, a shown 0 reads as
            // not liked.
            String targetString = praiseCountView.getText().toString();
            count = Integer.valueOf(targetString);
        } catch (Exception e) {
            e.printStackTrace();
            count = itemModel.getPraiseNum();
        }
        if (count == unpraisedCount) {
            isPraised = false;
        } else {
            isPraised = true;
        }
        itemModel.setHasPraise(isPraised);
        itemModel.setPraiseNum(count);
        // Posting sticky lets a subscriber that registers after this still receive the updated
        // model.
        EventBus.getDefault().postSticky(itemModel);
    }

    private void loadPage() {
        // Stopping first abandons any load still running, e.g. one started on an earlier resume.
        webView.stopLoading();
        String targetUrl;
        String uid;
        String originUrl = itemModel != null ? itemModel.getUrl() : null;
        if (itemModel == null) {
            webView.loadUrl(bannerUrl);
        } else {
            // For commentable type-3 articles "&isFromApp=1" is appended, plus "&uid=<id>" when
            // logged in; the parts start with "&", so the model URL is extended as an existing
            // query string. Because onResume calls this every time, coming back after logging in
            // reloads with the uid.
            uid = AppContext.isLoggedIn() ? "&uid=" + AppContext.personalInfo.getId() : "";
            if (this.newsType == 3 && this.itemModel.isHaveComment()) {
                targetUrl = originUrl + "&isFromApp=1" + uid;
            } else {
                targetUrl = originUrl;
            }
            pendingClearHistory = true;
            webView.loadUrl(targetUrl);
            LogUtils.log("DD", webView.getUrl());
            // The model title is set here, so updateTitle, which fills only an empty title, never
            // replaces it with the page's own title.
            titleView.setText(itemModel.getTitle());
        }
    }

    /**
     * Holds the same fields as a like request plus "content", signed the same way; without a model
     * an empty map comes back.
     */
    public Map<String, Object> buildCommentParams(String content) {
        String customerId = AppContext.personalInfo == null ? "0" : AppContext.personalInfo.getId();
        String articleId = itemModel != null ? itemModel.getId() : "0";
        if (itemModel == null) {
            return new HashMap<>();
        }

        Map<String, Object> map = new HashMap<>();
        String imgUrl = itemModel.getImg();
        if (StringUtils.isEmpty(imgUrl)) {
            imgUrl = "";
        }
        map.put("articleId", articleId);
        map.put("articleTitle", itemModel.getTitle());
        map.put("articleImageSmallUrl", imgUrl);
        map.put("articleUrl", itemModel.getUrl());
        map.put("customerId", customerId);
        map.put("v", "1.0");
        map.put("content", content);
        Map<String, Object> signMap = new HashMap<>();

        signMap.putAll(map);
        signMap.put("sign", SignUtils.sign(map));
        return signMap;
    }

    private void submitComment() {
        if (AppContext.isLoggedIn()) {
            if (presenter == null) {
                presenter = new CommentPresenter(this);
            }
            // The input is not cleared here; toggleCommentMode clears it the next time edit mode
            // opens.
            presenter.publishComment2(buildCommentParams(commentInput.getText().toString()));
        } else {
            LoginGuard.startLogin(this);
        }
    }

    /** 显示 WEBVIEW 的父控件 */
    private void showWebFrame(WebView view, String currentUrl, boolean pageFailed) {
        // After a failure nothing changes, so the error view set by showNetError stays up.
        if (!pageFailed) {
            netErrorView.setVisibility(View.GONE);
            webFrame.setVisibility(View.VISIBLE);
        }
    }

    /** 更新标题。
     *
     */
    private void updateTitle(String urlStr, String title) {
        String currentTitle = titleView.getText().toString();
        // For banner pages the first non-empty title received stays, since later ones are ignored
        // once the view has text.
        if (TextUtils.isEmpty(currentTitle) && !TextUtils.isEmpty(title)) { // 当前标题为空
            titleView.setText(title);
        }
    }

    private void toggleCommentMode(boolean editMode) {
        // Entering edit mode empties the input; leaving it neither clears the text nor hides the
        // keyboard, which the callers do.
        if (editMode) {

            noEditView.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
            commentInput.setText(null);
        } else {
            noEditView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }
    }

    private void updatePraiseView(boolean isPraised) {
        // Shows whichever precomputed count fits the state; background resource 0 removes the
        // liked background.
        praised = isPraised;
        if (isPraised) {
            praiseCountView.setText("" + praisedCount);
            praiseIcon.setImageResource(R.mipmap.priase_num_gray_big);
            praiseButton.setBackgroundResource(R.drawable.edittext_bg_left_100);
            praiseCountView.setTextColor(getResources().getColor(R.color.white));
            praiseLabelView.setTextColor(getResources().getColor(R.color.white));
        } else {
            praiseCountView.setText("" + unpraisedCount);
            praiseIcon.setImageResource(R.mipmap.priase_num_blue);
            praiseButton.setBackgroundResource(0);
            praiseCountView.setTextColor(Color.parseColor("#565656"));
            praiseLabelView.setTextColor(Color.parseColor("#8A8A8A"));
        }
    }

    private void cancelPraise() {

        String customerId = AppContext.personalInfo == null ? "0" : AppContext.personalInfo.getId();
        String articleId = itemModel != null ? itemModel.getId() : "0";
        if (itemModel == null) {
            return;
        }

        // Unliking sends only the article id, customer id, version and sign.
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("customerId", customerId);
        map.put("v", "1.0");
        Map<String, Object> signMap = new HashMap<>();

        signMap.putAll(map);
        signMap.put("sign", SignUtils.sign(map));
        if (presenter == null) {
            presenter = new CommentPresenter(this);
        }
        presenter.cancelPraise2(signMap);
    }


    private void goBackOrExit() {
        // After an article load the history has been cleared, so back then finishes the screen
        // unless the user navigated within the page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through the same history-or-finish step as the
        // title's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 处理返回上一页
            goBackOrExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (null != this.webView) {
            // Passing true clears disk cache files as well as memory before the WebView is
            // destroyed; super runs last.
            this.webView.clearCache(true);
            this.webView.destroy();
        }
        super.onDestroy();
    }

    /** 显示网络错误的页面 */
    private void showNetError() {
        netErrorView.setVisibility(View.VISIBLE);
        webFrame.setVisibility(View.GONE);
    }

    // -------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        if (null != this.webView) {
            // The WebView is paused and resumed along with the activity.
            this.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != this.webView) {
            this.webView.onResume();
        }
        if (null != shareHelper) {
            shareHelper.onResume();
        }
        // The page is reloaded on every resume, including the first one after onCreate.
        loadPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so the sticky event reflects the like state the user last saw.
        syncPraiseOnStop();
    }


}
