package com.support.politicalparty.util;

/**
 * Counts the interstitials that were ready across all screens; every second one is shown.
 */
public class AdCounter {
	/**
	 * Static, so every screen shares it and it restarts at 0 with the process.
	 */
	public static int count = 0;
}
