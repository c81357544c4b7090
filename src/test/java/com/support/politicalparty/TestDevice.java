package com.support.politicalparty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests need of the device: pictures, apps, the media store, and waits for background work. */
final class TestDevice {
	/** Writes a PNG of the given size: red, with a green square in its centre as large as fits. */
	static File picture(int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.RED);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		// The square is as wide as the shorter side. For example, 300 × 200 gives side 200,
		// spanning (50, 0) to (250, 200).
		int side = Math.min(width, height);
		canvas.drawRect((width - side) / 2, (height - side) / 2, (width + side) / 2,
				(height + side) / 2, paint);
		// Each call makes a new file in the cache directory, so no picture overwrites another.
		File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Installs an app whose activity answers the action, on the scheme when one is given. */
	static void installApp(String action, String scheme) {
		// The package is named after the action, so installing twice for one action reuses the
		// activity and adds a second filter.
		ComponentName app = new ComponentName("test." + action, "test.App");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(action);
		// Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so without it the
		// filter would not match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (scheme != null) {
			filter.addDataScheme(scheme);
		}
		pm.addIntentFilterForActivity(app, filter);
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// 100 rounds of 50 ms gives 5 s. Idling the main looper each round delivers results that
		// background work posted back.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked again after the loop, so one met in the last round still
		// passes.
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The colour at a point of an image view's bitmap, the point given as fractions of its size. */
	static int pixel(ImageView view, double x, double y) {
		// A drawable that is not a BitmapDrawable throws a ClassCastException here.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// Scaling by size − 1 makes 1.0 land on the last pixel, not one past it. For example,
		// width 101 and x = 0.5 gives column 50.
		return bitmap.getPixel((int) (x * (bitmap.getWidth() - 1)), (int) (y * (bitmap.getHeight() - 1)));
	}

	/**
	 * The device's media store, as far as the app reaches it: the file behind each content Uri that
	 * a test gives it, and the scan that a capture intent asks for, which keeps the file's Uri.
	 */
	public static class Media extends ContentProvider {
		final Map<Uri, String> files = new HashMap<>();

		static Media register() {
			return Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each row holds one value, so the projection must have exactly one column. A Uri a
			// test never stored gives an empty cursor.
			MatrixCursor cursor = new MatrixCursor(projection);
			if (files.containsKey(uri)) {
				cursor.addRow(new Object[] { files.get(uri) });
			}
			return cursor;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Each channel may be off by up to 39 and alpha is ignored, which allows for blending at
	 * scaled edges.
	 */
	static boolean near(int colour, int expected) {
		return Math.abs(Color.red(colour) - Color.red(expected)) < 40
				&& Math.abs(Color.green(colour) - Color.green(expected)) < 40
				&& Math.abs(Color.blue(colour) - Color.blue(expected)) < 40;
	}
}
