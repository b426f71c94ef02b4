/*
 * Tests the ways out of MainActivity: the back-button dialog, the rate, more-apps and share menu
 * items, an unknown menu item, pausing, and image taps. Started intents are read from the shadow
 * activity's queue, which gives null when nothing was started. back() asserts that Back shows the
 * "Do you want fun?" dialog without finishing, and the tests then click its buttons.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeavingJobsTest {
	/**
	 * Written out by hand, so it must match the package name that AppZokiPoki reads at run time.
	 */
	static final String STORE_PAGE = "market://details?id=com.valvinia.zoomer.binoculars.zoomin.biggger";
	static final String MORE_APPS = "market://search?q=pub:Valvinia";
	MainActivity activity;

	@Before
	public void setUp() {
		activity = Start.open();
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	AlertDialog back() {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want fun?", shadowOf(dialog).getMessage());
		return dialog;
	}

	/**
	 * Fills a RoboMenu through the activity's own onCreateOptionsMenu, so findItem resolves the
	 * real menu ids, and requires the selection to be reported as handled.
	 */
	void choose(int menuId) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(menuId)));
	}

	@Test
	public void backYesShowsMoreApps() {
		// AlertDialog button clicks reach their listener through a posted message, so the main
		// looper must run before the started intent can be checked.
		back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MORE_APPS, started().getDataString());
	}

	@Test
	public void backNoCloses() {
		back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(started());
	}

	@Test
	public void rateOpensTheStorePage() {
		choose(R.id.action_rate);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE_PAGE, intent.getDataString());
	}

	@Test
	public void moreAppsOpensThePublisherPage() {
		choose(R.id.action_more);
		assertEquals(MORE_APPS, started().getDataString());
	}

	@Test
	public void shareSendsTextWithTheStoreLink() {
		choose(R.id.action_share);
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The subject is passed as an empty string, and the text is the fixed phrase followed by a
		// space and the store link.
		assertEquals("", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Binoculars on your Android " + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherMenuItemsAreHandled() {
		// Item id 0 matches no menu entry, yet it is still reported as handled and starts nothing.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(0)));
		assertNull(started());
	}

	@Test
	public void pauseFinishes() {
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().pause().get().isFinishing());
	}

	@Test
	public void imageTapsChangeNothing() {
		// performClick returns true only if a click listener ran, so the image has one, and it
		// must leave the zoom and the started intents untouched.
		assertTrue(activity.findViewById(R.id.imageView1).performClick());
		assertEquals("0.0x", activity.zoomText.getText().toString());
		assertNull(started());
	}
}
