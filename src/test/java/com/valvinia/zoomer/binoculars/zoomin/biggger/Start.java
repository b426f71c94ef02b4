/*
 * Opens MainActivity under Robolectric with its preview surface ready, for use by the other tests,
 * and renders that screen to target/screen.png. Robolectric never creates surfaces itself, so
 * open() plays the window system: it calls surfaceCreated on every registered callback, then
 * surfaceChanged at 640 by 480.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start: runs MainActivity under Robolectric and plays the host's part, calling the surface
 * callbacks that the preview registered, as the window system does on a phone; then writes the
 * screen to a PNG file and prints its path and the zoom label. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	static MainActivity open() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		// The preview gets its camera and starts previewing from these callbacks, which the camera
		// tests rely on.
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
		return activity;
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = open();
		// The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
		// produce real pixels.
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(png.getAbsolutePath());
		System.out.println(activity.zoomText.getText());
	}
}
