/*
 * Builds a chart from a date string and a location. computeChart turns the date into a Julian day
 * and derives from it: ecliptic longitudes for ten bodies, the ascendant and midheaven, twelve
 * houses, pairwise aspects, aspect patterns, dignity flags and element and modality tallies, all
 * packed into one WesternSign. Every longitude is kept in degrees in [0, 360) and split into a
 * sign, index longitude / 30, and a degree within that sign. Positions are computed twice, at the
 * Julian day and one day later, and the second set drives both the retrograde flag and the
 * applying test for aspects. The class keeps no per-call state in fields, only the constant lookup
 * tables.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlinx.datetime.TimeZoneKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChartCalculator {
   public static final ChartCalculator INSTANCE = new ChartCalculator();

   /**
    * 黄道十二星座，顺序对应 0-29 度、30-59 度 ... 330-359 度
    * Index 0 = 0°-29.999°, index 1 = 30°-59.999° ...
    */
   public static final String[] SIGNS = new String[]{
      "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
      "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"
   };

   /** Unicode 黄道符号 (U+2648–U+2653) */
   public static final Map<String, String> SIGN_SYMBOLS = MapsKt.mapOf(
      TuplesKt.to("Aries", "♈"),
      TuplesKt.to("Taurus", "♉"),
      TuplesKt.to("Gemini", "♊"),
      TuplesKt.to("Cancer", "♋"),
      TuplesKt.to("Leo", "♌"),
      TuplesKt.to("Virgo", "♍"),
      TuplesKt.to("Libra", "♎"),
      TuplesKt.to("Scorpio", "♏"),
      TuplesKt.to("Sagittarius", "♐"),
      TuplesKt.to("Capricorn", "♑"),
      TuplesKt.to("Aquarius", "♒"),
      TuplesKt.to("Pisces", "♓")
   );

   /** 10 大行星名称列表（含 sun/moon） */
   public static final List<String> PLANETS = CollectionsKt.listOf(
      "sun", "moon", "mercury", "venus", "mars",
      "jupiter", "saturn", "uranus", "neptune", "pluto"
   );

   /**
    * Gives each of the twelve signs one of four elements, three signs each; computeChart tallies
    * planets per element through their sign.
    */
   public static final Map<String, String> SIGN_ELEMENTS = MapsKt.mapOf(
      TuplesKt.to("Aries", "Fire"),
      TuplesKt.to("Leo", "Fire"),
      TuplesKt.to("Sagittarius", "Fire"),
      TuplesKt.to("Taurus", "Earth"),
      TuplesKt.to("Virgo", "Earth"),
      TuplesKt.to("Capricorn", "Earth"),
      TuplesKt.to("Gemini", "Air"),
      TuplesKt.to("Libra", "Air"),
      TuplesKt.to("Aquarius", "Air"),
      TuplesKt.to("Cancer", "Water"),
      TuplesKt.to("Scorpio", "Water"),
      TuplesKt.to("Pisces", "Water")
   );

   /**
    * Three modalities of four signs each, tallied the same way as SIGN_ELEMENTS.
    */
   public static final Map<String, String> SIGN_MODALITIES = MapsKt.mapOf(
      TuplesKt.to("Aries", "Cardinal"),
      TuplesKt.to("Cancer", "Cardinal"),
      TuplesKt.to("Libra", "Cardinal"),
      TuplesKt.to("Capricorn", "Cardinal"),
      TuplesKt.to("Taurus", "Fixed"),
      TuplesKt.to("Leo", "Fixed"),
      TuplesKt.to("Scorpio", "Fixed"),
      TuplesKt.to("Aquarius", "Fixed"),
      TuplesKt.to("Gemini", "Mutable"),
      TuplesKt.to("Virgo", "Mutable"),
      TuplesKt.to("Sagittarius", "Mutable"),
      TuplesKt.to("Pisces", "Mutable")
   );

   /**
    * One sign per body in PLANETS; computeChart sets a dignity flag when a planet sits in this
    * sign and another when it sits in the sign opposite it.
    */
   public static final Map<String, String> PLANET_RULERS = MapsKt.mapOf(
      TuplesKt.to("sun", "Leo"),
      TuplesKt.to("moon", "Cancer"),
      TuplesKt.to("mercury", "Gemini"),
      TuplesKt.to("venus", "Taurus"),
      TuplesKt.to("mars", "Aries"),
      TuplesKt.to("jupiter", "Sagittarius"),
      TuplesKt.to("saturn", "Capricorn"),
      TuplesKt.to("uranus", "Aquarius"),
      TuplesKt.to("neptune", "Pisces"),
      TuplesKt.to("pluto", "Scorpio")
   );

   /**
    * Compared like PLANET_RULERS, for the exaltation flag and, through oppositeSign, the flag for
    * the sign across from it.
    */
   public static final Map<String, String> PLANET_EXALTATIONS = MapsKt.mapOf(
      TuplesKt.to("sun", "Aries"),
      TuplesKt.to("moon", "Taurus"),
      TuplesKt.to("mercury", "Virgo"),
      TuplesKt.to("venus", "Pisces"),
      TuplesKt.to("mars", "Capricorn"),
      TuplesKt.to("jupiter", "Cancer"),
      TuplesKt.to("saturn", "Libra"),
      TuplesKt.to("uranus", "Scorpio"),
      TuplesKt.to("neptune", "Leo"),
      TuplesKt.to("pluto", "Virgo")
   );

   /**
    * Fills in omitted arguments before calling computeChart. Bit 2 of mask swaps in latitude 39.9,
    * bit 4 swaps in longitude 116.4 and bit 8 swaps in the "WholeSign" house system; obj is never
    * read. For example, mask 6 replaces both coordinates but keeps the caller's house system.
    */
   public static WesternSign computeChart$default(ChartCalculator chartCalculator, String dateStr, double lat, double lon, String houseSystem, int mask, Object obj) {
      if ((mask & 2) != 0) {
         lat = 39.9;
      }

      if ((mask & 4) != 0) {
         lon = 116.4;
      }

      if ((mask & 8) != 0) {
         houseSystem = "WholeSign";
      }

      return chartCalculator.computeChart(dateStr, lat, lon, houseSystem);
   }

   /**
    * dateStr is read in DateMath2.defaultZone(), so lat and lon never change the instant. They
    * enter only through the ascendant and midheaven (lat only the ascendant), and through the
    * ascendant sign also the houses. houseSystem "Equal" gives equal cusps; any other value gives
    * whole-sign houses.
    */
   public final WesternSign computeChart(String dateStr, double lat, double lon, String houseSystem) {
      var date = DateMath2.parseDate(dateStr);
      var instant = TimeZoneKt.toInstant(date, DateMath2.defaultZone());
      double jd = DateMath2.toJulianDay(instant);
      Map<String, Double> planetLons = this.computePlanetPositions(jd);
      Pair ascPair = this.computeAscendant(jd, lat, lon);
      Pair mcPair = this.computeMidheaven(jd, lon);
      String ascendantSign = (String)ascPair.getFirst();
      double ascendantDegree = ((Number)ascPair.getSecond()).doubleValue();
      String mcSign = (String)mcPair.getFirst();
      double mcDegree = ((Number)mcPair.getSecond()).doubleValue();
      List<CompositePlanet> housesList = this.computeHouses(ascendantSign, ascendantDegree, houseSystem);
      // Positions one day later. A body missing from this map falls back to today's longitude,
      // which counts as zero motion.
      Map<String, Double> nextDayLons = this.computePlanetPositions(jd + (double)1);
      List<PlanetPosition> planetsList = new ArrayList<>(planetLons.size());

      for(Map.Entry<String, Double> entry : planetLons.entrySet()) {
         String name = entry.getKey();
         double absLon = ((Number)entry.getValue()).doubleValue();
         // For example, 245.7 / 30 gives index 8, Sagittarius, and the in-sign degree 5.7.
         String sign = SIGNS[(int)(absLon / (double)30) % 12];
         double degree = absLon % (double)30;
         // The house is found by matching signs, not cusp degrees, so in the Equal system too a
         // planet lands in the house that shares its sign.
         int house = INSTANCE.findHouseNumber(housesList, sign);
         Double next = nextDayLons.get(name);
         double nextAbs = next != null ? next : absLon;
         // Forward motion from 10.0 to 11.2 gives delta 1.2. Backward motion from 10.0 to 9.5
         // gives -0.5, normalised to 359.5, which passes the 180 test and marks the body
         // retrograde. Sun and moon are never marked.
         double delta = INSTANCE.normalizeDegrees(nextAbs - absLon);
         boolean retrograde = !Intrinsics.areEqual(name, "sun") && !Intrinsics.areEqual(name, "moon") && delta > (double)180;
         // Only this rounded in-sign degree is stored; findAspects later rebuilds absolute
         // longitudes from it.
         planetsList.add(new PlanetPosition(name, sign, INSTANCE.roundToHundredths(degree), house, retrograde));
      }

      List<Aspect> aspectsList = this.findAspects(planetsList, nextDayLons);
      List<AspectPattern> patterns = this.findAspectPatterns(aspectsList);
      List<PlanetDignity> dignitiesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(planetsList, 10));

      // Each flag is a plain string comparison of the planet's sign with its table entries: the
      // home sign, the exaltation sign, and the sign six places from each. For example, a sun in
      // Aquarius gets the third flag because Leo's opposite is Aquarius. A name missing from a
      // table leaves its flags false.
      for(PlanetPosition p : planetsList) {
         String ruler = PLANET_RULERS.get(p.getName());
         String exaltation = PLANET_EXALTATIONS.get(p.getName());
         PlanetDignity dignity = new PlanetDignity(
            p.getName(),
            p.getSign(),
            Intrinsics.areEqual(ruler, p.getSign()),
            Intrinsics.areEqual(exaltation, p.getSign()),
            ruler != null && Intrinsics.areEqual(oppositeSign(ruler), p.getSign()),
            exaltation != null && Intrinsics.areEqual(oppositeSign(exaltation), p.getSign())
         );
         dignitiesList.add(dignity);
      }

      // All keys start at zero, so every element and modality appears in the result even with no
      // planets; mutableMapOf keeps this insertion order.
      Map<String, Integer> elementCounts = MapsKt.mutableMapOf(
         TuplesKt.to("Fire", 0),
         TuplesKt.to("Earth", 0),
         TuplesKt.to("Air", 0),
         TuplesKt.to("Water", 0)
      );
      Map<String, Integer> modalityCounts = MapsKt.mutableMapOf(
         TuplesKt.to("Cardinal", 0),
         TuplesKt.to("Fixed", 0),
         TuplesKt.to("Mutable", 0)
      );

      // Every sign in SIGNS has both an element and a modality, so each planet adds one to each
      // tally, and both maps sum to the planet count.
      for(PlanetPosition p : planetsList) {
         String element = SIGN_ELEMENTS.get(p.getSign());
         if (element != null) {
            Integer elementCount = elementCounts.get(element);
            int currentElementCount = elementCount != null ? elementCount : 0;
            elementCounts.put(element, currentElementCount + 1);
         }

         String modality = SIGN_MODALITIES.get(p.getSign());
         if (modality != null) {
            Integer modalityCount = modalityCounts.get(modality);
            int currentModalityCount = modalityCount != null ? modalityCount : 0;
            modalityCounts.put(modality, currentModalityCount + 1);
         }
      }

      double roundedAsc = this.roundToHundredths(ascendantDegree);
      double roundedMc = this.roundToHundredths(mcDegree);
      List<ChartHouse> chartHouses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(housesList, 10));

      for(CompositePlanet h : housesList) {
         int houseNumber = ((Number)h.component1()).intValue();
         String houseSign = h.component2();
         double houseDegree = ((Number)h.component3()).doubleValue();
         // The label is "Equal" only for that exact string; any other houseSystem, null included,
         // is reported as "WholeSign", matching how computeHouses chose the cusps.
         chartHouses.add(new ChartHouse(houseNumber, houseSign, INSTANCE.roundToHundredths(houseDegree), Intrinsics.areEqual(houseSystem, "Equal") ? "Equal" : "WholeSign"));
      }

      return new WesternSign(
         dateStr,
         lat,
         lon,
         ascendantSign,
         roundedAsc,
         mcSign,
         roundedMc,
         planetsList,
         chartHouses,
         aspectsList,
         dignitiesList,
         patterns,
         elementCounts,
         modalityCounts
      );
   }

   /**
    * T counts Julian centuries from day 2451545 and sets the obliquity eps0. The sidereal angle
    * grows about 360.9856 degrees per day, and adding the east longitude makes it local. Returns
    * the sign name and the degree within that sign.
    */
   public final Pair computeAscendant(double jd, double lat, double lon) {
      double T = (jd - (double)2451545) / 36525;
      double gmstBase = 280.46061837 + 360.98564736629 * (jd - (double)2451545);
      // The angle is reduced to [0, 360) both before and after adding lon, so any input longitude
      // still gives an in-range value.
      double gmst = this.normalizeDegrees(this.normalizeDegrees(gmstBase) + lon);
      double gmstRad = Math.toRadians(gmst);
      double eps0 = 23.439291 - 0.0130042 * T;
      double epsRad = Math.toRadians(eps0);
      double latRad = Math.toRadians(lat);
      double numerator = Math.cos(gmstRad);
      // Worked case: with local angle 0 and lat 0, the numerator is 1 and the denominator is 0, so
      // atan2 gives 90 degrees, the start of Cancer. atan2 takes the quadrant from the signs of
      // both terms.
      double denom = -Math.sin(gmstRad) * Math.cos(epsRad) - Math.tan(latRad) * Math.sin(epsRad);
      double ascDeg = this.normalizeDegrees(Math.toDegrees(Math.atan2(numerator, denom)));
      double signDegree = ascDeg / (double)30;
      String signIndex = SIGNS[(int)signDegree % 12];
      double degInSign = ascDeg % (double)30;
      return new Pair(signIndex, degInSign);
   }

   /**
    * Uses the same sidereal angle and obliquity as computeAscendant, with no latitude. A local
    * angle of 0 gives atan2(0, cos eps) = 0, Aries 0; an angle of 90 gives atan2(1, 0) = 90,
    * Cancer 0.
    */
   public final Pair computeMidheaven(double jd, double lon) {
      double T = (jd - (double)2451545) / 36525;
      double gmstBase = 280.46061837 + 360.98564736629 * (jd - (double)2451545);
      double gmst = this.normalizeDegrees(this.normalizeDegrees(gmstBase) + lon);
      double gmstRad = Math.toRadians(gmst);
      double eps0 = 23.439291 - 0.0130042 * T;
      double epsRad = Math.toRadians(eps0);
      double numerator = Math.sin(gmstRad);
      double denom = Math.cos(gmstRad) * Math.cos(epsRad);
      double mcDeg = this.normalizeDegrees(Math.toDegrees(Math.atan2(numerator, denom)));
      double signDegree = mcDeg / (double)30;
      String signIndex = SIGNS[(int)signDegree % 12];
      double degInSign = mcDeg % (double)30;
      return new Pair(signIndex, degInSign);
   }

   /**
    * Always returns twelve entries numbered 1 to 12, with house 1 carrying the ascendant sign.
    * ascendantSign must be one of SIGNS, as computeChart passes it.
    */
   public final List<CompositePlanet> computeHouses(String ascendantSign, double ascendantDeg, String houseSystem) {
      int ascIdx = ArraysKt.indexOf(SIGNS, ascendantSign);
      Iterable houseNumbers = new IntRange(1, 12);
      List<CompositePlanet> houses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(houseNumbers, 10));
      Iterator iterator = houseNumbers.iterator();

      while(iterator.hasNext()) {
         int n = ((IntIterator)iterator).nextInt();
         // For example, with a Capricorn ascendant (index 9), house 4 gets (9 + 3) % 12 = 0,
         // Aries.
         int signIdx = (ascIdx + n - 1) % 12;
         CompositePlanet house;
         if (Intrinsics.areEqual(houseSystem, "Equal")) {
            // ascendantDeg is the degree within the ascendant sign, so with 12.5 the cusps run
            // 12.5, 42.5, and house 4 gets 102.5, wrapping at 360.
            Double cusp = (ascendantDeg + (double)((n - 1) * 30)) % (double)360;
            house = new CompositePlanet(n, SIGNS[signIdx], cusp);
         } else {
            // Whole-sign houses all report cusp 0.
            house = new CompositePlanet(n, SIGNS[signIdx], 0.0D);
         }

         houses.add(house);
      }

      return houses;
   }

   /**
    * Tests each unordered pair once (i < j), which is 45 pairs for ten planets. At most one aspect
    * is kept per pair. A name missing from nextNames falls back to the current longitude.
    */
   public final List<Aspect> findAspects(List<PlanetPosition> planets, Map<String, Double> nextNames) {
      List<Aspect> aspects = new ArrayList<>();
      int i = 0;

      for(int count = planets.size(); i < count; ++i) {
         int j = i + 1;

         for(int innerCount = planets.size(); j < innerCount; ++j) {
            PlanetPosition p1 = planets.get(i);
            PlanetPosition p2 = planets.get(j);
            double lon1 = this.absoluteLongitude(p1);
            double lon2 = this.absoluteLongitude(p2);
            double diff = Math.abs(lon1 - lon2);
            // Folds the separation to 0 to 180; for example, 350 and 10 give diff 340 and angle
            // 20.
            double angle = Math.min(diff, (double)360 - diff);
            String aspectType = null;
            double orb = (double)0;
            // The bands do not overlap, so the order of tests never changes the outcome. Angles
            // between bands, such as 40 or 100, give no aspect.
            if (angle < (double)8) {
               aspectType = "conjunction";
               orb = (double)8;
            } else if (angle >= (double)172 && angle <= (double)188) {
               aspectType = "opposition";
               orb = (double)8;
            } else if (angle >= (double)112 && angle <= (double)128) {
               aspectType = "trine";
               orb = (double)8;
            } else if (angle >= (double)82 && angle <= (double)98) {
               aspectType = "square";
               orb = (double)8;
            } else if (angle >= (double)54 && angle <= (double)66) {
               aspectType = "sextile";
               orb = (double)6;
            } else if (angle >= (double)28 && angle <= (double)32) {
               aspectType = "semi-sextile";
               orb = (double)2;
            } else if (angle >= (double)148 && angle <= (double)152) {
               aspectType = "quincunx";
               orb = (double)3;
            }

            if (aspectType != null) {
               double aspAngle = this.aspectAngle(aspectType);
               // This is the distance from the exact angle; for example, a square at 93.5 gives
               // 3.5, then capped at the band's orb.
               double orbActual = Math.abs(angle - aspAngle);
               double orbUsed = Math.min(orbActual, orb);
               double orbRounded = this.roundToHundredths(orbUsed);
               Double next1 = nextNames.get(p1.getName());
               double nextLon1 = next1 != null ? next1 : lon1;
               Double next2 = nextNames.get(p2.getName());
               double nextLon2 = next2 != null ? next2 : lon2;
               boolean applying = this.isApplying(lon1, nextLon1, lon2, nextLon2, aspAngle);
               aspects.add(new Aspect(p1.getName(), p2.getName(), aspectType, orbRounded, applying));
            }
         }
      }

      return aspects;
   }

   /**
    * Finds T-Squares, then Grand Trines, then Grand Crosses from the aspect list alone, then drops
    * repeats. Square and trine links are stored both ways in insertion-ordered maps and sets, so
    * output order follows aspect order.
    */
   public final List<AspectPattern> findAspectPatterns(List<Aspect> aspects) {
      List<AspectPattern> patterns = new ArrayList<>();
      List<Aspect> oppositions = new ArrayList<>();

      for(Aspect it : aspects) {
         if (Intrinsics.areEqual(it.getType(), "opposition")) {
            oppositions.add(it);
         }
      }

      List<Aspect> squares = new ArrayList<>();

      for(Aspect it : aspects) {
         if (Intrinsics.areEqual(it.getType(), "square")) {
            squares.add(it);
         }
      }

      // square partners of every planet, in both directions
      Map<String, Set<String>> squareMap = new LinkedHashMap<>();

      for(Aspect s : squares) {
         Set<String> firstPartners = squareMap.get(s.getPlanetA());
         if (firstPartners == null) {
            firstPartners = new LinkedHashSet<>();
            squareMap.put(s.getPlanetA(), firstPartners);
         }

         firstPartners.add(s.getPlanetB());
         Set<String> secondPartners = squareMap.get(s.getPlanetB());
         if (secondPartners == null) {
            secondPartners = new LinkedHashSet<>();
            squareMap.put(s.getPlanetB(), secondPartners);
         }

         secondPartners.add(s.getPlanetA());
      }

      // For an opposition a-b, each planet that squares both a and b becomes the third member. For
      // example, sun opposite moon with mars square to each gives [sun, moon, mars].
      for(Aspect op : oppositions) {
         String a = op.getPlanetA();
         String b = op.getPlanetB();
         Set<String> aSquares = squareMap.get(a);
         Set apexes;
         if (aSquares != null) {
            Set<String> bSquares = squareMap.get(b);
            if (bSquares == null) {
               bSquares = SetsKt.emptySet();
            }

            apexes = CollectionsKt.intersect(aSquares, bSquares);
            if (apexes == null) {
               apexes = SetsKt.emptySet();
            }
         } else {
            apexes = SetsKt.emptySet();
         }

         for(Object q : apexes) {
            patterns.add(
               new AspectPattern("T-Square", CollectionsKt.listOf(a, b, (String)q))
            );
         }
      }

      List<Aspect> trines = new ArrayList<>();

      for(Aspect it : aspects) {
         if (Intrinsics.areEqual(it.getType(), "trine")) {
            trines.add(it);
         }
      }

      // trine partners of every planet, in both directions
      Map<String, Set<String>> trineMap = new LinkedHashMap<>();

      for(Aspect t : trines) {
         Set<String> firstPartners = trineMap.get(t.getPlanetA());
         if (firstPartners == null) {
            firstPartners = new LinkedHashSet<>();
            trineMap.put(t.getPlanetA(), firstPartners);
         }

         firstPartners.add(t.getPlanetB());
         Set<String> secondPartners = trineMap.get(t.getPlanetB());
         if (secondPartners == null) {
            secondPartners = new LinkedHashSet<>();
            trineMap.put(t.getPlanetB(), secondPartners);
         }

         secondPartners.add(t.getPlanetA());
      }

      // Holds each triangle as an unordered set, so the same three planets reached from another
      // pair are not added twice.
      Set<Set<String>> found = new LinkedHashSet<>();

      for(Map.Entry<String, Set<String>> entry : trineMap.entrySet()) {
         String a = entry.getKey();
         Set<String> neighbors = entry.getValue();

         for(String b : neighbors) {
            // Only pairs whose second name sorts after the first are expanded, and each common
            // neighbour c closes a triangle. With trines mars-sun, sun-moon and moon-mars, pair
            // (mars, sun) finds moon and pair (mars, moon) finds sun; found rejects the second.
            if (b.compareTo(a) > 0) {
               Set<String> bNeighbors = trineMap.get(b);
               if (bNeighbors == null) {
                  bNeighbors = SetsKt.emptySet();
               }

               Iterator common = CollectionsKt.intersect(neighbors, bNeighbors).iterator();

               while(common.hasNext()) {
                  String c = (String)common.next();
                  Set set = SetsKt.setOf(a, b, c);
                  if (set.size() == 3 && !found.contains(set)) {
                     found.add(set);
                     patterns.add(
                        new AspectPattern(
                           "Grand Trine",
                           CollectionsKt.toList((Iterable)set)
                        )
                     );
                  }
               }
            }
         }
      }

      // A Grand Cross needs two oppositions with four distinct planets and at least one square
      // joining a planet of the first to a planet of the second. The break stops after the first
      // such square, so each pair of oppositions adds at most one pattern.
      if (oppositions.size() >= 2) {
         int i = 0;

         for(int count = oppositions.size(); i < count; ++i) {
            int j = i + 1;

            for(int innerCount = oppositions.size(); j < innerCount; ++j) {
               Aspect op1 = oppositions.get(i);
               Aspect op2 = oppositions.get(j);
               String p1 = op1.getPlanetA();
               String p2 = op1.getPlanetB();
               String p3 = op2.getPlanetA();
               String p4 = op2.getPlanetB();
               Set planets = SetsKt.setOf(p1, p2, p3, p4);
               if (planets.size() == 4 && !squares.isEmpty()) {
                  Iterator<Aspect> squareIterator = squares.iterator();

                  while(squareIterator.hasNext()) {
                     Aspect it = squareIterator.next();
                     if ((SetsKt.setOf(it.getPlanetA(), it.getPlanetB()).contains(p1) || SetsKt.setOf(it.getPlanetA(), it.getPlanetB()).contains(p2)) && (SetsKt.setOf(it.getPlanetA(), it.getPlanetB()).contains(p3) || SetsKt.setOf(it.getPlanetA(), it.getPlanetB()).contains(p4))) {
                        patterns.add(
                           new AspectPattern("Grand Cross", CollectionsKt.toList((Iterable)planets))
                        );
                        break;
                     }
                  }
               }
            }
         }
      }

      // Patterns count as repeats when the name and the planet list in order both match, such as
      // "T-Square:sun, moon, mars"; the first occurrence is kept.
      HashSet<String> seenNames = new HashSet<>();
      List<AspectPattern> uniquePatterns = new ArrayList<>();

      for(AspectPattern it : patterns) {
         if (seenNames.add(it.getName() + ":" + CollectionsKt.joinToString((Iterable)it.getPlanets(), ", ", "", "", -1, "...", null))) {
            uniquePatterns.add(it);
         }
      }

      return uniquePatterns;
   }

   /**
    * Rebuilds the 0 to 360 longitude; for example, Leo (index 4) at 12.25 gives 132.25.
    */
   public final double absoluteLongitude(PlanetPosition p) {
      return (double)ArraysKt.indexOf(SIGNS, p.getSign()) * (double)30 + p.getDegree();
   }

   /**
    * Checks whether the separation moves toward the exact aspect angle over the day between the
    * two samples. For a non-zero angle it compares the distance of |signed difference| from that
    * angle now and next; a square at 95 today and 93 tomorrow gives 5 then 3, so applying. For a
    * conjunction, a sign change of the signed difference decides alone: positive to negative is
    * applying, negative to positive is not.
    */
   public final boolean isApplying(double lon1, double nextLon1, double lon2, double nextLon2, double aspectAngle) {
      double diff1 = angleDifference(lon1, lon2);
      double nextDiff1 = angleDifference(nextLon1, nextLon2);
      boolean approaching;
      boolean applying;
      if (aspectAngle == (double)0) {
         if (diff1 > (double)0 && nextDiff1 < (double)0) {
            applying = true;
         } else if (diff1 < (double)0 && nextDiff1 > (double)0) {
            applying = false;
         } else {
            approaching = Math.abs(nextDiff1) < Math.abs(diff1);
            applying = approaching;
         }
      } else if (aspectAngle == (double)180) {
         double dist1 = Math.abs(Math.abs(diff1) - (double)180);
         double nextDist1 = Math.abs(Math.abs(nextDiff1) - (double)180);
         approaching = nextDist1 < dist1;
         applying = approaching;
      } else {
         double dist1 = Math.abs(Math.abs(diff1) - aspectAngle);
         double nextDist1 = Math.abs(Math.abs(nextDiff1) - aspectAngle);
         approaching = nextDist1 < dist1;
         applying = approaching;
      }

      return applying;
   }

   /**
    * Signed shortest turn from a to b, in [-180, 180]. Java's % keeps the dividend's sign, hence
    * the two corrections. For example, a 10 and b 350 give raw 340, which becomes -20; a 350 and b
    * 10 give raw -340, which becomes 20.
    */
   public static final double angleDifference(double a, double b) {
      double raw = (b - a) % (double)360;
      double d;
      if (raw < (double)-180) {
         d = raw + (double)360;
      } else {
         d = raw;
         if (raw > (double)180) {
            d = raw - (double)360;
         }
      }

      return d;
   }

   /**
    * Returns the number of the first house with a matching sign, or 1 when none matches, as with
    * an empty list.
    */
   public final int findHouseNumber(List<CompositePlanet> housesList, String sign) {
      Iterator<CompositePlanet> iterator = housesList.iterator();
      CompositePlanet match;
      while(true) {
         if (iterator.hasNext()) {
            CompositePlanet item = iterator.next();
            if (!Intrinsics.areEqual(item.getSign(), sign)) {
               continue;
            }

            match = item;
            break;
         }

         match = null;
         break;
      }

      return match != null ? ((Number)match.getNumber()).intValue() : 1;
   }

   /**
    * Returns the SIGNS array itself, not a copy.
    */
   public final String[] getSigns() {
      return SIGNS;
   }

   /**
    * Math.rint rounds halves to the even neighbour; for example, 12.3456 becomes 1234.56, then
    * 1235, then 12.35.
    */
   public final double roundToHundredths(double value) {
      return Math.rint(value * (double)100) / (double)100;
   }

   /**
    * Java's % can return a negative value, so 360 is added before the second %; -30 gives 330 and
    * 725 gives 5.
    */
   public final double normalizeDegrees(double deg) {
      return (deg % (double)360 + (double)360) % (double)360;
   }

   /**
    * Unknown names map to 0, the conjunction angle.
    */
   public final double aspectAngle(String type) {
      return switch(type) {
         case "conjunction" -> (double)0;
         case "opposition" -> (double)180;
         case "trine" -> (double)120;
         case "square" -> (double)90;
         case "sextile" -> (double)60;
         case "semi-sextile" -> (double)30;
         case "quincunx" -> (double)150;
         default -> (double)0;
      };
   }

   /**
    * Moves six signs round the zodiac; Leo (4) gives Aquarius (10), and Capricorn (9) gives Cancer
    * (3).
    */
   public final String oppositeSign(String sign) {
      int idx = ArraysKt.indexOf(SIGNS, sign);
      return SIGNS[(idx + 6) % 12];
   }

   /**
    * 简化版行星位置计算
    */
   public final Map<String,Double> computePlanetPositions(double jd) {
      // T counts Julian centuries and TM Julian millennia from day 2451545; Vsop87Calculator terms
      // take TM, while the moon and the last three bodies use T.
      double T = (jd - (double)2451545) / 36525;
      double TM = (jd - (double)2451545) / (double)365250;
      // evaluate's result is treated as radians; % 360 can leave a negative value, which later
      // normalisation absorbs.
      double earthLon = Math.toDegrees(Vsop87Calculator.INSTANCE.evaluate("ear", TM)) % (double)360;
      // The sun appears from Earth opposite to where Earth appears from the sun.
      double sunLon = this.normalizeDegrees(earthLon + (double)180);
      // A mean longitude only, growing about 13.18 degrees per day (481267.8813 / 36525).
      double moonLon = this.normalizeDegrees(218.3165 + 481267.8813 * T);
      // mapOf keeps this order, which becomes the planet order in computeChart and the pair order
      // in findAspects. The distance table is the same for all five calls and gives orbit radii on
      // a scale where Earth is 1. Uranus, Neptune and Pluto take no account of Earth's position.
      return MapsKt.mapOf(
         TuplesKt.to("sun", sunLon),
         TuplesKt.to("moon", moonLon),
         TuplesKt.to("mercury", planetEclipticLongitude(TM, MapsKt.mapOf(
         TuplesKt.to("mer", 0.3871),
         TuplesKt.to("ven", 0.7233),
         TuplesKt.to("mar", 1.5237),
         TuplesKt.to("jup", 5.2028),
         TuplesKt.to("sat", 9.5367)
      ), earthLon, sunLon, "mer")),
         TuplesKt.to("venus", planetEclipticLongitude(TM, MapsKt.mapOf(
         TuplesKt.to("mer", 0.3871),
         TuplesKt.to("ven", 0.7233),
         TuplesKt.to("mar", 1.5237),
         TuplesKt.to("jup", 5.2028),
         TuplesKt.to("sat", 9.5367)
      ), earthLon, sunLon, "ven")),
         TuplesKt.to("mars", planetEclipticLongitude(TM, MapsKt.mapOf(
         TuplesKt.to("mer", 0.3871),
         TuplesKt.to("ven", 0.7233),
         TuplesKt.to("mar", 1.5237),
         TuplesKt.to("jup", 5.2028),
         TuplesKt.to("sat", 9.5367)
      ), earthLon, sunLon, "mar")),
         TuplesKt.to("jupiter", planetEclipticLongitude(TM, MapsKt.mapOf(
         TuplesKt.to("mer", 0.3871),
         TuplesKt.to("ven", 0.7233),
         TuplesKt.to("mar", 1.5237),
         TuplesKt.to("jup", 5.2028),
         TuplesKt.to("sat", 9.5367)
      ), earthLon, sunLon, "jup")),
         TuplesKt.to("saturn", planetEclipticLongitude(TM, MapsKt.mapOf(
         TuplesKt.to("mer", 0.3871),
         TuplesKt.to("ven", 0.7233),
         TuplesKt.to("mar", 1.5237),
         TuplesKt.to("jup", 5.2028),
         TuplesKt.to("sat", 9.5367)
      ), earthLon, sunLon, "sat")),
         TuplesKt.to("uranus", this.normalizeDegrees(314.055005 + 428.4669983 * T + 4.6E-6 * T * T)),
         TuplesKt.to("neptune", this.normalizeDegrees(304.348665 + 218.4862002 * T + 6.0E-7 * T * T)),
         TuplesKt.to("pluto", this.normalizeDegrees((double)245 + 144.96 * T))
      );
   }

   /**
    * Turns a heliocentric longitude into the one seen from Earth using circular orbits in one
    * plane. r comes from table, or 5 when name is absent, and it picks the branch: below 1, the
    * offset is measured from the sun's direction; from 1 up to 10, from the planet's heliocentric
    * direction; at 10 or more, the heliocentric value is returned as is.
    */
   public static final double planetEclipticLongitude(double tm, Map<String, Double> table, double earthLon, double sunLon, String name) {
      double heliocentricLon = Math.toDegrees(Vsop87Calculator.INSTANCE.evaluate(name, tm)) % (double)360;
      Double distance = table.get(name);
      double r = distance != null ? distance : (double)5;
      double geoLon;
      // Venus (r 0.7233) with rel 0, between Earth and sun, gives delta atan2(0, 0.2767) = 0, so
      // it appears at the sun's longitude.
      if (r < (double)1) {
         double rel = INSTANCE.normalizeDegrees(earthLon - heliocentricLon);
         double p = r;
         double relRad = Math.toRadians(rel);
         double delta = Math.atan2(p * Math.sin(relRad), (double)1 - p * Math.cos(relRad));
         geoLon = INSTANCE.normalizeDegrees(sunLon + Math.toDegrees(delta));
      } else if (r < (double)10) {
         double rel = INSTANCE.normalizeDegrees(heliocentricLon - earthLon);
         double relRad = Math.toRadians(rel);
         double delta = Math.atan2(Math.sin(relRad), r - Math.cos(relRad));
         geoLon = INSTANCE.normalizeDegrees(heliocentricLon + Math.toDegrees(delta));
      } else {
         geoLon = INSTANCE.normalizeDegrees(heliocentricLon);
      }

      return geoLon;
   }
}
