/*
 * Shows the details of one preview item: it loads a layout named detailfile, fills five labels
 * with the item's title, a type caption, its area or length, its description and its point count,
 * and closes when the back button is clicked. onCreate installs an empty layout and posts
 * WaitForLayout, which polls until that layout has a size and then calls afterFirstLayout.
 * afterFirstLayout builds activityBA and _activity, runs process and activity globals, and raises
 * activity_create and then activity_resume, matching _activity_create and _activity_resume at the
 * end of the class. Static fields shared by all instances track which instance is live, and
 * afterFirstLayout, onPause and ResumeMessage skip their work for an instance that is no longer
 * mostCurrent.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class detailfile extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set by onPause when an instance pauses without finishing and cleared by onDestroy; the weak
     * reference lets the paused activity be collected while it is remembered.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * The instance allowed to act: set by onCreate and onResume and cleared by onPause unless
     * dontPause is set. The static subs at the end reach the activity and views only through it,
     * so they need it to be non-null.
     */
    public static detailfile mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsRun;
    /**
     * Static, so it stays true only until the first create of the process has raised
     * activity_create; _activity_create therefore gets true at most once per process.
     */
    static boolean isFirst = true;

    /**
     * Null until the first key press, then holds the subExists result for this instance so the
     * lookup is done once; onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    ActivityWrapper _activity;
    BALayout layout;

      public Common __c = null;
    public LabelWrapper _lblname = null;
    public LabelWrapper _lbltype = null;
    public LabelWrapper _lblarea = null;
    public LabelWrapper _lblcaption = null;
    public LabelWrapper _lblcounpoint = null;
    public PanelWrapper _mapfragmentdetailfile = null;
    public ButtonWrapper _btnback = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public help _help = null;
    public myapp _myapp = null;
    public new_zarinpall _new_zarinpall = null;
    public starter _starter = null;
    public zarinpal_payment _zarinpal_payment = null;
    public save _save = null;
    public login _login = null;
    public film _film = null;
    public importfiles _importfiles = null;
    public kmltypes _kmltypes = null;
    public playfilm _playfilm = null;
    public snack _snack = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * main.initializeProcessGlobals runs the listed modules' process globals only while its
     * processGlobalsRun latch is false, so calls from later creates do nothing more.
     */
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main module, which is located by package name at run
            // time. Any failure is rethrown unchecked.
            Class<?> clazz = Class.forName(BA.applicationContext.getPackageName() + ".main");
            clazz.getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Shared by all instances: each onCreate resets it to false, and WaitForLayout sets it true
     * once the size is known, which ends the polling.
     */
    static boolean afterFirstLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
        // processBA is created once per process; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.quarelin.ahmad", "com.quarelin.ahmad.detailfile");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// If an earlier instance paused without finishing is still alive, it is closed so only
			// one instance stays open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (detailfile).");
				p.finish();
			}
		}
        // The process is marked paused during creation and unmarked only in afterFirstLayout after
        // activity_create, or in ResumeMessage.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // This link is cleared here and set again in afterFirstLayout once the new activityBA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper; only when that call returns true is it posted
        // here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	static class WaitForLayout implements Runnable {
		public void run() {
			// Polling ends quietly if the layout was already handled or no instance is current,
			// e.g. after onPause set mostCurrent to null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width is 0 until the first layout pass, so the check is polled every 5 ms until the
			// real size is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout parameters before afterFirstLayout
			// runs, so loaded layouts see the real dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarelin.ahmad", "com.quarelin.ahmad.detailfile");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode SHELL is raised only on the first create of the process, while CREATE
			// is raised on each create before the wrapper is reinitialized.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarelin.ahmad.detailfile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then activity globals, then activity_create: _globals must have made
        // the label wrappers before _activity_create sets their text.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (detailfile) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Activity_Create may have finished this instance or started another, so resume is skipped
		// in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (detailfile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection under an SDK_INT >= 11 guard so the
        // options menu is rebuilt from items added during activity_create; a failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Keeps items in the order added; the list is created on the first add and read by
	 * onCreateOptionsMenu.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // onOptionsItemSelected raises that event when the home item is chosen. Errors are
            // printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu; otherwise, with no items, false is returned
        // and no menu is shown.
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
			// Clicks raise the lowercased event name with _click appended; e.g. an item whose
			// eventName is mnuShare raises mnushare_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // true is returned whatever the hook does, so the menu is allowed to show.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Lets another module name this activity by class, as main does with importfiles.getObject()
     * when starting an activity.
     */
    public static Class<?> getObject() {
		return detailfile.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 and later, Back is posted to the handler instead of being handled inside
		    // onKeyDown.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
		    }
			else {
                // Other keys, and Back below API 18, are decided at once: runDirectly's result
                // becomes the return value, and false falls through to the default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
				
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            // The posted Back path drops runDirectly's result, since onKeyDown already returned
            // true; finishing, if any, happens inside runDirectly.
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result on Back finishes the
            // activity, and any other key falls through to the default handling.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Unlike the key-down path, a false result here never finishes the activity; the key
			// goes on to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until the first layout completes, so a pause before then raises no
        // event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is raised but the activity is not marked paused and
        // stays current.
        if (!dontPause)
            BA.LogInfo("** Activity (detailfile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (detailfile) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing(), so a pause caused by finish() passes true and
        // a pause from leaving the screen passes false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears previousOne, so a following onCreate finishes nothing.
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
            // The resume event is posted, so it runs after onResume returns; on the first start
            // activityBA is still null and afterFirstLayout raises resume itself.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a closed activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            detailfile mc = mostCurrent;
			// The resume is dropped if another instance became current before the posted message
			// ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (detailfile) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event name matches _globals below, which refills the view fields of
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PERMISSION_GRANTED, so the event receives true for each
            // granted permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            // One event per permission in array order; e.g. permissions {A, B} with results {0,
            // -1} raise (A, true) then (B, false), as any nonzero result gives false.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
kmltypes._previewitem _item = null;
mostCurrent._activity.LoadLayout("detailfile",mostCurrent.activityBA);
// The item comes from importfiles through the starter module.
_item = mostCurrent._starter._selectedpreviewitem;
// _item and its Type must be non-null, since fields are read and equals is called on them without
// checks.
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_item.Title));
// Type is matched case-sensitively: Polygon shows the first caption with Area, while any other
// value, even polygon, shows the second caption with Length.
if ((_item.Type).equals("Polygon")) { 
mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u0645\u0633\u0627\u062d\u062a"));
mostCurrent._lblarea.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.Area)));
 }else {
mostCurrent._lbltype.setText(BA.ObjectToCharSequence("\u0645\u0633\u0627\u0641\u062a"));
mostCurrent._lblarea.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.Length)));
 };
mostCurrent._lblcaption.setText(BA.ObjectToCharSequence(_item.Description));
mostCurrent._lblcounpoint.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.PointCount)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs on every create via initializeGlobals; new wrappers are stored on mostCurrent, so each
// instance gets its own.
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarea = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcounpoint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mapfragmentdetailfile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Nothing is set up per process, though main.initializeProcessGlobals still calls this once.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
