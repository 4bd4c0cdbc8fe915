/*
 * Pins a toolbar across the top 7% of the screen and fills the rest with a map panel. It also
 * sizes a map view to the full width and height and places a switch and its label near the right
 * edge, all after scaling every view at rate 0.3. The map panel's top and height are read back
 * from the toolbar, so the toolbar lines must run first.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_home{

public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("actoolbardark").vw.setLeft((int)((0d / 100 * width)));
views.get("actoolbardark").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("actoolbardark").vw.setTop((int)((0d / 100 * height)));
views.get("actoolbardark").vw.setHeight((int)((7d / 100 * height) - (0d / 100 * height)));

views.get("pnl_map").vw.setLeft((int)((0d / 100 * width)));
views.get("pnl_map").vw.setWidth((int)((100d / 100 * width)));

// the map panel fills the space below the toolbar
views.get("pnl_map").vw.setTop((int)((views.get("actoolbardark").vw.getTop()+views.get("actoolbardark").vw.getHeight())));

// Height is the screen height minus the toolbar's bottom. At height 1920 the toolbar is 134 tall
// (7% is 134.4, truncated), so the panel gets 1920 - 134 = 1786.
views.get("pnl_map").vw.setHeight((int)((100d / 100 * height) -(views.get("actoolbardark").vw.getTop() + views.get("actoolbardark").vw.getHeight())));

views.get("mapfragment").vw.setLeft((int)(0*scale));
views.get("mapfragment").vw.setWidth((int)((100d / 100 * width)));

views.get("mapfragment").vw.setTop((int)(0*scale));
views.get("mapfragment").vw.setHeight((int)((100d / 100 * height)));

views.get("acswitch_masafat").vw.setLeft((int)((80d / 100 * width)));
views.get("acswitch_masafat").vw.setWidth((int)((96d / 100 * width)-(80d / 100 * width)));

// The switch covers 11% to 18% of height and 80% to 96% of width. The label below it in the code
// shares the 80% left edge but spans 8% to 16% of height and reaches to 98% of width.
views.get("acswitch_masafat").vw.setTop((int)((11d / 100 * height)));
views.get("acswitch_masafat").vw.setHeight((int)((18d / 100 * height) -(11d / 100 * height)));

views.get("lbl_switch_masafat").vw.setLeft((int)((80d / 100 * width)));
views.get("lbl_switch_masafat").vw.setWidth((int)((98d / 100 * width)-(80d / 100 * width)));
views.get("lbl_switch_masafat").vw.setTop((int)((8d / 100 * height)));
views.get("lbl_switch_masafat").vw.setHeight((int)((16d / 100 * height) -(8d / 100 * height)));

}
}
