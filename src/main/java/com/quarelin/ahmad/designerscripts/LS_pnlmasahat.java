/*
 * Places seven views after scaling, using only fractions of the width, so their vertical placement
 * follows the width as well. nmchek is a small square near the right edge, and nmimgi is a larger
 * square just left of it. namdetail, nmlblmohit and nmlblmasahat are boxes stacked at the left.
 * label1 is a thin line drawn below the lowest box, and jk_acspinner_save sits near the top left.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pnlmasahat {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// All positions here are fractions of the width
views.get("nmchek").vw.setLeft((int)(0.9*width));
views.get("nmchek").vw.setWidth((int)(0.98*width-(0.9*width)));
views.get("nmchek").vw.setTop((int)(0.09*width));
views.get("nmchek").vw.setHeight((int)(0.17*width-(0.09*width)));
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
// nmlblmasahat is a third box at the left, from 0.21w to 0.3w, and label1 is placed beneath it.
views.get("nmlblmasahat").vw.setLeft((int)(0.05*width));
views.get("nmlblmasahat").vw.setWidth((int)(0.65*width-(0.05*width)));
views.get("nmlblmasahat").vw.setTop((int)(0.21*width));
views.get("nmlblmasahat").vw.setHeight((int)(0.3*width-(0.21*width)));
// label1 hangs 0.01w below the bottom of nmlblmasahat, so it must follow that box's sizing. At
// width 1080, top 226 plus height 97 plus 10.8 gives 333. Only the top and height of label1 are
// set here.
views.get("label1").vw.setTop((int)((views.get("nmlblmasahat").vw.getTop())+(views.get("nmlblmasahat").vw.getHeight())+0.01*width));
views.get("label1").vw.setHeight((int)(0.005*width));
views.get("jk_acspinner_save").vw.setLeft((int)(0.03*width));
views.get("jk_acspinner_save").vw.setWidth((int)(0.1*width-(0.03*width)));
views.get("jk_acspinner_save").vw.setTop((int)(0.02*width));
views.get("jk_acspinner_save").vw.setHeight((int)(0.1*width-(0.02*width)));
}
}
