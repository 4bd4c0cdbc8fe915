// Stand-in for the B4A runtime's Msgbox: the shown dialogs, and the modal loop of Msgbox2 that
// pumps the main message queue until a button is pressed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> shown = new ArrayList<Dialog>();

	public static void show(Dialog d) {
		shown.add(d);
		d.show();
	}

	public static void dismiss(boolean onlyNonModal) {
		for (Dialog d : shown)
			d.dismiss();
		shown.clear();
	}

	/** Shows the dialog and runs the main queue's messages until it is dismissed. */
	public static void waitForDialog(final AlertDialog d) {
		final boolean[] done = {false};
		d.setOnDismissListener(di -> done[0] = true);
		shown.add(d);
		d.show();
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message msg = (Message) next.invoke(q);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
