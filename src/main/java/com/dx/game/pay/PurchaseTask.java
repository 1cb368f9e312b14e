/*
 * Runs on the UI thread to map a BillingPoint to its fixed pay code and place the order through
 * the shared Purchase set up by InitTask, with an OrderListener relaying the outcome to the
 * callback.
 */
package com.dx.game.pay;

import com.dx.dxopengl.MainGame;

class PurchaseTask implements Runnable {
	private final PayCallback callback;
	private final PayManager.BillingPoint point;

	PurchaseTask(PayManager.BillingPoint point, PayCallback callback) {
		this.point = point;
		this.callback = callback;
	}

	public void run() {
		String code = null;

		// Each of the six BillingPoint constants has exactly one pay code string here.
		switch (point) {
			case gold_4000: {
				code = "30000825247905";
				break;
			}
			case revive: {
				code = "30000825247902";
				break;
			}
			case dazhao: {
				code = "30000825247903";
				break;
			}
			case shenji: {
				code = "30000825247901";
				break;
			}
			case hudun: {
				code = "30000825247904";
				break;
			}
			case libao: {
				code = "30000825247906";
				break;
			}
		}

		PayManager.purchase.order(MainGame.instance, code, new OrderListener(this, callback));
	}
};
