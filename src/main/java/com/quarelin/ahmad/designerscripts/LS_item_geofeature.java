/*
 * Centres pnlitem vertically at full width and 75 scale units tall, then makes mapfragment1 a
 * 73-unit square whose right edge sits at 1.04 times the root width.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_item_geofeature{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("pnlitem").vw.setLeft((int)(0d));
 views.get("pnlitem").vw.setWidth((int)(1d*viewWidth));
 views.get("pnlitem").vw.setHeight((int)(75d*scale));
 // With scale 1 on a 200-pixel root the height is 75, and 75/2 is 37, so the top is 63.
 views.get("pnlitem").vw.setTop((int)((0.5d*viewHeight) - ((double)(views.get("pnlitem").vw.getHeight()/2))));
 views.get("mapfragment1").vw.setHeight((int)(73d*scale));
 views.get("mapfragment1").vw.setWidth((int)(73d*scale));
 views.get("mapfragment1").vw.setLeft((int)((1.04d*viewWidth)-(views.get("mapfragment1").vw.getWidth())));
}
}
