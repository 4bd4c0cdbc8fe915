// Stand-in for the B4A JavaObject library: methods called by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The class instance behind a class module's BA, else the BA's context. */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.eventsTarget != null ? ba.eventsTarget : ba.context());
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterTypes().length == a.length && accepts(m.getParameterTypes(), a)) {
					m.setAccessible(true);
					return m.invoke(getObject(), a);
				}
		throw new NoSuchMethodException(name);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i]))
				return false;
		return true;
	}
}
