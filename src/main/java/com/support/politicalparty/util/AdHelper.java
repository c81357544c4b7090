/*
 * Static state that every screen shares: initInterstitial makes the interstitial once, on the
 * application context, and initAdRequest replaces the request on each call.
 */
package com.support.politicalparty.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial and the ad request that all screens share.
 */
public class AdHelper {
	public static InterstitialAd interstitial;
	public static AdRequest adRequest;

	public static void initInterstitial(Activity activity) {
		if (interstitial == null) {
			interstitial = new InterstitialAd(activity.getApplicationContext());
		}
	}

	/**
	 * Sets up only the interstitial; adRequest stays unset until initAdRequest runs.
	 */
	public static void initAds(Activity activity) {
		initInterstitial(activity);
	}

	public static void initAdRequest(Activity activity) {
		adRequest = new AdRequest();
	}
}
