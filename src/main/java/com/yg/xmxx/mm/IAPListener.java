/*
 * Receives the billing results and wraps each one, with the current FeeCallBack, into an
 * IAPHandler message, which moves it to the UI thread.
 */
package com.yg.xmxx.mm;

import android.content.Context;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseListener;

/**
 * Takes the billing SDK's answers and hands each order's result, with the callback that was set
 * for it, to the IAPHandler.
 */
public class IAPListener implements PurchaseListener {

	private IAPHandler handler;
	/**
	 * There is one callback at a time: a result goes to whichever callback was set last, so
	 * setFeeCallBack must come before the order it belongs to.
	 */
	private FeeCallBack feeCallBack;

	public IAPListener(Context context, IAPHandler handler) {
		this.handler = handler;
	}

	public void setFeeCallBack(FeeCallBack feeCallBack) {
		this.feeCallBack = feeCallBack;
	}

	/**
	 * Initialisation results are ignored.
	 */
	@Override
	public void onInitFinish(int code) {
	}

	@Override
	public void onBillingFinish(int code, String paycode) {
		// Only PAID counts as success; every other code is a failure, and paycode is not used.
		int what = code == Purchase.PAID ? IAPHandler.BILLING_SUCCESS : IAPHandler.BILLING_FAILED;
		handler.obtainMessage(what, feeCallBack).sendToTarget();
	}
}
