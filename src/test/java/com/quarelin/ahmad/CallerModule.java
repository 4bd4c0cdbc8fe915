/*
 * Acts as a B4A class module: the library finds its public subs by name, so events raised with the
 * prefixes pay, drag and arc arrive here. Each sub appends its name and arguments to calls. calls
 * is a synchronized list because archiver events may come from a worker thread. onZipProgress lets
 * a test act from inside a zip callback.
 */
package com.quarelin.ahmad;

import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A caller module for the tests (a class module): each sub records its name and arguments. */
public class CallerModule extends B4AClass.ImplB4AClass {
	final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	Runnable onZipProgress;

	CallerModule(BA parent) {
		// Makes a child BA of the given BA with this object as the event target. loadHtSubs
		// registers this class's underscore-named methods so that raised events can find them.
		ba = new BA(parent, this, null, "com.quarelin.ahmad.callermodule");
		ba.loadHtSubs(getClass());
	}

	private void add(String sub, Object... args) {
		calls.add(sub + Arrays.toString(args));
	}

	private static boolean onMain() {
		return Looper.getMainLooper().isCurrentThread();
	}

	public void _pay_connected() { add("Connected"); }
	public void _pay_connectionerror(Object e) { add("ConnectionError"); }
	public void _pay_disconnected() { add("Disconnected"); }
	public void _pay_purchaseerror(Object e) { add("PurchaseError", ((Exception) e).getMessage()); }
	public void _pay_querysuccess(Object q) { add("QuerySuccess", ((ir.cafebazaar.poolakey.b4a.B4APurchaseQuery) q).getPurchases().size()); }
	public void _drag_ok_input(Object x, Object y) { add("OK_INPUT", x, y); }
	public void _arc_zipprogression(int n, String name) {
		add("zip", n, name);
		if (onZipProgress != null)
			onZipProgress.run();
	}
	/**
	 * The unzip subs record whether they ran on the main looper thread, not the path, so tests can
	 * check where events were delivered.
	 */
	public void _arc_unzipprogression(int n, String path) { add("unzip", n, onMain()); }
	public void _arc_unzipdone(boolean ok, int n) { add("unzipdone", ok, n, onMain()); }
	public void _arc_gzipdone(boolean ok) { add("gzipdone", ok); }
}
