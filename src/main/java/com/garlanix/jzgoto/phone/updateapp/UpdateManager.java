package com.garlanix.jzgoto.phone.updateapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.jzgoto.phone.utils.ToastUtils;

/**
 * Offers the server's newer version: a dialog with what is new, whose button opens the package's
 * download address.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getUpdateManager() {
        return INSTANCE;
    }

    /** isToast: say so when there is no newer version to offer. */
    public void checkAppUpdate(Context context, boolean isToast, UpdateApp update) {
        if (update == null || update.getDownloadUrl() == null) {
            if (isToast) {
                ToastUtils.show("已是最新版本");
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.getVersionLastNewName())
                .setMessage(update.getUpdateContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl()))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
