/*
 * Drives bazaarpayment through a CallerModule registered under the event prefix "pay", and checks
 * both the order of connection and result events and the connection flags. A request made while
 * disconnected first starts a connection and waits for it. The looper must be idled before the
 * connection and the waiting request complete. Every purchase and subscription here comes back as
 * not done, and every query finds no purchases.
 */
package com.quarelin.ahmad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.cafebazaar.poolakey.b4a.B4AException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** bazaarpayment for a caller module; the Poolakey stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BazaarPaymentTest extends AppTestBase {
	CallerModule caller;
	bazaarpayment pay;

	@Before
	public void init() throws Exception {
		start(main.class);
		caller = new CallerModule(main.processBA);
		pay = new bazaarpayment();
		pay._initialize(main.processBA, caller, "pay");
	}

	@Test
	public void purchaseBeforeConnectingConnectsThenFails() throws Exception {
		// Buying while disconnected starts a connection, and the purchase is sent only after
		// Connected fires.
		pay._purchase("sku1");
		assertTrue(pay._isconnecting());
		idle();
		assertEquals("[Connected[], PurchaseError[Not purchased: sku1]]", caller.calls.toString());
	}

	@Test
	public void checkPurchaseFindsNothing() throws Exception {
		pay._checkpurchase();
		idle();
		assertEquals("[Connected[], QuerySuccess[0]]", caller.calls.toString());
	}

	@Test
	public void subscribeWhileConnectingRunsOnceConnected() throws Exception {
		pay._connect();
		// A subscription requested during connecting is held in _pendingsubscribe and sent once
		// the connection is up.
		pay._subscribe("gold");
		assertEquals("gold", pay._pendingsubscribe);
		idle();
		assertEquals("[Connected[], PurchaseError[Not subscribed: gold]]", caller.calls.toString());
	}

	@Test
	public void secondPurchaseWhileConnectingReplacesFirst() throws Exception {
		// Only one waiting purchase is kept, so "b" replaces "a" and only one error is reported.
		pay._purchase("a");
		pay._purchase("b");
		idle();
		assertEquals("[Connected[], PurchaseError[Not purchased: b]]", caller.calls.toString());
	}

	@Test
	public void threeRetriesInARowThenStopsAndSuccessResets() throws Exception {
		pay._connect();
		for (int i = 1; i <= 4; i++) {
			// Raises the connection-failed event directly. Failures 1 to 3 each start a reconnect,
			// but the fourth is refused, so connecting stays false and the counter stays at 3.
			// Idling then lets an already scheduled reconnect succeed, which resets the counter to
			// 0.
			pay.getBA().raiseEvent(null, "poolakey_connectionfailed", new B4AException("down"));
			assertEquals(i < 4, pay._isconnecting());
		}
		assertEquals(3, pay._reconnectattempt);
		idle();
		assertTrue(pay._isconnected());
		assertEquals(0, pay._reconnectattempt);
	}

	@Test
	public void timeoutClearsFlagsAndReconnects() throws Exception {
		pay._connect();
		// Right after connect, the check finds no timeout. Moving the start time back 16 s makes
		// the check count one reconnect attempt and connect again.
		pay._checkconnectiontimeout();
		assertEquals(0, pay._reconnectattempt);
		pay._connectstarttime -= 16000;
		pay._checkconnectiontimeout();
		assertEquals(1, pay._reconnectattempt);
		assertTrue(pay._isconnecting());
	}

	@Test
	public void callbackWithoutTheSubDropsTheEvent() throws Exception {
		bazaarpayment other = new bazaarpayment();
		// CallerModule has no subs with the prefix "nosub", so the connection still completes but
		// no event reaches the caller.
		other._initialize(main.processBA, caller, "nosub");
		other._purchase("a");
		idle();
		assertTrue(other._isconnected());
		assertTrue(caller.calls.isEmpty());
	}

	@Test
	public void disconnectStaysDownUntilTheNextRequest() throws Exception {
		pay._connect();
		idle();
		// After an explicit disconnect, nothing reconnects until the next checkpurchase, which
		// connects first and then queries.
		pay._disconnect();
		assertFalse(pay._isconnected());
		idle();
		assertEquals("[Connected[], Disconnected[]]", caller.calls.toString());
		assertFalse(pay._isconnected() || pay._isconnecting());
		pay._checkpurchase();
		idle();
		assertEquals("[Connected[], Disconnected[], Connected[], QuerySuccess[0]]", caller.calls.toString());
	}
}
