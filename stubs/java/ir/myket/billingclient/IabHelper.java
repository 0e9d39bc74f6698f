// Stand-in for the Myket billing client's IabHelper (ir.myket.billingclient): a plain stand-in with no store behind it. It always answers "not purchased": setup succeeds, the inventory is empty, a purchase flow fails (billing unavailable) and a consume fails (item not owned).
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

/**
 * In-app billing helper. Every answer is delivered later on the main thread, as the real helper's
 * asynchronous calls are. No purchase can be made through it.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * TESTS ONLY. When a test sets this, the helper reports this purchase as owned in the inventory,
     * a purchase flow of its SKU succeeds with it, and consuming it succeeds. Nothing in the app or
     * in the other stubs sets it; it is null by default, so the helper answers "not purchased".
     */
    public static volatile Purchase testPurchase;

    private static final String TAG = "IabHelper";
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private boolean setupDone;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
        // The key would verify signed purchase data; with no store there is nothing to verify.
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        setupDone = true;
        log("setup");
        post(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    public boolean subscriptionsSupported() {
        return false;
    }

    public void queryInventoryAsync(boolean querySkuDetails, final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        final Purchase owned = testPurchase;
        log("queryInventory");
        post(() -> listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), Inventory.of(owned)));
    }

    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener, String extraData) {
        launch(sku, ITEM_TYPE_INAPP, listener);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener, String extraData) {
        launch(sku, ITEM_TYPE_SUBS, listener);
    }

    private void launch(String sku, String itemType, final OnIabPurchaseFinishedListener listener) {
        checkSetupDone("launchPurchaseFlow");
        final Purchase p = testPurchase;
        log("launchPurchaseFlow " + sku);
        if (p != null && p.getSku() != null && p.getSku().equals(sku)) {
            post(() -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), p));
        } else {
            post(() -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable: no store in this build"), null));
        }
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        final Purchase p = testPurchase;
        final boolean owned = p != null && purchase != null && p.getSku() != null && p.getSku().equals(purchase.getSku());
        post(() -> listener.onConsumeFinished(purchase, owned
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned")));
    }

    public void dispose() {
        setupDone = false;
        disposed = true;
        main.removeCallbacksAndMessages(null);
    }

    private void post(final Runnable r) {
        main.post(() -> {
            if (!disposed) r.run();
        });
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    private void checkSetupDone(String operation) {
        checkNotDisposed();
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    private void log(String msg) {
        if (debugLog) Log.d(TAG, msg);
    }
}
