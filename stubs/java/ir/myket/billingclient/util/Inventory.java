// Stand-in for the Myket billing client's Inventory (ir.myket.billingclient): the owned purchases by SKU.
package ir.myket.billingclient.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Owned purchases keyed by SKU. */
public class Inventory {
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    /** The purchase of that SKU, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases.values());
    }

    public List<String> getAllOwnedSkus() {
        return new ArrayList<>(purchases.keySet());
    }

    void addPurchase(Purchase p) {
        purchases.put(p.getSku(), p);
    }

    /** Used by IabHelper to fill the inventory it reports. */
    public static Inventory of(Purchase... owned) {
        Inventory inv = new Inventory();
        for (Purchase p : owned) if (p != null && p.getSku() != null) inv.addPurchase(p);
        return inv;
    }
}
