/*
 * Runnable that sets ImageSelection's exitPending flag back to false when executed.
 */
package com.support.politicalparty;

class ResetFlagRunnable implements Runnable {
	final ImageSelection activity;
	ResetFlagRunnable(ImageSelection activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}

}
