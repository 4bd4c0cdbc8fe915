/*
 * Lets the user drag a view by laying a transparent panel with the same bounds over it on the
 * activity and handling the panel's touches. _initialize adds the panel, stores the callback and
 * event name, and attaches a touch listener through Reflection that calls _panel1_touch. The
 * handler remembers the touch-down point. On every later event it moves the view by the offset and
 * brings the panel along, then reports the coordinates to the caller.
 */
package com.quarelin.ahmad;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dragit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Touch point within the panel at the last touch-down, in pixels.
 */
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _ac = null;
public Object _com = null;
public String _event = "";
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

private void  innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarelin.ahmad.dragit");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", dragit.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _t1,Object _callback,String _eventname,anywheresoftware.b4a.objects.ConcreteViewWrapper _t2) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_innerview = _t2;
// Transparent panel laid over the view to capture its touches
_panel1.Initialize(ba,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Added after the view with the view's left, top, width and height, so it sits on top and covers
// the same area.
_t1.AddView((android.view.View)(_panel1.getObject()),_t2.getLeft(),_t2.getTop(),_t2.getWidth(),_t2.getHeight());
// MotionEvent action codes
_action_down = (int) (0);
_action_move = (int) (2);
_action_up = (int) (1);
_ac = _t1;
_com = _callback;
_event = _eventname;
_r.Target = (Object)(_panel1.getObject());
// Touch events on the panel are delivered to _panel1_touch through the Panel1_Touch sub name.
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public String  _class_globals() throws Exception{
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_ac = new anywheresoftware.b4a.objects.ActivityWrapper();
_com = new Object();
_event = "";
return "";
}
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("542729473","drag",0);
// Only touch-down is handled separately; every other action, lift included, goes to the move
// branch.
if ((_action==_action_down)) { 
_downx = (int) (_x);
_downy = (int) (_y);
 }else {
// Move the view by the offset from the touch-down point and keep the panel on top of it
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
 };
// Posted for every action, touch-down included, as eventname_OK_INPUT with the panel-relative x
// and y; it is delayed so it runs after this handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_com,_event+"_OK_INPUT",(Object)(_x),(Object)(_y));
// Returning true consumes the event, so the panel keeps receiving the later move and up events.
return anywheresoftware.b4a.keywords.Common.True;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
