/*
 * Drives the zarinpal_payment activity under Robolectric. open() fills its static inputs (amount,
 * description, e-mail, phone and the class to report to), starts it and keeps its WebView; each
 * test then works the address and lock labels, security panel, Back dialog, keyboard resizing or
 * payment check. A check's answer comes either from a local HttpServer that proxy() makes the
 * JVM's HTTP proxy, after visit() feeds the WebView client a verify URL, or from answer(), which
 * hands _jobdone a finished job. Caller receives results through its BA, and close() undoes the
 * JVM-wide proxy settings and stops any server between tests.
 */
package com.quarelin.ahmad;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import paymentserver.PaymentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' text is measured as on a device
public class ZarinpalPaymentTest extends AppTestBase {
	static final String SITE = "http://payment-server.example/JERIB4/ZARINPAL";
	/**
	 * Toast expected when a check finds no payment; the unpaid test expects it, and it must also
	 * be among the status messages.
	 */
	static final String NO_PAYMENT = "\u0647\u064a\u0686 \u0646\u0648\u0639 \u0639\u0645\u0644\u064a\u0627\u062a \u0645\u0627\u0644\u064a \u0628\u0631\u0627\u064a \u0627\u064a\u0646 \u062a\u0631\u0627\u0643\u0646\u0634 \u064a\u0627\u0641\u062a \u0646\u0634\u062f";
	/**
	 * Toast that the last status in statusCodesHaveTheirMessages, 999, must give.
	 */
	static final String NO_RESULT = "\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u0627\u0632 \u0633\u0645\u062a \u062f\u0631\u06af\u0627\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f";
	zarinpal_payment z;
	WebView web;
	HttpServer server;

	/** The screen that starts a payment and gets its result. */
	public static class Caller {
		/**
		 * Built in open() and filled by loadHtSubs, which keys Caller's underscore methods by
		 * lower-cased name without the underscore, so an event zarin_pal_request raised on this BA
		 * runs _zarin_pal_request.
		 */
		public static BA processBA;
		/**
		 * Static, so open() must reset it; a paid check leaves e.g. "100/77" here for status 100
		 * and code 77, and null means the caller was never told.
		 */
		static String got;

		public static void _zarin_pal_request(String status, String code) {
			got = status + "/" + code;
		}
	}

	@Before
	public void open() {
		Robolectric.buildService(starter.class).create(); // the app's process runs before its caller
		// A process BA: no layout and no parent, so it gets its own SharedProcessBA.
		Caller.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.quarelin.ahmad", Caller.class.getName());
		Caller.processBA.loadHtSubs(Caller.class);
		Caller.got = null;
		// Set before start(...), since the start page's URL carries them, as
		// pageCarriesThePaymentDetails checks.
		zarinpal_payment._money = "350";
		zarinpal_payment._description = "Pro";
		zarinpal_payment._e_mail = "a@b.ir";
		zarinpal_payment._phone = "0912";
		zarinpal_payment._activity_now = Caller.class;
		z = start(zarinpal_payment.class).get();
		web = z._webview.getObject();
	}

	@After
	public void close() {
		// These properties are JVM-wide; left in place they would send a later test's requests to
		// a stopped port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null)
			server.stop(0);
	}

	/** The payment site is reached through the JVM's proxy settings. */
	void proxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Both servers bind port 0, so the OS picks a free port, which is read back here.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** The WebView reaches url (the host's part), then the 10 ms timers tick. */
	void visit(String url) {
		web.loadUrl(url);
		// Robolectric's WebView loads nothing and calls no client callbacks itself, so the
		// activity's client is told by hand that the page finished.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		idleFor(10);
	}

	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 rounds, about 5 s of sleep, running the main looper each round so
		// results posted from worker threads to BA.handler get delivered; the final assertTrue
		// fails the test on timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The check's answer arrives as the htt job. */
	static void answer(boolean success, String text) throws Exception {
		// Builds an htt job as if the check request had finished and calls _jobdone on it, so no
		// network is used; success and response are set by hand.
		httpjob j = new httpjob();
		j._initialize(zarinpal_payment.processBA, "htt", zarinpal_payment.getObject());
		j._success = success;
		j.response = text;
		zarinpal_payment._jobdone(j);
	}

	@Test
	public void pageCarriesThePaymentDetails() {
		assertEquals(SITE + "/index.php?Amount=350&Description=Pro&Email=a@b.ir&Mobile=0912"
				+ "&Merchand_ID=YOUR_MERCHANT_ID&Start=" + SITE, web.getUrl());
	}

	void assertAddress(String scheme, int color, String lock) {
		Spanned s = (Spanned) z._lbl_address.getObject().getText();
		ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
		assertEquals(web.getUrl(), s.toString());
		for (ForegroundColorSpan span : spans) // each scheme in the address
			assertEquals(scheme, s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
		// Needs at least one span, and takes the expected colour from the first.
		assertEquals(color, spans[0].getForegroundColor());
		assertEquals(lock, z._lbl_ssl.getText());
		assertEquals(color, z._lbl_ssl.getObject().getCurrentTextColor());
	}

	@Test
	public void addressShowsSchemeColourAndLock() {
		// The start page is on SITE, which is plain http.
		assertAddress("http://", Common.Colors.Red, "\ue898");
		visit("https://sandbox.zarinpal.com/pg/StartPay/A1");
		assertAddress("https://", Common.Colors.Green, "\ue899");
	}

	@Test
	public void unpaidCheckShowsItsStatus() throws Exception {
		server = PaymentServer.start(0);
		proxy();
		visit(SITE + "/verify.php?Authority=A1&Status=OK");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(NO_PAYMENT, ShadowToast.getTextOfLatestToast());
		// An unpaid check hides the WebView but keeps the activity open and leaves the caller
		// untold.
		assertFalse(z._webview.getVisible());
		assertNull(Caller.got);
		assertFalse(z.isFinishing());
	}

	@Test
	public void paidCheckRecordsTheDateAndTellsTheCaller() throws Exception {
		// An array, so the handler lambda can write to it.
		String[] inserted = {null};
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
			// Replies by path: verify.php gives status 100 with code 77, date.php a date, anything
			// else OK.
			String reply = path.endsWith("/verify.php") ? "[{\"Status\":\"100\",\"Kod_Tarakonesh\":\"77\"}]"
					: path.endsWith("/date.php") ? "1403/01/02" : "OK";
			// Only a POST to insert.php records its body, for the assertion at the end.
			if (path.endsWith("/insert.php") && ex.getRequestMethod().equals("POST"))
				inserted[0] = body;
			byte[] b = reply.getBytes(UTF_8);
			// The exact length is given, so the reply is sent with Content-Length; close() then
			// ends the exchange.
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		proxy();
		visit(SITE + "/verify.php?Authority=A1&Status=OK");
		waitUntil(() -> Caller.got != null);
		assertEquals("100/77", Caller.got);
		// The insert sends starter's device id as name and the date from date.php as family.
		assertEquals("name=" + starter._deviceid + "&family=1403/01/02", inserted[0]);
		assertTrue(z.isFinishing());
	}

	@Test
	public void statusCodesHaveTheirMessages() throws Exception {
		HashSet<String> messages = new HashSet<String>();
		// Fifteen statuses, each sent as an unquoted JSON number, unlike the quoted "100" the paid
		// test's server sends.
		for (String status : "1 2 3 4 11 12 21 22 33 34 40 41 42 54 999".split(" ")) {
			answer(true, "[{\"Status\":" + status + ",\"Kod_Tarakonesh\":\"0\"}]");
			messages.add(ShadowToast.getTextOfLatestToast());
		}
		// Each status must give its own toast text.
		assertEquals(15, messages.size());
		assertTrue(messages.contains(NO_PAYMENT));
		assertEquals(NO_RESULT, ShadowToast.getTextOfLatestToast());
		// None of these statuses closes the activity.
		assertFalse(z.isFinishing());
	}

	@Test
	public void failedCheckShowsTheErrorThenLeaves() throws Exception {
		answer(false, "gateway down");
		assertEquals("gateway down", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The error alert keeps the activity open for about two seconds: still open after 1900 ms,
		// finishing by 2000 ms.
		idleFor(1900);
		assertFalse(z.isFinishing());
		idleFor(100);
		assertTrue(z.isFinishing());
	}

	@Test
	public void unreadableCheckLeaves() throws Exception {
		// A reply that is not the expected JSON array closes the activity at once.
		answer(true, "<html>busy</html>");
		assertTrue(z.isFinishing());
	}

	@Test
	public void lockLabelOpensAndClosesTheSecurityPanel() {
		// A second click on the lock label closes the panel; on https the panel's own label closes
		// it.
		z._lbl_ssl.getObject().performClick();
		assertTrue(z._pnl.getVisible());
		assertEquals("\ue898", z._lbl_ssl_panel.getText());
		assertEquals(Common.Colors.Red, z._lbl_ssl_panel.getObject().getCurrentTextColor());
		assertTrue(z._lbl_ssl_about.getText().contains("\u0627\u0645\u0646 \u0646\u06cc\u0633\u062a"));
		z._lbl_ssl.getObject().performClick();
		assertFalse(z._pnl.getVisible());
		// After an https page the panel shows the other lock sign and a different explanation.
		visit("https://www.shaparak.ir/pay");
		z._lbl_ssl.getObject().performClick();
		assertEquals("\ue899", z._lbl_ssl_panel.getText());
		String about = z._lbl_ssl_about.getText();
		assertTrue(about.startsWith("\u0627\u062a\u0635\u0627\u0644 \u0627\u0645\u0646 \u0627\u0633\u062a"));
		assertTrue(about.contains("\u0634\u0627\u067e\u0631\u06a9"));
		z._lbl_ssl_panel.getObject().performClick();
		assertFalse(z._pnl.getVisible());
	}

	/** Presses Back; the user answers the modal question with button. */
	void back(int button) {
		Dialog before = ShadowDialog.getLatestDialog();
		// The question is modal: Msgbox.waitForDialog pumps the main queue until the dialog is
		// dismissed, so onKeyDown does not return first and the button must be pressed from
		// another thread, which waits up to about 5 s for a dialog other than the one shown
		// before.
		new Thread(() -> {
			for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == before; i++)
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			// The click is posted to the main looper, which the modal loop keeps dispatching, so
			// it runs on the UI thread and ends that loop.
			BA.handler.post(() -> d.getButton(button).performClick());
		}).start();
		z.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs whatever the answer posted, such as finishing the activity.
		idle();
	}

	@Test
	public void backLeavesOnlyWhenConfirmed() {
		// Keeps the payment going.
		back(DialogInterface.BUTTON_NEUTRAL); // "go on paying"
		assertFalse(z.isFinishing());
		back(DialogInterface.BUTTON_POSITIVE);
		assertTrue(z.isFinishing());
	}

	@Test
	public void keyboardResizesTheWebView() {
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		ViewTreeObserver layout = z.getWindow().getDecorView().getViewTreeObserver();
		Rect r = new Rect();
		z.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// One layout pass at full height before the display shrinks.
		layout.dispatchOnGlobalLayout();
		display.setHeight(r.height() - 300); // the keyboard shows: the host's part
		layout.dispatchOnGlobalLayout();
		// Example: with a visible frame H px high, a 300 px keyboard leaves the WebView H − 300
		// minus 10% of the activity's height.
		assertEquals(r.height() - 300 - Common.PerYToCurrent(10, z.activityBA), z._webview.getHeight());
		display.setHeight(r.height());
		layout.dispatchOnGlobalLayout();
		// With the keyboard gone it is back to 90% of the height.
		assertEquals(Common.PerYToCurrent(90, z.activityBA), z._webview.getHeight());
	}
}
