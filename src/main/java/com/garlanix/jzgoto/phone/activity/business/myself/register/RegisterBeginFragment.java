/*
 * The first registration step: the user types a phone number, and the Next button hides the
 * keyboard, validates the number and asks LoginService whether it already has an account, tagging
 * the request with CHECK_PHONE_HAS. The answer comes back through onRequestSuccess or
 * onRequestFault, matched on msg.what. A successful result means the number is taken, so only a
 * negative answer passes the trimmed number to RegisterSubmitFragment and asks the host to show
 * it. Every onResume posts a delayed Handler message that focuses the field and forces the
 * keyboard open. The host must be RegisterActivity, because toShowFragment casts getActivity() to
 * it.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.models.business.login.CheckLoginNameHasParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.CheckLoginNameHasResultModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;

/**
 * 手机注册  输入手机号
 */
public class RegisterBeginFragment extends BaseFragment {

    // 控件集合
    private View mContentView;
    // 确定按钮
    private Button mBtnNext;
    // 输入手机号
    private EditText mEditPhoneNum;

    // 弹出软键盘的Handler
    private Handler mHandler = new Handler() {
        // Runs on the main thread from the message posted in onResume, whatever its what value. It
        // makes the field focusable in touch mode so requestFocus can take effect, then forces the
        // keyboard open for it.
        @Override
        public void handleMessage(Message msg) {
            // 弹出软键盘
            // 给 EditText 获得焦点
            mEditPhoneNum.setFocusable(true);
            mEditPhoneNum.setFocusableInTouchMode(true);
            // 请求获得焦点
            mEditPhoneNum.requestFocus();
            // 获取InputMethodManager
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 弹出软键盘
            imm.showSoftInput(mEditPhoneNum, InputMethodManager.SHOW_FORCED);
        }
    };

    // 验证手机号是否存在的请求值
    private final int CHECK_PHONE_HAS = 4100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        mContentView = inflater.inflate(R.layout.fra_register_begin_layout, null);
        // 初始化控件
        initWidget(mContentView);
        // The same view is stored in mContentView and returned to the framework.
        return mContentView;
    }

    @Override
    public void initWidget(View contentView) {
        super.initWidget(contentView);
        // 下一步按钮
        mBtnNext = (Button) contentView.findViewById(R.id.btn_register_begin_next);
        // 输入手机号
        mEditPhoneNum = (EditText) contentView.findViewById(R.id.edit_register_begin_phone_num);
        // 初始化监听器
        initListener();
    }

    @Override
    public void onResume() {
        // The keyboard request is posted as a message delayed by 100 ms, so it runs after onResume
        // returns, once for each resume.
        super.onResume();
        // 发送自动弹出软键盘消息
        mHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * 关闭软键盘
     */
    public void toHideSoft() {
        // 获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the phone field's window token, which belongs to the same window as whatever view
        // holds focus.
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mEditPhoneNum.getWindowToken(), 0);
            }
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 按钮的单击监听器
        View.OnClickListener listener = new View.OnClickListener() {
            // The keyboard is closed before validation, so it stays closed even when validation
            // fails and only a toast appears.
            @Override
            public void onClick(View v) {
                // 关闭软键盘
                toHideSoft();
                // 进行下一步 ： 判断手机号是否已注册
                toNext();
            }
        };
        // 注册单击监听器
        mBtnNext.setOnClickListener(listener);
    }

    /**
     * 进行下一步 ： 判断手机号是否已注册
     */
    private void toNext() {
        // The request is sent only when checkParams passes, which needs the trimmed text to be
        // non-empty and at least 11 characters long, with no digit check. For example, 10
        // characters fail and 11 letters pass, and a short input shows the same message as an
        // empty one.
        if (checkParams()) {
            // 数据验证通过
            // 创建参数
            CheckLoginNameHasParamsModels params = new CheckLoginNameHasParamsModels();
            // 设置参数
            params.mMobile = mEditPhoneNum.getText().toString().trim();
            // 显示等待框
            toShowLoadingDialog();
            // 创建 LoginService
            LoginService loginService = new LoginService(getActivity(), this);
            // 开启线程，验证手机号是否存在
            loginService.checkUserHasJzg(params, CheckLoginNameHasResultModels.class, CHECK_PHONE_HAS);
        }
    }

    /**
     * 判断手机号是否合适
     */
    private boolean checkParams() {
        // 获取账号
        String mLoginName = mEditPhoneNum.getText().toString().trim();
        // 判断手机号
        if (TextUtils.isEmpty(mLoginName) || mLoginName.length() < 11) {
            // 手机号为空
            showToastShort("手机号不能为空!");
            // 返回false
            return false;
        }
        // 验证通过
        return true;
    }

    /**
     * 显示 Fragment  RegisterActivity 类
     *
     * @param fragment 需要显示的 Fragment
     */
    private void toShowFragment(BaseFragment fragment) {
        // 获取  RegisterActivity 类
        RegisterActivity activity = (RegisterActivity) getActivity();
        // 显示  Fragment
        activity.toShowFragment(fragment);
    }

    @Override
    public void onRequestSuccess(Message msg) {
        super.onRequestSuccess(msg);
        // Only CHECK_PHONE_HAS is handled; any other what value passes through after the super
        // call.
        switch (msg.what) {

            case CHECK_PHONE_HAS: {
                // 判断手机号是否注册
                CheckLoginNameHasResultModels result = (CheckLoginNameHasResultModels) msg.obj;
                // Here success means the number is already registered, so the server's message is
                // shown and the user stays on this step. The number handed to the next step is
                // read again from the field when the response arrives.
                if (result.isSuccess()) {
                    // 已注册用户，不能注册
                    showToastShort(result.getMsg());
                } else {
                    // 未注册用户,能够注册
                    // 获取下一个 Fragment
                    RegisterSubmitFragment input = (RegisterSubmitFragment) JZGFragmentManager.getFragmentInstance(RegisterSubmitFragment.class);
                    // 设置手机号
                    input.setPhoneNum(mEditPhoneNum.getText().toString().trim());
                    // 显示下一个 Fragment
                    toShowFragment(input);
                }
                // The break keeps control inside this case's block.
                break;
            }
        }
    }

    @Override
    public void onRequestFault(Message msg) {
        super.onRequestFault(msg);
        switch (msg.what) {

            // On a fault this request's msg.obj is treated as a String message for the toast.
            case CHECK_PHONE_HAS: {
                // 显示提示信息
                showToastShort((String) msg.obj);
                break;
            }
        }
    }

}
