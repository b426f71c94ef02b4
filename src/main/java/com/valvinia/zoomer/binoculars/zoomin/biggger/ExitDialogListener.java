package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(final MainActivity val) {
		activity = val;
	}

	/**
	 * Yes calls AppZokiPoki.showMoreApps. No, and any other button, does nothing at all.
	 */
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			AppZokiPoki.showMoreApps(activity);
			break;

		case DialogInterface.BUTTON_NEGATIVE:

			break;
		}
	}

}
