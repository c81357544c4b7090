package com.support.politicalparty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.support.cricket_team.R;
import com.support.politicalparty.util.AppUtils;

/**
 * The crop screen that AppUtils.cropImage starts: it shows the photo and, on its button, keeps the
 * photo's centre square, saves it and returns its path under "profile_image". Back cancels.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {
	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		// A missing or undecodable file gives null; finishing here means onClick never runs with a
		// null photo.
		photo = BitmapFactory.decodeFile(getIntent().getStringExtra("Imagepath"));
		if (photo == null) {
			finish();
			return;
		}
		((ImageView) findViewById(R.id.img_crop)).setImageBitmap(photo);
		findViewById(R.id.btn_crop).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The side is the shorter edge, centred on the longer one: 300x200 gives side 200 at x 50,
		// y 0, and 160x240 gives 160 at x 0, y 40.
		int side = Math.min(photo.getWidth(), photo.getHeight());
		Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2,
				(photo.getHeight() - side) / 2, side, side);
		// If saving fails no result is set, so the caller sees RESULT_CANCELED, as on Back.
		try {
			setResult(RESULT_OK,
					new Intent().putExtra("profile_image", AppUtils.saveBitmap(this, square)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
}
