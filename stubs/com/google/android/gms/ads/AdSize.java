// Stand-in for the ad service's banner sizes: only the banner size, BANNER, that the screens use.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
