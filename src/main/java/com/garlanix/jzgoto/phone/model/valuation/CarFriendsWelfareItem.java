/*
 * Holds one welfare entry with a title, an image URL and a link, all as strings.
 * CarFriendsWelfareResult fills two lists of these from the parsed response.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * 描    述：车友福利
 */
public class CarFriendsWelfareItem implements Serializable {
	private String Title;
	private String ImageUrl;
	private String Href;

	public String getHref() {
		return Href;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getTitle() {
		return Title;
	}

	public void setHref(String href) {
		Href = href;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setTitle(String title) {
		Title = title;
	}

	/**
	 * Lists all three fields in quotes; null values print as null.
	 */
	@Override
	public String toString() {
		return "CarFriendsWelfareItem{" +
				"Title='" + Title + '\'' +
				", ImageUrl='" + ImageUrl + '\'' +
				", Href='" + Href + '\'' +
				'}';
	}
}
