/*
 * Second step of a forgot-password flow: it shows the phone number, lets the user request an SMS
 * code and checks the typed code before moving to the reset step. The phone number and the code
 * returned by the server (kept as "cookies") live in the host ForgetPasswordActivity, which this
 * fragment casts getActivity() to, so it must be hosted there. A send goes from the click to a 100
 * ms delayed handler message and then to a LoginService call, whose result arrives in
 * onRequestSuccess or onRequestFault under SEND_AUTH_CODE_CHECK_PHONE. Resend countdowns are kept
 * per phone number by SendAuthCodeToolControl and reported through mTimerCallback.
 */
package com.garlanix.jzgoto.phone.activity.business.login.forgetpass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.models.business.login.SendAuthCodeToMobileParamsModels;
import com.garlanix.jzgoto.phone.models.business.login.SendAuthCodeToMobileResultModels;
import com.garlanix.jzgoto.phone.services.business.login.LoginService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;
import com.garlanix.jzgoto.phone.tools.SendAuthCodeToolControl;

/**
 * 描述：首页>我的>登录>忘记密码>验证码
 *
 */
public class ForgetPassAuthCodeFragment extends BaseFragment {

    private View mContentView;

    private View mBtnSubmit;

    private TextView mTvPhoneNum;
    private EditText mEditAuthCode;
    /**
     * Resend link; its clickable flag follows whether a countdown is running for the phone number.
     */
    private TextView mTvSendAgain;
    /**
     * Countdown label; onTick writes the remaining time followed by "S" and shows it, and onFinish
     * hides it.
     */
    private TextView mTvTimes;

    private String getCookies() {
        return ((ForgetPasswordActivity) getActivity()).getCookies();
    }

    private void setCookies(String cookies) {
        ((ForgetPasswordActivity) getActivity()).setCookies(cookies);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mContentView = inflater.inflate(R.layout.fra_forget_pass_auth_code_layout, null);
        initWidget(mContentView);
        return mContentView;
    }

    @Override
    public void initWidget(View contentView) {
        super.initWidget(contentView);

        mBtnSubmit = contentView.findViewById(R.id.btn_forget_pass_auth_code_submit);
        mTvPhoneNum = (TextView) contentView.findViewById(R.id.tv_forget_pass_auth_code_phonenum);
        mEditAuthCode = (EditText) contentView.findViewById(R.id.edit_forget_pass_auth_code_num);
        mTvSendAgain = (TextView) contentView.findViewById(R.id.tv_forget_pass_auth_code_send_again);
        mTvTimes = (TextView) contentView.findViewById(R.id.tv_forget_pass_auth_code_times);

        initListener();

    }

    private void initListener() {

        View.OnClickListener mListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ClickControlTool.isCanToClick()) {
                    switch (view.getId()) {
                        case R.id.tv_forget_pass_auth_code_send_again:
                            // A send is only allowed when no countdown exists for this number; the
                            // link is disabled at once so a second tap cannot queue another send
                            // during the 100 ms delay.
                            if (checkSendAuthCodeStatus()) {
                                mTvSendAgain.setClickable(false);
                                mHandler.sendEmptyMessageDelayed(TO_SEND_AUTH_CODE, 100);
                            } else {
                                mTvSendAgain.setClickable(true);
                            }
                            break;
                        case R.id.btn_forget_pass_auth_code_submit:
                            registerOk();
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        mTvSendAgain.setOnClickListener(mListener);
        mBtnSubmit.setOnClickListener(mListener);
    }

    private void toShowFragment(BaseFragment fragment) {
        ((ForgetPasswordActivity) getActivity()).toShowFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTvPhoneNum.setText(getPhoneNum());
        // Any callback still pointing at an earlier fragment is dropped before reattaching; if a
        // countdown for this number is still running, it is rebound to this fragment's callback
        // and the link stays disabled.
        SendAuthCodeToolControl.clearCallback();
        if (SendAuthCodeToolControl.getCountDownTimer(getPhoneNum()) == null) {
            mTvSendAgain.setClickable(true);
            SendAuthCodeToolControl.newCountDownTimes(getPhoneNum(), mTimerCallback);
        } else {
            mTvSendAgain.setClickable(false);
            SendAuthCodeToolControl.setCallback(getPhoneNum(), mTimerCallback);
        }
    }

    private String getPhoneNum() {
        return ((ForgetPasswordActivity) getActivity()).getPhoneNum();
    }

    /**
     * Handler message id for the delayed send; SEND_AUTH_CODE_CHECK_PHONE below is the separate
     * tag the LoginService result arrives under.
     */
    private final int TO_SEND_AUTH_CODE = 12289;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TO_SEND_AUTH_CODE:
                    // Checked again because a countdown may have been created for the number
                    // during the delay, and if one exists the send is skipped.
                    if (checkSendAuthCodeStatus()) {
                        toSendAuthCode();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final int SEND_AUTH_CODE_CHECK_PHONE = 0x1003;

    private void toSendAuthCode() {
        SendAuthCodeToMobileParamsModels params = new SendAuthCodeToMobileParamsModels();
        params.mMobile = getPhoneNum();

        // Clearing the stored code first means checkParams rejects any input until this request
        // succeeds and stores the new code.
        setCookies(null);
        toShowLoadingDialog();
        new LoginService(getActivity(), this).sendAuthCodeToMobileJzg(params, SendAuthCodeToMobileResultModels.class, SEND_AUTH_CODE_CHECK_PHONE);
    }

    private boolean checkSendAuthCodeStatus() {
        return (SendAuthCodeToolControl.getCountDownTimer(getPhoneNum()) == null);
    }

    private boolean toTimes() {
        boolean toTimes = false;
        SendAuthCodeToolControl number = SendAuthCodeToolControl.newCountDownTimes(getPhoneNum(), mTimerCallback);
        // The countdown label is made visible only when the control's getMaxNum() equals 60, and
        // the result decides whether the resend link stays disabled.
        if (number.getMaxNum() == 60) {
            mTvTimes.setVisibility(View.VISIBLE);
            toTimes = true;
        }
        return toTimes;
    }

    private SendAuthCodeToolControl.TimerCallBack mTimerCallback = new SendAuthCodeToolControl.TimerCallBack() {

        @Override
        public void onTick(String times) {
            mTvTimes.setText(times + "S");
            mTvTimes.setVisibility(View.VISIBLE);
            mTvSendAgain.setClickable(false);
        }

        // Resets the label to "60S", hides it and re-enables resend so another code can be
        // requested.
        @Override
        public void onFinish() {
            mTvTimes.setText("60S");
            mTvTimes.setVisibility(View.GONE);
            mTvSendAgain.setClickable(true);
        }

    };

    private void registerOk() {
        if (checkParams()) {
            toShowFragment(JZGFragmentManager.getFragmentInstance(ForgetPassResetFragment.class));
        }
    }

    /**
     * Validation is local: empty input, or a length outside 4 to 6 (for example "123" or
     * "1234567"), is rejected with a toast, and otherwise the text must equal the code the server
     * returned. Returns true only on a match.
     */
    private boolean checkParams() {
        boolean isOK = false;
        String authCode = mEditAuthCode.getText().toString();

        if (TextUtils.isEmpty(authCode)) {
            showToastShort("验证码不能为空!");
        } else if (authCode.length() < 4 || authCode.length() > 6) {
            showToastShort("验证码长度不对!");
        } else {
            // An empty stored code, because nothing was received yet or toSendAuthCode cleared it,
            // never matches.
            if (!TextUtils.isEmpty(getCookies()) && getCookies().equals(authCode)) {
                isOK = true;
            } else {
                showToastShort("验证码不正确!");
            }
        }

        return isOK;
    }

    @Override
    public void onRequestSuccess(Message msg) {
        super.onRequestSuccess(msg);
        switch (msg.what) {
            case SEND_AUTH_CODE_CHECK_PHONE:// 发送验证码
                SendAuthCodeToMobileResultModels resultS = (SendAuthCodeToMobileResultModels) msg.obj;
                if (resultS.isSuccess()) {
                    // The mobile cookie from the response is the code later compared in
                    // checkParams.
                    setCookies(resultS.getMobileCookie());
                    if (toTimes()) {
                        mTvSendAgain.setClickable(false);
                    } else {
                        mTvSendAgain.setClickable(true);
                    }
                } else {
                    dismissLoadingDialog();
                    showToastShort("发送验证码失败！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFault(Message msg) {
        super.onRequestFault(msg);
        switch (msg.what) {
            // Only the send request gets a toast on failure; other tags get only the base-class
            // handling called above.
            case SEND_AUTH_CODE_CHECK_PHONE:
                showToastShort("访问服务器失败!");
                break;
            default:
                break;
        }
    }
}
