package com.garlanix.jzgoto.phone.models.business.discover;

import android.graphics.Bitmap;

/**
 * Holds the data for sharing a news item. It is a plain holder with no request logic.
 */
public class ShareNewsParams {

	/**
	 * All fields start null, and the setters accept any value, null included.
	 */
	private String newsId;
	private String newsTitle;
	private String newsContent;
	/**
	 * The Bitmap is kept by reference, shared with the caller that set it.
	 */
	private Bitmap newsBitmap;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public void setNewsBitmap(Bitmap newsBitmap) {
		this.newsBitmap = newsBitmap;
	}

}
