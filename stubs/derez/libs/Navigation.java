// Stand-in for the B4A Navigation library's UTM conversion; proj4j does the work.
package derez.libs;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class Navigation {
	/** Easting (index 0) and northing (index 1) of the point, in its own UTM zone of the ellipsoid (a, f). */
	public double[] LatLonToUTM(double a, double f, double lat, double lon) {
		int zone = (int) Math.floor((lon + 180) / 6) + 1;
		// proj4j reads +rf as the flattening itself, so the ellipsoid is given by its eccentricity squared
		String ellipsoid = " +a=" + a + " +es=" + f * (2 - f);
		CRSFactory crs = new CRSFactory();
		CoordinateReferenceSystem geo = crs.createFromParameters("geo", "+proj=longlat" + ellipsoid + " +no_defs");
		CoordinateReferenceSystem utm = crs.createFromParameters("utm", "+proj=utm +zone=" + zone + (lat < 0 ? " +south" : "") + ellipsoid + " +units=m +no_defs");
		ProjCoordinate out = new ProjCoordinate();
		new CoordinateTransformFactory().createTransform(geo, utm).transform(new ProjCoordinate(lon, lat), out);
		return new double[] {out.x, out.y};
	}
}
