/*
 * Parses the discover totals reply with Gson and copies the two counts, the message and the
 * success flag into this object.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

/**
 * 发现--车源、资讯总数
 */
public class RequestDiscoverResult extends BaseResultModels
{
    private static final long serialVersionUID = 1L;
	
    /** 资讯总数	*/
    private String InformationCount;
	/** 车源总数	*/
    private String CarSourceCount;
    
    
    @Override
    public void setResult(Object obj)
    {
        Gson gson = new Gson();
        RequestDiscoverResult models = gson.fromJson((String)obj, RequestDiscoverResult.class);
        // Unlike the other results here, the counts are copied whether or not the reply succeeded,
        // so a failed reply may leave them null.
        setInformationCount(models.getInformationCount());
        setCarSourceCount(models.getCarSourceCount());
        setMsg(models.getMsg());
        setSuccess(models.isSuccess());
    }

    @Override
    public String toResultString()
    {
        return null;
    }
	/**
	 * The counts stay strings as received; callers must parse them if they need numbers.
	 */
	public String getInformationCount() {
		return InformationCount;
	}
	public void setInformationCount(String informationCount) {
		InformationCount = informationCount;
	}
	public String getCarSourceCount() {
		return CarSourceCount;
	}
	public void setCarSourceCount(String carSourceCount) {
		CarSourceCount = carSourceCount;
	}

}
