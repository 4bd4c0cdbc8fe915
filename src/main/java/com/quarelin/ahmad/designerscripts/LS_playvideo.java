/*
 * Sets the scale rate to 0.3 and scales the views in the map. It then leaves their positions and
 * sizes as scaling made them; no view is placed by name.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_playvideo {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
