package com.garlanix.jzgoto.phone.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.FlagHolder;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestSysValHistoryResult;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.presenter.LoginPresenter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号加验证码登录：先取验证码，再登录；登录后取用户信息。
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {
    @BindView(R.id.et_phone_number)
    EditText mLoginName;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.tv_login_get_auto_code)
    TextView mTvGetAutoCode;
    @BindView(R.id.txt_xy)
    TextView txt_xy;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;

    private String mobileCookie = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mTvGetAutoCode.setOnClickListener(this);
        findViewById(R.id.btn_login_do).setOnClickListener(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View view) {
        String mobile = mLoginName.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            DialogUtils.showToast(this, getString(R.string.telphone_number_empty));
            return;
        }
        if (view.getId() == R.id.tv_login_get_auto_code) {
            Map<String, Object> params = new HashMap<>();
            params.put("op", "SendMobileCode");
            params.put("mobile", mobile);
            params.put("sign", SignUtils.sign(new HashMap<>(params)));
            presenter.loadAutoCode(params);
            return;
        }
        String code = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            DialogUtils.showToast(this, "请输入验证码");
        } else if (!cb_xy.isChecked()) {
            DialogUtils.showToast(this, "请您阅读并同意隐私政策");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("op", "Login");
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("MobileCookie", mobileCookie);
            params.put("sign", SignUtils.sign(new HashMap<>(params)));
            presenter.login(params);
        }
    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels result) {
        mobileCookie = result.getMobileCookie();
        mTvGetAutoCode.setEnabled(true);
        mTvGetAutoCode.setText("验证码已发送");
    }

    @Override
    public void showLoginResult(LoginResultModels result) {
        AppContext.personalInfo = result.getPersonalInfo();
        AppPreferences.saveUserInfo(this, AppContext.personalInfo);
        AppPreferences.setLoginState(this, "1");
        DialogUtils.showToast(this, result.getMessage());
        Map<String, Object> params = new HashMap<>();
        params.put("customId", AppContext.personalInfo.getId());
        presenter.loadUserInfo(params);
    }

    @Override
    public void showUserInfo(UserInfoResultModels result) {
        AppContext.personalInfo.setNickName(result.getNickName());
        AppPreferences.saveUserInfo(this, AppContext.personalInfo);
        EventBus.getDefault().post(FlagHolder.create(true));
        finish();
    }

    @Override
    public void showSysValHistory(RequestSysValHistoryResult result) {
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoginError() {
        // 登录已成功、只是用户信息没取到时，照样关闭登录页
        if (AppContext.isLoggedIn()) {
            finish();
        } else {
            mPassword.setText("");
        }
    }
}
