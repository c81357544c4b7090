// Stand-in for the analytics service's shared instance: getInstance(context) gives it,
// reportActivityStart and reportActivityStop report a screen's start and stop, dispatchLocalHits
// dispatches. Nothing leaves the device; the reports are kept in order.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	public final List<String> reports = new ArrayList<String>();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public void reportActivityStart(Activity activity) {
		reports.add("start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		reports.add("stop " + activity.getClass().getSimpleName());
	}

	/**
	 * Does nothing here; the real one sends waiting hits.
	 */
	public void dispatchLocalHits() {
	}
}
