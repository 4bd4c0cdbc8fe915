// Stand-in for the B4A runtime's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action.length() == 0 ? null : action);
		if (uri.length() > 0)
			i.setData(android.net.Uri.parse(uri));
		setObject(i);
	}
}
