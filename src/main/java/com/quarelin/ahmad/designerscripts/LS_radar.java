/*
 * Arranges a screen in two columns, left from 0% to 48% of the width and right from 51% to 100%.
 * Rows stack downward from label_radar, and each row reads the top and height already set for the
 * row above it, so the order of statements matters. Only the scale rate is set here; the views are
 * not passed to scaleAll. Most vertical gaps below the first rows are fractions of the width
 * rather than the height.
 */
package com.quarelin.ahmad.designerscripts;

public class LS_radar{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv,
      java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("label_radar").vw.setTop((int)((7d/100 * height)));
views.get("lbl_radar_lon").vw.setLeft((int)((0d/100 * width)));
views.get("lbl_radar_lon").vw.setWidth((int)((48d/100 * width) - (0d/100 * width)));
views.get("lbl_radar_lat").vw.setLeft((int)((51d/100 * width)));
views.get("lbl_radar_lat").vw.setWidth((int)((100d/100 * width) - (51d/100 * width)));
views.get("lbl_radar_lat").vw.setTop((int)((views.get("label_radar").vw.getTop()) + (views.get("label_radar").vw.getHeight()) + (5d * scale)));
// label2 and label3 sit 5*scale above label_radar's bottom edge, while the coordinate labels
// beside them sit 5*scale below it.
views.get("label2").vw.setTop((int)((views.get("label_radar").vw.getTop()) + (views.get("label_radar").vw.getHeight()) - (5d * scale)));
views.get("lbl_radar_lon").vw.setTop((int)((views.get("label_radar").vw.getTop()) + (views.get("label_radar").vw.getHeight()) + (5d * scale)));
views.get("label3").vw.setTop((int)((views.get("label_radar").vw.getTop()) + (views.get("label_radar").vw.getHeight()) - (5d * scale)));
views.get("lbl_radar_daragelon").vw.setLeft((int)((0d/100 * width)));
views.get("lbl_radar_daragelon").vw.setWidth((int)((48d/100 * width) - (0d/100 * width)));
views.get("lbl_radar_darage_lat").vw.setLeft((int)((51d/100 * width)));
views.get("lbl_radar_darage_lat").vw.setWidth((int)((100d/100 * width) - (51d/100 * width)));
// The gap is 3% of the width, for example 30 px on a 1000-wide screen.
views.get("lbl_radar_daragelon").vw.setTop((int)((views.get("lbl_radar_lon").vw.getTop()) + (views.get("lbl_radar_lon").vw.getHeight()) + (3d/100 * width)));
views.get("label5").vw.setTop((int)((views.get("lbl_radar_lon").vw.getTop()) + (views.get("lbl_radar_lon").vw.getHeight())));
views.get("lbl_radar_darage_lat").vw.setTop((int)((views.get("lbl_radar_lon").vw.getTop()) + (views.get("lbl_radar_lon").vw.getHeight()) + (3d/100 * width)));
views.get("label6").vw.setTop((int)((views.get("lbl_radar_lon").vw.getTop()) + (views.get("lbl_radar_lon").vw.getHeight())));
views.get("panel1").vw.setLeft((int)((20d/100 * width)));
views.get("panel1").vw.setWidth((int)((80d/100 * width) - (20d/100 * width)));
// Width (80% - 20%) and height are both 60% of the width, so panel1 is square. radarrprogress1
// below likewise gets a square of 50% of the width at an offset of 5%.
views.get("panel1").vw.setHeight((int)((60d/100 * width)));
views.get("radarrprogress1").vw.setLeft((int)((5d/100 * width)));
views.get("radarrprogress1").vw.setWidth((int)((55d/100 * width) - (5d/100 * width)));
views.get("radarrprogress1").vw.setTop((int)((5d/100 * width)));
views.get("radarrprogress1").vw.setHeight((int)((55d/100 * width) - (5d/100 * width)));
// Starts 3% of the width above the bottom of lbl_radar_darage_lat, so panel1 overlaps that row
// slightly.
views.get("panel1").vw.setTop((int)((views.get("lbl_radar_darage_lat").vw.getTop()) + (views.get("lbl_radar_darage_lat").vw.getHeight()) - (3d/100 * width)));
views.get("label17").vw.setWidth((int)((3d/100 * width)));
// Placed at the right edge of lbl_radar_daragelon (0% + 48%). With a width of 3%, it fills the gap
// up to the right column at 51%.
views.get("label17").vw.setLeft((int)((views.get("lbl_radar_daragelon").vw.getLeft()) + (views.get("lbl_radar_daragelon").vw.getWidth())));
views.get("ccc").vw.setLeft((int)((0d/100 * width)));
views.get("ccc").vw.setWidth((int)((30d/100 * width) - (0d/100 * width)));
views.get("ccc").vw.setHeight((int)((35d/100 * width)));
views.get("ccc").vw.setTop((int)((views.get("lbl_radar_daragelon").vw.getTop()) + (views.get("lbl_radar_daragelon").vw.getHeight()) + (10d/100 * width)));
// Left edge is panel1's right edge (80%) minus 10%, which is 70%. The width is the remaining 30%,
// mirroring ccc's 0–30% on the left.
views.get("bb").vw.setLeft((int)((views.get("panel1").vw.getLeft()) + (views.get("panel1").vw.getWidth()) - (10d/100 * width)));
views.get("bb").vw.setWidth((int)((100d/100 * width) - ((views.get("panel1").vw.getLeft()) + (views.get("panel1").vw.getWidth()) - (10d/100 * width))));
views.get("bb").vw.setHeight((int)((35d/100 * width)));
views.get("bb").vw.setTop((int)((views.get("lbl_radar_daragelon").vw.getTop()) + (views.get("lbl_radar_daragelon").vw.getHeight()) + (10d/100 * width)));
// Only the label's own height is halved, because of operator precedence. The top is ccc's top plus
// half the label's height, not a centred position.
views.get("lbl_radar_share").vw.setTop((int)((views.get("ccc").vw.getTop()) + (views.get("lbl_radar_share").vw.getHeight()) / 2d));
views.get("lbl_radar_share").vw.setLeft((int)((2d/100 * width)));
views.get("save_radar").vw.setTop((int)((views.get("bb").vw.getTop()) + (views.get("save_radar").vw.getHeight()) / 2d));
// Placed 2% to the right of panel1's right edge, which is 82% of the width.
views.get("save_radar").vw.setLeft((int)((views.get("panel1").vw.getLeft()) + (views.get("panel1").vw.getWidth()) + (2d/100 * width)));
views.get("lbl_y_radar").vw.setLeft((int)((0d/100 * width)));
views.get("lbl_y_radar").vw.setWidth((int)((48d/100 * width) - (0d/100 * width)));
views.get("lbl_y_radar").vw.setTop((int)((views.get("ccc").vw.getTop()) + (views.get("ccc").vw.getHeight()) + (10d/100 * width)));
views.get("lbl_x_radar").vw.setLeft((int)((51d/100 * width)));
views.get("lbl_x_radar").vw.setWidth((int)((100d/100 * width) - (51d/100 * width)));
views.get("lbl_x_radar").vw.setTop((int)((views.get("ccc").vw.getTop()) + (views.get("ccc").vw.getHeight()) + (10d/100 * width)));
// label8 sits 2% of the width above panel1's bottom. Its left edge (48%) and width (3%) match
// label17's.
views.get("label8").vw.setTop((int)((views.get("panel1").vw.getTop()) + (views.get("panel1").vw.getHeight()) - (2d/100 * width)));
views.get("label8").vw.setWidth((int)((3d/100 * width)));
views.get("label8").vw.setLeft((int)((views.get("lbl_y_radar").vw.getLeft()) + (views.get("lbl_y_radar").vw.getWidth())));
views.get("label13").vw.setTop((int)((views.get("panel1").vw.getTop()) + (views.get("panel1").vw.getHeight()) - (4d/100 * width)));
views.get("label12").vw.setTop((int)((views.get("panel1").vw.getTop()) + (views.get("panel1").vw.getHeight()) - (4d/100 * width)));
views.get("lbl_speed_radar").vw.setLeft((int)((0d/100 * width)));
views.get("lbl_speed_radar").vw.setWidth((int)((48d/100 * width) - (0d/100 * width)));
// This row sits 3% of the width below lbl_y_radar. label15 and label10 sit closer, at 1%.
views.get("lbl_speed_radar").vw.setTop((int)((views.get("lbl_y_radar").vw.getTop()) + (views.get("lbl_y_radar").vw.getHeight()) + (3d/100 * width)));
views.get("lbl_altitute_radar").vw.setLeft((int)((51d/100 * width)));
views.get("lbl_altitute_radar").vw.setWidth((int)((100d/100 * width) - (51d/100 * width)));
views.get("lbl_altitute_radar").vw.setTop((int)((views.get("lbl_y_radar").vw.getTop()) + (views.get("lbl_y_radar").vw.getHeight()) + (3d/100 * width)));
views.get("label15").vw.setTop((int)((views.get("lbl_y_radar").vw.getTop()) + (views.get("lbl_y_radar").vw.getHeight()) + (1d/100 * width)));
views.get("label10").vw.setTop((int)((views.get("lbl_y_radar").vw.getTop()) + (views.get("lbl_y_radar").vw.getHeight()) + (1d/100 * width)));
}
}
