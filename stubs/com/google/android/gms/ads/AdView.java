// Stand-in for the ad service's banner view. There is no ad network here: a load never finishes,
// so the listener never hears of a loaded ad and the banner stays empty. Only a test may play the
// network's part, through adListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	String adUnitId;
	AdSize adSize;
	public AdListener adListener;
	AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		request = null;
	}
}
