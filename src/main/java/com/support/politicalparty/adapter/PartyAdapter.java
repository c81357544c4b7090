/*
 * Keeps AppAdapter's list, count and ids and overrides only the row, so each row_party row shows a
 * StyleItem's bitmap in party_photo, its maskId drawable in party_frame, and its name.
 */
package com.support.politicalparty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.cricket_team.R;

/** Lists StyleItems, a row each with the style's name and the photo under its frame. */
public class PartyAdapter extends AppAdapter {
	public PartyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.row_party, parent, false);
		}
		// Every item must be a StyleItem here; an AppItem in the list would throw
		// ClassCastException.
		StyleItem item = (StyleItem) items.get(position);
		((ImageView) view.findViewById(R.id.party_photo)).setImageBitmap(item.photo);
		((ImageView) view.findViewById(R.id.party_frame)).setImageResource(item.maskId);
		((TextView) view.findViewById(R.id.party_name)).setText(item.name);
		return view;
	}
}
