/*
 * Shows one report in a WebView, chosen by the "productId" and "orderId" intent extras, plus a
 * full-screen popup WebView that shows an explanation page. initViews sets up the main WebView,
 * registers a JsBridge on it, loads the report and then builds the popup, which gets its own
 * JsBridge that calls back into this activity. Page script calls jzgScreenExplain to show or
 * dismiss the popup and jzgScreenshot to render the whole page into a saved JPEG; both switch to
 * the UI thread first. Pressing back posts a sticky CloseReportEvent before the activity finishes.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.WebViewUtils;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import app.core.biz.mvp.event.CloseReportEvent;
import app.core.base.mvp.ValuationBasePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.utils.LogUtils;

public class NewEnergyReportWebActivity extends BaseMvpActivity {
    static {
        // enableSlowWholeDocumentDraw lets draw() render the whole page rather than only the
        // visible part, which saveScreenshot relies on. It has to take effect before any WebView
        // is created, so it runs once, when this class is first loaded.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @BindView(R.id.img_back)
    View imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imgTopBg)
    ImageView imgTopBg;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_loading)
    LoadingView loadingView;
    @BindView(R.id.my_root)
    View my_root;

    int productId = 0;//1新能源估价，2回收估价，3电池检测
    /**
     * Added to the report address as the orderId query value.
     */
    long orderId = 0;
    /**
     * Created once in initPopup and reused each time the explanation is shown.
     */
    private PopupWindow popupWindow;
    WebView popupWebView;

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_energy_report_web_layout;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);
        orderId = intent.getLongExtra("orderId",0);
        WebViewUtils.initWebSettings(webView);
        // Page script reaches the JsBridge methods under the name "jsBridge".
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.clearCache(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The spinner is shown when each page starts and hidden when it finishes. The null checks
        // cover callbacks that arrive after the view fields have been cleared.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingView != null) {
                    loadingView.hide();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingView != null) {
                    loadingView.showLoading();
                }
            }
        });
        // The popup is built after the report load has been started, so a bridge call that opens
        // the popup uses the window set up here.
        loadReportUrl();
        initPopup();
    }

    private void initPopup(){
        // The window is built only on the first call; later calls only reset focus and
        // outside-touch.
        if (popupWindow == null){
            int popupHeight = ScreenUtils.getScreenHeight(this);
            LogUtils.log("fdf",popupHeight+"ssss");
            View popup = LayoutInflater.from(this).inflate(R.layout.pop_battery_level_webview,null);
            // The height is the full screen height, and the third argument makes the window
            // focusable.
            popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
                    popupHeight, true);
            popupWebView = popup.findViewById(R.id.webview);
            // Calls from the explanation page are routed to the same activity methods as calls
            // from the report page.
            popupWebView.addJavascriptInterface(new NewEnergyReportWebActivity.JsBridge(), "jsBridge");

            LoadingView popupLoading = popup.findViewById(R.id.progress_loading);
            WebViewUtils.initWebSettings(popupWebView);
            popupWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (popupLoading != null) {
                        popupLoading.hide();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (popupLoading != null) {
                        popupLoading.showLoading();
                    }
                }
            });
            // Turning clipping off lets the window reach past the screen's normal bounds, so its
            // full-screen height is not cut short.
            popupWindow.setClippingEnabled(false);
            // A transparent background makes the window able to close on an outside touch on
            // platforms that need a background for that.
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            popupWindow.setOnDismissListener(() -> {

            });
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     *加载报告url
     */
    private void loadReportUrl(){
        // Each product sets its own title, top image and report page. For any other productId,
        // nothing loads and the layout's default title stays.
        switch (productId) {
            case 2:
                txtTitle.setText("电池回收估价报告");
                imgTopBg.setImageResource(R.drawable.report_battery_top_bg);
                webView.loadUrl("https://h5.ev-report.example/#/batteryRecyclingH5?orderId="+orderId);
                break;
            case 3:
                txtTitle.setText("电池健康报告");
                imgTopBg.setImageResource(R.drawable.report_ycj_top_bg);
                webView.loadUrl("https://h5.ev-report.example/#/batteryCloudH5?orderId="+orderId);
                break;
            case 1:
                txtTitle.setText("新能源车估价报告");
                imgTopBg.setImageResource(R.drawable.report_xny_top_bg);
                webView.loadUrl("https://h5.ev-report.example/#/batteryEvaluateH5?orderId="+orderId);
                break;
            default:
                break;
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread, so each
     * method posts its work with runOnUiThread.
     */
    public class JsBridge implements Serializable {
        @JavascriptInterface
        public void jzgScreenExplain(final String isOpen) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "1" opens the popup; any other value, null included,
                    // dismisses it.
                    if ("1".equals(isOpen)){
                        showExplainPopup();
                    }else {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        /**
         * 保存截图
         */
        @JavascriptInterface
        public void jzgScreenshot(String path) {
            LogUtils.log(pageTag,Thread.currentThread().getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    saveScreenshot();
                }
            });
        }

    }

    /**
     * 显示指标说明
     */
    private void showExplainPopup(){
        // Loads the explanation page again on every show and then pins the window to the bottom
        // center of the root view.
        if (popupWebView != null){
            popupWebView.loadUrl("https://h5.ev-report.example/#/explain");
            popupWindow.showAtLocation(my_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        }
    }

    public void saveScreenshot() {
        String timeStamp = System.currentTimeMillis() + "";
        // The file sits in the app cache directory and is named with the current milliseconds;
        // timeStamp becomes the title of the gallery copy.
        String mImageFilePath = this.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
        float count = webView.getScale();
        // Height is the content height times the scale, rounded. Example: scale 2.0 and content
        // height 1500 give 3000 px.
        int mShortBarHeight = (int) ((count * webView.getContentHeight()) + 0.5);

        // 创建相应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), mShortBarHeight,
                Bitmap.Config.RGB_565);

        // 创建对应bitmap的画布
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);

        // Draws the whole document, thanks to the static setup, not only the on-screen part.
        webView.draw(canvas);

        if (bitmap != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(mImageFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            // 保存图片到图库
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    bitmap, timeStamp, "img");
            // Asks the media scanner to index the cache file as well.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(mImageFilePath)));
            sendBroadcast(intent);
            // Calls the page's exportEvaluateState(false) after saving; the returned value is only
            // logged.
            webView.evaluateJavascript("javascript:exportEvaluateState(false)", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.log(pageTag,"回调webview");
                }
            });
            ToastUtils.show("图片保存成功，可到相册查看");
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar to transparent after the base class creates the window.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView when the activity goes away.
        if (webView != null) {
            webView.destroy();
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Posted as a sticky event, so a subscriber that registers later still receives it. The
        // thread then waits 100 ms before the default back handling runs.
        EventBus.getDefault().postSticky(new CloseReportEvent());
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }
}
