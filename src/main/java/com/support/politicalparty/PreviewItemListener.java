/*
 * Handles a tap on PreviewActivity's menu row. "AllourApp", in any letter case, opens
 * MoreApplication; any other package name opens its Play Store page. Errors such as a bad position
 * are printed and ignored.
 */
package com.support.politicalparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.support.politicalparty.util.AppUtils;

class PreviewItemListener implements AdapterView.OnItemClickListener{
	final PreviewActivity activity;
	PreviewItemListener(PreviewActivity activity){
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
