/*
 * Connects a B4A owner object to the Myket in-app billing helper and reports each billing result
 * back to the owner as a named sub call. `_initialize` stores the owner and prefix, wraps this
 * instance in a `JavaObject` and calls `setupBilling`. The public B4A subs then reach the native
 * methods through `RunMethod`, and each native method starts an asynchronous helper call. Each
 * helper listener raises a `billing_*` event tagged with the generation that was current when the
 * call began. The matching `_billing_*` sub drops stale results, then forwards the rest to `prefix
 * + "_on..."` on the owner through `CallSubDelayed`.
 */
package ir.garrelio.com;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import com.myketbilling.core.MIabResult;
import com.myketbilling.core.MInventory;
import com.myketbilling.core.MPurchase;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

public class myketbillingsession extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once and then shared by every instance of
     * this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Null before `setupBilling` and after `disposeBilling`. `isCurrentBillingGeneration` and
     * `supportsSubscriptions` both treat null as "not ready".
     */
    private IabHelper ownedHelper;
    // Bumped on every setup/dispose so callbacks from an older helper are ignored.
    private int billingGeneration;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The `BA` is created only on the first call, so initializing the same instance again
            // keeps its event context.
            ba = new BA(_ba, this, htSubs, "ir.garrelio.com.myketbillingsession");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
        // This runs `_class_globals` on every call, which resets owner, prefix and native. That is
        // why `_initialize` must assign those fields after this method returns.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", myketbillingsession.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _owner = null;
public String _prefix = "";
public JavaObject _native = null;
public b4a.example.dateutils _dateutils = null;
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.act_matn _act_matn = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.sahifehshow _sahifehshow = null;
public ir.garrelio.com.khatme _khatme = null;
public ir.garrelio.com.quranpage _quranpage = null;
public ir.garrelio.com.showlinepage _showlinepage = null;
public ir.garrelio.com.listbookgrid _listbookgrid = null;
public ir.garrelio.com.listquranpage _listquranpage = null;
public ir.garrelio.com.abjad _abjad = null;
public ir.garrelio.com.aduio_act _aduio_act = null;
public ir.garrelio.com.azans _azans = null;
public ir.garrelio.com.azanstinng _azanstinng = null;
public ir.garrelio.com.clender _clender = null;
public ir.garrelio.com.donwloadall _donwloadall = null;
public ir.garrelio.com.download_servis _download_servis = null;
public ir.garrelio.com.estkharhe _estkharhe = null;
public ir.garrelio.com.favoriteayehs _favoriteayehs = null;
public ir.garrelio.com.firebasemessaging _firebasemessaging = null;
public ir.garrelio.com.form_buy _form_buy = null;
public ir.garrelio.com.khatmeaddpage _khatmeaddpage = null;
public ir.garrelio.com.listbooks _listbooks = null;
public ir.garrelio.com.listsubject _listsubject = null;
public ir.garrelio.com.listtafsir _listtafsir = null;
public ir.garrelio.com.loghtlist _loghtlist = null;
public ir.garrelio.com.mycod _mycod = null;
public ir.garrelio.com.myreciver _myreciver = null;
public ir.garrelio.com.namazghaza _namazghaza = null;
public ir.garrelio.com.note _note = null;
public ir.garrelio.com.playbackground _playbackground = null;
public ir.garrelio.com.playbackquranpage _playbackquranpage = null;
public ir.garrelio.com.qhablenam _qhablenam = null;
public ir.garrelio.com.sahifehlist _sahifehlist = null;
public ir.garrelio.com.salavatshomar _salavatshomar = null;
public ir.garrelio.com.search _search = null;
public ir.garrelio.com.send_problems _send_problems = null;
public ir.garrelio.com.serviceazan _serviceazan = null;
public ir.garrelio.com.setti _setti = null;
public ir.garrelio.com.settingspage _settingspage = null;
public ir.garrelio.com.showpagetaha _showpagetaha = null;
public ir.garrelio.com.showsubject _showsubject = null;
public ir.garrelio.com.showtafsir _showtafsir = null;
public ir.garrelio.com.starter _starter = null;
public ir.garrelio.com.tabirkhub _tabirkhub = null;
public ir.garrelio.com.tafsir _tafsir = null;
public ir.garrelio.com.viedos _viedos = null;
public ir.garrelio.com.wether _wether = null;
public ir.garrelio.com.widgetreciver _widgetreciver = null;
public ir.garrelio.com.widgets _widgets = null;
public ir.garrelio.com.wordsverse _wordsverse = null;
public ir.garrelio.com.ziartashura_act _ziartashura_act = null;
public ir.garrelio.com.b4xpages _b4xpages = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
public String  _billing_consumed(MIabResult _result,MPurchase _purchase,int _generation) throws Exception{
// The check runs on the B4A side as well, because dispose can happen between the listener raising
// the event and this sub running. A result is also stale when the helper is already null.
if (_native.RunMethod("isCurrentBillingGeneration",new Object[]{(Object)(_generation)}).equals((Object)(Common.False))) { 
if (true) return "";
 };
// Only this forward checks that the owner defines the target sub; the other three call it
// regardless.
if (Common.SubExists(ba,_owner,_prefix+"_onConsumeFinished")) { 
Common.CallSubDelayed3(ba,_owner,_prefix+"_onConsumeFinished",(Object)(_result),(Object)(_purchase));
 };
return "";
}
public String  _billing_inventory(MIabResult _result,MInventory _inventory,int _generation) throws Exception{
if (_native.RunMethod("isCurrentBillingGeneration",new Object[]{(Object)(_generation)}).equals((Object)(Common.False))) { 
if (true) return "";
 };
// With prefix `bill`, this calls `bill_onQueryInventoryFinished(result, inventory)` on the owner
// after the current message has been handled.
Common.CallSubDelayed3(ba,_owner,_prefix+"_onQueryInventoryFinished",(Object)(_result),(Object)(_inventory));
return "";
}
public String  _billing_purchase(MIabResult _result,MPurchase _purchase,int _generation) throws Exception{
if (_native.RunMethod("isCurrentBillingGeneration",new Object[]{(Object)(_generation)}).equals((Object)(Common.False))) { 
if (true) return "";
 };
Common.CallSubDelayed3(ba,_owner,_prefix+"_onIabPurchaseFinished",(Object)(_result),(Object)(_purchase));
return "";
}
public String  _billing_setup(MIabResult _result,int _generation) throws Exception{
if (_native.RunMethod("isCurrentBillingGeneration",new Object[]{(Object)(_generation)}).equals((Object)(Common.False))) { 
if (true) return "";
 };
Common.CallSubDelayed2(ba,_owner,_prefix+"_onIabSetupFinished",(Object)(_result));
return "";
}
public String  _class_globals() throws Exception{
// These are placeholders; `_initialize` replaces all three, so no other sub should run before it.
_owner = new Object();
_prefix = "";
_native = new JavaObject();
return "";
}
public String  _consumeasync(MPurchase _purchase) throws Exception{
_native.RunMethod("consumeBilling",new Object[]{_purchase.getObject()});
return "";
}
public String  _dispose() throws Exception{
if (_native.IsInitialized()) { 
_native.RunMethod("disposeBilling",(Object[])(Common.Null));};
return "";
}
/**
 * Call this before any other sub of the class. Calling it again disposes the previous helper
 * inside `setupBilling`, so results still pending from the old helper are dropped.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _owner_object,String _pref,String _public_key) throws Exception{
innerInitialize(_ba);
_owner = _owner_object;
// The prefix is lowercased before the `_on...` suffix is appended, so `Bill` gives
// `bill_onIabSetupFinished`.
_prefix = _pref.toLowerCase(Common.stringLocale);
// The `JavaObject` wraps this instance, so each `RunMethod` below reaches the public Java methods
// at the end of the class by reflection.
_native = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_native.RunMethod("setupBilling",new Object[]{(Object)(_public_key)});
return "";
}
public String  _launchpurchaseflow(String _product_id,String _payload) throws Exception{
// The final flag selects a one-time product here and a subscription in the next sub.
// `launchBilling` throws if no helper or visible activity exists.
_native.RunMethod("launchBilling",new Object[]{(Object)(_product_id),(Object)(_payload),(Object)(Common.False)});
return "";
}
public String  _launchsubscriptionpurchaseflow(String _product_id,String _payload) throws Exception{
_native.RunMethod("launchBilling",new Object[]{(Object)(_product_id),(Object)(_payload),(Object)(Common.True)});
return "";
}
public String  _queryinventoryasync() throws Exception{
_native.RunMethod("queryOwned",(Object[])(Common.Null));
return "";
}
public boolean  _subscriptionssupported() throws Exception{
// Returns false when no helper exists instead of failing.
return BA.ObjectToBoolean(_native.RunMethod("supportsSubscriptions",(Object[])(Common.Null)));
}
@Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports every name as not found, so subs are dispatched through
        // the reflected `htSubs` table instead.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Wraps the raw helper objects in the `MIabResult` and `MPurchase` types that the B4A subs take as
 * parameters.
 */
private MIabResult wrappedResult(IabResult result) { MIabResult m = new MIabResult(); m.setObject(result); return m; }
private MPurchase wrappedPurchase(Purchase purchase) { MPurchase m = new MPurchase(); m.setObject(purchase); return m; }
public boolean isCurrentBillingGeneration(final int generation) {
    // Both conditions must hold. For example, a setup result tagged 1 is rejected once dispose has
    // raised the counter to 2, and also when the helper was cleared without a newer setup.
    return generation == billingGeneration && ownedHelper != null;
}
public void setupBilling(final String publicKey) {
    // Disposing first bumps the counter, so every listener of the previous helper becomes stale
    // before the new helper is built.
    disposeBilling();
    // Captured after the bump: starting from 0, dispose makes it 1, and this setup's callbacks
    // carry 1.
    final int generation = billingGeneration;
    ownedHelper = new IabHelper(ba.context, publicKey);
    ownedHelper.enableDebugLogging(false);
    ownedHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
        @Override
        public void onIabSetupFinished(IabResult result) {
            // The Java-side check drops stale results before any event is posted; the B4A sub
            // checks again on arrival.
            if (generation != billingGeneration) return;
            // The event name matches the `_billing_setup` sub through `htSubs`. The generation is
            // passed along so that sub can repeat the check on its own thread.
            ba.raiseEventFromDifferentThread(this, null, 0, "billing_setup", false,
                new Object[] { wrappedResult(result), generation });
        }
    });
}
public void queryOwned() {
    final int generation = billingGeneration;
    // Precondition: `setupBilling` has created the helper and no dispose has happened since,
    // because the field is dereferenced without a null check. The first argument is passed as
    // false to the helper's inventory query.
    ownedHelper.queryInventoryAsync(false, new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (generation != billingGeneration) return;
            // The raw inventory is wrapped so the owner receives an `MInventory`.
            MInventory wrapped = new MInventory();
            wrapped.setObject(inventory);
            ba.raiseEventFromDifferentThread(this, null, 0, "billing_inventory", false,
                new Object[] { wrappedResult(result), wrapped, generation });
        }
    });
}
public void launchBilling(final String productId, final String payload, final boolean subscription) {
    // The activity is looked up at launch time because the purchase flow needs a live screen to
    // start from.
    final Activity activity = currentBillingActivity();
    // This fails fast with `IllegalStateException` instead of starting a flow that could never
    // return a result.
    if (ownedHelper == null || activity == null) {
        throw new IllegalStateException("Billing requires a ready, visible purchase screen");
    }
    final int generation = billingGeneration;
    IabHelper.OnIabPurchaseFinishedListener listener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (generation != billingGeneration) return;
            ba.raiseEventFromDifferentThread(this, null, 0, "billing_purchase", false,
                new Object[] { wrappedResult(result), wrappedPurchase(purchase), generation });
        }
    };
    // Both helper calls share the same listener, so results from one-time and subscription
    // purchases all arrive through `billing_purchase`.
    if (subscription) {
        ownedHelper.launchSubscriptionPurchaseFlow(activity, productId, listener, payload);
    } else {
        ownedHelper.launchPurchaseFlow(activity, productId, listener, payload);
    }
}
private Activity currentBillingActivity() {
    // Returns null while the activity is paused or when no shared process context exists.
    if (ba == null || ba.sharedProcessBA == null || ba.isActivityPaused()) return null;
    // The activity `BA` is held through a reference that can already be empty, so each step is
    // null-checked.
    BA activityBa = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
    Activity activity = activityBa == null ? null : activityBa.activity;
    // A finishing or destroyed activity cannot host the purchase screen, so it is treated as
    // absent.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
    return activity;
}
public boolean supportsSubscriptions() {
    // Reading the field once means the null check and the call see the same helper even if dispose
    // runs in between.
    IabHelper helper = ownedHelper;
    return helper != null && helper.subscriptionsSupported();
}
public void consumeBilling(Purchase purchase) {
    final int generation = billingGeneration;
    // Same precondition as `queryOwned`: the helper must exist. The listener's own purchase
    // argument, not the one passed in, is the one wrapped and forwarded.
    ownedHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (generation != billingGeneration) return;
            ba.raiseEventFromDifferentThread(this, null, 0, "billing_consumed", false,
                new Object[] { wrappedResult(result), wrappedPurchase(purchase), generation });
        }
    });
}
public void disposeBilling() {
    // The counter is bumped before the helper is released, so any callback that fires during or
    // after dispose is already stale.
    billingGeneration++;
    IabHelper helper = ownedHelper;
    if (helper != null) {
        // A `RuntimeException` from the helper's dispose is swallowed, so the field is always
        // cleared and a following `setupBilling` can still proceed.
        try { helper.dispose(); } catch (RuntimeException ignored) { }
        ownedHelper = null;
    }
}
}
