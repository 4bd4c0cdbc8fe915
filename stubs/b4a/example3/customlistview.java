// Stand-in for the B4A CustomListView class: items (panels) stacked in a vertical scroll view.
// Raises <event>_itemclick(index, value) and <event>_visiblerangechanged(first, last).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
	private BA ba;
	private String eventName;
	private ViewGroup base;
	private ScrollView scroll;
	private BALayout items;
	private final ArrayList<View> panels = new ArrayList<View>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private boolean rangePosted;

	/**
	 * The callback argument is ignored and events are raised through ba, whereas the library class
	 * calls its subs on the callback.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return "";
	}

	public boolean IsInitialized() {
		return base != null;
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) ((AbsObjectWrapper<?>) base).getObject();
		scroll = new ScrollView(this.base.getContext());
		items = new BALayout(this.base.getContext());
		scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		this.base.addView(scroll, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> postRange());
		return "";
	}

	private int height(View v) {
		return Math.max(0, ((BALayout.LayoutParams) v.getLayoutParams()).height);
	}

	public String _add(B4XViewWrapper pnl, Object value) {
		final View v = pnl.getObject();
		int top = 0;
		for (View p : panels)
			top += height(p);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		items.addView(v, new BALayout.LayoutParams(0, top, lp == null ? base.getWidth() : lp.width, lp == null ? 0 : lp.height));
		items.getLayoutParams().height = top + height(v);
		panels.add(v);
		values.add(value);
		v.setOnClickListener(view -> {
			int i = panels.indexOf(view);
			ba.raiseEvent(this, eventName + "_itemclick", i, values.get(i));
		});
		postRange();
		return "";
	}

	public B4XViewWrapper _getpanel(int index) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(index));
	}

	public int _getsize() {
		return panels.size();
	}

	public String _clear() {
		items.removeAllViews();
		panels.clear();
		values.clear();
		items.getLayoutParams().height = 0;
		return "";
	}

	private void postRange() {
		if (rangePosted)
			return;
		rangePosted = true;
		BA.handler.post(() -> {
			rangePosted = false;
			if (panels.isEmpty())
				return;
			int viewTop = scroll.getScrollY(), viewBottom = viewTop + Math.max(1, ((BALayout.LayoutParams) base.getLayoutParams()).height);
			int first = -1, last = 0, top = 0;
			for (int i = 0; i < panels.size(); i++) {
				int bottom = top + height(panels.get(i));
				if (bottom > viewTop && first < 0)
					first = i;
				if (top < viewBottom)
					last = i;
				top = bottom;
			}
			ba.raiseEvent(this, eventName + "_visiblerangechanged", Math.max(first, 0), last);
		});
	}
}
