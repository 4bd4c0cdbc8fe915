// Stand-in for the B4A GNSS library's GnssStatus.
package anywheresoftware.b4a.gnss;

import android.location.GnssStatus;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GnssStatusWrapper extends AbsObjectWrapper<GnssStatus> {
}
