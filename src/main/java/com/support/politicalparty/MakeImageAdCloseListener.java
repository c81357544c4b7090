/*
 * When the interstitial closes, asks MakeImageActivity to load the next one so it is ready later.
 */
package com.support.politicalparty;

import com.google.android.gms.ads.AdListener;

class MakeImageAdCloseListener extends AdListener {
	final MakeImageActivity activity;
	MakeImageAdCloseListener(MakeImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
