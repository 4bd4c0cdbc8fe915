// Stand-in for the B4A runtime's IME: raises <event>_heightchanged(new, old) when the activity's
// visible height changes (the soft keyboard shows or hides).
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private int lastHeight;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(final BA ba) {
		final View root = ba.activity.getWindow().getDecorView();
		root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
			root.getWindowVisibleDisplayFrame(r);
			int h = r.height();
			if (lastHeight != 0 && h != lastHeight)
				ba.raiseEvent(IME.this, eventName + "_heightchanged", h, lastHeight);
			lastHeight = h;
		});
	}
}
