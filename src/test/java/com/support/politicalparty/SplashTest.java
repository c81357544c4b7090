/*
 * Starts the app through its launch intent with the network off, and checks that the first screen
 * is Splash, that it shows the offline toast without starting anything at once, and that it later
 * finishes and starts ImageSelection.
 */
package com.support.politicalparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launcherOpensSplashWhichWarnsOfflineThenOpensImageSelection() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With no active network info the device reads as offline, which the toast check below
		// depends on.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent()
				.getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertEquals(Splash.class, splash.getClass());
		assertEquals("Internet connection required", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Polls up to 100 times at 50 ms, so five seconds at most, while the splash is not yet
		// finishing.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		// The time is measured from just before the activity was built, so the splash waited at
		// least 2.5 seconds before moving on.
		assertTrue(System.currentTimeMillis() - start >= 2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ImageSelection.class.getName(), next.getComponent().getClassName());
	}
}
