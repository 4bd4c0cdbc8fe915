/*
 * Auto-scales all views, then places each view by fractions of the layout width and height. A map
 * view fills the top 59%, a details panel the bottom 40%, and the labels and two buttons sit in
 * rows 7% high with 1% gaps. No view's placement reads another view's values.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_detailfile{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("mapfragmentdetailfile").vw.setLeft(0);
views.get("mapfragmentdetailfile").vw.setWidth((int)(width*1.0-0.0));
views.get("mapfragmentdetailfile").vw.setTop(0);
// The map ends at 59% and the panel starts at 60%, leaving a 1% strip; at height 1000 the map is
// 590 tall and the panel sits at 600 with height 400.
views.get("mapfragmentdetailfile").vw.setHeight((int)(0.59*height-0.0));
views.get("pnldetails").vw.setLeft(0);
views.get("pnldetails").vw.setWidth((int)(width*1.0-0.0));
views.get("pnldetails").vw.setTop((int)(height*0.6));
views.get("pnldetails").vw.setHeight((int)(height*1.0-height*0.6));
views.get("lblname").vw.setLeft((int)(0.01*width));
views.get("lblname").vw.setWidth((int)(0.99*width-0.01*width));
views.get("lbladress").vw.setLeft((int)(0.01*width));
views.get("lbladress").vw.setWidth((int)(0.99*width-0.01*width));
// lblarea and lbltype share a row, split at 50%/51% of width; lblcaption and lblcounpoint share
// another, split at 60%/61%.
views.get("lblarea").vw.setLeft((int)(0.01*width));
views.get("lblarea").vw.setWidth((int)(0.5*width-0.01*width));
views.get("lblcaption").vw.setLeft((int)(0.01*width));
views.get("lblcaption").vw.setWidth((int)(width*0.6-0.01*width));
views.get("lbltype").vw.setLeft((int)(0.51*width));
views.get("lbltype").vw.setWidth((int)(0.99*width-0.51*width));
views.get("lblcounpoint").vw.setLeft((int)(width*0.61));
views.get("lblcounpoint").vw.setWidth((int)(0.99*width-width*0.61));
// Rows by height: name 0–7%, area and type 8–15%, caption and lblcounpoint 16–23%, address 24–31%.
views.get("lblname").vw.setTop(0);
views.get("lblname").vw.setHeight((int)(0.07*height-0.0));
views.get("lblarea").vw.setTop((int)(0.08*height));
views.get("lblarea").vw.setHeight((int)(0.15*height-0.08*height));
views.get("lbltype").vw.setTop((int)(0.08*height));
views.get("lbltype").vw.setHeight((int)(0.15*height-0.08*height));
views.get("lblcaption").vw.setTop((int)(0.16*height));
views.get("lblcaption").vw.setHeight((int)(0.23*height-0.16*height));
views.get("lblcounpoint").vw.setTop((int)(0.16*height));
views.get("lblcounpoint").vw.setHeight((int)(0.23*height-0.16*height));
views.get("lbladress").vw.setTop((int)(0.24*height));
views.get("lbladress").vw.setHeight((int)(0.31*height-0.24*height));
// Back spans 2% to 35% of width and save 40% to 98%; both take the 32%–39% row, e.g. top 320 and
// height 70 at height 1000.
views.get("btnback").vw.setLeft((int)(width*0.02));
views.get("btnback").vw.setWidth((int)(0.35*width-width*0.02));
views.get("btnsave").vw.setLeft((int)(0.4*width));
views.get("btnsave").vw.setWidth((int)(0.98*width-0.4*width));
views.get("btnback").vw.setTop((int)(0.32*height));
views.get("btnback").vw.setHeight((int)(height*0.39-0.32*height));
views.get("btnsave").vw.setTop((int)(0.32*height));
views.get("btnsave").vw.setHeight((int)(height*0.39-0.32*height));
}
}
