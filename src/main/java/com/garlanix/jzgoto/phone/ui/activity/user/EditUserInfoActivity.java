package com.garlanix.jzgoto.phone.ui.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.FlagHolder;
import com.garlanix.jzgoto.phone.model.settings.ChangePersonPicResultModels;
import com.garlanix.jzgoto.phone.model.settings.EditUserInfoResultModels;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.presenter.UserInfoPresenter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.UserInfoView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人信息：头像、昵称、真实姓名、性别、年龄和所在地，保存后更新登录用户。
 */
public class EditUserInfoActivity extends BaseMvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    /**
     * Request code of the image picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_PICK_IMAGE = 0x101;
    private static final String[] SEXES = {"男", "女"};

    View mSaveUserInfoBtn;
    ImageView mImgUserShow;
    TextView mTvSexValue;
    EditText mEditAgeValue;
    EditText mEditTrueNameValue;
    TextView mTvPhoneNumValue;
    TextView mTvAddressValue;
    TextView mNickNameValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("个人信息");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        // The mobile number comes only from the cached login user; showUserInfo never updates it.
        mTvPhoneNumValue.setText(AppContext.personalInfo.getMobile());
        mNickNameValue.setText(AppContext.personalInfo.getNickName());
        mEditTrueNameValue.setText(AppContext.personalInfo.getTrueName());
        DialogUtils.showLoading(this);
        presenter.loadUserInfo(userParams());
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("customId", AppContext.personalInfo.getId());
        params.put("v", "1.0");
        return params;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // userParams supplies customId and v. Every field is added before the sign, so the
                // signature covers all of them.
                Map<String, Object> params = userParams();
                params.put("nickName", mNickNameValue.getText().toString().trim());
                params.put("trueName", mEditTrueNameValue.getText().toString().trim());
                // Sex and address go to the server as the shown text, for example "男", not as a
                // code.
                params.put("sex", mTvSexValue.getText().toString());
                params.put("age", mEditAgeValue.getText().toString().trim());
                params.put("address", mTvAddressValue.getText().toString());
                // The signature is computed over a copy taken before "sign" is put. It covers
                // every other entry but not itself.
                params.put("sign", SignUtils.sign(new HashMap<>(params)));
                presenter.saveUserInfo(params);
                break;
            case R.id.selfimg_user_img:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
                break;
            case R.id.linear_about_me_msg_sex:
                // The chosen item's text goes straight into the label, so the saved value is
                // always one of SEXES once picked.
                new AlertDialog.Builder(this).setItems(SEXES, (dialog, which) -> mTvSexValue.setText(SEXES[which])).show();
                break;
            case R.id.linear_about_me_msg_address:
                EditText address = new EditText(this);
                address.setText(mTvAddressValue.getText());
                new AlertDialog.Builder(this).setTitle("所在地").setView(address)
                        .setPositiveButton("确定", (dialog, which) -> mTvAddressValue.setText(address.getText().toString().trim()))
                        .show();
                break;
            case R.id.linear_about_me_msg_nickname:
                mNickNameValue.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI returns quietly, with no toast.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The whole picture is read into memory before upload; no size limit is applied.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "UploadPic")
                    .addFormDataPart("userId", AppContext.personalInfo.getId())
                    .addFormDataPart("file", "avatar.jpg", RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()))
                    .build();
            DialogUtils.showLoading(this);
            presenter.uploadUserImage(body);
        } catch (Exception e) {
            DialogUtils.showToast(this, "图片读取失败");
        }
    }

    @Override
    public void showUserInfo(UserInfoResultModels result) {
        // Server values overwrite the cached ones that initViews showed first.
        mNickNameValue.setText(result.getNickName());
        mEditTrueNameValue.setText(result.getTrueName());
        mTvSexValue.setText(result.getSex());
        mEditAgeValue.setText(result.getAge());
        mTvAddressValue.setText(result.getAddress());
    }

    @Override
    public void showUserInfoFailed(String message) {
        DialogUtils.showToast(this, message);
    }

    @Override
    public void hideUserInfo() {
    }

    @Override
    public void showPicChanged(ChangePersonPicResultModels result) {
        DialogUtils.dismissLoading();
        // The new path is stored and persisted before display, so the saved user matches the
        // picture shown.
        AppContext.personalInfo.setAvatorPicPath(result.getAvatorPicPath());
        AppPreferences.saveUserInfo(this, AppContext.personalInfo);
        mImgUserShow.setImageURI(Uri.parse(result.getAvatorPicPath()));
    }

    @Override
    public void showInfoEdited(EditUserInfoResultModels result) {
        // Only nickname and true name are copied into the login user; sex, age and address are
        // kept only by the server.
        AppContext.personalInfo.setNickName(mNickNameValue.getText().toString().trim());
        AppContext.personalInfo.setTrueName(mEditTrueNameValue.getText().toString().trim());
        AppPreferences.saveUserInfo(this, AppContext.personalInfo);
        // This tells listeners on the default EventBus that the user changed; it is posted before
        // the screen closes.
        EventBus.getDefault().post(FlagHolder.create(true));
        DialogUtils.showToast(this, result.getMessage());
        finish();
    }
}
