// Stand-in for the B4A Phone library: device settings, screen orientation and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	public String GetSettings(String name) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
	}

	/** 0 landscape, 1 portrait, -1 unspecified, as the activity's requested orientation. */
	public void SetScreenOrientation(BA ba, int orientation) {
		BA aba = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (aba != null)
			aba.activity.setRequestedOrientation(orientation);
	}

	/** Lets the user pick content; raises <event>_result(success, dir, uri). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(mimeType);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((resultCode, intent) -> {
				if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null)
					ba.raiseEvent(ContentChooser.this, eventName + "_result", true, "ContentDir", intent.getData().toString());
				else
					ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
			}, Intent.createChooser(i, title));
		}
	}
}
