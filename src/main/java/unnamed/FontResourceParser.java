/*
 * Reads a font-family XML resource into a FamilyEntry. parseXml moves to the first start tag and
 * hands off to readFamily, which requires a font-family element. readFamilyElement then returns a
 * ProviderFamily when the authority, package and query attributes are all set; otherwise it
 * collects each child font element through readFont into a FontFamily. skipElement consumes
 * unwanted subtrees, and readCertificates turns a certificate resource into lists of
 * Base64-decoded byte arrays. Each TypedArray obtained is recycled once its values are read.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.provider.FontRequest;

public abstract class FontResourceParser {

    // 解析XML的入口方法
    public static FamilyEntry parseXml(
            XmlPullParser parser,
            Resources resources)
            throws XmlPullParserException, IOException {
        // Holds the last event type so the check below can tell a found start tag from
        // END_DOCUMENT.
        int type;
        // 遍历直到找到起始标签或文档结束
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // 继续查找起始标签
        }
        // Reaching END_DOCUMENT first means the input has no element at all, which is reported as
        // an exception rather than a null result.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return readFamily(parser, resources);
    }

    public static FamilyEntry readFamily(
            XmlPullParser parser,
            Resources resources)
            throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser sits on a start tag named
        // font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        String tag = parser.getName();
        if (tag.equals("font-family")) {
            return readFamilyElement(parser, resources);
        } else {
            skipElement(parser);
            return null;
        }
    }

    public static FamilyEntry readFamilyElement(
            XmlPullParser parser,
            Resources resources)
            throws XmlPullParserException, IOException {
        // Attributes come from the current start tag, so this must run before the parser advances
        // past it.
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontFamilyAttrs.FONT_FAMILY);
        String authority = array.getString(FontFamilyAttrs.AUTHORITY);
        String providerPackage = array.getString(FontFamilyAttrs.PACKAGE);
        String providerQuery = array.getString(FontFamilyAttrs.QUERY);
        int certificatesResId = array.getResourceId(FontFamilyAttrs.CERTIFICATES, 0);
        // Strategy and timeout fall back to 1 and 500 when absent; a missing certificates
        // reference gives 0, which readCertificates turns into an empty list.
        int providerFetchStrategy = array.getInteger(FontFamilyAttrs.STRATEGY, 1);
        int providerFetchTimeout = array.getInteger(FontFamilyAttrs.TIMEOUT, 500);
        String systemFontFamilyName = array.getString(FontFamilyAttrs.SYSTEM_FONT_FAMILY);
        array.recycle();

        // All three provider attributes must be present for a provider request, which then carries
        // strategy, timeout and system family name. If any one is missing, the element is read as
        // a list of font files and the other provider values are dropped.
        if (authority != null && providerPackage != null && providerQuery != null) {
            // 当前元素已消费，跳过直到结束标签
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }
            List<List<byte[]>> certs = readCertificates(resources, certificatesResId);
            FontRequest request = new FontRequest(authority, providerPackage, providerQuery, certs);
            return new ProviderFamily(request, providerFetchStrategy, providerFetchTimeout, systemFontFamilyName);
        }

        List<FontFile> fonts = new ArrayList<>();
        // Only start tags named font become entries; other child elements are skipped whole, and
        // text events fall through untouched.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("font")) {
                    fonts.add(readFont(parser, resources));
                } else {
                    skipElement(parser);
                }
            }
        }
        // A family with no font children yields null rather than an empty FontFamily.
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamily(fonts.toArray(new FontFile[0]));
    }

    /**
     * Reads one font element's attributes, then consumes events up to its end tag so the caller's
     * loop resumes after it.
     */
    public static FontFile readFont(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontFamilyAttrs.FONT);

        // 根据属性是否有值，使用不同的属性ID
        int weightAttr = array.hasValue(FontFamilyAttrs.FONT_WEIGHT)
                ? FontFamilyAttrs.FONT_WEIGHT
                : FontFamilyAttrs.FONT_WEIGHT_COMPAT;
        // A font with only the compat weight set to 700 gets 700; one with neither attribute gets
        // 400.
        int weight = array.getInt(weightAttr, 400);

        int styleAttr = array.hasValue(FontFamilyAttrs.FONT_STYLE)
                ? FontFamilyAttrs.FONT_STYLE
                : FontFamilyAttrs.FONT_STYLE_COMPAT;
        // Italic only when the style value is exactly 1; an absent style reads as 0, which is
        // upright.
        boolean isItalic = 1 == array.getInt(styleAttr, 0);

        int ttcIndexAttr = array.hasValue(FontFamilyAttrs.FONT_TTC_INDEX)
                ? FontFamilyAttrs.FONT_TTC_INDEX
                : FontFamilyAttrs.FONT_TTC_INDEX_COMPAT;
        String variationSettings = array.getString(array.hasValue(FontFamilyAttrs.FONT_VARIATION_SETTINGS)
                ? FontFamilyAttrs.FONT_VARIATION_SETTINGS
                : FontFamilyAttrs.FONT_VARIATION_SETTINGS_COMPAT);
        int ttcIndex = array.getInt(ttcIndexAttr, 0);

        int resourceAttr = array.hasValue(FontFamilyAttrs.FONT_RESOURCE)
                ? FontFamilyAttrs.FONT_RESOURCE
                : FontFamilyAttrs.FONT_RESOURCE_COMPAT;
        // Resource id (0 if absent) and string form both come from the same attribute, so an entry
        // may carry either or both.
        int resourceId = array.getResourceId(resourceAttr, 0);
        String fileName = array.getString(resourceAttr);
        array.recycle();

        // 等待结束标签
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFile(fileName, weight, isItalic, variationSettings, ttcIndex, resourceId);
    }

    /**
     * Assumes the parser is on a start tag and reads until its matching end tag by counting depth;
     * for <a><b/></a> starting at a, depth goes 1, 2, 1, 0 and it returns after </a>.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    // 忽略其他事件
                    break;
            }
        }
    }

    /**
     * Static wrapper around TypedArray.getType, reached through the outer getAttributeType.
     */
    public abstract static class TypedArrayHelper {
        public static int getAttributeType(TypedArray array, int index) {
            return array.getType(index);
        }
    }

    public static int getAttributeType(TypedArray array, int index) {
        return TypedArrayHelper.getAttributeType(array, index);
    }

    // 读取证书资源
    public static List<List<byte[]>> readCertificates(Resources resources, int certificatesId) {
        // Id 0 means no certificates attribute, so no array is obtained.
        if (certificatesId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(certificatesId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            // The first item's type decides the layout. A reference means an array of string-array
            // references, giving one inner list per non-zero reference, so two references give a
            // result of size 2. Any other type means the resource is itself one string array,
            // giving one inner list.
            boolean isArrayOfStrings = getAttributeType(array, 0) == TypedValue.TYPE_REFERENCE;
            if (isArrayOfStrings) { // 证书数组 (Base64 编码的字符串)
                for (int i = 0; i < array.length(); ++i) {
                    int certId = array.getResourceId(i, 0);
                    if (certId != 0) {
                        String[] certs = resources.getStringArray(certId);
                        result.add(decodeBase64Array(certs));
                    }
                }
            } else {
                // 单个证书数组
                String[] certs = resources.getStringArray(certificatesId);
                result.add(decodeBase64Array(certs));
            }
            return result;
        } finally {
            // Recycling in finally also covers the early empty-array return and any exception
            // thrown while decoding.
            array.recycle();
        }
    }

    /**
     * Decodes each string with Android Base64 DEFAULT flags, keeping input order; an empty input
     * gives an empty list.
     */
    public static List<byte[]> decodeBase64Array(String[] base64Array) {
        List<byte[]> result = new ArrayList<>();
        for (String base64 : base64Array) {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            result.add(bytes);
        }
        return result;
    }

    /**
     * 字体族条目，可以是提供者字体族或文件列表。
     */
    public interface FamilyEntry {
    }

    /**
     * 提供者字体族。
     */
    public static final class ProviderFamily implements FamilyEntry {
        public final FontRequest mRequest;
        /**
         * Strategy and timeout hold 1 and 500 when the attributes were unset; the system family
         * name may be null.
         */
        public final int mStrategy;
        public final int mTimeoutMs;
        public final String mSystemFontFamilyName;

        public ProviderFamily(FontRequest request, int strategy, int timeoutMs, String systemFontFamilyName) {
            this.mRequest = request;
            this.mStrategy = strategy;
            this.mTimeoutMs = timeoutMs;
            this.mSystemFontFamilyName = systemFontFamilyName;
        }

        public int getStrategy() {
            return mStrategy;
        }

        /**
         * 字体提供者请求。
         */
        public FontRequest getRequest() {
            return mRequest;
        }

        public String getSystemFontFamily() {
            return mSystemFontFamilyName;
        }

        public int getTimeoutMs() {
            return mTimeoutMs;
        }
    }

    /**
     * 字体族，表示一组字体文件。
     */
    public static final class FontFamily implements FamilyEntry {
        /**
         * Fonts in document order; the array is stored as passed, not copied.
         */
        public final FontFile[] mFonts;

        public FontFamily(FontFile[] fonts) {
            mFonts = fonts;
        }

        public FontFile[] getFonts() {
            return mFonts;
        }
    }

    /**
     * 包含单个字体文件所需的所有信息。
     */
    public static final class FontFile {
        /**
         * File name may be null when only a resource id was given, and resource id is 0 when
         * absent.
         */
        public final String mFileName;
        public final int mWeight;
        public final boolean mItalic;
        public final String mVariationSettings;
        /**
         * Defaults to 0 when neither index attribute is set.
         */
        public final int mTtcIndex;
        public final int mResourceId;

        public FontFile(
                String fileName,
                int weight,
                boolean italic,
                String variationSettings,
                int ttcIndex,
                int resourceId) {
            this.mFileName = fileName;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mVariationSettings = variationSettings;
            this.mTtcIndex = ttcIndex;
            this.mResourceId = resourceId;
        }

        public String getFileName() {
            return mFileName;
        }

        public int getResourceId() {
            return mResourceId;
        }

        public int getTtcIndex() {
            return mTtcIndex;
        }

        public String getVariationSettings() {
            return mVariationSettings;
        }

        public int getWeight() {
            return mWeight;
        }

        public boolean isItalic() {
            return mItalic;
        }
    }
}
