/*
 * Shows an alert with a title, a message and an OK button that only dismisses it.
 */
package com.support.politicalparty.util;

import android.app.Activity;
import android.app.AlertDialog;

public class Helper {
	public void showDialog(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
