/*
 * Places a few views after scaling all of them with rate 0.3. A button is centred horizontally
 * near the bottom, three edit fields are aligned to the tops of their matching labels, and label1
 * goes below lbl_dis.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_setting_gpas{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Centring uses the button's width after scaling. With width 1000 and a button 200 wide, left is
// 500 - 100 = 400.
views.get("btn_sabt_setting_gps").vw.setLeft((int)(0.5d*(double)(width)-(double)(views.get("btn_sabt_setting_gps").vw.getWidth()/2)));
views.get("btn_sabt_setting_gps").vw.setTop((int)(0.85d*(double)(height)));
// The labels' tops are not set here, so the fields follow their scaled positions.
views.get("edittext_ac").vw.setTop(((int)(views.get("lbl_ac").vw.getTop())));
views.get("edittext_mod").vw.setTop(((int)(views.get("lbl_mod").vw.getTop())));
views.get("edittext_dis").vw.setTop(((int)(views.get("lbl_dis").vw.getTop())));
// The gap below lbl_dis is 20% of width, not height.
views.get("label1").vw.setTop((int)(((views.get("lbl_dis").vw.getTop())+views.get("lbl_dis").vw.getHeight())+0.2d*(double)(width)));
}
}
