package com.support.politicalparty.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
	/**
	 * Gives the file path behind a file:// Uri or a media-store content:// Uri, or null when the
	 * media store has none.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		// The resolver gives null when the query cannot be answered.
		if (cursor == null) {
			return null;
		}
		// The finally block closes the cursor on every return and on a throw.
		try {
			// getColumnIndexOrThrow throws if the provider has no DATA column.
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
		} finally {
			cursor.close();
		}
	}
}
