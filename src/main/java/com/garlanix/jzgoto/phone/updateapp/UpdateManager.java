package com.garlanix.jzgoto.phone.updateapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garlanix.jzgoto.phone.global.PhoneAppMessage;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.utils.ToastUtils;

import secondcar.jzg.jzglib.app.ApiConfig;

/**
 * Offers the server's newer version: a dialog with what is new, whose button opens the package's
 * download address.
 */
public class UpdateManager {

    /**
     * One instance, created when the class loads, serves every screen.
     */
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getUpdateManager() {
        return INSTANCE;
    }

    /** The older screens' check: asks the server for its latest version, then offers it if newer. */
    public void checkAppUpdate(final Context context, final boolean isToast) {
        // Volley delivers both callbacks on the main thread, so the dialog can be shown from the
        // response.
        PhoneJzgApplication.getRequestQueue().add(new StringRequest(Request.Method.POST,
                ApiConfig.host(PhoneAppMessage.BASE_URL_COMMON + "/GetVersion.ashx"), response -> {
                    // The parser may answer null, which is then treated as no newer version.
                    UpdateApp update = new JsonObjectImpl().parserUpdateApp(response);
                    // Stays 0 when the package info can't be read, so any server code above 0
                    // counts as newer.
                    int version = 0;
                    try {
                        version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (Exception ignore) {
                    }
                    // A failed request ends in the empty error callback: no dialog and no toast,
                    // even with isToast.
                    checkAppUpdate(context, isToast, update != null && version < update.getVersionLastNewCode() ? update : null);
                }, error -> {
                }));
    }

    /** isToast: say so when there is no newer version to offer. */
    public void checkAppUpdate(Context context, boolean isToast, UpdateApp update) {
        // A version without a download address counts as no update.
        if (update == null || update.getDownloadUrl() == null) {
            if (isToast) {
                ToastUtils.show("已是最新版本");
            }
            return;
        }
        // The context must belong to a screen that can show a dialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.getVersionLastNewName())
                .setMessage(update.getUpdateContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl()))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
