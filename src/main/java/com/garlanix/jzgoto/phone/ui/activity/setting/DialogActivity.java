/*
 * Shows a message layout as a screen that can only be closed through its two button handlers, each
 * reporting its own result code to the caller.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garlanix.jzgoto.phone.R;

public class DialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_msg_layout);
    }

    public void ok(View view) {
        // The caller tells ok (100) apart from cancle (99) by this code.
        setResult(100);
        finish();
    }

    public void cancle(View view) {
        setResult(99);
        finish();
    }

    // Back is ignored; the dialog is closed only through ok or cancle
    @Override
    public void onBackPressed() {
        return;
    }
}
