/*
 * Shows the live camera feed in a SurfaceView and owns the single Camera handle. surfaceCreated
 * opens the camera and binds it to the holder, surfaceChanged sets the picture size and starts the
 * preview, and surfaceDestroyed stops and releases it. restartPreview reopens the camera
 * mid-session with a given zoom, and getCamera hands the current handle to other classes; it is
 * null before the surface is created and after it is destroyed.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private Camera camera;
	private SurfaceHolder holder;

	public CameraPreview(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);
		// Older Android versions need this buffer type for a camera preview surface; newer ones
		// ignore the call.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	// Reopens the camera and applies the largest picture size and the given zoom.
	public void restartPreview(int zoom) {
		try {
			camera.stopPreview();
			camera.release();
			camera = null;
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			Camera.Parameters params;
			try {

				params = camera.getParameters();
				List<Camera.Size> cs = params
						.getSupportedPictureSizes();
				// Takes the first entry of the supported list, in whatever order the device
				// reports it.
				Camera.Size c = cs.get(0);
				params.setPictureSize(c.width, c.height);
				


			} catch (Exception e) {
				e.printStackTrace(System.out);
				return;
			}
			// If setZoom throws, the exception is swallowed and the parameters are still applied
			// below without the zoom.
			try {
				params.setZoom(zoom);

			} catch (Exception e) {
			}

			try {
				camera.setParameters(params);
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * The new width and height are not used; only the picture size is set before the preview
	 * starts.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		try {
			Camera.Parameters params = camera.getParameters();
			List<Camera.Size> cs = params
					.getSupportedPictureSizes();
			Camera.Size c = cs.get(0);
			params.setPictureSize(c.width, c.height);
			


			camera.setParameters(params);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {

			camera = Camera.open();
			camera.setPreviewDisplay(this.holder);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The null check lets this run safely after a failed open or a restartPreview that left
		// the camera unset.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
