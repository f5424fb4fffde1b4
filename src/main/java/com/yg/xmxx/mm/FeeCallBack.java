/*
 * Receives an order's outcome; IAPHandler calls it on the UI thread.
 */
package com.yg.xmxx.mm;

/**
 * What the launcher does when an order it placed comes back.
 */
public interface FeeCallBack {

	void onStart();

	void onSuccess();

	void onFailed();
}
