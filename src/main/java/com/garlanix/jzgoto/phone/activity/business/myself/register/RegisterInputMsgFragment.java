/*
 * Collects a nickname, a sex and a password typed twice for the phone number given through
 * setPhoneNum, registers the account through LoginService, and on success logs in at once with the
 * same credentials. Two requests are chained: an INPUT_MSG success calls toLogin, which sends
 * TO_LOGIN_JZG. A successful login writes the status, name, password and mode into the
 * JzgAppInformation singleton, saves it, and finishes the host activity. setPhoneNum must be
 * called before the user submits, or both requests carry a null login name. Every failure leaves
 * the user on this form.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.register;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.models.business.login.RegisterUserParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.RegisterUserResultModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;

/**
 * 注册 输入昵称
 */
public class RegisterInputMsgFragment extends BaseFragment{

    // 控件集合
    private View mContentView;

    // 确定按钮
    private Button mBtnSubmit;
    // 昵称
    private EditText mEditNickName;
    // 选择性别
    private RadioGroup mRaGrSex;
    // 输入密码
    private EditText mEditPassword;
    // 再次输入密码
    private EditText mEditPasswordAgin;
    // 输入的用户名
    private String mPhoneNum = null;

    // 联网登录的请求值
    private final int TO_LOGIN_JZG = 4098;
    // 联网注册个人用户的请求值
    private final int INPUT_MSG = 4101;

    /**
     * Must be called before the submit button is used, because mPhoneNum is sent as the login name
     * for both registration and login.
     */
    public void setPhoneNum( String phoneNum ){
        mPhoneNum = phoneNum;
    }

    @Nullable @Override public View onCreateView( LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState ){
        // 加载布局
        mContentView = inflater.inflate( R.layout.fra_register_input_msg_layout , null );
        // 初始化控件
        initWidget( mContentView );
        // The same view is stored in mContentView and returned to the framework.
        return mContentView;
    }

    @Override public void initWidget( View contentView ){
        super.initWidget( contentView );
        // 确定按钮
        mBtnSubmit = (Button) contentView.findViewById( R.id.btn_register_input_msg_submit );
        // 昵称
        mEditNickName = (EditText) contentView.findViewById( R.id.edit_register_input_msg_nickname );
        // 性别选择
        mRaGrSex = (RadioGroup) contentView.findViewById( R.id.radio_group_register_input_msg );
        // 密码
        mEditPassword = (EditText) contentView.findViewById( R.id.edit_register_input_msg_password );
        // 再次输入密码
        mEditPasswordAgin = (EditText) contentView.findViewById( R.id.edit_register_input_msg_password_agin );
        // 初始化监听器
        initListener();
    }

    /** 初始化监听器 */
    private void initListener(  ) {
        // 按钮的单击监听器
        View.OnClickListener listener = new View.OnClickListener(){
            // Each tap runs validation again and, if it passes, sends a new registration request.
            @Override public void onClick( View v ){
                // 注册
                toRegister();
            }
        };
        // 注册单击监听器
        mBtnSubmit.setOnClickListener( listener );
    }

    /** 注册 */
    private void toRegister() {
        // Nothing is sent unless every field passes checkParams.
        if (checkParams()) {
            // 数据验证通过
            // 创建注册个人用户的参数
            RegisterUserParamsModels params = new RegisterUserParamsModels();
            // 设置参数
            params.mLoginPwd = mEditPassword.getText().toString().trim();
            // The phone number from the earlier step is used as the login name.
            params.mLoginName = mPhoneNum;
            params.mUserNickName = mEditNickName.getText().toString().trim();
            // Any checked id other than the male button sends 女, including -1, which RadioGroup
            // returns when nothing is checked.
            if (mRaGrSex.getCheckedRadioButtonId() == R.id.radio_btn_register_input_msg_man) {
                params.mUserSex = "男";
            } else {
                params.mUserSex = "女";
            }
            // 显示等待框
            toShowLoadingDialog();
            // 创建 LoginService
            LoginService loginService = new LoginService(getActivity(), this);
            // 开启线程，请求后台注册
            loginService.toRegisterJzg(params, RegisterUserResultModels.class, INPUT_MSG);
        }
    }

    /** 验证数据的正确性 */
    private boolean checkParams() {
        // 默认的返回值
        boolean result = false;
        // 获取昵称
        String mNickName = mEditNickName.getText().toString().trim();
        // 获取密码
        String mPassword = mEditPassword.getText().toString().trim();
        // 再次输入密码
        String mPasswordAgin = mEditPasswordAgin.getText().toString().trim();

        // Checks run in order and only the first failure is shown. For example, nickname "a" with
        // both passwords "12345" passes the three empty checks and stops at the nickname length
        // message, never reaching the password length check.
        if (TextUtils.isEmpty(mNickName)) {
            showToastShort("昵称不能为空!");
        } else if (TextUtils.isEmpty(mPassword)) {
            showToastShort("密码不能为空!");
        } else if (TextUtils.isEmpty(mPasswordAgin)) {
            showToastShort("确认密码不能为空!");
        } else if (mNickName.length() < 2) {
            // length counts UTF-16 characters, so a two-character Chinese nickname passes.
            showToastShort("昵称长度不能少于2个字符!");
        } else if (mPassword.length() < 6 || mPasswordAgin.length() < 6) {
            // 密码长度
            showToastShort("密码长度不能少于6个字符!");
        } else if (!mPassword.equals(mPasswordAgin)) {
            // 两次输入密码不一致
            showToastShort("两次输入密码不一致!");
        } else {
            // 验证通过
            result = true;
        }

        // Stays false unless the final else branch is reached.
        return result;
    }

    /** 登录刚注册的账号 */
    private void toLogin() {
        // 请求后台登录
        // 创建登录的参数
        LoginParamsModels params = new LoginParamsModels();
        // 设置参数 账号 密码
        params.mLoginName = mPhoneNum;
        // The password is read from the field again, so the login uses whatever the field holds
        // when registration succeeds.
        params.mPassword = mEditPassword.getText().toString().trim();
        // 显示等待框
        toShowLoadingDialog();
        // 创建 LoginService
        LoginService loginService = new LoginService(getActivity(), this);
        // 开启线程，请求后台登录
        loginService.toLoginJzg(params, LoginResultModels.class, TO_LOGIN_JZG);
    }

    @Override public void onRequestSuccess( Message msg ){
        super.onRequestSuccess( msg );
        // Requests are matched by the codes given when they were sent; other values are ignored.
        switch ( msg.what ){

            case TO_LOGIN_JZG: {
                // 获取联网返回的结果
                LoginResultModels loginResult = (LoginResultModels)msg.obj;
                // 判断结果
                if (loginResult.isSuccess()) {
                    // 密码正确
                    JzgAppInformation.getInstance( getActivity() ).mLoginStatus = true;
                    // 保存用户登录信息
                    JzgAppInformation.getInstance( getActivity() ).mLoginPassword = mEditPassword.getText()
                            .toString().trim();
                    // The name saved is the phone number that was used to register.
                    JzgAppInformation.getInstance( getActivity() ).mLoginName = mPhoneNum;
                    // The login mode is set to 1 in both the success branch and the failure
                    // branch.
                    JzgAppInformation.getInstance( getActivity() ).mLoginMode = 1;
                    // 保存用户登录信息
                    JzgAppInformation.saveUserLoginStatus( loginResult );
                    // 完成登录
                    getActivity().finish();
                } else {
                    // 用户名或密码错误
                    JzgAppInformation.getInstance( getActivity() ).mLoginStatus = false;
                    // On a rejected login the stored password is cleared and a null status is
                    // saved; no toast is shown and the form stays open.
                    JzgAppInformation.getInstance( getActivity() ).mLoginPassword = null;
                    JzgAppInformation.getInstance(getActivity()).mLoginMode = 1;
                    JzgAppInformation.saveUserLoginStatus( null );
                }
                break;
            }

            case INPUT_MSG: {
                // 判断注册结果
                RegisterUserResultModels result = (RegisterUserResultModels)msg.obj;
                // A successful registration leads straight to a login with the same credentials,
                // which shows the loading dialog again.
                if (result.isSuccess()) {
                    // 注册成功，登录该账号
                    toLogin();
                } else {
                    // A rejected registration shows the server's message and leaves the fields as
                    // they were.
                    showToastShort( result.getMsg() );
                }
                break;
            }

        }
    }

    @Override public void onRequestFault( Message msg ){
        super.onRequestFault( msg );
        switch ( msg.what ){

            // The account is already registered by the time this fault arrives, yet only a generic
            // toast is shown and the form stays open.
            case TO_LOGIN_JZG: {
                // 登录失败
                showToastShort( "失败" );
                break;
            }

            case INPUT_MSG: {
                // On a fault this request's msg.obj is treated as a String message for the toast.
                showToastShort( (String)msg.obj );
                break;
            }
        }
    }
}
