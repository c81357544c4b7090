/*
 * Receives the bitmap decoded from the saved frame file and applies it as the system wallpaper. A
 * toast reports success, or failure when setBitmap throws an IOException.
 */
package com.support.politicalparty;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.support.politicalparty.util.AppUtils;

import java.io.IOException;

/**
 * Only completion is overridden, so a failed or cancelled load falls through to
 * SimpleImageLoadingListener's empty methods and shows no toast.
 */
class WallpaperLoadListener extends SimpleImageLoadingListener {
	final PreviewActivity activity;
	final WallpaperManager wallpaperManager;
	WallpaperLoadListener(PreviewActivity activity, WallpaperManager wallpaperManager){
		this.activity = activity;
		this.wallpaperManager = wallpaperManager;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		try {
			wallpaperManager.setBitmap(loadedImage);
			AppUtils.showToast(activity.getActivity(),
					"Wallpaper set successfully.");
		} catch (IOException e) {
			e.printStackTrace();
			AppUtils.showToast(activity.getActivity(),
					"Wallpaper could not be set.");
		}
	}
}
