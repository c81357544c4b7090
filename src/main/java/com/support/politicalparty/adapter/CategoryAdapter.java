package com.support.politicalparty.adapter;

import android.content.Context;

/** The more-apps list: the same rows as the menu's AppAdapter. */
public class CategoryAdapter extends AppAdapter {
	/**
	 * Adds nothing to AppAdapter; rows and items behave the same.
	 */
	public CategoryAdapter(Context context) {
		super(context);
	}
}
