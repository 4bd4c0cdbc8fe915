// Stand-in for Poolakey's purchase request (the store's billing service).
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseRequest {
	private String productId = "", payload = "";

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}
}
