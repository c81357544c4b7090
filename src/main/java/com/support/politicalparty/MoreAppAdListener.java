package com.support.politicalparty;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class MoreAppAdListener extends AdListener {
	final MoreApplication application;
	final LinearLayout layout;
	
	MoreAppAdListener(MoreApplication application, LinearLayout layout) {
		this.application = application;
		this.layout = layout;
	}

	@Override
	public void onAdLoaded() {
		// Shows the banner container only after an ad has loaded.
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
