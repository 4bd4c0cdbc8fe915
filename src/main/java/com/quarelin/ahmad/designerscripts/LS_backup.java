/*
 * Auto-scales all views, then makes imageview1 a square and places label2 directly under it.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_backup{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Both sides come from width, so it stays square, e.g. 108 by 108 at width 720.
views.get("imageview1").vw.setHeight((int)(width*0.15));
views.get("imageview1").vw.setWidth((int)(width*0.15));
// Runs after the resize, so label2's top uses imageview1's new height.
views.get("label2").vw.setTop(views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight());
}
}
