/*
 * Second registration step: it shows the phone number, asks the server to text an auth code to it,
 * and moves on to RegisterInputMsgFragment only when the typed code equals the value the server
 * returned. setPhoneNum must run before the view is created, because initListener and onResume
 * both read mPhoneNum. Every send goes through mHandler with a 100 ms delay and happens only while
 * SendAuthCodeToolControl holds no countdown for this number. The server reply fills mCookies,
 * which checkParams later compares against. The countdown callback and the request callbacks share
 * the resend link's clickable state.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class RegisterSubmitFragment extends BaseFragment{
	
	private View mContextView;
	private Button mBtnSubmit = null;
	private TextView mTextPhoneNum = null;
	private EditText mEditAuthCode = null;
	private TextView mTextSendAgain = null;
	
	private TextView mTextTimes = null;
	private String mPhoneNum = "";
	
	/**
	 * Message code for a delayed send; the handler checks the timer again on delivery, so a
	 * countdown started in the meantime stops a second request.
	 */
	private final int TO_SEND_AUTH_CODE = 0x3001;
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_SEND_AUTH_CODE:
				if(checkSendAuthCodeStatus()){
					toSendAuthCode();
				}
				break;
			}
		}
	};
	
	public void setPhoneNum(String phonenum){
		this.mPhoneNum = phonenum;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		mContextView = inflater.inflate(R.layout.fra_register_submit_layout, null);
		
		initWidget(mContextView);
		
		return mContextView;
	}
	
	@Override
	public void initWidget(View contentView) {
		super.initWidget(contentView);
		mBtnSubmit = (Button)contentView.findViewById(R.id.btn_register_submit_ok);
		mTextPhoneNum = (TextView)contentView.findViewById(R.id.text_register_submit_phone);
		mEditAuthCode = (EditText)contentView.findViewById(R.id.edit_register_submit_auth_code);
		mTextSendAgain = (TextView)contentView.findViewById(R.id.text_register_submit_send_again);
		
		mTextTimes = (TextView)contentView.findViewById(R.id.text_register_submit_times);
		mTextTimes.setVisibility(View.GONE);
		
		initListener();
	}
	
	private void initListener(){
		View.OnClickListener onClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btn_register_submit_ok:
					registerOk();
					break;
				case R.id.text_register_submit_send_again:
					// ClickControlTool filters rapid taps; the link stays unclickable until the
					// reply or the countdown re-enables it.
					if(ClickControlTool.isCanToClick() ){
						if(checkSendAuthCodeStatus()){
							mTextSendAgain.setClickable(false);
							mHandler.sendEmptyMessageDelayed(TO_SEND_AUTH_CODE,100);
						}else{
							mTextSendAgain.setClickable(true);
						}
					}
					break;
				}
			}
		};
		mBtnSubmit.setOnClickListener(onClick);
		mTextSendAgain.setOnClickListener(onClick);
		
		mTextPhoneNum.setText(mPhoneNum);
		// Sends the first code automatically once the views exist; if a countdown for this number
		// is still running from an earlier visit, the handler skips it.
		mHandler.sendEmptyMessageDelayed(TO_SEND_AUTH_CODE,100);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		mTextPhoneNum.setText(mPhoneNum);
		// Drops any callback left by an earlier view, then attaches this fragment's callback to a
		// countdown still running for the same number so its ticks update these widgets.
		SendAuthCodeToolControl.clearCallback();
		if(SendAuthCodeToolControl.getCountDownTimer(mPhoneNum)!=null){
			SendAuthCodeToolControl.setCallback(mPhoneNum, mTimerCallback);
		}
	}
	
	/**
	 * True when no countdown exists for mPhoneNum, meaning a new code may be requested.
	 */
	private boolean checkSendAuthCodeStatus(){
		if(SendAuthCodeToolControl.getCountDownTimer(mPhoneNum)==null){
			return true;
		}
		return false;
	} 
	
	private boolean toTimes(){
		
		boolean isTimes = false;
		
		// Starts a countdown bound to mTimerCallback; the label is shown and true returned only
		// when getMaxNum() is 60, otherwise the caller re-enables resend.
		if(SendAuthCodeToolControl.newCountDownTimes(mPhoneNum, mTimerCallback).getMaxNum()==60){
			mTextTimes.setVisibility(View.VISIBLE);
			isTimes = true;
		}
		
		return isTimes;
	}
	
	
	/**
	 * 注册-确定
	 */
	private void registerOk(){
		if(checkParams()){
			RegisterInputMsgFragment fragment = (RegisterInputMsgFragment) JZGFragmentManager.getFragmentInstance(RegisterInputMsgFragment.class);
			fragment.setPhoneNum(mPhoneNum);
			toShowFragment(fragment);
		}
	}
	
	private void toShowFragment(BaseFragment frg){
		((RegisterActivity)getActivity()).toShowFragment(frg);
	}
	
	/**
	 * 发送验证码到服务器
	 */
	private void toSendAuthCode(){
		SendAuthCodeToMobileParamsModels param = new SendAuthCodeToMobileParamsModels();
		param.mMobile = mPhoneNum;
		// Cleared before each request so that a code from an earlier reply cannot pass checkParams
		// while the new one is pending.
		mCookies =null;
		toShowLoadingDialog();
		LoginService loginService = new LoginService(getActivity(), this);
		loginService.sendAuthCodeToMobileJzg(param, SendAuthCodeToMobileResultModels.class, SEND_AUTH_CODE_TO_MOBILE);
	}
	
	/**
	 * Needs a non-empty code of 4 to 6 characters (for example "12345" passes the length test,
	 * "123" fails) that exactly equals mCookies; a null mCookies always fails with the mismatch
	 * toast.
	 */
	private boolean checkParams(){
		boolean isOk = false;
		String authCode  = mEditAuthCode.getText().toString();
		if(TextUtils.isEmpty(authCode)){
			showToastShort("验证码不能为空!");
		}else{
			if(authCode.length()<4 || authCode.length()>6){
				showToastShort("验证码长度不对!");
			}else{
				if(!TextUtils.isEmpty(mCookies) && mCookies.equals(authCode)){
					isOk = true;
				}else{
					showToastShort("验证码不正确!");
				}
			}
		}
		return isOk;
	}
	
	/**
	 * onTick shows the remaining time as "<time>S" and blocks resend; onFinish hides the label and
	 * allows resend again.
	 */
	private SendAuthCodeToolControl.TimerCallBack mTimerCallback = new SendAuthCodeToolControl.TimerCallBack() {
		
		@Override
		public void onTick(String time) {
			mTextTimes.setText(time+"S");
			mTextTimes.setVisibility(View.VISIBLE);
			mTextSendAgain.setClickable(false);
		}
		
		@Override
		public void onFinish() {
			mTextTimes.setText("60S");
			mTextTimes.setVisibility(View.GONE);
			mTextSendAgain.setClickable(true);
		}
	};
	
	private final int SEND_AUTH_CODE_TO_MOBILE = 0x3002;
	
	@Override
	public void onRequestSuccess(Message message) {
		super.onRequestSuccess(message);
		switch (message.what) {
		case SEND_AUTH_CODE_TO_MOBILE:
			SendAuthCodeToMobileResultModels result = (SendAuthCodeToMobileResultModels)message.obj;
			if(result.isSuccess()){
				// Stores the returned code for checkParams; the countdown then decides whether
				// resend stays blocked.
				mCookies = result.getMobileCookie();
				if(toTimes()){
					mTextSendAgain.setClickable(false);
				}else{
					mTextSendAgain.setClickable(true);
				}
			}else{
				showToastShort("发送验证码失败！");
				mTextSendAgain.setClickable(true);
			}
			break;
		}
	}
	
	private String mCookies = null;
	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		switch (msg.what) {
		case SEND_AUTH_CODE_TO_MOBILE:
			
			// The fault path expects msg.obj to be the error text as a String.
			showToastShort((String)msg.obj);
			mTextSendAgain.setClickable(true);
			
			break;
		}
	}
}
