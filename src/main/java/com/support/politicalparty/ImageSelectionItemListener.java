/*
 * Handles a tap on a sliding-menu row. A row whose package name equals "AllourApp", in any letter
 * case, opens the MoreApplication screen; any other row opens that package's Play Store page.
 * Exceptions, including an out-of-range position, are printed and ignored.
 */
package com.support.politicalparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.support.politicalparty.util.AppUtils;

class ImageSelectionItemListener implements AdapterView.OnItemClickListener{
	final ImageSelection activity;
	ImageSelectionItemListener(ImageSelection activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			
			if(activity.menuItems.get(position).packageName.equalsIgnoreCase("AllourApp"))
			{
				Intent intent = new Intent(activity.getActivity(),
						MoreApplication.class);
			activity.startActivity(intent);
			}
			else
			{
			AppUtils.openPlayStore(activity.getActivity(),activity.menuItems.get(position).packageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
