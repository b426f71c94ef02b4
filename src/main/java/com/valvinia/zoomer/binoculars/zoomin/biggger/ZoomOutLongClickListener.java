/*
 * Long-press zoom out: makes 35 calls to changeZoom(false), stopping at 0. Returning false leaves
 * the press unconsumed, so the click listener also fires on release.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.view.View;

class ZoomOutLongClickListener implements View.OnLongClickListener {
	final MainActivity activity;

	ZoomOutLongClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(final View button) {
		for (int i = 0; i < 35; i++)
			activity.changeZoom(false);
		return false;
	}
}
