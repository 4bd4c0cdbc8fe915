// Stand-in for the B4A runtime's Typeface object: fonts loaded from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("fontawesome-webfont.ttf");
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("MaterialIcons-Regular.ttf");
	}
}
