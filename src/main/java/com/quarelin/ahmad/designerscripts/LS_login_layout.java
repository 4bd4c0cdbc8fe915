/*
 * Stacks the login controls down the screen. label_info starts at 35% of the height, and each
 * later control's top is the bottom of the one above plus a gap multiplied by Scale. Because each
 * top reads the previous control's final position, the lines must run in this order.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_login_layout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label_info").vw.setTop((int)((0.35d) * Height));
views.get("input_tell").vw.setTop((int)((views.get("label_info").vw.getTop()+views.get("label_info").vw.getHeight())+(10d) * Scale));
views.get("input_tell").vw.setLeft((int)((0.5d) * Width - (views.get("input_tell").vw.getWidth()/2)));
views.get("sendcodebuttom").vw.setTop((int)((views.get("input_tell").vw.getTop()+views.get("input_tell").vw.getHeight())+(70d) * Scale));
// Both buttons share one top. verifycodebuttom is never given a left here, so it keeps the
// horizontal position that scaleAll gave it.
views.get("verifycodebuttom").vw.setTop((int)((views.get("input_tell").vw.getTop()+views.get("input_tell").vw.getHeight())+(70d) * Scale));
views.get("enserafbtn").vw.setTop((int)((views.get("sendcodebuttom").vw.getTop()+views.get("sendcodebuttom").vw.getHeight())+(30d) * Scale));
views.get("enserafbtn").vw.setLeft((int)((0.5d) * Width - (views.get("enserafbtn").vw.getWidth()/2)));
// Centring subtracts half the view's current width from the screen middle. For example, Width 1080
// and a view width of 400 give a left of 340.
views.get("sendcodebuttom").vw.setLeft((int)((0.5d) * Width - (views.get("sendcodebuttom").vw.getWidth()/2)));
views.get("input_tell").vw.setLeft((int)((0.5d) * Width - (views.get("input_tell").vw.getWidth()/2)));

}
}
