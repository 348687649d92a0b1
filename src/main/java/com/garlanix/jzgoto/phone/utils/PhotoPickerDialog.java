package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks where a picture comes from: the camera or the album; the chosen option's code goes back.
 */
public class PhotoPickerDialog {

    public interface PhotoPickerCallback {
        void onPickerOptionSelected(int pickerOption);
    }

    public static void show(Activity activity, PhotoPickerCallback callback, String cameraText, String albumText,
                            String cancelText, int cameraOption, int albumOption, boolean cancelable) {
        // Position 0 is the camera, so it maps to cameraOption and any other position maps to
        // albumOption. Cancel has no listener, so the callback never hears of it.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{cameraText, albumText}, (dialog, which) ->
                        callback.onPickerOptionSelected(which == 0 ? cameraOption : albumOption))
                .setNegativeButton(cancelText, null)
                .setCancelable(cancelable)
                .show();
    }
}
