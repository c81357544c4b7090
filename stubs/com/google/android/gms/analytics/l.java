// Stand-in for the analytics service's shared instance: a(context) gives it, a(activity) and
// c(activity) report a screen's start and stop, i() dispatches. Nothing leaves the device; the
// reports are kept in order.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l {
	private static l instance;
	public final List<String> reports = new ArrayList<String>();

	public static synchronized l a(Context context) {
		if (instance == null) {
			instance = new l();
		}
		return instance;
	}

	public void a(Activity activity) {
		reports.add("start " + activity.getClass().getSimpleName());
	}

	public void c(Activity activity) {
		reports.add("stop " + activity.getClass().getSimpleName());
	}

	public void i() {
	}
}
