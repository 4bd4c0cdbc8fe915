/*
 * Positions three image views, a caption label and two side labels, all as fractions of the screen
 * size. The three images get an identical frame, so they overlap exactly. The side labels sit at
 * the left and right edges, vertically centred on 40% of the height.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_myapp{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With Width 1000, each image spans 100 to 900, which is a width of 800.
views.get("imageview1").vw.setLeft((int)((0.1d) * Width));
views.get("imageview1").vw.setWidth((int)((0.9d) * Width - ((0.1d) * Width)));
views.get("imageview2").vw.setLeft((int)((0.1d) * Width));
views.get("imageview2").vw.setWidth((int)((0.9d) * Width - ((0.1d) * Width)));
views.get("imageview3").vw.setLeft((int)((0.1d) * Width));
views.get("imageview3").vw.setWidth((int)((0.9d) * Width - ((0.1d) * Width)));
// With Height 2000, the top is 300 and the height is 1000, so each image ends at 65% of the
// height.
views.get("imageview1").vw.setTop((int)((0.15d) * Height));
views.get("imageview1").vw.setHeight((int)((0.65d) * Height - ((0.15d) * Height)));
views.get("imageview2").vw.setTop((int)((0.15d) * Height));
views.get("imageview2").vw.setHeight((int)((0.65d) * Height - ((0.15d) * Height)));
views.get("imageview3").vw.setTop((int)((0.15d) * Height));
views.get("imageview3").vw.setHeight((int)((0.65d) * Height - ((0.15d) * Height)));
views.get("lbl_showmyapp").vw.setLeft((int)((0.2d) * Width));
views.get("lbl_showmyapp").vw.setWidth((int)((0.8d) * Width - ((0.2d) * Width)));
views.get("lbl_showmyapp").vw.setTop((int)((0.8d) * Height));
views.get("lbl_showmyapp").vw.setHeight((int)((0.89d) * Height - ((0.8d) * Height)));
views.get("lblbackapp").vw.setLeft((int)((0.01d) * Width));
views.get("lblbackapp").vw.setWidth((int)((0.09d) * Width - ((0.01d) * Width)));
// This height comes from the width, not the height. It must be set before the next line halves it.
// With Width 1000 and Height 2000, the height is 80 and the top is 800 - 40 = 760.
views.get("lblbackapp").vw.setHeight((int)((0.08d) * Width));
views.get("lblbackapp").vw.setTop((int)((0.4d) * Height - (views.get("lblbackapp").vw.getHeight()/2)));
views.get("lblnextapp").vw.setLeft((int)((0.91d) * Width));
views.get("lblnextapp").vw.setWidth((int)((0.99d) * Width - ((0.91d) * Width)));
views.get("lblnextapp").vw.setHeight((int)((0.08d) * Width));
views.get("lblnextapp").vw.setTop((int)((0.4d) * Height - (views.get("lblnextapp").vw.getHeight()/2)));

}
}
