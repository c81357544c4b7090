/*
 * Robolectric tests, run with native graphics so that bitmaps hold real pixels, of picking a frame
 * and of each preview button. Each test starts from a fresh 160 by 160 picture. preview() opens
 * PreviewActivity with the red frame and waits until the framed file's path appears in the
 * preferences. The tests then check pixels of views and files, the intents started directly or
 * through a chooser, the media scanner's record and toasts.
 */
package com.support.politicalparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.support.cricket_team.R;
import com.support.politicalparty.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Pick a frame, preview, save, wallpaper, set as and share, links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {
	/**
	 * The red frame's colour, matched with TestDevice.near near the left edge of the framed
	 * picture.
	 */
	static final int RED_FRAME = Color.rgb(211, 47, 47);
	/**
	 * The tail of every store link for this app; some tests match it with endsWith, and others
	 * prefix a scheme or a web address.
	 */
	static final String STORE_PAGE = "details?id=com.support.cricket_team";
	Application app = RuntimeEnvironment.getApplication();
	String photo;

	@Before
	public void photo() throws Exception {
		// Makes a new picture for each test, so no test sees another's file.
		photo = TestDevice.picture(160, 160).getAbsolutePath();
	}

	/** Opens the preview of the photo in the red frame, once the framed picture is made. */
	PreviewActivity preview() throws Exception {
		// PreviewActivity reads the photo's path and the frame's drawable id from these two
		// extras.
		Intent intent = new Intent(app, PreviewActivity.class).putExtra("Imagepath", photo)
				.putExtra("MaskId", R.drawable.frame_red);
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		// The framed file is written after setup returns, so this waits for its path instead of
		// reading the preference at once.
		TestDevice.waitUntil(() -> saved(preview) != null);
		return preview;
	}

	/**
	 * The path that AppUtils.mergeBitmaps stores after it writes the framed picture; it stays null
	 * until then.
	 */
	static String saved(PreviewActivity preview) {
		return PrefUtils.getString(preview, "Country PREF_SAVEDPATH", null);
	}

	static Intent chosen(PreviewActivity preview) {
		// Set-as and share start a chooser; its EXTRA_INTENT holds the intent that is offered to
		// the chosen app.
		Intent chooser = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void framesListThePhotoUnderEachFrameAndARowOpensThePreview() throws Exception {
		MakeImageActivity make = Robolectric.buildActivity(MakeImageActivity.class,
				new Intent(app, MakeImageActivity.class).putExtra("Imagepath", photo)).setup().get();
		// The list is filled after setup, so this waits until the adapter holds three styles.
		TestDevice.waitUntil(() -> make.adapter.getCount() == 3);
		// Row 1 is the blue style: its name, the photo at the centre of party_photo, and the left
		// edge of party_frame in the blue frame's colour.
		View row = make.adapter.getView(1, null, make.listView);
		assertEquals("Blue", ((TextView) row.findViewById(R.id.party_name)).getText().toString());
		// pixel takes fractions of the view's size, so 0.5, 0.5 is its centre.
		assertTrue(TestDevice.near(TestDevice.pixel(row.findViewById(R.id.party_photo), 0.5, 0.5), Color.GREEN));
		assertTrue(TestDevice.near(TestDevice.pixel(row.findViewById(R.id.party_frame), 0, 0.5), Color.rgb(25, 118, 210)));

		// Clicking row 1 must start the preview with the blue frame and the same photo, and send
		// the tracker a screen name that ends with the position, 1.
		make.listView.performItemClick(row, 1, 1);
		Intent next = shadowOf(make).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.drawable.frame_blue, next.getIntExtra("MaskId", -1));
		assertEquals(photo, next.getStringExtra("Imagepath"));
		java.util.List<String> screens = ((MyApplication) app).getTracker().sentScreens;
		assertEquals("Support country team Frame: Party=1", screens.get(screens.size() - 1));
	}

	@Test
	public void previewLaysTheFrameOverThePhotoAndKeepsItsFile() throws Exception {
		PreviewActivity preview = preview();
		// At 0.02 of the width the preview shows the frame; at its centre it still shows the
		// photo's green.
		assertTrue(TestDevice.near(TestDevice.pixel(preview.previewImage, 0.02, 0.5), RED_FRAME));
		assertTrue(TestDevice.near(TestDevice.pixel(preview.previewImage, 0.5, 0.5), Color.GREEN));
		// Decoding the saved file again checks that the same frame and photo were written to disk,
		// not only shown.
		Bitmap file = BitmapFactory.decodeFile(saved(preview));
		assertTrue(TestDevice.near(file.getPixel(3, 150), RED_FRAME));
		assertTrue(TestDevice.near(file.getPixel(150, 150), Color.GREEN));
	}

	@Test
	public void screensWithoutTheirExtrasFinish() {
		// A preview with no extras, a preview whose path is not a picture, and a make screen with
		// no photo path all finish during setup.
		assertTrue(Robolectric.buildActivity(PreviewActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("Imagepath", "x"))
				.setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(MakeImageActivity.class, new Intent().putExtra("MaskId", 1))
				.setup().get().isFinishing());
	}

	@Test
	public void saveCopiesTheFramedPictureToPicturesAndScansIt() throws Exception {
		PreviewActivity preview = preview();
		preview.saveButton.performClick();
		// The copy in the public Pictures folder keeps the saved file's name, and an equal length
		// shows that every byte was copied.
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				new File(saved(preview)).getName());
		assertEquals(new File(saved(preview)).length(), copy.length());
		// The shadow records each path sent to the media scanner, so this proves the copy was
		// scanned.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));
		assertEquals("Image saved successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperIsTheFramedPicture() throws Exception {
		PreviewActivity preview = preview();
		preview.wallpaperButton.performClick();
		// The wallpaper is set after the click returns, so this waits for its success toast before
		// it reads the wallpaper.
		TestDevice.waitUntil(() -> "Wallpaper set successfully.".equals(ShadowToast.getTextOfLatestToast()));
		// Reads back the system wallpaper file, then checks the frame at its left edge and the
		// photo at its centre.
		Bitmap wallpaper = BitmapFactory.decodeFileDescriptor(WallpaperManager.getInstance(app)
				.getWallpaperFile(WallpaperManager.FLAG_SYSTEM).getFileDescriptor());
		assertTrue(TestDevice.near(wallpaper.getPixel(3, wallpaper.getHeight() / 2), RED_FRAME));
		assertTrue(TestDevice.near(wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2), Color.GREEN));
	}

	@Test
	public void setAsAndShareHandOnTheSavedFile() throws Exception {
		PreviewActivity preview = preview();
		Uri file = Uri.parse("file://" + saved(preview));
		preview.setAsButton.performClick();
		Intent setAs = chosen(preview);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals(file, setAs.getData());

		preview.shareButton.performClick();
		Intent share = chosen(preview);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
	}

	@Test
	public void linksOpenTheStoreAndShareTheApp() throws Exception {
		PreviewActivity preview = preview();
		preview.rateButton.performClick();
		assertEquals("market://" + STORE_PAGE, shadowOf(preview).getNextStartedActivity().getDataString());
		TestDevice.installApp(Intent.ACTION_VIEW, "http");
		shadowOf(app).checkActivities(true);
		preview.rateButton.performClick();
		assertEquals("http://play.google.com/store/apps/" + STORE_PAGE,
				shadowOf(preview).getNextStartedActivity().getDataString());
		// Turns the checks off again so the starts below need no installed handler.
		shadowOf(app).checkActivities(false);

		preview.shareLinkButton.performClick();
		assertTrue(chosen(preview).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
		// ImageSelection's share layout must share the same store link as the preview's button.
		ImageSelection selection = Robolectric.buildActivity(ImageSelection.class).setup().get();
		selection.shareLayout.performClick();
		Intent shared = shadowOf(selection).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

		// Tapping the preview image shows a toast and opens the publisher's search page in the
		// store.
		preview.previewImage.performClick();
		assertEquals("Download our more free application", ShadowToast.getTextOfLatestToast());
		assertEquals("market://search?q=pub:SupportTeamApps", shadowOf(preview).getNextStartedActivity().getDataString());
	}
}
