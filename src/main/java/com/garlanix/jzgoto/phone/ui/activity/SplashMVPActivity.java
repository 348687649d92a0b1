package com.garlanix.jzgoto.phone.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.RequestSplashImageResult;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.presenter.LoginPresenter2;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.view.SplashLoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: shows the splash image that the server gives, then opens the home screen, also
 * when the splash request fails.
 */
public class SplashMVPActivity extends BaseMvpActivity<SplashLoginView, LoginPresenter2> implements SplashLoginView {

    private ImageView splashImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    protected void initViews() {
        splashImage = findViewById(R.id.splash_image);
        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetSplashImg");
        // The splash image is requested and home is scheduled at once, so home opens after the
        // delay whatever the request does.
        presenter.loadSplashImage(params);
        postDelayed(this::openHome);
    }

    private void openHome() {
        // Skipped when the screen is already closing, e.g. when the user backed out during the
        // delay, so home is not opened after that.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, HomeMVPActivity.class));
        finish();
    }

    @Override
    public void showSplash(RequestSplashImageResult result) {
        ImageLoaderHelper.getInstance().display(splashImage, result.getAndroidImgUrl());
    }

    @Override
    public void showLogin(LoginResultModels result) {
        // Kept in the app-wide AppContext field.
        AppContext.personalInfo = result.getPersonalInfo();
    }

    @Override
    public void hideLogin() {
    }
}
