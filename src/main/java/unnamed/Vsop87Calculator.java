/*
 * Evaluates a VSOP87 series for a named planet. Term tables are read as text from an injected
 * FileSource, or otherwise from the class loader. They are parsed into six arrays of (amplitude,
 * phase, frequency) triples, one per power of t, and cached per planet name. evaluate sums
 * A·tⁿ·cos(B + C·t) over every stored term. The provider and the cache are static, so all callers
 * share them.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Ref;

public final class Vsop87Calculator {

    /**
     * Set through setProvider. While it is null, readResource goes straight to the class loader.
     */
    public static FileSource provider;

    public static final Vsop87Calculator INSTANCE = new Vsop87Calculator();

    /**
     * Filled lazily per planet name. Once an entry exists, changing the provider has no effect on
     * it.
     */
    public static final Map cache = new LinkedHashMap();

    public final double[][] getTerms(String planet) {
        // On the first request for a planet, its terms are parsed and stored, and later calls
        // reuse that same array.
        double[][] terms = (double[][]) cache.get(planet);
        if (terms == null) {
            terms = INSTANCE.parseTerms(planet);
            cache.put(planet, terms);
        }
        return terms;
    }

    public final double[][] parseTerms(String planet) {
        String resource = readResource("" + planet);
        // One list per series. The index is the power of t that the series is multiplied by in
        // evaluate.
        List[] series = new List[6];
        for (int i = 0; i < 6; i++) {
            series[i] = new ArrayList();
        }
        // Holds the current series index. It stays −1 until a header names a valid one, so any
        // term lines before that are ignored.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = -1;
        int variableNumber = 0;
        for (Object line : StringsKt.lines(resource)) {
            String rawLine = (String) line;
            String trimmed = StringsKt.trim(rawLine).toString();
            if (trimmed.length() != 0) {
                char first = trimmed.charAt(0);
                // Lines starting with 'V' are block headers, and every other non-blank line is a
                // candidate term.
                if (first == 'V') {
                    Integer intOrNull = null;
                    // Each header resets the variable number. Only blocks marked as variable 1
                    // contribute terms, as checked further down.
                    variableNumber = StringsKt.contains(trimmed, "VARIABLE 1", false) ? 1 : StringsKt.contains(trimmed, "VARIABLE 2", false) ? 2 : 0;
                    if (StringsKt.contains(trimmed, "", false)) {
                        String seriesNumber = StringsKt.trim(StringsKt.substringAfter(trimmed, "", trimmed)).toString();
                        int length = seriesNumber.length();
                        int digitEnd = 0;
                        // Keeps only the leading run of digits: "3 TERMS" becomes "3". Text that
                        // starts with a non-digit becomes empty, and toIntOrNull then turns it
                        // into null.
                        while (true) {
                            if (digitEnd >= length) {
                                break;
                            }
                            if (Character.isDigit(seriesNumber.charAt(digitEnd))) {
                                digitEnd++;
                            } else {
                                seriesNumber = seriesNumber.substring(0, digitEnd);
                                Intrinsics.checkNotNullExpressionValue(seriesNumber, "substring(...)");
                                break;
                            }
                        }
                        // Only series 0 to 5 are accepted. "7", or text with no digits, sets the
                        // index to −1, so terms are skipped until the next valid header.
                        Integer intOrNull2 = StringsKt.toIntOrNull(seriesNumber);
                        int seriesIndex;
                        if (intOrNull2 != null) {
                            int index = intOrNull2.intValue();
                            if (index >= 0 && index < 6) {
                                intOrNull = intOrNull2;
                            }
                            if (intOrNull != null) {
                                intOrNull2 = intOrNull;
                            } else {
                                intOrNull2 = null;
                            }
                            seriesIndex = intOrNull2 != null ? intOrNull2.intValue() : -1;
                        } else {
                            seriesIndex = -1;
                        }
                        counter.element = seriesIndex;
                    }
                } else {
                    int currentSeries = counter.element;
                    // A term is kept only while a valid series is active and the current block
                    // belongs to variable 1.
                    if (currentSeries >= 0 && currentSeries < 6 && variableNumber == 1) {
                        List fields = new Regex("").split(trimmed, 0);
                        // Lines with fewer than 19 fields are skipped silently. Fields 16, 17 and
                        // 18 hold the amplitude, phase and frequency.
                        if (fields.size() >= 19) {
                            try {
                                double amplitude = Double.parseDouble((String) fields.get(16));
                                // Terms whose amplitude has a magnitude of 1e-10 or less are
                                // dropped: 5e-11 is skipped, while 2e-10 is kept.
                                if (Math.abs(amplitude) > 1.0E-10d) {
                                    // Parse the whole term first so a bad field never leaves a partial triple behind
                                    double phase = Double.parseDouble((String) fields.get(17));
                                    double frequency = Double.parseDouble((String) fields.get(18));
                                    series[counter.element].add(Double.valueOf(amplitude));
                                    series[counter.element].add(Double.valueOf(phase));
                                    series[counter.element].add(Double.valueOf(frequency));
                                }
                            } catch (Exception e) {
                                // A field that fails to parse costs only its own line, and parsing
                                // continues with the next one.
                                AppLogger.INSTANCE.error("", "Failed to parse VSOP87 term, skipping", e);
                            }
                        }
                    }
                }
            }
        }
        // A series with no terms becomes an empty array, so evaluate adds nothing for it.
        double[][] terms = new double[6][];
        for (int i5 = 0; i5 < 6; i5++) {
            terms[i5] = CollectionsKt.toDoubleArray((Collection) series[i5]);
        }
        return terms;
    }

    /**
     * Tries the provider first. A null result or an exception falls back to the class loader, and
     * if neither source yields data, an IllegalStateException is thrown.
     */
    public final String readResource(String path) {
        byte[] bytes;
        try {
            FileSource fileSource = provider;
            bytes = fileSource != null ? fileSource.readBytes(path) : null;
        } catch (Exception unused) {
            // A provider failure is swallowed here so that the class-loader fallback still gets a
            // chance.
            bytes = null;
        }
        InputStream resourceAsStream = bytes != null ? new ByteArrayInputStream(bytes) : null;
        if (resourceAsStream == null) {
            ClassLoader classLoader = Vsop87Calculator.class.getClassLoader();
            resourceAsStream = classLoader != null ? classLoader.getResourceAsStream(path) : null;
            if (resourceAsStream == null) {
                throw new IllegalStateException("VSOP87Full.init() must be called before calculation and assets must be available");
            }
        }
        // The whole resource is decoded as UTF-8 text.
        InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream, Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        try {
            // The reader is closed on both paths. On failure, closeFinally closes it while the
            // original throwable propagates, and any error from closing is attached to it.
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(bufferedReader, th2);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }

    /**
     * The first call for a planet triggers loading and parsing. It can therefore throw if the data
     * cannot be read.
     */
    public final double evaluate(String planet, double t) {
        Intrinsics.checkNotNullParameter(planet, "planet");
        double[][] terms = getTerms(planet);
        double sum = 0.0d;
        // The power starts at t⁰ for series 0.
        double power = 1.0d;
        // Each series n adds the terms A * t^n * cos(B + C * t), stored as (A, B, C) triples
        for (int i = 0; i < 6; i++) {
            double[] series = terms[i];
            int length = series.length;
            int i2 = 0;
            while (i2 < length) {
                double amplitude = series[i2];
                int frequencyAt = i2 + 2;
                double phase = series[i2 + 1];
                i2 += 3;
                // For series 1 holding the triple (2, 0, 0) at t = 0.5, power is 0.5, so the term
                // adds 2 · 0.5 · cos(0) = 1.0.
                sum += (power * amplitude) * Math.cos(phase + (series[frequencyAt] * t));
            }
            // The power grows only after a whole series is summed, so series n is weighted by tⁿ.
            // At t = 0, only series 0 contributes.
            power *= t;
        }
        return sum;
    }

    /**
     * Replaces the shared provider for later reads. Planets already in the cache keep their parsed
     * terms.
     */
    public final void setProvider(FileSource provider2) {
        Intrinsics.checkNotNullParameter(provider2, "provider");
        provider = provider2;
    }
}
