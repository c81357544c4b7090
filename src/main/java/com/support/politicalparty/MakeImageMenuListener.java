/*
 * Toggles MakeImageActivity's sliding menu open or closed on each click of the attached view.
 */
package com.support.politicalparty;

import android.view.View;

class MakeImageMenuListener implements View.OnClickListener{
	final MakeImageActivity activity;
	MakeImageMenuListener(MakeImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.slider.toggle();
	}
}
