/*
 * Base screen for MVP activities. onCreate sets the theme, installs a swipe-back layout with the
 * gesture off, inflates the subclass layout, binds views, registers the activity with a tracker,
 * and creates and attaches the presenter before calling initViews. onDestroy undoes these in
 * reverse. The class also gives subclasses helpers for status bar styling, loading dialogs,
 * toasts, EventBus registration and a single-request permission check. A global filter flag is set
 * true on create and false on destroy.
 */
package com.garlanix.jzgoto.phone.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.utils.StatusBarUtil;
import com.garlanix.jzgoto.phone.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import app.core.base.mvp.ValuationBasePresenter;
import mvp.core.base.loading.LoadingHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;

import secondcar.jzg.jzglib.app.ActivityTracker;
import secondcar.jzg.jzglib.app.BaseApp;

/**
 * Mvp基类
 */

public abstract class BaseMvpActivity<V, T extends ValuationBasePresenter<V>> extends AppCompatActivity {

    /**
     * Created by createPresenter in onCreate; may be null, in which case no view is attached or
     * detached.
     */
    public T presenter;
    private Unbinder unbinder;
    /**
     * Set in onCreate; setSwipeEnabled must not be called before it is assigned.
     */
    private SwipeBackLayout swipeBackLayout;
    private View getContentRoot() {
        return findViewById(android.R.id.content);
    }
    /**
     * Simple class name, logged on create to show which screen is open.
     */
    protected String pageTag = this.getClass().getSimpleName();

    //判断是否使用默认状态栏颜色（蓝色）
    protected boolean useStatusBarColor = true;

    /**
     * Inflated in onCreate after the swipe layout is attached and before views are bound.
     */
    protected abstract int getLayoutId();

    /**
     * Runs last in onCreate, after view binding and presenter attachment, so both are ready here.
     */
    protected abstract void initViews();

    protected abstract T createPresenter();

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    public void showLoading2() {
        LoadingHelper.show(this);
    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Only one permission request can be pending; a second checkPermissions before the first
     * result replaces the earlier callback.
     */
    private PermissionCallback permissionCallback;

    // 申请权限，结果交给 callback：全部同意才算同意
    protected void checkPermissions(PermissionCallback callback, String... permissions) {
        permissionCallback = callback;
        // The request code 0x7001 must match the check in onRequestPermissionsResult, or the
        // callback never fires.
        ActivityCompat.requestPermissions(this, permissions, 0x7001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 0x7001 || permissionCallback == null) {
            return;
        }
        // Starts false when the results are empty, as for a cancelled request, then ANDs each
        // result: [GRANTED, DENIED] gives false and [GRANTED, GRANTED] gives true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The field is cleared before the callback runs, so the callback can start a new request
        // without it being wiped.
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        callback.onResult(granted);
    }

    protected void setupScreen() {
        setupStatusBar();
    }

    protected void setupStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    protected void setStatusBarLightMode() {
        setStatusBarLightMode(true);
    }

    // 浅色状态栏用深色文字
    protected void setStatusBarLightMode(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Adds or clears only the light-status-bar bit and keeps every other visibility flag
        // already set on the decor view.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void applyDefaultStatusBar() {
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.color_back_blue));
    }

    /**
     * Waits 500 ms on an RxJava timer, then posts the action to the content view so it runs on the
     * UI thread; if the content view cannot be found, the action is dropped.
     */
    protected void postDelayed(final Runnable action) {
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getContentRoot() != null) {
                    getContentRoot().post(action);
                }
            }
        });
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }
    protected void setSwipeEnabled(boolean gestureEnabled) {
        swipeBackLayout.setEnableGesture(gestureEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it takes effect when the window is
        // set up.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        Log.e("currentPage","currentActivityt == " + pageTag );
        swipeBackLayout = (SwipeBackLayout)
                LayoutInflater.from(this).inflate(R.layout.common_activity_base_swipeback_layout, null);
        // Set true for as long as this screen lives; onDestroy sets it false again.
        BuyCarFilterOptions.filterEnabled = true;
        swipeBackLayout.attachToActivity(this);
        setSwipeEnabled(false);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views exist only after the layout is
        // inflated.
        unbinder = ButterKnife.bind(this);
        AppContext context= (AppContext) BaseApp.getInstance();
        ActivityTracker.getInstance().addActivity(this);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        if (useStatusBarColor) {
            applyDefaultStatusBar();
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Resets the shared flag unconditionally, even if another screen that set it is still
        // alive.
        BuyCarFilterOptions.filterEnabled = false;
        ActivityTracker.getInstance().removeActivity(this);
    }
    /** Subscribes this screen's @Subscribe methods; pair it with unregisterEventBus in onDestroy. */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        // Pairs with registerEventBus; it is called without the isRegistered check that
        // registerEventBus makes.
        EventBus.getDefault().unregister(this);
    }

    public void hideLoading2() {
        LoadingHelper.dismiss();
    }

    public void showLoadingWithMessage(String message) {
        LoadingHelper.showWithMessage(this, message, true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Each start for a result plays the forward transition animation.
        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
    }

}
