/*
 * Holds one banner entry: a name, a link URL, an ID and an image URL, each kept as a string. Each
 * setter stores its value unchanged, and nothing here checks or parses it.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * Desc Banner
 */

public class BannerListBean implements Serializable {
	/**
	 * Field names keep their capitalised spelling, so any lookup by field name must match them
	 * exactly.
	 */
	private String BannerName;
	private String BannerUrl;
	private String ID;
	private String ImageUrl;

	public String getBannerName() {
		return BannerName;
	}

	public String getBannerUrl() {
		return BannerUrl;
	}

	public String getID() {
		return ID;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setBannerName(String bannerName) {
		BannerName = bannerName;
	}

	public void setBannerUrl(String bannerUrl) {
		BannerUrl = bannerUrl;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
}
