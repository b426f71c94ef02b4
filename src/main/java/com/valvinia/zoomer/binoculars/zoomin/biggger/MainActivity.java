/*
 * Runs the full-screen binocular screen. It puts a CameraPreview in the frame, wires the buttons
 * to listener objects that call back into it, loads a banner ad, and handles the menu and back
 * key. changeZoom pushes zoomLevel to the camera, and takePhoto hands captures to PictureSaver.
 * The static focusing flag is shared with FocusCallback, MainHandler and PictureSaver so that only
 * one autofocus runs at a time.
 */
package com.valvinia.zoomer.binoculars.zoomin.biggger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	CameraPreview preview;
	int photoCount = 0;
	/**
	 * Current zoom step, kept between 0 and the camera maximum; PictureSaver passes it to
	 * restartPreview so the zoom survives a capture.
	 */
	int zoomLevel = 0;
	Camera.PictureCallback pictureCallback;
	TextView zoomText;
	final void takePhoto() {
		try {
			// A null camera or a failing takePicture ends in a printed exception rather than a
			// crash.
			preview.getCamera().takePicture(null, null, pictureCallback);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set true when autofocus starts; FocusCallback clears it, or MainHandler clears it 3000 ms
	 * later, so a lost callback cannot block focusing forever.
	 */
	static boolean focusing = false;
	static boolean ready = true;

	Handler handler = new MainHandler(this);

	public void confirmExit() {
		DialogInterface.OnClickListener dialogClickListener = 
				new ExitDialogListener(this);
		AlertDialog.Builder builder = 
				new AlertDialog.Builder(this);
		builder.setMessage("Do you want fun?").
		setPositiveButton("Yes", dialogClickListener).
		setNegativeButton("No", dialogClickListener).show();
	}

	/**
	 * Steps zoomLevel by one and clamps it to 0..getMaxZoom(). For example, with a maximum of 30,
	 * a step in at 30 stays at 30 and shows "30.0x", and a step out at 0 stays at 0.
	 */
	void changeZoom(final boolean in) {
		Log.v("vvv", "zooms");
		try {
			Camera.Parameters params = preview.getCamera().getParameters();
			int maxZoomLevel = params.getMaxZoom();

			if (in)
				zoomLevel += 1;
			else
				zoomLevel -= 1;

			if (zoomLevel < 0) {
				zoomLevel = 0;

			}
			if (zoomLevel > maxZoomLevel) {
				zoomLevel = maxZoomLevel;
			}
			// The clamped level is shown even when zoom is unsupported; only the camera setting is
			// skipped.
			if (params.isZoomSupported()) {
				Log.v("vvv", "podrzan e");
				params.setZoom(zoomLevel);
				
			}
			zoomText.setText(""+zoomLevel+".0x");
			synchronized (this) {
				// Starts autofocus only when none is running, so a 35-step long press triggers at
				// most one focus.
				if (focusing == false) {
					preview.getCamera().autoFocus(new FocusCallback(this));
					focusing = true;
					handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
			preview.getCamera().setParameters(params);
			try {
				preview.getCamera().startPreview();
			} catch (Throwable e) {
			}
		} catch (Exception e) {
			Log.v("vvv", "finish focusGRESK");
			e.printStackTrace();
		}
	}

	private AdView adView;
	public void onBackPressed() {
		confirmExit();
	}



	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Window window = getWindow();

		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main2);
		zoomText=findViewById(R.id.textView1);
		preview = new CameraPreview(this);
		FrameLayout frame = findViewById(R.id.frame);
		frame.addView(preview);
		pictureCallback = new PictureSaver(this);


		// zoom in: one step per click, 35 steps per long click
		findViewById(R.id.button3)
		.setOnClickListener(new ZoomInClickListener(this));
		findViewById(R.id.button3)
		.setOnLongClickListener(new ZoomInLongClickListener(this));
		// zoom out: 35 steps per long click, one step per click
		findViewById(R.id.button2)
		.setOnLongClickListener(new ZoomOutLongClickListener(this));
		findViewById(R.id.button2)
		.setOnClickListener(new ZoomOutClickListener(this));

		findViewById(R.id.button1)
		.setOnClickListener(new CaptureClickListener(this));

		findViewById(R.id.imageView1)
		.setOnClickListener(new NoOpClickListener(this));
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.action_rate:
			AppZokiPoki.rateApp(this);
			return true;
		case R.id.action_more:
			AppZokiPoki.showMoreApps(this);
			return true;

		case R.id.action_share:
			AppZokiPoki.shareApp(this,"", "Binoculars on your Android");
			return true;
		// Unknown menu items are still reported as handled.
		default:
			return true;
		}
	}

	
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Pausing finishes the activity, so returning to the app goes through a fresh onCreate and
		// reopens the camera.
		finish();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
}
