/*
 * Stacks four radio buttons after scaling. The first one's top is at 40% of the height, and each
 * next button's top is the previous button's top plus its height, so the buttons touch without
 * gaps.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_printsave{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv,
      java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("radiobutton1").vw.setTop((int)((40d/100 * height)));
// Each line reads the top just set for the button above, so these four lines must stay in this
// order.
views.get("radiobutton2").vw.setTop((int)((views.get("radiobutton1").vw.getTop()) + (views.get("radiobutton1").vw.getHeight())));
views.get("radiobutton3").vw.setTop((int)((views.get("radiobutton2").vw.getTop()) + (views.get("radiobutton2").vw.getHeight())));
views.get("radiobutton4").vw.setTop((int)((views.get("radiobutton3").vw.getTop()) + (views.get("radiobutton3").vw.getHeight())));
}
}
