/*
 * Reveals the banner container once the banner ad loads. The failure, open and close callbacks do
 * nothing, so a failed ad leaves the container's visibility unchanged.
 */
package com.support.politicalparty;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class MoreAppAdListener extends AdListener {
	final MoreApplication activity;
	final LinearLayout layout;
	
	MoreAppAdListener(MoreApplication activity, LinearLayout layout) {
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
