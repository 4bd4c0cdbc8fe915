/*
 * Wraps the Poolakey billing object so callers can connect, buy, subscribe and query owned items,
 * while the connection state is handled here. _initialize must run first: it triggers
 * _class_globals, which creates the payment object and sets defaults, and then builds that object
 * with the key. Requests made while not connected are stored in the pending fields and replayed by
 * the connection-succeeded handler. Connection failures and unexpected disconnects go through
 * _reconnect, which is capped by the attempt counter. Results arrive as library events under the
 * prefixes Poolakey, Purchase and Query, and each handler forwards them to the caller's sub named
 * by the event name plus a suffix.
 */
package com.quarelin.ahmad;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bazaarpayment extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first innerInitialize fills it once from this
     * class.
     */
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public ir.cafebazaar.poolakey.b4a.B4APayment _poolakey = null;
public Object _mcallback = null;
public String _meventname = "";
public String _apikey = "";
/**
 * _mconnected and _mconnecting together form the connection state; the entry points check both so
 * that a second Connect isn't started while one is in flight.
 */
public boolean _mconnected = false;
public boolean _mconnecting = false;
/**
 * Product id waiting for a connection, where empty means none. Only one is kept, so a second call
 * made before connecting replaces the first.
 */
public String _pendingpurchase = "";
public String _pendingsubscribe = "";
/**
 * _connect sets this from DateTime.Now in milliseconds, and _checkconnectiontimeout compares the
 * elapsed time against _connect_timeout (15000 ms).
 */
public long _connectstarttime = 0L;
public int _connect_timeout = 0;
public boolean _pendingcheckpurchase = false;
public boolean _pendingchecksubscription = false;
/**
 * Counts the attempts _reconnect has made since the last successful connection; the success
 * handler resets it to 0.
 */
public int _reconnectattempt = 0;
public int _max_reconnect_attempts = 0;
public b4a.example.dateutils _dateutils = null;
public com.quarelin.ahmad.main _main = null;
public com.quarelin.ahmad.help _help = null;
public com.quarelin.ahmad.myapp _myapp = null;
public com.quarelin.ahmad.new_zarinpall _new_zarinpall = null;
public com.quarelin.ahmad.starter _starter = null;
public com.quarelin.ahmad.zarinpal_payment _zarinpal_payment = null;
public com.quarelin.ahmad.save _save = null;
public com.quarelin.ahmad.login _login = null;
public com.quarelin.ahmad.detailfile _detailfile = null;
public com.quarelin.ahmad.film _film = null;
public com.quarelin.ahmad.importfiles _importfiles = null;
public com.quarelin.ahmad.kmltypes _kmltypes = null;
public com.quarelin.ahmad.playfilm _playfilm = null;
public com.quarelin.ahmad.snack _snack = null;
public com.quarelin.ahmad.b4xcollections _b4xcollections = null;
public com.quarelin.ahmad.httputils2service _httputils2service = null;
public com.quarelin.ahmad.xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // Builds the BA once per instance; later calls skip this because ba is already set.
            ba = new BA(_ba, this, htSubs, "com.quarelin.ahmad.bazaarpayment");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", bazaarpayment.class).invoke(this, new Object[] {null});
            return;
        }
        // Raising class_globals runs _class_globals, which creates _poolakey and sets the
        // defaults; _initialize relies on that before it builds the payment object.
        ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
// This runs after innerInitialize because the payment object and the key are only set by
// _class_globals.
_poolakey.Initialize().EnableSecurityCheck(_apikey).Build(ba);
return "";
}
public String  _connect() throws Exception{
if (_mconnected==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
if (_mconnecting==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// The start time is recorded before Connect so that _checkconnectiontimeout can measure the wait.
_connectstarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_mconnecting = anywheresoftware.b4a.keywords.Common.True;
// The prefix Poolakey routes connection results to the _poolakey_connection handlers and
// _poolakey_disconnected below.
_poolakey.Connect(ba,"Poolakey");
return "";
}
public String  _class_globals() throws Exception{
_poolakey = new ir.cafebazaar.poolakey.b4a.B4APayment();
_mcallback = new Object();
_meventname = "";
_apikey = "YOUR_BAZAAR_RSA_PUBLIC_KEY";
_mconnected = anywheresoftware.b4a.keywords.Common.False;
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
_pendingpurchase = "";
_pendingsubscribe = "";
_connectstarttime = (long) (0);
_connect_timeout = (int) (15000);
_pendingcheckpurchase = anywheresoftware.b4a.keywords.Common.False;
_pendingchecksubscription = anywheresoftware.b4a.keywords.Common.False;
_reconnectattempt = (int) (0);
_max_reconnect_attempts = (int) (3);
return "";
}
public String  _checkconnectiontimeout() throws Exception{
if (_mconnecting==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Example: a connect started at 1,000,000 ms and checked at 1,016,000 ms gives 16000 > 15000, so
// the attempt is abandoned. Both flags are cleared first; otherwise _reconnect would stop at its
// own in-progress guard.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_connectstarttime>_connect_timeout) { 
anywheresoftware.b4a.keywords.Common.LogImpl("541418759","Poolakey Connect Timeout",0);
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
_mconnected = anywheresoftware.b4a.keywords.Common.False;
_reconnect();
 };
return "";
}
public String  _checkpurchase() throws Exception{
// While not connected, only the flag is set here; the query itself runs from the success handler.
if (_mconnected==anywheresoftware.b4a.keywords.Common.False) { 
// Remembered and run once the connection succeeds
_pendingcheckpurchase = anywheresoftware.b4a.keywords.Common.True;
if (_mconnecting==anywheresoftware.b4a.keywords.Common.False) { 
_ensureconnected();
 };
if (true) return "";
 };
// Result events use the prefix Query, so they reach _query_querysucceed or _query_queryfailed,
// which serve both purchase and subscription checks.
_poolakey.GetPurchasedProducts(ba,"Query");
return "";
}
public String  _checksubscription() throws Exception{
if (_mconnected==anywheresoftware.b4a.keywords.Common.False) { 
// Remembered and run once the connection succeeds
_pendingchecksubscription = anywheresoftware.b4a.keywords.Common.True;
if (_mconnecting==anywheresoftware.b4a.keywords.Common.False) { 
_ensureconnected();
 };
if (true) return "";
 };
_poolakey.GetSubscribedProducts(ba,"Query");
return "";
}
public String  _disconnect() throws Exception{
// Acts only when the library connection reports it has connected; otherwise the flags are left as
// they are.
if (_poolakey.getConnection().getHasConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_poolakey.getConnection().Disconnect();
_mconnected = anywheresoftware.b4a.keywords.Common.False;
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public String  _ensureconnected() throws Exception{
if (_mconnected==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
if (_mconnecting==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_connect();
return "";
}
public boolean  _isconnected() throws Exception{
return _mconnected;
}
public boolean  _isconnecting() throws Exception{
return _mconnecting;
}
public String  _poolakey_connectionfailed(ir.cafebazaar.poolakey.b4a.B4AException _e) throws Exception{
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
_mconnected = anywheresoftware.b4a.keywords.Common.False;
// The callback is invoked only when the caller defines eventname_ConnectionError; for example, the
// event name Pay needs Pay_ConnectionError. A reconnect is tried either way.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_ConnectionError")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_ConnectionError"),(Object)(_e));};
_reconnect();
return "";
}
public String  _poolakey_connectionsucceed() throws Exception{
String _productid = "";
// The flags are updated before the queued requests are replayed, so _purchase and the other
// methods take the connected path instead of queueing again.
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
_mconnected = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Connected")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,(_meventname+"_Connected"));};
// Run requests queued while the connection was not yet available
if ((_pendingpurchase).equals("") == false) { 
_productid = _pendingpurchase;
// Cleared before the call so that the same id is not replayed on a later connection.
_pendingpurchase = "";
_purchase(_productid);
 };
if ((_pendingsubscribe).equals("") == false) { 
_productid = _pendingsubscribe;
_pendingsubscribe = "";
_subscribe(_productid);
 };
if (_pendingcheckpurchase==anywheresoftware.b4a.keywords.Common.True) { 
_pendingcheckpurchase = anywheresoftware.b4a.keywords.Common.False;
_checkpurchase();
 };
if (_pendingchecksubscription==anywheresoftware.b4a.keywords.Common.True) { 
_pendingchecksubscription = anywheresoftware.b4a.keywords.Common.False;
_checksubscription();
 };
// The counter is reset last, so a later drop gets a fresh set of attempts.
_reconnectattempt = (int) (0);
return "";
}
public String  _poolakey_disconnected() throws Exception{
boolean _wasconnected = false;
// Captured before the flags are cleared, so it separates an established connection that dropped
// from one that never completed.
_wasconnected = _mconnected;
_mconnecting = anywheresoftware.b4a.keywords.Common.False;
_mconnected = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Disconnected")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,(_meventname+"_Disconnected"));};
// After _disconnect the flag is already down, so a disconnect the caller asked for is not followed
// by a reconnect; the next request connects again.
if (_wasconnected) { 
_reconnect();};
return "";
}
public String  _purchase(String _productid) throws Exception{
ir.cafebazaar.poolakey.b4a.B4APurchaseRequest _req = null;
// When not connected, the id is stored and _connect is started unless a connect is already
// running; the purchase itself is sent from the success handler.
if (_mconnected==anywheresoftware.b4a.keywords.Common.False) { 
_pendingpurchase = _productid;
if (_mconnecting==anywheresoftware.b4a.keywords.Common.False) { 
_connect();
 };
if (true) return "";
 };
_req = new ir.cafebazaar.poolakey.b4a.B4APurchaseRequest();
_req.setProductId(_productid);
// Every request carries the same fixed payload string.
_req.setPayload("purchasePayload");
// The prefix Purchase sends the outcome to the _purchase_purchase handlers, which only forward it
// to the caller.
_poolakey.PurchaseProduct(ba,"Purchase",_req);
return "";
}
public String  _purchase_purchasecanceled() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Canceled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,(_meventname+"_Canceled"));};
return "";
}
public String  _purchase_purchasefailed(ir.cafebazaar.poolakey.b4a.B4AException _e) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_PurchaseError")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_PurchaseError"),(Object)(_e));};
return "";
}
public String  _purchase_purchasefailedtobeginflow(ir.cafebazaar.poolakey.b4a.B4AException _e) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_PurchaseBeginError")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_PurchaseBeginError"),(Object)(_e));};
return "";
}
public String  _purchase_purchasesucceed(ir.cafebazaar.poolakey.b4a.B4APurchaseInfo _purchaseinfo) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_PurchaseSuccess")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_PurchaseSuccess"),(Object)(_purchaseinfo));};
return "";
}
public String  _query_queryfailed(ir.cafebazaar.poolakey.b4a.B4AException _e) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_QueryError")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_QueryError"),(Object)(_e));};
return "";
}
public String  _query_querysucceed(ir.cafebazaar.poolakey.b4a.B4APurchaseQuery _purchasequeryresponse) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_QuerySuccess")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,(_meventname+"_QuerySuccess"),(Object)(_purchasequeryresponse));};
return "";
}
public String  _reconnect() throws Exception{
if (_mconnected==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
if (_mconnecting==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// Stop retrying after the configured number of attempts
if (_reconnectattempt>=_max_reconnect_attempts) { 
if (true) return "";};
_reconnectattempt = (int) (_reconnectattempt+1);
anywheresoftware.b4a.keywords.Common.LogImpl("541549835","Poolakey Reconnect Attempt: "+BA.NumberToString(_reconnectattempt),0);
_connect();
return "";
}
/**
 * Follows the same flow as _purchase with its own pending slot. Its results also use the Purchase
 * prefix, so subscription outcomes reach the same handlers as purchases.
 */
public String  _subscribe(String _productid) throws Exception{
ir.cafebazaar.poolakey.b4a.B4APurchaseRequest _req = null;
if (_mconnected==anywheresoftware.b4a.keywords.Common.False) { 
_pendingsubscribe = _productid;
if (_mconnecting==anywheresoftware.b4a.keywords.Common.False) { 
_connect();
 };
if (true) return "";
 };
_req = new ir.cafebazaar.poolakey.b4a.B4APurchaseRequest();
_req.setProductId(_productid);
_req.setPayload("purchasePayload");
_poolakey.SubscribeProduct(ba,"Purchase",_req);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
