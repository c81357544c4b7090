/*
 * When the interstitial closes, asks MoreApplication to load the next one so it is ready later.
 */
package com.support.politicalparty;

import com.google.android.gms.ads.AdListener;

class MoreAppAdCloseListener extends AdListener {
	final MoreApplication activity;

	MoreAppAdCloseListener(MoreApplication activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
	
}
