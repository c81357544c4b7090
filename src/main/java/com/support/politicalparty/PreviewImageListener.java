/*
 * Receives the user's photo once the image loader decodes it. It decodes the frame drawable named
 * by activity.maskId, lets AppUtils.mergeBitmaps combine the photo with that mask, and shows the
 * result in previewImage. The other callbacks only pass through to the library's defaults.
 */
package com.support.politicalparty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.support.politicalparty.util.AppUtils;

class PreviewImageListener extends SimpleImageLoadingListener {
	final PreviewActivity activity;

	PreviewImageListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Bitmap maskBitmap;
		// maskId comes from the "MaskId" extra and is used directly as a drawable resource id;
		// null options mean default decoding.
		maskBitmap = BitmapFactory.decodeResource(activity.getActivity()
				.getResources(), activity.maskId, null);

		// The photo is passed first and the mask second.
		Bitmap merge = AppUtils.mergeBitmaps(activity.getActivity(),
				loadedImage, maskBitmap);
		activity.previewImage.setImageBitmap(merge);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
	}
}
