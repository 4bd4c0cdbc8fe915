// Stand-in for the B4A runtime's Common: the keywords the generated code calls (dialogs, toasts,
// conversions, CallSub, Sleep and WaitFor), written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 in this stub unless assigned; B4A's Density is the device's display scale, such
	 * as 2 on a 320 dpi screen.
	 */
	public static float Density = 1;
	public static final java.util.Locale stringLocale = Locale.US;
	public static final ColorsObject Colors = new ColorsObject();
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final DateTimeObject DateTime = new DateTimeObject();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final GravityObject Gravity = new GravityObject();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponseObject DialogResponse = new DialogResponseObject();
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class ColorsObject {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
				Blue = 0xFF0000FF, Yellow = 0xFFFFFF00, Transparent = 0, LightGray = 0xFFCDCDCD;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	public static class GravityObject {
		public static final int CENTER = android.view.Gravity.CENTER, RIGHT = android.view.Gravity.RIGHT;
	}

	public static class DialogResponseObject {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class DateTimeObject {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---- logs and errors --------------------------------------------------------------------

	public static void LogImpl(String id, String msg, int color) {
		// Ignores id and color; B4A's LogColor also shows the colour in the IDE's logs.
		Log.i("B4A", msg);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba == null ? null : ba.getLastException());
		return e;
	}

	// ---- numbers and text -------------------------------------------------------------------

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, false));
	}

	private static int rootSize(BA ba, boolean x) {
		if (ba.vg != null && ba.vg.getWidth() > 0)
			return x ? ba.vg.getWidth() : ba.vg.getHeight();
		android.util.DisplayMetrics dm = ba.context().getResources().getDisplayMetrics();
		return x ? dm.widthPixels : dm.heightPixels;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	/** A random whole number from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static List ArrayToList(double[] array) {
		Object[] o = new Object[array.length];
		for (int i = 0; i < array.length; i++)
			o[i] = array[i];
		return ArrayToList(o);
	}

	// ---- dialogs ----------------------------------------------------------------------------

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context());
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Returns nothing and raises no event here, whereas B4A's MsgboxAsync returns a sender for
	 * Wait For and raises Msgbox_Result with the button pressed.
	 */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		AlertDialog d = new AlertDialog.Builder(ba.context()).setMessage(message).setTitle(title)
				.setPositiveButton("OK", null).create();
		Msgbox.show(d);
	}

	/** A modal dialog: returns the DialogResponse of the button pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			android.graphics.Bitmap icon, BA ba) {
		// The icon argument is ignored in this stub; B4A draws it next to the title unless it is
		// Null.
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context()).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		Msgbox.waitForDialog(b.create());
		return result[0];
	}

	// ---- modules ----------------------------------------------------------------------------

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject()
				: activity instanceof Intent ? (Intent) activity
				: new Intent(BA.applicationContext, (Class<?>) activity);
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(ba.activity != null ? ba.activity : BA.applicationContext).startActivity(i);
	}

	/** The BA whose subs belong to target: a class instance, or an activity or service class. */
	private static BA targetBA(Object target) {
		if (target instanceof B4AClass)
			return ((B4AClass) target).getBA();
		try {
			return (BA) ((Class<?>) target).getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Object senderOf(BA ba) {
		return ba.eventsTarget;
	}

	public static boolean SubExists(BA ba, Object target, String sub) {
		BA t = target == null ? null : targetBA(target);
		return t != null && t.subExists(sub);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) {
		return targetBA(target).raiseEvent(senderOf(ba), sub);
	}

	public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) {
		return targetBA(target).raiseEvent(senderOf(ba), sub, arg1);
	}

	/**
	 * Only posts the call and drops it when the target has no BA; B4A's CallSubDelayed first
	 * starts a service or activity that isn't running.
	 */
	public static void CallSubDelayed3(final BA ba, final Object target, final String sub, final Object arg1, final Object arg2) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA t = targetBA(target);
				if (t != null)
					t.raiseEvent(senderOf(ba), sub, arg1, arg2);
			}
		});
	}

	// ---- resumable subs ---------------------------------------------------------------------

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resume(rs, ba, null);
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObjectOrNull() : senderFilter);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.completeResumableSub(rs, value);
			}
		});
	}
}
