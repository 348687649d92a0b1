/*
 * Splash screen that either forwards to MainActivity at once, when MainActivity is already in the
 * activity stack, or resets login state and tries an automatic login with the stored credentials.
 * onResume shows a loading dialog and posts CLOSE_PROGRESS after 100 ms. The handler then calls
 * autoLogin, which chooses a normal or third-party login from mLoginMode. With missing credentials
 * or an unhandled mode, it clears login state and posts GO_TO_HOME after WAIT_FOR_TIME. Login
 * replies update JzgAppInformation and post LOGIN_SUCCESS_TO_HOME after LOGIN_SUCCESS_WAIT_TIME,
 * and the handler then dismisses the dialog and opens MainActivity.
 */
package com.garlanix.jzgoto.phone.activity.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JZGActivityManager;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.login.ThirdPartLoginParamsModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
    //初始化UI

    private ProgressBar mPbCenter;

    //信息控制
    private final int CLOSE_PROGRESS = 0;//关闭菊花
    /**
     * GO_TO_HOME and LOGIN_SUCCESS_TO_HOME share one handler branch; they differ only in which
     * path posts them and in the delay used.
     */
    private final int GO_TO_HOME = 1;//跳转到主界面并且清除当前界面
    private final int LOGIN_SUCCESS_TO_HOME = 3;//登录成功后,跳转到主界面
    /**
     * Delay in milliseconds before going home when no login request is sent.
     */
    private final int WAIT_FOR_TIME = 2000;//等待窗口信息
    /**
     * Delay in milliseconds after a login reply, whether it succeeded or failed.
     */
    private final int LOGIN_SUCCESS_WAIT_TIME = 1500;//停留在窗口等待窗口

    /**
     * Created while the activity is built, so its messages are handled on the main thread, which
     * lets handleMessage touch views directly.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLOSE_PROGRESS://关闭菊花
                    // This is the only call site of autoLogin, so a login attempt starts only
                    // after the 100 ms message posted in onResume.
                    mPbCenter.setVisibility(View.GONE);
                    autoLogin();
                    break;
                case LOGIN_SUCCESS_TO_HOME://登录成功跳转到主界面
                case GO_TO_HOME://跳转到主界面
                    // Closes the loading dialog opened in onResume before leaving for
                    // MainActivity.
                    dismissLoadingDialog();
                    goToHomeAct();
                    break;
            }
        }
    };

    //主界面是否已存在
    private boolean mIsConHome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_layout);
        // 首页activity的onCreate()函数调用时
        MobclickAgent.updateOnlineConfig(this);

        initWidget();
    }

    /**
     * 初始化UI
     */
    private void initWidget() {
        mPbCenter = (ProgressBar) findViewById(R.id.pb_splash_center);
        mPbCenter.setVisibility(View.GONE);
        // Checked only once here; onResume uses this cached value on every later resume.
        mIsConHome = JZGActivityManager.getJZGActivityManager().containAct(MainActivity.class);//是否包含该界面
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When MainActivity already exists, this path skips the analytics onResume call, the login
        // reset and the auto-login.
        if(mIsConHome)
        {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
        else{
            // 页面开始后调用onResume(),获取设备ID并统计
            MobclickAgent.onResume(this);

            //默认第一次进入的时候设置为未登录
            JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;

            JzgAppInformation.setAppStatus(true);
            //用户登录信息
            JzgAppInformation.getUserLoginStatus();
            //开始自动登录
            toShowLoadingDialog();
            // The short delay lets the screen appear before autoLogin runs from the handler.
            mHandler.sendEmptyMessageDelayed(CLOSE_PROGRESS, 100);
        }
    }

    /**
     * 跳转到主界面
     */
    private void goToHomeAct() {
        mPbCenter.setVisibility(View.GONE);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Drops every queued message, so a pending GO_TO_HOME or LOGIN_SUCCESS_TO_HOME cannot open
        // MainActivity after the user backs out.
        mHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        finish();
    }

    private void autoLogin()
    {
        String loginName = JzgAppInformation.getInstance(SplashActivity.this).mLoginName;
        String loginPasswrod = JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword;
        int loginMode = JzgAppInformation.getInstance(SplashActivity.this).mLoginMode;
        // Mode 1 uses name and password; every other mode goes through the third-party branch
        // below.
        if(loginMode == 1)//用户普通登录
        {
            // Both fields are required; if either is empty, login state is reset and the app goes
            // home after WAIT_FOR_TIME without any request.
            if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPasswrod)) {
                mPbCenter.setVisibility(View.GONE);
                JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;
                JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword = "";
                JzgAppInformation.saveUserLoginStatus(null);
                mHandler.sendEmptyMessageDelayed(GO_TO_HOME, WAIT_FOR_TIME);
            } else {
                LoginParamsModels loginParamsModels = new LoginParamsModels();
                loginParamsModels.mLoginName = loginName;
                loginParamsModels.mPassword = loginPasswrod;
                LoginService loginService = new LoginService(SplashActivity.this,SplashActivity.this);
                // Sends the login request under TO_LOGIN_JZG, which is read back as msg.what in
                // the reply methods.
                loginService.toLoginJzg(loginParamsModels,LoginResultModels.class,TO_LOGIN_JZG);
            }
        }
        else
        {
            // The third-party path needs only the stored name, which is sent as the account id.
            if(TextUtils.isEmpty(loginName))
            {
                mPbCenter.setVisibility(View.GONE);
                JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;
                JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword = "";
                JzgAppInformation.saveUserLoginStatus(null);
                mHandler.sendEmptyMessageDelayed(GO_TO_HOME, WAIT_FOR_TIME);
            }
            else{
                ThirdPartLoginParamsModels thirdPartLoginParamsModels = new ThirdPartLoginParamsModels();
                thirdPartLoginParamsModels.mAccountId = loginName;
                // Mode 2 sends source type "2" and mode 4 sends "1"; any other mode, e.g. 3,
                // resets login state and goes home with no request.
                if(loginMode == 2){
                    thirdPartLoginParamsModels.mOtherSourceType = "2";
                }
                else if(loginMode == 4){
                    thirdPartLoginParamsModels.mOtherSourceType = "1";
                }
                else{
                    JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;
                    JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword = "";
                    JzgAppInformation.saveUserLoginStatus(null);
                    mHandler.sendEmptyMessageDelayed(GO_TO_HOME, WAIT_FOR_TIME);
                    return;
                }
                // Gender and name are sent as empty strings on automatic third-party login.
                thirdPartLoginParamsModels.mGendor = "";
                thirdPartLoginParamsModels.mLoginName = "";
                LoginService loginService = new LoginService(SplashActivity.this,SplashActivity.this);
                loginService.toAutoLoginByThird(thirdPartLoginParamsModels,LoginResultModels.class,TO_LOGIN_JZG);
            }
        }
    }

    /**登录请求**/
    private final int TO_LOGIN_JZG = 4098;
    @Override
    public void onRequestSuccess(Message msg) {
        switch (msg.what)
        {
            case TO_LOGIN_JZG://登录请求结果
                LoginResultModels loginResultModels = (LoginResultModels) msg.obj;
                // On success the status flag is set and the result is saved; on failure the same
                // reset as the no-credential path is applied.
                if(loginResultModels.isSuccess())
                {
                    //设置登录成功状态
                    JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = true;
                    //保存用户登录信息
                    JzgAppInformation.saveUserLoginStatus(loginResultModels);
                }
                else{
                    //设置自动登录失败状态
                    JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;
                    JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword = "";
                    JzgAppInformation.saveUserLoginStatus(null);
                }
                // Both outcomes lead home after LOGIN_SUCCESS_WAIT_TIME, so a failed login still
                // opens MainActivity, logged out.
                mHandler.sendEmptyMessageDelayed(LOGIN_SUCCESS_TO_HOME, LOGIN_SUCCESS_WAIT_TIME);
                break;
        }
    }

    @Override
    public void onRequestFault(Message msg) {
        switch (msg.what)
        {
            case TO_LOGIN_JZG:
                //设置自动登录失败状态
                JzgAppInformation.getInstance(SplashActivity.this).mLoginStatus = false;
                JzgAppInformation.getInstance(SplashActivity.this).mLoginPassword = "";
                JzgAppInformation.saveUserLoginStatus(null);
                TextUtils.isEmpty((String) msg.obj);
                mHandler.sendEmptyMessageDelayed(LOGIN_SUCCESS_TO_HOME, LOGIN_SUCCESS_WAIT_TIME);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in the else branch of onResume.
        MobclickAgent.onPause(this);
    }
}
