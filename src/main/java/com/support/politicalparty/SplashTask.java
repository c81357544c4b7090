/*
 * Runs on java.util.Timer's background thread after the splash delay. It opens ImageSelection,
 * closes the splash, then cancels the timer to end that thread.
 */
package com.support.politicalparty;

import android.content.Intent;

import java.util.TimerTask;

class SplashTask extends TimerTask {
	final Splash splash;

	SplashTask(Splash activity) {
		splash = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent().setClass(splash.getActivity(),
				ImageSelection.class);
		splash.startActivity(intent);
		splash.finish();
		splash.timer.cancel();
	}
}
