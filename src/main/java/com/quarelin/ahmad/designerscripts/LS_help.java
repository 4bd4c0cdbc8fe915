/*
 * Offers two layout variants with the same parameters. LS_320x480_1 scales all views and then pins
 * actoolbardark1 across the full width and the top 7% of the height. LS_general only applies the
 * 0.3 scaling and moves no view individually.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_help{

public static void LS_320x480_1 (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("actoolbardark1").vw.setLeft((int)((0d / 100 * width)));
views.get("actoolbardark1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("actoolbardark1").vw.setTop((int)((0d / 100 * height)));
views.get("actoolbardark1").vw.setHeight((int)((7d / 100 * height) - (0d / 100 * height)));

}public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Looks up no view by name, so the map may hold any set of views; each one stays where scaling
// puts it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
