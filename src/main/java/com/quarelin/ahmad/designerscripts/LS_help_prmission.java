/*
 * Builds a vertical stack after scaling every view at rate 0.3: a label over the top 20%, then an
 * image, a label, an image and a wide access_permission view, each placed below the previous one.
 * The images are centered using their existing widths, and the labels keep their scaled heights.
 * Every top depends on the view before it having been placed first.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_help_prmission{

public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0d / 100 * width)));
views.get("label1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("label1").vw.setTop((int)((0d / 100 * height)));
views.get("label1").vw.setHeight((int)((20d / 100 * height) - (0d / 100 * height)));

views.get("imageview1").vw.setLeft((int)((50d / 100 * width)-(views.get("imageview1").vw.getWidth()/2)));
// The added gap of 10 is a raw pixel count and is not multiplied by scale, unlike the percentage
// positions.
views.get("imageview1").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+10d));
views.get("label2").vw.setLeft(5);
// Width runs from the fixed 5-pixel left edge to 98% of width. At width 720 that is 705.6 - 5 =
// 700.6, truncated to 700.
views.get("label2").vw.setWidth((int)((98d / 100 * width)-5d));

views.get("label2").vw.setTop((int)((views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight())+10d));

views.get("imageview3").vw.setLeft((int)((50d / 100 * width)-(views.get("imageview3").vw.getWidth()/2)));
views.get("imageview3").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+10d));


views.get("label4").vw.setLeft(5);
views.get("label4").vw.setWidth((int)((98d / 100 * width)-5d));

views.get("label4").vw.setTop((int)((views.get("imageview3").vw.getTop()+views.get("imageview3").vw.getHeight())+10d));

views.get("access_permission").vw.setLeft((int)((50d / 100 * width)-(views.get("access_permission").vw.getWidth()/2)));
views.get("access_permission").vw.setTop((int)((views.get("label4").vw.getTop()+views.get("label4").vw.getHeight())+25d));
// These two lines replace the centered left set above with a 3% inset and give the view a width of
// 94%. The final left therefore no longer depends on the view's earlier width.
views.get("access_permission").vw.setLeft((int)((3d / 100 * width)));
views.get("access_permission").vw.setWidth((int)((97d / 100 * width) - (3d / 100 * width)));

}
}
