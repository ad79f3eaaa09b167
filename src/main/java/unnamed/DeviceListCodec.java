package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a device list as a JSON object with the keys "devices", "revoked" and
 * "keyVersion".
 */
public final class DeviceListCodec {

    public static final DeviceListCodec INSTANCE = new DeviceListCodec();

    public static final int limit = 8;
    /**
     * Shared parser for parseGroup. JsonSetup sets one builder flag to true on it.
     */
    public static final J00 json = r10.b(null, JsonSetup.INSTANCE, 1, null);

    public DeviceListCodec() {
    }

    /**
     * Static entry so the writer classes can quote strings through the shared instance.
     */
    public static final String encodeString(DeviceListCodec deviceListCodec, String str) {
        return deviceListCodec.quote(str);
    }

    /**
     * Returns null when the line does not parse or when any step below throws. Devices without a
     * non-empty deviceId are dropped; the other fields fall back to defaults.
     */
    public final DeviceList parseGroup(String line) {
        xZ.h(line, "line");
        Object parsed;
        try {
            GA0.a companion = GA0.b;
            // Any throw while parsing the line is caught here, so malformed input yields null
            // rather than an exception.
            parsed = GA0.b(c10.n(json.g(line)));
        } catch (Throwable th2) {
            GA0.a companion2 = GA0.b;
            parsed = GA0.b(HA0.a(th2));
        }
        if (GA0.g(parsed)) {
            parsed = null;
        }
        z10 root = (z10) parsed;
        if (root == null) {
            return null;
        }
        Object result;
        try {
            a10 devicesElement = (a10) root.get("devices");
            // A missing "devices" key is read as an empty list, not as an error.
            Iterable devices = (Iterable) orEmptyList(devicesElement != null ? c10.m(devicesElement) : null);
            ArrayList arrayList = new ArrayList();
            for (a10 deviceElement : (Iterable<a10>) devices) {
                z10 deviceObject = c10.n(deviceElement);
                a10 idElement = (a10) deviceObject.get("deviceId");
                ParsedPeer parsedPeer = null;
                D10 idPrimitive = idElement != null ? c10.o(idElement) : null;
                String deviceId = idPrimitive != null ? idPrimitive.b() : null;
                if (deviceId != null) {
                    // an empty id counts as missing
                    if (deviceId.length() <= 0) {
                        deviceId = null;
                    }
                    if (deviceId != null) {
                        a10 nameElement = (a10) deviceObject.get("name");
                        D10 namePrimitive;
                        String name;
                        // A missing or non-primitive name becomes "" so ParsedPeer always gets a
                        // string.
                        if (nameElement == null || (namePrimitive = c10.o(nameElement)) == null || (name = namePrimitive.b()) == null) {
                            name = "";
                        }
                        a10 pairedAtElement = (a10) deviceObject.get("pairedAt");
                        D10 pairedAtPrimitive;
                        long pairedAt;
                        if (pairedAtElement != null && (pairedAtPrimitive = c10.o(pairedAtElement)) != null) {
                            pairedAt = c10.q(pairedAtPrimitive);
                        } else {
                            // A missing pairedAt is stored as 0.
                            pairedAt = 0L;
                        }
                        parsedPeer = new ParsedPeer(deviceId, name, pairedAt);
                    }
                }
                if (parsedPeer != null) {
                    arrayList.add(parsedPeer);
                }
            }
            // A throw anywhere in this try block discards the whole list, not only the one bad
            // entry.
            a10 revokedElement = (a10) root.get("revoked");
            Iterable revoked = (Iterable) orEmptyList(revokedElement != null ? c10.m(revokedElement) : null);
            ArrayList arrayList2 = new ArrayList(bs.z(revoked, 10));
            for (a10 revokedId : (Iterable<a10>) revoked) {
                arrayList2.add(c10.o(revokedId).b());
            }
            a10 keyVersionElement = (a10) root.get("keyVersion");
            D10 keyVersionPrimitive;
            int keyVersion;
            if (keyVersionElement != null && (keyVersionPrimitive = c10.o(keyVersionElement)) != null) {
                keyVersion = c10.k(keyVersionPrimitive);
            } else {
                // An absent keyVersion defaults to 1.
                keyVersion = 1;
            }
            result = GA0.b(new DeviceList(arrayList, arrayList2, keyVersion));
        } catch (Throwable th3) {
            GA0.a companion4 = GA0.b;
            result = GA0.b(HA0.a(th3));
        }
        // A failed result is turned into null, so callers see only a DeviceList or null.
        return (DeviceList) (!GA0.g(result) ? result : null);
    }

    /**
     * Writes the keys in the same order and shape that parseGroup reads. Strings go through quote;
     * pairedAt and keyVersion are written as bare numbers.
     */
    public final String toJson(DeviceList deviceList) {
        xZ.h(deviceList, "group");
        return "{\"devices\":" + is.x0((Iterable) deviceList.getDevices(), ",", "[", "]", 0, null, DeviceWriter.INSTANCE, 24, null) + ",\"revoked\":" + is.x0((Iterable) deviceList.getRevokedIds(), ",", "[", "]", 0, null, RevokedIdWriter.INSTANCE, 24, null) + ",\"keyVersion\":" + deviceList.getKeyVersion() + "}";
    }

    /**
     * Gives a null array back as an empty list; a non-null array is returned as it is.
     */
    public final List orEmptyList(K00 jArray) {
        return jArray == null ? as.o() : jArray;
    }

    public final String quote(String str) {
        return c10.c(str).toString();
    }
}
