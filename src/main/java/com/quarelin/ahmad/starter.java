/*
 * Runs as an Android service that builds the process-wide runtime object processBA on its first
 * creation and turns service lifecycle callbacks into named events raised through it, such as
 * service_create, service_start, service_taskremoved and service_timeout. A nested broadcast
 * receiver starts this service and passes it the intent it received. The static fields are shared
 * values for the whole process. _process_globals gives them their defaults, and _service_create
 * fills in the device id, fonts and type map, so the map must already exist when it runs. _hash
 * and _de_hash turn digit strings into fixed 4-character tokens and back.
 */
package com.quarelin.ahmad;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class starter extends android.app.Service{
	/**
	 * Forwards any broadcast to the starter service, wrapping the received intent as the extra
	 * "b4a_internal_intent" so the service start can read it; a null intent starts the service
	 * with no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Points to the latest instance created in onCreate; _service_start reads its _service helper
     * through this static reference.
     */
    static starter mostCurrent;
	/**
	 * Created only once per process, on the first onCreate, and reused by every later instance and
	 * every static method here.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Later re-creations of the service skip this block, so reflection setup, sub loading and
        // ServiceHelper.init run once per process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quarelin.ahmad", "com.quarelin.ahmad.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure, including a missing class or method, is rethrown unchecked and aborts
                // service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods; handleStart looks up
            // "service_start" there, so this must run before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Each new instance replaces the service reference held by the shared processBA.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.quarelin.ahmad.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }

        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create before the oncreate hook, so the shared globals set up there are
        // ready for the hook.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If the helper reports it cannot run its queued layout work, the service stops itself
        // right after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
        BA.LogInfo("*** Service (starter) Create completed ***");
    }
        @Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (starter) Started ***");
        // When the helper does not accept the start runnable, the start is instead queued as a
        // wait-for-layout task that raises service_create again before handling the intent.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                // Clears the queued wait only after the start event has been handled.
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }

        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		BA.LogInfo("*** Service (starter) Started completed ***");
        // START_NOT_STICKY tells Android not to recreate the service after the process is killed.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
 
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
        // The service_start method is optional; if it was not loaded into htSubs the start is only
        // logged.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // A handler with parameters receives the start intent wrapped by the helper; a handler
            // without parameters gets no arguments.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
        // Passes the timed-out start id to the service_timeout event as the map entry "StartId".
        Map m = new Map();
        m.Initialize();
        m.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", m);
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only the base class's teardown runs; no service_destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns null, so clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_titr = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption0 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption1 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption2 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption3 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption4 = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_lalezar = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption_en = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_caption_en1 = null;
/**
 * Color ints hold 0 until _process_globals assigns their RGB values.
 */
public static int _colorprimary = 0;
public static int _colorprimarydark = 0;
public static int _coloraccent = 0;
public static String _deviceid = "";
public static int _price_app = 0;
public static int _lastversion_pay = 0;
public static int _thisversion_pay = 0;
public static int _kolmablagh = 0;
public static String _today_date = "";
public static String _strat_date = "";
public static String _exp_date = "";
public static String _time_eshterak = "";
public static String _purchase = "";
public static int _day_exp = 0;
public static int _eshteraktell = 0;
public static int _eshterakbazar = 0;
public static String _api_bazar = "";
public static String _secret = "";
public static String _phonenumber = "";
public static String _codehraz = "";
/**
 * Stays null until _process_globals creates it; _service_create then initializes and fills it.
 */
public static anywheresoftware.b4a.objects.collections.Map _typ_sweet_map = null;
public static boolean _settingutm = false;
public static boolean _subscriptionactive = false;
public static int _trialcount = 0;
public static boolean _isonline = false;
public static com.quarelin.ahmad.kmltypes._previewitem _selectedpreviewitem = null;
public static String _pendingtask = "";
public static anywheresoftware.b4a.objects.collections.List _planlist = null;
public static String _selectedproductid = "";
public static int _selectedplanindex = 0;
public static int _selectedplanid = 0;
public static String _iab_price = "";
public static String _iab_token = "";
public static boolean _iab_takhfif = false;
public static anywheresoftware.b4a.objects.collections.List _discountedskus = null;
public static boolean _newsubscription = false;
public static boolean _serversavecashed = false;
public static boolean _bazarsavecashed = false;
public b4a.example.dateutils _dateutils = null;
public com.quarelin.ahmad.main _main = null;
public com.quarelin.ahmad.help _help = null;
public com.quarelin.ahmad.myapp _myapp = null;
public com.quarelin.ahmad.new_zarinpall _new_zarinpall = null;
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
/**
 * Runs the service_create work: reads the device id, loads the typefaces from assets, and fills
 * the type map.
 */
public static String  _service_create() throws Exception{
_deviceid = _device_id();
_font_titr = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("b_titr_bold.ttf"));
_font_caption1 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("Nazanin Bold.ttf"));
_font_caption2 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("plantc.ttf"));
_font_caption0 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("Mj_Titr Collage_0.ttf"));
_font_caption3 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("NAZANIN.TTF"));
_font_caption4 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("MJ_NAZILA.TTF"));
_font_lalezar = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("Lalezar-Regular_0.ttf"));
// Loads the same asset file as _font_caption2, as a separate wrapper.
_font_caption_en = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("plantc.ttf"));
_font_caption_en1 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("Mj_Nazila 2.ttf"));
// Calling Initialize clears the map, so entries put here replace any earlier contents when create
// runs again.
_typ_sweet_map.Initialize();
_typ_sweet_map.Put((Object)("custom"),(Object)(4));
_typ_sweet_map.Put((Object)("error"),(Object)(1));
_typ_sweet_map.Put((Object)("normal"),(Object)(0));
_typ_sweet_map.Put((Object)("progress"),(Object)(5));
_typ_sweet_map.Put((Object)("success"),(Object)(2));
_typ_sweet_map.Put((Object)("warning"),(Object)(3));
// The flag is only ever set to true here; a missing file leaves the default false from
// _process_globals.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/.JRB","SettingUtm")) { 
_settingutm = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode each time the service is started.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
// Reverses _hash: reads the text in 4-character chunks, maps known tokens back to digits and keeps the first character of any other chunk.
public static String  _de_hash(String _text) throws Exception{
String _result = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _p = 0;
int _n = 0;
int _i = 0;
String _subtext = "";
_result = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
try {
_p = (int) (0);
_n = (int) (4);
{
final int step = 1;
// The chunk count comes from integer truncation, e.g. a 10-character text gives (int)(2.5 - 1) =
// 1, so chunks 0 and 1 are read and the last 2 characters are ignored; an empty text gives -1 and
// the loop never runs.
final int limit = (int) ((_text.length()/(double)_n)-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// A text of 1 to 3 characters still yields limit 0, so this substring throws and control jumps to
// the catch block.
_subtext = _text.substring(_p,(int) (_n+_p));
_p = (int) (_n+_p);
anywheresoftware.b4a.keywords.Common.LogImpl("536306959",_subtext+" "+BA.NumberToString(_subtext.length()),0);
// Each token is the same string _hash emits for the matching digit, so the case index is the digit
// itself.
switch (BA.switchObjectToInt(_subtext,"A9E!","B8#D","C$7J","%E6G","F5&G","*G4L","(H3N","I)2P","L1+R","M0T-")) {
case 0: 
_sb.Append(BA.NumberToString(0));
 break;
case 1: 
_sb.Append(BA.NumberToString(1));
 break;
case 2: 
_sb.Append(BA.NumberToString(2));
 break;
case 3: 
_sb.Append(BA.NumberToString(3));
 break;
case 4: 
_sb.Append(BA.NumberToString(4));
 break;
case 5: 
_sb.Append(BA.NumberToString(5));
 break;
case 6: 
_sb.Append(BA.NumberToString(6));
 break;
case 7: 
_sb.Append(BA.NumberToString(7));
 break;
case 8: 
_sb.Append(BA.NumberToString(8));
 break;
case 9: 
_sb.Append(BA.NumberToString(9));
 break;
default:
anywheresoftware.b4a.keywords.Common.LogImpl("536306987",BA.ObjectToString(_subtext.charAt((int) (0))),0);
_sb.Append(BA.ObjectToString(_subtext.charAt((int) (0))));
 break;
}
;
 }
};
_result = BA.ObjectToString(_sb);
anywheresoftware.b4a.keywords.Common.LogImpl("536306992",BA.ObjectToString(_sb),0);
} 
       catch (Exception e) {
			// On failure the file "tn" under .JRB is deleted and a message is shown, and the
			// method still returns _result, which is "" because it is only set after the loop
			// finishes.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/.JRB","tn");
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0634\u0645\u0627 \u0628\u0648\u062d\u0648\u062f \u0622\u0645\u062f\u0647 \u0644\u0637\u0641\u0627 \u06cc\u06a9\u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u0627\u0632 \u0628\u062e\u0634 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062e\u0648\u062f \u0631\u0627 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u0647 \u0648\u0636\u0639\u0628\u062a \u0627\u0634\u062a\u0631\u0627\u06a9\u062a\u0627\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f "),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.False),processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("536306998",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (true) return _result;
return "";
}
public static String  _device_id() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
try { 
_p = new anywheresoftware.b4a.phone.Phone();
// Returns the device's android_id setting.
if (true) return _p.GetSettings("android_id");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// On failure the exception text is shown in a dialog titled DEVICE_ID and the method returns an
// empty string.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),BA.ObjectToCharSequence("DEVICE_ID"),processBA);
 };
if (true) return "";
return "";
}
// Encodes each digit as a fixed 4-character token; any other character is kept with a "/*\" suffix.
public static String  _hash(String _text) throws Exception{
String _result = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_result = "";
try { 
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step = 1;
// One token is appended per character, so the output length is always four times the input length.
final int limit = (int) (_text.length()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("536241416",BA.ObjectToString(_text.charAt(_i)),0);
// Each character is compared with the digits 0 to 9, and the index of the match selects that
// digit's token.
switch (BA.switchObjectToInt(_text.charAt(_i),BA.ObjectToChar(0),BA.ObjectToChar(1),BA.ObjectToChar(2),BA.ObjectToChar(3),BA.ObjectToChar(4),BA.ObjectToChar(5),BA.ObjectToChar(6),BA.ObjectToChar(7),BA.ObjectToChar(8),BA.ObjectToChar(9))) {
case 0: 
_sb.Append("A9E!");
 break;
case 1: 
_sb.Append("B8#D");
 break;
case 2: 
_sb.Append("C$7J");
 break;
case 3: 
_sb.Append("%E6G");
 break;
case 4: 
_sb.Append("F5&G");
 break;
case 5: 
_sb.Append("*G4L");
 break;
case 6: 
_sb.Append("(H3N");
 break;
case 7: 
_sb.Append("I)2P");
 break;
case 8: 
_sb.Append("L1+R");
 break;
case 9: 
_sb.Append("M0T-");
 break;
default:
// The 3-character suffix pads a non-digit to four characters, so _de_hash's fixed 4-character
// chunks stay aligned.
_sb.Append(BA.ObjectToString(_text.charAt(_i))+"/*\\");
 break;
}
;
 }
};
_result = BA.ObjectToString(_sb);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("536241447",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (true) return _result;
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every uncaught error, whatever the exception or stack trace.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _process_globals() throws Exception{
// Creates empty typeface wrappers; they hold no typeface until _service_create loads them from
// assets.
_font_titr = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption0 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption3 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption4 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_lalezar = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption_en = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_caption_en1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Primary colors as RGB; e.g. the primary color is (244, 67, 54) and the dark variant is (211, 47,
// 47).
_colorprimary = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (67),(int) (54));
_colorprimarydark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (47),(int) (47));
_coloraccent = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (229),(int) (57),(int) (53));
_deviceid = "";
_price_app = 0;
_lastversion_pay = 0;
_thisversion_pay = (int) (0);
_kolmablagh = (int) (0);
_today_date = "";
_strat_date = "";
_exp_date = "";
_time_eshterak = "";
// Starts as the literal text "NULL", not an empty string.
_purchase = "NULL";
// These three counters start at -1, while the other ints start at 0.
_day_exp = (int) (-1);
_eshteraktell = (int) (-1);
_eshterakbazar = (int) (-1);
_api_bazar = "YOUR_BAZAAR_RSA_PUBLIC_KEY";
_secret = "YOUR_SECRET";
_phonenumber = "";
_codehraz = "";
// Creates the map object that _service_create later initializes, so this must run before
// _service_create.
_typ_sweet_map = new anywheresoftware.b4a.objects.collections.Map();
_settingutm = anywheresoftware.b4a.keywords.Common.False;
_subscriptionactive = anywheresoftware.b4a.keywords.Common.False;
// The trial count starts at 4.
_trialcount = (int) (4);
_isonline = anywheresoftware.b4a.keywords.Common.False;
_selectedpreviewitem = new com.quarelin.ahmad.kmltypes._previewitem();
_pendingtask = "";
_planlist = new anywheresoftware.b4a.objects.collections.List();
_selectedproductid = "";
// The plan index starts at -1, while the plan id starts at 0.
_selectedplanindex = (int) (-1);
_selectedplanid = (int) (0);
_iab_price = "";
_iab_token = "";
_iab_takhfif = anywheresoftware.b4a.keywords.Common.False;
_discountedskus = new anywheresoftware.b4a.objects.collections.List();
_newsubscription = anywheresoftware.b4a.keywords.Common.False;
_serversavecashed = anywheresoftware.b4a.keywords.Common.False;
_bazarsavecashed = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
