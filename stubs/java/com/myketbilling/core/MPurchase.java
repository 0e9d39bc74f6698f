// Stand-in for the Myket B4A library's MPurchase (com.myketbilling.core): wraps a Purchase.
package com.myketbilling.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import ir.myket.billingclient.util.Purchase;

public class MPurchase extends AbsObjectWrapper<Purchase> {
    public String getSku() { return getObject().getSku(); }
    public String getOrderId() { return getObject().getOrderId(); }
    public String getToken() { return getObject().getToken(); }
    public String getDeveloperPayload() { return getObject().getDeveloperPayload(); }
    public String getItemType() { return getObject().getItemType(); }
    public int getPurchaseState() { return getObject().getPurchaseState(); }
    public long getPurchaseTime() { return getObject().getPurchaseTime(); }
}
