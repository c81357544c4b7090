package com.support.politicalparty;

import android.os.Bundle;
import android.widget.Toast;

import com.support.cricket_team.R;
import com.support.politicalparty.util.AdHelper;
import com.support.politicalparty.util.AppUtils;

import java.util.Timer;

public class Splash extends BaseActivity {
	Timer timer;

	/*
	 * Prepares the interstitial and the ad request.
	 */
	private void initServices() {
		try {
			AdHelper.initInterstitial(getActivity());
			AdHelper.initAdRequest(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initServices();
		if (!AppUtils.isOnline(getActivity()))
			Toast.makeText(getActivity(),
					"Internet connection required",
					Toast.LENGTH_SHORT).show();
		SplashTask st = new SplashTask(this);
		timer = new Timer();
		// After 2.5 s SplashTask opens ImageSelection. This happens even when the device is
		// offline, since the toast only warns. SplashTask then cancels the timer, ending its thread.
		timer.schedule(st, 2500);
	}
}
