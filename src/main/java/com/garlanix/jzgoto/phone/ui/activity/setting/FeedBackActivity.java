package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.settings.FeedBackResultModels;
import com.garlanix.jzgoto.phone.presenter.FeedbackPresenter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.FeedBackView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：写下意见和联系电话后提交。
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackView, FeedbackPresenter> implements FeedBackView {
    @BindView(R.id.edit_feed_back_msg)
    EditText mEditFeedBackMsg;
    @BindView(R.id.edit_feed_back_phone)
    EditText mTelphone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("意见反馈");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        // This only prefills the field, so the user can still edit or clear the phone number
        // before sending.
        if (AppContext.isLoggedIn()) {
            mTelphone.setText(AppContext.personalInfo.getMobile());
        }
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    public void onClick(View view) {
        // Trimmed so that a message of only spaces counts as empty and is rejected before any
        // request.
        String content = mEditFeedBackMsg.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUtils.showToast(this, "请输入您的意见");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("op", "AddFeedback");
        // A logged-out user is sent with uid "0".
        params.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
        params.put("content", content);
        params.put("mobile", mTelphone.getText().toString().trim());
        // The sign is computed last, over a map that does not yet hold "sign". A field put after
        // this line would not be covered.
        params.put("sign", SignUtils.sign(new HashMap<>(params)));
        presenter.submitFeedback(params);
    }

    @Override
    public void showFeedBack(FeedBackResultModels result) {
        // The screen closes on any server reply, and the reply message is shown unchanged.
        DialogUtils.showToast(this, result.getMessage());
        finish();
    }
}
