/*
 * Click listener that does nothing; MainActivity attaches it to the image view, so taps there have
 * no effect.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final MainActivity activity;

	NoOpClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View button) {
		
	}
}
