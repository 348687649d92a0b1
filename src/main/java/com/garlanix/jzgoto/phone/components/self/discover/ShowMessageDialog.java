/*
 * Shows a dialog that displays either a share-result line (success, or failure with an icon) or a
 * free message line, never both. The flags set by the constructor or by toShowMsgInDialog decide
 * in onCreate which line is visible. toShowMsgInDialog switches to message mode and shows the
 * dialog.
 */
package com.garlanix.jzgoto.phone.components.self.discover;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;

public class ShowMessageDialog extends Dialog {

    private TextView mTvShowMsg;
    private TextView mTvShowShare;
    private boolean isShareSuc = false;
    /**
     * true selects message mode; false selects the share-result line.
     */
    private boolean mStyle = false;
    /**
     * Starts empty, so onCreate sets blank text unless toShowMsgInDialog has run first.
     */
    private String mShowMsg = "";
    private Context mContext;

    public ShowMessageDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the share flag and keeps the context.
     */
    public ShowMessageDialog(Context context, int theme, boolean isShareSuc) {
        super(context, theme);
        this.isShareSuc = isShareSuc;
        mContext=context;
    }

    protected ShowMessageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_share_msg);
        mTvShowMsg = (TextView) findViewById(R.id.tv_show_msg_dialog_text);
        mTvShowShare = (TextView) findViewById(R.id.tv_show_msg_dialog_share);
        // isShareSuc stays false with the one- and three-argument constructors, so those always
        // show the failure text.
        if (isShareSuc) {
            mTvShowShare.setText("分享成功!");
        } else {
            mTvShowShare.setText("分享失败!");
            Drawable tipDrawable=getContext().getResources().getDrawable(R.drawable.share_error_2x);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            tipDrawable.setBounds(0,0,tipDrawable.getMinimumWidth(),tipDrawable.getMinimumHeight());
            mTvShowShare.setCompoundDrawables(null,null,tipDrawable,null);
        }
        mTvShowMsg.setText(mShowMsg);
        if (mStyle) {
            mTvShowShare.setVisibility(View.GONE);
            mTvShowMsg.setVisibility(View.VISIBLE);
        } else {
            mTvShowShare.setVisibility(View.VISIBLE);
            mTvShowMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Before the first show, the views are null and only the fields are set; onCreate applies
     * them. After that, the views are updated directly. A null msg becomes an empty string.
     */
    public void toShowMsgInDialog(String msg) {
        mStyle = true;
        mShowMsg = msg==null?"":msg;
        if (mTvShowMsg != null) {
            mTvShowMsg.setText(mShowMsg);
            mTvShowShare.setVisibility(View.GONE);
            mTvShowMsg.setVisibility(View.VISIBLE);
        }
        show();
    }
}
