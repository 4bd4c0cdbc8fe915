/*
 * Places six views after scaling, using only fractions of the width, so vertical placement also
 * grows with the width rather than the height. nmchek is a small square near the right edge, and
 * nmimgi is a larger square ending where nmchek begins. namdetail and nmlblmohit are boxes at the
 * left. label1 is a thin line placed below nmimgi, and jk_acspinner_save sits near the top left.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pnlmasafat {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// All positions here are fractions of the width
views.get("nmchek").vw.setLeft((int)(0.9*width));
views.get("nmchek").vw.setWidth((int)(0.98*width-(0.9*width)));
views.get("nmchek").vw.setTop((int)(0.09*width));
views.get("nmchek").vw.setHeight((int)(0.17*width-(0.09*width)));
// nmimgi is a square 0.24w on each side; its right edge at 0.9w meets the left edge of nmchek.
views.get("nmimgi").vw.setLeft((int)(0.66*width));
views.get("nmimgi").vw.setWidth((int)((0.9*width)-(0.66*width)));
views.get("nmimgi").vw.setTop((int)(0.02*width));
views.get("nmimgi").vw.setHeight((int)(0.26*width-(0.02*width)));
views.get("namdetail").vw.setLeft((int)(0.05*width));
views.get("namdetail").vw.setWidth((int)(0.65*width-(0.05*width)));
views.get("namdetail").vw.setTop((int)(0.01*width));
views.get("namdetail").vw.setHeight((int)(0.13*width-(0.01*width)));
views.get("nmlblmohit").vw.setLeft((int)(0.05*width));
views.get("nmlblmohit").vw.setWidth((int)(0.65*width-(0.05*width)));
views.get("nmlblmohit").vw.setTop((int)(0.11*width));
views.get("nmlblmohit").vw.setHeight((int)(0.21*width-(0.11*width)));
// label1 is placed from the truncated top and height of nmimgi, so it must come after them. At
// width 1080 this gives 21 + 259 + 10.8 = 290.8, so the top is 290. Its left and width keep their
// scaled values.
views.get("label1").vw.setTop((int)((views.get("nmimgi").vw.getTop())+(views.get("nmimgi").vw.getHeight())+0.01*width));
views.get("label1").vw.setHeight((int)(0.005*width));
views.get("jk_acspinner_save").vw.setLeft((int)(0.03*width));
views.get("jk_acspinner_save").vw.setWidth((int)(0.1*width-(0.03*width)));
views.get("jk_acspinner_save").vw.setTop((int)(0.02*width));
views.get("jk_acspinner_save").vw.setHeight((int)(0.1*width-(0.02*width)));
}
}
