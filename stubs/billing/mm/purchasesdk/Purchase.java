/*
 * Stand-in for the outside billing SDK (not served by any registry). It takes no payment: init
 * reports finished and every order is answered unpaid, on the UI thread. Only a test's own call
 * to setAnswerPaid(true) makes it answer paid.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {

	public static final int INIT_OK = 0, PAID = 1, UNPAID = 2;

	private static Purchase instance;

	private boolean answerPaid;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final PurchaseListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void order(Context context, final String paycode, int count, final PurchaseListener listener) {
		final int code = answerPaid ? PAID : UNPAID;
		answer(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, paycode);
			}
		});
	}

	/** For tests only: the app never calls it. */
	public void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	private void answer(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
