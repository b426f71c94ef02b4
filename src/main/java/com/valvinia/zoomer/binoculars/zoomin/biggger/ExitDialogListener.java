package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Yes calls AppZokiPoki.showMoreApps. No closes the app; any other button does nothing.
	 */
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			AppZokiPoki.showMoreApps(activity);
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			activity.finish();
			break;
		}
	}

}
