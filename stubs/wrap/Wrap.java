// Stand-in for the B4A library that colours the status bar.
package wrap;

import anywheresoftware.b4a.BA;

public class Wrap {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void setStatusBarColor(int color) {
		ba.activity.getWindow().setStatusBarColor(color);
	}
}
