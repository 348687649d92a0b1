package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlanix.jzgoto.phone.model.CarValuateOptionData;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;

/**
 * The app's stored settings: the signed-in user, the login state, the account type and the push
 * device token.
 */
public class AppPreferences {

    /**
     * Renaming the file loses everything stored under the old name.
     */
    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        // The application context keeps the preferences independent of the screen that asks.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file early so that later reads find it loaded.
     */
    public static void init(Context context) {
        preferences(context);
    }

    public static void saveUserInfo(Context context, LoginResultModels.PersonalInfo info) {
        // A null user removes the key, so getPersonalInfo then answers null. Every write here uses
        // apply, which updates memory at once and writes to disk in the background.
        preferences(context).edit().putString("personal_info", info == null ? null : new Gson().toJson(info)).apply();
    }

    /** The stored user, or null when none is signed in. */
    public static LoginResultModels.PersonalInfo getPersonalInfo(Context context) {
        String json = preferences(context).getString("personal_info", null);
        // Stored as Gson JSON; fields missing from the stored text keep their defaults.
        return json == null ? null : new Gson().fromJson(json, LoginResultModels.PersonalInfo.class);
    }

    public static void setLoginState(Context context, String state) {
        preferences(context).edit().putString("login_state", state).apply();
    }

    public static void setAccountType(Context context, String type) {
        preferences(context).edit().putString("account_type", type).apply();
    }

    public static String getToken(Context context) {
        return preferences(context).getString("device_token", null);
    }

    /** Keeps the push device token; bound tells whether it is bound to the signed-in user. */
    public static void setToken(Context context, String token, boolean bound) {
        // Token and bound flag go in one edit, so they are never stored apart.
        preferences(context).edit().putString("device_token", token).putBoolean("device_token_bound", bound).apply();
    }

    public static boolean getPushEnabled(Context context) {
        // Push counts as on until the user turns it off.
        return preferences(context).getBoolean("push_enabled", true);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("push_enabled", enabled).apply();
    }

    /** The car last chosen for a valuation, or null when none was kept. */
    public static CarValuateOptionData readCarValuateOptionData(Context context) {
        String json = preferences(context).getString("car_valuate_option", null);
        return json == null ? null : new Gson().fromJson(json, CarValuateOptionData.class);
    }
    /** The home screen's last details from the server, or null when none were kept. */
    public static ValuationDetails getValuationDetails(Context context) {
        String json = preferences(context).getString("valuation_details", null);
        return json == null ? null : new Gson().fromJson(json, ValuationDetails.class);
    }

    public static void saveValuationDetails(Context context, ValuationDetails details) {
        preferences(context).edit().putString("valuation_details", new Gson().toJson(details)).apply();
    }

    public static void saveRegisterDateText(Context context, String text) {
        preferences(context).edit().putString("register_date_text", text).apply();
    }
}
