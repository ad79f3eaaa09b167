/*
 * Fills in persona seeds and city outing lists from a per-city JSON asset named after the
 * normalized city key. refine picks a random area of interest (AOI) as the home, averages its
 * polygon vertices, and turns that point into absolute coordinates by scaling by 1000 and adding
 * center_utm. When the persona's mobility profile needs one, it also picks a destination AOI by
 * keyword and land-use score. findByKey parses the outings list once per city and keeps it in a
 * concurrent map. Read or parse errors give back the unchanged seed or an empty list instead of
 * propagating.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.io.TextStreamsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityDataLoader implements PersonaSeedGenerator.PersonaDataSource {
  public final Context context;
  /**
   * Maps a normalized city key to its parsed outings. It is shared between threads and never
   * cleared in this class.
   */
  public final ConcurrentHashMap<String, List<Place>> cache;

  public CityDataLoader(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.cache = new ConcurrentHashMap();
  }

  @Override
  public PersonaSeed refine(PersonaSeed seed) {
    Intrinsics.checkNotNullParameter(seed, "seed");
    // An empty normalized key names no asset, so the seed is returned as it is.
    String cityKey = CityNames.INSTANCE.normalize(seed.getCity());
    if (cityKey.length() == 0) {
      return seed;
    }
    PersonaSeed result;
    try {
      // A missing asset throws here, and the catch below then returns the seed.
      InputStream stream = this.context.getAssets().open("hercity3d/data/city_data_" + cityKey + ".json");
      Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
      InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
      String json;
      try {
        json = TextStreamsKt.readText(new BufferedReader(reader, 8192));
      } finally {
        // Closing in finally releases the asset even when reading fails.
        stream.close();
      }
      JSONObject root = new JSONObject(json);
      JSONArray centerUtm = root.getJSONArray("center_utm");
      JSONArray aois = root.getJSONArray("aois");
      // With no AOIs there is no home to pick, so the seed comes back unchanged.
      if (aois.length() == 0) return seed;
      // The home AOI is chosen at random, so two calls on the same seed can place it differently.
      int firstIndex = Random.Default.nextInt(aois.length());
      JSONObject firstAoi = aois.getJSONObject(firstIndex);
      JSONArray poly = firstAoi.getJSONArray("poly");
      Intrinsics.checkNotNullExpressionValue(poly, "getJSONArray(...)");
      Pair<Double, Double> centroid = this.computeCentroid(poly);
      Intrinsics.checkNotNull(centerUtm);
      // Example: center_utm (500000, 4000000) and centroid (1.5, -2) give position (501500,
      // 3998000).
      Pair<Double, Double> position = this.offsetPoint(centroid, centerUtm);
      double x = ((Number)position.component1()).doubleValue();
      double y = ((Number)position.component2()).doubleValue();
      MobilityProfile profile = MobilityProfile.FACTORY.fromPersonaKind(seed.getPersonaKind());
      String destinationId;
      // A destination is searched only when the profile needs a primary one; otherwise it stays
      // empty.
      if (profile.getNeedsPrimaryDest()) {
        Intrinsics.checkNotNull(aois);
        destinationId = this.findBestAoiId(aois, firstIndex, profile);
      } else {
        destinationId = "";
      }
      String aoiId = firstAoi.optString("id", "");
      Intrinsics.checkNotNullExpressionValue(aoiId, "optString(...)");
      String workAoiId = seed.getWorkAoiId();
      // A non-empty work AOI already on the seed wins; otherwise the scored destination is passed
      // on, which may be empty.
      if (workAoiId.length() <= 0) {
        workAoiId = null;
      }
      result = PersonaSeed.copyWithDefaults(seed, null, null, 0, null, null, null, aoiId, x, y, null, workAoiId == null ? destinationId : workAoiId, false, null, null, 0L, null, 0L, 0.0, null, 0L, 0L, null, null, 8387135, null);
    } catch (Exception ignored) {
      result = seed;
    }

    return result;
  }

  @Override
  public List<Place> findByKey(String cityKey) {
    final ConcurrentHashMap cache = this.cache;
    Intrinsics.checkNotNullParameter(cityKey, "city");
    final String normalizedCity = CityNames.INSTANCE.normalize(cityKey);
    if (normalizedCity.length() == 0) {
      return CollectionsKt.emptyList();
    }

    // Reads the outings of a city once; the result is cached per normalized city.
    final class OutingsLoader extends Lambda implements Function1 {
      public OutingsLoader() {
        super(1);
      }

      public final List<Place> load(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<Place> places;
        try {
          InputStream stream = CityDataLoader.this.context.getAssets().open("hercity3d/data/city_data_" + normalizedCity + ".json");
          Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
          InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
          String json;
          try {
            json = TextStreamsKt.readText(new BufferedReader(reader, 8192));
          } finally {
            stream.close();
          }
          JSONObject root = new JSONObject(json);
          JSONArray centerUtm = root.getJSONArray("center_utm");
          // A missing outings array is not an error: an empty list is returned and cached. A
          // missing center_utm throws and also ends in an empty list.
          JSONArray outings = root.optJSONArray("outings");
          if (outings == null) {
            return CollectionsKt.emptyList();
          }
          Iterable indices = RangesKt.until(0, outings.length());
          places = new ArrayList<>();
          Iterator iterator = indices.iterator();
          while (iterator.hasNext()) {
            JSONObject outing = outings.getJSONObject(((IntIterator)iterator).nextInt());
            JSONArray pos = outing.optJSONArray("pos");
            Place place = null;
            if (pos != null) {
              // The NaN defaults reveal a missing or non-numeric coordinate, and such outings are
              // skipped.
              double offsetX = pos.optDouble(0, Double.NaN);
              double offsetY = pos.optDouble(1, Double.NaN);
              if (!Double.isNaN(offsetX) && !Double.isNaN(offsetY)) {
                // Uses the same scaling as offsetPoint. For example, center x 500000 and pos x
                // 0.25 give 500250.
                double x = centerUtm.getDouble(0) + offsetX * 1000.0;
                double y = centerUtm.getDouble(1) + offsetY * 1000.0;
                String name = outing.optString("name", "");
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String category = outing.optString("cat", "");
                Intrinsics.checkNotNullExpressionValue(category, "optString(...)");
                place = new Place(name, category, null, x, y);
              }
            }
            if (place != null) {
              places.add(place);
            }
          }
        } catch (Exception ignored) {
          places = CollectionsKt.emptyList();
        }

        return places;
      }

      @Override
      public Object invoke(Object value) {
        return load((String)value);
      }
    }
    Function1 loader = new OutingsLoader();
    // computeIfAbsent runs the loader at most once for an absent key. Whatever it returns stays
    // cached, including an empty list from a failed read, so that city is not read again.
    Object result = cache.computeIfAbsent(normalizedCity, key -> invokeLoader(loader, key));
    Intrinsics.checkNotNullExpressionValue(result, "computeIfAbsent(...)");
    return (List)result;
  }

  /**
   * Returns the plain mean of the vertices, not an area-weighted centroid, so a repeated closing
   * vertex counts twice in the mean.
   */
  public final Pair<Double, Double> computeCentroid(JSONArray poly) throws JSONException {
    int count = poly.length();
    double sumX = 0.0;
    double sumY = 0.0;

    for (int i = 0; i < count; ++i) {
      JSONArray point = poly.getJSONArray(i);
      sumX += point.getDouble(0);
      sumY += point.getDouble(1);
    }

    // An empty polygon divides 0 by 0 and gives NaN for both coordinates.
    sumX /= poly.length();
    sumY /= poly.length();
    return TuplesKt.to(sumX, sumY);
  }

  public final Pair<Double, Double> offsetPoint(Pair<Double, Double> centroid, JSONArray centerUtm) throws JSONException {
    // Treats the centroid as an offset from center_utm scaled by 1000, the same way as outing
    // positions.
    return TuplesKt.to(centerUtm.getDouble(0) + ((Number)centroid.getFirst()).doubleValue() * 1000.0, centerUtm.getDouble(1) + ((Number)centroid.getSecond()).doubleValue() * 1000.0);
  }

  public final String findBestAoiId(JSONArray aois, int firstIndex, MobilityProfile profile) throws JSONException {
    ArrayList candidates = new ArrayList();
    int count = aois.length();

    for (int index = 0; index < count; ++index) {
      // The home AOI and any AOI without an id are never candidates.
      if (index != firstIndex) {
        JSONObject aoi = aois.getJSONObject(index);
        String name = aoi.optString("name", "");
        String landUse = aoi.optString("land_use", "");
        String id = aoi.optString("id", "");
        Intrinsics.checkNotNull(id);
        if (id.length() != 0) {
          boolean nameMatches = false;

          for (Object keyword : (Iterable)profile.getDestAoiKeywords()) {
            Intrinsics.checkNotNull(name);
            // Keyword matching is case-sensitive, and the first matching keyword ends the search.
            if (StringsKt.contains((CharSequence)name, (CharSequence)keyword, false)) {
              nameMatches = true;
              break;
            }
          }

          // A keyword in the name scores 1, a matching land use adds 2.
          int keywordScore = 0;
          if (nameMatches) {
            keywordScore = 1;
          }

          int score = keywordScore;
          // Example scores: a name keyword with a matching land use scores 3, land use alone
          // scores 2, a name keyword alone scores 1, and zero is dropped.
          if (profile.getDestLandUse().contains(landUse)) {
            score = keywordScore + 2;
          }

          if (score > 0) {
            candidates.add(new ScoredIndex(id, index, score));
          }
        }
      }
    }

    if (!candidates.isEmpty()) {
      if (candidates.size() > 1) {
        CollectionsKt.sortWith(candidates, new ScoreComparator());
      }

      ArrayList sameScore = new ArrayList();

      for (Object candidate : candidates) {
        if (((ScoredIndex)candidate).getScore() == ((ScoredIndex)CollectionsKt.last(candidates)).getScore()) {
          sameScore.add(candidate);
        }
      }

      int pick = Random.Default.nextInt(sameScore.size());
      return ((ScoredIndex)sameScore.get(pick)).getId();
    } else if (aois.length() <= 1) {
      return "";
    } else {
      // Picks any AOI other than firstIndex.
      int pick = Random.Default.nextInt(aois.length() - 1);
      if (pick >= firstIndex) {
        pick = pick + 1;
      }

      String id = aois.getJSONObject(pick).optString("id", "");
      Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
      return id;
    }
  }

  /**
   * Adapts the loader to the lambda that computeIfAbsent expects and casts its result to a List.
   */
  public static final List invokeLoader(Function1 loader, Object key) {
    Intrinsics.checkNotNullParameter(loader, "$tmp0");
    return (List)loader.invoke(key);
  }
}
