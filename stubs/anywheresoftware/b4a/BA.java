// Stand-in for the B4A runtime's BA: a module's event table, event raising, resumable subs and the
// conversions the generated code calls. Written from its callers for running under Robolectric.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
	private static int lastRequestCode = 1;

	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	public final BA processBA;
	public final Object eventsTarget;
	public final String className;
	public Activity activity;
	public BALayout vg;
	public Service service;
	private final Context context;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		Exception lastException;
	}

	/** A module's process BA (layout and parent null) or an activity's BA (with its root layout). */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA != null) {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		} else
			sharedProcessBA = new SharedProcessBA();
	}

	/** A class module's BA: raises its subs on the class instance. */
	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.vg = parentBA.vg;
		this.activity = parentBA.activity;
		this.processBA = null;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		this.sharedProcessBA = parentBA.sharedProcessBA;
	}

	public Context context() {
		return context;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause is ignored and the paused flag from setActivityPaused is never read, so
	 * events are raised even while the activity is paused; the B4A runtime's BA does not raise
	 * events during a pause unless allowDuringPause is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		Waiter w = takeWaiter(event, sender);
		if (w != null) {
			Object[] p = params == null ? new Object[0] : params;
			resume(w.rs, w.ba, p);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
			return m.invoke(target, params == null || m.getParameterTypes().length == 0 ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static void submitRunnable(Runnable r, Object owner, int taskId) {
		executor.submit(r);
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		BA aba = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		Activity a = activity != null ? activity : aba == null ? null : aba.activity;
		int code = ++lastRequestCode;
		resultCallbacks.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult c = resultCallbacks.remove(requestCode);
		if (c != null)
			c.ResultArrived(resultCode, intent);
	}

	// ---- resumable subs -------------------------------------------------------------------

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static class Waiter {
		String event;
		BA ba;
		ResumableSub rs;
		Object filter;
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	/** Parks rs until event is raised, by a sender that is filter when one is given. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object filter) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba;
		w.rs = rs;
		w.filter = filter;
		synchronized (waiters) {
			waiters.add(w);
		}
	}

	/** Raises "complete" for a resumable sub that returned: resumes whoever waits for it. */
	public static void completeResumableSub(ResumableSub rs, Object value) {
		Waiter found = null;
		synchronized (waiters) {
			for (Waiter w : waiters)
				if (w.event.equals("complete") && w.filter == rs)
					found = w;
			waiters.remove(found);
		}
		if (found != null)
			resume(found.rs, found.ba, new Object[] {value});
	}

	private Waiter takeWaiter(String event, Object sender) {
		synchronized (waiters) {
			for (int i = 0; i < waiters.size(); i++) {
				Waiter w = waiters.get(i);
				if (!w.event.equals(event))
					continue;
				if (w.filter == null ? w.ba.sharedProcessBA == sharedProcessBA : w.filter == sender) {
					waiters.remove(i);
					return w;
				}
			}
		}
		return null;
	}

	// ---- class modules and delegation -------------------------------------------------------

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}

	// ---- conversions ------------------------------------------------------------------------

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e18)
			return Long.toString((long) value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(Number value) {
		return NumberToString(value.doubleValue());
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Float)
			return NumberToString((float) (Float) o);
		if (o instanceof Double)
			return NumberToString((double) (Double) o);
		if (o instanceof AbsObjectWrapper)
			return String.valueOf(((AbsObjectWrapper<?>) o).getObjectOrNull());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return NumberToString((Number) o).charAt(0);
		return String.valueOf(o).charAt(0);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (value instanceof Number && c instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) c).doubleValue())
					return i;
			} else if (value == null ? c == null : value.equals(c))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				f.setAccessible(true);
				sb.append(f.getName()).append("=").append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
