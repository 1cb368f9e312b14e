/*
 * Adapter that satisfies OnPurchaseListener for the billing SDK's init call and ignores every
 * callback.
 */
package com.dx.game.pay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Listener given to the billing SDK's init. The init result is not used, so every callback is
 * empty.
 */
class InitListener implements OnPurchaseListener {
	final InitTask task;

	/**
	 * Package-private, so only classes in com.dx.game.pay can create this listener.
	 */
	InitListener(InitTask task) {
		this.task = task;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	/**
	 * Empty, so a billing result that reaches this listener is dropped, as are the query and
	 * unsubscribe results below.
	 */
	@Override
	public void onBillingFinish(int result, HashMap arg1) {
	}

	@Override
	public void onInitFinish(int result) {
	}

	@Override
	public void onQueryFinish(int result, HashMap dicdata) {
	}

	@Override
	public void onUnsubscribeFinish(int result) {
	}

};
