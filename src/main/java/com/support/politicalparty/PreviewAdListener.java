/*
 * Reveals PreviewActivity's banner container, hidden in setupAds, once the banner loads. The
 * failure, open and close callbacks do nothing, so the container stays hidden if loading fails.
 */
package com.support.politicalparty;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class PreviewAdListener extends AdListener {
	final LinearLayout layout;
	final PreviewActivity activity;
	
	PreviewAdListener(PreviewActivity activity, LinearLayout layout){
		this.activity = activity;
		this.layout = layout;
	}
	@Override
	public void onAdLoaded() {
		layout.setVisibility(LinearLayout.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClosed() {

	}
}
