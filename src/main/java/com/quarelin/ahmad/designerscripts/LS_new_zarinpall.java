/*
 * Stretches ah_zarinpal_beautiful1 to cover the full Width and Height from the top-left corner
 * after the shared auto-scaling. This overrides whatever size scaling gave it.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_new_zarinpall{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ah_zarinpal_beautiful1").vw.setLeft((int)(0d));
views.get("ah_zarinpal_beautiful1").vw.setWidth((int)((1d) * Width - (0d)));
views.get("ah_zarinpal_beautiful1").vw.setTop((int)(0d));
// Each size is the far edge minus the near edge, here Height - 0.
views.get("ah_zarinpal_beautiful1").vw.setHeight((int)((1d) * Height - (0d)));

}
}
