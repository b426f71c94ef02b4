/*
 * Capture button listener: each click asks MainActivity to take a photo through takePhoto.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
	final MainActivity activity;

	CaptureClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View button) {
		activity.takePhoto();
	}

}
