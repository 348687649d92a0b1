/*
 * Sends each selected page index to the activity's showPhotoAt.
 */
package com.garlanix.jzgoto.phone.ui.activity.camera;

 class PageSelectForwarder extends PhotoSampleActivity.PageSelectListener {
	final PhotoSampleActivity activity;

	PageSelectForwarder(PhotoSampleActivity photoSampleActivity) {
		// The qualified super() binds the inner superclass to this activity instance.
		photoSampleActivity.super();
		activity = photoSampleActivity;
	}

	@Override
	public void onPageChosen(int position) {
		this.activity.showPhotoAt(position);
	}
}
