/*
 * Auto-scales all views, then stretches clvmaptype over the whole layout.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_dlg_map_layers{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Full width and height with origin 0,0, so a 480 by 800 layout gives it 480 by 800.
views.get("clvmaptype").vw.setWidth((int)(width*1.0));
views.get("clvmaptype").vw.setHeight((int)(height*1.0));
views.get("clvmaptype").vw.setLeft(0);
views.get("clvmaptype").vw.setTop(0);
}
}
