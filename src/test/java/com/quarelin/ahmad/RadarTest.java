package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.Arrays;

/**
 * Turns on radar mode through main's second menu item and checks the radar by reading pixels from
 * the bitmap set as its panel background, which is why native graphics mode is used. Location
 * fixes are fed through the LocationManager shadow. Whether the GPS provider is on decides whether
 * the radar runs or location settings open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadarTest extends AppTestBase {
	private static LocationManager lm() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Turns radar mode on as the user does: the menu's radar item. */
	private static main radar(boolean gps) {
		// The GPS state is set before main starts, so main sees it when the radar item is clicked.
		shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		main m = start(main.class).get();
		Menu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(1)).click();
		return m;
	}

	private static Bitmap panel(main m) {
		return ((BitmapDrawable) m._radarrprogress1._mbase.getObject().getBackground()).getBitmap();
	}

	/** Whether the pixel at half the radius, at the hand's angle (degrees), is yellow. */
	private static boolean yellowAt(Bitmap b, double angle) {
		// c is half the bitmap's width and serves as the centre (c, c). The point at radius c/2
		// lies at (c − r cos a, c − r sin a), so angle 0 points left and 90 points up.
		int c = b.getWidth() / 2;
		double r = c / 2.0, a = Math.toRadians(angle);
		return b.getPixel((int) Math.round(c - r * Math.cos(a)), (int) Math.round(c - r * Math.sin(a))) == Color.YELLOW;
	}

	@Test
	public void radarModeSweepsUntilBack() {
		main m = radar(true);
		// The point (1.5c, c + c/6) must be in the primary colour. Back leaves radar mode,
		// restores the home layout and leaves no scheduled task on the main looper.
		idleFor(21);
		Bitmap b = panel(m);
		int c = b.getWidth() / 2;
		assertEquals(starter._colorprimary, b.getPixel(c + c / 2, c + c / 6));
		// The hand, off the yellow cross (more than 5 degrees from it)
		boolean hand = false;
		for (int a = 0; a < 360; a++)
			hand |= Math.abs(a % 90 - 45) < 40 && yellowAt(b, a);
		assertTrue(hand);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(1000);
		assertFalse(main._radabolean);
		assertNotNull(m.findViewById(R.id.pnl_map));
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void fixFillsDetails() throws Exception {
		main m = radar(true);
		// On zone 39's central meridian at 45 degrees north: easting 500000, northing 0.9996 times
		// the WGS84 meridian arc to 45 degrees (4984944.378 m).
		Location l = new Location(LocationManager.GPS_PROVIDER);
		// The details list has 10 entries: decimal latitude and longitude, their
		// degree:minute:second strings, easting and northing (4984944.378 × 0.9996 = 4982950.40),
		// altitude shown as 1234, speed 2 shown as 7.2 (2 × 3.6), then 0 and the accuracy 5 as
		// floats.
		l.setLatitude(45);
		l.setLongitude(51);
		l.setAltitude(1234.4);
		l.setSpeed(2);
		l.setAccuracy(5);
		shadowOf(lm()).simulateLocation(l);
		idle();
		anywheresoftware.b4a.objects.collections.List d = m._radarrprogress1._detai_gps();
		assertEquals(10, d.getSize());
		assertEquals(Arrays.asList("45", "51", "45:0:0", "51:0:0"), Arrays.asList(d.Get(0), d.Get(1), d.Get(2), d.Get(3)));
		assertEquals(500000, (Double) d.Get(4), 0.01);
		assertEquals(4982950.40, (Double) d.Get(5), 0.01);
		assertEquals(Arrays.asList("1234", "7.2", 0f, 5f), Arrays.asList(d.Get(6), d.Get(7), d.Get(8), d.Get(9)));
	}

	@Test
	public void gpsOffOpensLocationSettings() {
		// With GPS off, choosing radar opens the system location settings instead.
		radar(false);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}

	@Test
	public void setValueWrapsAndDrawsHand() throws Exception {
		main m = radar(true);
		// 130 is stored as 30, so values wrap past 100. The hand is drawn at (30 + 25) × 3.6 = 198
		// degrees, using yellowAt's angle convention.
		m._radarrprogress1._setvalue(130);
		assertEquals(30, m._radarrprogress1._getvalue());
		assertTrue(yellowAt(panel(m), (30 + 25) * 3.6));
	}
}
