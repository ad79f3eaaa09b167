/*
 * Decides whether it is night at the device's last known location, through one shared instance
 * built from the application context. isNightTime answers from cache until expiresAt passes; after
 * that it takes the newer of the network and gps fixes, each used only when its permission is
 * granted and the provider enabled. updateCache runs SunCalculator for yesterday, today and
 * tomorrow and stores today's polar flag and the next expiry. With no fix at all it falls back to
 * a fixed clock window and leaves the cache unchanged.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Calendar;

public class LocationHelper {
    public final CachedState cache = new CachedState();
    public final LocationManager locationManager;
    public static LocationHelper instance = null;
    public final Context context;

    public LocationHelper(Context appContext, LocationManager locationManager) {
        this.context = appContext;
        this.locationManager = locationManager;
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            // The singleton stores the application context, not the caller's context.
            Context appContext = context.getApplicationContext();
            instance = new LocationHelper(appContext, (LocationManager) appContext.getSystemService("location"));
        }
        return instance;
    }

    public boolean isNightTime() {
        // snapshot is the same object updateCache writes into, so reading it after updateCache
        // returns the fresh value.
        CachedState snapshot = this.cache;
        if (isCacheValid()) {
            return snapshot.night;
        }
        Location location = getLastKnownLocation();
        if (location == null) {
            // Without a location, treat 22:00 to 06:00 as night
            int hour = Calendar.getInstance().get(11);
            return hour < 6 || hour >= 22;
        }
        updateCache(location);
        return snapshot.night;
    }

    public final boolean isCacheValid() {
        // expiresAt starts at 0, so the first call always recomputes.
        return this.cache.expiresAt > System.currentTimeMillis();
    }

    public static class CachedState {
        public boolean night;
        public long expiresAt;
    }

    public final void updateCache(Location location) {
        CachedState next = this.cache;
        long now = System.currentTimeMillis();
        SunCalculator sunCalculator = SunCalculator.create();
        sunCalculator.calculate(now - 86400000, location.getLatitude(), location.getLongitude());
        sunCalculator.calculate(now, location.getLatitude(), location.getLongitude());
        // night is taken from today's calculation, the middle of the three calls.
        boolean isNightPolar = sunCalculator.polarState == 1;
        long currentSunset = sunCalculator.sunset;
        long currentSunrise = sunCalculator.sunrise;
        // Only tomorrow's sunrise is read below, for the case where today's sunset has passed.
        sunCalculator.calculate(now + 86400000, location.getLatitude(), location.getLongitude());
        long nextSunset = sunCalculator.sunset;
        long nextSunrise = sunCalculator.sunrise;
        // The cache expires one minute (60000 ms) after the chosen sunrise or sunset. If either
        // value is -1, it expires 12 h (43200000 ms) from now. Example: now 05:00, sunrise 06:00,
        // sunset 18:00 gives 06:01.
        long nextTransitionMillis = currentSunset != -1 && currentSunrise != -1 ? (now > currentSunset ? nextSunrise : now > currentSunrise ? currentSunset : currentSunrise) + 60000 : 43200000 + now;
        next.night = isNightPolar;
        next.expiresAt = nextTransitionMillis;
    }

    public final Location getLastKnownLocation() {
        Location gpsLocation = null;
        // A permission check result of 0 is taken as granted; otherwise that provider is not
        // queried.
        Location networkLocation = PermissionChecks.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? getProviderLocation("network") : null;
        if (PermissionChecks.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            gpsLocation = getProviderLocation("gps");
        }
        if (gpsLocation != null && networkLocation != null) {
            // The fix with the later time wins; on equal times the network fix is returned.
            return gpsLocation.getTime() > networkLocation.getTime() ? gpsLocation : networkLocation;
        }
        if (gpsLocation != null) {
            return gpsLocation;
        }
        if (networkLocation != null) {
            return networkLocation;
        }
        return null;
    }

    public final Location getProviderLocation(String provider) {
        // A disabled provider or any exception from the location manager yields null, letting the
        // caller fall back.
        try {
            if (this.locationManager.isProviderEnabled(provider)) {
                return this.locationManager.getLastKnownLocation(provider);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
