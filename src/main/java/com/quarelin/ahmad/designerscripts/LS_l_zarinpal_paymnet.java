/*
 * Lays out a screen with a title band over the top 10% of the height and webview filling the
 * remaining 90%. pnl_blank, img_icon, lbl_address and lbl_ssl are placed from root fractions only,
 * without reading other views, so their lines do not depend on each other's order.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_l_zarinpal_paymnet{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int viewWidth, int viewHeight, float scale) throws Exception{
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnl_titel").vw.setLeft((int)(0d*viewWidth));
views.get("pnl_titel").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("pnl_titel").vw.setTop((int)(0d*viewHeight));
// (double)(int)(0*height) is 0, so the title height is just 10% of the root height; a 1280-pixel
// root gives 128.
views.get("pnl_titel").vw.setHeight((int)((0.1d*viewHeight) - ((double)(int)(0d*viewHeight))));
views.get("webview").vw.setLeft((int)(0d*viewWidth));
views.get("webview").vw.setWidth((int)((1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("webview").vw.setTop((int)(0.1d*viewHeight));
// The webview starts where the title ends: on a 1280-pixel root its top is 128 and its height is
// (int)(1280 - 128) = 1152, so the two fill the height exactly.
views.get("webview").vw.setHeight((int)((1d*viewHeight) - ((0.1d*viewHeight))));

views.get("pnl_blank").vw.setLeft((int)(0.01d*viewWidth));
views.get("pnl_blank").vw.setWidth((int)((0.85d*viewWidth) - ((0.01d*viewWidth))));
views.get("pnl_blank").vw.setTop((int)(0.01d*viewHeight));
views.get("pnl_blank").vw.setHeight((int)((0.09d*viewHeight) - ((0.01d*viewHeight))));
views.get("img_icon").vw.setLeft((int)(0.88d*viewWidth));
views.get("img_icon").vw.setWidth((int)((0.98d*viewWidth) - ((0.88d*viewWidth))));
views.get("img_icon").vw.setTop((int)(0.02d*viewHeight));
views.get("img_icon").vw.setHeight((int)((0.07d*viewHeight) - ((0.02d*viewHeight))));


views.get("lbl_address").vw.setLeft((int)(0.1d*viewWidth));
views.get("lbl_address").vw.setWidth((int)((0.84d*viewWidth) - ((0.1d*viewWidth))));
views.get("lbl_address").vw.setTop((int)(0d*viewHeight));
// lbl_address and lbl_ssl both cover 0% to 8% of the height side by side, with lbl_ssl on the left
// tenth.
views.get("lbl_address").vw.setHeight((int)((0.08d*viewHeight) - ((double)(int)(0d*viewHeight))));

views.get("lbl_ssl").vw.setLeft((int)(0d*viewWidth));
views.get("lbl_ssl").vw.setWidth((int)((0.1d*viewWidth) - ((double)(int)(0d*viewWidth))));
views.get("lbl_ssl").vw.setTop((int)(0d*viewHeight));
views.get("lbl_ssl").vw.setHeight((int)((0.08d*viewHeight) - ((double)(int)(0d*viewHeight))));

}
}
