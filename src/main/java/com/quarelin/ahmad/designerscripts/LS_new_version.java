/*
 * Places panel1 and label1 by screen fractions and puts two buttons side by side below label1.
 * Every fraction is of the whole Width and Height, not of panel1's size.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_new_version{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)((0.05d) * Width));
views.get("panel1").vw.setWidth((int)((0.95d) * Width - ((0.05d) * Width)));
views.get("panel1").vw.setTop((int)((0.25d) * Height));
views.get("panel1").vw.setHeight((int)((0.7d) * Height - ((0.25d) * Height)));
views.get("label1").vw.setLeft((int)((0.03d) * Width));
views.get("label1").vw.setWidth((int)((0.87d) * Width - ((0.03d) * Width)));
views.get("label1").vw.setTop((int)((0.05d) * Height));
views.get("label1").vw.setHeight((int)((0.15d) * Height - ((0.05d) * Height)));
views.get("eenseraf_vewversion").vw.setLeft((int)((0.07d) * Width));
// Reads eenseraf_vewversion's left, which is set just above, and its width, which comes from
// scaleAll. This leaves a gap of 5% of the screen width between the two buttons.
views.get("download_newversion").vw.setLeft((int)((views.get("eenseraf_vewversion").vw.getLeft()+views.get("eenseraf_vewversion").vw.getWidth())+(0.05d) * Width));
// With Width 1000 and Height 2000, label1 ends at 100 + 200 = 300, so both buttons start at 300 +
// 300 = 600.
views.get("download_newversion").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+(0.3d) * Width));
views.get("eenseraf_vewversion").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+(0.3d) * Width));

}
}
