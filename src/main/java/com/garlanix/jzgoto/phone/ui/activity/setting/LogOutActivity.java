/*
 * Runs the account deletion screen: a title bar with a back link and a delete action that first
 * asks for confirmation. On confirm it builds a signed request with the current user id and passes
 * it to the presenter, which answers through showLogOut or showLogOutResult. Both paths can end in
 * logOutLocally, which wipes stored login data, notifies listeners over EventBus and closes the
 * screen.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.FlagHolder;
import com.garlanix.jzgoto.phone.global.EventTracker;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.settings.LogOutModels;
import com.garlanix.jzgoto.phone.presenter.LogOutPresenter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.LogOutView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LogOutActivity extends BaseMvpActivity<LogOutView, LogOutPresenter> implements LogOutView {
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
        view_title_right_textView.setVisibility(View.GONE);
        view_title_textView.setText("账号注销");
        view_title_return_textView.setOnClickListener((view) -> {
            this.finish();
        });
        // The tap only opens a confirm dialog, and cancelling it does nothing.
        txt_logout.setOnClickListener(view -> {
            confirmLogOut();
        });
    }

    private void confirmLogOut() {
        DialogUtils.showConfirm(this, "提示", "确定注销账户吗？", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm(View view) {
                getContentRoot();
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    // Sends the signed account deletion request for the current user
    private void getContentRoot() {
        // Requires AppContext.personalInfo to be set, since its id is read here. The params are
        // signed with SignUtils.signKey before being handed to logOut2.
        SignedParams params = SignedParams.create();
        params.put("v", "1.0");
        params.put("userId", AppContext.personalInfo.getId());
        Map<String, String> signMap = params.applySeparators(SignUtils.signKey);
        presenter.logOut2(signMap);
    }

    @Override
    protected LogOutPresenter createPresenter() {
        return new LogOutPresenter(this);
    }

    // Clears the stored login state and closes the screen
    private void logOutLocally(){
        // An existing token is written back with the flag set to false rather than removed, and a
        // null token is left as it is.
        String prevDeviceToken = AppPreferences.getToken(this);
        if(prevDeviceToken!=null){
            AppPreferences.setToken(this, prevDeviceToken, false);
        }
        AppPreferences.setAccountType(LogOutActivity.this,"0");
        AppPreferences.saveUserInfo(this, null);
        AppPreferences.setLoginState(LogOutActivity.this,"0");
        EventTracker.getInstance().trackPage("0");
        EventTracker.getInstance().trackEvent("0");
        // Posts a FlagHolder carrying true to EventBus subscribers before the in-memory user is
        // cleared and the screen finishes.
        EventBus.getDefault().post(FlagHolder.create(true));
        AppContext.personalInfo = null;
        finish();
    }


    @Override
    public void showLogOut(int code) {
        // Only code 202 leads to the local logout, and any other code leaves the user signed in
        // and the screen open.
        if (code == 202) {
            logOutLocally();
        }
    }

    @Override
    public void showLogOutResult(LogOutModels model) {
        ToastUtils.show("删除成功");
        logOutLocally();
    }
}
