// Stand-in for the Myket B4A library's MInventory (com.myketbilling.core): wraps an Inventory.
package com.myketbilling.core;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

public class MInventory extends AbsObjectWrapper<Inventory> {
    public boolean hasPurchase(String sku) {
        return getObject().hasPurchase(sku);
    }

    /** The owned purchase of that SKU; an uninitialized MPurchase when it is not owned. */
    public MPurchase getPurchase(String sku) {
        MPurchase m = new MPurchase();
        Purchase p = getObject().getPurchase(sku);
        if (p != null) m.setObject(p);
        return m;
    }

    /** Every owned purchase (raw list, so B4A's List can wrap it). */
    public List<Object> getAllProducts() {
        return new ArrayList<Object>(getObject().getAllPurchases());
    }
}
