/*
 * Timeout fallback for autofocus: any delayed message sets ready and clears the shared focusing
 * flag, so focusing resumes even if FocusCallback never fires.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;
	MainHandler(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MainActivity.ready=true;
		MainActivity.focusing=false;
	}
}
