/*
 * Scales all views at rate 0.3, then stretches lbl_1hlp_masafat across the full width and the top
 * 40% of the height, which at height 800 is 320 pixels tall. If the map has no entry under that
 * name, the lookup returns null and the following call throws.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_help_masafat{

public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl_1hlp_masafat").vw.setLeft((int)((0d / 100 * width)));
views.get("lbl_1hlp_masafat").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("lbl_1hlp_masafat").vw.setTop((int)((0d / 100 * height)));
views.get("lbl_1hlp_masafat").vw.setHeight((int)((40d / 100 * height) - (0d / 100 * height)));
}
}
