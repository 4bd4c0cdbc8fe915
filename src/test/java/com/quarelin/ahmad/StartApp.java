/*
 * Starts the main activity under Robolectric with native graphics, so views are really measured
 * and drawn. It then prints its content view tree, its options-menu titles and a rendering of the
 * whole window to a PNG. print walks the tree depth-first and adds two spaces of indent per level.
 */
package com.quarelin.ahmad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;

/** The README's start command: boots the app as the device would, prints the screen, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		main m = start(main.class).get();
		View root = m.getWindow().getDecorView();
		// Starting at android.R.id.content lists only the activity's own layout, not the window
		// decor around it.
		print(m.findViewById(android.R.id.content), "");
		// Nothing shows a real menu in a test, so onCreateOptionsMenu fills a Robolectric RoboMenu
		// directly.
		Menu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu: " + menu.getItem(i).getTitle());
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	private static void print(View v, String indent) {
		// A view with an id prints its resource entry name and any other view its class name, e.g.
		// Button1 [16,40 200x48] "OK".
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + name + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
