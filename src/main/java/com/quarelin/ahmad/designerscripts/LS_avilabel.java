/*
 * Auto-scales all views, then sets label1 as a wide band in the upper layout and centers the
 * download view horizontally below it.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_avilabel{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// label1 spans 3% to 97% of width, so at width 1000 it gets left 30 and width 940.
views.get("label1").vw.setLeft((int)(0.03*width));
views.get("label1").vw.setWidth((int)(0.97*width-0.03*width));
views.get("label1").vw.setTop((int)(0.25*height));
views.get("label1").vw.setHeight((int)(height*0.38-0.25*height));
// Spans 30% to 70% of width (left 300, width 400 at width 1000); its top must be set after
// label1's, since it reads label1's top and height.
views.get("download_newversion_avilabel").vw.setLeft((int)(0.3*width));
views.get("download_newversion_avilabel").vw.setWidth((int)(width*0.7-0.3*width));
// placed below label1, offset by 30% of the layout width
views.get("download_newversion_avilabel").vw.setTop((int)((double)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+0.3*width));
}
}
