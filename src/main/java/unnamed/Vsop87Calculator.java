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

    public static FileSource provider;

    public static final Vsop87Calculator INSTANCE = new Vsop87Calculator();

    public static final Map cache = new LinkedHashMap();

    public final double[][] getTerms(String str) {
        Map map = cache;
        double[][] dArr = (double[][]) map.get(str);
        if (dArr == null) {
            dArr = INSTANCE.parseTerms(str);
            map.put(str, dArr);
        }
        return dArr;
    }

    public final double[][] parseTerms(String str) {
        String resource = readResource("" + str);
        List[] listArr = new List[6];
        for (int i = 0; i < 6; i++) {
            listArr[i] = new ArrayList();
        }
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = -1;
        int variableNumber = 0;
        for (Object line : StringsKt.lines(resource)) {
            String str2 = (String) line;
            String string = StringsKt.trim(str2).toString();
            if (string.length() != 0) {
                char cCharAt = string.charAt(0);
                if (cCharAt == 'V') {
                    Integer intOrNull = null;
                    variableNumber = StringsKt.contains(string, "VARIABLE 1", false) ? 1 : StringsKt.contains(string, "VARIABLE 2", false) ? 2 : 0;
                    if (StringsKt.contains(string, "", false)) {
                        String strStripNumericSeries = StringsKt.trim(StringsKt.substringAfter(string, "", string)).toString();
                        int length = strStripNumericSeries.length();
                        int i3 = 0;
                        while (true) {
                            if (i3 >= length) {
                                break;
                            }
                            if (Character.isDigit(strStripNumericSeries.charAt(i3))) {
                                i3++;
                            } else {
                                strStripNumericSeries = strStripNumericSeries.substring(0, i3);
                                Intrinsics.checkNotNullExpressionValue(strStripNumericSeries, "substring(...)");
                                break;
                            }
                        }
                        Integer intOrNull2 = StringsKt.toIntOrNull(strStripNumericSeries);
                        int seriesIndex;
                        if (intOrNull2 != null) {
                            int iIntValue = intOrNull2.intValue();
                            if (iIntValue >= 0 && iIntValue < 6) {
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
                    if (currentSeries >= 0 && currentSeries < 6 && variableNumber == 1) {
                        List listJ = new Regex("").split(string, 0);
                        if (listJ.size() >= 19) {
                            try {
                                double d = Double.parseDouble((String) listJ.get(16));
                                if (Math.abs(d) > 1.0E-10d) {
                                    // Parse the whole term first so a bad field never leaves a partial triple behind
                                    double phase = Double.parseDouble((String) listJ.get(17));
                                    double frequency = Double.parseDouble((String) listJ.get(18));
                                    listArr[counter.element].add(Double.valueOf(d));
                                    listArr[counter.element].add(Double.valueOf(phase));
                                    listArr[counter.element].add(Double.valueOf(frequency));
                                }
                            } catch (Exception e) {
                                AppLogger.INSTANCE.error("", "Failed to parse VSOP87 term, skipping", e);
                            }
                        }
                    }
                }
            }
        }
        double[][] dArr = new double[6][];
        for (int i5 = 0; i5 < 6; i5++) {
            dArr[i5] = CollectionsKt.toDoubleArray((Collection) listArr[i5]);
        }
        return dArr;
    }

    public final String readResource(String str) {
        byte[] bytes;
        try {
            FileSource fileSource = provider;
            bytes = fileSource != null ? fileSource.readBytes(str) : null;
        } catch (Exception unused) {
            bytes = null;
        }
        InputStream resourceAsStream = bytes != null ? new ByteArrayInputStream(bytes) : null;
        if (resourceAsStream == null) {
            ClassLoader classLoader = Vsop87Calculator.class.getClassLoader();
            resourceAsStream = classLoader != null ? classLoader.getResourceAsStream(str) : null;
            if (resourceAsStream == null) {
                throw new IllegalStateException("VSOP87Full.init() must be called before calculation and assets must be available");
            }
        }
        InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream, Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        try {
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

    public final double evaluate(String planet, double d) {
        Intrinsics.checkNotNullParameter(planet, "planet");
        double[][] terms = getTerms(planet);
        double d2 = 0.0d;
        double d3 = 1.0d;
        // Each series n adds the terms A * d^n * cos(B + C * d), stored as (A, B, C) triples
        for (int i = 0; i < 6; i++) {
            double[] dArr = terms[i];
            int length = dArr.length;
            int i2 = 0;
            while (i2 < length) {
                double d4 = dArr[i2];
                int i3 = i2 + 2;
                double d5 = dArr[i2 + 1];
                i2 += 3;
                d2 += (d3 * d4) * Math.cos(d5 + (dArr[i3] * d));
            }
            d3 *= d;
        }
        return d2;
    }

    public final void setProvider(FileSource provider2) {
        Intrinsics.checkNotNullParameter(provider2, "provider");
        provider = provider2;
    }
}
