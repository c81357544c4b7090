// Stand-in for the ad service's full-screen ad. There is no ad network here: a load starts and
// never finishes, so a() (loaded) stays false, b() (loading) turns true, and c() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	AdListener listener;
	AdRequest request;

	public InterstitialAd(Context context) {
	}

	public boolean a() {
		return false;
	}

	public boolean b() {
		return request != null;
	}

	public void c() {
	}

	public void a(AdRequest request) {
		this.request = request;
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}
}
