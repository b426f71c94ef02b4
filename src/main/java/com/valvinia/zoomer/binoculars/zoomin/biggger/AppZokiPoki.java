/*
 * Builds Play Store links from the running app's package name and starts them as activities.
 * Rating opens the app's details page, more apps opens a search on PUBLISHER, and sharing sends
 * the details link inside a chooser. Every call starts an activity at once, so it needs a live
 * Activity.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Store jobs: this app's page, the publisher's apps, and a plain-text share of the app's link.
 */
class AppZokiPoki {
	static final String PUBLISHER = "Valvinia";

	static String storeLink(final Activity activity) {
		return "market://details?id=" + activity.getPackageName();
	}

	static void rateApp(final Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
	}

	static void showMoreApps(final Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + PUBLISHER)));
	}

	static void shareApp(final Activity activity, final String subject, final String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + storeLink(activity));
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
