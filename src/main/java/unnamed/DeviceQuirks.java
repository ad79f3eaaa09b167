/*
 * Camera quirk that flags specific devices by manufacturer and model pair, matched without regard
 * to letter case against the running device's build values.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;


import android.os.Build;
import android.util.Pair;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DeviceQuirks implements Quirk {
    public static final Set<Pair<String, String>> knownDevices = new HashSet<>();

    static {
        addKnownDevice("sprd", "lemp");
        addKnownDevice("sprd", "DM20C");
    }

    public static void addKnownDevice(String manufacturer, String model) {
        // Both parts are lower-cased with Locale.US, as isKnownDevice also does, so matches do not
        // depend on case or on the default locale.
        knownDevices.add(new Pair<>(manufacturer.toLowerCase(Locale.US), model.toLowerCase(Locale.US)));
    }

    public static boolean isKnownDevice() {
        return knownDevices.contains(new Pair<>(Build.MANUFACTURER.toLowerCase(Locale.US), Build.MODEL.toLowerCase(Locale.US)));
    }
}
