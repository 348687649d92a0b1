/*
 * Holds the data for sharing a new-car style: its style id, title, text and image, set and read
 * through plain getters and setters with no checks.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import android.graphics.Bitmap;

public class ShareNewCarParams {

	private String newCarStyleId;
	private String newCarTitle;
	private String newCarContent;
	/**
	 * Stored by reference; no copy of the image is made here.
	 */
	private Bitmap newCarBitmap;

	public String getNewCarStyleId() {
		return newCarStyleId;
	}

	public void setNewCarStyleId(String newCarStyleId) {
		this.newCarStyleId = newCarStyleId;
	}

	public String getNewCarTitle() {
		return newCarTitle;
	}

	public void setNewCarTitle(String newCarTitle) {
		this.newCarTitle = newCarTitle;
	}

	public String getNewCarContent() {
		return newCarContent;
	}

	public void setNewCarContent(String newCarContent) {
		this.newCarContent = newCarContent;
	}

	public Bitmap getNewCarBitmap() {
		return newCarBitmap;
	}

	public void setNewCarBitmap(Bitmap newCarBitmap) {
		this.newCarBitmap = newCarBitmap;
	}

}
