/*
 * Receives the SDK's purchase callbacks for one PurchaseTask and reduces the billing outcome to
 * PayCallback's two result codes; every other lifecycle callback does nothing.
 */
package com.dx.game.pay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

class OrderListener implements OnPurchaseListener {
	private final PayCallback callback;

	final PurchaseTask task;

	OrderListener(PurchaseTask task, PayCallback callback) {
		this.task = task;
		this.callback = callback;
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

	@Override
	public void onBillingFinish(int result, HashMap arg1) {
		String code = (String) arg1.get("Paycode");
		if (result == 102 || result == 104) {
			callback.onResult(0, code);
		} else {
			callback.onResult(-1, code);
		}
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
