/*
 * Report screen: the user picks a report type from a grid, writes a remark and attaches up to six
 * photos taken with the camera or chosen from the gallery. Each photo is downsampled, turned
 * upright from its EXIF tag, JPEG-compressed toward 50 KB and saved to a temp file, and its path
 * goes to the front of imgPaths. On submit the paths are copied into uploadQueue and uploaded one
 * at a time, because each onImageUploaded callback pops the next path. When the queue empties, the
 * collected URLs are sent with the form in one submitReport call. Request codes 12290 and 12289
 * connect the picker choice, the permission check and onActivityResult.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.AppConfig;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.user.JuBaoType;
import com.garlanix.jzgoto.phone.model.user.JuBaoUploadImage;
import com.garlanix.jzgoto.phone.ui.adapter.ImageAdapter;
import com.garlanix.jzgoto.phone.ui.adapter.JuBaoTypeAdapter;
import com.garlanix.jzgoto.phone.utils.LoadingDialog;
import com.garlanix.jzgoto.phone.utils.PhotoPickerDialog;
import com.garlanix.jzgoto.phone.utils.TempFileUtils;
import com.garlanix.jzgoto.phone.utils.TextCheckUtils;
import com.garlanix.jzgoto.phone.utils.ToastManager;
import com.garlanix.jzgoto.phone.utils.TipToast;
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.AlertDialogs;
import app.mvp.core.module.presenter.AccusationPresenter;
import app.mvp.core.module.view.AccusationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AccusationActivity extends BaseMvpActivity<AccusationView, AccusationPresenter>
        implements AccusationView, PhotoPickerDialog.PhotoPickerCallback {

    /**
     * Shows imgPaths and must be notified after imgPaths changes; its callback argument opens the
     * photo picker.
     */
    ImageAdapter imgAdapter;

    /**
     * Shows juBaoTypes and tracks the chosen type; getSelectedType below zero means nothing is
     * chosen, as onClick checks.
     */
    JuBaoTypeAdapter typeAdapter;

    /**
     * Paths of chosen images, newest first, ending with the empty placeholder; a copy of it is
     * consumed by pop during upload.
     */
    LinkedList<String> imgPaths = new LinkedList<>();

    /**
     * Working copy of imgPaths, made fresh on each submit and drained one path per upload.
     */
    private LinkedList<String> uploadQueue = new LinkedList<>();

    List<JuBaoType> juBaoTypes = new ArrayList<>();

    /**
     * URLs returned by the upload callbacks; cleared at the start of each submit and joined into
     * the img parameter.
     */
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * Set by takePhoto and read back in onActivityResult under request 12290 after the camera has
     * written to it.
     */
    private File photoFile;

    /**
     * Sent as the report's link parameter; initViews sets it from the url intent extra.
     */
    private String link = "";

    @BindView(R.id.edtRemark)
    EditText edtRemark;

    @BindView(R.id.recy_types)
    RecyclerView recyTypes;

    @BindView(R.id.recy_list)
    RecyclerView recyImgs;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Returns the BitmapFactory subsampling factor for an image whose bounds are already in
     * options. Example: a 3000×4000 image with target 700×600 gives widthRatio round(4.29)=4 and
     * heightRatio round(6.67)=7, so 4 is used. An image no larger than the target on both sides
     * keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A zero target means no scaling, and it also keeps the ratios below from dividing by
        // zero.
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize;
        }

        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first reads only the size, and the second allocates the bitmap
     * already reduced. It returns null when the file cannot be decoded, and doInBackground treats
     * that as failure.
     */
    private Bitmap decodeSampledBitmap(String path, int reqWidth,
                                       int reqHeight) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    private void initImageList() {
        GridLayoutManager glayManager = new GridLayoutManager(this, 3);
        recyImgs.setLayoutManager(glayManager);
        // Empty placeholder entry. It stays last because photos are added at the front, and a list
        // of size 1 means no photo has been added yet.
        imgPaths.add("");
        imgAdapter = new ImageAdapter(imgPaths, () -> showPhotoPicker());
        recyImgs.setAdapter(imgAdapter);
    }


    private void initTypeList() {

        GridLayoutManager glayManager = new GridLayoutManager(this, 3);
        recyTypes.setLayoutManager(glayManager);
        typeAdapter = new JuBaoTypeAdapter(this, juBaoTypes);
        recyTypes.setAdapter(typeAdapter);
    }

    private void showPhotoPicker() {
        // 12290：拍照，12289：从相册选择
        PhotoPickerDialog.show(this,
                this,
                "拍照",
                "从手机相册选择",
                "取消",
                12290,
                12289,
                true);
    }

    /**
     * true selects ACTION_GET_CONTENT for any image type, which is used below SDK 19; otherwise
     * ACTION_PICK on the external image store is used. Both return under request 12289.
     */
    private void startPickImage(boolean getContent) {

        Intent intent = null;
        if (getContent) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 12289);
    }

    /**
     * Turns a picked URI into a file path by reading its _data column, or uses the URI path
     * directly when the query gives no cursor. An empty path, the text "null", or a missing or
     * unreadable file shows a not-found toast and adds nothing.
     */
    private void handlePickedUri(Uri uri) {

        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String photo_path;

        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex("_data");
            // Null when the cursor has no rows or lacks the column, so the emptiness check below
            // catches both cases.
            photo_path = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : null;

            cursor.close();
        } else {
            photo_path = uri.getPath();
        }

        if (TextUtils.isEmpty(photo_path) || photo_path.equals("null")) {
            ToastManager.getInstance().showToast(this, R.string.album_photo_pic_can_not_found);
            return;
        }
        File photoFile = new File(photo_path);
        if (photoFile.exists() && photoFile.canRead()) {
            compressAndAddImage(photo_path);
        } else {
            ToastManager.getInstance().showToast(this, R.string.album_photo_pic_can_not_found);
        }
    }

    /**
     * 调用照相机
     */
    private void takePhoto() {
        this.photoFile = TempFileUtils.createFile(this, ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(this, AppConfig.FILE_PROVIDER_AUTHORITY, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, 12290);
    }

    /**
     * Processes one image file off the main thread with a waiting dialog shown meanwhile, and on
     * success puts the saved copy at the front of the image list.
     */
    private void compressAndAddImage(String imageFile) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected void onPreExecute() {
                showWaitingDialog(getResources().getString(R.string.main_tip_operate_waiting));
            }

            @Override
            protected String doInBackground(String... files) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                //这里是计算采样率
                Bitmap myImg = decodeSampledBitmap(files[0], 700, 600);
                // decodeSampledBitmap reduces the image toward 700×600. A null bitmap means the
                // file could not be decoded, so processing ends here with no file written.
                if (myImg == null) {
                    return null;
                }


                //判断是否需要旋转
                int degree = 0;
                // Only the three plain rotations set degree. Other EXIF orientations, or a file
                // whose EXIF cannot be read, leave the bitmap as decoded.
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(files[0]);
                    int pictureOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (pictureOrientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degree = 270;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (degree != 0) {
                    // 旋转图片
                    Matrix m = new Matrix();
                    m.postRotate(degree);

                    // Replaces myImg with a rotated copy; the true flag turns on filtering while
                    // rotating.
                    myImg = Bitmap.createBitmap(myImg,
                            0,
                            0,
                            myImg.getWidth(),
                            myImg.getHeight(),
                            m,
                            true);
                }

                //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                myImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                //循环判断如果压缩后图片是否大于50kb,大于继续压缩
                int quality = 80;
                int maxSize = 50;// 图片大小默认限制50kb


                // The size test uses whole kilobytes, so output counts as too big only from 51 KB
                // (52224 bytes). Each pass lowers quality by 10: 70, 60 … 0; stepping below 0 sets
                // quality to 10 and stops. If the quality-100 output already fits, the loop never
                // runs and the file is saved at quality 80.
                if (baos.toByteArray().length / 1024 > maxSize) {
                    while (baos.toByteArray().length / 1024 > maxSize) { //循环判断如果压缩后图片是否大于指定大小,大于继续压缩
                        //每次都减少10
                        quality -= 10;
                        if (quality < 0) {
                            quality = 10;
                            break;
                        }
                        //重置baos即清空baos
                        baos.reset();
                        //再次压缩，存放到bao
                        myImg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    }
                }

                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Any existing file at this path is deleted and recreated empty before writing.
                File savefile = TempFileUtils.createFile(AccusationActivity.this, ".jpg");
                if (savefile.exists()) {
                    savefile.delete();
                }
                try {
                    savefile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                // The saved file is encoded again from the bitmap at the last quality reached.
                // baos served only to measure size.
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(savefile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                //压缩好后写入文件中
                myImg.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);

                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Frees the bitmap's memory once it is written; the returned path is the only
                // result.
                myImg.recycle();
                return savefile.getPath();
            }

            @Override
            protected void onPostExecute(String result) {
                hideWaitingDialog();
                // The dialog closes in every case; an empty result leaves the list unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                showWaitingDialog(getResources().getString(R.string.main_tip_operate_waiting));
                if (TextUtils.isEmpty(result)) {
                    ToastManager.getInstance().showMessage(AccusationActivity.this, "上传图片失败");
                    return;
                }
                File file = new File(result);
                if (!file.exists()) {
                    ToastManager.getInstance().showMessage(AccusationActivity.this, "上传图片失败");
                    return;
                }
                hideWaitingDialog();
                imgPaths.addFirst(file.getAbsolutePath());
                // 列表达到7项时移除第7项
                if (imgPaths.size() >= 7) {
                    // With five photos plus the placeholder, adding a sixth gives 7 entries and
                    // index 6 is the placeholder, so it is dropped and the add slot goes away. Any
                    // further photo then drops the oldest one, which keeps at most six.
                    imgPaths.remove(6);
                }
                imgAdapter.notifyDataSetChanged();
            }

        }.execute(imageFile);
    }

    /**
     * Uploads one queued path through the presenter, whose result comes back in onImageUploaded.
     * An empty path (the placeholder) skips the upload and calls onImageUploaded(null) directly,
     * so the chain still advances.
     */
    private void uploadImage(String file) {
        showWaitingDialog("上传中...");
        if (TextCheckUtils.isNotEmpty(file)) {
            presenter.uploadImage(file);
        } else {
            onImageUploaded(null);
        }
    }

    /**
     * Called once per image; it keeps popping uploadQueue until the list is empty, then submits once
     * with all URLs joined by commas.
     */
    @Override
    public void onImageUploaded(JuBaoUploadImage image) {

        // The null from the placeholder step adds no URL.
        if (image != null) {
            uploadedUrls.add(image.getImgUrl());
        }

        // Example: imgPaths [b, a, ""] gives queue [b, a, ""]. b and a upload in turn, "" produces
        // a direct null callback, and the queue, now empty, triggers the single submit.
        if (!uploadQueue.isEmpty()) {
            uploadImage(uploadQueue.pop());
        } else {
            StringBuffer sb = new StringBuffer();
            for (String url : uploadedUrls) {
                sb.append(url).append(",");
            }
            // Drops the trailing comma: URLs u1 and u2 build "u1,u2," which becomes "u1,u2". No
            // URLs give "".
            String strImg = sb.length() > 1 ? sb.toString().substring(0, sb.length() - 1) : "";
            // type is the chosen adapter entry, which onClick has already checked is non-negative.
            Map<String, String> params = SignedParams.create()
                    .put("v", "1.0")
                    .put("userId", UserHelper.getUserId())
                    .put("loginToken", UserHelper.getToken())
                    .putInt("type", typeAdapter.getSelectedType())
                    .put("remark", edtRemark.getText().toString())
                    .put("link", link)
                    .put("img", strImg)
                    .build();
            presenter.submitReport(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accusation;
    }

    @Override
    protected void initViews() {
        setupScreen();

        tvTitle.setText("举报中心");

        initImageList();

        initTypeList();

        Collections.synchronizedList(uploadedUrls);

        // getStringExtra returns null when no url extra was passed, and that replaces the empty
        // default.
        link = getIntent().getStringExtra("url");

        // The type grid stays empty until showJuBaoTypes receives a list.
        Map<String, String> params = SignedParams.create()
                .put("v", "1.0")
                .put("token", UserHelper.getToken())
                .put("userId", UserHelper.getUserId())
                .build();
        presenter.getReportTypes(params);
    }

    @Override
    protected AccusationPresenter createPresenter() {
        return new AccusationPresenter(this);
    }

    protected void hideWaitingDialog() {
        LoadingDialog.dismiss();
    }

    /**
     * Routes the picker choice by request code. For the gallery, below SDK 19 ACTION_GET_CONTENT
     * is used with no permission check; otherwise the write-storage permission is needed and is
     * requested first if missing. For the camera, from Android M both the camera and write-storage
     * permissions are needed.
     */
    @Override
    public void onPickerOptionSelected(int pickerOption) {

        boolean getContent = false;
        switch (pickerOption) {
            case 12289:

                if (Build.VERSION.SDK_INT < 19) {
                    getContent = true;
                } else {
                    int hasReadPermission =
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                        checkPermissions(new PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    startPickImage(false);
                                } else {
                                    TipToast.show("此功能需要存储卡权限，请前往设置，打开相应权限");
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Picking resumes in the callback once the permission is granted, so the
                        // direct launch below must not also run.
                        return;
                    }
                }

                startPickImage(getContent);
                break;
            case 12290:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                       checkPermissions(new PermissionCallback() {
                           @Override
                           public void onResult(boolean granted) {
                               if (granted) {
                                   takePhoto();
                               } else {
                                    TipToast.show("此功能需要相机和存储卡权限，请前往设置，打开相应权限");
                               }
                           }
                       }, Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
                break;
        }
    }

    /**
     * Appends rather than replaces, so each call adds to what is shown, and a null list changes
     * nothing.
     */
    @Override
    public void showJuBaoTypes(List<JuBaoType> jubaoType) {
        if (jubaoType != null) {
            juBaoTypes.addAll(jubaoType);
            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pick and capture results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 12289:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        handlePickedUri(uri);
                    }
                }
                break;
            case 12290:
                // Uses the path saved by takePhoto, because the camera writes to the output URI
                // instead of returning the photo in data.
                if (this.photoFile != null && this.photoFile.exists()) {
                    compressAndAddImage(this.photoFile.getAbsolutePath());
                }
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.ivBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_submit:
                // Checks run in order and only the first failure's message is shown: a type
                // chosen, a non-empty remark, and at least one photo besides the placeholder.
                String msg = "";
                if (typeAdapter == null || typeAdapter.getSelectedType() < 0) {
                    msg = "请选择举报类型";
                } else if (TextCheckUtils.isEmpty(edtRemark.getText().toString())) {
                    msg = "请填写补充说明";
                } else if (imgPaths.size() == 1) {
                    msg = "请上传图片凭证";
                } else {
                    // A copy is consumed so that imgPaths, still shown in the grid, keeps its
                    // entries. URLs from an earlier attempt are cleared first.
                    uploadQueue = new LinkedList<>(imgPaths);
                    uploadedUrls.clear();
                    uploadImage(uploadQueue.pop());
                    return;
                }

                TipToast.show(msg);
                break;
        }

    }

    protected void showWaitingDialog(String tip) {
        LoadingDialog.show(this);
    }

    @Override
    public void onRequestFinished() {
    }

    /**
     * Closes the waiting dialog left open by the upload chain and shows result, or a default
     * thank-you when result is empty. Confirming the alert closes the screen.
     */
    @Override
    public void showSubmitResult(String result) {
        hideWaitingDialog();

        AlertDialogs.showAlert(this,
                TextCheckUtils.isEmpty(result) ? "您的举报信息已成功提交，我们会尽快核实处理，再次感谢您的关注" : result, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }
}
