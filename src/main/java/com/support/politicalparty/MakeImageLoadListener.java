/*
 * Runs once the user's image has loaded. It builds one StyleItem per entry in style_array, and
 * each item gets the same loaded bitmap. The finished list is then given to the activity's
 * adapter.
 */
package com.support.politicalparty;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.support.cricket_team.R;
import com.support.politicalparty.adapter.StyleItem;

class MakeImageLoadListener extends SimpleImageLoadingListener {
	final MakeImageActivity activity;
	MakeImageLoadListener(MakeImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		String[] names = activity.getResources().getStringArray(
				R.array.style_array);
		TypedArray logoStyles = activity.getResources().obtainTypedArray(
				R.array.style_image_array);

		for (int i = 0; i < names.length; i++) {
			// The id is the index as text, e.g. "0", "1". The resource at the same index of
			// style_image_array is paired with it, or -1 if that entry is not a resource.
			StyleItem item = new StyleItem("" + i, names[i].toString(),
					logoStyles.getResourceId(i, -1), loadedImage);
			// Items are appended to activity.items without clearing it first.
			activity.items.add(item);
			activity.bitmapHolder[0] = loadedImage;
		}
		// Recycled only after every getResourceId call, since the TypedArray cannot be read
		// afterwards.
		logoStyles.recycle();
		activity.adapter.setItems(activity.items);
	}
}
