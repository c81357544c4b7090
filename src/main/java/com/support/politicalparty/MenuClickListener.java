/*
 * Toggles ImageSelection's sliding menu open or closed on each click of the attached view.
 */
package com.support.politicalparty;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final ImageSelection activity;
	MenuClickListener(ImageSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slider.toggle();
	}
}
