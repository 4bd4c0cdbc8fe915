// Stand-in for Poolakey's B4A wrapper, the Bazaar store's billing service. A plain stand-in: it
// connects, answers every purchase and subscription unpaid and every query with nothing bought.
// Nothing in it answers paid.
package ir.cafebazaar.poolakey.b4a;

import anywheresoftware.b4a.BA;

/**
 * Raises every result as a B4A event posted to BA.handler rather than inside the call, using the
 * ba stored by Build or Connect, which must run first; the purchase and query methods ignore their
 * ba argument, and EnableSecurityCheck ignores its key.
 */
public class B4APayment {
	private final Connection connection = new Connection();
	private BA ba;
	private String connectionEvent;

	public B4APayment Initialize() {
		return this;
	}

	public B4APayment EnableSecurityCheck(String rsaPublicKey) {
		return this;
	}

	public void Build(BA ba) {
		this.ba = ba;
	}

	public Connection getConnection() {
		return connection;
	}

	private void post(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(B4APayment.this, event, params);
			}
		});
	}

	public void Connect(BA ba, String eventName) {
		this.ba = ba;
		connectionEvent = eventName.toLowerCase(BA.cul);
		connection.connected = true;
		post(connectionEvent + "_connectionsucceed");
	}

	public void PurchaseProduct(BA ba, String eventName, B4APurchaseRequest request) {
		post(eventName.toLowerCase(BA.cul) + "_purchasefailed", new B4AException("Not purchased: " + request.getProductId()));
	}

	public void SubscribeProduct(BA ba, String eventName, B4APurchaseRequest request) {
		post(eventName.toLowerCase(BA.cul) + "_purchasefailed", new B4AException("Not subscribed: " + request.getProductId()));
	}

	public void GetPurchasedProducts(BA ba, String eventName) {
		post(eventName.toLowerCase(BA.cul) + "_querysucceed", new B4APurchaseQuery());
	}

	public void GetSubscribedProducts(BA ba, String eventName) {
		post(eventName.toLowerCase(BA.cul) + "_querysucceed", new B4APurchaseQuery());
	}

	public class Connection {
		boolean connected;

		public boolean getHasConnected() {
			return connected;
		}

		public void Disconnect() {
			connected = false;
			post(connectionEvent + "_disconnected");
		}
	}
}
