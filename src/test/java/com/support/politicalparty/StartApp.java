package com.support.politicalparty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, lets the splash open the next screen, and draws each screen
 * reached into a PNG under target/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(intent);
		// Waits up to 100 × 50 ms = 5 s. If the splash never starts another screen, the next
		// intent is null and open throws a NullPointerException.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		open(shadowOf(splash).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component, so only an intent naming its activity can
		// be opened.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(Activity.class), intent).setup().get();
		// FileOutputStream throws if target/ does not exist.
		System.out.println(render(activity, "target/" + activity.getClass().getSimpleName() + ".png"));
		return activity;
	}

	/** Draws the activity's window into a PNG and gives the file's path. */
	static String render(Activity activity, String path) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The window is laid out at a fixed 480 × 800 px, whatever the emulated screen, so every
		// PNG has that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(path);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return new File(path).getAbsolutePath();
	}
}
