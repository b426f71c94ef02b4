/*
 * Zoom-in button listener: each click raises the zoom by one step through changeZoom(true).
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {
	final MainActivity activity;

	ZoomInClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View button) {
		activity.changeZoom(true);
	}
}
