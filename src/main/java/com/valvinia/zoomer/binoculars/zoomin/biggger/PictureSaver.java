/*
 * Saves each captured JPEG to a file named by the current millisecond time. It then reopens the
 * camera at the activity's zoom level and restarts autofocus.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.graphics.BitmapFactory;
import android.hardware.Camera;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaver implements Camera.PictureCallback {
	final MainActivity activity;

	PictureSaver(final MainActivity activity) {
		this.activity = activity;
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		BitmapFactory.decodeByteArray(data, 0, data.length);
		try {
			(new File("/sdcard/binoculars/")).mkdirs();
			FileOutputStream fos = new FileOutputStream(String.format(
					"/sdcard/binoculars/%d.jpg", System.currentTimeMillis()));
			try {
				fos.write(data);
			} finally {
				// The finally block closes the stream even if the write fails.
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// takePicture stops the preview, so restartPreview reopens the camera at
		// activity.zoomLevel.
		activity.preview.restartPreview(activity.zoomLevel);
		synchronized (this) {
			// Uses the same guard as changeZoom: autofocus starts only if none is running, and the
			// flag is cleared by FocusCallback or after 3000 ms.
			if (MainActivity.focusing == false) {
				try {
					activity.preview.getCamera().autoFocus(new FocusCallback(activity));
					MainActivity.focusing = true;
					activity.handler.sendEmptyMessageDelayed(0, 3000);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
