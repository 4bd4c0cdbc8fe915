/*
 * Applies only the 0.3 scale rate to every view in the map and sets no explicit positions, so each
 * view keeps its scaled layout values.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate{

public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props, 
Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
