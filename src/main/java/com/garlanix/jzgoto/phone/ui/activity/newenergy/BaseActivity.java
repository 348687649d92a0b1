package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.jzgoto.phone.R;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.ActivityTracker;

/**
 * Base of the new-energy screens that hold their own presenter: the layout is set and bound, then
 * initData runs; the screen is tracked while it lives and its presenter released when it goes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public abstract void initPresenter();

    public abstract void releasePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate to apply to this window.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding happens before initData, so subclasses can use their bound views there.
        unbinder = ButterKnife.bind(this);
        ActivityTracker.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released on every destroy. Bound views must not be used after unbind.
        releasePresenter();
        ActivityTracker.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void registerEventBus() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
