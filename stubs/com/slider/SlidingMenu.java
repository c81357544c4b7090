// Replacement for the outside sliding-menu library: a menu panel laid over the activity's content,
// so that the activity's findViewById finds the menu's views. toggle() opens or closes it.
package com.slider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	final Activity activity;

	public SlidingMenu(Activity activity) {
		super(activity);
		this.activity = activity;
		setVisibility(View.GONE);
	}

	/** Inflates the menu's layout into this panel and lays the panel over the activity's content. */
	public void setMenuLayout(int layoutId) {
		LayoutInflater.from(activity).inflate(layoutId, this, true);
		activity.addContentView(this, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Opens the menu when it is closed, and closes it when it is open. */
	public void toggle() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
