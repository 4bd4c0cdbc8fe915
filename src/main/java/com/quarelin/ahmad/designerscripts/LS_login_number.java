/*
 * Builds a number-entry layout: label2 as a full-width header at the top, label1 below it, then
 * panel1 with the input field, and the error label and button stacked beneath. Several properties
 * are assigned more than once and the last assignment wins. Because of that, panel1 must be sized
 * before the field and the error label read its values.
 */
package com.quarelin.ahmad.designerscripts;

import java.util.Map;

public class LS_login_number{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label2").vw.setTop((int)(0d));
views.get("label2").vw.setLeft((int)(0d));
views.get("label2").vw.setWidth((int)((1d) * Width - (0d)));
views.get("label1").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+(2d) * Scale));
// This top is measured from the field's position before the field is moved. A later line replaces
// it with a value measured from panel1.
views.get("lbl_error_login_number").vw.setTop((int)((views.get("b4xfloattextfield_login").vw.getTop()+views.get("b4xfloattextfield_login").vw.getHeight())+(0d) * Scale));
views.get("b4xfloattextfield_login").vw.setLeft((int)((0.5d) * Width - (views.get("b4xfloattextfield_login").vw.getWidth()/2)));
views.get("lbl_error_login_number").vw.setLeft((int)((0.5d) * Width - (views.get("lbl_error_login_number").vw.getWidth()/2)));
views.get("label1").vw.setLeft((int)((0.5d) * Width - (views.get("label1").vw.getWidth()/2)));
views.get("label2").vw.setLeft((int)((0.5d) * Width - (views.get("label2").vw.getWidth()/2)));
views.get("panel1").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+(0.2d) * Width));
views.get("panel1").vw.setLeft((int)((0.03d) * Width));
// With Width 1000, panel1 spans 30 to 970, so its width is 940. Its height is then 200.
views.get("panel1").vw.setWidth((int)((0.97d) * Width - ((0.03d) * Width)));
views.get("panel1").vw.setHeight((int)((0.2d) * Width));
views.get("b4xfloattextfield_login").vw.setTop((int)((2d) * Scale));
// The field's height and width are panel1's minus 4*Scale, which matches the 2*Scale top and left
// offsets on both sides. With Scale 2 and the numbers above, the field becomes 932 wide and 192
// tall.
views.get("b4xfloattextfield_login").vw.setHeight((int)((views.get("panel1").vw.getHeight())-(4d) * Scale));
views.get("b4xfloattextfield_login").vw.setLeft((int)((2d) * Scale));
views.get("lbl_error_login_number").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+(0.05d) * Width));
views.get("b4xfloattextfield_login").vw.setWidth((int)((views.get("panel1").vw.getWidth())-(4d) * Scale));
views.get("btn_enserf_loginumber").vw.setLeft((int)((0.5d) * Width - (views.get("btn_enserf_loginumber").vw.getWidth()/2)));
views.get("btn_enserf_loginumber").vw.setTop((int)((views.get("lbl_error_login_number").vw.getTop()+views.get("lbl_error_login_number").vw.getHeight())+(0d) * Scale));

}
}
