/*
 * Robolectric tests of how ImageSelection gets its photo: from a gallery pick given as a file or a
 * media-store Uri, or from a camera capture that survives the screen being made anew. Each path
 * then goes through CropActivity. pick() plays the gallery's answer and returns the crop request
 * that follows; crop() runs that request to the crop button or to Back and feeds the crop's result
 * back to ImageSelection. Further checks cover a missing file, a missing camera, each capture
 * result code and the rule that going on needs a picture.
 */
package com.support.politicalparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.support.cricket_team.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A photo from the gallery or the camera, the crop, and going on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoInTest {
	/**
	 * Replaced by open(), which is also how the camera test makes the screen anew.
	 */
	ImageSelection activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(ImageSelection.class).setup().get();
	}

	/** Picks a file from the gallery and gives the crop request that follows, or null. */
	IntentForResult pick(Uri uri) {
		activity.galleryLayout.performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Answers the gallery request as a gallery app would, with the chosen Uri as the result's
		// data.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		// Null when ImageSelection starts no crop, for example when the file is gone.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** Runs the crop screen that the request starts, to its button or to Back. */
	CropActivity crop(IntentForResult request, boolean keep) {
		// 36553 is the request code that AppUtils.cropImage uses.
		assertEquals(36553, request.requestCode);
		// Runs the crop screen on the same intent that ImageSelection started, so it reads the
		// same Imagepath.
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
		if (keep) {
			crop.findViewById(R.id.btn_crop).performClick();
		} else {
			crop.onBackPressed();
		}
		assertTrue(crop.isFinishing());
		// Passes the crop's result code and intent back to ImageSelection, as the framework would
		// when the crop finishes.
		shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(),
				shadowOf(crop).getResultIntent());
		return crop;
	}

	@Test
	public void galleryFileGoesThroughCropToTheSquare() throws Exception {
		File photo = TestDevice.picture(300, 200);
		IntentForResult request = pick(Uri.fromFile(photo));
		assertEquals(photo.getAbsolutePath(), request.intent.getStringExtra("Imagepath"));
		crop(request, true);
		// The cropped square is loaded after the result arrives, so this waits until squareImage
		// shows the photo.
		TestDevice.waitUntil(() -> TestDevice.near(TestDevice.pixel(activity.squareImage, 0, 0), Color.GREEN));
		assertEquals("Press Next", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryMediaStoreUriAndMissingFile() throws Exception {
		File photo = TestDevice.picture(120, 160);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// Registers the content Uri against the file's path, so that UriUtils.getPathFromUri finds
		// it in the DATA column.
		TestDevice.Media.register().files.put(uri, photo.getAbsolutePath());
		assertEquals(photo.getAbsolutePath(), pick(uri).intent.getStringExtra("Imagepath"));

		assertTrue(photo.delete());
		// Once the file is deleted, the path still resolves, but no crop starts and a toast tells
		// the user instead.
		assertNull(pick(uri));
		assertEquals(activity.getString(R.string.Picture_not_exist_in_memory_card),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cameraCapturesToANewFileThatGoesToTheCrop() throws Exception {
		PackageManager pm = activity.getPackageManager();
		TestDevice.Media.register();
		// Without the camera feature, tapping camera shows only a toast and starts nothing.
		activity.cameraLayout.performClick();
		assertEquals(activity.getString(R.string.camera_not_found), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		TestDevice.installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
		activity.cameraLayout.performClick();
		IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		// The capture uses request 36552, and its output file already exists because
		// createImageFile makes it empty in advance.
		assertEquals(36552, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(new File(output.getPath()).exists());

		// The camera app writes the picture while this screen is made anew.
		TestDevice.picture(200, 200).renameTo(new File(output.getPath()));
		// The new instance has none of the old one's fields, so the capture's path must come from
		// what the old instance stored.
		open();
		// A cancelled capture starts nothing; another non-OK code shows the failure toast;
		// RESULT_OK sends the output path to the crop.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_FIRST_USER, null);
		assertEquals(activity.getString(R.string.failed_capture_image), ShadowToast.getTextOfLatestToast());
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals(output.getPath(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("Imagepath"));
	}

	@Test
	public void cropKeepsTheCentreSquareAndBackCancels() throws Exception {
		// For 160 by 240 the square's side is min(160, 240) = 160, at x (160 - 160) / 2 = 0 and y
		// (240 - 160) / 2 = 40.
		File photo = TestDevice.picture(160, 240);
		CropActivity crop = crop(pick(Uri.fromFile(photo)), true);
		// The crop screen shows the whole photo, all 240 rows high, not the square.
		assertEquals(240, ((BitmapDrawable) crop.<android.widget.ImageView>findViewById(R.id.img_crop)
				.getDrawable()).getBitmap().getHeight());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		android.graphics.Bitmap square = android.graphics.BitmapFactory.decodeFile(
				shadowOf(crop).getResultIntent().getStringExtra("profile_image"));
		assertEquals(160, square.getWidth());
		assertEquals(160, square.getHeight());
		// Both corners of the square, at (1, 1) and (158, 158), must be the photo's green.
		for (int corner : new int[] { square.getPixel(1, 1), square.getPixel(158, 158) }) {
			assertTrue(TestDevice.near(corner, Color.GREEN));
		}
		TestDevice.waitUntil(() -> TestDevice.near(TestDevice.pixel(activity.squareImage, 0, 0), Color.GREEN));

		crop = crop(pick(Uri.fromFile(photo)), false);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		assertTrue(TestDevice.near(TestDevice.pixel(activity.squareImage, 0.5, 0.5), Color.rgb(96, 125, 139)));
	}

	@Test
	public void goingOnNeedsAPicture() throws Exception {
		// With no picture chosen yet, both the square image and Next only show the hint and start
		// nothing.
		activity.squareImage.performClick();
		assertEquals("Select the image from camera or gallery", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.nextText.performClick();
		assertEquals("Select the image from camera or gallery", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		crop(pick(Uri.fromFile(TestDevice.picture(100, 150))), true);
		// Once a crop is kept, Next only shows a toast; tapping the square image starts
		// MakeImageActivity with the cropped file's path.
		activity.nextText.performClick();
		assertEquals("Press NEXT to select your favorite party", ShadowToast.getTextOfLatestToast());
		activity.squareImage.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MakeImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(activity.imagePath, next.getStringExtra("Imagepath"));
		assertTrue(new File(activity.imagePath).exists());
	}
}
