// Stand-in for the B4A runtime's ServiceHelper and StarterHelper: the starter service is created
// before the first activity lays out, and the activity's layout waits for it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	/** Takes the service out of the foreground that the system may have put it in. */
	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static boolean starterCreated;

		private static Class<?> starterClass(Context context) throws ClassNotFoundException {
			return Class.forName(context.getPackageName() + ".starter");
		}

		/** False when the starter must be created first: wl then runs once it has been. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean service) {
			if (starterCreated)
				return true;
			waitForLayouts.add(wl);
			try {
				activity.startService(new Intent(activity, starterClass(activity)));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		/** Runs what waited for the starter service's creation; says whether anything did. */
		public static boolean runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> l = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : l)
				BA.handler.post(r);
			return !l.isEmpty();
		}

		/** True when the start can be handled now, which it is once the service was created. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			context.startService(intent);
		}
	}
}
