/*
 * Calls tools, dragit, starter's hash helpers and a kmltypes record directly, as other modules
 * would. main is started first so that the BA they need exists. The expected strings fix the exact
 * output format, including the Persian words, the extra spaces and the slash used as a decimal
 * point in some results.
 */
package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** tools, dragit, starter's helpers and kmltypes, called as the modules that use them do. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestBase {
	/**
	 * tools is initialized with main.processBA, which is null until main has started.
	 */
	private static tools newTools() throws Exception {
		start(main.class);
		tools t = new tools();
		t._initialize(main.processBA);
		return t;
	}

	private static List list(Object... items) {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}

	private static ConcreteViewWrapper wrap(View v) {
		// ConvertToWrapper places the plain view inside a new wrapper, the form in which the
		// modules receive views.
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
	}

	@Test
	public void toolsConvertsUnits() throws Exception {
		tools t = newTools();
		// 3.5 splits into 3 and 5000, that is 0.5 × 10000, followed by two trailing spaces. The
		// input is also stored in main._area.
		assertEquals("3 هکتار و 5000 متربع  ", t._convert_area_calculator("3.5"));
		assertEquals("3.5", main._area);
		// 250 with "KM" gives 2/5, which is 250 / 100 with a slash for the point. 1.5 with "MM"
		// gives 15000, which is 1.5 × 10000.
		assertEquals("2/5", t._result_masahat(250, "KM"));
		assertEquals("15000", t._result_masahat(1.5, "MM"));
		// The "NaN" entry is skipped, and 1 with "F" gives 3280/84.
		assertEquals("3280/84", t._result_mohit_masahat(list("1", "NaN"), "F"));
		assertEquals("2/5  کیلومتر", t._conver_to_m_km1("2.5"));
		// 1.5 splits into 1 and 500. A whole 2 still shows its remainder as three digits, 000.
		assertEquals(" 1 کیلومتر  و  500  متر ", t._conver_to_m_km(list(1.5)));
		assertEquals(" 2 کیلومتر  و  000  متر ", t._conver_to_m_km(list(2)));
	}

	@Test
	public void toolsBelowOne() throws Exception {
		tools t = newTools();
		// 0.25 gives 2500 in square metres. With "H", the zero integer part is dropped, which
		// leaves "25/ ".
		assertEquals("2500 متر مربع", t._area("0.25"));
		assertEquals("25/ ", t._result_masahat(0.25, "H"));
		// "NaN" is skipped and 0.25 + 0.1 = 0.35, which is below 1, so only metres are shown: 350.
		// The one-value form also accepts a leading point.
		assertEquals("350  متر", t._conver_to_m_km(list(0.25, "NaN", 0.1)));
		assertEquals("350  متر", t._conver_to_m_km1(".35"));
	}

	@Test
	public void toolsTextWithoutPointOrEmptyGivesNothing() throws Exception {
		tools t = newTools();
		// Text with no decimal point, or empty text, gives an empty result.
		assertEquals("", t._area("35"));
		assertEquals("", t._area(""));
	}

	@Test
	public void labelGetsLineSpacingAndScrolling() throws Exception {
		tools t = newTools();
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		// The string "1.5" becomes the line spacing multiplier with an extra spacing of 1, and the
		// label gets a scrolling movement method.
		t._aliginment_scroll(wrap(tv), "1.5");
		assertEquals(1f, tv.getLineSpacingExtra(), 0);
		assertEquals(1.5f, tv.getLineSpacingMultiplier(), 0);
		assertTrue(tv.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void dragMovesTheViewAndCallsBack() throws Exception {
		// dragit needs the activity's own BA and wrapper. The box is placed at left 10, top 20,
		// with size 100 by 50.
		main m = start(main.class).get();
		BA aba = main.processBA.sharedProcessBA.activityBA.get();
		ActivityWrapper act = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), aba.vg);
		View box = new View(m);
		act.AddView(box, 10, 20, 100, 50);
		ConcreteViewWrapper boxw = wrap(box);
		CallerModule caller = new CallerModule(aba);
		dragit d = new dragit();
		d._initialize(aba, act, caller, "drag", boxw);
		View panel = d._panel1.getObject();
		// Touch points are relative to the drag panel. Down at (40, 5) and a move to (55, 12) is a
		// shift of 15 and 7, so the box goes from (10, 20) to (25, 27) and the panel follows. The
		// OK_INPUT callbacks are posted rather than called, so they appear only after idle: one
		// per event, carrying the raw coordinates.
		assertTrue(panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 5, 0)));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 55, 12, 0));
		assertEquals(25, boxw.getLeft());
		assertEquals(27, boxw.getTop());
		assertEquals(25, d._panel1.getLeft());
		assertEquals(27, d._panel1.getTop());
		assertTrue(caller.calls.isEmpty());
		idle();
		assertEquals("[OK_INPUT[40.0, 5.0], OK_INPUT[55.0, 12.0]]", caller.calls.toString());
	}

	@Test
	public void hashRoundTrip() throws Exception {
		// Fixes the hash of "12", then checks that _de_hash reverses _hash for a mixed string.
		assertEquals("B8#DC$7J", starter._hash("12"));
		assertEquals("09x5-", starter._de_hash(starter._hash("09x5-")));
	}

	@Test
	public void deHashErrorDeletesTokenFileAndTells() throws Exception {
		// A string that cannot be decoded gives "". It also deletes the file tn under .JRB on
		// external storage and shows an alert; only the start of the alert's message is checked.
		start(main.class);
		File jrb = new File(Environment.getExternalStorageDirectory(), ".JRB");
		jrb.mkdirs();
		File tn = new File(jrb, "tn");
		assertTrue(tn.createNewFile());
		assertEquals("", starter._de_hash("B8"));
		assertFalse(tn.exists());
		CharSequence msg = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		assertTrue(msg.toString().startsWith("کاربر عزیز"));
	}

	@Test
	public void deviceIdIsAndroidId() throws Exception {
		// The starter reads ANDROID_ID into _deviceid during start, so the value must be set
		// before start.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
		start(main.class);
		assertEquals("dev42", starter._deviceid);
	}

	@Test
	public void previewItemListsItsFields() {
		// toString lists every field in declaration order, showing defaults as empty strings and
		// zeros.
		kmltypes._previewitem item = new kmltypes._previewitem();
		item.Initialize();
		item.Title = "Field";
		item.PointCount = 4;
		assertEquals("[IsInitialized=true, ID=, Title=Field, Description=, Type=, Area=0, Length=0, PointCount=4,"
				+ " Color=0, RawPlacemark=]", item.toString());
	}
}
