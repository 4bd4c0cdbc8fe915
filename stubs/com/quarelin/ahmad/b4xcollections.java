// Stand-in for the B4A library module b4xcollections, which this part of the app only names.
package com.quarelin.ahmad;

public class b4xcollections {
}
