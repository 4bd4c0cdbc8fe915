/*
 * Formats measurement values as Persian display text, with "/" in place of the decimal point. The
 * length helpers take a B4A List of kilometre values. They skip entries equal to the string "NaN",
 * sum the rest and write the total in metres, in kilometres or in a chosen unit code. The area
 * helpers take a hectare value, as a string or a double, and either split it into hectares and
 * square metres or scale it by a unit factor. Two view helpers set a TextView's line spacing and
 * make it scroll, and a third only logs a label's size. Only _initialize sets ba, through
 * innerInitialize, and _aliginment_scroll and every catch block need it.
 */
package com.quarelin.ahmad;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tools extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; the first instance to initialize fills it from this
     * class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so a second _initialize call keeps it and only runs
        // class_globals again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarelin.ahmad.tools");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every initialize: through reflection when the runtime reports
        // shell mode, and as a raised event otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.quarelin.ahmad.tools.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Module references; of these, only _main is read by the methods here, in
  * _convert_area_calculator.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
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
public b4xcollections _b4xcollections = null;
public com.quarelin.ahmad.httputils2service _httputils2service = null;
public com.quarelin.ahmad.xuiviewsutils _xuiviewsutils = null;
public String  _aliginment_scroll(anywheresoftware.b4a.objects.ConcreteViewWrapper _tv,String _line_sp) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_tv.getObject());
// Calls TextView.setLineSpacing(add, mult) with an extra spacing of 1 and _line_sp as the
// multiplier; Reflection converts both strings to float.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",_line_sp,"java.lang.float");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// runs makeScrollable, the inline Java below, on the view
_jo.RunMethod("makeScrollable",new Object[]{(Object)(_tv.getObject())});
return "";
}
/**
 * Only logs the label's width and the length of its text; the label is not changed and the result
 * is always empty.
 */
public String  _alignment_text(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("536765698",BA.NumberToString(_lb.getWidth()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("536765699",BA.NumberToString(_lb.getText().length()),0);
return "";
}
/**
 * _x is a hectare value as decimal text; the whole part stays in hectares and the fraction becomes
 * square metres.
 */
public String  _area(String _x) throws Exception{
try { anywheresoftware.b4a.keywords.Common.LogImpl("537224452",_x,0);
// values below one hectare are shown in square metres only
if (_x.charAt((int) (0))==BA.ObjectToChar(".") || _x.charAt((int) (0))==BA.ObjectToChar("0")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_x)*10000),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" متر مربع";
 }else {
// Example: "3.25" gives "3", then ".25" times 10000 gives 2500, so the result is "3 هکتار و 2500
// متربع  ". A string with no "." makes indexOf return -1 and substring throw, so the catch returns
// an empty string, as it does for an empty _x.
if (true) return _x.substring((int) (0),_x.indexOf("."))+" هکتار و "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_x.substring(_x.indexOf("."),_x.length()))*10000,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" متربع  ";
 };
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("537224472",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
if (true) return "";
 };
return "";
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Sums a List of kilometre lengths and writes the total either as metres or as kilometres and
 * metres.
 */
public String  _conver_to_m_km(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
double _sum = 0;
int _i = 0;
String _t = "";
try { _sum = 0;
{
final int step5 = 1;
final int limit5 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Only entries equal to the string "NaN" are skipped. Every other entry goes through
// ObjectToNumber, and a failure there falls into the catch and yields an empty string. An empty
// List leaves the sum at 0.
if ((_l.Get(_i)).equals((Object)("NaN")) == false) { 
_sum = _sum+(double)(BA.ObjectToNumber(_l.Get(_i)));
 };
 }
};
// a total below one kilometre is shown in metres
if (BA.NumberToString(_sum).charAt((int) (0))==BA.ObjectToChar((int) (0))) { 
// Example: a sum of 0.25 gives 250, written with up to two fraction digits.
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sum*1000)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(".","/")+"  متر";
 }else {
_t = "";
// The minimum and maximum fraction digits are both 3, so the text always has "/" followed by
// exactly three digits.
_t = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sum)),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False).replace(".","/");
// Three fraction digits are always written, so the part after "/" is the metres (1.5 gives 500,
// a whole number 000).
if (true) return " "+_t.substring((int) (0),_t.indexOf("/"))+" کیلومتر  و  "+_t.substring((int) (_t.indexOf("/")+1),_t.length())+"  متر ";
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("536896801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Formats one kilometre value given as a string; the string "NaN" skips both branches and returns
 * empty.
 */
public String  _conver_to_m_km1(String _x) throws Exception{
try { if ((_x).equals("NaN") == false) { 
if (_x.charAt((int) (0))==BA.ObjectToChar(".") || _x.charAt((int) (0))==BA.ObjectToChar((int) (0))) { 
// Metres with up to two fraction digits: ".5" becomes 500.
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(Double.parseDouble(_x)*1000)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(".","/")+"  متر";
 }else {
// Kilometres with up to three fraction digits, e.g. "12.5" gives "12/5  کیلومتر".
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_x),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(".","/")+"  کیلومتر";
 };
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("537027871",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Same split as _area, without the log call, done after storing the raw string in _main._area.
 */
public String  _convert_area_calculator(String _x) throws Exception{
try { _main._area = _x;
if (_x.charAt((int) (0))==BA.ObjectToChar(".") || _x.charAt((int) (0))==BA.ObjectToChar("0")) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_x)*10000),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" متر مربع";
 }else {
if (true) return _x.substring((int) (0),_x.indexOf("."))+" هکتار و "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_x.substring(_x.indexOf("."),_x.length()))*10000,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" متربع  ";
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("537158936",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// converts an area given in hectares to the chosen unit, with "/" as decimal separator
public String  _result_masahat(double _masahat_size,String _masahat_unit) throws Exception{
String _result = "";
// The unit string is matched exactly against these codes. Any other code reaches default and
// returns an empty string.
switch (BA.switchObjectToInt(_masahat_unit,"H","KM","MM","JE","IM")) {
case 0: {
_result = "";
// Example: 12.34567 with "H" is kept to four fraction digits, 12.3457, and shown as "12/3457".
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(_masahat_size,(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// Below 1, the "." is deleted and "/ " is appended after the digits, instead of the point becoming
// "/". Every case here and in _result_mohit_masahat repeats this rule.
if (Double.parseDouble(_result)<1) { 
if (true) return _result.replace(".","")+"/ ";
 }else {
if (true) return _result.replace(".","/");
 };
 break; }
case 1: {
_result = "";
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_masahat_size*0.01),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_result)<1) { 
if (true) return _result.replace(".","")+"/ ";
 }else {
if (true) return _result.replace(".","/");
 };
 break; }
case 2: {
_result = "";
// Whole numbers only, so 2.5 gives 25000.
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_masahat_size*10000),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_result)<1) { 
if (true) return _result.replace(".","")+"/ ";
 }else {
if (true) return _result.replace(".","/");
 };
 break; }
case 3: {
_result = "";
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_masahat_size*10),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_result)<1) { 
if (true) return _result.replace(".","")+"/ ";
 }else {
if (true) return _result.replace(".","/");
 };
 break; }
case 4: {
_result = "";
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_masahat_size*15500031.000061998),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_result)<1) { 
if (true) return _result.replace(".","")+"/ ";
 }else {
if (true) return _result.replace(".","/");
 };
 break; }
default: {
if (true) return "";
 break; }
}
;
return "";
}
// sums lengths given in kilometres and converts the total to the chosen unit
public String  _result_mohit_masahat(anywheresoftware.b4a.objects.collections.List _lm,String _mohit_unit) throws Exception{
double _sumkm = 0;
int _i = 0;
String _sum = "";
String _result = "";
String _shown = "";
_sumkm = 0;
{
final int step3 = 1;
final int limit3 = (int) (_lm.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Same "NaN" skip as _conver_to_m_km, but with no try block, so an exception from ObjectToNumber
// reaches the caller.
if ((_lm.Get(_i)).equals((Object)("NaN")) == false) { 
_sumkm = _sumkm+(double)(BA.ObjectToNumber(_lm.Get(_i)));
 };
 }
};
// _sum keeps the raw total text, which the default case returns unformatted, with its "." kept.
_sum = BA.NumberToString(_sumkm);
switch (BA.switchObjectToInt(_mohit_unit,"KM","M","F","Y","Mi")) {
case 0: {
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_sum),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_result)<1) { 
_shown = _result.replace(".","")+"/ ";
 }else {
_shown = _result.replace(".","/");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("537093401",_shown,0);
if (true) return _shown;
 break; }
case 1: {
// Example: entries 2, "NaN" and 0.5 sum to 2.5, which gives "2500" for "M".
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sumkm*1000)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("537093406",_result,0);
if (Double.parseDouble(_result)<1) { 
_shown = _result.replace(".","")+"/ ";
 }else {
_shown = _result.replace(".","/");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("537093416",_shown,0);
if (true) return _shown;
 break; }
case 2: {
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sumkm*1000))*3.280839898,(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("537093422",_result,0);
if (Double.parseDouble(_result)<1) { 
_shown = _result.replace(".","")+"/ ";
 }else {
_shown = _result.replace(".","/");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("537093432",_shown,0);
if (true) return _shown;
 break; }
case 3: {
// For "Y" and "Mi", the metre value is first rounded to two fraction digits. The factor is then
// applied and the product is rounded again.
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sumkm*1000)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False))*1.0936135171)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("537093439",_result,0);
if (Double.parseDouble(_result)<1) { 
_shown = _result.replace(".","")+"/ ";
 }else {
_shown = _result.replace(".","/");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("537093449",_shown,0);
if (true) return _shown;
 break; }
case 4: {
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_sumkm*1000)),(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False))*0.0006213711)),(int) (0),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("537093456",_result,0);
if (Double.parseDouble(_result)<1) { 
_shown = _result.replace(".","")+"/ ";
 }else {
_shown = _result.replace(".","/");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("537093467",_shown,0);
if (true) return _shown;
 break; }
default: {
if (true) return _sum;
 break; }
}
;
return "";
}
/**
 * Returns the raw total with "NaN" entries skipped; an empty List gives 0. Conversion errors
 * propagate, since there is no try block.
 */
public double  _sumkm(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
double _sum = 0;
int _i = 0;
_sum = 0;
{
final int step2 = 1;
final int limit2 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_l.Get(_i)).equals((Object)("NaN")) == false) { 
_sum = _sum+(double)(BA.ObjectToNumber(_l.Get(_i)));
 };
 }
};
return _sum;
}
/**
 * Stores the sender and returns SubNotFound for every name, so this method dispatches no sub.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * A ScrollingMovementMethod lets the TextView scroll its own text by touch; _aliginment_scroll
 * reaches this method through JavaObject.
 */
public void makeScrollable(TextView view) {
    view.setMovementMethod(new ScrollingMovementMethod());
}
}
