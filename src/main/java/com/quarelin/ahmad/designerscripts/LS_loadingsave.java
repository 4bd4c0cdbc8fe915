/*
 * Lays out a loading screen. After auto-scaling every view, it sizes lvcircular1 from the screen
 * width, centres it vertically, and places label1 directly above it.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_loadingsave{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lvcircular1").vw.setLeft((int)((0.4d) * Width));
views.get("lvcircular1").vw.setWidth((int)((0.6d) * Width - ((0.4d) * Width)));
views.get("lvcircular1").vw.setHeight((int)((0.2d) * Width));
// The height must be set before this line reads it. With Width 1000 and Height 2000 the height is
// 200, so the top is 1000 - 100 = 900.
views.get("lvcircular1").vw.setTop((int)((0.5d) * Height - (views.get("lvcircular1").vw.getHeight()/2)));
views.get("label1").vw.setTop((int)((views.get("lvcircular1").vw.getTop())-(views.get("label1").vw.getHeight()) ));

}
}
