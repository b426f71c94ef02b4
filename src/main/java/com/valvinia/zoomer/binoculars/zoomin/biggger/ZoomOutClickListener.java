/*
 * Zoom-out button listener: each click lowers the zoom by one step through changeZoom(false).
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener {
	final MainActivity activity;

	ZoomOutClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View button) {
		activity.changeZoom(false);
	}
}
