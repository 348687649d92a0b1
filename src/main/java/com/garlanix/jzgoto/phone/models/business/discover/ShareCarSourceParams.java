/*
 * Holds the data for sharing a car listing: its id, source, title, text and image, each set and
 * read through plain getters and setters with no checks.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import android.graphics.Bitmap;

public class ShareCarSourceParams {
	private String carSourceId;
	private String carSourceFrom;

	private String carTitle;
	private String carContent;
	/**
	 * The bitmap is stored by reference, so anything done to that bitmap elsewhere is seen through
	 * this object too.
	 */
	private Bitmap carBitmap;

	public String getCarSourceId() {
		return carSourceId;
	}

	public void setCarSourceId(String carSourceId) {
		this.carSourceId = carSourceId;
	}

	public String getCarSourceFrom() {
		return carSourceFrom;
	}

	public void setCarSourceFrom(String mCarSourceFrom) {
		carSourceFrom = mCarSourceFrom;
	}

	public String getCarTitle() {
		return carTitle;
	}

	public void setCarTitle(String mCarTitle) {
		carTitle = mCarTitle;
	}

	public String getCarContent() {
		return carContent;
	}

	public void setCarContent(String carContent) {
		this.carContent = carContent;
	}

	public Bitmap getCarBitmap() {
		return carBitmap;
	}

	public void setCarBitmap(Bitmap carBitmap) {
		this.carBitmap = carBitmap;
	}
}
