package com.support.politicalparty.adapter;

/** One app of the menus and of the more-apps list. */
public class AppItem {
	/**
	 * iconId is a drawable resource id, given to setImageResource.
	 */
	public int iconId;
	public String name;
	public String description;
	public String packageName;

	public AppItem(int iconId, String name, String description, String packageName) {
		this.iconId = iconId;
		this.name = name;
		this.description = description;
		this.packageName = packageName;
	}
}
