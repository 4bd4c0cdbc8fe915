/*
 * Lets the user pick a file, turns the placemarks of a KML or KMZ file into preview items, and
 * shows them in a list that can be searched, ticked and opened for details. A pick runs
 * FilePicker_Result, then ParseAndShowPreview, then ParseKML; for a KMZ, ParseKMZ first copies the
 * file to the cache, unzips it and finds a KML. ShowPreviewScreen then adds one empty panel per
 * item, and _clv_preview_visiblerangechanged fills rows only as they scroll into view. The event
 * subs share static state through mostCurrent: the shown list, the full parse result, selections
 * by row index and by item ID, and a cancel flag. The Android lifecycle methods forward each
 * callback to B4A event subs through processBA, and the per-instance activityBA exists only after
 * the first layout pass.
 */
package com.quarelin.ahmad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity host for the import screen. Android callbacks are turned into B4A events raised through
 * processBA, and the static subs below reach the live instance through mostCurrent. Because the
 * subs are static, they work on whichever instance is current when they run.
 */
public class importfiles extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. onPause sets it, onDestroy
     * clears it, and onCreate finishes that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark processBA paused or clear
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * The instance that event subs act on. onCreate and onResume set it, and onPause clears it
     * unless dontPause is set. Static subs dereference it without a null check, so they assume an
     * instance is current.
     */
    public static importfiles mostCurrent;
    /**
     * Process-wide BA, created by the first onCreate and reused by every later instance, so
     * handler subs are loaded only once.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    /**
     * True until the first activity_create has been raised; it is passed as that event's FirstTime
     * argument.
     */
    static boolean isFirst = true;

    /**
     * Cached result of subExists; null means the check has not run yet. onKeyDown fills it on
     * first use.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Per-instance BA built in afterFirstLayout. It stays null while the first layout is pending,
     * and onResume depends on that to decide whether to post a resume.
     */
    BA activityBA;
    /**
     * Filled by addMenuItem and read once per onCreateOptionsMenu; null means no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
    ActivityWrapper _activity;
    BALayout layout;

    public Common __c = null;
    public ButtonWrapper _importfilebtn = null;
    public PanelWrapper _pnl_preview = null;
    public customlistview _clv_preview = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkselectfile = null;
    public LabelWrapper _lbldescfile = null;
    public LabelWrapper _lblmeasurefile = null;
    public LabelWrapper _lbltitlefile = null;
    public ButtonWrapper _btnclosepreview = null;
    public ButtonWrapper _btnsaveselected = null;
    public LabelWrapper _lblpreviewheader = null;
    public PanelWrapper _pnlpreviewroot = null;
    /**
     * The list the preview currently shows. After a search it holds only the matches, so row
     * indices index into this list.
     */
    public List _allpreviewitems = null;
    /**
     * The full parse result. Search filters from it, and clearing the search shows it again.
     */
    public List _originalitems = null;
    /**
     * Row index mapped to True for ticked rows. _btnsaveselected_click counts its entries.
     */
    public Map _selectedindices = null;
    public ButtonWrapper _importfileclose = null;
    /**
     * Snack type codes, set to 0 to 3 in _globals. ResumableSub_ShowSnack chooses a background
     * from them.
     */
    public static int _snack_success = 0;
    public static int _snack_error = 0;
    public static int _snack_warning = 0;
    public static int _snack_info = 0;
    /**
     * Set by the cancel button and checked before each placemark in ParseKML.
     * _btnclosepreview_click and _globals reset it.
     */
    public static boolean _parsecancelled = false;
    public static int _parseprogress = 0;
    public ProgressBarWrapper _progressbarimportfile = null;
    public LabelWrapper _lblinfoprogress = null;
    public PanelWrapper _pnlprogress = null;
    public ButtonWrapper _cancelimportfileprogress = null;
    public LabelWrapper _lblpoincountfile = null;
    public ButtonWrapper _btnshowdetailsefile = null;
    public EditTextWrapper _edittextsearchfile = null;
    public LabelWrapper _lblsearch = null;
    public LabelWrapper _lblclossearc = null;
    public LabelWrapper _lbltitleappbar = null;
    /**
     * Ticked items keyed by their SHA-256 ID. Because IDs do not depend on row position, ticks
     * stay correct after a search changes the order of rows.
     */
    public Map _selecteditems = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public help _help = null;
    public myapp _myapp = null;
    public new_zarinpall _new_zarinpall = null;
    public starter _starter = null;
    public zarinpal_payment _zarinpal_payment = null;
    public save _save = null;
    public login _login = null;
    public detailfile _detailfile = null;
    public film _film = null;
    public kmltypes _kmltypes = null;
    public playfilm _playfilm = null;
    public snack _snack = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Runs the main module's initializeProcessGlobals by reflection, looking up the class name
     * built from the package name. Any failure, including a missing class or method, is rethrown
     * unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class<?> clazz = Class.forName(BA.applicationContext.getPackageName() + ".main");
            clazz.getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Set once the first layout pass has been handled, so WaitForLayout stops posting itself.
     * onCreate resets it for each new instance.
     */
    static boolean afterFirstLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
        // Only the first creation in a process builds processBA, loads the handler subs and
        // records the display density that BALayout uses for dip conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quarelin.ahmad", "com.quarelin.ahmad.importfiles");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (importfiles).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the shared activity BA so no code uses the old instance's BA before the new one is
        // built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag goes back to false so that the WaitForLayout created next runs afterFirstLayout
		// for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity; this line posts it after 5 ms only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout params to
	 * the measured size and runs afterFirstLayout once. It stops early if the work is already done
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the size is pinned
			// to this first measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the instance BA and activity wrapper, runs the process globals and then _globals,
	 * then raises activity_create followed by activity_resume. _globals must run before
	 * activity_create: it assigns fresh wrappers to the view fields, so running it afterwards
	 * would throw away the views the layout had just bound.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarelin.ahmad", "com.quarelin.ahmad.importfiles");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new instance's layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance, and CREATE hands the BAs and
        // the wrapper over before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarelin.ahmad.importfiles", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (importfiles) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced the current instance, so the resume steps run only if
		// this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (importfiles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later; a failure is printed
        // and not rethrown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns each one into a menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub for its click exists.
            // Reflection failures are printed and not rethrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for items marked
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises "<eventname>_click", with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Clicks on the home button go to activity_actionbarhomeclick; other items go to the
    // framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is forwarded only when the handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread, passing the item title as the sender, and
	 * always reports the click as handled.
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
     * The Class that other modules pass to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return importfiles.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks see the key first and can consume it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 and later the back key is posted to the handler and always consumed, so
		    // activity_keypress runs after this callback returns. Other keys are handled at once.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
		    }
			else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
				
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A sub result of null or True consumes the key. False for the back key finishes the
         * activity and still consumes it; False for any other key leaves the key to the framework.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Hooks run first. activity_keyup consumes the key unless it returns False.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before the first layout has built _activity, or for an instance that
        // is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (importfiles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (importfiles) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and no instance is current until
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending
        if (activityBA != null) {
            // Posted rather than run directly, so activity_resume runs after onResume has
            // returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the instance that posted it, or does nothing if another instance
     * has become current or none is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            importfiles mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (importfiles) Resume **");
            // Checked again after the log call, just before raising the event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// processBA receives the full result; the hook is given only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant result of 0 is
        // PERMISSION_GRANTED, which turns into True.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Handles the chooser result. A failed pick hides the progress dialog and ends. A successful pick
 * swaps in the preview layout with its root panel hidden, then waits for
 * ResumableSub_ParseAndShowPreview and stores its Boolean result. _filename is passed on as the
 * file URI; _dir is not used.
 */
public static class ResumableSub_FilePicker_Result extends BA.ResumableSub {
public ResumableSub_FilePicker_Result(importfiles parent,
 boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
importfiles parent;
boolean _success;
String _dir;
String _filename;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// Any state not set below falls through to state 4, the success path.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.ProgressDialogHide();
// a failed pick ends the sub here
return;

case 4:
this.state = 5;
// The import layout is removed before the preview layout loads, so only one screen's views exist;
// the root panel stays hidden until ShowPreviewScreen makes it visible.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("PreviewScreenFiles",mostCurrent.activityBA);
mostCurrent._pnlpreviewroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The resumable sub is suspended here, and resume continues at state 5 with the result array from
// "complete".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._parseandshowpreview(_filename));
this.state = 5;
return;
case 5:
this.state = -1;
this._result = (Boolean) result[0];
;
 if (true) break;

            }
        }
    }
}

/**
 * Chooses a parser by the lowercased file extension, then stores the full list in _originalitems
 * and shows it, returning True. GPX, TXT and any other extension close the preview, show an error
 * snack and return False without parsing. For example, ".../Route.KMZ" becomes "kmz" and goes to
 * state 9.
 */
public static class ResumableSub_ParseAndShowPreview extends BA.ResumableSub {
public ResumableSub_ParseAndShowPreview(importfiles parent,
 String _fileuri) {
this.parent = parent;
this._fileuri = _fileuri;
}
importfiles parent;
String _fileuri;
String _fileext = "";
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.List _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// A path with no dot gives "", which falls through to the unsupported-format branch.
_fileext = _getfileextension(_fileuri).toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
if (true) break;

case 1:
//if
this.state = 4;
// _selecteditems is initialized only the first time, so earlier ticks carry over from one import
// to the next within the same instance.
if (mostCurrent._selecteditems.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._selecteditems.Initialize();
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("544367879",_fileuri,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 5:
//if
this.state = 14;
if ((_fileext).equals("kml")) { 
this.state = 7;
}else if((_fileext).equals("kmz")) { 
this.state = 9;
}else if((_fileext).equals("gpx") || (_fileext).equals("txt")) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 7:
this.state = 14;
// Suspends until ParseKML returns its list; resume continues at state 15.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._parsekml(_fileuri));
this.state = 15;
return;
case 15:
this.state = 14;
// Both fields refer to the same parsed list.
_items = (anywheresoftware.b4a.objects.collections.List) result[0];
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 9:
this.state = 14;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._parsekmz(_fileuri));
this.state = 16;
return;
case 16:
this.state = 14;
_items = (anywheresoftware.b4a.objects.collections.List) result[0];
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 11:
this.state = 14;
// The progress dialog opened by the import button is closed here, because this path never reaches
// ShowPreviewScreen.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._btnclosepreview_click();
parent._showsnack("این فرمت هنوز پشتیبانی نمی\u200cشود",parent._snack_error,3000,"");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._btnclosepreview_click();
parent._showsnack("فرمت فایل پشتیبانی نمی\u200cشود",parent._snack_error,3000,"");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 14:
this.state = -1;
;
// Stored before showing, so clearing a search can bring back the whole list. ShowPreviewScreen
// then uses this same list object as _allpreviewitems.
mostCurrent._originalitems = _items;
parent._showpreviewscreen(_items);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}

/**
 * Makes items the shown list, swaps the progress panel for the preview root, styles the app-bar
 * search controls, and adds one transparent panel per item with the item as its value. The panels
 * stay empty until _clv_preview_visiblerangechanged loads their layouts. After a 1000 ms sleep it
 * hides the progress dialog. Callers that do not wait continue as soon as that sleep begins.
 */
public static class ResumableSub_ShowPreviewScreen extends BA.ResumableSub {
public ResumableSub_ShowPreviewScreen(importfiles parent,
 anywheresoftware.b4a.objects.collections.List _items) {
this.parent = parent;
this._items = _items;
}
importfiles parent;
anywheresoftware.b4a.objects.collections.List _items;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// From this point, row index i in the list view matches index i of _allpreviewitems.
mostCurrent._allpreviewitems = _items;
if (true) break;

case 1:
//if
this.state = 6;
// Initialized only on first use; later calls keep existing index ticks.
if (mostCurrent._selectedindices.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._selectedindices.Initialize();
 if (true) break;

case 6:
this.state = 7;
// _pnl_preview is pointed at the root panel loaded with the preview layout, so both fields refer
// to the same view.
mostCurrent._pnl_preview = mostCurrent._pnlpreviewroot;
mostCurrent._pnlprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_preview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsaveselected.setTypeface(mostCurrent._starter._font_caption0.getObject());
mostCurrent._btnclosepreview.setTypeface(mostCurrent._starter._font_caption0.getObject());
// Rows from any earlier list, such as before a search, are removed before the new ones are added.
mostCurrent._clv_preview._clear();
mostCurrent._lblsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// The search label shows a FontAwesome glyph selected by its code point, and the close label below
// does the same.
mostCurrent._lblsearch.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
mostCurrent._lblsearch.setTextSize((float) (20));
mostCurrent._lblclossearc.setTextSize((float) (20));
mostCurrent._lbltitleappbar.setTextSize((float) (20));
// The two icons are aligned with the title's top edge.
mostCurrent._lblsearch.setTop(mostCurrent._lbltitleappbar.getTop());
mostCurrent._lblclossearc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._lblclossearc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
mostCurrent._lblclossearc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblclossearc.setTop(mostCurrent._lblsearch.getTop());
if (true) break;

case 7:
//for
this.state = 10;
step = 1;
// An empty list gives limit -1, so the loop body never runs and control goes straight to the
// sleep.
limit = (int) (mostCurrent._allpreviewitems.getSize()-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 9:
this.state = 12;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row panel is made through main's _xui.CreatePanel and wrapped as a PanelWrapper.
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._main._xui.CreatePanel(processBA,"").getObject()));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each row is 90 percent of the screen width and 165 dip tall, placed at 0,0 inside its list item.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill, 10 dip corner radius and a 3 dip border. _updateselection and
// _clv_preview_visiblerangechanged use the same values for an unticked row.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (91),(int) (90),(int) (90)));
_p.setBackground(_cd.getObject());
// The item itself is stored as the row's value, and the item-click event receives it.
mostCurrent._clv_preview._add((anywheresoftware.b4a.objects.B4XViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject())),mostCurrent._allpreviewitems.Get(_i));
 if (true) break;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 13;
return;

case 11:
this.state = 10;
// With step 1, the body (state 9) runs while _i <= limit; otherwise control leaves to state 10.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 9;
if (true) break;

case 12:
this.state = 11;
// State 12 advances the counter and goes back to the test in state 11.
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 13:
this.state = -1;
// Runs one second after the rows were added.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}

/**
 * Loads the import screen; on later loads the preview layout takes its place.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("importFiles",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Goes back to the import layout and clears the index ticks, the list rows and the shown items,
 * then resets the cancel flag. _selecteditems is left as it is. The IsInitialized checks let this
 * run even when the preview layout was never loaded.
 */
public static String  _btnclosepreview_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("importFiles",mostCurrent.activityBA);
if (mostCurrent._selectedindices.IsInitialized()) { 
mostCurrent._selectedindices.Clear();};
if (mostCurrent._clv_preview.IsInitialized()) { 
mostCurrent._clv_preview._clear();};
if (mostCurrent._allpreviewitems.IsInitialized()) { 
// When no search is active, _allpreviewitems and _originalitems are the same list object.
mostCurrent._allpreviewitems.Clear();};
_parsecancelled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _btnsaveselected_click() throws Exception{
// The count comes from _selectedindices, the index map, not from _selecteditems. An empty map
// shows an error snack and keeps the preview open.
if (mostCurrent._selectedindices.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._selectedindices.getSize())+" پیمایش ذخیره شد"),anywheresoftware.b4a.keywords.Common.False);
_btnclosepreview_click();
 }else {
_showsnack("هیچ پیمایشی انتخاب نشده",_snack_error,(int) (3000),"");
 };
return "";
}
/**
 * The tag holds the row index that _clv_preview_visiblerangechanged set, so it indexes the shown
 * list, which may be filtered.
 */
public static String  _btnshowdetailsefile_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _index = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_index = (int) (BA.ObjectToNumber(_btn.getTag()));
_opendetails((kmltypes._previewitem)(mostCurrent._allpreviewitems.Get(_index)));
return "";
}
/**
 * Writes each byte as hex with no zero padding, after masking with 0xff so negative bytes give 0
 * to ff instead of a sign-extended value. For example, {0x0a, 0xff} gives "a" followed by "ff",
 * which is "aff".
 */
public static String  _bytestohex(byte[] _data) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
byte _b = (byte) 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final byte[] group = _data;
final int groupLen = group.length
;int index = 0;
;
for (; index < groupLen;index++){
_b = group[index];
_sb.Append(Bit.ToHexString(Bit.And((int) (0xff),_b)));
 }
};
if (true) return _sb.ToString();
return "";
}
/**
 * The flag is only read before the next placemark in ParseKML, so parsing stops after the current
 * placemark and returns the items gathered so far.
 */
public static String  _cancelimportfileprogress_click() throws Exception{
_parsecancelled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The checkbox tag holds the row index, which _clv_preview_visiblerangechanged sets when it loads
 * the row's layout.
 */
public static String  _chkselectfile_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
int _index = 0;
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_index = (int) (BA.ObjectToNumber(_chk.getTag()));
_updateselection(_index,_checked);
return "";
}
/**
 * Only these three entities are decoded; "&quot;" and numeric entities are left as they are.
 */
public static String  _cleanxml(String _text) throws Exception{
// "&amp;" is decoded last, so each entity is decoded once: "&amp;lt;" becomes "&lt;", not "<".
_text = _text.replace("&lt;","<");
_text = _text.replace("&gt;",">");
_text = _text.replace("&amp;","&");
_text = _text.trim();
if (true) return _text;
return "";
}
/**
 * Toggles the row's checkbox: panel view 0 is the inner panel and its view 1 is the checkbox.
 * Because the checked state changes, the CheckedChange handler runs and updates both selection
 * maps.
 */
public static String  _clv_preview_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _innerpanel = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv_preview._getpanel(_index).getObject()));
// item layout not loaded yet
if (_p.getNumberOfViews()==0) { 
if (true) return "";};
_innerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_innerpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_chk, (android.widget.CheckBox)(_innerpanel.GetView((int) (1)).getObject()));
_chk.setChecked(anywheresoftware.b4a.keywords.Common.Not(_chk.getChecked()));
return "";
}
/**
 * Loads row layouts inside the visible range and clears those within 6 rows of it, clamped to the
 * list bounds. For example, with first=10, last=14 and 100 rows, i runs 4 to 20: rows 10 to 14 are
 * loaded if still empty, and rows 4 to 9 and 15 to 20 are emptied.
 */
public static String  _clv_preview_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _innerpanel = null;
kmltypes._previewitem _item = null;
anywheresoftware.b4a.objects.ButtonWrapper _detailsbtn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
try {
// item layouts are loaded for the visible range and unloaded outside it
{
final int step = 1;
// Min keeps the window inside the list, so an empty list gives limit -1 and no iterations.
final int limit = (int) (anywheresoftware.b4a.keywords.Common.Min(_lastindex+6,mostCurrent._clv_preview._getsize()-1));
_i = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-6)) ;
for (;_i <= limit ;_i = _i + step ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv_preview._getpanel(_i).getObject()));
if (_i>_firstindex-1 && _i<_lastindex+1) { 
if (_p.getNumberOfViews()==0) { 
// LoadLayout binds _lbltitlefile and the other named labels to this row's views, so the texts
// below must be set right after it, before another row's layout is loaded.
_p.LoadLayout("PreviewItemLayout",mostCurrent.activityBA);
_item = new kmltypes._previewitem();
_item = (kmltypes._previewitem)(mostCurrent._allpreviewitems.Get(_i));
mostCurrent._lbltitlefile.setText(BA.ObjectToCharSequence("نام پیمایش : "+_item.Title));
// An empty description shows fixed text in place of the description.
mostCurrent._lbldescfile.setText(BA.ObjectToCharSequence((_item.Description).equals("") ? "بدون توضیحات" : "توضیحات :"+_item.Description));
// Only "Polygon" items get the area label; Polyline and Unknown items get the distance label.
if ((_item.Type).equals("Polygon")) { 
mostCurrent._lblmeasurefile.setText(BA.ObjectToCharSequence("نوع پیمایش : مساحت "));
 }else {
mostCurrent._lblmeasurefile.setText(BA.ObjectToCharSequence("نوع پیمایش : مسافت  "));
 };
mostCurrent._lblpoincountfile.setText(BA.ObjectToCharSequence("تعداد نقاط : "+BA.NumberToString(_item.PointCount)));
_innerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_innerpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
// Inner panel view 5 is the details button and view 1 the checkbox. Both are tagged with the row
// index for their click handlers.
_detailsbtn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_innerpanel.GetView((int) (5)).getObject()));
_detailsbtn.setTag((Object)(_i));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_chk, (android.widget.CheckBox)(_innerpanel.GetView((int) (1)).getObject()));
_chk.setTag((Object)(_i));
_item = new kmltypes._previewitem();
_item = (kmltypes._previewitem)(mostCurrent._allpreviewitems.Get(_i));
// The tick comes from _selecteditems by ID, so a reloaded or filtered row shows the same state it
// had.
_chk.setChecked(mostCurrent._selecteditems.ContainsKey((Object)(_item.ID)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (mostCurrent._selecteditems.ContainsKey((Object)(_item.ID))) { 
// A ticked row gets a tinted fill with a 4 dip border in the starter's primary colour; an unticked
// row gets the plain row look.
_cd.Initialize2((int) (0x31315cfd),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._starter._colorprimary);
 }else {
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (91),(int) (90),(int) (90)));
 };
_innerpanel.setBackground(_cd.getObject());
 };
 }else {
if (_p.getNumberOfViews()>0) { 
// Rows outside the visible range but inside the margin lose their views and are rebuilt the next
// time they come into view.
_p.RemoveAllViews();};
 };
 }
}} catch (Exception e74) {
// Any failure stops the loop for this range and is logged, so the rows after it stay as they were.
processBA.setLastException(e74);
anywheresoftware.b4a.keywords.Common.LogImpl("544498993","خطا VisibleRange: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _complete(boolean _completed) throws Exception{
}
/**
 * Hashes the UTF-8 bytes of the text with SHA-256 and returns the hex. Placemarks with identical
 * raw text get the same ID and therefore share one entry in _selecteditems.
 */
public static String  _createuniqueid(String _rawdata) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _digest = null;
_digest = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
return _bytestohex(_digest.GetMessageDigest(_rawdata.getBytes("UTF8"),"SHA-256"));
}
public static String  _edittextsearchfile_enterpressed() throws Exception{
return "";
}
public static String  _edittextsearchfile_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _edittextsearchfile_textchanged(String _oldtext,String _newtext) throws Exception{
// Each edit rebuilds the list from _originalitems.
_filteritems(_newtext);
return "";
}
/**
 * Returns the first run of ASCII digits, with an optional fraction, as a float. For example,
 * "Area: 12.5 ha, 3 pts" gives 12.5, "1,200" gives 1, "-3" gives 3, and text without such digits
 * gives 0.
 */
public static float  _extractnumber(String _text) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[0-9]+(\\.[0-9]+)?",_text);
if (_m.Find()) { 
if (true) return (float) (Double.parseDouble(_m.getMatch()));
 }else {
if (true) return (float) (0);
 };
return 0f;
}
/**
 * Raised for the ContentChooser that _importfilebtn_click set up with the "FilePicker" prefix; the
 * resumable sub runs until its first wait.
 */
public static void  _filepicker_result(boolean _success,String _dir,String _filename) throws Exception{
ResumableSub_FilePicker_Result rsub = new ResumableSub_FilePicker_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
/**
 * An empty or blank query shows the full list again. Otherwise it keeps the items whose lowercased
 * Title contains the trimmed, lowercased query, in their original order. For example, "road"
 * matches "Main Road". The rows of the filtered list are renumbered from 0.
 */
public static String  _filteritems(String _query) throws Exception{
anywheresoftware.b4a.objects.collections.List _filtered = null;
String _q = "";
kmltypes._previewitem _item = null;
int _i = 0;
_filtered = new anywheresoftware.b4a.objects.collections.List();
_filtered.Initialize();
_q = _query.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
if ((_q).equals("")) { 
_showpreviewscreen(mostCurrent._originalitems);
if (true) return "";
 };
{
final int step = 1;
// Always filters from the full list, so typing more letters does not depend on the previous
// result.
final int limit = (int) (mostCurrent._originalitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_item = new kmltypes._previewitem();
_item = (kmltypes._previewitem)(mostCurrent._originalitems.Get(_i));
if (_item.Title.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).contains(_q)) { 
_filtered.Add((Object)(_item));
 };
 }
};
_showpreviewscreen(_filtered);
return "";
}
/**
 * Depth-first search over ListFiles order. It returns the first path ending in ".kml" in any
 * letter case, and a subfolder is searched completely before the next entries of its parent. It
 * returns "" when no KML file is found.
 */
public static String  _findkmlfile(String _folder) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _file = "";
String _filepath = "";
String _kmlfound = "";
_files = new anywheresoftware.b4a.objects.collections.List();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
{
final int step = 1;
final int limit = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_file = BA.ObjectToString(_files.Get(_i));
_filepath = anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_file);
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,_file)) { 
// A subfolder's result is returned only when it is non-empty; otherwise the scan carries on at
// this level.
_kmlfound = _findkmlfile(_filepath);
if ((_kmlfound).equals("") == false) { 
if (true) return _kmlfound;};
 }else if((_file.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale)).endsWith(".kml")) { 
if (true) return _filepath;
 };
 }
};
// not found
if (true) return "";
return "";
}
/**
 * Returns the text after the last dot, or "" if there is no dot. For example, "a.tar.gz" gives
 * "gz" and "name." gives "".
 */
public static String  _getfileextension(String _path) throws Exception{
int _dotindex = 0;
_dotindex = _path.lastIndexOf(".");
if (_dotindex==-1) { 
if (true) return "";};
if (true) return _path.substring((int) (_dotindex+1));
return "";
}
/**
 * Runs for each new instance through the globals event, so every instance starts with empty lists
 * and maps, a cleared cancel flag and the snack codes set to 0 to 3.
 */
public static String  _globals() throws Exception{
mostCurrent._importfilebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_preview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._clv_preview = new b4a.example3.customlistview();
mostCurrent._chkselectfile = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbldescfile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmeasurefile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitlefile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnclosepreview = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsaveselected = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpreviewheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpreviewroot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._allpreviewitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._originalitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._selectedindices = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._importfileclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_snack_success = (int) (0);
_snack_error = (int) (1);
_snack_warning = (int) (2);
_snack_info = (int) (3);
_parsecancelled = anywheresoftware.b4a.keywords.Common.False;
_parseprogress = (int) (0);
mostCurrent._progressbarimportfile = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lblinfoprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlprogress = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cancelimportfileprogress = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpoincountfile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnshowdetailsefile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittextsearchfile = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclossearc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitleappbar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selecteditems = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _importfilebtn_click() throws Exception{
anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
// The dialog stays open during the chooser and parsing. It is hidden on a failed pick, for an
// unsupported format, or one second after ShowPreviewScreen adds the rows.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(""));
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_chooser.Initialize("FilePicker");
_chooser.Show(processBA,"*/*","انتخاب فایل (KML, GPX, TXT)");
return "";
}
public static String  _importfileclose_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears the query, shows the full list again, and swaps the search field and close icon back for
 * the title and search icon.
 */
public static String  _lblclossearc_click() throws Exception{
mostCurrent._edittextsearchfile.setText(BA.ObjectToCharSequence(""));
_showpreviewscreen(mostCurrent._originalitems);
mostCurrent._edittextsearchfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitleappbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblclossearc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the search field in place of the title; the close icon takes the search icon's place.
 */
public static String  _lblsearch_click() throws Exception{
mostCurrent._edittextsearchfile.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltitleappbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblclossearc.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittextsearchfile.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._edittextsearchfile.setHint(" ...جستجو نام پیمایش ");
return "";
}
/**
 * Opens the URI through Context.getContentResolver().openInputStream, using JavaObject. On any
 * failure it logs the error and returns a wrapper around null.
 */
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _opencontentinputstream(String _content) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctx = null;
anywheresoftware.b4j.object.JavaObject _resolver = null;
Object _uri = null;
try {
_ctx = new anywheresoftware.b4j.object.JavaObject();
_ctx.InitializeContext(processBA);
_resolver = new anywheresoftware.b4j.object.JavaObject();
_resolver = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ctx.RunMethod("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_uri = new Object();
_uri = _parseuri(_content);
if (true) return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (java.io.InputStream)(_resolver.RunMethod("openInputStream",new Object[]{_uri})));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("545088778","OpenContentInputStream Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (java.io.InputStream)(anywheresoftware.b4a.keywords.Common.Null));
 };
return null;
}
/**
 * Hands the item over through the starter's _selectedpreviewitem field, then starts the detailfile
 * activity.
 */
public static String  _opendetails(kmltypes._previewitem _item) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
mostCurrent._starter._selectedpreviewitem = _item;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._detailfile.getObject()));
return "";
}
/**
 * Each of these three wrappers runs its state machine until the first wait or return, then hands
 * back a ResumableSubWrapper that callers can wait on with WaitFor "complete".
 */
public static Common.ResumableSubWrapper  _parseandshowpreview(String _fileuri) throws Exception{
ResumableSub_ParseAndShowPreview rsub = new ResumableSub_ParseAndShowPreview(null,_fileuri);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _parsekml(String _fileuri) throws Exception{
ResumableSub_ParseKML rsub = new ResumableSub_ParseKML(null,_fileuri);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _parsekmz(String _fileuri) throws Exception{
ResumableSub_ParseKMZ rsub = new ResumableSub_ParseKMZ(null,_fileuri);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Turns a content string into the Uri object that ContentResolver expects.
 */
public static Object  _parseuri(String _content) throws Exception{
// The content string as an android.net.Uri, for openInputStream.
if (true) return (Object)(android.net.Uri.parse(_content));
return null;
}
/**
 * Reads the whole file, then walks placemarks one regex match at a time until the matches run out
 * or the cancel flag is set. For each placemark it takes the name, description, geometry kind and
 * coordinate count, picks area or length from keywords in the description, and hashes the raw text
 * into an ID. Only items with more than one point are kept. Whether it finishes normally, is
 * cancelled or fails, it reports 100 percent and returns the items gathered so far.
 */
public static class ResumableSub_ParseKML extends BA.ResumableSub {
public ResumableSub_ParseKML(importfiles parent,
 String _fileuri) {
this.parent = parent;
this._fileuri = _fileuri;
}
importfiles parent;
String _fileuri;
anywheresoftware.b4a.objects.collections.List _items = null;
String _text = "";
int _filelength = 0;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _placemarks = null;
int _count = 0;
String _placemark = "";
int _percent = 0;
kmltypes._previewitem _item = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _namematcher = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _descmatcher = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _coordmatcher = null;
String _coordsstr = "";
String[] _coordarray = null;
String[] coordGroup;
int coordIndex;
int coordGroupLen;
String _c = "";
String _desclower = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("544826626","=== ParseKML Preview Started ===",0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
if (true) break;

case 1:
//try
this.state = 63;
// From here until state 62, an exception jumps to state 62 through the catch at the end of resume.
this.catchState = 62;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 62;
// Content URIs and file paths are both read here; a read failure comes back as "".
_text = _readfiletext(_fileuri);
anywheresoftware.b4a.keywords.Common.LogImpl("544826635","File Length = "+BA.NumberToString(_text.length()),0);
if (true) break;

case 4:
//if
this.state = 9;
// Empty text returns the empty list at once, without the final progress update.
if ((_text).equals("")) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_items);
return;

case 9:
this.state = 10;
_filelength = _text.length();
_placemarks = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// The non-greedy [\s\S]*? lets a match span line breaks and stop at the nearest closing tag, so
// each Placemark is matched on its own; [^>]* lets the opening tag carry attributes such as an id.
_placemarks = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<Placemark[^>]*>[\\s\\S]*?</Placemark>",_text);
_count = (int) (0);
if (true) break;

case 10:
//do while
this.state = 60;
// The cancel flag is checked before each match is used.
if (_placemarks.Find() && parent._parsecancelled==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
_count = (int) (_count+1);
_placemark = _placemarks.getMatch();
if (true) break;

case 13:
//if
this.state = 16;
// Every 20th placemark updates the progress and yields to the UI thread.
if (_count%20==0) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 16;
// Progress is measured by where the match starts in the text, not by count. For example, a match
// starting at character 5000 of 20000 gives 25.
_percent = (int) ((_placemarks.GetStart((int) (0))*100)/(double)_filelength);
parent._updateparseprogress(_percent);
// Sleep(0) lets the UI redraw and handle the cancel button before parsing goes on.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 64;
return;
case 64:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 17;
;
_item = new kmltypes._previewitem();
_item.Initialize();
_item.Color = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_item.RawPlacemark = _placemark;
_namematcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_namematcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<name>([\\s\\S]*?)</name>",_placemark);
if (true) break;

case 17:
//if
this.state = 22;
if (_namematcher.Find()) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_item.Title = _cleanxml(_namematcher.Group((int) (1)));
 if (true) break;

case 21:
this.state = 22;
// A placemark without a name gets fixed placeholder text as its title.
_item.Title = "بدون نام";
 if (true) break;

case 22:
this.state = 23;
;
_descmatcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_descmatcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<description>([\\s\\S]*?)</description>",_placemark);
if (true) break;

case 23:
//if
this.state = 26;
if (_descmatcher.Find()) { 
this.state = 25;
;}
if (true) break;

case 25:
this.state = 26;
_item.Description = _cleanxml(_descmatcher.Group((int) (1)));
 if (true) break;

case 26:
//if
this.state = 33;
// Polygon is tested first, so a placemark with both kinds counts as Polygon. Only the exact tags
// "<Polygon>" and "<LineString>" match; a tag that carries attributes gives Unknown.
if (_placemark.contains("<Polygon>")) { 
this.state = 28;
}else if(_placemark.contains("<LineString>")) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 28:
this.state = 33;
_item.Type = "Polygon";
 if (true) break;

case 30:
this.state = 33;
_item.Type = "Polyline";
 if (true) break;

case 32:
this.state = 33;
_item.Type = "Unknown";
 if (true) break;

case 33:
this.state = 34;
;
_coordmatcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_coordmatcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<coordinates>([\\s\\S]*?)</coordinates>",_placemark);
if (true) break;

case 34:
//if
this.state = 45;
if (_coordmatcher.Find()) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_coordsstr = _coordmatcher.Group((int) (1)).trim();
// Line breaks become spaces so the split below sees one run of whitespace-separated tuples.
_coordsstr = _coordsstr.replace(anywheresoftware.b4a.keywords.Common.CRLF," ");
_coordsstr = _coordsstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),
                                " ");
_coordsstr = _coordsstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),
                                " ");
// one entry per coordinate tuple
_coordarray = anywheresoftware.b4a.keywords.Common.Regex.Split("\\s+",_coordsstr);
if (true) break;

case 37:
//for
this.state = 44;
coordGroup = _coordarray;
coordIndex = 0;
coordGroupLen = coordGroup.length;
this.state = 65;
if (true) break;

case 65:
this.state = 44;
if (coordIndex < coordGroupLen) {
this.state = 39;
_c = coordGroup[coordIndex];
}
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
//if
this.state = 43;
// Only tokens containing a comma count as points. For example, "51.3,35.7,0 51.4,35.8,0" gives 2,
// and an empty token from the split adds nothing.
if (_c.contains(",")) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_item.PointCount = (int) (_item.PointCount+1);
 if (true) break;

case 43:
this.state = 66;
;
 if (true) break;

case 66:
this.state = 65;
coordIndex++;
 if (true) break;

case 44:
this.state = 45;
;
 if (true) break;

case 45:
this.state = 46;
// The keyword tests below are run on the lowercased description.
_desclower = _item.Description.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
if (true) break;

case 46:
//if
this.state = 49;
// A description matching both tests gets the same first number for Area and for Length.
if (_desclower.contains("مساحت")) { 
this.state = 48;
;}
if (true) break;

case 48:
this.state = 49;
_item.Area = _extractnumber(_item.Description);
if (true) break;

case 49:
//if
this.state = 52;
if (_desclower.contains("مسافت") || _desclower.contains("طول")) { 
this.state = 51;
;}
if (true) break;

case 51:
this.state = 52;
_item.Length = _extractnumber(_item.Description);
if (true) break;

case 52:
this.state = 53;
;
// The ID is built from the full raw placemark text, so any change to that text gives a different
// ID.
_item.ID = _createuniqueid(_item.RawPlacemark);
if (true) break;

case 53:
//if
this.state = 56;
// Placemarks with 0 or 1 counted points, such as single points, are left out of the preview.
if (_item.PointCount>1) { 
this.state = 55;
;}
if (true) break;

case 55:
this.state = 56;
_items.Add((Object)(_item));
if (true) break;

case 56:
//if
this.state = 59;
// Every 100th placemark is logged as a count.
if (_count%100==0) { 
this.state = 58;
;}
if (true) break;

case 58:
this.state = 59;
anywheresoftware.b4a.keywords.Common.LogImpl("544826829","Processed = "+BA.NumberToString(_count),0);
if (true) break;

case 59:
this.state = 10;
;
if (true) break;

case 60:
this.state = 63;
;
anywheresoftware.b4a.keywords.Common.LogImpl("544826840","Total Placemarks = "+BA.NumberToString(_count),0);
 if (true) break;

case 62:
this.state = 63;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("544826845","ParseKML Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 63:
this.state = -1;
this.catchState = 0;
;
// Reached after normal completion, cancellation or an error, so the progress bar always ends at
// 100.
parent._updateparseprogress((int) (100));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_items);
return;
}
} 
       catch (Exception e) {
			// Outside a try region the exception propagates; inside one, it is recorded and the
			// matching catch state runs next.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);
}
    }
}
}
/**
 * Copies the picked KMZ from its content URI into a cache file, unzips it asynchronously into a
 * new cache folder, finds the first KML inside and returns ParseKML's list. Each failure, whether
 * opening, unzipping, no KML found or an exception, is logged and returns an empty list.
 */
public static class ResumableSub_ParseKMZ extends BA.ResumableSub {
public ResumableSub_ParseKMZ(importfiles parent,
 String _fileuri) {
this.parent = parent;
this._fileuri = _fileuri;
}
importfiles parent;
String _fileuri;
anywheresoftware.b4a.objects.collections.List _empty = null;
String _tempdir = "";
String _tempkmz = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _extractname = "";
String _extractfolder = "";
flm.b4a.archiver.ArchiverForB4A _arc = null;
boolean _completedwithouterror = false;
int _nboffiles = 0;
String _kmlfile = "";
anywheresoftware.b4a.objects.collections.List _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("545023233","=== ParseKMZ Started ===",0);
_empty = new anywheresoftware.b4a.objects.collections.List();
_empty.Initialize();
if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
_tempdir = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
// B4A's Rnd excludes its upper bound, so the name carries a number from 10000 to 99998.
_tempkmz = "temp_kmz_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+".kmz";
anywheresoftware.b4a.keywords.Common.LogImpl("545023241","در حال کپی فایل content:// به کش...",0);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = _opencontentinputstream(_fileuri);
if (true) break;

case 4:
//if
this.state = 7;
if (_in== null) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("545023246","خطا در باز کردن فایل",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_empty);
return;

case 7:
this.state = 8;
;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_tempdir,_tempkmz,anywheresoftware.b4a.keywords.Common.False);
// The whole stream is copied into the cache file, and then both streams are closed.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_in.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("545023255","کپی موفق → "+_tempkmz,0);
// Each import unzips into its own folder, named with a number from 1000 to 9998.
_extractname = "kmz_extract_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1000),(int) (9999)));
_extractfolder = anywheresoftware.b4a.keywords.Common.File.Combine(_tempdir,_extractname);
anywheresoftware.b4a.keywords.Common.File.MakeDir(_tempdir,_extractname);
_arc = new flm.b4a.archiver.ArchiverForB4A();
// The "Arc" prefix makes the archiver raise arc_unzipdone, which the WaitFor below picks up with
// the success flag and the file count.
_arc.AsyncUnZip(processBA,_tempdir,_tempkmz,_extractfolder,"Arc");
anywheresoftware.b4a.keywords.Common.WaitFor("arc_unzipdone", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 8;
_completedwithouterror = (Boolean) result[0];
_nboffiles = (Integer) result[1];
;
if (true) break;

case 8:
//if
this.state = 11;
// A failed unzip returns the empty list without searching the folder.
if (_completedwithouterror==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
;}
if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("545023268","خطا در استخراج KMZ",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_empty);
return;

case 11:
this.state = 12;
;
anywheresoftware.b4a.keywords.Common.LogImpl("545023272","استخراج موفق",0);
// The path found is a plain file path, so ReadFileText takes its directory-and-name branch.
_kmlfile = _findkmlfile(_extractfolder);
if (true) break;

case 12:
//if
this.state = 15;
if ((_kmlfile).equals("")) { 
this.state = 14;
;}
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("545023276","KML پیدا نشد",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_empty);
return;

case 15:
this.state = 18;
;
// The KML is parsed by the same ResumableSub_ParseKML used for plain KML files, including progress
// and cancel handling.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _parsekml(_kmlfile));
this.state = 20;
return;
case 20:
this.state = 18;
_result = (anywheresoftware.b4a.objects.collections.List) result[0];
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
return;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("545023284","خطا در ParseKMZ: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_empty);
return;

case 18:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
} 
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);
}
    }
}
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _readfiletext(String _filename) throws Exception{
int _lastslash = 0;
String _dir = "";
String _filepath = "";
try {
if (_filename.startsWith("content://")) { 
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString("ContentDir",_filename);
 }else {
_lastslash = _filename.lastIndexOf("/");
if (_lastslash==-1) { 
if (true) return "";};
_dir = _filename.substring((int) (0),_lastslash);
_filepath = _filename.substring((int) (_lastslash+1));
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString(_dir,_filepath);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("544761110","ReadFileText Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) return "";
 };
return "";
}
/**
 * Neither this nor _showsnack waits for its resumable sub; the caller goes on as soon as the sub
 * first sleeps.
 */
public static void  _showpreviewscreen(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
ResumableSub_ShowPreviewScreen rsub = new ResumableSub_ShowPreviewScreen(null,_items);
rsub.resume(processBA, null);
}
public static void  _showsnack(String _message,int _snacktype,int _duration,String _actiontext) throws Exception{
ResumableSub_ShowSnack rsub = new ResumableSub_ShowSnack(null,_message,_snacktype,_duration,_actiontext);
rsub.resume(processBA, null);
}
/**
 * Builds a rounded coloured panel just below the bottom edge of the screen and slides it up to 85
 * percent height over 250 ms. After the given duration it slides the panel back down, then removes
 * it 300 ms later. A non-empty action text narrows the message and adds a small action label at
 * the left.
 */
public static class ResumableSub_ShowSnack extends BA.ResumableSub {
public ResumableSub_ShowSnack(importfiles parent,
 String _message,int _snacktype,int _duration,String _actiontext) {
this.parent = parent;
this._message = _message;
this._snacktype = _snacktype;
this._duration = _duration;
this._actiontext = _actiontext;
}
importfiles parent;
String _message;
int _snacktype;
int _duration;
String _actiontext;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _bgcolor = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
boolean _hasaction = false;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_bgcolor = 0;
if (true) break;

case 1:
//select
this.state = 10;
// switchObjectToInt gives the position of the first matching code, or -1 if none matches. For
// example, _snack_warning (2) gives case 2, which goes to state 7, and _snack_info or any other
// value goes to the default case.
switch (BA.switchObjectToInt(_snacktype,_snack_success,_snack_error,_snack_warning)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
default: {
this.state = 9;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 10;
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (204),(int) (113));
 if (true) break;

case 5:
this.state = 10;
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (231),(int) (76),(int) (60));
 if (true) break;

case 7:
this.state = 10;
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (241),(int) (196),(int) (15));
 if (true) break;

case 9:
this.state = 10;
_bgcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (152),(int) (219));
 if (true) break;

case 10:
this.state = 11;
;
_p.setColor(_bgcolor);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A gradient with the same colour at both ends is used to get a solid fill with rounded corners.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_bgcolor,_bgcolor});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_p.setBackground(_gd.getObject());
// added below the screen, then slid into view
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// The action label exists only when _actiontext is non-empty; its events use the "SnackAction"
// prefix.
_hasaction = (_actiontext).equals("") == false;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_message));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize((float) (14));
_lbl.setTypeface(mostCurrent._starter._font_caption0.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (true) break;

case 11:
//if
this.state = 16;
if (_hasaction) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// With an action, the message label starts at 24 percent of the width to leave room for the action
// label on the left.
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 if (true) break;

case 15:
this.state = 16;
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 if (true) break;

case 16:
//if
this.state = 19;
if (_hasaction) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.Initialize(mostCurrent.activityBA,"SnackAction");
_btn.setText(BA.ObjectToCharSequence(_actiontext));
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setTextSize((float) (12));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setTypeface(mostCurrent._starter._font_titr.getObject());
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Green});
_gd2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_btn.setBackground(_gd2.getObject());
_p.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 if (true) break;

case 19:
this.state = -1;
;
_p.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
_p.SetLayoutAnimated((int) (250),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The snack stays in view for _duration milliseconds before sliding out.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,_duration);
this.state = 20;
return;
case 20:
this.state = -1;
;
_p.SetLayoutAnimated((int) (250),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 21;
return;
case 21:
this.state = -1;
;
// The panel is removed only after the slide-out animation has finished.
_p.RemoveView();
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the unzip result goes to the WaitFor in ResumableSub_ParseKMZ.
 */
public static void  _arc_unzipdone(boolean _success,int _count) throws Exception{
}
/**
 * Clamps the value to 0 to 100 before showing it; for example, 130 is shown as 100 percent and -5
 * as 0.
 */
public static String  _updateparseprogress(int _percent) throws Exception{
if (_percent<0) { 
_percent = (int) (0);};
if (_percent>100) { 
_percent = (int) (100);};
mostCurrent._progressbarimportfile.setProgress(_percent);
mostCurrent._lblinfoprogress.setText(BA.ObjectToCharSequence("در حال خواندن فایل... "+BA.NumberToString(_percent)+"%"));
return "";
}
/**
 * Updates the index map for any index. It recolours the row and updates _selecteditems only when
 * the index is inside the list and that row's layout is loaded. The save button caption always
 * shows the size of _selecteditems.
 */
public static String  _updateselection(int _index,boolean _selected) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _selectionpanel = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
kmltypes._previewitem _item = null;
if (_selected) { 
mostCurrent._selectedindices.Put((Object)(_index),(Object)(anywheresoftware.b4a.keywords.Common.True));}
else {
mostCurrent._selectedindices.Remove((Object)(_index));};
if (_index>=0 && _index<mostCurrent._clv_preview._getsize()) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv_preview._getpanel(_index).getObject()));
if (_p.getNumberOfViews()>0) { 
_selectionpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectionpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A ticked row is highlighted; an unticked one gets back the plain row look of
// _clv_preview_visiblerangechanged.
if (_selected) { 
// A ticked row gets a translucent fill with no corner radius, unlike the tinted style that
// _clv_preview_visiblerangechanged uses for rows ticked before they scroll into view.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (255)),(int) (0));
 }else {
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (91),(int) (90),(int) (90)));
 };
_selectionpanel.setBackground(_cd.getObject());
_item = new kmltypes._previewitem();
// The ID comes from the shown list at this row index, so with a filter active it is the filtered
// item's ID.
_item = (kmltypes._previewitem)(mostCurrent._allpreviewitems.Get(_index));
if (_selected) { 
mostCurrent._selecteditems.Put((Object)(_item.ID),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
mostCurrent._selecteditems.Remove((Object)(_item.ID));
 };
 };
 };
// The caption shows the count of ticked IDs; with none ticked it goes back to the default text.
if (mostCurrent._selecteditems.getSize()>0) { 
mostCurrent._btnsaveselected.setText(BA.ObjectToCharSequence(" ذخیره "+BA.NumberToString(mostCurrent._selecteditems.getSize())+" پیمایش "));}
else {
mostCurrent._btnsaveselected.setText(BA.ObjectToCharSequence("ذخیره انتخاب شده\u200cها"));};
return "";
}
}
