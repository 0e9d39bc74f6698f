// Stand-in for the Myket B4A library's MyketBilling (com.myketbilling.core): a plain stand-in over the stand-in IabHelper, so it answers "not purchased".
package com.myketbilling.core;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;

/** Starts billing setup and raises `<prefix>_oniabsetupfinished(MIabResult)` on the main thread. */
public class MyketBilling {
    private IabHelper helper;

    public void initialize(final BA ba, String eventName, String publicKey) {
        final String ev = (eventName == null ? "" : eventName).toLowerCase(Locale.ROOT);
        if (helper != null) helper.dispose();
        helper = new IabHelper(ba.context, publicKey);
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                MIabResult r = new MIabResult();
                r.setObject(result);
                ba.raiseEvent(MyketBilling.this, ev + "_oniabsetupfinished", r);
            }
        });
    }
}
