package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Drives the import screen as a user does: main's first menu item opens importfiles. A tap on the
 * import button, answered by a picker result, feeds in a file through a content URI. The preview
 * rows are then read back from their views. The KML sample holds two polygons, one line and one
 * single point. With it, the tests check which placemarks are listed, the row texts, search,
 * selection, cancelling a parse and the details screen. Parsing runs in steps on the looper, so
 * tests idle for 1100 ms, or poll, before they read rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportFilesTest extends AppTestBase {
	/**
	 * Opens a polygon's outer ring; each Placemark closes it after its coordinate list.
	 */
	static final String POLY = "<Polygon><outerBoundaryIs><LinearRing><coordinates>";
	/**
	 * Field A has a description and four points, the last repeating the first. Field B has no
	 * description and three points. Road is a two-point line, and Well is a single point.
	 */
	static final String KML = "<?xml version=\"1.0\"?><kml><Document>"
			+ "<Placemark><name>Field A</name><description>مساحت 12.5</description>" + POLY
			+ "51.1,35.1,0 51.2,35.1,0 51.2,35.2,0 51.1,35.1,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>"
			+ "<Placemark id=\"b\"><name>Field B</name>" + POLY
			+ "51.1,35.1,0 51.2,35.1,0 51.1,35.1,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>"
			+ "<Placemark><name>Road</name><description>راه</description><LineString><coordinates>51.1,35.1 51.3,35.3</coordinates></LineString></Placemark>"
			+ "<Placemark><name>Well</name><Point><coordinates>51.1,35.1,0</coordinates></Point></Placemark>"
			+ "</Document></kml>";

	/** main's import menu item, then the importfiles activity it starts. */
	static importfiles open() {
		main m = start(main.class).get();
		RoboMenu menu = new RoboMenu(m);
		// Filling the menu and clicking item 0 makes main start importfiles. Robolectric only
		// records that intent, so the activity is built from it here.
		m.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		importfiles a = Robolectric.buildActivity(importfiles.class, i).setup().get();
		idleFor(100);
		return a;
	}

	/** Taps ImportFileBtn; the device's picker answers with the file, its provider serves it. */
	static void pick(importfiles a, String name, byte[] data) {
		// The click starts the picker for a result. The test registers the URI's stream on the
		// content resolver, then answers the recorded request with RESULT_OK and that URI. Tests
		// vary only the name at the end of the URI and the bytes.
		a.findViewById(R.id.importfilebtn).performClick();
		Uri uri = Uri.parse("content://picker/" + name);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
	}

	static importfiles openWithRows(String kml) {
		importfiles a = open();
		pick(a, "fields.kml", kml.getBytes(StandardCharsets.UTF_8));
		idleFor(1100);
		return a;
	}

	static ViewGroup row(importfiles a, int i) {
		// Each list item holds one inner panel, whose children are the row's views: 0 is the name,
		// 1 the tick control, 2 to 4 the description, type and point count, and 5 the details
		// button.
		return (ViewGroup) ((ViewGroup) a._clv_preview._getpanel(i).getObject()).getChildAt(0);
	}

	static String text(importfiles a, int i, int child) {
		return ((TextView) row(a, i).getChildAt(child)).getText().toString();
	}

	/**
	 * Walks the view tree looking for a shown TextView with exactly this text. It is used for
	 * snack messages, which no field holds.
	 */
	static boolean shows(View v, String s) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(s))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), s))
					return true;
		return false;
	}

	static boolean shows(Activity a, String s) {
		return shows(a.getWindow().getDecorView(), s);
	}

	@Test
	public void kmlShowsPlacemarksWithTwoOrMorePoints() {
		importfiles a = openWithRows(KML);
		// Only three rows appear because Well, a single point, is left out. Field B shows the
		// no-description text, and the point counts include the repeated closing point.
		assertEquals(3, a._clv_preview._getsize());
		String[][] rows = {
				{"نام پیمایش : Field A", "توضیحات :مساحت 12.5", "نوع پیمایش : مساحت ", "تعداد نقاط : 4"},
				{"نام پیمایش : Field B", "بدون توضیحات", "نوع پیمایش : مساحت ", "تعداد نقاط : 3"},
				{"نام پیمایش : Road", "توضیحات :راه", "نوع پیمایش : مسافت  ", "تعداد نقاط : 2"}};
		for (int i = 0; i < 3; i++)
			for (int c = 0; c < 4; c++)
				assertEquals(rows[i][c], text(a, i, new int[] {0, 2, 3, 4}[c]));
		assertTrue(a._pnlpreviewroot.getVisible());
		assertTrue(a._pnlprogress.getVisible() == false);
		// The inner panel sits at the left edge and is centred vertically: twice its top margin
		// plus its height equals the item height, within 1 px.
		BALayout.LayoutParams panel = (BALayout.LayoutParams) row(a, 0).getLayoutParams();
		View item = (View) row(a, 0).getParent();
		assertEquals(0, panel.left);
		assertEquals(item.getLayoutParams().height, 2 * panel.top + panel.height, 1);
	}

	@Test
	public void kmzIsUnzippedAndItsKmlInASubfolderParsed() throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip)) {
			z.putNextEntry(new ZipEntry("readme.txt"));
			z.write("x".getBytes());
			z.putNextEntry(new ZipEntry("files/doc.kml"));
			z.write(KML.getBytes(StandardCharsets.UTF_8));
		}
		importfiles a = open();
		pick(a, "fields.kmz", zip.toByteArray());
		// The kmz is unzipped before parsing, so rows appear later. The test polls up to 100
		// times, 20 ms apart, and then idles for the remaining steps. The kml inside files/ is
		// found even though readme.txt comes first.
		for (int i = 0; i < 100 && a._clv_preview._getsize() == 0; i++) {
			Thread.sleep(20);
			idle();
		}
		idleFor(1100);
		assertEquals(3, a._clv_preview._getsize());
		assertEquals("نام پیمایش : Road", text(a, 2, 0));
	}

	@Test
	public void gpxAndUnknownFilesGiveTheirSnackAndTheImportScreen() {
		importfiles a = open();
		pick(a, "track.gpx", "<gpx/>".getBytes());
		// A gpx file and an unknown extension each show their own snack, and both leave the import
		// button on screen for another pick.
		idleFor(300);
		assertTrue(shows(a, "این فرمت هنوز پشتیبانی نمی\u200cشود"));
		assertNotNull(a.findViewById(R.id.importfilebtn));
		pick(a, "notes.csv", "a,b".getBytes());
		idleFor(300);
		assertTrue(shows(a, "فرمت فایل پشتیبانی نمی\u200cشود"));
		assertNotNull(a.findViewById(R.id.importfilebtn));
	}

	@Test
	public void searchFiltersByTitleAndClosingShowsAll() {
		importfiles a = openWithRows(KML);
		a._lblsearch.getObject().performClick();
		assertTrue(a._edittextsearchfile.getVisible());
		// The search ignores case, so ROAD finds Road. Closing the search hides the field and
		// brings all rows back in their original order.
		a._edittextsearchfile.getObject().setText("ROAD");
		idle();
		assertEquals(1, a._clv_preview._getsize());
		assertEquals("نام پیمایش : Road", text(a, 0, 0));
		a._lblclossearc.getObject().performClick();
		idle();
		assertEquals(3, a._clv_preview._getsize());
		assertEquals("نام پیمایش : Field B", text(a, 1, 0));
		assertTrue(a._edittextsearchfile.getVisible() == false);
	}

	@Test
	public void savingCountsTickedRows() {
		importfiles a = openWithRows(KML);
		// Saving with nothing ticked shows a snack. Both ticking row 0's box and tapping row 2's
		// whole item select a row. The button label counts the selected rows, and saving shows the
		// count in a toast and returns to the import button.
		a._btnsaveselected.getObject().performClick();
		idleFor(300);
		assertTrue(shows(a, "هیچ پیمایشی انتخاب نشده"));
		row(a, 0).getChildAt(1).performClick();
		assertEquals(" ذخیره 1 پیمایش ", a._btnsaveselected.getText());
		a._clv_preview._getpanel(2).getObject().performClick();
		assertEquals(" ذخیره 2 پیمایش ", a._btnsaveselected.getText());
		a._btnsaveselected.getObject().performClick();
		assertEquals("2 پیمایش ذخیره شد", ShadowToast.getTextOfLatestToast());
		assertNotNull(a.findViewById(R.id.importfilebtn));
	}

	@Test
	public void cancelStopsALongParseWithTheRowsReadSoFar() {
		// Two-digit numbers from 10 to 54 make all 45 placemarks the same length, so the progress
		// is 19 / 45 ≈ 42%.
		StringBuilder kml = new StringBuilder();
		for (int k = 10; k < 55; k++)
			kml.append("<Placemark><name>P").append(k).append("</name><LineString><coordinates>1,2 3,4</coordinates></LineString></Placemark>");
		importfiles a = open();
		pick(a, "long.kml", kml.toString().getBytes());
		// paused after placemark 20, which starts at 19/45 of the text
		assertEquals("در حال خواندن فایل... 42%", a._lblinfoprogress.getText());
		// Cancel keeps the 20 rows read before the pause, starting with P10.
		a._cancelimportfileprogress.getObject().performClick();
		idleFor(1100);
		assertEquals(20, a._clv_preview._getsize());
		assertEquals("نام پیمایش : P10", text(a, 0, 0));
	}

	@Test
	public void detailsButtonOpensTheItem() {
		importfiles a = openWithRows(KML);
		// Child 5 opens detailfile. It shows Field A's name, type, the area 12.5 taken from the
		// description, the full description and the point count 4. Back finishes it.
		row(a, 0).getChildAt(5).performClick();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		detailfile d = Robolectric.buildActivity(detailfile.class, i).setup().get();
		idleFor(100);
		assertEquals("Field A", d._lblname.getText());
		assertEquals("مساحت", d._lbltype.getText());
		assertEquals("12.5", d._lblarea.getText());
		assertEquals("مساحت 12.5", d._lblcaption.getText());
		assertEquals("4", d._lblcounpoint.getText());
		d._btnback.getObject().performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void closeFinishes() {
		importfiles a = open();
		a._importfileclose.getObject().performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void parsingRules() throws Exception {
		// A placemark with no name shows the no-name text. Coordinates separated by spaces, tabs
		// and line breaks, with blanks around them, still count as 3 points. Entities are decoded
		// only once, so &amp;lt; becomes &lt;, and the name is trimmed. No kml or Document wrapper
		// is needed.
		importfiles a = openWithRows("<Placemark><LineString><coordinates>\r\n 1,2,0\r\n\t3,4,0\n5,6,0 </coordinates></LineString></Placemark>"
				+ "<Placemark><name> &lt;B&gt; &amp;lt;C </name><LineString><coordinates>1,2 3,4</coordinates></LineString></Placemark>");
		assertEquals("نام پیمایش : بدون نام", text(a, 0, 0));
		assertEquals("تعداد نقاط : 3", text(a, 0, 4));
		assertEquals("نام پیمایش : <B> &lt;C", text(a, 1, 0));
		// A progress value above 100 is shown as 100%. The static call updates the label of the
		// open screen.
		importfiles._updateparseprogress(130);
		assertEquals("در حال خواندن فایل... 100%", a._lblinfoprogress.getText());
	}
}
