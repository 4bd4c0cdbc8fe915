/*
 * Positions the views of one layout as fractions of the given width and height, after first
 * scaling every view in the map with rate 0.3. Several views are sized from others already placed,
 * so the statements must keep their order. The search field copies the first panel's size. The
 * four icon labels sit below that panel and take their height from the first icon's width.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_search{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// The panel spans 17% to 98% of width and 1% to 8% of height. With width and height 1000 that is
// left 170, width 810, top 10 and height 70.
views.get("panel1").vw.setLeft((int)(0.17d*(double)(width)));
views.get("panel1").vw.setWidth((int)((0.98d*(double)(width))-(0.17d*(double)(width))));
views.get("panel1").vw.setTop((int)(0.01d*(double)(height)));
views.get("panel1").vw.setHeight((int)((0.08d*(double)(height))-(0.01d*(double)(height))));
// The loading view spans 10% to 25% of width and 0.5% to 6% of height.
views.get("loading_search").vw.setLeft((int)(0.1d*(double)(width)));
views.get("loading_search").vw.setWidth((int)((0.25d*(double)(width))-(0.1d*(double)(width))));
views.get("loading_search").vw.setTop((int)(0.005d*(double)(height)));
views.get("loading_search").vw.setHeight((int)((0.06d*(double)(height))-(0.005d*(double)(height))));
// Reads panel1's size set just above, so this must run after it. The field is then put at 0,0 of
// its parent.
views.get("edittext_search").vw.setWidth(views.get("panel1").vw.getWidth());
views.get("edittext_search").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("edittext_search").vw.setTop(((int)(0)));
views.get("edittext_search").vw.setLeft(((int)(0)));
views.get("lbl_close_search").vw.setLeft((int)(Double.parseDouble("0.01")*(double)(width)));
views.get("lbl_close_search").vw.setWidth((int)((0.1d*(double)(width))-(Double.parseDouble("0.01")*(double)(width))));
views.get("lbl_close_search").vw.setTop((int)(0.01d*(double)(height)));
// Height copies the width just set, which makes the label square.
views.get("lbl_close_search").vw.setHeight((int)((views.get("lbl_close_search").vw.getWidth())));
views.get("lbl_back_search").vw.setLeft((int)(0.02d*(double)(width)));
views.get("lbl_back_search").vw.setWidth((int)((0.14d*(double)(width))-(0.02d*(double)(width))));
views.get("lbl_back_search").vw.setHeight((int)((views.get("lbl_back_search").vw.getWidth())));
// Centres the label vertically on 6% of height. With width and height 1000, its width and height
// are both 120 and its top is 60 - 60 = 0. The half height uses integer division, so an odd height
// rounds down.
views.get("lbl_back_search").vw.setTop((int)((0.06d*(double)(height))-(double)(views.get("lbl_back_search").vw.getHeight()/2)));
views.get("lbl_resturan").vw.setLeft((int)(0.12d*(double)(width)));
views.get("lbl_resturan").vw.setWidth((int)((0.22d*(double)(width))-(0.12d*(double)(width))));
// Top is panel1's bottom plus a gap of 2.5% of width, not height. With width and height 1000 that
// is 10 + 70 + 25 = 105. The three labels after this one use the same top.
views.get("lbl_resturan").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+0.025d*(double)(width)));
views.get("lbl_resturan").vw.setHeight((int)((views.get("lbl_resturan").vw.getWidth())));
views.get("lbl_wc").vw.setLeft((int)(0.34d*(double)(width)));
views.get("lbl_wc").vw.setWidth((int)((0.44d*(double)(width))-(0.34d*(double)(width))));
views.get("lbl_wc").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+0.025d*(double)(width)));
// Height comes from lbl_resturan's width, not this label's own, so lbl_resturan must be sized
// first. The same holds for lbl_gas and lblcng.
views.get("lbl_wc").vw.setHeight((int)((views.get("lbl_resturan").vw.getWidth())));
views.get("lbl_gas").vw.setLeft((int)(0.56d*(double)(width)));
views.get("lbl_gas").vw.setWidth((int)((0.66d*(double)(width))-(0.56d*(double)(width))));
views.get("lbl_gas").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+0.025d*(double)(width)));
views.get("lbl_gas").vw.setHeight((int)((views.get("lbl_resturan").vw.getWidth())));
views.get("lblcng").vw.setLeft((int)(0.78d*(double)(width)));
views.get("lblcng").vw.setWidth((int)((0.88d*(double)(width))-(0.78d*(double)(width))));
views.get("lblcng").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+0.025d*(double)(width)));
views.get("lblcng").vw.setHeight((int)((views.get("lbl_resturan").vw.getWidth())));
}
}
