package com.quarelin.ahmad;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

/**
 * Checks that each layout's designer script runs when the layout is loaded. Every file in
 * designerscripts names a layout. Each layout is inflated as plain XML and also loaded through B4A
 * into a panel. At least one view with an id must then differ in position or size between the two.
 * A layout that has no views with ids passes without any check.
 */
@RunWith(RobolectricTestRunner.class)
// 320dip + 430dip: the auto-scale is 1, so a view away from its place in the XML was put there by
// the script.
@Config(qualifiers = "w320dp-h430dp-mdpi")
@SuppressWarnings("deprecation")
public class LayoutsTest extends AppTestBase {
	/**
	 * Collects the views that have ids, and descends only into AbsoluteLayout children.
	 */
	private static void collect(ViewGroup g, ArrayList<View> out) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			if (v.getId() != View.NO_ID)
				out.add(v);
			if (v instanceof AbsoluteLayout)
				collect((ViewGroup) v, out);
		}
	}

	@Test
	public void everyLayoutRunsItsScript() throws Exception {
		main m = start(main.class).get();
		for (File f : new File("src/main/java/com/quarelin/ahmad/designerscripts").listFiles()) {
			// A file named LS_x.java gives x, which must be the name of a layout resource.
			String name = f.getName().replaceAll("^LS_|\\.java$", "");
			int id = m.getResources().getIdentifier(name, "layout", m.getPackageName());
			ArrayList<View> xml = new ArrayList<View>();
			collect((ViewGroup) LayoutInflater.from(m).inflate(id, new FrameLayout(m), false), xml);
			PanelWrapper p = new PanelWrapper();
			p.Initialize(m.activityBA, "");
			m._activity.AddView(p.getObject(), 0, 0, 480, 800);
			p.LoadLayout(name, m.activityBA);
			boolean moved = xml.isEmpty();
			for (View x : xml) {
				AbsoluteLayout.LayoutParams a = (AbsoluteLayout.LayoutParams) x.getLayoutParams();
				BALayout.LayoutParams b = (BALayout.LayoutParams) p.getObject().findViewById(x.getId()).getLayoutParams();
				// Compares the AbsoluteLayout params from plain inflation with the BALayout params
				// after loading; a difference in x, y, width or height counts as moved.
				moved |= a.x != b.left || a.y != b.top || a.width != b.width || a.height != b.height;
			}
			assertTrue(name, moved);
		}
	}
}
