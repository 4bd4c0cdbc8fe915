/*
 * Draws an animated radar view on a base panel and turns GNSS location fixes into a list of
 * details and a block of labelled text. _initialize must run before _designercreateview, because
 * only _initialize initializes _listdetail and _str. _designercreateview sizes the radius, draws
 * one frame and starts _check. _check starts GNSS when it is enabled and then sweeps the hand
 * through _draw until main._radabolean is false, and _resum runs the same sweep without touching
 * GNSS. Each location event rebuilds _listdetail and _str, using _utm_list as scratch space, while
 * _setvalue and _bal_gps draw one-off frames and dots.
 */
package com.quarelin.ahmad;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class radarrprogress extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance fills it and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance, then sets the field defaults in
     * _class_globals, by reflection in shell mode or by raising the class_globals event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarelin.ahmad.radarrprogress");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", radarrprogress.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Always records the sender and answers SubNotFound, so no sub is dispatched by name through this
 * method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Half the smaller side of the base view in pixels; the sweep, the rings and the dot positions all
 * scale from it.
 */
public int _radius = 0;
public int _progressvalue = 0;
public anywheresoftware.b4a.gnss.GNSS _gps = null;
public anywheresoftware.b4a.objects.collections.List _ballist = null;
public boolean _first = false;
public int _numbersat = 0;
public int _gg = 0;
public float _accurancy = 0f;
public int _l = 0;
public anywheresoftware.b4a.keywords.StringBuilderWrapper _str = null;
public anywheresoftware.b4a.objects.collections.List _listdetail = null;
public float _azimuth_angle = 0f;
public float _elevation_angle = 0f;
public derez.libs.Navigation _navigation = null;
public anywheresoftware.b4a.objects.collections.List _utm_list = null;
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
/**
 * Adds _numbersat+1 entries spaced 3.5 apart, because the loop bound is inclusive; with _numbersat
 * 2 it adds 0, 3.5 and 7.
 */
public String  _b() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _numbersat;
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_ballist.Add((Object)(_i*3.5));
 }
};
return "";
}
/**
 * Starts the dot animation and runs it until its first sleep, so the call returns while the dot is
 * still growing.
 */
public void  _bal_gps(final int _value) throws Exception{
ResumableSub_BAl_Gps rsub = new ResumableSub_BAl_Gps(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_BAl_Gps extends BA.ResumableSub {
public ResumableSub_BAl_Gps(com.quarelin.ahmad.radarrprogress parent,int _value) {
this.parent = parent;
this._value = _value;
}
com.quarelin.ahmad.radarrprogress parent;
int _value;
anywheresoftware.b4a.objects.B4XViewWrapper _bl = null;
anywheresoftware.b4a.objects.B4XCanvas _can = null;
int _x = 0;
int _y = 0;
int _timelapse = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_bl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_bl = parent._xui.CreatePanel(ba,"");
_can = new anywheresoftware.b4a.objects.B4XCanvas();
// Random point on the radar between 30dip and the radius, along the given angle
_x = (int) (parent._mbase.getWidth()/(double)2-parent.__c.Rnd(parent.__c.DipToCurrent((int) (30)),parent._radius)*parent.__c.CosD((_value+20)/(double)100*360));
_y = (int) (parent._mbase.getHeight()/(double)2-parent.__c.Rnd(parent.__c.DipToCurrent((int) (30)),parent._radius)*parent.__c.SinD((_value+20)/(double)100*360));
_timelapse = (int) (600);
// The dot starts as a 4dip panel with its top-left corner at x,y, which matches the 4dip canvas
// circle drawn at 2,2 with radius 2.
parent._mbase.AddView((android.view.View)(_bl.getObject()),_x,_y,parent.__c.DipToCurrent((int) (4)),parent.__c.DipToCurrent((int) (4)));
_can.Initialize(_bl);
_can.DrawCircle((float) (parent.__c.DipToCurrent((int) (2))),(float) (parent.__c.DipToCurrent((int) (2))),(float) (parent.__c.DipToCurrent((int) (2))),-1179858,parent.__c.True,(float) (parent.__c.DipToCurrent((int) (10))));
_can.Invalidate();
// Over 800ms the panel grows to 20dip and moves 10dip up and left, so it expands about its
// starting point.
_bl.SetLayoutAnimated((int) (800),(int) (_x-parent.__c.DipToCurrent((int) (10))),(int) (_y-parent.__c.DipToCurrent((int) (10))),parent.__c.DipToCurrent((int) (20)),parent.__c.DipToCurrent((int) (20)));
// Execution resumes in state 1 after 600ms; only the canvas is released there, and the panel stays
// in _mbase.
parent.__c.Sleep(ba,this,_timelapse);
this.state = 1;
return;
case 1:
this.state = -1;
_can.Release();
break;

            }
        }
    }
}
/**
 * Does nothing on resize, so _radius keeps the value computed at designer creation.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Like _bal_gps, returns at the first Sleep and continues later from the message loop.
 */
public void  _check() throws Exception{
ResumableSub_check rsub = new ResumableSub_check(this);
rsub.resume(ba, null);
}
// Starts the GNSS and keeps sweeping the radar while radar mode is on.
public static class ResumableSub_check extends BA.ResumableSub {
public ResumableSub_check(com.quarelin.ahmad.radarrprogress parent) {
this.parent = parent;
}
com.quarelin.ahmad.radarrprogress parent;
int _i = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Initialize runs before the enabled check, so the location settings intent can be read even when
// GPS is off.
parent._gps.Initialize("Gnss");
break;

case 1:
this.state = 23;
if (parent._gps.getGPSEnabled()==parent.__c.False) { 
this.state = 3;
}
else {
this.state = 5;
}
break;

case 3:
this.state = 23;
// When GPS is disabled it only opens the location settings and jumps to the end state, so no sweep
// starts until _check or _resum is called again.
parent.__c.StartActivity(ba,parent._gps.getLocationSettingsIntent());
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 9;
if (parent._gps.getGPSEnabled()) 
this.state = 8;
break;

case 8:
this.state = 9;
// Asks for updates at most once per 1000ms and per 2m of movement; fixes arrive in
// _gnss_locationchanged.
parent._gps.Start(ba,(long) (1000),(float) (2));
break;

case 9:
this.state = 10;
parent._ballist.Initialize();
parent._utm_list.Initialize();
// Nothing here changes _l, so the l<110 test always passes, and the loop ends only through the
// main._radabolean check in state 16.
parent._l = (int) (100);
break;

case 10:
this.state = 22;
if (parent._l<110) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
step5 = 1;
// The inner loop is inclusive, so one sweep draws 101 frames, for angles 0 through 100.
limit5 = (int) (100);
_i = (int) (0) ;
this.state = 24;
break;

case 15:
this.state = 25;
parent._draw((int) ((_i)));
// The 2ms sleep hands control back between frames so the view can repaint; each pass resumes in
// state 26.
parent.__c.Sleep(ba,this,(int) (2));
this.state = 26;
return;
case 26:
this.state = 25;
break;

case 16:
this.state = 21;
// The flag is checked only after a full sweep, so clearing it lets the current sweep finish,
// although _draw stops painting at once.
if (parent._main._radabolean==parent.__c.False) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
this.state = 22;
break;

case 21:
this.state = 10;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = -1;
break;

case 24:
this.state = 16;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 15;
break;
case 25:
this.state = 24;
_i = ((int)(0 + _i + step5)) ;
break;
}
}
}
}
public String  _class_globals() throws Exception{
// Resets every field to its default; _accurancy starts at 20 before the first fix replaces it.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_radius = 0;
_progressvalue = 0;
_gps = new anywheresoftware.b4a.gnss.GNSS();
_ballist = new anywheresoftware.b4a.objects.collections.List();
_first = false;
_numbersat = 0;
_gg = 0;
_accurancy = (float) (20);
_l = 0;
_str = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_listdetail = new anywheresoftware.b4a.objects.collections.List();
_azimuth_angle = 0f;
_elevation_angle = 0f;
_navigation = new derez.libs.Navigation();
_utm_list = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _designercreateview(Object _target,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _target);
_mbase.setColor(__c.Colors.Transparent);
// Uses integer truncation, so a 301 by 200 view gives a radius of 100.
_radius = (int) ((__c.Min(_mbase.getWidth(),_mbase.getHeight())/(double)2));
_draw((int) (0));
// Starts GNSS and the endless sweep as soon as the view exists.
_check();
return "";
}
/**
 * Returns the list that _gnss_locationchanged fills, so it stays empty until the first fix
 * arrives.
 */
public anywheresoftware.b4a.objects.collections.List  _detai_gps() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_lb.setTypeface(starter._font_caption1.getObject());
_lb.setText(BA.ObjectToCharSequence(_str.getObject()));
return _listdetail;
}
/**
 * Repaints the whole radar on _mbase for one hand position; it returns without drawing while radar
 * mode is off.
 */
public String  _draw(int _angle) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _can = null;
int _y = 0;
if (main._radabolean==__c.False) { 
return "";}
_can = new anywheresoftware.b4a.objects.B4XCanvas();
_can.Initialize(_mbase);
// Fills the radar disc first so the rings, axes and hand are drawn over it.
_can.DrawCircle(_can.getTargetRect().getCenterX(),_can.getTargetRect().getCenterY(),_radius,starter._colorprimary,__c.True,__c.DipToCurrent((int) (3)));
{
final int step9 = 1;
final int limit9 = (int) (3);
_y = (int) (1) ;
for (;_y <= limit9 ;_y = _y + step9 ) {
// The rings sit at a third, two thirds and the full radius, for y values 1 to 3.
_can.DrawCircle(_can.getTargetRect().getCenterX(),_can.getTargetRect().getCenterY(),(float) (_radius/(double)3*_y),__c.Colors.White,__c.False,__c.DipToCurrent((int) (2)));
 }
};
_can.DrawLine((float) (0),_can.getTargetRect().getCenterY(),_can.getTargetRect().getWidth(),_can.getTargetRect().getCenterY(),__c.Colors.Yellow,__c.DipToCurrent((int) (1)));
_can.DrawLine(_can.getTargetRect().getCenterX(),(float) (0),_can.getTargetRect().getCenterX(),_can.getTargetRect().getHeight(),__c.Colors.Yellow,__c.DipToCurrent((int) (1)));
// Radar hand; the angle is a percentage of a full turn
_can.DrawLine(_can.getTargetRect().getCenterX(),_can.getTargetRect().getCenterY(),(int) (_can.getTargetRect().getCenterX()-_radius*__c.CosD((_angle+25)/(double)100*360)),(int) (_can.getTargetRect().getCenterY()-_radius*__c.SinD((_angle+25)/(double)100*360)),__c.Colors.Yellow,__c.DipToCurrent((int) (3)));
_can.Invalidate();
// A new canvas is created and released on every frame, so nothing from an earlier frame's canvas
// is kept.
_can.Release();
return "";
}
public int  _getvalue() throws Exception{
return _progressvalue;
}
public String  _gnss_gnssstatus(anywheresoftware.b4a.gnss.GnssStatusWrapper _gnssstatus) throws Exception{
return "";
}
public String  _gnss_locationchanged(anywheresoftware.b4a.gnss.LocationWrapper _location1) throws Exception{
int _ii = 0;
// Saves the latest accuracy in metres so it outlives this event.
_accurancy = _location1.getAccuracy();
{
final int step2 = 1;
final int limit2 = (int) (_str.getLength()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
_str.Remove((int) (0),_ii);
 }
};
// WGS84 semi-major axis and flattening
_utm_list.AddAll(__c.ArrayToList(_navigation.LatLonToUTM(6378137.0,0.0033528106647474805,_location1.getLatitude(),_location1.getLongitude())));
// Clearing first keeps exactly ten entries per fix: latitude and longitude to 8 decimals, both in
// degree-minute-second form, UTM values 0 and 1, altitude, speed in km/h, azimuth and accuracy.
_listdetail.Clear();
_listdetail.Add((Object)(__c.NumberFormat2(_location1.getLatitude(),(int) (0),(int) (8),(int) (0),__c.False)));
_listdetail.Add((Object)(__c.NumberFormat2(_location1.getLongitude(),(int) (0),(int) (8),(int) (0),__c.False)));
_listdetail.Add((Object)(_location1.ConvertToSeconds(_location1.getLatitude())));
_listdetail.Add((Object)(_location1.ConvertToSeconds(_location1.getLongitude())));
_listdetail.Add(_utm_list.Get((int) (0)));
_listdetail.Add(_utm_list.Get((int) (1)));
_listdetail.Add((Object)(__c.NumberFormat2(_location1.getAltitude(),(int) (0),(int) (0),(int) (0),__c.False)));
// Speed comes in metres per second, so it is multiplied by 3.6 for km/h; 5 m/s gives 18.
_listdetail.Add((Object)(__c.NumberFormat2(_location1.getSpeed()*3.6,(int) (0),(int) (2),(int) (0),__c.False)));
_listdetail.Add((Object)(_azimuth_angle));
_listdetail.Add((Object)(_location1.getAccuracy()));
// The text block uses 6 decimals for coordinates and gives speed times 60, which is metres per
// minute, so 5 m/s shows as 300.
_str.Append("عرض : "+__c.NumberFormat2(_location1.getLatitude(),(int) (0),(int) (6),(int) (0),__c.False)).Append("\n").Append("    درجه دقیقه ثانیه : "+_location1.ConvertToSeconds(_location1.getLatitude())).Append("\n").Append("طول : "+__c.NumberFormat2(_location1.getLongitude(),(int) (0),(int) (6),(int) (0),__c.False)).Append("\n").Append(" درجه دقیقه ثانیه :  "+_location1.ConvertToSeconds(_location1.getLongitude())).Append("\n").Append("\n").Append("X : "+BA.ObjectToString(_utm_list.Get((int) (0)))).Append("\n").Append("Y :"+BA.ObjectToString(_utm_list.Get((int) (1)))).Append("\n").Append("\n").Append("دقت بر حسب متر :"+__c.NumberFormat2(_location1.getAccuracy(),(int) (0),(int) (2),(int) (0),__c.False)).Append("\n").Append("سرعت بر حسب متر بر دقیقه  :"+__c.NumberFormat2(_location1.getSpeed()*60,(int) (0),(int) (2),(int) (0),__c.False)).Append("\n").Append("ارتفاع از سطح دریا بر حسب متر  : "+__c.NumberFormat2(_location1.getAltitude(),(int) (0),(int) (1),(int) (0),__c.False)).Append("\n").Append("زاویه سمت:  "+__c.NumberFormat2(_azimuth_angle,(int) (0),(int) (2),(int) (0),__c.False)).Append("\n").Append(" زاویه ارتفاع:  "+__c.NumberFormat2(_elevation_angle,(int) (0),(int) (2),(int) (0),__c.False));
// Emptying the scratch list keeps indexes 0 and 1 pointing at the current fix on the next event,
// because AddAll appends.
_utm_list.Clear();
return "";
}
/**
 * Must run before _designercreateview, because _listdetail and _str are used only after they are
 * initialized here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_listdetail.Initialize();
_str.Initialize();
return "";
}
/**
 * Restarts the sweep without initializing or starting GNSS, for use after the radar flag is set
 * again.
 */
public void  _resum() throws Exception{
ResumableSub_resum rsub = new ResumableSub_resum(this);
rsub.resume(ba, null);
}
// Keeps sweeping the radar while radar mode is on.
public static class ResumableSub_resum extends BA.ResumableSub {
public ResumableSub_resum(com.quarelin.ahmad.radarrprogress parent) {
this.parent = parent;
}
com.quarelin.ahmad.radarrprogress parent;
int _i = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// As in _check, the l<110 test always passes here, so only the radar flag ends the loop.
parent._l = (int) (100);
break;

case 1:
this.state = 13;
if (parent._l<110) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
step2 = 1;
limit2 = (int) (100);
_i = (int) (0) ;
this.state = 14;
break;

case 6:
this.state = 15;
parent._draw((int) ((_i)));
parent.__c.Sleep(ba,this,(int) (2));
this.state = 16;
return;
case 16:
this.state = 15;
break;

case 7:
this.state = 12;
// Checked between full sweeps of 101 frames, so the loop stops only after the sweep in progress
// ends.
if (parent._main._radabolean==parent.__c.False) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
this.state = 13;
break;

case 12:
this.state = 1;
break;

case 13:
this.state = -1;
break;

case 14:
this.state = 7;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 6;
break;
case 15:
this.state = 14;
_i = ((int)(0 + _i + step2)) ;
break;
}
}
}
}
public String  _setvalue(int _value) throws Exception{
// Keeps the value in 0 to 99, so 250 is stored and drawn as 50; Java's remainder keeps the sign,
// so -5 stays -5.
_progressvalue = (int) (_value%100);
_draw(_progressvalue);
return "";
}
}
