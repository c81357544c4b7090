/*
 * Reads and writes strings in the app's default shared preferences; putString commits
 * synchronously, so the value is stored before the method returns.
 */
package com.support.politicalparty.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {
	public static String getString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
