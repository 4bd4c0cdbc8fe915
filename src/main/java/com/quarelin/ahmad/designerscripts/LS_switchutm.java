/*
 * After scaling all views with rate 0.3, this sets label1's horizontal span and the full bounds of
 * jk_acswitchutm as fractions of width and height.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_switchutm{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Only left and width change here, so label1 keeps its scaled top and height. With width 1000 it
// spans 170 to 630.
views.get("label1").vw.setLeft((int)(0.17d*(double)(width)));
views.get("label1").vw.setWidth((int)((0.63d*(double)(width))-(0.17d*(double)(width))));
// With width 1000 and height 1000 this view spans 20 to 140 across and 10 to 70 down.
views.get("jk_acswitchutm").vw.setLeft((int)(0.02d*(double)(width)));
views.get("jk_acswitchutm").vw.setWidth((int)((0.14d*(double)(width))-(0.02d*(double)(width))));
views.get("jk_acswitchutm").vw.setTop((int)(0.01d*(double)(height)));
views.get("jk_acswitchutm").vw.setHeight((int)((0.07d*(double)(height))-(0.01d*(double)(height))));
}
}
