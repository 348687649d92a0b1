/*
 * Describes one tool entry with a numeric id, an image URL, a name, a link URL and an integer URL
 * type. It also carries an attached ToolsStatusVo. The values are set and read through plain
 * accessors with no checks.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import com.garlanix.jzgoto.phone.model.ToolsStatusVo;

import java.io.Serializable;

/**
 * Desc 玩机技巧
 */

public class ToolsListBean implements Serializable {
	private int Id;
	private String ImageUrl;
	private String Name;
	private String Url;
	/**
	 * Kept as an int, unlike the string fields, so it reads as 0 until it is set.
	 */
	private int UrlType;
	/**最新的版本号*/
	private ToolsStatusVo toolsStatusVo;

	public int getId() {
		return Id;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getName() {
		return Name;
	}


	/**
	 * Returns null until setToolsStatusVo is called, because nothing else assigns this field.
	 */
	public ToolsStatusVo getToolsStatusVo() {
		return toolsStatusVo;
	}

	public String getUrl() {
		return Url;
	}

	public int getUrlType() {
		return UrlType;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}


	public void setName(String name) {
		Name = name;
	}

	public void setToolsStatusVo(ToolsStatusVo toolsStatusVo) {
		this.toolsStatusVo = toolsStatusVo;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public void setUrlType(int urlType) {
		UrlType = urlType;
	}
}
