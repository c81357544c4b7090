package com.support.politicalparty.base;

import android.net.Uri;

import com.support.politicalparty.BaseActivity;
import com.support.politicalparty.util.PrefUtils;

/**
 * A screen that takes camera pictures. The picture's path is kept in the preferences, since the
 * activity may be made anew while the camera app runs.
 */
public class PictureActivity extends BaseActivity {
	/**
	 * Kept in memory only, so it is lost when the activity is made anew; the path in preferences
	 * survives.
	 */
	private Uri captureUri;

	public void setCaptureUri(Uri uri) {
		captureUri = uri;
	}

	public Uri getOutputUri() {
		return captureUri;
	}

	public void saveImagePath(String path) {
		PrefUtils.putString(this, "PREF_CAPTUREPATH", path);
	}

	public String getImagePath() {
		return PrefUtils.getString(this, "PREF_CAPTUREPATH", null);
	}
}
