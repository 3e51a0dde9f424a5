/*
 * Gets the moon's ecliptic longitude from Moon.position, corrects it to a point on the surface
 * once a location is set, and divides it into 28 mansions. mansionEdge finds where a mansion
 * begins or ends by stepping through time with mansionAt and then bisecting, so every probe
 * recomputes the moon's position.
 */
package astro;

/**
 * Where the moon is seen from: the earth's centre until setLocation places the observer on the
 * surface, which shifts the moon by its parallax (Meeus, Astronomical Algorithms, ch. 40).
 */
public final class Observer {

    public static final double MANSION = 360.0 / 28.0;

    /** The number of periodic terms of the lunar theory used, largest first. */
    public int precision = Moon.TERMS.length;
    public boolean onSurface;
    public double longitude, latitude, elevation;

    public void setPrecision(int terms) {
        precision = terms;
    }

    /** Degrees east and north, metres above sea level. */
    public void setLocation(double longitude, double latitude, double elevation) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.elevation = elevation;
        // Once the location is set, the observer stays on the surface; no call goes back to the
        // centre.
        onSurface = true;
    }

    /** The moon's ecliptic longitude in degrees, 0 at the start of Aries. */
    public double moonLongitude(AstroTime time) {
        double t = time.centuries();
        double[] moon = Moon.position(t, precision);
        if (!onSurface) {
            return moon[0];
        }
        double lambda = Math.toRadians(moon[0]), beta = Math.toRadians(moon[1]);
        // moon[2] must be the distance in km, since it divides the earth radius of 6378.14 km to
        // give the sine of the parallax.
        double sinPi = 6378.14 / moon[2];
        double phi = Math.toRadians(latitude);
        double u = Math.atan(0.99664719 * Math.tan(phi));
        double s = 0.99664719 * Math.sin(u) + elevation / 6378140.0 * Math.sin(phi);
        double c = Math.cos(u) + elevation / 6378140.0 * Math.cos(phi);
        double eps = Math.toRadians(23.4392911 - 0.0130042 * t);
        // Mean sidereal time at Greenwich plus the east longitude gives the local sidereal angle.
        double theta = Math.toRadians(280.46061837 + 360.98564736629 * (time.jd - 2451545.0) + longitude);
        double n = Math.cos(lambda) * Math.cos(beta) - c * sinPi * Math.cos(theta);
        double y = Math.sin(lambda) * Math.cos(beta) - sinPi * (s * Math.sin(eps) + c * Math.cos(eps) * Math.sin(theta));
        double lon = Math.toDegrees(Math.atan2(y, n));
        // atan2 gives -180..180, which is moved into 0..360.
        return lon < 0 ? lon + 360.0 : lon;
    }

    /**
     * The mansion (0 to 27) that the moon is in at millis. The first begins one mansion's width past
     * 0 degrees Aries, as the times of mQmr's initial text have it.
     */
    public int mansionAt(long millis) {
        // The + 27 lowers every index by one: a longitude of 5 degrees gives mansion 27, and 13
        // degrees gives mansion 0.
        return ((int) (moonLongitude(new AstroTime(millis)) / MANSION) + 27) % 28;
    }

    /**
     * The moment, to the millisecond, at which the moon crosses the edge of the mansion it is in at
     * millis: looking back (step < 0) its entry, looking forward its exit.
     */
    public long mansionEdge(long millis, long step) {
        int mansion = mansionAt(millis);
        long inside = millis, outside = millis + step;
        // step must not be zero, or this walk never ends.
        while (mansionAt(outside) == mansion) {
            inside = outside;
            outside += step;
        }
        while (Math.abs(outside - inside) > 1) {
            long middle = (inside + outside) / 2;
            if (mansionAt(middle) == mansion) {
                inside = middle;
            } else {
                outside = middle;
            }
        }
        // inside is the last millisecond in the mansion and outside the first one past it, so the
        // entry is inside and the exit is outside.
        return step < 0 ? inside : outside;
    }
}
