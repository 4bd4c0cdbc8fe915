// Stand-in for the B4A GNSS library over Android's LocationManager (a device: the stand-in drives
// the real Android API). Raises <event>_locationchanged(LocationWrapper) and
// <event>_gnssstatus(GnssStatusWrapper).
package anywheresoftware.b4a.gnss;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GNSS {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	private static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean getGPSEnabled() {
		return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	@SuppressWarnings("MissingPermission")
	public void Start(final BA ba, long minimumTime, float minimumDistance) {
		LocationListener l = location -> {
			LocationWrapper w = new LocationWrapper();
			w.setObject(location);
			ba.raiseEvent(GNSS.this, eventName + "_locationchanged", w);
		};
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, l, Looper.getMainLooper());
		manager().registerGnssStatusCallback(new GnssStatus.Callback() {
			@Override
			public void onSatelliteStatusChanged(GnssStatus status) {
				GnssStatusWrapper w = new GnssStatusWrapper();
				w.setObject(status);
				ba.raiseEvent(GNSS.this, eventName + "_gnssstatus", w);
			}
		}, BA.handler);
	}
}
