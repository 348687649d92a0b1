package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;

/** The signed-in user's details kept by the app, or null when no one is signed in. */
public class DataCacheUtils {

    public static LoginResultModels.PersonalInfo getPersonalInfo(Context context) {
        return AppContext.personalInfo;
    }
}
