/*
 * Lays out a vertical chain after scaling every view with rate 0.3. Label1 goes across the top,
 * the code field below it and lbl_verify beside the field. The retry and timer labels share one
 * row below, with lbl_chang_tell_verify under that row. Each view after label1 reads the position
 * or size of one placed earlier, so the statements must keep this order.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_verify_code{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("label1").vw.setLeft((int)(0d*(double)(width)));
views.get("label1").vw.setWidth((int)((1d*(double)(width))-(0d*(double)(width))));
views.get("label1").vw.setTop((int)(0d*(double)(height)));
views.get("edittext_code_verify").vw.setLeft((int)(0.15d*(double)(width)));
views.get("edittext_code_verify").vw.setWidth((int)((0.65d*(double)(width))-(0.15d*(double)(width))));
// Top is label1's bottom plus 0.5% of height. Label1's height is not set here, so its scaled value
// is used.
views.get("edittext_code_verify").vw.setTop((int)(((views.get("label1").vw.getTop())+views.get("label1").vw.getHeight())+0.005d*(double)(height)));
// With width 1000 the field spans 150 to 650, so this label starts at 650 + 20 = 670.
views.get("lbl_verify").vw.setLeft((int)(((views.get("edittext_code_verify").vw.getLeft())+views.get("edittext_code_verify").vw.getWidth())+0.02d*(double)(width)));
// Bottom-aligns the label with the field: its top is the field's bottom minus its own height.
views.get("lbl_verify").vw.setTop((int)(((views.get("edittext_code_verify").vw.getTop())+views.get("edittext_code_verify").vw.getHeight())-views.get("lbl_verify").vw.getHeight()));
views.get("lbl_retrycode_verify").vw.setLeft((int)(0.05d*(double)(width)));
views.get("lbl_retrycode_verify").vw.setWidth((int)((0.35d*(double)(width))-(0.05d*(double)(width))));
views.get("lbl_retrycode_verify").vw.setTop((int)(((views.get("edittext_code_verify").vw.getTop())+views.get("edittext_code_verify").vw.getHeight())+0.01d*(double)(width)));
views.get("lbl_timer_verify").vw.setLeft((int)(0.55d*(double)(width)));
views.get("lbl_timer_verify").vw.setWidth((int)((0.75d*(double)(width))-(0.55d*(double)(width))));
// Shares the retry label's top so both sit on one row.
views.get("lbl_timer_verify").vw.setTop(((int)(views.get("lbl_retrycode_verify").vw.getTop())));
views.get("lbl_chang_tell_verify").vw.setLeft((int)(0.25d*(double)(width)));
views.get("lbl_chang_tell_verify").vw.setWidth((int)((0.65d*(double)(width))-(0.25d*(double)(width))));
// Top is the retry label's bottom minus 2 times scale, so it overlaps that label slightly.
views.get("lbl_chang_tell_verify").vw.setTop((int)(((views.get("lbl_retrycode_verify").vw.getTop())+views.get("lbl_retrycode_verify").vw.getHeight())-2d*(double)(scale)));
}
}
