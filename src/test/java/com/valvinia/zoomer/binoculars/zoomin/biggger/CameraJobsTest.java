/*
 * Robolectric tests drive MainActivity's zoom and shutter buttons and its picture callback through
 * the shadow camera. They check the zoom label, the camera's zoom parameter, autofocus requests,
 * saved photo files and the camera reopen after a shot. Each test starts from Start.open, which
 * fires the surface callbacks so the preview holds a camera. setUp records the photo folder's
 * listing first, so removePhotos deletes only files the test added. BusyCamera replaces
 * Camera.open only in the test that names it in @Config.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
	static final File FOLDER = new File("/sdcard/binoculars/");
	List<String> before;
	MainActivity activity;

	/** A camera that another app holds once busy is set: opening it fails. */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		/**
		 * Static because the shadowed open is static; setUp resets it so one test's setting never
		 * reaches the next.
		 */
		static boolean busy;

		@Implementation
		protected static Camera open() {
			if (busy)
				throw new RuntimeException("Fail to connect to camera service");
			return ShadowCamera.open();
		}
	}

	@Before
	public void setUp() {
		// Static fields outlive a single test, so both are reset before the activity is opened.
		MainActivity.focusing = false;
		BusyCamera.busy = false;
		before = names();
		activity = Start.open();
	}

	@After
	public void removePhotos() {
		for (File file : newPhotos())
			file.delete();
	}

	/**
	 * File.list gives null when the folder is missing, which becomes an empty list. Sorting fixes
	 * the order of newPhotos, and the two-photo test relies on the earlier photo's name sorting
	 * first.
	 */
	static List<String> names() {
		String[] names = FOLDER.list();
		if (names == null)
			return new ArrayList<String>();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	List<File> newPhotos() {
		List<File> files = new ArrayList<File>();
		for (String name : names())
			if (!before.contains(name))
				files.add(new File(FOLDER, name));
		return files;
	}

	Camera camera() {
		return activity.preview.getCamera();
	}

	/**
	 * Writes raw parameter strings on the shadow camera, which the activity reads back when it
	 * zooms.
	 */
	void setZoom(int max, boolean supported) {
		Camera.Parameters params = camera().getParameters();
		params.set("max-zoom", max);
		params.set("zoom-supported", String.valueOf(supported));
		camera().setParameters(params);
	}

	void tap(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Falls back to a plain click when no long-click listener consumes the press.
	 */
	void press(int id) {
		View button = activity.findViewById(id);
		if (!button.performLongClick())
			button.performClick();
	}

	/**
	 * Checks both the label and the camera, so level 37 needs "37.0x" and getZoom() of 37.
	 */
	void assertZoom(int level) {
		assertEquals(level + ".0x", activity.zoomText.getText().toString());
		assertEquals(level, camera().getParameters().getZoom());
	}

	@Test
	public void startOpensCameraAndPreviews() {
		assertTrue(shadowOf(camera()).isPreviewing());
		assertEquals("0.0x", activity.zoomText.getText().toString());
	}

	@Test
	public void zoomInTapsOneStepAndPressesThirtySix() {
		setZoom(60, true);
		tap(R.id.button3);
		assertZoom(1);
		press(R.id.button3);
		assertZoom(37);
	}

	@Test
	public void zoomInStopsAtTheMaximum() {
		// A 36-step press against a maximum of 30 is clamped to 30.
		setZoom(30, true);
		press(R.id.button3);
		assertZoom(30);
	}

	@Test
	public void zoomOutTapsOneStepAndStopsAtZero() {
		setZoom(60, true);
		press(R.id.button3);
		tap(R.id.button2);
		assertZoom(35);
		press(R.id.button2);
		assertZoom(0);
	}

	@Test
	public void unsupportedZoomStillUpdatesTheLabel() {
		setZoom(10, false);
		tap(R.id.button3);
		assertEquals("1.0x", activity.zoomText.getText().toString());
		assertEquals(0, camera().getParameters().getZoom());
	}

	@Test
	public void autofocusWaitsForTheHandler() {
		tap(R.id.button3);
		assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
		camera().cancelAutoFocus();
		tap(R.id.button3);
		assertFalse(shadowOf(camera()).hasRequestedAutoFocus());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		tap(R.id.button3);
		assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
	}

	@Test
	public void autofocusIsClearedByTheFocusCallback() {
		tap(R.id.button3);
		shadowOf(camera()).invokeAutoFocusCallback(true, camera());
		assertFalse(MainActivity.focusing);
		tap(R.id.button3);
		assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
	}

	@Test
	public void captureSavesAndReopensAtTheZoom() {
		setZoom(60, true);
		tap(R.id.button3);
		Camera old = camera();
		shadowOf(old).invokeAutoFocusCallback(true, old);
		tap(R.id.button1);
		assertEquals(1, newPhotos().size());
		assertNotSame(old, camera());
		assertZoom(1);
		assertTrue(shadowOf(camera()).isPreviewing());
		assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
	}

	@Test
	public void twoPhotosGiveTwoFilesWithTheirBytes() throws Exception {
		activity.pictureCallback.onPictureTaken(new byte[] { 1, 2 }, camera());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		activity.pictureCallback.onPictureTaken(new byte[] { 3 }, camera());
		List<File> files = newPhotos();
		assertEquals(2, files.size());
		assertArrayEquals(new byte[] { 1, 2 }, Files.readAllBytes(files.get(0).toPath()));
		assertArrayEquals(new byte[] { 3 }, Files.readAllBytes(files.get(1).toPath()));
	}

	@Test
	public void livePreviewFollowsTheSurface() {
		Camera camera = camera();
		assertSame(activity.preview.getHolder(), shadowOf(camera).getPreviewDisplay());
		Camera.Size first = camera.getParameters().getSupportedPictureSizes().get(0);
		assertEquals(first, camera.getParameters().getPictureSize());
		activity.preview.surfaceDestroyed(activity.preview.getHolder());
		assertTrue(shadowOf(camera).isReleased());
		assertNull(activity.preview.getCamera());
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aCameraThatFailsToReopenCrashesNothing() {
		BusyCamera.busy = true;
		activity.pictureCallback.onPictureTaken(new byte[] { 1 }, camera());
		assertEquals(1, newPhotos().size());
		assertNull(camera());
		tap(R.id.button1);
		activity.preview.surfaceDestroyed(activity.preview.getHolder());
	}
}
