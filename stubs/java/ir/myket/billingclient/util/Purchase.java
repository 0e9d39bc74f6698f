// Stand-in for the Myket billing client's Purchase (ir.myket.billingclient): the data of one purchase.
package ir.myket.billingclient.util;

/** One purchase record. The stand-in billing client never makes one itself (see IabHelper.testPurchase). */
public class Purchase {
    private final String itemType;
    private final String sku;
    private final String orderId;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;
    private final String token;

    public Purchase(String itemType, String sku, String orderId, long purchaseTime, int purchaseState,
                    String developerPayload, String token) {
        this.itemType = itemType;
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.token = token;
    }

    public String getItemType() { return itemType; }
    public String getSku() { return sku; }
    public String getOrderId() { return orderId; }
    public long getPurchaseTime() { return purchaseTime; }
    public int getPurchaseState() { return purchaseState; }
    public String getDeveloperPayload() { return developerPayload; }
    public String getToken() { return token; }

    @Override
    public String toString() {
        return "Purchase(" + itemType + "): " + sku + " order " + orderId;
    }
}
