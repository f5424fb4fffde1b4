/*
 * Stand-in for the outside billing SDK's listener (not served by any registry): what Purchase
 * reports back to the app, on the UI thread.
 */
package mm.purchasesdk;

public interface PurchaseListener {

	void onInitFinish(int code);

	/**
	 * @param code Purchase.PAID or Purchase.UNPAID
	 */
	void onBillingFinish(int code, String paycode);
}
