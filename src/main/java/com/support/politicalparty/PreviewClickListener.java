/*
 * Handles PreviewActivity's buttons by comparing the clicked view by identity. Save, wallpaper,
 * set-as and share delegate to the activity's methods. Rate and share-link open the Play Store
 * page or share this app's link. Unlike ImageSelection's listener, it never touches the
 * interstitial.
 */
package com.support.politicalparty;

import android.view.View;

import com.support.politicalparty.util.AppUtils;

class PreviewClickListener implements View.OnClickListener {
	final PreviewActivity activity;
	PreviewClickListener(PreviewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (v == activity.saveButton) {
			activity.saveImage();
		}

		if (v == activity.wallpaperButton) {
			activity.setWallpaper();
		}
		if (v == activity.setAsButton) {
			activity.setAs();
		}
		if (v == activity.shareButton) {
			activity.shareImage();
		}
		if (v == activity.rateButton) {
			AppUtils.openPlayStore(
					activity.getActivity(),
					activity.getPackageName());
		}
		if (v == activity.shareLinkButton) {

			AppUtils.shareAppLink(
					activity.getActivity(),
					activity.getPackageName());

		}	
		// Tapping the preview image shows a toast and then opens the more-apps listing.
		if (v == activity.previewImage) {
			AppUtils.showToast(activity
					.getActivity(),
					"Download our more free application");
			AppUtils.openMoreApps(activity
					.getActivity());
		}
	
	}
}
