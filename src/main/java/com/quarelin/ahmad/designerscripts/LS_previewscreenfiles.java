/*
 * Lays out one screen by placing named views as fractions of the parent width and height, after
 * setting a scale rate of 0.3 and passing all views to scaleAll. The statements run top to bottom,
 * and later ones read positions and sizes that earlier ones set, so reordering them changes the
 * result. For example, both bottom buttons are placed under clv_preview, and the progress label
 * and cancel button are placed around progressbarimportfile. Each view is looked up by its exact
 * string key.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_previewscreenfiles{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv,
      java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 // The explicit left, top, width and height values set below overwrite whatever scaleAll produced
 // for the views they touch.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlpreviewroot").vw.setLeft((int)((0d/100 * width)));
views.get("pnlpreviewroot").vw.setWidth((int)((100d/100 * width) - (0d/100 * width)));
views.get("pnlpreviewroot").vw.setTop((int)((0d/100 * height)));
views.get("pnlpreviewroot").vw.setHeight((int)((100d/100 * height) - (0d/100 * height)));
views.get("pnlappbar").vw.setLeft((int)((0d/100 * width)));
views.get("pnlappbar").vw.setWidth((int)((100d/100 * width) - (0d/100 * width)));
views.get("pnlappbar").vw.setTop((int)((0d/100 * height)));
// The app bar takes the top 7% of the height, and clv_preview starts at that same 7%, so the list
// begins right under the bar. With a height of 1000 this is 70 px.
views.get("pnlappbar").vw.setHeight((int)((7d/100 * height) - (0d/100 * height)));
views.get("edittextsearchfile").vw.setLeft((int)((10d/100 * width)));
// Width is the span from 10% to 98%, which is 88% of the width. With a width of 1080 this gives
// 950.4, which the int cast truncates to 950.
views.get("edittextsearchfile").vw.setWidth((int)((98d/100 * width) - (10d/100 * width)));
views.get("edittextsearchfile").vw.setTop((int)((0.5d/100 * height)));
views.get("edittextsearchfile").vw.setHeight((int)((6.5d/100 * height) - (0.5d/100 * height)));
views.get("lblsearch").vw.setLeft((int)((75d/100 * width)));
views.get("lblsearch").vw.setWidth((int)((98d/100 * width) - (75d/100 * width)));
views.get("lblsearch").vw.setTop((int)((1d/100 * height)));
views.get("lblsearch").vw.setHeight((int)((6d/100 * height) - (1d/100 * height)));
views.get("lblclossearc").vw.setLeft((int)((2d/100 * width)));
views.get("lblclossearc").vw.setWidth((int)((13d/100 * width) - (2d/100 * width)));
views.get("lblclossearc").vw.setTop((int)((1d/100 * height)));
views.get("lblclossearc").vw.setHeight((int)((6d/100 * height) - (1d/100 * height)));
// Only the left edge is set here, from the label's current width, so the label is centred on that
// width rather than on a width computed in this method.
views.get("lbltitleappbar").vw.setLeft((int)((50d/100 * width) - (views.get("lbltitleappbar").vw.getWidth() / 2)));
views.get("lbltitleappbar").vw.setTop((int)((1d/100 * height)));
views.get("clv_preview").vw.setTop((int)((7d/100 * height)));
views.get("clv_preview").vw.setHeight((int)((85d/100 * height)));
views.get("clv_preview").vw.setWidth((int)((98d/100 * width)));
views.get("clv_preview").vw.setLeft((int)((1d/100 * width)));
views.get("btnclosepreview").vw.setTop((int)((2d/100 * height) - (views.get("btnclosepreview").vw.getHeight())));
views.get("btnclosepreview").vw.setLeft((int)((5d/100 * width)));
views.get("btnclosepreview").vw.setWidth((int)((30d/100 * width)));
views.get("btnclosepreview").vw.setHeight((int)((7d/100 * height) - (0d/100 * height)));
// This top is the one that remains, 3*scale below the bottom of clv_preview. With a height of 1000
// and a scale of 2 it is 70 + 850 + 6 = 926. btnsaveselected uses the same top so the two buttons
// line up.
views.get("btnclosepreview").vw.setTop((int)((views.get("clv_preview").vw.getTop()) + (views.get("clv_preview").vw.getHeight()) + (3d * scale)));
views.get("btnsaveselected").vw.setLeft((int)((40d/100 * width)));
views.get("btnsaveselected").vw.setWidth((int)((55d/100 * width)));
views.get("btnsaveselected").vw.setTop((int)((views.get("clv_preview").vw.getTop()) + (views.get("clv_preview").vw.getHeight()) + (3d * scale)));
views.get("btnsaveselected").vw.setHeight((int)((7d/100 * height) - (0d/100 * height)));
// With a height of 1000 and a scale of 2, the panel is 380 tall with its top at 500 - 170 = 330.
views.get("pnlprogress").vw.setHeight((int)((190d * scale)));
views.get("pnlprogress").vw.setWidth((int)((90d/100 * width)));
views.get("pnlprogress").vw.setLeft((int)((5d/100 * width)));
views.get("pnlprogress").vw.setTop((int)((50d/100 * height) - (85d * scale)));
views.get("progressbarimportfile").vw.setTop((int)((70d * scale)));
views.get("progressbarimportfile").vw.setLeft((int)((3d/100 * width)));
views.get("progressbarimportfile").vw.setWidth((int)((85d/100 * width)));
// The label's bottom edge meets the progress bar's top. Its own current height is subtracted, so
// the bar must already be placed.
views.get("lblinfoprogress").vw.setTop((int)((views.get("progressbarimportfile").vw.getTop()) - (views.get("lblinfoprogress").vw.getHeight())));
views.get("lblinfoprogress").vw.setLeft((int)((5d/100 * width)));
views.get("cancelimportfileprogress").vw.setWidth((int)((30d/100 * width)));
views.get("cancelimportfileprogress").vw.setHeight((int)((45d * scale)));
views.get("cancelimportfileprogress").vw.setLeft((int)((1d/100 * width)));
// This left edge replaces the one set just above. It puts the button's centre 30*scale left of the
// middle. With a width of 1080 and a scale of 2: 540 - 60 - 162 = 318.
views.get("cancelimportfileprogress").vw.setLeft((int)((50d/100 * width) - (30d * scale) - (views.get("cancelimportfileprogress").vw.getWidth() / 2)));
// Sits 10*scale below the progress bar's bottom edge, so the bar's top and height must be final
// before this line.
views.get("cancelimportfileprogress").vw.setTop((int)((views.get("progressbarimportfile").vw.getTop()) + (views.get("progressbarimportfile").vw.getHeight()) + (10d * scale)));
}
}
