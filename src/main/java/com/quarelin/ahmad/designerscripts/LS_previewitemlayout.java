/*
 * Sizes panel1 as a full-width band 150 units times scale tall and centres it. The other views are
 * then placed by fractions of the width horizontally and by offsets multiplied by scale
 * vertically. Every vertical offset below lies between 0 and 150 times scale, which is the height
 * of panel1.
 */
package com.quarelin.ahmad.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_previewitemlayout {
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, 
        Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// With scale 2 the panel is 300 tall. Only the centring uses the height, giving top 960 - 150 =
// 810 at height 1920 and left 0, since the panel spans the full width.
views.get("panel1").vw.setHeight((int)((150d)*scale));
views.get("panel1").vw.setWidth((int)(1.0*width));
// Centre the panel on its new size (half sizes use integer division)
views.get("panel1").vw.setTop((int)(0.5*height-(views.get("panel1").vw.getHeight()/2)));
views.get("panel1").vw.setLeft((int)(0.5*width-(views.get("panel1").vw.getWidth()/2)));
views.get("lbltitlefile").vw.setLeft((int)(0.02*width));
views.get("lbltitlefile").vw.setWidth((int)(0.98*width-(0.02*width)));
views.get("lbldescfile").vw.setLeft((int)(0.15*width));
views.get("lbldescfile").vw.setWidth((int)(0.98*width-(0.15*width)));
views.get("lbltitlefile").vw.setTop((int)(0d));
views.get("lbltitlefile").vw.setHeight((int)((43d)*scale-(0d)));
views.get("lbldescfile").vw.setTop((int)((45d)*scale));
views.get("lbldescfile").vw.setHeight((int)((94d)*scale-((45d)*scale)));
// chkselectfile occupies 35 to 75 units, crossing the boundary between lbltitlefile (0 to 43) and
// lbldescfile (45 to 94). It sits to the left of lbldescfile, which starts at 0.15w.
views.get("chkselectfile").vw.setTop((int)((35d)*scale));
views.get("chkselectfile").vw.setHeight((int)((75d)*scale-((35d)*scale)));
views.get("chkselectfile").vw.setLeft((int)(0.02*width));
views.get("chkselectfile").vw.setWidth((int)(0.15*width-(0.02*width)));
views.get("lblmeasurefile").vw.setLeft((int)(0.6*width));
views.get("lblmeasurefile").vw.setWidth((int)(0.98*width-(0.6*width)));
views.get("lblpoincountfile").vw.setLeft((int)(0.2*width));
views.get("lblpoincountfile").vw.setWidth((int)(0.58*width-(0.2*width)));
views.get("btnshowdetailsefile").vw.setLeft((int)(0.02*width));
views.get("btnshowdetailsefile").vw.setWidth((int)(0.23*width-(0.02*width)));
views.get("lblmeasurefile").vw.setTop((int)((105d)*scale));
views.get("lblmeasurefile").vw.setHeight((int)((145d)*scale-((105d)*scale)));
views.get("lblpoincountfile").vw.setTop((int)((105d)*scale));
views.get("lblpoincountfile").vw.setHeight((int)((145d)*scale-((105d)*scale)));
views.get("btnshowdetailsefile").vw.setTop((int)((100d)*scale));
views.get("btnshowdetailsefile").vw.setHeight((int)((140d)*scale-((100d)*scale)));
}
}
