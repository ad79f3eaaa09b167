/*
 * Holds one fixed ByteString, decoded from a hex literal once at class load.
 */
package unnamed;

import okio.ByteString;

public abstract class BrandColors {
    public static final ByteString brandColor = ByteString.decodeHex("000000ffff");

    public static final ByteString getBrandColor() {
        return brandColor;
    }
}
