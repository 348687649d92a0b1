package com.garlanix.jzgoto.phone.activity.business.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.carloan.CarLoanExplainActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.carloan.CarLoanSubmitActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.models.business.discover.requestloanorderid.RequestLoanOrderIdParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.requestloanorderid.RequestLoanOrderIdResultModels;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;

/**
 * 车主贷款: the owner's name and mobile number open a loan order; its id, the name and the
 * number go on to CarLoanSubmitActivity. "贷款说明" opens CarLoanExplainActivity.
 */
public class CarOwnerLoanActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Tags this request so onRequestSuccess can tell its answer from others.
	 */
	private static final int GET_LOAN_ORDER_ID = 4098;
	private EditText mName, mPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mName = new EditText(this);
		mName.setId(R.id.owner_loan_name);
		mName.setHint("姓名");
		layout.addView(mName);
		mPhone = new EditText(this);
		mPhone.setId(R.id.owner_loan_phone);
		mPhone.setHint("手机号");
		mPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		layout.addView(mPhone);
		// The ids let onClick tell the two buttons apart.
		layout.addView(button(R.id.owner_loan_next, "下一步"));
		layout.addView(button(R.id.owner_loan_explain, "贷款说明"));
		setContentView(layout);
	}

	private Button button(int id, String text) {
		Button button = new Button(this);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		// Only the explain button is checked by id; any other click counts as "next".
		if (v.getId() == R.id.owner_loan_explain) {
			startActivity(new Intent(this, CarLoanExplainActivity.class));
			return;
		}
		// Both fields are trimmed first, so a name of blanks counts as empty.
		if (TextUtils.isEmpty(mName.getText().toString().trim())) {
			showToastShort("请输入姓名");
		} else if (mPhone.getText().toString().trim().length() != 11) {
			showToastShort("请输入正确的手机号");
		} else {
			// The dialog is shown before the request.
			toShowLoadingDialog();
			RequestLoanOrderIdParamsModels params = new RequestLoanOrderIdParamsModels();
			params.mMobile = mPhone.getText().toString().trim();
			new DiscoverService(this, this).toRequestLoanOrderId(params, RequestLoanOrderIdResultModels.class, GET_LOAN_ORDER_ID);
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		// Other answers fall through to super only.
		if (msg.what == GET_LOAN_ORDER_ID) {
			RequestLoanOrderIdResultModels result = (RequestLoanOrderIdResultModels) msg.obj;
			if (result.isSuccess()) {
				Intent in = new Intent(this, CarLoanSubmitActivity.class);
				// Name and number are read again from the fields now, so edits made during the
				// request are what go on.
				in.putExtra(CarLoanSubmitActivity.INTENT_DATA_NAME, mName.getText().toString().trim());
				in.putExtra(CarLoanSubmitActivity.INTENT_DATA_PHONE_NUM, mPhone.getText().toString().trim());
				in.putExtra(CarLoanSubmitActivity.INTENT_DATA_LOAN_ORDER_ID, result.getOrderId());
				startActivity(in);
			} else {
				showToastShort(result.getMsg());
			}
		}
		// Called for every answer, after this screen's own handling.
		super.onRequestSuccess(msg);
	}

	@Override
	public void onRequestFault(Message msg) {
		// A null or empty message falls back to the fixed text.
		showToastShort(TextUtils.isEmpty((String) msg.obj) ? "服务器访问失败!" : (String) msg.obj);
		super.onRequestFault(msg);
	}
}
