// Stand-in for the ad service's listener: a() loaded, b() opened, c() closed, and a failed load.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
