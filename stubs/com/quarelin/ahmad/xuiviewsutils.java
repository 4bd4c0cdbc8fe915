// Stand-in for the B4A library module xuiviewsutils, which this part of the app only names.
package com.quarelin.ahmad;

public class xuiviewsutils {
}
