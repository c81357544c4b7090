// Stand-in for the ad service's full-screen ad. There is no ad network here: a load starts and
// never finishes, so isLoaded() stays false, isLoading() turns true, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	AdListener listener;
	AdRequest request;

	public InterstitialAd(Context context) {
	}

	public boolean isLoaded() {
		return false;
	}

	public boolean isLoading() {
		return request != null;
	}

	public void show() {
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
