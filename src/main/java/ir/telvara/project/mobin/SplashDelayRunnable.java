/*
 * Leaves the splash screen for the main menu: run() starts MainActivity from the held
 * SplashActivity, then finishes that activity.
 */
package ir.telvara.project.mobin;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity activity) {
		this.activity=activity;
	}

	/**
	 * Finishing the splash keeps Back from returning to it.
	 */
	public void run() {
		Intent mainIntent = new Intent(activity, MainActivity.class);
		activity.startActivity(mainIntent);
		activity.finish();
	}
}
