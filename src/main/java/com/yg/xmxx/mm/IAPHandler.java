/*
 * Turns a billing result message into the FeeCallBack calls and, on failure, the launcher's
 * onBillingFail, all on the main thread.
 */
package com.yg.xmxx.mm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yg.xmxx.AndroidLauncher;

/**
 * Runs the results of orders on the UI thread, where the launcher's methods belong.
 */
public class IAPHandler extends Handler {

	public static final int BILLING_SUCCESS = 1, BILLING_FAILED = 2;

	private AndroidLauncher activity;

	public IAPHandler(AndroidLauncher activity) {
		// With the main looper, handleMessage runs on the UI thread whichever thread sent the
		// message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		FeeCallBack callBack = (FeeCallBack) msg.obj;
		// Any what other than BILLING_SUCCESS takes the failure path.
		if (msg.what == BILLING_SUCCESS) {
			callBack.onSuccess();
		} else {
			callBack.onFailed();
			activity.onBillingFail();
		}
	}
}
