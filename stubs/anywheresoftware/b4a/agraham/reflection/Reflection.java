// Stand-in for the B4A Reflection library: methods called by name on Target, and a touch listener
// raising a sub.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.float": return float.class;
			case "java.lang.int": return int.class;
			case "java.lang.double": return double.class;
			case "java.lang.long": return long.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(name);
		}
	}

	/** A value given to the named type; strings of numbers become the number. */
	private static Object convert(Object value, Class<?> type) {
		if (type == float.class) return (float) BA.ObjectToNumber(value);
		if (type == int.class) return (int) BA.ObjectToNumber(value);
		if (type == double.class) return BA.ObjectToNumber(value);
		if (type == long.class) return (long) BA.ObjectToNumber(value);
		if (type == boolean.class) return BA.ObjectToBoolean(value);
		return value;
	}

	public Object RunMethod3(String method, Object arg1, String type1, Object arg2, String type2) throws Exception {
		Class<?> t1 = type(type1), t2 = type(type2);
		return Target.getClass().getMethod(method, t1, t2).invoke(Target, convert(arg1, t1), convert(arg2, t2));
	}

	/** Raises sub(view, action, x, y, motionEvent) on each touch of Target and returns its answer. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener((v, e) -> {
			Object r = ba.raiseEvent(v, sub.toLowerCase(BA.cul), v, e.getAction(), e.getX(), e.getY(), e);
			return r instanceof Boolean && (Boolean) r;
		});
	}
}
