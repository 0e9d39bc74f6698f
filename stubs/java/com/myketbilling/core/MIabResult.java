// Stand-in for the Myket B4A library's MIabResult (com.myketbilling.core): wraps an IabResult.
package com.myketbilling.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import ir.myket.billingclient.util.IabResult;

public class MIabResult extends AbsObjectWrapper<IabResult> {
    public boolean isSuccessful() {
        return getObject().isSuccess();
    }

    public String getErrorMsg() {
        return getObject().getMessage();
    }

    public int getResponse() {
        return getObject().getResponse();
    }
}
