package com.support.politicalparty;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.f.c;
import com.support.politicalparty.util.AppUtils;

import java.io.IOException;

class WallpaperLoadListener extends c {
	final PreviewActivity activity;
	final WallpaperManager wallpaperManager;
	WallpaperLoadListener(PreviewActivity activity, WallpaperManager wallpaperManager){
		this.activity = activity;
		this.wallpaperManager = wallpaperManager;
	}
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		try {
			wallpaperManager.setBitmap(loadedImage);
			AppUtils.showToast((Context) activity.getActivity(),
					"Wallpaper set successfully.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
