/*
 * Parses a JSON response string with Gson into a throwaway instance and copies only its message
 * and success flag onto this object. Input that is not a String fails the cast, and input Gson
 * parses to null makes getMsg throw.
 */
package com.garlanix.jzgoto.phone.models.business.replace.loan;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

public class CarLoanResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;

    @Override
    public void setResult(Object result) {
        Gson c_gson = new Gson();
        CarLoanResultModels mResultModels= c_gson.fromJson(
                (String) result, CarLoanResultModels.class);
        setMsg(mResultModels.getMsg());
        setSuccess(mResultModels.isSuccess());
    }

    @Override
    public String toResultString() {
        return null;
    }
}
