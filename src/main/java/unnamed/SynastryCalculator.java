/*
 * Scores how well two Western charts fit and collects the data behind the score. synastry pairs
 * every planet of one chart with every planet of the other to find cross aspects, places the
 * second chart's planets into the first chart's houses, builds a composite chart from the
 * midpoints of planets both charts share, and sums both element maps. Four parts follow: aspects
 * (0–50), house overlays (0–20), composite sun–moon and venus–mars sign relations (3–15) and
 * element balance (3–15). Their clamped sum (0–100) picks the summary text, and each step appends
 * a note to the detail string. Every sign position is resolved through ChartCalculator's sign
 * array.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SynastryCalculator {
    public static final SynastryCalculator INSTANCE = new SynastryCalculator();

    /**
     * Planet weight for the aspect score, matched case-insensitively with Locale.ROOT so the
     * device locale cannot change the match; names not listed get 1.0. synastry uses the mean of
     * both planets, e.g. sun with mars gives (1.8 + 1.5) / 2 = 1.65.
     */
    public static final double planetWeight(String planet) {
        String lower = planet.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "jupiter":
                return 1.2;
            case "saturn":
                return 1.2;
            case "sun":
                return 1.8;
            case "mars":
                return 1.5;
            case "moon":
                return 1.8;
            case "venus":
                return 1.5;
            default:
                return 1.0;
        }
    }

    /**
     * The comparison is not symmetric: houses come only from a, and every aspect keeps a's planet
     * as planetA.
     */
    public final SynastryResult synastry(WesternSign a, WesternSign b) {
        List aspects = new ArrayList();

        // A planet present in both charts is also paired with its own counterpart, so same-name
        // aspects are included.
        for (PlanetPosition pa : a.getPlanets()) {
            for (PlanetPosition pb : b.getPlanets()) {
                // Shortest angular distance: longitudes 350 and 10 give |340|, then min(340, 20) =
                // 20, so for longitudes within 0..360 delta stays within 0..180.
                double delta = Math.abs(absoluteLongitude(pa) - absoluteLongitude(pb));
                delta = Math.min(delta, 360.0 - delta);
                // Widens the orb when a luminary is involved: the base 8° becomes 9.2° with one of
                // sun or moon and 10° with both; the sextile base 6° becomes 7.5° for sun–moon.
                double orbFactor = luminaryFactor(pa.getName(), pb.getName());
                Aspect aspect = null;
                // Checks run conjunction, opposition, trine, square, sextile, and the first match
                // wins, so each pair yields at most one aspect. The orb is the distance from the
                // exact angle, e.g. delta 115 with no luminary gives a trine with orb 5.
                if (delta <= 8.0 * orbFactor) {
                    double orb = delta;
                    aspect = new Aspect(pa.getName(), pb.getName(), "conjunction", orb, delta < this.aspectAngle("conjunction"));
                } else if (Math.abs(delta - 180.0) <= 8.0 * orbFactor) {
                    double orb = Math.abs(delta - 180.0);
                    aspect = new Aspect(pa.getName(), pb.getName(), "opposition", orb, delta < this.aspectAngle("opposition"));
                } else if (Math.abs(delta - 120.0) <= 8.0 * orbFactor) {
                    double orb = Math.abs(delta - 120.0);
                    aspect = new Aspect(pa.getName(), pb.getName(), "trine", orb, delta < this.aspectAngle("trine"));
                } else if (Math.abs(delta - 90.0) <= 8.0 * orbFactor) {
                    double orb = Math.abs(delta - 90.0);
                    aspect = new Aspect(pa.getName(), pb.getName(), "square", orb, delta < this.aspectAngle("square"));
                } else if (Math.abs(delta - 60.0) <= 6.0 * orbFactor) {
                    double orb = Math.abs(delta - 60.0);
                    aspect = new Aspect(pa.getName(), pb.getName(), "sextile", orb, delta < this.aspectAngle("sextile"));
                }

                // Pairs that fall outside every orb add nothing.
                if (aspect != null) {
                    aspects.add(aspect);
                }
            }
        }

        // Houses of A are counted from A's ascendant sign; B's planets are placed into them
        int aHouse1Index = signIndex(a.getAscendant());
        Iterable bPlanets = (Iterable) b.getPlanets();
        List overlays = new ArrayList(CollectionsKt.collectionSizeOrDefault(bPlanets, 10));

        for (PlanetPosition bp : (Iterable<PlanetPosition>) bPlanets) {
            // Whole-sign house count from a's ascendant: with the ascendant at sign index 10 and a
            // planet at index 1, (1 - 10 + 12) % 12 = 3, giving house 4. Adding 12 keeps the left
            // operand non-negative before %.
            int diff = (signIndex(bp.getSign()) - aHouse1Index + 12) % 12;
            int houseInA = diff + 1;
            // a's house list is indexed from 0 for house 1; getOrNull yields null when the list
            // has fewer than diff + 1 entries.
            ChartHouse cusp = CollectionsKt.getOrNull(a.getHouses(), diff);
            String houseSign;
            // Falls back to the planet's own sign when that cusp is missing or has no sign.
            if (cusp == null || (houseSign = cusp.getSign()) == null) {
                houseSign = bp.getSign();
            }

            overlays.add(new SynastryCalculator.HouseOverlay(bp.getName(), bp.getSign(), houseInA, houseSign, this.houseInterpretation(bp.getName(), houseInA)));
        }

        // t's normalize methods and element map format the composite labels, the element balance
        // text and the notes.
        AstrologyTables t = AstrologyTables.INSTANCE;
        Iterable aPlanets = (Iterable) a.getPlanets();
        // Indexes a's planets by name; a repeated name keeps its first insertion position but the
        // last position value.
        Map mapA = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(aPlanets, 10)), 16));
        for (Object element : aPlanets) {
            mapA.put(((PlanetPosition) element).getName(), element);
        }

        Iterable bPlanetsByName = (Iterable) b.getPlanets();
        // Same index for b; it is used only for lookup by name.
        Map mapB = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bPlanetsByName, 10)), 16));
        for (Object element : bPlanetsByName) {
            mapB.put(((PlanetPosition) element).getName(), element);
        }

        // Composite chart: midpoint of each planet present in both charts
        Collection composite = new ArrayList(mapA.size());
        // Walks a's planets in order, so composite planets follow a's order and cover only names
        // found in both charts; a planet missing from b adds a null that is filtered out below.
        for (Map.Entry entry : (Set<Map.Entry>) mapA.entrySet()) {
            String p = (String) entry.getKey();
            PlanetPosition pa = (PlanetPosition) entry.getValue();
            PlanetPosition pb = (PlanetPosition) mapB.get(p);
            Triple compositePlanet;
            if (pb == null) {
                compositePlanet = null;
            } else {
                double mid = midpoint(absoluteLongitude(pa), absoluteLongitude(pb));
                // mid lies in [0, 360), so the index is 0..11 and the degree within the sign is
                // mid % 30, e.g. mid 95.5 gives index 3 and 5.5°.
                int signIdx = (int) (mid / 30.0) % 12;
                compositePlanet = new Triple(p, ChartCalculator.INSTANCE.getSigns()[signIdx], mid % 30.0);
            }
            composite.add(compositePlanet);
        }

        Iterable compositePlanets = (Iterable) CollectionsKt.filterNotNull(composite);
        List compositeLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(compositePlanets, 10));
        for (Triple cp : (Iterable<Triple>) compositePlanets) {
            String planet = (String) cp.getFirst();
            String sign = (String) cp.getSecond();
            // Rounds to one decimal: 12.34 becomes roundToInt(123.4) = 123, then 12.3.
            String degree = String.valueOf(MathKt.roundToInt(((Number) cp.getThird()).doubleValue() * 10) / 10.0);
            // Each label has the form planet=sign plus degree and °.
            compositeLabels.add(t.normalizePlanet(planet) + "=" + t.normalizeSign(sign) + degree + "°");
        }

        // Adds element counts from both charts per key; keys keep the order they were first seen,
        // a's before b's, e.g. a Fire 3 and b Fire 2 give Fire 5.
        Map elementTotals = new LinkedHashMap();
        for (Object m : (Iterable) CollectionsKt.listOf(new Map[]{a.getElements(), b.getElements()})) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) m).entrySet()) {
                String k = (String) entry.getKey();
                int v = ((Number) entry.getValue()).intValue();
                Integer current = (Integer) elementTotals.get(k);
                elementTotals.put(k, (current != null ? current.intValue() : 0) + v);
            }
        }

        // Picks the largest combined total; the strict < keeps the first key seen when totals tie.
        Map.Entry topEntry = null;
        for (Map.Entry entry : (Set<Map.Entry>) elementTotals.entrySet()) {
            if (topEntry == null || ((Number) topEntry.getValue()).intValue() < ((Number) entry.getValue()).intValue()) {
                topEntry = entry;
            }
        }

        String mainElement;
        // With no element entries in either chart, the fixed fallback label is used as the main
        // element.
        if (topEntry == null || (mainElement = (String) topEntry.getKey()) == null) {
            mainElement = "均衡";
        }
        // Uses t's element name when it has one, else the raw key; the pairs in parentheses are
        // formatted by ElementEntryFormatter with the same lookup.
        String topEl = t.getElements().get(mainElement);
        String elementBalance = "双方综合元素以" + (topEl != null ? topEl : mainElement) + "为主 ("
                + CollectionsKt.joinToString((Iterable) elementTotals.entrySet(), ", ", "", "", -1, "...", new ElementEntryFormatter(t)) + ")";
        List notes = new ArrayList();

        // Only the up to 18 aspects with the smallest absolute orb are scored; sortedWith is
        // stable, so equal orbs keep the pair order.
        List strongAspects = CollectionsKt.take((Iterable) CollectionsKt.sortedWith(aspects, new AspectOrbComparator()), 18);
        double aspectAdd = 0.0;

        for (Aspect it : (List<Aspect>) strongAspects) {
            // Mean of both planet weights, e.g. 1.8 for sun with moon.
            double w = (planetWeight(it.getPlanetA()) + planetWeight(it.getPlanetB())) / 2.0;
            // Falls linearly from 1.0 for an exact aspect to 0.5 at 8° orb and stays 0.5 beyond,
            // e.g. orb 2 gives 0.75 * 0.5 + 0.5 = 0.875.
            double orbBoost = RangesKt.coerceIn((8.0 - it.getOrb()) / 8.0, 0.0, 1.0) * 0.5 + 0.5;
            // Trines, sextiles and conjunctions add while squares and oppositions subtract; a
            // sun–moon trine with orb 2 adds 1.8 * 4.5 * 0.875 ≈ 7.09.
            switch (it.getType()) {
                case "trine":
                    aspectAdd += w * 4.5 * orbBoost;
                    break;
                case "sextile":
                    aspectAdd += w * 3.5 * orbBoost;
                    break;
                case "square":
                    aspectAdd += w * -3.0 * orbBoost;
                    break;
                case "opposition":
                    aspectAdd += w * -2.5 * orbBoost;
                    break;
                case "conjunction":
                    aspectAdd += w * 5.5 * orbBoost;
                    break;
                default:
                    break;
            }
        }

        // Divides by 1.4, truncates toward zero and clamps to 0..50: an aspectAdd of 35 gives 25,
        // and any negative sum gives 0.
        int aspectWeight = RangesKt.coerceIn((int) (aspectAdd / 1.4), 0, 50);

        // harmony and tension only feed the note below, not the score.
        int harmony = 0;
        for (Aspect it : (List<Aspect>) strongAspects) {
            if (CollectionsKt.listOf(new String[]{"trine", "sextile", "conjunction"}).contains(it.getType())) {
                ++harmony;
            }
        }

        int tension = 0;
        for (Aspect it : (List<Aspect>) strongAspects) {
            if (CollectionsKt.listOf(new String[]{"square", "opposition"}).contains(it.getType())) {
                ++tension;
            }
        }

        notes.add("相位(" + strongAspects.size() + "个): 和谐" + harmony + " 挑战" + tension);

        // House score starts at 7. Each overlay takes only its first matching branch, so one
        // planet changes the score once at most, and a planet not named earlier adds 1 through the
        // last branch when it is in house 7.
        int houseTotal = 7;
        for (HouseOverlay hl : (List<HouseOverlay>) overlays) {
            // Planet names are compared exactly here, unlike the case-insensitive planetWeight.
            if (Intrinsics.areEqual(hl.getPlanet(), "sun") && hl.getInHouse() == 7) {
                houseTotal += 6;
                notes.add("太阳照7宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "moon") && CollectionsKt.listOf(new Integer[]{4, 7}).contains(hl.getInHouse())) {
                houseTotal += 4;
                notes.add("月亮落" + hl.getInHouse() + "宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "venus") && CollectionsKt.listOf(new Integer[]{1, 5, 7, 8}).contains(hl.getInHouse())) {
                houseTotal += 4;
                notes.add("金星落" + hl.getInHouse() + "宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "mars") && CollectionsKt.listOf(new Integer[]{5, 7, 8}).contains(hl.getInHouse())) {
                houseTotal += 3;
                notes.add("火星落" + hl.getInHouse() + "宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "jupiter") && CollectionsKt.listOf(new Integer[]{1, 4, 5, 7, 9, 10}).contains(hl.getInHouse())) {
                houseTotal += 3;
                notes.add("木星落" + hl.getInHouse() + "宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "saturn") && hl.getInHouse() == 7) {
                houseTotal -= 4;
                notes.add("土星落7宫(-)");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "mercury") && CollectionsKt.listOf(new Integer[]{3, 7}).contains(hl.getInHouse())) {
                houseTotal += 2;
                notes.add("水星落" + hl.getInHouse() + "宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "uranus") && hl.getInHouse() == 7) {
                houseTotal++;
                notes.add("天王落7宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "neptune") && hl.getInHouse() == 7) {
                houseTotal++;
                notes.add("海王落7宫");
            } else if (Intrinsics.areEqual(hl.getPlanet(), "pluto") && CollectionsKt.listOf(new Integer[]{7, 8}).contains(hl.getInHouse())) {
                houseTotal += 2;
                notes.add("冥王落" + hl.getInHouse() + "宫");
            } else if (hl.getInHouse() == 7) {
                houseTotal++;
                notes.add(hl.getPlanet() + "入7宫");
            }
        }

        // e.g. sun in 7 plus venus in 5 gives 7 + 6 + 4 = 17, then the total is clamped to 0..20.
        int houseScore = RangesKt.coerceIn(houseTotal, 0, 20);
        notes.add("宫位: " + houseScore + "/20");

        // Finds the composite sign of the sun; it stays blank when the sun is not in both charts,
        // which skips the sun–moon step. Moon, venus and mars below follow the same pattern.
        Triple sunEntry = null;
        for (Triple cp : (Iterable<Triple>) compositePlanets) {
            if (Intrinsics.areEqual(cp.getFirst(), "sun")) {
                sunEntry = cp;
                break;
            }
        }
        String sunSign;
        if (sunEntry == null || (sunSign = (String) sunEntry.getSecond()) == null) {
            sunSign = "";
        }

        Triple moonEntry = null;
        for (Triple cp : (Iterable<Triple>) compositePlanets) {
            if (Intrinsics.areEqual(cp.getFirst(), "moon")) {
                moonEntry = cp;
                break;
            }
        }
        String moonSign;
        if (moonEntry == null || (moonSign = (String) moonEntry.getSecond()) == null) {
            moonSign = "";
        }

        Triple venusEntry = null;
        for (Triple cp : (Iterable<Triple>) compositePlanets) {
            if (Intrinsics.areEqual(cp.getFirst(), "venus")) {
                venusEntry = cp;
                break;
            }
        }
        String venusSign;
        if (venusEntry == null || (venusSign = (String) venusEntry.getSecond()) == null) {
            venusSign = "";
        }

        Triple marsEntry = null;
        for (Triple cp : (Iterable<Triple>) compositePlanets) {
            if (Intrinsics.areEqual(cp.getFirst(), "mars")) {
                marsEntry = cp;
                break;
            }
        }
        String marsSign;
        if (marsEntry == null || (marsSign = (String) marsEntry.getSecond()) == null) {
            marsSign = "";
        }

        // Composite score starts at 5 and stays there when the sun or moon sign is blank.
        int score = 5;
        if (!StringsKt.isBlank(sunSign) && !StringsKt.isBlank(moonSign)) {
            // The relation depends only on the sign distance, not on the degrees.
            String sunMoonAspect = this.signAspect(sunSign, moonSign);
            // Composite sun-moon aspect sets the base composite score
            switch (sunMoonAspect) {
                // Conjunct sets 8, trine or sextile 7, square or opposition leave 5, and any other
                // result, including semisextile, quincunx and unknown, sets 6.
                case "conjunct":
                    score = 8;
                    break;
                case "trine":
                case "sextile":
                    score = 7;
                    break;
                case "square":
                case "opposition":
                    break;
                default:
                    score = 6;
                    break;
            }

            notes.add("组合日月: " + t.normalizeSign(sunSign) + "-" + t.normalizeSign(moonSign) + " " + t.normalizeAspectName(sunMoonAspect));
        }

        if (!StringsKt.isBlank(venusSign) && !StringsKt.isBlank(marsSign)) {
            String venusMarsAspect = this.signAspect(venusSign, marsSign);
            // Adds to whatever the sun–moon step left: conjunct or trine +3, sextile +2,
            // opposition +1, anything else 0; e.g. a sun–moon trine (7) with a venus–mars sextile
            // gives 9.
            switch (venusMarsAspect) {
                case "conjunct":
                case "trine":
                    score += 3;
                    break;
                case "sextile":
                    score += 2;
                    break;
                case "opposition":
                    score++;
                    break;
                default:
                    break;
            }

            notes.add("组合金火: " + t.normalizeSign(venusSign) + "-" + t.normalizeSign(marsSign) + " " + t.normalizeAspectName(venusMarsAspect));
        }

        // Clamped to 3..15 before it is added to the total.
        int compScore = RangesKt.coerceIn(score, 3, 15);
        notes.add("组合盘: " + compScore + "/15");
        // Element score starts at 6 and is adjusted per element below.
        int elemScore = 6;

        // Only these four keys are checked, matched exactly, and a missing key counts as 0. A side
        // with at most 1 facing at least 3 on the other side adds 1 in either direction, and both
        // sides at 3 or more also add 1; e.g. a Fire 0 with b Fire 4 adds 1 and a B-to-A note.
        for (String el : CollectionsKt.listOf(new String[]{"Fire", "Earth", "Air", "Water"})) {
            Integer countA = a.getElements().get(el);
            int maxA = countA != null ? countA : 0;
            Integer countB = b.getElements().get(el);
            int maxB = countB != null ? countB : 0;
            if (maxA <= 1 && maxB >= 3) {
                ++elemScore;
                notes.add(el + ":B补A");
            }

            if (maxB <= 1 && maxA >= 3) {
                ++elemScore;
                notes.add(el + ":A补B");
            }

            if (maxA >= 3 && maxB >= 3) {
                ++elemScore;
            }
        }

        // Recomputes the largest combined element total; when it reaches 8, 2 is taken off before
        // clamping to 3..15, e.g. 8 with a Fire total of 9 becomes 6.
        Map.Entry maxEntry = null;
        for (Map.Entry entry : (Set<Map.Entry>) elementTotals.entrySet()) {
            if (maxEntry == null || ((Number) maxEntry.getValue()).intValue() < ((Number) entry.getValue()).intValue()) {
                maxEntry = entry;
            }
        }
        int maxT = maxEntry != null ? ((Number) maxEntry.getValue()).intValue() : 0;
        elemScore = RangesKt.coerceIn(maxT >= 8 ? elemScore - 2 : elemScore, 3, 15);
        notes.add("元素: " + elemScore + "/15");
        // Sums the four parts, whose caps 50 + 20 + 15 + 15 add up to 100, and clamps the sum to
        // 0..100.
        int total = RangesKt.coerceIn(aspectWeight + houseScore + compScore + elemScore, 0, 100);
        // Notes are joined with " | " in the order they were added.
        String detail = CollectionsKt.joinToString(notes, " | ", "", "", -1, "...", null);
        // Thresholds 85, 72, 58, 45 and 30, tried from the highest, pick one of six fixed texts;
        // e.g. a total of 60 takes the third.
        String summary = total >= 85 ? "灵魂伴侣，天生一对" : (total >= 72 ? "高度和谐，关系融洽" : (total >= 58 ? "良好匹配，值得投入" : (total >= 45 ? "基本匹配，需多沟通" : (total >= 30 ? "差异较大，但互补也可成" : "相位紧张，需极度包容"))));
        // The result carries every aspect found, not just the scored 18.
        return new SynastryCalculator.SynastryResult(aspects, overlays, compositeLabels, elementBalance, summary, total, detail);
    }

    /**
     * Absolute ecliptic longitude: the sign index times 30 plus the degree, e.g. index 2 at 15.5°
     * gives 75.5.
     */
    public final double absoluteLongitude(PlanetPosition p) {
        return ArraysKt.indexOf(ChartCalculator.INSTANCE.getSigns(), p.getSign()) * 30.0 + p.getDegree();
    }

    /**
     * The first matching case wins, so a planet-specific text takes priority over the generic
     * house 7 and house 1, 5 or 8 texts, and any other house gets a plain text naming the house
     * number. Names are matched exactly.
     */
    public final String houseInterpretation(String planet, int house) {
        String interpretation;
        if (Intrinsics.areEqual(planet, "sun") && house == 7) {
            interpretation = "太阳照7宫，关系是人生主题";
        } else if (Intrinsics.areEqual(planet, "moon") && house == 4) {
            interpretation = "月亮落4宫，情感安全感强";
        } else if (Intrinsics.areEqual(planet, "moon") && house == 7) {
            interpretation = "月亮落7宫，情感深度连接";
        } else if (Intrinsics.areEqual(planet, "venus") && CollectionsKt.listOf(new Integer[]{5, 7}).contains(house)) {
            interpretation = "金星入恋爱/婚姻宫，浪漫吸引";
        } else if (Intrinsics.areEqual(planet, "venus") && CollectionsKt.listOf(new Integer[]{1, 8}).contains(house)) {
            interpretation = "金星落" + house + "宫，魅力磁场";
        } else if (Intrinsics.areEqual(planet, "mars") && house == 7) {
            interpretation = "火星入7宫，关系充满激情与张力";
        } else if (Intrinsics.areEqual(planet, "mars") && house == 5) {
            interpretation = "火星入5宫，恋爱充满活力";
        } else if (Intrinsics.areEqual(planet, "mars") && house == 8) {
            interpretation = "火星入8宫，深度亲密链接";
        } else if (Intrinsics.areEqual(planet, "jupiter") && house == 1) {
            interpretation = "木星入1宫，彼此带来成长与乐观";
        } else if (Intrinsics.areEqual(planet, "jupiter") && house == 7) {
            interpretation = "木星入7宫，关系带来扩展与好运";
        } else if (Intrinsics.areEqual(planet, "saturn") && house == 7) {
            interpretation = "土星入7宫，关系需责任感与承诺";
        } else if (Intrinsics.areEqual(planet, "mercury") && CollectionsKt.listOf(new Integer[]{3, 7}).contains(house)) {
            interpretation = "水星落" + house + "宫，心智交流顺畅";
        } else if (Intrinsics.areEqual(planet, "uranus") && house == 7) {
            interpretation = "天王入7宫，关系独特而不寻常";
        } else if (Intrinsics.areEqual(planet, "neptune") && house == 7) {
            interpretation = "海王入7宫，灵魂深处的浪漫幻想";
        } else if (Intrinsics.areEqual(planet, "pluto") && house == 7) {
            interpretation = "冥王入7宫，关系深刻且具转化力";
        } else if (house == 7) {
            interpretation = "落入婚姻宫(7宫)，对关系影响显著";
        } else if (CollectionsKt.listOf(new Integer[]{1, 5, 8}).contains(house)) {
            interpretation = "落入" + house + "宫，对亲密关系有重要影响";
        } else {
            interpretation = "落入" + house + "宫";
        }

        return interpretation;
    }

    /**
     * Counts how many of the two names are sun or moon, case-insensitively: ("Sun", "mars") gives
     * 1 and 1.15, and sun with sun gives 2 and 1.25.
     */
    public final double luminaryFactor(String a, String b) {
        int cnt = 0;
        for (String name : CollectionsKt.listOf(new String[]{a, b})) {
            String it = name.toLowerCase(Locale.ROOT);
            if (CollectionsKt.listOf(new String[]{"sun", "moon"}).contains(it)) {
                ++cnt;
            }
        }

        switch (cnt) {
            case 1:
                return 1.15;
            case 2:
                return 1.25;
            default:
                return 1.0;
        }
    }

    /**
     * Exact angle for each aspect type; any other type, including conjunction, gives 0.
     */
    public final double aspectAngle(String type) {
        switch (type) {
            case "square":
                return 90.0;
            case "opposition":
                return 180.0;
            case "trine":
                return 120.0;
            case "sextile":
                return 60.0;
            default:
                return 0.0;
        }
    }

    /**
     * Midpoint along the shorter arc: diff is b − a mapped to −180..180. midpoint(350, 10) gets
     * diff 20 and (350 + 10) % 360 = 0, and midpoint(10, 350) gets diff −20 and also 0. The final
     * double modulo maps a negative sum into 0..360; when the longitudes are exactly 180 apart,
     * diff stays 180 and the result is a + 90.
     */
    public final double midpoint(double a, double b) {
        double diff = (b - a + 360.0) % 360.0;
        diff = diff > 180.0 ? diff - 360.0 : diff;
        return ((a + diff / 2.0) % 360.0 + 360.0) % 360.0;
    }

    /**
     * Position in ChartCalculator's sign array, or −1 when the sign is not in it.
     */
    public final int signIndex(String sign) {
        return ArraysKt.indexOf(ChartCalculator.INSTANCE.getSigns(), sign);
    }

    /**
     * Sign-only relation counted forward from a to b: index 0 to 4 gives 4 and trine. Distances 5
     * and 7 reach the default and give quincunx, and "unknown" is returned when either sign is not
     * in the array.
     */
    public final String signAspect(String a, String b) {
        int ia = ArraysKt.indexOf(ChartCalculator.INSTANCE.getSigns(), a);
        int ib = ArraysKt.indexOf(ChartCalculator.INSTANCE.getSigns(), b);
        if (ia >= 0 && ib >= 0) {
            switch ((12 + ib - ia) % 12) {
                case 0:
                    return "conjunct";
                case 1:
                case 11:
                    return "semisextile";
                case 2:
                case 10:
                    return "sextile";
                case 3:
                case 9:
                    return "square";
                case 4:
                case 8:
                    return "trine";
                case 6:
                    return "opposition";
                default:
                    return "quincunx";
            }
        } else {
            return "unknown";
        }
    }

    /**
     * One of b's planets placed into a's whole-sign houses; equality, hash and toString cover all
     * five fields.
     */
    public static final class HouseOverlay {
        public final String planet;
        public final String planetSign;
        /**
         * House number from 1 to 12, counted from a's ascendant sign.
         */
        public final int inHouse;
        /**
         * Sign of that house in a, or the planet's own sign when a has no cusp sign for it.
         */
        public final String houseSign;
        public final String interpretation;

        public final String getPlanet() {
            return this.planet;
        }

        public final int getInHouse() {
            return this.inHouse;
        }

        public final String getInterpretation() {
            return this.interpretation;
        }

        public HouseOverlay(String planet, String planetSign, int inHouse, String houseSign, String interpretation) {
            this.planet = planet;
            this.planetSign = planetSign;
            this.inHouse = inHouse;
            this.houseSign = houseSign;
            this.interpretation = interpretation;
        }

        @Override
        public String toString() {
            return "HouseOverlay(planet=" + this.planet + ", planetSign=" + this.planetSign + ", inHouse=" + this.inHouse + ", houseSign=" + this.houseSign + ", interpretation=" + this.interpretation + ")";
        }

        @Override
        public int hashCode() {
            // Calls hashCode on every string field, so each of them must be non-null.
            int result = this.planet.hashCode();
            result = result * 31 + this.planetSign.hashCode();
            result = result * 31 + Integer.hashCode(this.inHouse);
            result = result * 31 + this.houseSign.hashCode();
            return result * 31 + this.interpretation.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SynastryCalculator.HouseOverlay)) {
                return false;
            } else {
                SynastryCalculator.HouseOverlay that = (SynastryCalculator.HouseOverlay) other;
                if (!Intrinsics.areEqual(this.planet, that.planet)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.planetSign, that.planetSign)) {
                    return false;
                } else if (this.inHouse != that.inHouse) {
                    return false;
                } else if (!Intrinsics.areEqual(this.houseSign, that.houseSign)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.interpretation, that.interpretation);
                }
            }
        }
    }

    /**
     * Outcome of one synastry call; equality, hash and toString cover all seven fields.
     */
    public static final class SynastryResult {
        /**
         * Every aspect found between the two charts, unsorted and not limited to the scored 18.
         */
        public final List<Aspect> crossAspects;
        public final List<HouseOverlay> houseOverlays;
        /**
         * Composite planet label strings of the form planet=sign plus degree and °, in a's planet
         * order.
         */
        public final List compositePlanets;
        public final String elementBalance;
        public final String summary;
        /**
         * Clamped total from 0 to 100 that selects the summary.
         */
        public final int totalScore;
        /**
         * Notes from each scoring step, joined with " | ".
         */
        public final String scoreDetail;

        public final List<Aspect> getCrossAspects() {
            return this.crossAspects;
        }

        public final List<HouseOverlay> getHouseOverlays() {
            return this.houseOverlays;
        }

        public final List getCompositePlanets() {
            return this.compositePlanets;
        }

        public final String getElementBalance() {
            return this.elementBalance;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final int getTotalScore() {
            return this.totalScore;
        }

        public final String getScoreDetail() {
            return this.scoreDetail;
        }

        public SynastryResult(List crossAspects, List houseOverlays, List compositePlanets, String elementBalance, String summary, int totalScore, String scoreDetail) {
            this.crossAspects = crossAspects;
            this.houseOverlays = houseOverlays;
            this.compositePlanets = compositePlanets;
            this.elementBalance = elementBalance;
            this.summary = summary;
            this.totalScore = totalScore;
            this.scoreDetail = scoreDetail;
        }

        @Override
        public String toString() {
            return "WesternSynastryResult(crossAspects=" + this.crossAspects + ", houseOverlays=" + this.houseOverlays + ", compositePlanets=" + this.compositePlanets + ", elementBalance=" + this.elementBalance + ", summary=" + this.summary + ", totalScore=" + this.totalScore + ", scoreDetail=" + this.scoreDetail + ")";
        }

        @Override
        public int hashCode() {
            int result = this.crossAspects.hashCode();
            result = result * 31 + this.houseOverlays.hashCode();
            result = result * 31 + this.compositePlanets.hashCode();
            result = result * 31 + this.elementBalance.hashCode();
            result = result * 31 + this.summary.hashCode();
            result = result * 31 + Integer.hashCode(this.totalScore);
            return result * 31 + this.scoreDetail.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SynastryCalculator.SynastryResult)) {
                return false;
            } else {
                SynastryCalculator.SynastryResult that = (SynastryCalculator.SynastryResult) other;
                if (!Intrinsics.areEqual(this.crossAspects, that.crossAspects)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.houseOverlays, that.houseOverlays)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.compositePlanets, that.compositePlanets)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.elementBalance, that.elementBalance)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
                    return false;
                } else if (this.totalScore != that.totalScore) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.scoreDetail, that.scoreDetail);
                }
            }
        }
    }
}
