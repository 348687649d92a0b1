/*
 * Checks the status field of a JSON reply and shows the reply's msg in a dialog when the status is
 * not a success.
 */
package com.garlanix.jzgoto.phone.parser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garlanix.jzgoto.phone.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class JsonStatusParser {
    public static boolean isSuccess(Context context, String json) {

        boolean flag = false;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            String status = obj.getString("status");
            // Only the exact string "100" counts as success. A JSONException from malformed text
            // or a missing status or msg key is printed and returns false, with no dialog shown.
            if (!"100".equals(status)) {
                String msg = obj.getString("msg");
                DialogUtils.showMessage(context, msg);
            } else {
                flag = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
