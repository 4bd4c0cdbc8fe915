// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (an Android XML layout of
// AbsoluteLayouts, src/main/res/layout/<name>.xml) into a B4A panel, hooks each named view's events,
// creates custom views, binds the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

		ViewWrapperAndAnchor(View v) {
			vw.setObject(v);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's auto-scale: each view's bounds and text size grow with the screen's size. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		if (views.isEmpty())
			return;
		View any = views.values().iterator().next().vw.getObject();
		android.util.DisplayMetrics dm = any.getResources().getDisplayMetrics();
		// Uses the whole display's pixels, where B4A's AutoScale uses the layout's 100%x and
		// 100%y; for example 720x1280 at density 2 with rate 0.3 gives 1 + 0.3 × (2000 / 1500 − 1)
		// = 1.1.
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 430) * dm.density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ConcreteViewWrapper v = a.vw;
			v.setLeft((int) (v.getLeft() * scale));
			v.setTop((int) (v.getTop() * scale));
			v.setWidth((int) (v.getWidth() * scale));
			v.setHeight((int) (v.getHeight() * scale));
			if (v.getObject() instanceof TextView) {
				TextView t = (TextView) v.getObject();
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		Context c = ba.context();
		String file = name.toLowerCase(BA.cul);
		int id = c.getResources().getIdentifier(file, "layout", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, new FrameLayout(c), false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<View> customViews = new ArrayList<View>();
		moveChildren(root, parent, views, customViews);
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
			if (!customViews.contains(e.getValue().vw.getObject()))
				bind(ba, module, e.getKey(), e.getValue().vw.getObject(), null);
		Class<?> script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + file);
		Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
		// Each script gets a new LayoutValues of width 0, height 0 and scale 1, where B4A passes
		// the values of the variant it matched.
		m.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, width, height, Common.Density);
		// Then the variant's own script (LS_320x480_1): the XML is the layout's one variant.
		for (Method v : script.getMethods())
			if (v.getName().startsWith("LS_") && !v.equals(m))
				v.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, width, height, Common.Density);
		for (View v : customViews)
			createCustomView(ba, module, v);
	}

	/** Moves the inflated views into B4A panels, at their absolute bounds. */
	private static void moveChildren(ViewGroup from, ViewGroup to, Map<String, ViewWrapperAndAnchor> views, ArrayList<View> customViews) {
		while (from.getChildCount() > 0) {
			View v = from.getChildAt(0);
			from.removeViewAt(0);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			View target = v;
			if (v.getClass() == AbsoluteLayout.class || v instanceof FrameLayout) { // a WebView is an AbsoluteLayout too
				BALayout panel = new BALayout(v.getContext());
				panel.setId(v.getId());
				panel.setTag(v.getTag());
				panel.setVisibility(v.getVisibility());
				panel.setBackground(v.getBackground());
				if (v instanceof FrameLayout)
					customViews.add(panel);
				else
					moveChildren((ViewGroup) v, panel, views, customViews);
				target = panel;
			}
			to.addView(target, new BALayout.LayoutParams(lp.x, lp.y, lp.width, lp.height));
			if (v.getId() != View.NO_ID)
				views.put(v.getResources().getResourceEntryName(v.getId()), new ViewWrapperAndAnchor(target));
		}
	}

	private static void createCustomView(BA ba, Object module, View base) throws Exception {
		String name = base.getResources().getResourceEntryName(base.getId());
		Object cv = Class.forName((String) base.getTag()).getDeclaredConstructor().newInstance();
		base.setTag(null);
		Object callback = module instanceof android.app.Activity ? module.getClass() : module;
		cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, callback, name);
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) base);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
		props.Initialize();
		// The label and Props map given to DesignerCreateView are empty here, where B4A fills them
		// with the view's text and font settings and its designer properties.
		cv.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class).invoke(cv, p, lbl, props);
		bind(ba, module, name, base, cv);
	}

	/** Hooks the view's events and sets the module's field _name to its wrapper (or custom view). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(BA ba, Object module, String name, View v, Object customView) throws Exception {
		Field f = null;
		try {
			f = module.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			// the module does not keep this view
		}
		if (customView != null) {
			if (f != null)
				f.set(module, customView);
			return;
		}
		Class<?> type = f != null && ViewWrapper.class.isAssignableFrom(f.getType()) ? f.getType()
				: v instanceof android.widget.CompoundButton ? anywheresoftware.b4a.objects.CompoundButtonWrapper.class
				: v instanceof android.widget.EditText ? anywheresoftware.b4a.objects.EditTextWrapper.class
				: v instanceof android.webkit.WebView ? anywheresoftware.b4a.objects.WebViewWrapper.class : ConcreteViewWrapper.class;
		ViewWrapper w = (ViewWrapper) type.getDeclaredConstructor().newInstance();
		AbsObjectWrapper.ConvertToWrapper(w, v);
		w.innerInitialize(ba, name);
		if (f != null && f.getType() == type)
			f.set(module, w);
	}
}
