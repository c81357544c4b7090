package com.support.politicalparty.adapter;

import android.graphics.Bitmap;

/** One frame style: its index, name and frame drawable, with the photo to show under it. */
public class StyleItem {
	public String id;
	public String name;
	/**
	 * maskId is a drawable resource id, shown through setImageResource.
	 */
	public int maskId;
	public Bitmap photo;

	public StyleItem(String id, String name, int maskId, Bitmap photo) {
		this.id = id;
		this.name = name;
		this.maskId = maskId;
		this.photo = photo;
	}
}
