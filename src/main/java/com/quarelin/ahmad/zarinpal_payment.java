/*
 * Runs a payment screen inside an Android activity. activity_create builds a gateway URL from
 * static amount, description, email, phone and merchant fields, loads it in a WebView, and starts
 * two 10 ms timers that poll the WebView's current URL. _timer_tick redraws the address label and
 * its secure or insecure state, while _timer_ok_tick waits for the host's verify.php page and then
 * downloads that page as job "htt". JobDone parses the JSON reply and toasts a status message. On
 * the two success codes it fetches a date, posts it with the device id, passes status and
 * transaction code to _activity_now through Zarin_Pal_Request, and finishes. The remaining code is
 * lifecycle glue: it creates processBA once per process, waits for the first layout before raising
 * globals and activity_create, and forwards keys, menus, pause, resume and permission results as
 * named events.
 */
package com.quarelin.ahmad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State lives mostly in static fields, so the static event handlers below reach views through
 * mostCurrent and act on whichever instance is currently attached.
 */
public class zarinpal_payment extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; lifecycle
	 * callbacks compare against it to ignore instances that are no longer current.
	 */
	public static zarinpal_payment mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero layout width; this stops afterFirstLayout from
	 * running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the firsttime argument.
	 */
	static boolean isFirst = true;

    /**
     * Created on the first onCreate of the process and reused by later instances, so timers and
     * event subs bound to it outlive a single activity object.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Fires every 10 ms once activity_create enables it, and switches itself off the first time the
 * WebView reaches the verify page.
 */
public static anywheresoftware.b4a.objects.Timer _timer_ok = null;
/**
 * Also ticks every 10 ms; nothing in this class disables it, so it keeps refreshing the address
 * label for the life of the screen.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
/**
 * Sent as Merchand_ID in the start URL; empty until _initialize sets it.
 */
public static String _merchand_id = "";
/**
 * Base URL used to build both the start URL and the verify prefix that _timer_ok_tick looks for;
 * it is also echoed back as the Start parameter.
 */
public static String _start_hostname_with = "";
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
/**
 * Scratch copy of the WebView URL that _timer_tick edits with {R} markers before turning it into
 * colored text.
 */
public static String _ab = "";
/**
 * Edge flag for the otpAuthorize check in _timer_tick: true means the next arrival at that URL is
 * sent back, false means it was just handled and the URL must be left first.
 */
public static boolean _bool = false;
public httpjob _htt = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ssl = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _r = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_address = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ssl_panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ssl_about = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_icon = null;
public wrap.Wrap _statusbar = null;
public anywheresoftware.b4a.objects.IME _nb = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public main _main = null;
public help _help = null;
public myapp _myapp = null;
public new_zarinpall _new_zarinpall = null;
public starter _starter = null;
public save _save = null;
public login _login = null;
public detailfile _detailfile = null;
public film _film = null;
public importfiles _importfiles = null;
public kmltypes _kmltypes = null;
public playfilm _playfilm = null;
public snack _snack = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Payment inputs inserted into the start URL query; _process_globals resets them to empty, so the
 * gateway receives whatever values they hold when activity_create runs.
 */
public static String _phone = "";
public static String _e_mail = "";
public static String _description = "";
public static String _money = "";
/**
 * Receives the Zarin_Pal_Request call with status and transaction code once the payment has been
 * recorded; _process_globals starts it as a plain Object.
 */
public static Object _activity_now = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_blank = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_titel = null;
/**
 * Set once by _webview_pagefinished when a finished URL is longer than 820 characters or contains
 * Status=OK; in this class it only gates a log line.
 */
public static boolean _first = false;

 /**
  * Looks up the main class of the app package by name and calls its static
  * initializeProcessGlobals through reflection; any failure, including a missing class or method,
  * is rethrown unchecked and stops the activity creation.
  */
 public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

 /**
  * Builds processBA only on the first creation in the process, otherwise finishes a lingering
  * paused instance. It then installs an empty BALayout as content and defers the user-level create
  * to WaitForLayout, because view sizes are unknown until the first layout pass.
  */
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
        mostCurrent = this; 
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quarelin.ahmad", "com.quarelin.ahmad.zarinpal_payment");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// Only a different instance that is still reachable is finished; a collected reference
			// or this same object is left alone.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zarinpal_payment).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout clears the flag after
        // activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // includeTitle is a false constant, so the title feature is removed on every creation;
        // requestFeature has to run before setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// The shared activityBA reference stays null until afterFirstLayout sets it for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is also handed to the starter helper; only a true result from it schedules the layout
        // wait here, 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins the layout params to the
	 * measured width and height, and runs afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the runnable
			// reposts itself and returns.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-activity BA, raises globals and activity_create, then marks the activity
	 * running and raises activity_resume. It returns early if another instance has become
	 * mostCurrent meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarelin.ahmad", "com.quarelin.ahmad.zarinpal_payment");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also announced as SHELL and CREATE events, and the wrapper
        // is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarelin.ahmad.zarinpal_payment", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then per-activity globals, which give every view field a
        // fresh wrapper in _globals, then activity_create, which loads the layout into those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (zarinpal_payment) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed as the firsttime argument and cleared right after, so only the first
        // creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent may have changed during activity_create; if it has, resume is not raised for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zarinpal_payment) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt with any items
        // added during create; errors are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items in the order they are added; the list is created lazily and read in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; getActionBar is looked up by reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely; with no collected items the
		// method returns false and no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so a click raises the lowercase name
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The item with this fixed id raises activity_actionbarhomeclick and is consumed; other
        // items fall through to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
        
    }
    protected void onStart() {
        super.onStart();
		processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
		processBA.runHook("onstop", this, null);
    }
    /**
     * Raises activity_windowfocuschanged with the new focus state, and only when such a sub
     * exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the menu item title as sender and reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle passed to httpjob._initialize as the target for the jobs' completion event.
     */
    public static Class<?> getObject() {
		return zarinpal_payment.class;
	}
    /**
     * Cached results of subExists; null means the sub has not been looked up yet, so each lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. Otherwise, when activity_keypress exists, a back key on
	 * SDK 18 or later is posted to the handler and reported as handled at once. Other keys are
	 * dispatched directly and reach super when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
	        // Because the back key is posted, the modal confirmation in _activity_keypress runs
	        // after onKeyDown has already returned.
	        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
	        		android.os.Build.VERSION.SDK_INT >= 18) {
	        	HandleKeyDelayed hk = new HandleKeyDelayed();
	        	hk.kc = keyCode;
	        	BA.handler.post(hk);
	        	return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for a key code: a null or true result consumes the key, false for
	 * back finishes the activity, and false for any other key lets default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern for key release with activity_keyup: a null or true result consumes the key,
     * and false falls back to super.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent with setIntent so later getIntent calls see it, then passes it to the
	 * hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped before create has finished and for instances that are not current. Otherwise it
     * dismisses message boxes and raises activity_pause with whether the activity is finishing,
     * and, unless dontPause is set, marks the activity paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (zarinpal_payment) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (zarinpal_payment) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused activity that is not finishing is remembered, so a later onCreate of another
        // instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so that the next onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is still null while the first layout is pending, and in that case
     * afterFirstLayout raises resume itself; otherwise resume is posted as a ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance it was posted for weakly, and raises activity_resume only if that
     * instance is still mostCurrent when the message runs, so a quick pause or a newer instance
     * cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zarinpal_payment) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first; the hook receives only the request and result codes, not
	 * the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives the per-activity fields new,
	 * uninitialized wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Raises one activity_permissionresult event per permission, pairing its name with
            // true when its grant result is 0, which means granted; the event goes through the
            // cross-thread path.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Fixes the orientation, shows a connecting dialog, loads the layout, and sets the host and font.
 * It then starts both URL-polling timers and builds the hidden connection-info panel in code.
 * Finally it loads the start URL and replaces the dialog with a non-cancelable loading dialog,
 * which _webview_pagefinished or JobDone hides.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._ph.SetScreenOrientation(processBA,(int) (1));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0635\u0641\u062d\u0647 \u067e\u0631\u062f\u0627\u062e\u062a..."));
// LoadLayout must come before any use of _webview and _lbl_address, because nothing else in this
// class initializes those wrappers.
mostCurrent._activity.LoadLayout("L_Zarinpal_Paymnet",mostCurrent.activityBA);
// Sets the merchant id, base URL and font; it has to run before the font is applied below and
// before the start URL is built.
_initialize();
mostCurrent._lbl_address.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_timer.Initialize(processBA,"timer",(long) (10));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer_ok.Initialize(processBA,"timer_OK",(long) (10));
_timer_ok.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Sizes the small address bar icon label, with 15 as the maximum, through the halving search in
// _setlabeltextsize.
_setlabeltextsize(mostCurrent._lbl_ssl,"\ue899",(int) (15));
mostCurrent._lbl_address.setTypeface((android.graphics.Typeface)(mostCurrent._font.getObject()));
// The panel and its two labels are created only when the layout has not already provided
// initialized views, so a layout that contains them keeps its own instances.
if (mostCurrent._pnl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {mostCurrent._pnl.Initialize(mostCurrent.activityBA,"pnl");};
if (mostCurrent._lbl_ssl_panel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {mostCurrent._lbl_ssl_panel.Initialize(mostCurrent.activityBA,"lbl_SSL_Panel");};
if (mostCurrent._lbl_ssl_about.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {mostCurrent._lbl_ssl_about.Initialize(mostCurrent.activityBA,"lbl_SSL_About");};
mostCurrent._statusbar.Initialize(mostCurrent.activityBA);
mostCurrent._statusbar.setStatusBarColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (220),(int) (8)));
// Positions are percentages of the activity: the panel starts 1% from the left and 11% from the
// top, and is 80% wide and 42% tall, so on a 1080 by 2000 layout it sits near 10 and 220 pixels
// with a size of 864 by 840.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA));
// Hidden until _lbl_ssl_click toggles it.
mostCurrent._pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Child positions are also percentages of the whole activity, not of the panel: the icon label
// fills the top 20% of screen height, and the text label starts below it at 21%.
mostCurrent._pnl.AddView((android.view.View)(mostCurrent._lbl_ssl_panel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._pnl.AddView((android.view.View)(mostCurrent._lbl_ssl_about.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (220),(int) (8)));
mostCurrent._lbl_ssl_about.setTypeface((android.graphics.Typeface)(mostCurrent._font.getObject()));
mostCurrent._lbl_ssl_panel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lbl_ssl_panel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_ssl_about.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_ssl_about.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_ssl_panel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Registers height-change events for the soft keyboard; _nb_heightchanged resizes the WebView when
// the keyboard opens or closes.
mostCurrent._nb.Initialize("nb");
mostCurrent._nb.AddHeightChangedEvent(mostCurrent.activityBA);
// The query is built by concatenation in this order: Amount, Description, Email, Mobile,
// Merchand_ID and Start. With base H the page requested is H/index.php, and the same H later
// prefixes the verify check.
mostCurrent._webview.LoadUrl(_start_hostname_with+"/index.php?Amount="+_money+"&Description="+_description+"&Email="+_e_mail+"&Mobile="+_phone+"&Merchand_ID="+_merchand_id+"&Start="+_start_hostname_with);
anywheresoftware.b4a.keywords.Common.LogImpl("537552180",mostCurrent._webview.getUrl(),0);
// The connecting dialog closes right after LoadUrl is issued and is replaced by a non-cancelable
// dialog for the page load.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0635\u0641\u062d\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0644\u0637\u0641\u0627 \u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only the back key matches the single switch option. It opens a two-button confirmation and is
 * consumed either way, while every other key returns false so normal handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _resault = 0;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
_resault = 0;
// Ask before leaving the payment page
_resault = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0635\u0641\u062d\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f\n\u062e\u0631\u0648\u062c \u0634\u0645\u0627 \u0628\u0627\u0639\u062b \u0644\u063a\u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u06cc \u0634\u0648\u062f\u061f"),BA.ObjectToCharSequence("\u062e\u0627\u0631\u062c \u0634\u062f\u0646 \u0627\u0632 \u067e\u0631\u062f\u0627\u062e\u062a"),"\u062e\u0627\u0631\u062c \u0645\u06cc \u0634\u0648\u0645","\u0628\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The activity finishes only on the positive answer; any other answer keeps the payment page open.
if (_resault==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
// Returning true stops HandleKeyDelayed from finishing the activity itself, so leaving depends on
// the dialog answer alone.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Pause and resume handlers do nothing here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every activity creation. It replaces the view and helper wrappers with new uninitialized
 * ones and resets the merchant id, base URL, address text and otpAuthorize flag, so _initialize
 * has to run again after it.
 */
public static String  _globals() throws Exception{
mostCurrent._htt = new httpjob();
mostCurrent._webview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lbl_ssl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_address = new anywheresoftware.b4a.objects.LabelWrapper();
_bool = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_ssl_panel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_ssl_about = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._r = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_ab = "";
_merchand_id = "";
_start_hostname_with = "";
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._img_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._statusbar = new wrap.Wrap();
mostCurrent._nb = new anywheresoftware.b4a.objects.IME();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._pnl_blank = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_titel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Fills the merchant id and base URL used by the start URL and the verify check, and takes the
 * caption font from starter.
 */
public static String  _initialize() throws Exception{
_merchand_id = "YOUR_MERCHANT_ID";
_start_hostname_with = "http://payment-server.example/JERIB4/ZARINPAL";
mostCurrent._font = starter._font_caption0;
return "";
}
/**
 * Entry point for each completed httpjob whose target is this module; every call starts a fresh
 * JobDone state machine with no parent instance and runs it until its first suspension.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine for one job result. resume loops over state numbers: a break moves to
 * the next state, and a return suspends until WaitFor or Sleep resumes it at 71, 72 or 73 with a
 * result array.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(zarinpal_payment parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
zarinpal_payment parent;
httpjob _job;
/**
 * Locals are kept as fields because they must survive the suspensions at the two WaitFor calls and
 * at the Sleep.
 */
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.Map _l2 = null;
String _statuss = "";
String _kod_tarakoneshs = "";
String _tozihat = "";
String _str = "";
httpjob _job1 = null;
httpjob _job2 = null;
httpjob _jdate = null;
httpjob _j0 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // An exception inside a state with a nonzero catchState jumps to that state; with catchState 0
    // it propagates to the caller.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// From here on catchState is 69, so any exception while handling the job finishes the activity
// through state 69.
case 1:
this.state = 70;
this.catchState = 69;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 69;
anywheresoftware.b4a.keywords.Common.LogImpl("538010884","job  : "+_job._getstring(),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

// A failed job goes to state 66, which shows the job's text in an async message, sleeps 2000 ms
// and finishes.
case 4:
this.state = 67;
if (_job._success) { 
this.state = 6;
}else {
this.state = 66;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 64;
// Only the verify download started by _timer_ok_tick, named htt, is processed; jobs with other
// names go straight to state 64 and the end.
if (_job._jobname.equals("htt")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.Map();
// The reply has to be a JSON array whose first element is an object; a different shape throws and
// lands in state 69.
_jp.Initialize(_job._getstring());
_l1 = _jp.NextArray();
_l2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_l1.Get((int) (0))));
// The checking dialog from _timer_ok_tick is hidden as soon as the reply has been parsed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_statuss = BA.ObjectToString(_l2.Get((Object)("Status")));
_kod_tarakoneshs = BA.ObjectToString(_l2.Get((Object)("Kod_Tarakonesh")));
if (true) break;

case 10:
this.state = 13;
// A Status equal to the text null makes state 12 set the status to 21 and the code to 0.
if ((_l2.Get((Object)("Status"))).equals((Object)("null"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_statuss = "21";
_kod_tarakoneshs = "0";
if (true) break;

case 13:
this.state = 14;
_tozihat = "";
_str = "";
// _str is read from the map again rather than from _statuss, so the substitution in state 12
// affects only the values later passed to Zarin_Pal_Request.
_str = BA.ObjectToString(_l2.Get((Object)("Status")));
anywheresoftware.b4a.keywords.Common.LogImpl("538010904","str :"+_str,0);
if (true) break;

case 14:
// Map the gateway status code to a message
this.state = 49;
// switchObjectToInt returns the index of the matching string: 1 gives 0 and state 16, 100 gives 14
// and state 44, 101 gives 15 and state 46, and any other value, such as 5, takes the default state
// 48. Each branch sets a message and joins at 49.
switch (BA.switchObjectToInt(_str,"1","2","3","4","11","12","21","22","33","34","40","41","42","54","100","101")) {
case 0: {
this.state = 16;
if (true) break;
}
case 1: {
this.state = 18;
if (true) break;
}
case 2: {
this.state = 20;
if (true) break;
}
case 3: {
this.state = 22;
if (true) break;
}
case 4: {
this.state = 24;
if (true) break;
}
case 5: {
this.state = 26;
if (true) break;
}
case 6: {
this.state = 28;
if (true) break;
}
case 7: {
this.state = 30;
if (true) break;
}
case 8: {
this.state = 32;
if (true) break;
}
case 9: {
this.state = 34;
if (true) break;
}
case 10: {
this.state = 36;
if (true) break;
}
case 11: {
this.state = 38;
if (true) break;
}
case 12: {
this.state = 40;
if (true) break;
}
case 13: {
this.state = 42;
if (true) break;
}
case 14: {
this.state = 44;
if (true) break;
}
case 15: {
this.state = 46;
if (true) break;
}
default: {
this.state = 48;
if (true) break;
}
}
if (true) break;

case 16:
this.state = 49;
_tozihat = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0646\u0627\u0642\u0635 \u0627\u0633\u062a";
if (true) break;

case 18:
this.state = 49;
_tozihat = "\u0648 \u064a\u0627 \u0645\u0631\u0686\u0646\u062a \u0643\u062f \u067e\u0630\u064a\u0631\u0646\u062f\u0647 \u0635\u062d\u064a\u062d \u0646\u064a\u0633\u062a IP";
 if (true) break;

case 20:
this.state = 49;
_tozihat = "\u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0645\u062d\u062f\u0648\u062f\u064a\u062a \u0647\u0627\u064a \u0634\u0627\u067e\u0631\u06a9 \u0627\u0645\u0643\u0627\u0646 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0631\u0642\u0645 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u062f\u0647 \u0645\u064a\u0633\u0631 \u0646\u0645\u064a \u0628\u0627\u0634\u062f";
if (true) break;

case 22:
this.state = 49;
_tozihat = "\u0633\u0637\u062d \u062a\u0627\u064a\u064a\u062f \u067e\u0630\u064a\u0631\u0646\u062f\u0647 \u067e\u0627\u064a\u064a\u0646 \u062a\u0631 \u0627\u0632 \u0633\u0637\u062d \u0646\u0642\u0631\u0647 \u0627\u064a \u0627\u0633\u062a";
if (true) break;

case 24:
this.state = 49;
_tozihat = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u064a\u0627\u0641\u062a \u0646\u0634\u062f";
if (true) break;

case 26:
this.state = 49;
_tozihat = "\u0627\u0645\u0643\u0627\u0646 \u0648\u064a\u0631\u0627\u064a\u0634 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u064a\u0633\u0631 \u0646\u0645\u064a \u0628\u0627\u0634\u062f";
if (true) break;

case 28:
this.state = 49;
_tozihat = "\u0647\u064a\u0686 \u0646\u0648\u0639 \u0639\u0645\u0644\u064a\u0627\u062a \u0645\u0627\u0644\u064a \u0628\u0631\u0627\u064a \u0627\u064a\u0646 \u062a\u0631\u0627\u0643\u0646\u0634 \u064a\u0627\u0641\u062a \u0646\u0634\u062f";
if (true) break;

case 30:
this.state = 49;
_tozihat = "\u062a\u0631\u0627\u0643\u0646\u0634 \u0646\u0627\u0645\u0648\u0641\u0642 \u0645\u064a\u0628\u0627\u0634\u062f";
if (true) break;

case 32:
this.state = 49;
_tozihat = "\u0631\u0642\u0645 \u062a\u0631\u0627\u0643\u0646\u0634 \u0628\u0627 \u0631\u0642\u0645 \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u062f";
if (true) break;

case 34:
this.state = 49;
_tozihat = "\u0633\u0642\u0641 \u062a\u0642\u0633\u064a\u0645 \u062a\u0631\u0627\u0643\u0646\u0634 \u0627\u0632 \u0644\u062d\u0627\u0638 \u062a\u0639\u062f\u0627\u062f \u064a\u0627 \u0631\u0642\u0645 \u0639\u0628\u0648\u0631 \u0646\u0645\u0648\u062f\u0647 \u0627\u0633\u062a";
if (true) break;

case 36:
this.state = 49;
_tozihat = "\u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u064a \u0628\u0647 \u0645\u062a\u062f \u0645\u0631\u0628\u0648\u0637\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
if (true) break;

case 38:
this.state = 49;
_tozihat = "\u063a\u064a\u0631\u0645\u0639\u062a\u0628\u0631 \u0645\u064a\u0628\u0627\u0634\u062f AdditionalData \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647";
if (true) break;

case 40:
this.state = 49;
_tozihat = "\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0645\u0639\u062a\u0628\u0631 \u0637\u0648\u0644 \u0639\u0645\u0631 \u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627\u064a\u062f \u0628\u064a\u0646 30 \u062f\u0642\u064a\u0642\u0647 \u062a\u0627 45 \u0631\u0648\u0632 \u0645\u064a \u0628\u0627\u0634\u062f";
if (true) break;

case 42:
this.state = 49;
_tozihat = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0622\u0631\u0634\u064a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a";
if (true) break;

case 44:
this.state = 49;
_tozihat = "\u0639\u0645\u0644\u064a\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u0627\u0646\u062c\u0627\u0645 \u06af\u0631\u062f\u064a\u062f\u0647 \u0627\u0633\u062a.";
if (true) break;

case 46:
this.state = 49;
_tozihat = " \u0639\u0645\u0644\u064a\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f ";
if (true) break;

case 48:
this.state = 49;
_tozihat = "\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0645\u062a \u062f\u0631\u06af\u0627\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f";
if (true) break;

case 49:
this.state = 50;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_tozihat),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

// Success is decided by comparing the message text, so only the texts set in states 44 and 46,
// that is Status 100 or 101, reach the recording steps; editing either literal without the
// matching one here breaks this test.
case 50:
this.state = 63;
if ((_tozihat).equals("\u0639\u0645\u0644\u064a\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u0627\u0646\u062c\u0627\u0645 \u06af\u0631\u062f\u064a\u062f\u0647 \u0627\u0633\u062a.") || (_tozihat).equals(" \u0639\u0645\u0644\u064a\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f ")) { 
this.state = 52;
}if (true) break;

// Shows a cancelable dialog, prepares job1 for later, starts job2 to fetch a date from the server,
// and suspends; state 71 stores the finished job as _jdate.
case 52:
this.state = 53;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0644\u0637\u0641\u0627 \u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f ...."),anywheresoftware.b4a.keywords.Common.True);
_job1 = new httpjob();
_job1._initialize(processBA,"job1",zarinpal_payment.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("538010950","\u0639\u0645\u0644\u064a\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u0627\u0646\u062c\u0627\u0645 \u06af\u0631\u062f\u064a\u062f\u0647 \u0627\u0633\u062a",0);
_job2 = new httpjob();
_job2._initialize(processBA,"job2",zarinpal_payment.getObject());
_job2._download("http://payment-server.example/JERIB4/date.php");
// WaitFor suspends this instance until a jobdone event for _job2 arrives, then resumes at state 71
// with that job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job2));
this.state = 71;
return;

// If the date request failed, state 61 finishes the activity and shows a toast, without recording
// anything or calling back.
case 53:
this.state = 62;
if (_jdate._success) { 
this.state = 55;
}else {
this.state = 61;
}if (true) break;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.LogImpl("538010959",_jdate._getstring(),0);
// Posts the device id as name and the date text as family, joined as a form body, then waits for
// job1; state 72 keeps the finished job as _j0.
_job1._poststring("http://payment-server.example/JERIB4/insert.php","name="+starter._deviceid+"&family="+_jdate._getstring());
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job1));
this.state = 72;
return;

// Only a successful post leads to state 58; otherwise the machine runs to the end with nothing
// further done.
case 56:
this.state = 59;
if (_j0._success) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("538010969","kod>>>>"+_kod_tarakoneshs,0);
// CallSubDelayed3 queues Zarin_Pal_Request on _activity_now with the status and transaction code,
// so the call runs later from the message queue rather than within this state.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,zarinpal_payment._activity_now,"Zarin_Pal_Request",(Object)(_statuss),_kod_tarakoneshs);
mostCurrent._activity.Finish();
if (true) break;

case 59:
this.state = 62;
;
if (true) break;

case 61:
this.state = 62;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f "),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 62:
this.state = 63;
;
if (true) break;

case 63:
this.state = 64;
;
 if (true) break;

case 64:
this.state = 67;
;
 if (true) break;

// After the error message is shown, Sleep resumes the machine at state 73 after 2000 ms, and that
// state finishes the activity.
case 66:
this.state = 67;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_job._getstring()),BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631\u0647\u0646\u06af\u0627\u0645 \u067e\u0631\u062f\u0627\u062e\u062a"),processBA);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 73;
return;

case 67:
this.state = 70;
;
 if (true) break;

// Catch target for states 3 to 67: it resets catchState so that a second exception propagates,
// then finishes the activity.
case 69:
this.state = 70;
this.catchState = 0;
mostCurrent._activity.Finish();
if (true) break;

case 70:
this.state = -1;
this.catchState = 0;
;
if (true) break;

// Resume points: 71 and 72 store the job delivered by WaitFor and continue at 53 or 56, and 73
// follows the Sleep.
case 71:
this.state = 53;
this._jdate = (httpjob) result[0];
;
if (true) break;

case 72:
this.state = 56;
this._j0 = (httpjob) result[0];
;
if (true) break;

case 73:
this.state = 67;
mostCurrent._activity.Finish();
if (true) break;
            }
        }
        catch (Exception e) {
            // With no catch target the exception leaves resume; otherwise it is recorded as the
            // last exception and the loop continues at catchState.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Tapping the explanation text hides the panel.
 */
public static String  _lbl_ssl_about_click() throws Exception{
mostCurrent._pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Toggles the panel. When it is shown, the icon color and the explanation text are chosen from the
 * current URL, so they reflect the page at tap time, not at load time.
 */
public static String  _lbl_ssl_click() throws Exception{
if (mostCurrent._pnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._webview.getUrl().startsWith("https://")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._webview.getUrl().startsWith("Https://")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lbl_ssl_panel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_setlabeltextsize(mostCurrent._lbl_ssl_panel,"\ue898",(int) (50));
 }else {
mostCurrent._lbl_ssl_panel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_setlabeltextsize(mostCurrent._lbl_ssl_panel,"\ue899",(int) (50));
 };
// A URL containing this domain gets the variant of each message with an extra final line. The
// scheme test then picks the insecure or secure text, which gives four possible texts.
if (mostCurrent._webview.getUrl().contains("shaparak.ir")) { 
if (mostCurrent._webview.getUrl().startsWith("https://")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._webview.getUrl().startsWith("Https://")==anywheresoftware.b4a.keywords.Common.False) { 
_setlabeltextsize(mostCurrent._lbl_ssl_about,"\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0627\u0645\u0646 \u0646\u06cc\u0633\u062a!\n\u0634\u0645\u0627 \u0646\u0628\u0627\u06cc\u062f \u0647\u06cc\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062d\u0633\u0627\u0633 \u062f\u0631 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.\n\u0632\u06cc\u0631\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062a\u0648\u0633\u0637 \u0645\u0647\u0627\u062c\u0645\u0627\u0646 \u0645\u0648\u0631\u062f \u0633\u0631\u0642\u062a \u0642\u0631\u0627\u0631 \u06af\u06cc\u0631\u062f.\n\u0634\u0645\u0627 \u062f\u0631 \u0633\u0627\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u0647\u0633\u062a\u06cc\u062f!",(int) (15));
 }else {
_setlabeltextsize(mostCurrent._lbl_ssl_about,"\u0627\u062a\u0635\u0627\u0644 \u0627\u0645\u0646 \u0627\u0633\u062a!\n\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u0645\u0627 \u0647\u0646\u06af\u0627\u0645\u06cc \u06a9\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f \u062e\u0635\u0648\u0635\u06cc \u0627\u0633\u062a.\n\u0634\u0645\u0627 \u062f\u0631 \u0633\u0627\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u0647\u0633\u062a\u06cc\u062f!",(int) (15));
 };
 }else {
if (mostCurrent._webview.getUrl().startsWith("https://")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._webview.getUrl().startsWith("Https://")==anywheresoftware.b4a.keywords.Common.False) { 
_setlabeltextsize(mostCurrent._lbl_ssl_about,"\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0627\u0645\u0646 \u0646\u06cc\u0633\u062a!\n\u0634\u0645\u0627 \u0646\u0628\u0627\u06cc\u062f \u0647\u06cc\u0686 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062d\u0633\u0627\u0633 \u062f\u0631 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.\n\u0632\u06cc\u0631\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062a\u0648\u0633\u0637 \u0645\u0647\u0627\u062c\u0645\u0627\u0646 \u0645\u0648\u0631\u062f \u0633\u0631\u0642\u062a \u0642\u0631\u0627\u0631 \u06af\u06cc\u0631\u062f.",(int) (15));
 }else {
_setlabeltextsize(mostCurrent._lbl_ssl_about,"\u0627\u062a\u0635\u0627\u0644 \u0627\u0645\u0646 \u0627\u0633\u062a!\n\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u0645\u0627 \u0647\u0646\u06af\u0627\u0645\u06cc \u06a9\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u0633\u0627\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f \u062e\u0635\u0648\u0635\u06cc \u0627\u0633\u062a.",(int) (15));
 };
 };
 }else {
if (mostCurrent._pnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Tapping the icon label inside the panel hides the panel as well.
 */
public static String  _lbl_ssl_panel_click() throws Exception{
mostCurrent._pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Keyboard height changes resize the WebView: when the height shrinks, its height becomes the new
 * height minus 10% of the activity height, and when it grows, 90% is restored. For a 2000 px
 * activity whose height drops to 1200, the WebView becomes 1000; equal heights change nothing.
 */
public static String  _nb_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_newheight<_oldheight) { 
mostCurrent._webview.setHeight((int) (_newheight-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 }else if(_newheight>_oldheight) { 
mostCurrent._webview.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
return "";
}
/**
 * Resets the payment inputs and the callback target, and creates both timers; the timers are
 * initialized and enabled later in activity_create.
 */
public static String  _process_globals() throws Exception{
_phone = "";
_e_mail = "";
_description = "";
_money = "";
_activity_now = new Object();
_first = anywheresoftware.b4a.keywords.Common.False;
_timer = new anywheresoftware.b4a.objects.Timer();
_timer_ok = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Fits text into a label. It starts at maxfontsize, then repeatedly halves a step f that began at
 * the label's text size. The size moves down when the last measured height overflows the label and
 * up when it fits, until the step is at most 0.5 and the text fits. The result is then cut to 80%.
 */
public static String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,int _maxfontsize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _f = 0f;
int _h = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (_maxfontsize));
_f = _lbl.getTextSize();
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt)));
// Halving step search for a text size that fits the label height
while (_f>0.5 || _h>_lbl.getHeight()) {
// Example with a starting text size of 16 where the text overflows: f becomes 8 and the size 8; if
// that fits, f becomes 4 and the size 12, then 2 and either 14 or 10, continuing until f is 0.5 or
// less.
_f = (float) (_f/(double)2);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt)));
if (_h>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_f));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_f));
 };
 }
;
// The final scaling leaves the text below the fitted size; a fitted size of 12 ends at 9.6.
_lbl.setTextSize((float) (0.8*_lbl.getTextSize()));
return "";
}
/**
 * Waits for the WebView to reach the base URL plus /verify.php. It then hides the WebView, shows a
 * non-cancelable checking dialog, disables itself so the download starts once, and downloads that
 * same URL as job htt, whose reply JobDone parses.
 */
public static String  _timer_ok_tick() throws Exception{
if (mostCurrent._webview.getUrl().startsWith(_start_hostname_with+"/verify.php")) { 
mostCurrent._webview.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("537945347","\u062a\u0631\u0627\u06a9\u0646\u0634 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0633\u06cc \u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634..."),anywheresoftware.b4a.keywords.Common.False);
_timer_ok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Reinitializing _htt with the name htt is what lets JobDone recognize this reply.
mostCurrent._htt._initialize(processBA,"htt",getObject());
mostCurrent._htt._download(mostCurrent._webview.getUrl());
 };
return "";
}
public static String  _timer_tick() throws Exception{
_ab = mostCurrent._webview.getUrl();
// Show a lock icon and color the scheme in the address bar
if (mostCurrent._webview.getUrl().startsWith("https://")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._webview.getUrl().startsWith("Https://")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lbl_ssl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_ssl.setText(BA.ObjectToCharSequence("\ue898"));
_ab = _ab.replace("www.","{R}www.{R}");
_ab = _ab.replace("http://","{R}http://{R}");
mostCurrent._r.Initialize(BA.ObjectToCharSequence(_ab));
mostCurrent._r.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
 }else {
mostCurrent._lbl_ssl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lbl_ssl.setText(BA.ObjectToCharSequence("\ue899"));
_ab = _ab.replace("https://","{R}https://{R}");
mostCurrent._r.Initialize(BA.ObjectToCharSequence(_ab));
mostCurrent._r.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{R}");
 };
mostCurrent._lbl_address.setText(BA.ObjectToCharSequence(mostCurrent._r.getObject()));
// The otpAuthorize check fires once per visit: with _bool true, reaching that URL shows a toast,
// goes back and clears _bool; _bool is set again only after the label no longer starts with that
// prefix.
if (mostCurrent._lbl_address.getText().startsWith("zarinpal://otpAuthorize")==anywheresoftware.b4a.keywords.Common.True && _bool==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0645\u06cc \u062a\u0648\u0627\u0646 \u0627\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0632\u0631\u06cc\u0646 \u067e\u0627\u0644 \u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview.Back();
_bool = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._lbl_address.getText().startsWith("zarinpal://otpAuthorize")==anywheresoftware.b4a.keywords.Common.False && _bool==anywheresoftware.b4a.keywords.Common.False) { 
_bool = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Logs each finished URL and its length, and hides whatever progress dialog is showing, including
 * the loading dialog from activity_create.
 */
public static String  _webview_pagefinished(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("538338561","WebView_PageFinished:  "+_url,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("538338562",BA.NumberToString(_url.length()),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Either condition, for example a finished URL of 821 characters, sets _first the first time;
// later matches only skip the extra log line.
if ((_url.length()>820 || _url.contains("Status=OK")) && _first==anywheresoftware.b4a.keywords.Common.False) {
_first = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("538338567",_url,anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
