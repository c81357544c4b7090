/*
 * Toggles PreviewActivity's sliding menu open or closed on each click of the menu icon.
 */
package com.support.politicalparty;

import android.view.View;

class PreviewMenuListener implements View.OnClickListener{
	final PreviewActivity activity;
	PreviewMenuListener(PreviewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.slidingMenu.toggle();
	}
}
