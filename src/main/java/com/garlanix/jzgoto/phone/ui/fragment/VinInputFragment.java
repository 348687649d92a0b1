/*
 * Lets the user type or photograph a 17-character VIN and hands a validated, upper-cased VIN to
 * the hosting activity through VinQueryListener. Typing is watched through RxTextView: the ninth
 * character is limited to a digit or X, a hint shows how many characters remain, and the query
 * button is enabled once the length reaches 17. The capture icon opens an action sheet; picking
 * the first option starts a camera activity, after a permission check on API 26 and above. The
 * returned image is compressed with Luban, copied to a fixed file and passed to the presenter for
 * upload, and onVinRecognized receives the licence data as the view callback.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.FileUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.model.vinrecognition.LicenseBean;
import com.garlanix.jzgoto.phone.ui.activity.camera.VehicleLicenseCameraActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.utils.AnimUtils;
import com.garlanix.jzgoto.phone.utils.PermissionHelper;
import com.garlanix.jzgoto.phone.utils.TextCheckUtils;
import com.garlanix.jzgoto.phone.utils.TextInputHelper;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserUtils;

import com.jakewharton.rxbinding.widget.RxTextView;
import common.base.core.mvp.presenter.vin.VinInputPresenter;
import common.base.core.mvp.view.VinInputView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Action1;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.VinTransformationMethod;

public class VinInputFragment extends BaseMvpFragment<VinInputView, VinInputPresenter> implements VinInputView, View.OnClickListener {


    @BindView(R.id.etVin)
    EditText etVin;


    @BindView(R.id.tvVinHint)
    TextView tvVinHint;


    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.btnQuery)
    Button btnQuery;

    @BindView(R.id.llUserAgreement)
    LinearLayout llUserAgreement;

    private TextInputHelper vinValidator;
    private final int minChars = 7;
    /**
     * Target VIN length, used both for the remaining-count hint and as the minimum length in
     * isVinComplete.
     */
    private final int vinLength = 17;
    private VinQueryListener queryListener;
    /**
     * Button index of the last action sheet choice, kept so the permission result callback can
     * resume that same choice.
     */
    int selectedIndex = 0;


    public VinInputFragment() {
    }


    /**
     * Compresses the image asynchronously; on success the compressed copy replaces
     * DrivingLicense.jpg in the app image directory and that copy is uploaded. Compression errors
     * are only printed to the stack trace.
     */
    private void recognizeLicense(String licensePath) {
        File thumbFile = new File(licensePath);
        Luban.get(getActivity())
                .load(thumbFile)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = BaseApp.getInstance().imageDir + File.separator + "DrivingLicense.jpg";
                        // The old copy is deleted first so the fixed path holds the newest
                        // compressed image rather than an earlier one.
                        FileUtils.deleteFile(path);
                        FileUtils.copyFile(file.getAbsolutePath(), path);
                        uploadLicense(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();

    }

    private void uploadLicense(String licensePath) {
        // Upload and recognition are left to the presenter.
        presenter.uploadLicense(licensePath);
    }

    private void onPermissionGranted(int which) {
        handleCaptureChoice(which);
    }

    /**
     * Request code 100 is what onRequestPermissionsResult matches to run the permission check
     * again.
     */
    private void requestCameraPermissions() {
        //在这里直接调系统请求授权
        requestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);
    }


    /**
     * Each text change rechecks the ninth character and refreshes the hint and button state, and
     * each checkbox change refreshes the button state.
     */
    @Override
    protected void initViews() {
        // 有效输入+校验
        vinValidator = TextInputHelper.getInstance();


        //初始化editText  TransformationMethod
        etVin.setTransformationMethod(new VinTransformationMethod());

        //检测vin码的输入字数是否已经满足要求
        RxTextView.textChanges(etVin).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String s = charSequence.toString();

                int i = s.length();

                //验证第9位
                //1、只能输入数字，"x"或"X"

                //9位只能输入数字或者x或者X
                if (i >= 9) {
                    // Index 8 is the ninth character. A ninth '0' or 'x' passes; a ninth 'A' shows
                    // the toast, cuts the text back to its first eight characters and moves the
                    // cursor to the end. setText fires this subscriber again with eight
                    // characters, and that call updates the hint.
                    char i9 = charSequence.charAt(8);
                    //当第9位是【0~9】 【X或者x】可以通过
                    if (!((i9 >= '0' && i9 <= '9') || (i9 == 'x') || (i9 == 'X'))) {
                        ToastUtils.show("第9位只能输入数字或X");
                        etVin.setText(charSequence.subSequence(0, 8));
                        etVin.setSelection(8);
                        return;
                    }
                }
                // At exactly 17 only the count is shown; otherwise the remainder is vinLength
                // minus length, so 12 typed characters show 5 still missing.
                if (17 == i) {
                    tvVinHint.setText(String.format("已输入 %1$d 位", i));
                } else {

                    tvVinHint.setText(String.format("已输入 %1$d 位，还差 %2$d 位", i,  vinLength - i));

                }

                // Re-evaluated on every change, so deleting a character disables the button again.
                btnQuery.setEnabled(isVinComplete());
            }
        });
        //注册勾选用户使用协议
        com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(checkbox).subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        btnQuery.setEnabled(isVinComplete());

                    }
                }
        );
    }

    private boolean isVinComplete() {
        // True once the text has at least 17 characters; the agreement checkbox plays no part, so
        // it does not affect whether the button is enabled.
        return !TextUtils.isEmpty(etVin.getText().toString()) && etVin.getText().toString().length() >= vinLength;

    }

    //检测vin码
    private boolean validateVinInput() {
        // Checks run in order: agreement ticked, VIN non-empty, VIN accepted by isValidVin. The
        // first failing check picks the toast message, and true is returned only when all three
        // pass.
        String msg = "";
        if (!checkbox.isChecked()) {
            msg = "请勾选用户使用协议";


        } else {
            String vinStr = etVin.getText().toString();
            if (TextCheckUtils.isEmpty(vinStr)) {
                msg = "VIN码不能为空";
            } else {

                if (vinValidator.isValidVin(vinStr)) {
                    return true;
                } else {
                    msg = "车架号(VIN码)输入错误";
                }
            }
        }
        ToastUtils.show(msg);
        return false;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_vin;
    }


    @OnClick({R.id.ivCapture, R.id.btnQuery,R.id.tvUserAgreement})
    @Override
    public void onClick(View v) {

        // The three ids here are the ones VinInputFragment_ViewBinding routes to this method.
        int k = v.getId();


        if (k == R.id.btnQuery) {
            // A user who must log in gets the login animation and no query runs.
            if (UserUtils.needLogin()) {
                AnimUtils.startAnim(getActivity());
                return;
            }
            if (validateVinInput()) {
                // Lowercase input, including an x allowed in the ninth position, is upper-cased
                // here, since a TransformationMethod only changes what is displayed.
                String vinString = etVin.getText().toString().toUpperCase();
                queryListener.onVinSubmit(vinString);

            }

        } else if (k == R.id.ivCapture) {
            etVin.clearFocus();

            com.baoyz.actionsheet.ActionSheet.createBuilder(getActivity(),
                    getActivity().getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("拍照", "从相册选择")
                    .setCancelableOnTouchOutside(false)
                    .setListener(new com.baoyz.actionsheet.ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(com.baoyz.actionsheet.ActionSheet dialog, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(com.baoyz.actionsheet.ActionSheet dialog, int which) {
                            // Saved so onRequestPermissionsResult can replay the choice after the
                            // system dialog closes.
                            selectedIndex = which;
                            if (Build.VERSION.SDK_INT >= 26) {//8.0以上要判断是否有文件权限
                                checkPermissionAndCapture(which);

                            } else {
                                // Below API 26 the choice is handled at once, with no permission
                                // check.
                                handleCaptureChoice(which);
                            }
                        }

                    }).show();


        }else if(k==R.id.tvUserAgreement){

            // The agreement URL comes from the host activity, so each host decides which page is
            // shown.
            String url=queryListener.getAgreementUrl();

            Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", "用户使用协议");
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
            intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
            intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
            intent.putExtra("SHOW_RIGHT_BTN", false);
            VinInputFragment.this.startActivity(intent);


        }
    }

    private void checkPermissionAndCapture(final int which) {
        // Passes PermissionHelper a granted action that continues the capture choice and a
        // fallback that asks for camera and storage permissions.
        PermissionHelper.checkPermissions(getActivity(),
                () -> onPermissionGranted(which),
                () -> requestCameraPermissions());
    }

    public void handleCaptureChoice(int which) {
        // Index 0 is the first sheet button, which opens the camera.
        if (which == 0) {//拍照
            startCaptureActivity();
        }

    }

    public EditText getEtVin() {
        return etVin;
    }


    public void setVinText(String vin) {
        etVin.setText(vin);
    }

    public void startCaptureActivity() {
        Intent intent = new Intent(getActivity(), VehicleLicenseCameraActivity.class);
        // Request code 1024 is what onActivityResult matches to read the camera result.
        startActivityForResult(intent, 1024);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. From the camera the path comes in the imgPath extra and the
        // file must exist; for request 1025 the first entry of the localPhotos list is used; any
        // other request code returns without recognition.
        if (resultCode == Activity.RESULT_OK) {
            String photo = "";

            if (requestCode == 1024) {
                // 从相机返回的数据
                if (data == null) return;
                photo = data.getStringExtra("imgPath");

                if (TextUtils.isEmpty(photo)) return;
                if (!FileUtils.isFileExists(photo)) {
                    ToastUtils.show("拍摄的图片不存在，请重新拍摄");
                    return;
                }
            } else if (requestCode == 1025) {
                if (data == null) return;


                ArrayList<String> photoList = data.getStringArrayListExtra("localPhotos");
                if (photoList == null || photoList.size() == 0) {
                    return;
                }
                photo = photoList.get(0);
                if (photo == null || "".equals(photo)) {

                    return;
                }
            } else {
                return;
            }


            recognizeLicense(photo);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement VinQueryListener, otherwise attaching throws at once;
        // this keeps queryListener non-null for the click handlers.
        if (getActivity() instanceof VinQueryListener) {

            queryListener = (VinQueryListener) getActivity();

        } else {
            throw new NullPointerException("must set queryClickListener!");
        }
    }

    @Override
    public void onVinRecognized(LicenseBean licenseInfo) {
        // A recognized VIN replaces the input only when it is non-empty and passes isValidVin;
        // setting it fires the text watcher, which updates the hint and the button.
        if ((!TextUtils.isEmpty(licenseInfo.vIN))
                && TextInputHelper.getInstance().isValidVin(licenseInfo.vIN)) {
            setVinText(licenseInfo.vIN);

        } else {
            ToastUtils.show("车架号(VIN码)识别失败");

        }

    }

    @Override
    protected VinInputPresenter createPresenter() {
        return new VinInputPresenter(this);
    }


    /**
     * Implemented by the host activity: it receives each submitted VIN and supplies the agreement
     * page URL.
     */
    public interface VinQueryListener {
        void onVinSubmit(String vin);

        public String getAgreementUrl();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限申请返回后重新检查权限
        if (requestCode == 100) {
            // selectedIndex is used because the permission callback itself does not carry the
            // sheet choice.
            checkPermissionAndCapture(selectedIndex);

        }
    }
}
