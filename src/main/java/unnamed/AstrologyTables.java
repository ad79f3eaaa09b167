/*
 * Fixed lookup tables for planet, sign, aspect, element, modality and aspect names, built once
 * when the class loads. Each normalize method looks up its own table by exact, case-sensitive key.
 * It returns the mapped value, or the input unchanged when the key is absent. Only the element and
 * modality tables have getters; the others are read through their public static fields.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AstrologyTables {

    /**
     * Differs from ASPECTS in its keys: it has "conjunct" and "unknown" but not "conjunction" or
     * "semi-sextile". So "conjunction" is mapped by normalizeAspect but passes through
     * normalizeAspectName unchanged.
     */
    public static final Map<String, String> ASPECT_NAMES;

    public static final Map<String, String> ASPECTS;

    /**
     * The normalize methods and getters are instance methods, so callers reach them through this
     * singleton.
     */
    public static final AstrologyTables INSTANCE = new AstrologyTables();

    public static final Map<String, String> MODALITIES;

    public static final Map<String, String> PLANETS;

    public static final Map<String, String> ELEMENTS;

    public static final Map<String, String> SIGNS;

    static {
        // Keys are case-sensitive and written as they appear here: planet keys are lowercase,
        // while sign, element and modality keys are capitalized.
        PLANETS = MapsKt.mapOf(TuplesKt.to("", ""), TuplesKt.to("moon", ""), TuplesKt.to("mercury", ""), TuplesKt.to("venus", ""), TuplesKt.to("mars", ""), TuplesKt.to("jupiter", ""), TuplesKt.to("saturn", ""), TuplesKt.to("uranus", ""), TuplesKt.to("neptune", ""), TuplesKt.to("pluto", ""));
        SIGNS = MapsKt.mapOf(TuplesKt.to("Aries", ""), TuplesKt.to("Taurus", ""), TuplesKt.to("Gemini", ""), TuplesKt.to("Cancer", ""), TuplesKt.to("", ""), TuplesKt.to("Virgo", ""), TuplesKt.to("Libra", ""), TuplesKt.to("Scorpio", ""), TuplesKt.to("Sagittarius", ""), TuplesKt.to("Capricorn", ""), TuplesKt.to("Aquarius", ""), TuplesKt.to("Pisces", ""));
        ASPECTS = MapsKt.mapOf(TuplesKt.to("conjunction", ""), TuplesKt.to("opposition", ""), TuplesKt.to("trine", ""), TuplesKt.to("square", ""), TuplesKt.to("sextile", ""), TuplesKt.to("semi-sextile", ""), TuplesKt.to("semisextile", ""), TuplesKt.to("quincunx", ""));
        ELEMENTS = MapsKt.mapOf(TuplesKt.to("Fire", ""), TuplesKt.to("Earth", ""), TuplesKt.to("", ""), TuplesKt.to("Water", ""));
        MODALITIES = MapsKt.mapOf(TuplesKt.to("Cardinal", ""), TuplesKt.to("Fixed", ""), TuplesKt.to("Mutable", ""));
        ASPECT_NAMES = MapsKt.mapOf(TuplesKt.to("conjunct", ""), TuplesKt.to("opposition", ""), TuplesKt.to("trine", ""), TuplesKt.to("square", ""), TuplesKt.to("sextile", ""), TuplesKt.to("semisextile", ""), TuplesKt.to("quincunx", ""), TuplesKt.to("unknown", ""));
    }

    public final Map<String, String> getElements() {
        return ELEMENTS;
    }

    public final Map<String, String> getModalities() {
        return MODALITIES;
    }

    public final String normalizePlanet(String name) {
        // Throws at once for a null name, so every normalize method has a non-null result.
        Intrinsics.checkNotNullParameter(name, "");
        String str = PLANETS.get(name);
        // A missing key falls back to the input. For example, normalizePlanet("Moon") returns
        // "Moon" unchanged because the table key is "moon".
        return str == null ? name : str;
    }

    public final String normalizeSign(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        String str = SIGNS.get(name);
        return str == null ? name : str;
    }

    public final String normalizeAspect(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        String str = ASPECTS.get(name);
        return str == null ? name : str;
    }

    public final String normalizeElement(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        String str = ELEMENTS.get(name);
        return str == null ? name : str;
    }

    public final String normalizeModality(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        String str = MODALITIES.get(name);
        return str == null ? name : str;
    }

    public final String normalizeAspectName(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        String str = ASPECT_NAMES.get(name);
        return str == null ? name : str;
    }
}
