package com.support.politicalparty;

import android.app.Application;
import android.media.MediaScannerConnection;

public class MyApplication extends Application {
	private com.google.android.gms.analytics.Tracker tracker;

	/** The app's one analytics tracker, made on first use. */
	public synchronized com.google.android.gms.analytics.Tracker getTracker() {
		// Synchronized so two callers can never each make a tracker.
		if (tracker == null) {
			tracker = new com.google.android.gms.analytics.Tracker();
		}
		return tracker;
	}

	/** Has the media scanner index a saved picture so that the gallery shows it. */
	public void scanFile(String path) {
		// Null MIME types let the scanner go by the file's extension.
		MediaScannerConnection.scanFile(this, new String[] { path }, null,
				new MediaScanListener(this));
	}
}
