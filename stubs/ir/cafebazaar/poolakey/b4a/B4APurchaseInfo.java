// Stand-in for Poolakey's purchase info (the store's billing service). The stand-in never makes one.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseInfo {
}
