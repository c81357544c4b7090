package com.support.politicalparty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.b.a.b.a.b;
import com.b.a.b.f.c;
import com.support.politicalparty.util.AppUtils;

class PreviewImageListener extends c {
	final PreviewActivity activity;

	PreviewImageListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
		super.a(imageUri, view);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		Bitmap maskBitmap;
		// maskId must name a drawable resource. The decoded mask is layered over the loaded photo
		// to produce the preview.
		maskBitmap = BitmapFactory.decodeResource(activity.getActivity()
				.getResources(), activity.maskId, null);

		Bitmap merge = AppUtils.mergeBitmaps(activity.getActivity(),
				loadedImage, maskBitmap);
		activity.previewImage.setImageBitmap(merge);
	}

	@Override
	public void a(String imageUri, View view, b failReason) {
		super.a(imageUri, view, failReason);
	}

	@Override
	public void b(String imageUri, View view) {
		super.b(imageUri, view);
	}
}
