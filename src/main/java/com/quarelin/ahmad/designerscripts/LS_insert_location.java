/*
 * Lays out the location-entry screen once scaleAll has run, so the widths and heights read back
 * later are already scaled. Most views get their edges as fractions of the root's width and
 * height, so each width or height is the far-edge fraction minus the near one. A few views are
 * placed relative to views already moved above them, which makes those lines depend on the earlier
 * ones. Every named view must be present in the map.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_insert_location{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl_type_location").vw.setLeft((int)(0d*viewWidth));
views.get("lbl_type_location").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("lbl_type_location").vw.setTop((int)(0d*viewHeight));

views.get("acspinner_type_location").vw.setTop((int)(0.075d*viewHeight));
// The spinner and lbl_type_location1 share the band from 7.5% to 15% of the height, so on a
// 1000-pixel root both are 150 - 75 = 75 pixels tall.
views.get("acspinner_type_location").vw.setHeight((int)((0.15d*viewHeight) - ((0.075d*viewHeight))));
views.get("acspinner_type_location").vw.setLeft((int)(0.02d*viewWidth));
views.get("acspinner_type_location").vw.setWidth((int)((0.55d*viewWidth) - ((0.02d*viewWidth))));


views.get("lbl_type_location1").vw.setLeft((int)(0.55d*viewWidth));
views.get("lbl_type_location1").vw.setWidth((int)((0.99d*viewWidth) - ((0.55d*viewWidth))));
views.get("lbl_type_location1").vw.setTop((int)(0.075d*viewHeight));
views.get("lbl_type_location1").vw.setHeight((int)((0.15d*viewHeight) - ((0.075d*viewHeight))));

// Rows between 17% and 33% of the height hold this button on the left, edittext_zone over
// edittext_ghotbe in the middle column, and edittext_x over edittext_y on the right.
views.get("button_insert_location").vw.setLeft((int)(0.02d*viewWidth));
views.get("button_insert_location").vw.setWidth((int)((0.18d*viewWidth) - ((0.02d*viewWidth))));
views.get("button_insert_location").vw.setTop((int)(0.19d*viewHeight));
views.get("button_insert_location").vw.setHeight((int)((0.27d*viewHeight) - ((0.19d*viewHeight))));

views.get("edittext_zone").vw.setLeft((int)(0.23d*viewWidth));
views.get("edittext_zone").vw.setWidth((int)((0.36d*viewWidth) - ((0.23d*viewWidth))));
views.get("edittext_zone").vw.setTop((int)(0.17d*viewHeight));
views.get("edittext_zone").vw.setHeight((int)((0.25d*viewHeight) - ((0.17d*viewHeight))));

views.get("edittext_ghotbe").vw.setLeft((int)(0.23d*viewWidth));
views.get("edittext_ghotbe").vw.setWidth((int)((0.36d*viewWidth) - ((0.23d*viewWidth))));
views.get("edittext_ghotbe").vw.setTop((int)(0.25d*viewHeight));
views.get("edittext_ghotbe").vw.setHeight((int)((0.33d*viewHeight) - ((0.25d*viewHeight))));


views.get("edittext_x").vw.setLeft((int)(0.37d*viewWidth));
// For a 720-pixel root this gives left (int)266.4 = 266 and width (int)(705.6 - 266.4) = 439.
views.get("edittext_x").vw.setWidth((int)((0.98d*viewWidth) - ((0.37d*viewWidth))));
views.get("edittext_x").vw.setTop((int)(0.165d*viewHeight));
views.get("edittext_x").vw.setHeight((int)((0.25d*viewHeight) - ((0.165d*viewHeight))));

views.get("edittext_y").vw.setLeft((int)(0.37d*viewWidth));
views.get("edittext_y").vw.setWidth((int)((0.98d*viewWidth) - ((0.37d*viewWidth))));
views.get("edittext_y").vw.setTop((int)(0.25d*viewHeight));
views.get("edittext_y").vw.setHeight((int)((0.33d*viewHeight) - ((0.25d*viewHeight))));


views.get("acspinner_insert_save_location").vw.setTop((int)(0.35d*viewHeight));
views.get("acspinner_insert_save_location").vw.setHeight((int)((0.41d*viewHeight) - ((0.35d*viewHeight))));
views.get("acspinner_insert_save_location").vw.setLeft((int)(0.02d*viewWidth));
views.get("acspinner_insert_save_location").vw.setWidth((int)((0.5d*viewWidth) - ((0.02d*viewWidth))));

views.get("lbl_insert_save_location").vw.setLeft((int)(0.52d*viewWidth));
views.get("lbl_insert_save_location").vw.setWidth((int)((0.99d*viewWidth) - ((0.52d*viewWidth))));
views.get("lbl_insert_save_location").vw.setTop((int)(0.35d*viewHeight));
views.get("lbl_insert_save_location").vw.setHeight((int)((0.4d*viewHeight) - ((0.35d*viewHeight))));


views.get("listview_location").vw.setLeft((int)(0d*viewWidth));
views.get("listview_location").vw.setWidth((int)((0.99d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("listview_location").vw.setTop((int)(0.44d*viewHeight));
views.get("listview_location").vw.setHeight((int)((0.89d*viewHeight) - ((0.44d*viewHeight))));


// The button keeps its scaled width and is centred. getWidth()/2 is integer division, so a
// 201-pixel button on a 720-pixel root gets left 360 - 100 = 260.
views.get("button_search_location").vw.setLeft((int)((0.5d*viewWidth) - ((double)(views.get("button_search_location").vw.getWidth()/2))));
// The button sits 5 times scale below the list's bottom edge, so this line must follow the list's
// top and height lines.
views.get("button_search_location").vw.setTop((int)((views.get("listview_location").vw.getTop() + views.get("listview_location").vw.getHeight())+(5d*scale)));

views.get("lbl_clos_pnl_location").vw.setLeft((int)(0.01d*viewWidth));
views.get("lbl_clos_pnl_location").vw.setWidth((int)((0.1d*viewWidth) - ((0.01d*viewWidth))));
views.get("lbl_clos_pnl_location").vw.setTop((int)(0d*viewHeight));
// This copies the height that lbl_type_location kept from scaleAll, because this method sets no
// height for that label.
views.get("lbl_clos_pnl_location").vw.setHeight((int)(views.get("lbl_type_location").vw.getHeight()));

views.get("line2").vw.setLeft((int)(0d*viewWidth));
views.get("line2").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
// Each separator goes under the row it follows; line2 and line3 use fixed offsets of 5 and 7
// pixels, while line4 uses 6 times scale.
views.get("line2").vw.setTop((int)((views.get("lbl_type_location1").vw.getTop() + views.get("lbl_type_location1").vw.getHeight())+5));
views.get("line3").vw.setLeft((int)(0d*viewWidth));
views.get("line3").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("line3").vw.setTop((int)((views.get("edittext_y").vw.getTop() + views.get("edittext_y").vw.getHeight())+7));
views.get("line4").vw.setLeft((int)(0d*viewWidth));
views.get("line4").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("line4").vw.setTop((int)((views.get("lbl_insert_save_location").vw.getTop() + views.get("lbl_insert_save_location").vw.getHeight())+(6d*scale)));
// Each separator is 1 times scale pixels tall, truncated to int, so a scale of 2.5 gives 2.
views.get("line2").vw.setHeight((int)(1d*scale));
views.get("line3").vw.setHeight((int)(1d*scale));
views.get("line4").vw.setHeight((int)(1d*scale));

views.get("lbl_det_lst_insert").vw.setLeft((int)(0.05d*viewWidth));
views.get("lbl_det_lst_insert").vw.setWidth((int)((0.9d*viewWidth) - ((0.05d*viewWidth))));
// A 1000-pixel root gives this label top 600 and height 90, inside the list's 440 to 890 band.
views.get("lbl_det_lst_insert").vw.setTop((int)(0.6d*viewHeight));
views.get("lbl_det_lst_insert").vw.setHeight((int)((0.69d*viewHeight) - ((0.6d*viewHeight))));

}
}
