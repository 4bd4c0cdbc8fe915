/*
 * Puts the static process state of the app's activity and service modules back to its first-launch
 * values before every test, using reflection, and offers helpers that run Robolectric's main
 * looper. Subclasses inherit the @Before method, so each test sees those fields as a newly started
 * process would have them. start opens an activity together with the starter service that the
 * activity asks for.
 */
package com.quarelin.ahmad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Each test is a fresh process for the app's modules; the host's part is done here. */
public abstract class AppTestBase {
	@Before
	public void freshProcess() throws Exception {
		// For each listed module, the process BA and activity references are cleared and the
		// first-run flags are set back; if a module lacks one of these fields, set skips it.
		for (Class<?> c : new Class<?>[] {main.class, importfiles.class, zarinpal_payment.class, detailfile.class, starter.class}) {
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
				set(c, f, null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
		}
		set(ServiceHelper.StarterHelper.class, "starterCreated", false);
	}

	/**
	 * Writes a static field even when it is private, because f.set(null, value) needs no instance.
	 * A missing field is ignored, so one list of names can serve modules of different kinds.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not in this module
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts an activity as the device does, with the starter service it asks for. */
	static <T extends android.app.Activity> ActivityController<T> start(Class<T> cls) {
		// setup() takes the activity through create, start and resume. Robolectric only records
		// the service intent that the app sends, so the starter is built and started here by hand.
		// The 100 ms idle then lets the work it posted run.
		ActivityController<T> c = Robolectric.buildActivity(cls).setup();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		idleFor(100);
		return c;
	}
}
