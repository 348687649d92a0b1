/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user types a comment and
 * can attach one image from the camera or the gallery through TakePhoneAndPicUtilTool. onCreate
 * inflates the layout, and one click listener handles all four controls. The tool is created on
 * the first camera or gallery click, and its callback stores the result in mReturnObj and shows
 * the preview with a remove control. On share, the image path and the text go to the
 * ToShareCallback. The keyboard opens when the dialog shows and closes when it is dismissed, and
 * the two clear methods reset the text, the preview and the stored image.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.TakePhoneAndPicUtilTool;

public class NewsCommentPopDialog extends Dialog {

    /**
     * Receives the image path, which is an empty string when no image is attached, and the comment
     * text, which is never empty.
     */
    public interface ToShareCallback {
        void toShare(String path, String commentText);
    }

    /**
     * Fetched on the first call to setSoftInputShow and reused after that.
     */
    private InputMethodManager mInputMethodMag;
    private View mContentView;

    private Button mBtnDialogPhone;
    private Button mBtnDialogPic;
    private Button mBtnDialogToShare;

    private EditText mEditDialogMsg;
    private ImageView mImgDialogAddPic;
    private TextView mTvDialogDelPic;

    private TakePhoneAndPicUtilTool mTakePicPhoneTool;
    /**
     * Assigned only by the (Context, int) constructor; the tool and the keyboard-hiding step both
     * read it.
     */
    private Activity mActivity;
    /**
     * Holds the last camera or gallery result, or null when no image is attached; its bitmap is
     * recycled whenever the image is removed or cleared.
     */
    private TakePhoneAndPicUtilTool.ReturnObj mReturnObj;
    private ToShareCallback mCallback;

    /**
     * Returns null until the first camera or gallery click, and again after toClearEdit or the
     * remove control resets it.
     */
    public TakePhoneAndPicUtilTool getTakePicPhoneTool() {
        return mTakePicPhoneTool;
    }

    public NewsCommentPopDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public NewsCommentPopDialog(Context context, int theme) {
        super(context, theme);
        // The cast requires the context passed here to be an Activity.
        mActivity = (Activity) context;
    }


    public NewsCommentPopDialog(Context context) {
        super(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_news_comment_layout, null);
        setContentView(mContentView);
        // MATCH_PARENT width, BOTTOM gravity and y = 0 together make the window span the screen
        // width and sit on the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        onWindowAttributesChanged(lp);
        // A tap outside cancels the dialog, which also runs the dismiss listener that hides the
        // keyboard.
        setCanceledOnTouchOutside(true);
        initDialogListener(mContentView);
    }

    private void initDialogListener(View view) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setSoftInputShow(false, mEditDialogMsg);
            }
        });
        mEditDialogMsg = (EditText) view.findViewById(R.id.et_news_info_text);
        mImgDialogAddPic = (ImageView) view.findViewById(R.id.img_edit_msg_pic);
        mTvDialogDelPic = (TextView) view.findViewById(R.id.tv_edit_msg_pic_control);
        // The preview and its remove control stay hidden until a picture result arrives.
        mImgDialogAddPic.setVisibility(View.GONE);
        mTvDialogDelPic.setVisibility(View.GONE);
        mBtnDialogPhone = (Button) view.findViewById(R.id.btn_dialog_take_phone);
        mBtnDialogPic = (Button) view.findViewById(R.id.btn_dialog_take_pic);
        mBtnDialogToShare= (Button) view.findViewById(R.id.btn_dialog_to_share);
        View.OnClickListener dialogListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_dialog_take_phone:
                        // The tool is also rebuilt here after a remove or clear has set it to
                        // null.
                        if (mTakePicPhoneTool == null) {
                            initPhoneAndPicTool();
                        }
                        mTakePicPhoneTool.getPhone();
                        break;
                    case R.id.btn_dialog_take_pic:
                        if (mTakePicPhoneTool == null) {
                            initPhoneAndPicTool();
                        }
                        mTakePicPhoneTool.getPic();
                        break;
                    case R.id.btn_dialog_to_share:
                        // Stays empty when no image is attached, so the callback then receives an
                        // empty path.
                        String fileP="";
                        if (mReturnObj != null){
                            // The compressed path replaces the stored one, so a second press on
                            // share passes the already-returned path back into compressPicFile.
                            mReturnObj.failPath= TakePhoneAndPicUtilTool.compressPicFile(mReturnObj.failPath);
                            fileP=mReturnObj.failPath;
                        }
                        String contentText=mEditDialogMsg.getText().toString();
                        // Empty text blocks sharing even when an image is attached. A toast is
                        // shown, the dialog stays open, and the callback is not called, although
                        // compression has already run.
                        if (TextUtils.isEmpty(contentText)){
                            Toast.makeText(getContext(),"评论不能为空",Toast.LENGTH_SHORT).show();
                        }else if (mCallback != null){
                            mCallback.toShare(fileP, contentText);
                        }
                        break;
                    // Removing the image recycles its bitmap and drops both the result and the
                    // tool, so the next camera or gallery click creates a new tool.
                    case R.id.tv_edit_msg_pic_control:
                        if (mImgDialogAddPic.getVisibility() == View.VISIBLE) {
                            mImgDialogAddPic.setBackgroundResource(0);
                            mImgDialogAddPic.setVisibility(View.GONE);
                        }
                        v.setVisibility(View.GONE);
                        if(mReturnObj != null && mReturnObj.bitmap != null){
                            mReturnObj.bitmap.recycle();
                            mReturnObj.bitmap = null;
                        }
                        mReturnObj = null;
                        mTakePicPhoneTool = null;
                        break;
                }
            }
        };
        mTvDialogDelPic.setOnClickListener(dialogListener);
        mBtnDialogPhone.setOnClickListener(dialogListener);
        mBtnDialogPic.setOnClickListener(dialogListener);
        mBtnDialogToShare.setOnClickListener(dialogListener);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Raises the keyboard for the comment field each time the dialog appears.
                setSoftInputShow(true, mEditDialogMsg);
            }
        });
    }


    /**
     * When isShow is true, the keyboard is shown for the view. Otherwise it is hidden through the
     * window token of the Activity's focused view, and it stays up when nothing has focus.
     */
    private void setSoftInputShow(Boolean isShow, View view) {
        if (mInputMethodMag == null) {
            mInputMethodMag = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (view != null && isShow) {
            mInputMethodMag.showSoftInput(view, 0);
        } else if (view != null && mActivity.getCurrentFocus() != null) {
            mInputMethodMag.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Can run before onCreate, because each view is null-checked. Unlike toClearEdit, it keeps the
     * tool.
     */
    public void clearInputPicAndText() {
        if (mReturnObj != null && mReturnObj.bitmap != null) {
            mReturnObj.bitmap.recycle();
            mReturnObj.bitmap = null;
            // The path is cleared only when a bitmap was present, but the whole result is dropped
            // on the next line in any case.
            mReturnObj.failPath=null;
        }
        mReturnObj = null;
        if (mEditDialogMsg != null)
            mEditDialogMsg.setText("");
        if (mImgDialogAddPic != null) {
            mImgDialogAddPic.setBackgroundResource(0);
            mImgDialogAddPic.setVisibility(View.GONE);
        }
        if (mTvDialogDelPic != null) {
            mTvDialogDelPic.setVisibility(View.GONE);
        }

    }

    private void initPhoneAndPicTool() {
        // Both callbacks do the same thing: a non-null result is cast, stored and shown in the
        // preview, and a null result leaves the current state unchanged.
        mTakePicPhoneTool = TakePhoneAndPicUtilTool.getInstance(mActivity, new TakePhoneAndPicUtilTool.TakePicAndPhoneCallBack() {
            @Override
            public void returnObjForPic(Object returnObj) {
                if (returnObj != null) {
                    mReturnObj = (TakePhoneAndPicUtilTool.ReturnObj) returnObj;
                    mImgDialogAddPic.setVisibility(View.VISIBLE);
                    mImgDialogAddPic.setImageBitmap(mReturnObj.bitmap);
                    mTvDialogDelPic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void returnObjForPhone(Object returnObj) {
                if (returnObj != null) {
                    mReturnObj = (TakePhoneAndPicUtilTool.ReturnObj) returnObj;
                    mImgDialogAddPic.setVisibility(View.VISIBLE);
                    mImgDialogAddPic.setImageBitmap(mReturnObj.bitmap);
                    mTvDialogDelPic.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Must run after onCreate, because the preview and the remove control are used here without
     * null checks. It also drops the tool, unlike clearInputPicAndText.
     */
    public void toClearEdit() {
        if (mEditDialogMsg != null)
            mEditDialogMsg.setText("");
        if (mImgDialogAddPic.getVisibility() == View.VISIBLE) {
            mImgDialogAddPic.setBackgroundResource(0);
            mImgDialogAddPic.setVisibility(View.GONE);
        }
        mTvDialogDelPic.setVisibility(View.GONE);
        if (mReturnObj != null && mReturnObj.bitmap != null) {
            mReturnObj.bitmap.recycle();
            mReturnObj.bitmap = null;
        }
        mReturnObj = null;
        mTakePicPhoneTool=null;
    }

    public void setToShareCallback(ToShareCallback callback){
        mCallback=callback;
    }
}
