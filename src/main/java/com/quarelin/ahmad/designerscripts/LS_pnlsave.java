/*
 * Stretches customlistview_save from 0.17 to 0.9 of the height and fits lblendclv into the space
 * between the list's bottom and 0.903 of the height. It also moves lblfilmactsave by fractions of
 * the width. All of this runs after the views are scaled.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pnlsave {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("customlistview_save").vw.setTop((int)(0.17*height));
views.get("customlistview_save").vw.setHeight((int)(0.9*height-(0.17*height)));
views.get("lblendclv").vw.setLeft((int)(0d));
views.get("lblendclv").vw.setWidth((int)((100d*width)/100.0-(0d)));
// The end label sits right below the list
views.get("lblendclv").vw.setTop((int)((views.get("customlistview_save").vw.getTop())+(views.get("customlistview_save").vw.getHeight())));
// The height uses the list's truncated bounds, so the label always ends at 0.903h. At height 1920
// the list has top 326 and height 1401, giving a bottom of 1727 and a label height of (int)6.76 =
// 6.
views.get("lblendclv").vw.setHeight((int)(0.903*height-(views.get("customlistview_save").vw.getTop()+views.get("customlistview_save").vw.getHeight())));
views.get("lblfilmactsave").vw.setTop((int)(0.03*width));
views.get("lblfilmactsave").vw.setLeft((int)(0.63*width));
}
}
