// Stand-in for the B4A GNSS library's Location.
package anywheresoftware.b4a.gnss;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	public double getLatitude() {
		return getObject().getLatitude();
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	public double getAltitude() {
		return getObject().getAltitude();
	}

	public float getSpeed() {
		return getObject().getSpeed();
	}

	public float getAccuracy() {
		return getObject().getAccuracy();
	}

	/** Degrees as degrees:minutes:seconds. */
	public String ConvertToSeconds(double degrees) {
		return Location.convert(degrees, Location.FORMAT_SECONDS);
	}
}
