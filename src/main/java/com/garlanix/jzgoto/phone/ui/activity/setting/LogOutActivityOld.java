/*
 * Screen where the signed-in user deletes their account. Tapping the logout text opens a
 * confirmation dialog, and confirming sends a signed request with the stored user id and token to
 * LogOutPresenter. The presenter answers through onDeleteSuccess or onError. On success, or on
 * error code 202, logoutLocally clears the stored login state, posts a LogoutStateEvent and closes
 * the screen. Any other error code leaves the screen open and the stored credentials unchanged.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.AppConfig;
import com.garlanix.jzgoto.phone.global.ParamsBuilder;
import com.garlanix.jzgoto.phone.model.settings.LogOutModels;
import com.garlanix.jzgoto.phone.utils.LoadingDialog;
import com.garlanix.jzgoto.phone.utils.PreferenceUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.TipToast;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import app.common.mvp.core.event.LogoutStateEvent;
import app.common.mvp.core.presenter.LogOutPresenter;
import app.common.mvp.core.view.LogOutView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LogOutActivityOld extends BaseMvpActivity<LogOutView, LogOutPresenter> implements LogOutView {

    @BindView(R.id.view_title_textView)
    TextView view_title_textView;

    @BindView(R.id.view_title_return_textView)
    TextView view_title_return_textView;

    @BindView(R.id.view_title_right_textView)
    TextView view_title_right_textView;

    @BindView(R.id.txt_logout)
    TextView txt_logout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initViews() {

        //设置右侧按钮不可见
        view_title_right_textView.setVisibility(View.GONE);

        view_title_textView.setText("账号注销");

        //返回
        view_title_return_textView.setOnClickListener(v -> onBackClick(v));

        //注销
        txt_logout.setOnClickListener(v -> onLogoutClick(v));
    }

    /**
     * 返回点击
     * @param v 当前视图
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 注销点击
     * @param v 当前视图
     */
    private void onLogoutClick(View v) {
        showLogoutDialog();
    }

    /**
     * Falls back to an empty token when UserHelper has none, so the "token" entry is never null.
     * That covers both a null and an empty stored token, since TextUtils.isEmpty is true for each.
     */
    private void requestLogout() {
        String token = "";
        if (!TextUtils.isEmpty(UserHelper.getToken())) {
            token = UserHelper.getToken();
        }

        // The request carries version "1.0", the user id and the token, signed with
        // SignUtils.signKey. It relies on presenter having been set by createPresenter before any
        // dialog confirm can arrive.
        Map<String, String> params = ParamsBuilder.create()
                .put("v", "1.0")
                .put("userId", UserHelper.getUserId())
                .put("token", token)
                .sign(SignUtils.signKey);
        presenter.logout(params);
    }

    @Override
    protected LogOutPresenter createPresenter() {
        return new LogOutPresenter(this);
    }

    @Override
    public void onDeleteSuccess(LogOutModels logoutModels) {
        //删除成功，清空个人信息
        TipToast.show("删除成功", 0);
        logoutLocally();
    }


    @Override
    public void onError(int errorCode) {
        // Only code 202 triggers the local cleanup. Every other code is ignored here, so the user
        // stays logged in on this device.
        if (errorCode == 202) {
            logoutLocally();
        }
    }

    /**
     * Shared cleanup for both outcomes. It resets the stored user id, token and login state, then
     * the AppConfig user type and status, notifies other screens, clears UserHelper and finishes
     * the activity. The alias is only updated when one is stored.
     */
    private void logoutLocally() {
        String alias = PreferenceUtils.getAlias(this);
        if (alias != null) {
            PreferenceUtils.setAlias(this, alias, false);
        }

        PreferenceUtils.setUserId(this, "0");
        PreferenceUtils.setToken(this, null);
        PreferenceUtils.setLoginState(this, "0");

        AppConfig.getInstance().setUserType("0");
        AppConfig.getInstance().setStatus("0");

        // With EventBus, subscribers on the posting thread run inside post(), so they run before
        // UserHelper.clear() on the next line.
        EventBus.getDefault().post(LogoutStateEvent.of(true));
        UserHelper.clear();
        finish();
    }

    private void showLogoutDialog() {
        // Only onConfirm sends the request. Cancelling changes nothing.
        LoadingDialog.showConfirm(this, "提示", "确定注销账户吗？", new LoadingDialog.DialogCallback() {
            @Override
            public void onConfirm(View view) {
                //请求注销
                requestLogout();
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

}
