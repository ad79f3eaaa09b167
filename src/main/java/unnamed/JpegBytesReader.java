package unnamed;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class JpegBytesReader implements Quirk {
    /**
     * Samsung device names, upper case, that need this workaround.
     */
    public static final Set<String> knownDevices = new HashSet<>(Arrays.asList(new String[]{"A24"}));

    /**
     * Whether this is a Samsung device listed in {@link #knownDevices}.
     */
    public static boolean isSamsungA24() {
        // Device is upper-cased with Locale.US so locale case rules cannot alter the match.
        return "Samsung".equalsIgnoreCase(Build.BRAND) && knownDevices.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    public static boolean isWorkaroundDevice() {
        return isSamsungA24();
    }

    /**
     * Parses the given JPEG, and returns true if the SOS marker is found.
     */
    public final boolean hasStartOfScan(final byte[] jpegBytes) {
        // Starts at 2 to skip the leading SOI. Each segment is 0xFF, a marker byte, then a
        // big-endian length that counts itself but not the marker. Length bytes 0x00 0x10 give len
        // 16, so the next marker is 18 bytes on.
        int offset = 2;
        while (offset + 4 <= jpegBytes.length) {
            // Any non-0xFF byte where a marker is expected ends the scan as not found.
            if (jpegBytes[offset] != (byte) 0xFF) {
                return false;
            }

            final byte marker = jpegBytes[offset + 1];
            if (marker == (byte) 0xDA) {
                // SOS marker reached
                return true;
            }

            // Move to the next marker
            final int len = ((jpegBytes[offset + 2] & 0xFF) << 8) | (jpegBytes[offset + 3] & 0xFF);
            offset += len + 2;
        }
        return false;
    }

    /**
     * Finds the start of image SOI marker.
     */
    public final int findStartOfImage(final byte[] jpegBytes) {
        // Starts at 2 to skip the SOI at offset 0 and find a later one; -1 if none.
        for (int i = 2; i + 1 < jpegBytes.length; i++) {
            if (jpegBytes[i] == (byte) 0xFF && jpegBytes[i + 1] == (byte) 0xD8) {
                return i;
            }
        }
        return -1;
    }

    public byte[] toJpegBytes(final ImageProxy image) {
        final ImageProxy.PlaneProxy[] planes = image.getPlanes();
        int soi = 0;
        final ByteBuffer buffer = planes[0].getBuffer();

        // Sized by capacity; rewind makes get read from position 0.
        byte[] bytes = new byte[buffer.capacity()];

        // Read the whole buffer from the start
        buffer.rewind();
        buffer.get(bytes);

        // Without an SOS marker, copy from the SOI marker found after the start instead
        if (!hasStartOfScan(bytes)) {
            soi = findStartOfImage(bytes);
            if (soi == -1) {
                // Without a later SOI the full array is returned as read.
                return bytes;
            }
        }

        return Arrays.copyOfRange(bytes, soi, buffer.limit());
    }
}
