/*
 * Handles a row tap on the more-apps list. Unlike the menu listeners, "AllourApp" calls
 * AppUtils.openMoreApps instead of starting an activity. Other rows open their Play Store page,
 * and exceptions are printed and ignored.
 */
package com.support.politicalparty;

import android.view.View;
import android.widget.AdapterView;

import com.support.politicalparty.util.AppUtils;

class MoreAppItemListener implements AdapterView.OnItemClickListener {
	final MoreApplication activity;

	MoreAppItemListener(MoreApplication activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			if (activity.categoryItems.get(position).packageName
					.equalsIgnoreCase("AllourApp")) {
				AppUtils.openMoreApps(activity.getActivity());
			} else {
				AppUtils.openPlayStore(
						activity.getActivity(),
						activity.categoryItems.get(position).packageName);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
