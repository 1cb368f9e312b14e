/*
 * Implemented by callers of PayManager.order; OrderListener calls onResult with the SDK's pay code
 * as data.
 */
package com.dx.game.pay;

public abstract class PayCallback {
	/**
	 * @param resultCode
	 *            0 成功; -1 失败
	 */
	public abstract void onResult(int resultCode, Object datas);
}
