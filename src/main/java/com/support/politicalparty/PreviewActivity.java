/*
 * Final screen: shows the chosen photo merged with the selected mask frame and offers save,
 * wallpaper, set-as and share actions. onCreate sets up the ads and sliding menu, reads the
 * "Imagepath" and "MaskId" extras, wires every button to one PreviewClickListener, then loads the
 * photo asynchronously; PreviewImageListener does the merge. The actions work on savedPath, which
 * is read from the "Country PREF_SAVEDPATH" preference, not on imagePath. The banner adView
 * follows the activity's pause, resume and destroy, while the interstitial and ad request live in
 * AdHelper's static fields.
 */
package com.support.politicalparty;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.slider.SlidingMenu;
import com.support.cricket_team.R;
import com.support.politicalparty.adapter.AppAdapter;
import com.support.politicalparty.adapter.AppItem;
import com.support.politicalparty.util.AdCounter;
import com.support.politicalparty.util.AdHelper;
import com.support.politicalparty.util.AppUtils;
import com.support.politicalparty.util.Logger;
import com.support.politicalparty.util.PrefUtils;

import java.io.File;
import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {
	/**
	 * Appended to the tracking label in onCreate, giving "Support country team Frame: Frame
	 * Competed".
	 */
	private final String screenName = "Frame Competed";
	ImageView previewImage;
	LinearLayout setAsButton;
	String imagePath = null;
	/**
	 * -1 means no mask was supplied, and onCreate finishes in that case. Otherwise this holds the
	 * drawable resource id that PreviewImageListener decodes.
	 */
	int maskId = -1;
	LinearLayout saveButton;
	ImageView rateButton, shareLinkButton;
	LinearLayout wallpaperButton, shareButton;
	/**
	 * Stays null until an action reads a non-empty path from preferences. When the preference is
	 * empty, the previous value is kept.
	 */
	String savedPath = null;

	public SlidingMenu slidingMenu;
	ListView menuList;
	AppAdapter menuAdapter;
	ArrayList<AppItem> menuItems = new ArrayList<AppItem>();
	com.google.android.gms.ads.AdView adView;

	private void loadImage() {
		if (imagePath != null && imagePath.trim().length() > 0) {
			imageLoader.loadImage("file://" + imagePath, new PreviewImageListener(
					this));
		}
	}

	private void setupMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMenuLayout(R.layout.slider);
		slidingMenu.setEnabled(true);
		slidingMenu.findViewById(R.id.leftslider);
		ImageView menu = (ImageView) findViewById(R.id.menu_icon);
		menu.setOnClickListener(new PreviewMenuListener(this));
		menuList = (ListView) findViewById(R.id.lv_menu);
		// The adapter must exist before loadMenuItems, which hands it the filled list.
		menuAdapter = new AppAdapter(getActivity());
		menuList.setAdapter(menuAdapter);
		loadMenuItems();
		menuList.setOnItemClickListener(new PreviewItemListener(this));
	}

	private void loadMenuItems() {
		TypedArray icons = getResources().obtainTypedArray(
				R.array.logo_array);
		String[] names = getResources().getStringArray(R.array.app_name_array);
		String[] descriptions = getResources().getStringArray(
				R.array.app_desc_array);
		String[] packageNames = getResources().getStringArray(
				R.array.app_package_array);
		// The icon count sets the loop length, so the name, description and package arrays need at
		// least as many entries. A shorter array throws out of onCreate.
		for (int i = 0; i < icons.length(); i++) {
			// getResourceId returns -1 for an entry that is not a resource.
			AppItem item = new AppItem(icons.getResourceId(i, -1),
					names[i].toString(), descriptions[i].toString(),
					packageNames[i].toString());
			menuItems.add(item);
		}
		// Must follow every getResourceId call; recycled TypedArrays cannot be read.
		icons.recycle();
		menuAdapter.setItems(menuItems);
	}

	private void setupAds() {
		try {
			// The interstitial and ad request are prepared first, because the banner below loads
			// with AdHelper.adRequest.
			AdHelper.initInterstitial(getActivity());
			AdHelper.initAdRequest(getActivity());

			LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
			adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdUnitId(getResources()
					.getString(R.string.banner_ad_unit_id));
			adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
			adView.loadAd(AdHelper.adRequest);
			layout.addView(adView);
			// The container stays hidden until PreviewAdListener makes it visible when the banner
			// finishes loading.
			layout.setVisibility(LinearLayout.GONE);
			adView.setAdListener(new PreviewAdListener(this, layout));

			// Each close of the interstitial triggers loadInterstitial through
			// PreviewAdCloseListener, so another ad is requested for later.
			AdHelper.interstitial.setAdListener(new PreviewAdCloseListener(this));
			// Entering this screen counts as one chance to show an interstitial, or starts a load
			// if none is ready.
			showInterstitial();

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	// Shows a loaded interstitial on every second call, otherwise loads one.
	private void showInterstitial() {
		try {
			if (AdHelper.interstitial != null && AdHelper.interstitial.isLoaded()) {
				// AdCounter.count is a static field, so it keeps counting across screens. Example:
				// from 3 it becomes 4, which is even, and the ad shows; the next call makes it 5
				// and skips.
				AdCounter.count++;
				if (AdCounter.count % 2 == 0) {
					AdHelper.interstitial.show();
				}
			} else {
				loadInterstitial();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void loadInterstitial() {
		try {
			AdHelper.initInterstitial(getActivity());
			// A new request is sent only when no ad is loading or ready, so repeated calls, such
			// as one after every close, do not stack requests.
			if (!AdHelper.interstitial.isLoading() && !AdHelper.interstitial.isLoaded()) {
				AdHelper.interstitial.loadAd(AdHelper.adRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setWallpaper() {
		final WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());
		// Example: if the stored value is "" or "  ", the trimmed length is 0 and savedPath keeps
		// its earlier value.
		if (PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH", "") != null
				&& PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH", "")
						.trim().length() > 0) {
			savedPath = PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH",
					"");
		}

		// The decoded file goes to WallpaperLoadListener, which applies it and shows the result
		// toast.
		imageLoader.loadImage("file://" + savedPath, new WallpaperLoadListener(this,
				wallpaperManager));
	}

	public void setAs() {
		try {
			if (PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH", "") != null
					&& PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH",
							"").trim().length() > 0) {
				savedPath = PrefUtils.getString(getActivity(),
						"Country PREF_SAVEDPATH", "");
			}

			// Offers the image through a "Set as:" chooser to apps that accept attached image
			// data. The "mimeType" extra repeats the type for receivers that read it from the
			// extras.
			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setDataAndType(Uri.parse("file://" + savedPath), "image/*");
			intent.putExtra("mimeType", "image/*");
			startActivity(Intent.createChooser(intent, "Set as:"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveImage() {

		try {
			if (PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH", "") != null
					&& PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH",
							"").trim().length() > 0) {
				savedPath = PrefUtils.getString(getActivity(),
						"Country PREF_SAVEDPATH", "");
				// Runs only when the preference holds a non-blank path. The success toast appears
				// only if saveToGallery returns without throwing.
				File file = new File(savedPath);
				AppUtils.saveToGallery(getActivity(), file);
				AppUtils.showToast(getActivity(), "Image saved successfully.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareImage() {

		try {
			if (PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH", "") != null
					&& PrefUtils.getString(getActivity(), "Country PREF_SAVEDPATH",
							"").trim().length() > 0) {
				savedPath = PrefUtils.getString(getActivity(),
						"Country PREF_SAVEDPATH", "");

			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Download App(Free):  http://play.google.com/store/apps/details?id="
									+ getPackageName());
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file://" + savedPath));

			Logger.log("", "file://" + imagePath);
			startActivity(Intent.createChooser(shareIntent, "Share Image"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);

		// Ads and the menu are set up before the extras are checked, so they run even when the
		// activity then finishes.
		setupAds();
		setupMenu();

		try {
			Bundle bd = getIntent().getExtras();
			// Both keys are required. If there are no extras at all, getExtras returns null, and
			// the resulting exception is caught below and also finishes the activity.
			if (bd.containsKey("Imagepath") && bd.containsKey("MaskId")) {
				imagePath = bd.getString("Imagepath");
				maskId = bd.getInt("MaskId");
				// finish() does not return from onCreate, so the rest still runs. loadImage's null
				// or blank check keeps it from loading a missing path.
				if (imagePath == null || maskId == -1)
					finish();
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

		previewImage = (ImageView) findViewById(R.id.squreimage);
		rateButton = (ImageView) findViewById(R.id.img_rate);
		shareLinkButton = (ImageView) findViewById(R.id.img_shareLink);
		saveButton = (LinearLayout) findViewById(R.id.txt_save);
		wallpaperButton = (LinearLayout) findViewById(R.id.txt_setWallpaper);
		setAsButton = (LinearLayout) findViewById(R.id.txt_set_as);
		shareButton = (LinearLayout) findViewById(R.id.txt_share);

		saveButton.setOnClickListener(clickListener);
		wallpaperButton.setOnClickListener(clickListener);
		setAsButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		previewImage.setOnClickListener(clickListener);
		rateButton.setOnClickListener(clickListener);
		shareLinkButton.setOnClickListener(clickListener);

		loadImage();

		trackScreen("Support country team Frame: " + screenName);
	}

	/**
	 * A field initializer runs when the activity object is constructed, before onCreate, so the
	 * listener already exists when onCreate attaches it to the buttons.
	 */
	public View.OnClickListener clickListener = new PreviewClickListener(this);

	@Override
	public void onDestroy() {
		try {
			// adView stays null if setupAds threw before creating it, hence the check in each
			// lifecycle method.
			if (adView != null)
				adView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {
			// The banner is paused before super.onPause, and in onResume it is resumed after
			// super.onResume, so it runs only while the activity is in the foreground.
			if (adView != null)
				adView.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (adView != null)
				adView.resume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
