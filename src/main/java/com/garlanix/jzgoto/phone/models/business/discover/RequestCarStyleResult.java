/*
 * Receives the style reply but only writes the raw object to the error log; no fields are parsed
 * or set.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import android.util.Log;

import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class RequestCarStyleResult extends BaseResultModels
{

    @Override
    public void setResult(Object obj)
    {
        Log.e("==================Style车型", obj.toString());
    }

    @Override
    public String toResultString()
    {
        return null;
    }

}
