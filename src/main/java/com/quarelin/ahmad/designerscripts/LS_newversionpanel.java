/*
 * Only applies the shared auto-scaling at rate 0.3 to all of the layout's views. No view gets an
 * explicit position or size here.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_newversionpanel{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
