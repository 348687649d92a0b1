/*
 * Screen where the user fills in personal details for a loan by picking each item from a list
 * dialog and typing an ID-document number. Each picker TextView shows the picked label from a
 * *_key array and keeps the picked index as a string tag. On back or done,
 * initPersonParticularValue maps those indices into the matching *_value arrays, builds a fresh
 * PersonParticular with a completeness score, and stores it in a static field that other screens
 * read through getPersonParticular. On the next open, initShowValue maps the stored values back to
 * indices and restores the labels.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.tools.CheckPersonCardNumTool;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class LoanMyMsgActivity extends BaseActivity {
	private ImageView mImgBack;
	private TextView mTvTitle,mTvRight;
	
	/**
	 * For each of these views the text is only the displayed label; the tag holds the picked index
	 * as a string, or null when nothing is picked, and only the tag is read when saving.
	 */
	private TextView mTvProfession,mTvIncome,mTvPapers,mTvDriving,mTvMarriage,mTvCredit,mTvEducation,mTvHourse,mTvInsurance,mTvFunds;
	private EditText mEditPapersNum;
	private LinearLayout mLinearProfession,mLinearIncome,mLinearPapers,mLinearDriving,mLinearMarriage,mLinearCredit,mLinearEducation,mLinearHourse,mLinearInsurance,mLinearFunds;
	private ImageButton mImgBtnPapersNumResult;
	
	/**
	 * Static, so it outlives this activity; null until the first save or after
	 * clearPersonparticular, and each save replaces it with a new object.
	 */
	private static PersonParticular mPersonParticular;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend_loan_my_msg_layout);
		// initWidget must run first because initShowValue writes into the views it looks up.
		initWidget();
		initShowValue();
	}

	private void initWidget(){
		mImgBack = (ImageView)findViewById(R.id.img_title_left_back);
		mTvTitle = (TextView)findViewById(R.id.tv_title_center_text);
		mTvRight = (TextView)findViewById(R.id.btn_title_right_more);
		
		mLinearProfession = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_profession);
		mTvProfession = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_profession_value);
		
		mLinearIncome = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_income);
		mTvIncome = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_income_value);
		
		mLinearPapers = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_papers);
		mTvPapers = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_papers_value);
		
		mEditPapersNum = (EditText)findViewById(R.id.edit_recommend_loan_my_msg_papers_num_value);
		mImgBtnPapersNumResult = (ImageButton)findViewById(R.id.imgbtn_recommend_loan_my_msg_papers_num_result);
		
		mLinearDriving = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_driving);
		mTvDriving = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_driving_value);
		
		mLinearMarriage = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_marriage);
		mTvMarriage = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_marriage_value);
		
		mLinearCredit = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_credit);
		mTvCredit = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_credit_value);
		
		mLinearEducation = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_enducation);
		mTvEducation = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_enducation_value);
		
		mLinearHourse = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_hourse);
		mTvHourse = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_house_value);
		
		mLinearInsurance = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_insurance);
		mTvInsurance = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_insurance_value);
		
		mLinearFunds = (LinearLayout)findViewById(R.id.linear_recommend_loan_my_msg_funds);
		mTvFunds = (TextView)findViewById(R.id.tv_recommend_loan_my_msg_funds_value);
		
		
		// Listeners are bound only after every view above has been found, since initListener uses
		// them all.
		initListener();
	}
	
	private void initListener(){
		View.OnClickListener clickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The keyboard is hidden on every click, before any dialog opens or the screen
				// closes.
				toHideSoftWore();
				switch (v.getId()) {
				case R.id.img_title_left_back:
				// The back arrow and the done button act the same way: both save the current picks
				// into the static object before closing.
				case R.id.btn_title_right_more:
					initPersonParticularValue();
					finish();
					break;
				case R.id.linear_recommend_loan_my_msg_profession:
					toShowDialog(mTvProfession, getResources().getStringArray(R.array.for_loan_profression_key));
					break;
				case R.id.linear_recommend_loan_my_msg_income:
					toShowDialog(mTvIncome, getResources().getStringArray(R.array.for_loan_income_key));
					break;
				case R.id.linear_recommend_loan_my_msg_papers:
					toShowDialog(mTvPapers, getResources().getStringArray(R.array.for_loan_papers_key));
					break;
				case R.id.linear_recommend_loan_my_msg_driving:
					// From this row down, each click re-runs checkPapersNum first to refresh the
					// number's status icon; the profession, income and document-type rows skip
					// this.
					checkPapersNum();
					toShowDialog(mTvDriving, getResources().getStringArray(R.array.for_loan_driving_key));
					break;
				case R.id.linear_recommend_loan_my_msg_marriage:
					checkPapersNum();
					toShowDialog(mTvMarriage, getResources().getStringArray(R.array.for_loan_marriage_key));
					break;
				case R.id.linear_recommend_loan_my_msg_credit:
					checkPapersNum();
					toShowDialog(mTvCredit, getResources().getStringArray(R.array.for_loan_credit_key));
					break;
				case R.id.linear_recommend_loan_my_msg_enducation:
					checkPapersNum();
					toShowDialog(mTvEducation, getResources().getStringArray(R.array.for_loan_education_key));
					break;
				case R.id.linear_recommend_loan_my_msg_hourse:
					checkPapersNum();
					toShowDialog(mTvHourse, getResources().getStringArray(R.array.for_loan_hourse_key));
					break;
				case R.id.linear_recommend_loan_my_msg_insurance:
					checkPapersNum();
					toShowDialog(mTvInsurance, getResources().getStringArray(R.array.for_loan_insurance_key));
					break;
				case R.id.linear_recommend_loan_my_msg_funds:
					checkPapersNum();
					toShowDialog(mTvFunds, getResources().getStringArray(R.array.for_loan_funds_key));
					break;
				}
			}
		};
		
		mImgBack.setOnClickListener(clickListener);
		mTvRight.setOnClickListener(clickListener);
		
		mLinearProfession.setOnClickListener(clickListener);
		mLinearIncome.setOnClickListener(clickListener);
		mLinearPapers.setOnClickListener(clickListener);
		mLinearDriving.setOnClickListener(clickListener);
		mLinearMarriage.setOnClickListener(clickListener);
		mLinearCredit.setOnClickListener(clickListener);
		mLinearEducation.setOnClickListener(clickListener);
		mLinearHourse.setOnClickListener(clickListener);
		mLinearInsurance.setOnClickListener(clickListener);
		mLinearFunds.setOnClickListener(clickListener);
		
		initTitleShow();
	}
	
	private void toHideSoftWore(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
		// Uses the number field's window token, which belongs to the whole window, so the keyboard
		// closes whichever field has focus.
		imm.hideSoftInputFromWindow(mEditPapersNum.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);   
	}

	/**
	 * Nothing is reloaded on resume; the views keep their own state until the activity is
	 * recreated.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Runs when the screen is made, so it opens on the saved profile and keeps unsaved picks when it
	 * comes back. Stored values are mapped back to indices in the *_value arrays.
	 */
	private void initShowValue(){
		if(mPersonParticular != null){
			initTextView(mTvProfession,R.array.for_loan_profression_value,R.array.for_loan_profression_key,mPersonParticular.getmProfession());
			initTextView(mTvIncome, R.array.for_loan_income_value,R.array.for_loan_income_key,mPersonParticular.getmIncome());
			initTextView(mTvDriving, R.array.for_loan_driving_value,R.array.for_loan_driving_key,mPersonParticular.getmDrivingLicense());
			initTextView(mTvMarriage, R.array.for_loan_marriage_value,R.array.for_loan_marriage_key,mPersonParticular.getmMarriage());
			initTextView(mTvCredit, R.array.for_loan_credit_value,R.array.for_loan_credit_key,mPersonParticular.getmCredit());
			initTextView(mTvEducation, R.array.for_loan_education_value,R.array.for_loan_education_key,mPersonParticular.getmEnducation());
			initTextView(mTvHourse, R.array.for_loan_hourse_value,R.array.for_loan_hourse_key,mPersonParticular.getmHourseType());
			initTextView(mTvInsurance, R.array.for_loan_insurance_value,R.array.for_loan_insurance_key,mPersonParticular.getmSocial());
			initTextView(mTvFunds, R.array.for_loan_funds_value,R.array.for_loan_funds_key,mPersonParticular.getmProvidentFund());
			// The document type is restored before the number and before checkPapersNum, because
			// that check reads the type tag and, if it is empty, clears the number field.
			initTextView(mTvPapers, R.array.for_loan_papers_value,R.array.for_loan_papers_key,mPersonParticular.getmPapersType());
			String num = mPersonParticular.getmPapersNum();
			if(TextUtils.isEmpty(num)){
				mEditPapersNum.setText("");
			}else{
				mEditPapersNum.setText(num);
			}
			// Sets the status icon for the restored number; the return value is not needed here.
			checkPapersNum();
		}
	}
	
	/**
	 * Maps a stored code back onto a picker view. For example, if valueStr equals entry 2 of the
	 * value array, the tag becomes "2" and the text becomes entry 2 of the key array. An empty or
	 * unknown code clears both. The key and value arrays of a field must match position by
	 * position.
	 */
	private void initTextView(TextView tv,int valueId,int keyId,String valueStr){
		if(TextUtils.isEmpty(valueStr)){
			tv.setTag(null);
			tv.setText("");
		}else{
			int key = getKeyByValue(valueId,valueStr);
			if(key == -1){
				tv.setTag(null);
				tv.setText("");
			}else{
				tv.setTag(Integer.toString(key));
				tv.setText(getValueByKey(keyId, key));
			}
		}
	}
	
	/**
	 * @return 没有找到对应的Key，返回-1
	 */
	private int getKeyByValue(int arrayId,String value){
		int result;
		if(TextUtils.isEmpty(value)){
			result = -1;
		}else{
			String[] strs = getResources().getStringArray(arrayId);
			List<String> list = Arrays.asList(strs);
			// indexOf gives -1 when the code is absent and the first position when it appears more
			// than once.
			result = list.indexOf(value);
		}
		return result;
	}
	
	private String getValueByKey(int arrayId,String key){
		// Tags are set only from Integer.toString of a list index, so they parse back to a valid
		// position in a matching array.
		return TextUtils.isEmpty(key)? "" : getResources().getStringArray(arrayId)[Integer.valueOf(key)];
	}
	
	private String getValueByKey(int arrayId,int key){
		// -1, the not-found result of getKeyByValue, becomes an empty label instead of an index
		// error.
		return key == -1 ? "" : getResources().getStringArray(arrayId)[key];
	}
	
	private void initPersonParticularValue(){
		// A new object is built on every save, so the score restarts at its base of 24 and picks
		// are never counted twice. Each filled field adds points: profession 7, income 10, driving
		// 7, marriage 5, credit 7, education 7, house 7, insurance 7, funds 7, and an accepted
		// number 12. With everything filled, the total is 24+7+10+7+5+7+7+7+7+7+12 = 100.
		mPersonParticular = new PersonParticular();
		if(TextUtils.isEmpty((String) mTvProfession.getTag())){
			mPersonParticular.setmProfession("");
		}else{
			mPersonParticular.setmProfession(getValueByKey(R.array.for_loan_profression_value,(String)mTvProfession.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvIncome.getTag())){
			mPersonParticular.setmIncome("");
		}else{
			mPersonParticular.setmIncome(getValueByKey(R.array.for_loan_income_value,(String)mTvIncome.getTag()));
			mPersonParticular.mAllRadio +=10;
		}
		if(TextUtils.isEmpty((String) mTvPapers.getTag())){
			mPersonParticular.setmPapersType("");
		}else{
			// The document type is stored but adds no points by itself; only an accepted number
			// adds them.
			mPersonParticular.setmPapersType(getValueByKey(R.array.for_loan_papers_value,(String)mTvPapers.getTag()));
		}
		if(TextUtils.isEmpty((String) mTvDriving.getTag())){
			mPersonParticular.setmDrivingLicense("");
		}else{
			mPersonParticular.setmDrivingLicense(getValueByKey(R.array.for_loan_driving_value,(String)mTvDriving.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvMarriage.getTag())){
			mPersonParticular.setmMarriage("");
		}else{
			mPersonParticular.setmMarriage(getValueByKey(R.array.for_loan_marriage_value,(String)mTvMarriage.getTag()));
			mPersonParticular.mAllRadio +=5;
		}
		if(TextUtils.isEmpty((String) mTvCredit.getTag())){
			mPersonParticular.setmCredit("");
		}else{
			mPersonParticular.setmCredit(getValueByKey(R.array.for_loan_credit_value,(String)mTvCredit.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvEducation.getTag())){
			mPersonParticular.setmEnducation("");
		}else{
			mPersonParticular.setmEnducation(getValueByKey(R.array.for_loan_education_value,(String)mTvEducation.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvHourse.getTag())){
			mPersonParticular.setmHourseType("");
		}else{
			mPersonParticular.setmHourseType(getValueByKey(R.array.for_loan_hourse_value,(String)mTvHourse.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvInsurance.getTag())){
			mPersonParticular.setmSocial("");
		}else{
			mPersonParticular.setmSocial(getValueByKey(R.array.for_loan_insurance_value,(String)mTvInsurance.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		if(TextUtils.isEmpty((String) mTvFunds.getTag())){
			mPersonParticular.setmProvidentFund("");
		}else{
			mPersonParticular.setmProvidentFund(getValueByKey(R.array.for_loan_funds_value,(String)mTvFunds.getTag()));
			mPersonParticular.mAllRadio +=7;
		}
		
		String num = mEditPapersNum.getText().toString();
		// The typed number is kept only when checkPapersNum accepts it; otherwise null is stored.
		// The check can also blank the field when no type is picked.
		if(checkPapersNum()){
			num = null;
		}else{
			mPersonParticular.mAllRadio +=12;
		}
		mPersonParticular.setmPapersNum(num);
	}
	
	/**
	 * Returns true when the number is not accepted, so true means failure. It shows the status
	 * button in that case and hides it when the number is accepted.
	 */
	private boolean checkPapersNum(){//验证证件是否合法
		boolean result;
		if(TextUtils.isEmpty((String) mTvPapers.getTag())){
			// With no document type picked, any typed number is discarded.
			mEditPapersNum.setText("");
			mImgBtnPapersNumResult.setVisibility(View.VISIBLE);
			result = true;
		}else{
			String num = mEditPapersNum.getText().toString();
			// Only the type whose stored code is "105" runs the full CheckPersonCardNumTool check;
			// every other type just needs a non-empty number.
			if(!"105".equals(getValueByKey(R.array.for_loan_papers_value,(String)mTvPapers.getTag()))){
				if(TextUtils.isEmpty(num)){
					mImgBtnPapersNumResult.setVisibility(View.VISIBLE);
					result = true;
				}else{
					mImgBtnPapersNumResult.setVisibility(View.GONE);
					result = false;
				}
			}else{
				boolean checkResult = CheckPersonCardNumTool.checkPerNum(num);
				if(checkResult){
					mImgBtnPapersNumResult.setVisibility(View.GONE);
					result = false;
				}else{
					mImgBtnPapersNumResult.setVisibility(View.VISIBLE);
					result = true;
				}
			}
		}
		return result;
	}
	
	private void toShowDialog(final TextView tv,final String[] keyList){
		// Each pick writes the label and its index into the given view right away. Nothing is
		// saved until back or done runs initPersonParticularValue.
		new AlertDialog.Builder(this).setTitle("").setIcon(android.R.drawable.ic_dialog_info).setItems(keyList,new DialogInterface.OnClickListener() {
		
		   @Override
		   public void onClick(DialogInterface dialog, int which) {
		       tv.setText(keyList[which]);
		       tv.setTag(Integer.toString(which));
		   }
		}).show();
	}
	
	private void initTitleShow(){
		mTvTitle.setText("个人详细资料");
		mTvTitle.setVisibility(View.VISIBLE);
		
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText("完成");
	}
	
	/**
	 * Returns null until this screen has been closed through back or done at least once since the
	 * last clear.
	 */
	public static PersonParticular getPersonParticular(){return mPersonParticular;}
	/**
	 * After clearing, the next time this screen opens its pickers start empty, because
	 * initShowValue finds no saved object.
	 */
	public static void clearPersonparticular(){mPersonParticular = null;}
	
	/**
	 * Holds the codes from the *_value arrays, not the labels shown on screen. An empty string
	 * means not picked, and a null number means none accepted.
	 */
	public class PersonParticular implements Serializable {
		private static final long serialVersionUID = 1L;
		//职业
		private String mProfession;
		//月收入
		private String mIncome;
		//证件类型
		private String mPapersType;
		private String mPapersNum;
		//驾驶证
		private String mDrivingLicense;
		//结婚否
		private String mMarriage;
		//信用否
		private String mCredit;
		//学历否
		private String mEnducation;
		//是否有房
		private String mHourseType;
		//社保
		private String mSocial;
		//公积金
		private String mProvidentFund;
		
		/**
		 * Base score before any field is filled; initPersonParticularValue adds points for each
		 * filled field.
		 */
		private int mAllRadio = 24;
		
		
		public int getmAllRadio() {
			return mAllRadio;
		}
		public void setmAllRadio(int mAllRadio) {
			this.mAllRadio = mAllRadio;
		}
		public String getmProfession() {
			return mProfession;
		}
		public void setmProfession(String mProfession) {
			this.mProfession = mProfession;
		}
		public String getmIncome() {
			return mIncome;
		}
		public void setmIncome(String mIncome) {
			this.mIncome = mIncome;
		}
		public String getmPapersType() {
			return mPapersType;
		}
		public void setmPapersType(String mPapersType) {
			this.mPapersType = mPapersType;
		}
		public String getmPapersNum() {
			return mPapersNum;
		}
		public void setmPapersNum(String mPapersNum) {
			this.mPapersNum = mPapersNum;
		}
		public String getmDrivingLicense() {
			return mDrivingLicense;
		}
		public void setmDrivingLicense(String mDrivingLicense) {
			this.mDrivingLicense = mDrivingLicense;
		}
		public String getmMarriage() {
			return mMarriage;
		}
		public void setmMarriage(String mMarriage) {
			this.mMarriage = mMarriage;
		}
		public String getmCredit() {
			return mCredit;
		}
		public void setmCredit(String mCredit) {
			this.mCredit = mCredit;
		}
		public String getmEnducation() {
			return mEnducation;
		}
		public void setmEnducation(String mEnducation) {
			this.mEnducation = mEnducation;
		}
		public String getmHourseType() {
			return mHourseType;
		}
		public void setmHourseType(String mHourseType) {
			this.mHourseType = mHourseType;
		}
		public String getmSocial() {
			return mSocial;
		}
		public void setmSocial(String mSocial) {
			this.mSocial = mSocial;
		}
		public String getmProvidentFund() {
			return mProvidentFund;
		}
		public void setmProvidentFund(String mProvidentFund) {
			this.mProvidentFund = mProvidentFund;
		}
		
		
	}
}
