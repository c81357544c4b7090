package com.support.politicalparty.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.support.politicalparty.CropActivity;
import com.support.politicalparty.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
	private static final String STORE_WEB = "http://play.google.com/store/";
	private static final String PUBLISHER = "SupportTeamApps";

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network, or one not connected, counts as offline.
		return info != null && info.isConnected();
	}

	public static boolean hasCamera(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public static void initImageLoader(Context context) {
		// Initialises only the first time, so any screen may call this before using the loader.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public static ImageLoader getImageLoader(Context context) {
		initImageLoader(context);
		return ImageLoader.getInstance();
	}

	/** A new, empty file in the app's pictures folder, named after the current time. */
	public static File createImageFile(Context context) throws IOException {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// The time is only a prefix; createTempFile adds its own part, so two calls in one
		// millisecond still get distinct, already created files.
		return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
	}

	/** Starts the crop screen, which answers request 36553 with the square's path. */
	public static void cropImage(Activity activity, String imagePath) {
		Intent intent = new Intent(activity, CropActivity.class);
		intent.putExtra("Imagepath", imagePath);
		// The caller's onActivityResult must match 36553 to pick up "profile_image".
		activity.startActivityForResult(intent, 36553);
	}

	/** Writes the picture to a new file from createImageFile and gives its path. */
	public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
		File file = createImageFile(context);
		OutputStream out = new FileOutputStream(file);
		// JPEG at quality 95 of 100; any transparency is lost, as JPEG has no alpha.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		return file.getAbsolutePath();
	}

	/**
	 * Lays the mask over the photo, scaled to the mask's size, saves the result to a new file and
	 * keeps its path under "Country PREF_SAVEDPATH".
	 */
	public static Bitmap mergeBitmaps(Context context, Bitmap photo, Bitmap mask) {
		// The result takes the mask's size and the photo is stretched to it, so a 160x160 photo
		// under a 320x480 mask loses its square shape.
		Bitmap merged = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(merged);
		canvas.drawBitmap(photo, null, new Rect(0, 0, mask.getWidth(), mask.getHeight()), null);
		// Drawn second so the mask's opaque parts cover the photo and its clear parts let it
		// through.
		canvas.drawBitmap(mask, 0, 0, null);
		try {
			// On a failed save the picture is still returned and the earlier saved path stays in
			// preferences.
			PrefUtils.putString(context, "Country PREF_SAVEDPATH", saveBitmap(context, merged));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return merged;
	}

	/** Copies the file into the public Pictures folder and has the media scanner index it. */
	public static void saveToGallery(Activity activity, File file) throws IOException {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// Keeps the source's name; a file of that name already in Pictures is overwritten.
		File copy = new File(dir, file.getName());
		InputStream in = new FileInputStream(file);
		OutputStream out = new FileOutputStream(copy);
		byte[] buffer = new byte[8192];
		// read gives -1 at the end of the file, which ends the loop.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();
		((MyApplication) activity.getApplication()).scanFile(copy.getAbsolutePath());
	}

	public static void shareAppLink(Activity activity, String packageName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Always the web address, which opens with or without the store app.
		intent.putExtra(Intent.EXTRA_TEXT, "Download App(Free):  " + STORE_WEB
				+ "apps/details?id=" + packageName);
		activity.startActivity(Intent.createChooser(intent, "Share App"));
	}

	public static void openPlayStore(Activity activity, String packageName) {
		openStore(activity, "details?id=" + packageName, "apps/details?id=" + packageName);
	}

	public static void openMoreApps(Activity activity) {
		// The publisher search has the same path on the market and the web.
		openStore(activity, "search?q=pub:" + PUBLISHER, "search?q=pub:" + PUBLISHER);
	}

	/** Opens the store app at the given page, or the store's web page when no store app answers. */
	private static void openStore(Activity activity, String marketPage, String webPage) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPage)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + webPage)));
		}
	}
}
