/*
 * Shows a single MineFragment in the flContent frame of a shared fragment layout, after setting
 * the status bar colour and light mode. createPresenter returns null, so this activity supplies no
 * presenter of its own.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.os.Build;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.fragment.MineFragment;

import app.core.base.mvp.ValuationBasePresenter;

public class MineActivity extends BaseMvpActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_layout;
    }

    @Override
    protected void initViews() {
        // The status bar colour is set only on Android M and above, while light mode is requested
        // at every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarColor(getResources().getColor(R.color.new_blue));
        }
        setStatusBarLightMode(true);
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.flContent, new MineFragment());
            // The fragment is added only when flContent holds none, so a restored MineFragment
            // is kept as it is.
            fragmentTransaction.commit();
        }
    }
}
