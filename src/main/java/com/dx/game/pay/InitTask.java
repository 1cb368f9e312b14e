/*
 * Runs on the UI thread to set up the shared purchase SDK: it stores a new InitListener and the
 * Purchase singleton in PayManager's static fields, then registers the app id and key and
 * initializes with the activity.
 */
package com.dx.game.pay;

import android.app.Activity;

import mm.purchasesdk.Purchase;

class InitTask implements Runnable {
	private final String appId;
	private final String appKey;
	private final Activity activity;

	InitTask(String appId, String appKey, Activity activity) {
		this.appId = appId;
		this.appKey = appKey;
		this.activity = activity;
	}

	public void run() {
		PayManager.listener = new InitListener(this);
		PayManager.purchase = Purchase.getInstance();
		try {
			PayManager.purchase.setAppInfo(appId, appKey);
		} catch (Exception e) {
			// failures are ignored
		}

		// Init still runs if setAppInfo threw, since each step has its own try.
		try {
			PayManager.purchase.init(activity, PayManager.listener);
		} catch (Exception e) {
			// failures are ignored
		}
	}

};
