/*
 * Converts a BD-09 point to GCJ-02 by removing a fixed offset and then small sine and cosine
 * corrections, working in polar form.
 */
package cn.norranix.app.util;

/**
 * Converts Baidu's BD-09 coordinates to GCJ-02, which Gaode uses.
 */
public class CoordinateTransfer {
	private static final double X_PI = Math.PI * 3000.0 / 180.0;

	public static class Location {
		private double latitude;
		private double longitude;

		public double getLatitude() {
			return latitude;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}
	}

	public static Location bd09ToGcj02(Location bd) {
		// The input is left as it is, and a new Location is returned. For example, at longitude
		// 0.0065 and latitude 0.006, x and y are zero, so z is 0 and the result is (0, 0).
		double x = bd.getLongitude() - 0.0065, y = bd.getLatitude() - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
		Location gcj = new Location();
		gcj.setLongitude(z * Math.cos(theta));
		gcj.setLatitude(z * Math.sin(theta));
		return gcj;
	}
}
