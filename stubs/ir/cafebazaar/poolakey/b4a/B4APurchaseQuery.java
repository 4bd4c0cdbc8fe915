// Stand-in for Poolakey's query result (the store's billing service): nothing bought.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseQuery {
	public java.util.List<B4APurchaseInfo> getPurchases() {
		return new java.util.ArrayList<B4APurchaseInfo>();
	}
}
