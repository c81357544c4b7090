/*
 * Backs a list view with a raw list whose entries getView casts to AppItem; setItems swaps that
 * list in and refreshes the view, and getView either refills a recycled row or inflates row_app.
 */
package com.support.politicalparty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.cricket_team.R;

import java.util.ArrayList;

/** Lists AppItems, a row each with the app's icon, name and description. */
public class AppAdapter extends BaseAdapter {
	final Context context;
	/**
	 * The list is raw so PartyAdapter can keep StyleItems in it; it starts empty, so getCount is
	 * zero until setItems is called.
	 */
	ArrayList items = new ArrayList();

	public AppAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself, so later edits to it show only after another
	 * notifyDataSetChanged.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates only when no recycled row is passed in; a recycled row is refilled below.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.row_app, parent, false);
		}
		AppItem item = (AppItem) items.get(position);
		((ImageView) view.findViewById(R.id.app_icon)).setImageResource(item.iconId);
		((TextView) view.findViewById(R.id.app_name)).setText(item.name);
		((TextView) view.findViewById(R.id.app_desc)).setText(item.description);
		return view;
	}
}
