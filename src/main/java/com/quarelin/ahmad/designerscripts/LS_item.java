/*
 * Sizes a list-item row from the root width alone: a square delete label, name labels stacked in
 * the middle, and a square checkbox. The middle and right views take their left from the delete
 * label's right edge plus 2 times scale.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_item{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbldelet_item").vw.setLeft((int)(0d));
views.get("lbldelet_item").vw.setHeight((int)(0.1d*viewWidth));
views.get("lbldelet_item").vw.setWidth((int)(0.1d*viewWidth));
views.get("lbldelet_item").vw.setTop((int)(0.05d*viewWidth));
views.get("lblnm_item").vw.setHeight((int)(0.1d*viewWidth));
views.get("lbltln_item").vw.setTop((int)(0d));
views.get("lblnm_item").vw.setLeft((int)((views.get("lbldelet_item").vw.getLeft() + views.get("lbldelet_item").vw.getWidth())+(2d*scale)));
views.get("lbltln_item").vw.setLeft((int)((views.get("lbldelet_item").vw.getLeft() + views.get("lbldelet_item").vw.getWidth())+(2d*scale)));
views.get("lblnm_item").vw.setWidth((int)(0.78d*viewWidth));
views.get("lbltln_item").vw.setWidth((int)(0.78d*viewWidth));
// This reads lblnm_item's top as scaleAll left it, since this method never sets it, and it
// replaces the earlier top of 0 for lbltln_item.
views.get("lbltln_item").vw.setTop((int)((views.get("lblnm_item").vw.getTop() + views.get("lblnm_item").vw.getHeight())+(5d*scale)));
views.get("lbltln_item").vw.setHeight((int)(views.get("lblnm_item").vw.getHeight()));
views.get("chk_item").vw.setHeight((int)(0.1d*viewWidth));
views.get("chk_item").vw.setWidth((int)(0.1d*viewWidth));
views.get("chk_item").vw.setTop((int)(0.05d*viewWidth));
// For a 720-pixel root with scale 1, the delete label is 72 wide, the name label starts at 74 and
// is 561 wide, so the checkbox starts at 637.
views.get("chk_item").vw.setLeft((int)((views.get("lblnm_item").vw.getLeft() + views.get("lblnm_item").vw.getWidth())+(2d*scale))); 
}
}
