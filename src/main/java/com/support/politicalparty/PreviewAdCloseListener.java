/*
 * When an interstitial is closed, calls loadInterstitial on the PreviewActivity this listener was
 * made for.
 */
package com.support.politicalparty;

import com.google.android.gms.ads.AdListener;

class PreviewAdCloseListener extends AdListener {
	final PreviewActivity activity;

	PreviewAdCloseListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
