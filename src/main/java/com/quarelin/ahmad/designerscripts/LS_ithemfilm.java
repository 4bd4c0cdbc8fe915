/*
 * Places label1 at 2% of the root width and ends it at 96%; the next line replaces the centred
 * left. A 500-pixel root gives left 10 and width 470.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_ithemfilm{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((viewWidth*0.5d) - ((double)(views.get("label1").vw.getWidth()/2))));
views.get("label1").vw.setLeft((int)(0.02d*viewWidth));
views.get("label1").vw.setWidth((int)((0.96d*viewWidth) - ((0.02d*viewWidth))));
}
}
