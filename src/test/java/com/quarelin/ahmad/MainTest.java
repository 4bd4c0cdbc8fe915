package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app and checks what the starter and main have set up. The starter holds a six-entry
 * type map in which "success" is 2, plus a title font. main shows the home layout with its map
 * panel and toolbar and has a two-item options menu. The distance switch and its label must have a
 * width and lie within the root view's width, so something has placed them on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {
	@Test
	public void appStartsWithStarterHomeAndMenu() {
		main m = start(main.class).get();
		assertEquals(6, starter._typ_sweet_map.getSize());
		assertEquals(2, starter._typ_sweet_map.Get("success"));
		assertNotNull(starter._font_titr.getObject());
		assertNotNull(m.findViewById(R.id.pnl_map));
		assertNotNull(m.findViewById(R.id.actoolbardark));
		View home = m.findViewById(R.id.pnl_map).getRootView();
		for (int id : new int[] {R.id.acswitch_masafat, R.id.lbl_switch_masafat}) {
			View v = m.findViewById(id);
			assertTrue(v.getWidth() > 0 && v.getLeft() >= 0 && v.getRight() <= home.getWidth());
		}
		Menu menu = new RoboMenu(m);
		assertTrue(m.onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
	}
}
