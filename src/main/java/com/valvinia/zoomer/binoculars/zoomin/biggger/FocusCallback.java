/*
 * Autofocus completion handler that clears MainActivity.focusing whether focus succeeded or not,
 * so the next zoom or capture can start another focus.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.hardware.Camera;
import android.util.Log;

class FocusCallback implements Camera.AutoFocusCallback {
	final MainActivity activity;

	FocusCallback(final MainActivity activity) {
		this.activity = activity;
	}

	public void onAutoFocus(boolean success, Camera camera) {
		activity.focusing = false;
		Log.v("vvv", "finish focus");
	}
}
