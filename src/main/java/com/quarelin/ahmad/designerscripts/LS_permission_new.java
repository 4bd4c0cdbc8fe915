/*
 * Lays out six views of a permission screen for the given width and height, after a scale rate of
 * 0.3 is applied to the views in the map. Each view gets a band at fixed fractions of the height,
 * stacked from top to bottom. The last block then recentres five of them horizontally from the
 * widths just set, replacing their earlier left edges.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_permission_new {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// label1 spans the whole width as a top strip 7% of the height tall; at 1080x1920 that is width
// 1080 and height (int)134.4 = 134.
views.get("label1").vw.setLeft((int)(0d));views.get("label1").vw.setWidth((int)((100d*width)/100.0-(0d)));
views.get("label1").vw.setTop((int)(0d));views.get("label1").vw.setHeight((int)(0.07*height-(0d)));
// The width is 0.85 of the screen width (918 at 1080). The left edge of 0.05w is replaced by the
// centring below, so only this width carries through. The view fills the band from 0.07h to 0.3h.
views.get("label_permisiion1").vw.setLeft((int)(0.05*width));views.get("label_permisiion1").vw.setWidth((int)(0.9*width-(0.05*width)));
views.get("label_permisiion1").vw.setTop((int)(0.07*height));views.get("label_permisiion1").vw.setHeight((int)(0.3*height-(0.07*height)));
views.get("imageview1").vw.setLeft((int)(0.05*width));
views.get("imageview1").vw.setWidth((int)(0.9*width-(0.05*width)));
views.get("imageview1").vw.setTop((int)(0.31*height));
views.get("imageview1").vw.setHeight((int)(0.6*height-(0.31*height)));
views.get("label_permisiion2").vw.setLeft((int)(0.1*width));views.get("label_permisiion2").vw.setWidth((int)(0.8*width-(0.1*width)));
views.get("label_permisiion2").vw.setTop((int)(0.63*height));views.get("label_permisiion2").vw.setHeight((int)(0.7*height-(0.63*height)));
views.get("label_permisiion3").vw.setLeft((int)(0.05*width));
views.get("label_permisiion3").vw.setWidth((int)(0.9*width-(0.05*width)));
views.get("label_permisiion3").vw.setTop((int)(0.7*height));
views.get("label_permisiion3").vw.setHeight((int)(0.89*height-(0.7*height)));
views.get("label_permisiion4").vw.setLeft((int)(0.1*width));
views.get("label_permisiion4").vw.setWidth((int)(0.8*width-(0.1*width)));
views.get("label_permisiion4").vw.setTop((int)(0.9*height));
views.get("label_permisiion4").vw.setHeight((int)(0.98*height-(0.9*height)));
// Centre the views horizontally (half width uses integer division)
views.get("label_permisiion3").vw.setLeft((int)(0.5*width-(views.get("label_permisiion3").vw.getWidth()/2)));
// Each centring line reads the width set above, so it must stay after the sizing lines. For
// example, at width 1080 a view 756 wide gets left = 540 - 378 = 162.
views.get("label_permisiion4").vw.setLeft((int)(0.5*width-(views.get("label_permisiion4").vw.getWidth()/2)));
views.get("label_permisiion2").vw.setLeft((int)(0.5*width-(views.get("label_permisiion2").vw.getWidth()/2)));
views.get("label_permisiion1").vw.setLeft((int)(0.5*width-(views.get("label_permisiion1").vw.getWidth()/2)));
views.get("imageview1").vw.setLeft((int)(0.5*width-(views.get("imageview1").vw.getWidth()/2)));
}
}
