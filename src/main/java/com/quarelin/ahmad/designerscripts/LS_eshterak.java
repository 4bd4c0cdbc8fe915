/*
 * Lays out a screen by setting each named view's position and size as percentages of the given
 * width and height, after scaling every view in the map at a rate of 0.3. Most views get
 * independent percentage bounds, but some are chained: the info label and the image sit a scaled
 * gap below lbl_price_1, and the cancel button sits below the pay button. Those lines must run
 * after the views they read from are placed. Every name must be present in views, because each
 * lookup result is dereferenced directly.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_eshterak{

public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map props,
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling runs first, so the setters below overwrite its result for the properties they set.
// Properties left alone, such as the buttons' widths, keep the scaled values.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("actoolbardark1").vw.setLeft((int)((0d / 100 * width)));
views.get("actoolbardark1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("actoolbardark1").vw.setTop((int)((0d / 100 * height)));
views.get("actoolbardark1").vw.setHeight((int)((7d / 100 * height) - (0d / 100 * height)));
views.get("pnltakhfif").vw.setLeft((int)((1d / 100 * width)));
// Width is the right edge minus the left edge. On a 1080-wide screen, 99% is 1069.2 and 1% is
// 10.8, so the width is 1058.4, which the int cast truncates to 1058.
views.get("pnltakhfif").vw.setWidth((int)((99d / 100 * width) - (1d / 100 * width)));
views.get("pnltakhfif").vw.setTop((int)((8d / 100 * height)));
views.get("pnltakhfif").vw.setHeight((int)((22d / 100 * height) - (8d / 100 * height)));

views.get("lbl_check_takfif").vw.setLeft((int)((4d / 100 * width)));
views.get("lbl_check_takfif").vw.setWidth((int)((40d / 100 * width) - (4d / 100 * width)));
views.get("lbl_check_takfif").vw.setTop((int)((4d / 100 * height)));
views.get("lbl_check_takfif").vw.setHeight((int)((9d / 100 * height) - (4d / 100 * height)));

views.get("jk_acedittext_takhfif").vw.setLeft((int)((43d / 100 * width)));
views.get("jk_acedittext_takhfif").vw.setWidth((int)((96d / 100 * width) - (43d / 100 * width)));
views.get("jk_acedittext_takhfif").vw.setTop((int)((4d / 100 * height)));
views.get("jk_acedittext_takhfif").vw.setHeight((int)((9d / 100 * height) -(4d / 100 * height)));

views.get("pnlpanel").vw.setLeft((int)((1d / 100 * width)));
views.get("pnlpanel").vw.setWidth((int)((99d / 100 * width) - (1d / 100 * width)));

views.get("pnlpanel").vw.setTop((int)((24d / 100 * height)));

views.get("pnlpanel").vw.setHeight((int)((99d / 100 * height) - (24d / 100 * height)));

views.get("label1").vw.setLeft((int)((0d / 100 * width)));
views.get("label1").vw.setWidth((int)((98d / 100 * width) - (0d / 100 * width)));

views.get("label1").vw.setTop((int)((0d / 100 * height)));
views.get("label1").vw.setHeight((int)((7d / 100 * height) - (0d / 100 * height)));

views.get("lbl_price_1").vw.setLeft((int)((75d / 100 * width)));
views.get("lbl_price_1").vw.setWidth((int)((95d / 100 * width) - (75d / 100 * width)));
//LABEL 3
views.get("lbl_price_3").vw.setLeft((int)((51d / 100 * width)));
views.get("lbl_price_3").vw.setWidth((int)((71d / 100 * width) - (51d / 100 * width)));

//LABEL 6

views.get("lbl_price_6").vw.setLeft((int)((27d / 100 * width)));
views.get("lbl_price_6").vw.setWidth((int)((47d / 100 * width) - (27d / 100 * width)));

views.get("lbl_price_12").vw.setLeft((int)((3d / 100 * width)));
views.get("lbl_price_12").vw.setWidth((int)((23d / 100 * width) - (3d / 100 * width)));

// All four price labels share the band from 12% to 38% of height. Their left edges step down
// across the width, giving four columns, each 20% wide.
views.get("lbl_price_1").vw.setTop((int)((12d / 100 * height)));
views.get("lbl_price_1").vw.setHeight((int)((38d / 100 * height) - (12d / 100 * height)));

views.get("lbl_price_3").vw.setTop((int)((12d / 100 * height)));
views.get("lbl_price_3").vw.setHeight((int)((38d / 100 * height) - (12d / 100 * height)));

views.get("lbl_price_6").vw.setTop((int)((12d / 100 * height)));
views.get("lbl_price_6").vw.setHeight((int)((38d / 100 * height) - (12d / 100 * height)));

views.get("lbl_price_12").vw.setTop((int)((12d / 100 * height)));
views.get("lbl_price_12").vw.setHeight((int)((38d / 100 * height) - (12d / 100 * height)));

views.get("lblinfopay").vw.setLeft((int)((40d / 100 * width)));
views.get("lblinfopay").vw.setWidth((int)((85d / 100 * width) - (40d / 100 * width)));

// Reads lbl_price_1 after its top and height are set above; moving this line earlier would anchor
// it to stale values. The 30 gap is multiplied by scale.
views.get("lblinfopay").vw.setTop((int)((views.get("lbl_price_1").vw.getTop()+views.get("lbl_price_1").vw.getHeight())+30d*scale));

views.get("imgbazar").vw.setLeft((int)((25d / 100 * width)));
views.get("imgbazar").vw.setWidth((int)((38d / 100 * width) - (25d / 100 * width)));
// Height is a share of width, not of height, so the image's height follows the screen width only.
views.get("imgbazar").vw.setHeight((int)((8d / 100 * width)));

views.get("imgbazar").vw.setTop((int)((views.get("lbl_price_1").vw.getTop()+views.get("lbl_price_1").vw.getHeight())+40d*scale));

views.get("btn_pay_eshterak").vw.setTop((int)((55d / 100 * height)));
// Centering uses the width the button already has, since no width is set here. With width 1080 and
// a 300-pixel button, left is 540 - 150 = 390.
views.get("btn_pay_eshterak").vw.setLeft((int)((50d / 100 * width)-(views.get("btn_pay_eshterak").vw.getWidth()/2)));
views.get("btn_pay_eshterak").vw.setHeight((int)(45d*scale));
// Depends on the pay button's top and height, which are set just above. At height 1920 with scale
// 2, the pay top is 1056 and its height 90, so this top is 1056 + 90 + 20 = 1166.
views.get("btn_enseraf_eshterak").vw.setTop((int)((views.get("btn_pay_eshterak").vw.getTop()+views.get("btn_pay_eshterak").vw.getHeight())+10d*scale));

views.get("btn_enseraf_eshterak").vw.setLeft((int)((50d / 100 * width)-(views.get("btn_enseraf_eshterak").vw.getWidth()/2)));
views.get("btn_enseraf_eshterak").vw.setHeight((int)(45d*scale));

}
}
