/*
 * Centres the import button and the close button horizontally, then stacks them under label1 with
 * gaps of 70 and 30 times scale. Every named view must be in the map, or the .vw access on the
 * null result throws a NullPointerException.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_importfiles{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("importfilebtn").vw.setLeft((int)((viewWidth*0.5d) - ((double)(views.get("importfilebtn").vw.getWidth()/2))));
views.get("importfileclose").vw.setLeft((int)((viewWidth*0.5d) - ((double)(views.get("importfileclose").vw.getWidth()/2))));
views.get("importfilebtn").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+(70d*scale)));
// This reads the button's top set on the line above, so these two lines must keep their order.
views.get("importfileclose").vw.setTop((int)((views.get("importfilebtn").vw.getTop() + views.get("importfilebtn").vw.getHeight())+(30d*scale)));
}
}
