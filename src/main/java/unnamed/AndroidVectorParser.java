/*
 * Wraps an XmlPullParser for reading attributes of vector drawable XML and keeps a running mask of
 * the configuration changes those attributes depend on. Each read helper fetches one value from a
 * TypedArray, mostly through TypedArrayUtils using the wrapped parser for named lookups. It then
 * ORs that array's changing configurations into config before returning. A caller creates one
 * instance per parse, reads through it, and afterwards reads config for the combined mask;
 * equality and hash cover both the parser and the current mask.
 */
package unnamed;

import androidx.core.content.res.TypedArrayUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    /**
     * Changes only by OR in addConfigChanges, so a bit once set stays set; it starts at the value
     * given to the constructor.
     */
    public int config;
    public final XmlPullParser parser;

    public AndroidVectorParser(XmlPullParser parser, int config) {
        this.parser = parser;
        this.config = config;
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask means config was omitted, so it becomes 0. For
     * example, mask 2 with config 7 gives 0, while mask 0 keeps 7.
     */
    public AndroidVectorParser(XmlPullParser parser, int config, int mask, DefaultConstructorMarker marker) {
        this(parser, (mask & 2) != 0 ? 0 : config);
    }

    public final XmlPullParser getXmlParser() {
        return this.parser;
    }

    /**
     * Records the new array's changing configurations at once, so config reflects it even if no
     * value is read from it.
     */
    public final TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        TypedArray obtainAttributes = TypedArrayUtils.obtainAttributes(resources, theme, attributeSet, attrs);
        addConfigChanges(obtainAttributes.getChangingConfigurations());
        return obtainAttributes;
    }

    /**
     * Named lookups pass the parser so TypedArrayUtils can check the attribute by name and fall
     * back to defaultValue when the XML lacks it.
     */
    public final float readFloatAttribute(TypedArray typedArray, String attrName, int index, float defaultValue) {
        float value = TypedArrayUtils.getNamedFloat(typedArray, this.parser, attrName, index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return value;
    }

    public final int readIntAttribute(TypedArray typedArray, String attrName, int index, int defaultValue) {
        int value = TypedArrayUtils.getNamedInt(typedArray, this.parser, attrName, index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return value;
    }

    /**
     * Unnamed readers index the array directly; the changing-configuration bits are ORed in
     * whether or not that index holds a value.
     */
    public final String readString(TypedArray typedArray, int index) {
        String string = typedArray.getString(index);
        addConfigChanges(typedArray.getChangingConfigurations());
        return string;
    }

    public final float readFloat(TypedArray typedArray, int index, float defaultValue) {
        float value = typedArray.getFloat(index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return value;
    }

    public final int readInt(TypedArray typedArray, int index, int defaultValue) {
        int value = typedArray.getInt(index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return value;
    }

    public final float readDimension(TypedArray typedArray, int index, float defaultValue) {
        float dimension = typedArray.getDimension(index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return dimension;
    }

    public final boolean readBoolean(TypedArray typedArray, String attrName, int index, boolean defaultValue) {
        boolean value = TypedArrayUtils.getNamedBoolean(typedArray, this.parser, attrName, index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return value;
    }

    public final ColorStateList readColorStateList(TypedArray typedArray, Resources.Theme theme, String attrName, int index) {
        ColorStateList colorStateList = TypedArrayUtils.getNamedColorStateList(typedArray, this.parser, theme, attrName, index);
        addConfigChanges(typedArray.getChangingConfigurations());
        return colorStateList;
    }

    public final VectorBrush readComplexValue(TypedArray typedArray, Resources.Theme theme, String attrName, int index, int defaultValue) {
        VectorBrush brush = TypedArrayUtils.getNamedComplexValue(typedArray, this.parser, theme, attrName, index, defaultValue);
        addConfigChanges(typedArray.getChangingConfigurations());
        return brush;
    }

    /**
     * OR makes this idempotent and order independent: adding 0x4 and then 0x1 to 0 gives 0x5, and
     * adding 0x4 again leaves 0x5.
     */
    public final void addConfigChanges(int changes) {
        this.config = changes | this.config;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser) obj;
        // Because config grows during reads, two wrappers on the same parser compare equal only
        // while their accumulated masks match.
        if (!Intrinsics.areEqual(this.parser, androidVectorParser.parser) || this.config != androidVectorParser.config) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.parser.hashCode() * 31) + Integer.hashCode(this.config);
    }

    @Override
    public String toString() {
        return "AndroidVectorParser(xmlParser=" + this.parser + ", config=" + this.config + ')';
    }
}
