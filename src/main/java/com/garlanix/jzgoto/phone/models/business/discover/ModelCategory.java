/*
 * Serializable holder that pairs a manufacturer name with the CarModel list under it;
 * RequestCarModelListResultModels holds a list of these. The setters store the given references
 * without copying them.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import java.io.Serializable;
import java.util.List;

public class ModelCategory implements Serializable{
	private String ManufacturerName;//品牌名字
	private List<CarModel> ModelList;//品牌下 车系 集合
    private static final long serialVersionUID = 1L;

	public String getManufacturerName() {
		return ManufacturerName;
	}
	
	public void setManufacturerName(String manufacturerName) {
		ManufacturerName = manufacturerName;
	}
	
	public List<CarModel> getModelList() {
		return ModelList;
	}
	
	public void setModelList(List<CarModel> modelList) {
		ModelList = modelList;
	}
	
}
