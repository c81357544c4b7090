/*
 * Base activity for the app's screens. onCreate removes the title bar and fills the shared
 * imageLoader field. onStart and onStop report the activity to Google Analytics. Subclasses must
 * call super.onCreate before setContentView, because a window feature has to be requested before
 * content is set.
 */
package com.support.politicalparty;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.politicalparty.util.AppUtils;

public class BaseActivity extends FragmentActivity {
	public ImageLoader imageLoader;

	/**
	 * Sends a screen-view hit under the given name through the application's tracker, then
	 * dispatches queued hits at once; any failure is printed and ignored.
	 */
	public void trackScreen(String screenName) {
		try {
			com.google.android.gms.analytics.Tracker tracker = ((MyApplication) getActivity()
					.getApplication()).getTracker();
			tracker.setScreenName(screenName);
			tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
			com.google.android.gms.analytics.GoogleAnalytics.getInstance(this)
					.dispatchLocalHits();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Activity getActivity() {
		return BaseActivity.this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppUtils.initImageLoader(getActivity());
		imageLoader = AppUtils.getImageLoader(getActivity());
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			com.google.android.gms.analytics.GoogleAnalytics.getInstance(this)
					.reportActivityStart(this);
		} catch (Exception e) {

		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			com.google.android.gms.analytics.GoogleAnalytics.getInstance(this)
					.reportActivityStop(this);
		} catch (Exception e) {

		}
	}
}
