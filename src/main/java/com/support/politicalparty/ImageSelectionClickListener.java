/*
 * Handles clicks on ImageSelection's controls by comparing the clicked view by identity with the
 * activity's fields. Camera, gallery, continue, disclaimer, share-app and hint actions are each
 * guarded by their own check. Every click first goes through the activity's interstitial logic.
 */
package com.support.politicalparty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.support.cricket_team.R;
import com.support.politicalparty.util.AppUtils;

class ImageSelectionClickListener implements View.OnClickListener {
	final ImageSelection activity;

	ImageSelectionClickListener(ImageSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Placed before all the view checks, so every click passes through the interstitial logic,
		// whether or not it matches a view.
		activity.showInterstitial();
		if (v == activity.cameraLayout) {
			// The camera opens only when the device reports one; otherwise a localized "not found"
			// toast is shown.
			if (!AppUtils.hasCamera(activity.getActivity()))
				AppUtils.showToast(activity.getApplicationContext(),
						activity.getString(R.string.camera_not_found));
			else
				activity.openCamera();
		}
		if (v == activity.galleryLayout) {
			activity.openGallery();
		}
		if (v == activity.squareImage) {
			// A null or whitespace-only path such as "  " counts as no image. A real path is
			// handed to MakeImageActivity under the "Imagepath" key.
			if (activity.imagePath != null
					&& activity.imagePath.trim().length() > 0) {
				Intent intent = new Intent(activity.getActivity(),
						MakeImageActivity.class);
				Bundle bd = new Bundle();
				bd.putString("Imagepath", activity.imagePath.toString());
				intent.putExtras(bd);
				activity.startActivity(intent);
			} else {
				AppUtils.showToast(activity.getActivity(),
						"Select the image from camera or gallery");
			}
		}

		if (v == activity.disclaimerLayout) {

			activity.helper.showDialog(activity.getActivity(),
					activity.getString(R.string.Disclaimer),
					activity.getString(R.string.Disclaimer_msg));
		}

		if (v == activity.shareLayout) {
			AppUtils.shareAppLink(activity.getActivity(),
					activity.getPackageName());
		}
		if (v == activity.nextText) {
			// Only shows a hint toast; which one depends on whether an image path is set.
			if (activity.imagePath != null && activity.imagePath.trim().length() > 0)
				AppUtils.showToast(activity.getActivity(),
						"Press NEXT to select your favorite party");
			else
				AppUtils.showToast(activity.getActivity(),
						"Select the image from camera or gallery");
		}
	}
}
