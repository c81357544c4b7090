/*
 * Robolectric tests of the parts that every screen shares: the sliding menu and its two apps, the
 * more-apps list, the disclaimer dialog, the double Back to exit, the banner that appears once an
 * ad loads, and the start, stop and screen-name reports. screen() gives each activity the extras
 * that the image screens read and runs it through setup, and tap() clicks a list row and returns
 * the intent it started.
 */
package com.support.politicalparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.support.cricket_team.R;
import com.support.politicalparty.util.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The sliding menu, more apps, disclaimer, exit, ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndAdsTest {
	static final String STORE_PAGE = "market://details?id=com.support.cricket_team";

	/**
	 * Every screen gets the same extras, a path to no file and the red frame, so one helper can
	 * build all of them.
	 */
	static <T extends Activity> ActivityController<T> screen(Class<T> type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
				.putExtra("Imagepath", "/missing.png").putExtra("MaskId", R.drawable.frame_red);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Taps an app's row and gives what it started. */
	static Intent tap(Activity screen, ListView list, int position) {
		// getView makes a fresh row to pass to the click; the list's item click is what starts the
		// app.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void slidingMenuOpensClosesAndRoutesItsApps() {
		// The same menu checks run on each of the three screens that carry it.
		for (Class<? extends Activity> type : List.of(ImageSelection.class, MakeImageActivity.class,
				PreviewActivity.class)) {
			Activity screen = screen(type).get();
			View menu = screen.findViewById(R.id.leftslider);
			View icon = screen.findViewById(R.id.menu_icon);
			// The menu starts hidden, and each tap on the icon toggles it.
			assertFalse(menu.isShown());
			icon.performClick();
			assertTrue(menu.isShown());
			icon.performClick();
			assertFalse(menu.isShown());

			ListView list = screen.findViewById(R.id.lv_menu);
			// Two rows: row 0 opens this app's store page and row 1 opens More Apps.
			assertEquals(2, list.getAdapter().getCount());
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("More Apps", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
			assertEquals("All our free apps", ((TextView) row.findViewById(R.id.app_desc)).getText().toString());
			assertEquals(MoreApplication.class.getName(), tap(screen, list, 1).getComponent().getClassName());
			assertEquals(STORE_PAGE, tap(screen, list, 0).getDataString());
		}
	}

	@Test
	public void moreAppsListsTheAppsAndSendsAllOurAppsToThePublisher() {
		MoreApplication more = screen(MoreApplication.class).get();
		ListView list = more.findViewById(R.id.lv_Categories);
		// The more-apps list also has two rows, but here row 1 searches the publisher instead of
		// opening a screen.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("market://search?q=pub:SupportTeamApps", tap(more, list, 1).getDataString());
		assertEquals(STORE_PAGE, tap(more, list, 0).getDataString());
	}

	@Test
	public void disclaimerShowsItsMessageUntilOk() {
		ImageSelection selection = screen(ImageSelection.class).get();
		selection.disclaimerLayout.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(selection.getString(R.string.Disclaimer), shadowOf(dialog).getTitle().toString());
		assertEquals(selection.getString(R.string.Disclaimer_msg), shadowOf(dialog).getMessage().toString());
		// Tapping OK must close the dialog; idling the main looper lets the dismissal run before
		// the check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backTwiceWithinThreeSecondsExits() {
		ImageSelection selection = screen(ImageSelection.class).get();
		// The first Back only shows the toast and starts a three-second window.
		selection.onBackPressed();
		assertEquals("Press Back again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(selection.isFinishing());
		// After 3000 ms the window has passed, so the next Back again only shows the toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		ShadowToast.reset();
		selection.onBackPressed();
		assertEquals("Press Back again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(selection.isFinishing());
		// 2900 ms later is still inside the new window, so this Back finishes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		selection.onBackPressed();
		assertTrue(selection.isFinishing());
	}

	@Test
	public void bannersWaitForAnAdAndScreensReachAnalytics() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		List<String> reports = com.google.android.gms.analytics.GoogleAnalytics.getInstance(app).reports;
		for (Class<? extends Activity> type : List.of(ImageSelection.class, MakeImageActivity.class,
				PreviewActivity.class, MoreApplication.class)) {
			ActivityController<? extends Activity> controller = screen(type);
			LinearLayout banner = controller.get().findViewById(R.id.layout);
			// The banner stays GONE until its AdView reports a loaded ad.
			assertEquals(View.GONE, banner.getVisibility());
			((AdView) banner.getChildAt(0)).adListener.onAdLoaded();
			assertEquals(View.VISIBLE, banner.getVisibility());
			assertNotNull(AdHelper.interstitial);
			// Each screen reports start and stop under its simple class name as the controller
			// moves it through its lifecycle.
			assertEquals("start " + type.getSimpleName(), reports.get(reports.size() - 1));
			controller.pause().stop();
			assertEquals("stop " + type.getSimpleName(), reports.get(reports.size() - 1));
		}
		// Only the first three screens send screen names, in this order; MoreApplication adds none
		// to the tracker.
		assertEquals(List.of("Support country team Frame: ImageSelection",
				"Support country team Frame: Party Selection", "Support country team Frame: Frame Competed"),
				app.getTracker().sentScreens);
	}
}
