/*
 * When the interstitial closes, asks ImageSelection to load the next one so it is ready later.
 */
package com.support.politicalparty;

import com.google.android.gms.ads.AdListener;

class ImageSelectionAdCloseListener extends AdListener {
	final ImageSelection activity;

	ImageSelectionAdCloseListener(ImageSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
