/*
 * Entry point for payments: initSdk schedules InitTask on the given activity's UI thread, and
 * order schedules a PurchaseTask on MainGame.instance's UI thread. Both tasks share the static
 * purchase and listener fields, so initSdk must have run first.
 */
package com.dx.game.pay;

import android.app.Activity;

import com.dx.dxopengl.MainGame;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PayManager {

	static OnPurchaseListener listener;
	public static Purchase purchase;

	/**
	 * gameId becomes the app id and gameId2 the app key; a null activity skips setup silently.
	 */
	public static void initSdk(final Activity activity, final String gameId, final String gameId2) {
		if (activity != null) {
			activity.runOnUiThread(new InitTask(gameId, gameId2, activity));
		}
	}

	public static void order(BillingPoint point, PayCallback callback) {
		MainGame.instance.runOnUiThread(new PurchaseTask(point, callback));
	}

	public enum BillingPoint {

		gold_4000, revive, dazhao, shenji, hudun, libao;

	}
}
