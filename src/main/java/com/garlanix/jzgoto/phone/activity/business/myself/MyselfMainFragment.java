/*
 * Drives the "myself" tab. It shows the signed-in user's name, age, gender icon and avatar, and
 * sends taps either to feature screens or to the login screen. Login state is read from
 * JzgAppInformation each time: in onResume, after any Login_Msg result, and before each guarded
 * action, so the header follows whatever the login or edit screens changed. An avatar change runs
 * in steps: an action sheet offers gallery or camera, onActivityResult turns the result into a
 * file path, uploadPhoto posts it with an MD5 signature, and mHander applies the server's reply to
 * the header.
 */
package com.garlanix.jzgoto.phone.activity.business.myself;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.MyReplaceAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.MySaleAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.MyUserEditAty;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.SettingsActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.components.self.valuation.view.ActionSheetSale;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.widget.replacecar.CircularImageView;
import com.garlanix.jzgoto.phone.tools.ImgUtils;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view click target, the action sheet's selection listener and its cancel listener, so
 * editUserImg can pass this for both roles.
 */
public class MyselfMainFragment extends BaseFragment implements View.OnClickListener, ActionSheetSale.OnActionSheetSelected, DialogInterface.OnCancelListener {
    private butterknife.Unbinder mUnbinder;

    @BindView(R.id.user_img)
    CircularImageView user_img;

    @BindView(R.id.username_edit)
    TextView username_edit;

    @BindView(R.id.username)
    TextView username;

    private View mContentView;

    boolean isLoging;

    LoginResultModels.AppraiserInfo appraiserInfo;

    /**
     * Copied from appraiserInfo in initData and sent as uid on upload; it keeps the int default of
     * 0 until a logged-in initData has run.
     */
    private int requestUid;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fields are bound before init and before onResume's initData, which writes into
        // user_img, username and username_edit.
        mContentView = inflater.inflate(R.layout.fra_myself_main_layout, null);
        initWidget(mContentView);
        mUnbinder = ButterKnife.bind(this, mContentView);
        init();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header is rebuilt after returning from any screen, not only
        // after Login_Msg results.
        initData();
    }

    public void init() {
        savePath = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
    }

    @OnClick({R.id.user_img, R.id.username_edit, R.id.username, R.id.myself_my_car_layout, R.id.myself_my_collect_layout, R.id.myself_my_replace_layout, R.id.myself_my_sale_layout, R.id.myself_my_set_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                editUserImg();
                break;
            case R.id.username:
                // If not logged in, isLogin has already launched LoginActivity, so the edit screen
                // opens only for a signed-in user.
                if (isLogin()) {
                    startResultAty(MyUserEditAty.class);
                }
                break;
            case R.id.username_edit:
                // username_edit is visible only while logged in, and startResultAty still checks
                // the login state itself.
                startResultAty(MyUserEditAty.class);
                break;
            case R.id.myself_my_car_layout:
                startAty(MyCarActivity.class);
                break;
            case R.id.myself_my_collect_layout:
                startAty(MyStoreActivity.class);
                break;
            case R.id.myself_my_replace_layout:
                startAty(MyReplaceAty.class);
                break;
            case R.id.myself_my_sale_layout:
                startAty(MySaleAty.class);
                break;
            case R.id.myself_my_set_layout:
                // Settings is the only entry here opened without a login check.
                Intent intent = new Intent(mAppContext, SettingsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens cls only when logged in; otherwise isLogin opens the login screen in its place.
     */
    public void startAty(Class<?> cls) {
        if (isLogin()) {
            Intent intent = new Intent(mAppContext, cls);
            startActivity(intent);
        }
    }

    public void startResultAty(Class<?> cls) {
        if (isLogin()) {
            Intent intent = new Intent(mAppContext, cls);
            // Uses Login_Msg as the request code, so returning from the opened screen runs
            // initData in onActivityResult and refreshes the header.
            startActivityForResult(intent, Login_Msg);
        }
    }

    @Override
    public void initWidget(View contentView) {
        super.initWidget(contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife fields, whose views are released with the view; the fragment
        // instance itself may outlive them.
        mUnbinder.unbind();
    }

    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int PHOTO_GRAPH = 4;
    private static final int PHOTO_ZOOM = 5;
    private static final int Login_Msg = 7;
    private static final int NONE = 3;
    private static final int Big_Photo = 6;
    private File savePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode" + requestCode);
        System.out.println("resultCode" + resultCode);
        switch (requestCode) {
            case PHOTO_GRAPH:
                // 0 is Activity.RESULT_CANCELED, meaning no photo was taken. Otherwise the camera
                // has written to savePath through EXTRA_OUTPUT, so data is not read.
                if (resultCode == 0)
                    return;
                upload();
                break;
            case PHOTO_ZOOM:
                // The picker returns a null Intent when the user backs out without choosing an
                // image.
                if (data == null)
                    return;
                Uri uri = data.getData();
                String imgPath = ImgUtils.getImagePath(getActivity(), uri);
                uploadPhoto(imgPath);
                break;
            case Big_Photo:
                break;
            case Login_Msg:
                // Refreshes whatever the result code was, so a cancelled login still redraws the
                // logged-out header.
                initData();
                break;
        }
    }


    public void initData() {
        isLoging = JzgAppInformation.getInstance(getActivity()).mLoginStatus;
        System.out.println("是否登录===" + isLoging);
        if (isLoging) {
            appraiserInfo = JzgAppInformation.getInstance(getActivity()).getLoginResultModels().getAppraiserInfo();
            requestUid = appraiserInfo.getId();

            String age = appraiserInfo.getAge();
            // A missing age shows as 0. For example, login name "abc" with a null age yields "abc
            // |   0岁".
            age = age == null ? "0" : age;
            username.setText(appraiserInfo.getLoginName() + "   |   " + age + "岁");
            Drawable nav_up;
            // This tests whether the stored gender string is "男". Any other value,
            // including "女", selects the gril drawable.
            if ("男".equals(appraiserInfo.getGendor())) {
                nav_up = getResources().getDrawable(R.drawable.boy);
            } else {
                nav_up = getResources().getDrawable(R.drawable.gril);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its own
            // minimum size is used.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            username.setCompoundDrawables(null, null, nav_up, null);
            String path = appraiserInfo.getAvatorPicPath();
            // Both null and "" fall back to the default avatar.
            if (!"".equals(path) && path != null) {
                ImageLoader.getInstance().displayImage(path, user_img);
            } else {
                user_img.setImageResource(R.drawable.my_user_normal);
            }
            username_edit.setVisibility(View.VISIBLE);
        } else {
            user_img.setImageResource(R.drawable.my_user_normal);
            username.setText("点击登录");
            // Clears the gender icon left over from a previous logged-in state.
            username.setCompoundDrawables(null, null, null, null);
            username_edit.setVisibility(View.GONE);
        }
    }

    //判断是否登录
    public boolean isLogin() {
        // Shadows the isLoging field and does not update it, so only initData changes the field.
        boolean isLoging = JzgAppInformation.getInstance(getActivity()).mLoginStatus;
        if (isLoging) {
            return true;
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Launched for a result with Login_Msg, so coming back from login runs initData.
            startActivityForResult(intent, Login_Msg);
        }
        return false;
    }

    /**
     * 上传图片
     */
    private void upload() {
        try {
            // The camera output file is copied into the media store. The returned content URI is
            // then resolved back to a file path, the same form the gallery branch produces. If
            // savePath cannot be read, the exception is printed and nothing is uploaded.
            String uriStr = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), savePath.getAbsolutePath(), null, null);
            Uri u = Uri.parse(uriStr);
            String imgPath = ImgUtils.getImagePath(getActivity(), u);
            uploadPhoto(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 编辑用户头像
     */
    public void editUserImg() {
        if (isLogin()) {
            // R.id.photo and R.id.take are the ids the sheet reports back to onClick(int).
            ActionSheetSale.showSheet(getActivity(), this, this, "从相册选取", "拍照", "取消", R.id.photo, R.id.take, true);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(int whichButton) {
        Intent in;
        switch (whichButton) {
            case R.id.photo://相册选择
                in = new Intent("android.intent.action.PICK", null);
                // Restricts the picker to images in external storage. Its result comes back under
                // PHOTO_ZOOM.
                in.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                startActivityForResult(in, PHOTO_ZOOM);
                break;
            case R.id.take://拍照
                Log.i("MyselfMain", "拍照");
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Points the camera at the file chosen in init, which upload later reads.
                Uri imageUri = Uri.fromFile(savePath);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, PHOTO_GRAPH);
                break;
        }
    }

    public void uploadPhoto(String imgPath) {
        System.out.println("requestUid" + requestUid);
        // An empty or null path skips the request entirely, so no loading dialog is shown that the
        // handler would need to dismiss.
        if (!TextUtils.isEmpty(imgPath)) {
            toShowLoadingDialog();
            RequestParams params = new RequestParams();
            params.addBodyParameter("imgpath", new File(imgPath));
            params.addBodyParameter("op", "UpdateUserImage");
            params.addBodyParameter("uid", "" + requestUid);
            // The signature covers only op and uid, with values identical to the body parameters;
            // the image file is not part of it.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("op", "UpdateUserImage");
            maps.put("uid", "" + requestUid);
            params.addBodyParameter("sign", MD5Utils.getMD5Sign(maps));
            // The result comes back as a message on mHander, identified by R.id.upLoadPicSuc or
            // R.id.upLoadPicFail.
            HttpServiceHelper.userImgUpload(getActivity(), mHander, params);
        }
    }


    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply closes the loading dialog opened in uploadPhoto, including message types
            // that are not handled here.
            dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.upLoadPicSuc:
                    String s = (String) msg.obj;
                    System.out.println(s);
                    String uploadPhoto = (String) msg.obj;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(uploadPhoto);
                        // When success is false nothing is shown, and the previous avatar stays.
                        boolean isTrue = jsonObject.getBoolean("success");
                        if (isTrue) {
                            // On success the msg field holds the new image address, which is shown
                            // at once and stored in appraiserInfo.
                            String imgpath = jsonObject.getString("msg");
                            ImageLoader.getInstance().displayImage(imgpath, user_img);
                            appraiserInfo.setAvatorPicPath(imgpath);
                            Toast.makeText(getActivity(), "修改头像成功", 1000).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.upLoadPicFail:
                    Toast.makeText(getActivity(), "修改头像失败", 1000).show();
                    break;
                default:
                    break;
            }
        }
    };
}
