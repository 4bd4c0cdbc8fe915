/*
 * Places a full-screen panel, a rating bar in its middle band, and a row of three buttons plus a
 * label beneath it, all from percentages of the supplied width and height after scaling every view
 * at rate 0.3. The buttons and the label take their top from the rating bar's bottom, so the
 * rating bar must be placed before them.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_exite{

public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)((0d / 100 * width)));
views.get("panel1").vw.setWidth((int)((100d / 100 * width) -(0d / 100 * width)));
views.get("panel1").vw.setTop((int)((0d / 100 * height)));
views.get("panel1").vw.setHeight((int)((100d / 100 * height) -(0d / 100 * height)));

views.get("ratingbar1").vw.setLeft((int)((15d / 100 * width)));
views.get("ratingbar1").vw.setWidth((int)((95d / 100 * width) -(15d / 100 * width)));

views.get("ratingbar1").vw.setTop((int)((25d / 100 * height)));
views.get("ratingbar1").vw.setHeight((int)((53d / 100 * height) -(25d / 100 * height)));

views.get("enseraf_exite").vw.setLeft((int)((4d / 100 * width)));
views.get("enseraf_exite").vw.setWidth((int)((28d / 100 * width) -(4d / 100 * width)));

views.get("exite_app").vw.setLeft((int)((32d / 100 * width)));
views.get("exite_app").vw.setWidth((int)((68d / 100 * width) -(32d / 100 * width)));


views.get("sabt_rate").vw.setLeft((int)((71d / 100 * width)));
views.get("sabt_rate").vw.setWidth((int)((95d / 100 * width) -(71d / 100 * width)));


// The gap below the rating bar is 16% of width, not of height. At width 720 and height 1280 the
// bar ends at 320 + 358 = 678, so the three buttons start at 678 + 115.2, truncated to 793.
views.get("sabt_rate").vw.setTop((int)((views.get("ratingbar1").vw.getTop()+views.get("ratingbar1").vw.getHeight())+16d / 100 * width));
views.get("exite_app").vw.setTop((int)((views.get("ratingbar1").vw.getTop()+views.get("ratingbar1").vw.getHeight())+16d / 100 * width));
views.get("enseraf_exite").vw.setTop((int)((views.get("ratingbar1").vw.getTop()+views.get("ratingbar1").vw.getHeight())+16d / 100 * width));


// The label spans the whole width and sits 14% of width below the rating bar; its height stays as
// scaled.
views.get("label1").vw.setLeft((int)((0d / 100 * width)));
views.get("label1").vw.setWidth((int)((100d / 100 * width)));

views.get("label1").vw.setTop((int)((views.get("ratingbar1").vw.getTop()+views.get("ratingbar1").vw.getHeight())+14d / 100 * width));

}
}
