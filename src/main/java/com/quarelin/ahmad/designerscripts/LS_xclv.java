/*
 * Makes xclv fill the whole area after scaling every view with rate 0.3, then places three labels
 * over it. One is square at the top centre, one sits near the bottom and one is centred
 * vertically.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xclv{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("xclv").vw.setLeft((int)(0d*(double)(width)));
views.get("xclv").vw.setWidth((int)((1d*(double)(width))-(0d*(double)(width))));
views.get("xclv").vw.setTop((int)(0d*(double)(height)));
views.get("xclv").vw.setHeight((int)((1d*(double)(height))-(0d*(double)(height))));
views.get("lblclose_xclv").vw.setLeft((int)(0.45d*(double)(width)));
views.get("lblclose_xclv").vw.setWidth((int)((0.55d*(double)(width))-(0.45d*(double)(width))));
views.get("lblclose_xclv").vw.setTop((int)(0.01d*(double)(height)));
// Height copies the width, so the label is square. With width 1000 it spans 450 to 550 and is 100
// by 100.
views.get("lblclose_xclv").vw.setHeight((int)((views.get("lblclose_xclv").vw.getWidth())));
views.get("lblinser_xclv").vw.setLeft((int)(0.32d*(double)(width)));
views.get("lblinser_xclv").vw.setWidth((int)((0.68d*(double)(width))-(0.32d*(double)(width))));
// With height 1000 this label runs from 920 to 980.
views.get("lblinser_xclv").vw.setTop((int)(0.92d*(double)(height)));
views.get("lblinser_xclv").vw.setHeight((int)((0.98d*(double)(height))-(0.92d*(double)(height))));
views.get("lbl_not_loc").vw.setLeft((int)(0d*(double)(width)));
views.get("lbl_not_loc").vw.setWidth((int)((1d*(double)(width))-(0d*(double)(width))));
// Centres the label vertically using its scaled height. With height 1000 and a label 100 high, top
// is 500 - 50 = 450.
views.get("lbl_not_loc").vw.setTop((int)((0.5d*(double)(height))-(double)(views.get("lbl_not_loc").vw.getHeight()/2)));
}
}
