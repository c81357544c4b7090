// Stand-in for the analytics service's tracker: setScreenName(name) sets the screen, send(hit)
// sends a hit for it. Nothing leaves the device; the screens sent are kept in order.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
	String screenName;
	public final List<String> sentScreens = new ArrayList<String>();

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		// The hit's fields are ignored.
		sentScreens.add(screenName);
	}
}
