/*
 * Stand-in for the app store's in-app billing, which is not rebuilt here. It takes a purchase
 * request and answers at once: unpaid, unless a test's own call to setPaid(true) said otherwise.
 */
package billing;

import android.app.Activity;

public class Store {
	public interface Listener {
		public void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean paid = false;

	public static void setPaid(boolean p) {
		paid = p;
	}

	public static void purchase(Activity activity, String sku, int requestCode, String payload, Listener listener) {
		listener.onPurchaseFinished(sku, paid);
	}
}
