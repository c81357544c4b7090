/*
 * Callback for MediaScannerConnection. When a scanned file's scan completes, it writes a log line
 * saying the gallery was refreshed; path and uri are not used.
 */
package com.support.politicalparty;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.support.politicalparty.util.Logger;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final MyApplication application;
	MediaScanListener(MyApplication application) {
		this.application = application;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.log("", "Gallery Refreshed Successfully");
	}
}
