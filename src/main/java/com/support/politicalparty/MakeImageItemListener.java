/*
 * Opens PreviewActivity for the tapped frame style, passing the style's maskId and the chosen
 * image path. PreviewActivity finishes unless both the "MaskId" and "Imagepath" extras are
 * present, so both keys must be kept.
 */
package com.support.politicalparty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class MakeImageItemListener implements AdapterView.OnItemClickListener{
	final MakeImageActivity activity;
	MakeImageItemListener(MakeImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		activity.showInterstitial();
		Intent intent = new Intent(activity.getActivity(),
				PreviewActivity.class);
		Bundle bd = new Bundle();
		bd.putInt("MaskId", activity.items.get(position).maskId);
		bd.putString("Imagepath", activity.imagePath.toString());
		intent.putExtras(bd);
		activity.startActivity(intent);
		// Logs the choice as a screen view labelled with the item's id, e.g. "...Party=2" for the
		// third style.
		activity.trackScreen("Support country team Frame: Party="
				+ activity.items.get(position).id);
	}
}
