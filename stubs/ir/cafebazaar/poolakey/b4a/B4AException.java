// Stand-in for Poolakey's error (the store's billing service).
package ir.cafebazaar.poolakey.b4a;

public class B4AException extends Exception {
	public B4AException(String message) {
		super(message);
	}
}
