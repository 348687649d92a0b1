/*
 * Takes a mobile number and an SMS verification code. The code button becomes active once the
 * trimmed number is 11 characters and no countdown is running. A tap validates the number and
 * passes it to the PhoneCodeCallback; the host then reports the outcome through onAutoCodeResult.
 * Success starts a 59-second countdown that keeps the button disabled, and failure resets the
 * button and shows the server's message. For a logged-in user the number is prefilled and the code
 * row hidden.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import java.util.regex.Pattern;

/**
 * 输入手机号和验证码
 */

public class NewReplacePhoneView extends LinearLayout {

    private EditText phoneInput; // 手机号输入框
    private EditText codeInput;  // 验证码输入框
    private TextView getCodeButton;  // 获取验证码按钮
    /**
     * Static, so one countdown is shared by every instance of this view; starting a new one
     * cancels any that is still running, whichever view started it.
     */
    private static AsyncTask<String, String, String> countdownTask;  // 倒计时
    private PhoneCodeCallback callback;
    private LinearLayout verificationLayout;  // 验证码布局
    private View.OnClickListener getCodeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!ClickUtils.canClick()) return;
            switch (v.getId()) {
                case R.id.view_get_verificatio_code:

                    getVerificatioCode();

                    break;
            }

        }
    };
    /**
     * True when no countdown is running.
     */
    private boolean canRequestCode = true;

    public NewReplacePhoneView(Context context) {
        super(context);
        initView(context);
    }

    public NewReplacePhoneView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewReplacePhoneView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /***设置手机号*/
    private void initPhoneNumber() {
        // A logged-in user's mobile number is prefilled and the code row hidden; a guest needs a code.
        if (AppContext.isLoggedIn()) {
            phoneInput.setText(AppContext.personalInfo.getMobile());
            verificationLayout.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_phone_layout, null);
        phoneInput = (EditText) view.findViewById(R.id.view_phone_number);
        phoneInput.addTextChangedListener(phoneWatcher);
        codeInput = (EditText) view.findViewById(R.id.view_verificatio_code);//输入验证码的EditView
        getCodeButton = (TextView) view.findViewById(R.id.view_get_verificatio_code);//获取验证码按钮
        verificationLayout = (LinearLayout) view.findViewById(R.id.view_verificatio_layout);//验证码布局
        getCodeButton.setOnClickListener(getCodeClickListener);
        // phoneWatcher is attached before this call, so a prefilled 11-character number activates
        // the code button at once.
        initPhoneNumber();
        addView(view);
    }

    /**开启倒计时*/
    private void startCountdown(final TextView getAuthCode) {
        // Cancelling interrupts the sleeping task, which stops at its next isCancelled check; a
        // cancelled AsyncTask does not run onPostExecute.
        if (countdownTask != null
                && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
            countdownTask.cancel(true);
            countdownTask = null;
        }

        countdownTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                // Publishes 59 down to 1, one per second, so the button reads 59秒重新发送 first and
                // 1秒重新发送 last before onPostExecute restores it.
                int count = 59;
                while (count > 0) {
                    if (this.isCancelled()) {
                        break;
                    }
                    publishProgress(count + "秒重新发送");

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count--;
                }

                return "重新发送";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                getAuthCode.setText("获取验证码");
                getAuthCode.setClickable(true);
                // canRequestCode must be true before setGetVerificatioCodeType, or that call would
                // keep the button grey.
                canRequestCode = true;
                setGetVerificatioCodeType(true);
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);

                if (TextUtils.isEmpty(values[0])) {
                    return;
                }
                getAuthCode.setText(values[0]);
                // Set on every tick, so phoneWatcher cannot re-enable the button while the
                // countdown runs.
                canRequestCode = false;
                setGetVerificatioCodeType(false);
                getAuthCode.setClickable(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getAuthCode.setClickable(false);
            }
        };
        countdownTask.execute("do");
    }

    /**检查手机号正确性**/
    private boolean checkPhoneNumber(String str) {
        // Eleven digits starting with 1, with a second digit of 3, 4, 5, 7, 8 or 9: 13812345678
        // passes and 12812345678 fails.
        String reg = "^[1][345789][0-9]{1}[0-9]{8}$";

        String errorMsg = "";
        // Empty and malformed numbers get different dialog messages.
        if (TextUtils.isEmpty(str)) {
            errorMsg = getResources().getString(R.string.telphone_number_empty);
            DialogUtils.showMessage(getContext(), errorMsg);
            return false;
        }

        if (str.length() == 11 && Pattern.matches(reg, str)) {
            return true;
        } else {
            errorMsg = getResources().getString(R.string.telphone_number_error);
            DialogUtils.showMessage(getContext(), errorMsg);
            return false;
        }

    }

    /**请求验证码**/
    private void getVerificatioCode() {
        // Cleared first, so it holds a number only after that number passed validation.
        requestedPhone = null;
        String phoneNumber = phoneInput.getText().toString();

        if (checkPhoneNumber(phoneNumber)) {
            requestedPhone = phoneNumber;
            callback.onCodeRequested(requestedPhone);

        }
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the length is checked while typing; the full pattern is checked on tap.
            if (s.toString().trim().length() == 11 ) {
                setGetVerificatioCodeType(true);
            }else{
                setGetVerificatioCodeType(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setGetVerificatioCodeType(boolean active) {

        // The button is blue and clickable only when both conditions hold; otherwise it is grey
        // and not clickable.
        if (active && canRequestCode) {
            getCodeButton.setBackgroundResource(R.drawable.btn_blue_round_normal_style);
            getCodeButton.setTextColor(getResources().getColor(R.color.white));
            getCodeButton.setClickable(true);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.btn_grey_round_normal_style);
            getCodeButton.setTextColor(getResources().getColor(R.color.grey4));
            getCodeButton.setClickable(false);
        }
    }


    public String getPhoneMumber(){
        return phoneInput.getText().toString().trim();
    }

    public String getVerCodeText(){
        return codeInput.getText().toString().trim();
    }

    /**
     * The number last sent for a code; it is cleared when a request starts, fails or is rejected.
     */
    private String requestedPhone = null;
    public void getVerificatioCodeFailed(){
        requestedPhone = null;
    }
    public void onAutoCodeResult(GetAutoCodeResultModels result) {

        // Status 100 starts the countdown. Any other status cancels a running countdown and
        // restores the button and its label directly, because a cancelled task skips
        // onPostExecute.
        if (result.getStatus() == 100) {
            setGetVerificatioCodeType(false);
            result.getMobileCookie();
            startCountdown(getCodeButton);

        } else {
            if (countdownTask != null
                    && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {
                countdownTask.cancel(true);
            }
            requestedPhone = null;
            canRequestCode = true;
            setGetVerificatioCodeType(true);
            getCodeButton.setText("获取验证码");
            DialogUtils.showMessage(getContext(), result.getMessage());
        }
    }

    /**
     * Must be set before the code button is tapped, since getVerificatioCode calls the callback
     * without a null check.
     */
    public void setmCallBack(PhoneCodeCallback callback) {
        this.callback = callback;
    }

    public interface PhoneCodeCallback {
        void onCodeRequested(String phone);
    }


}
