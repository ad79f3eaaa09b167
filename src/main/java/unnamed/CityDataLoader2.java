/*
 * Loads a city's map data from JSON files read through a FileSource and turns it into POIs, AOI
 * polygons, sub-AOI polygons and a map of AOI centres in planar x/y. Each loader reads its file,
 * decodes the bytes to text and parses it with the shared json instance. A failed read or parse
 * gives an empty result rather than an exception, and entries that lack required fields are
 * skipped one at a time. Nothing is cached between calls, so every loader reads and parses its
 * file again. loadPois maps each raw category to a coarse kind with categoryToKind and then to a
 * look with styleForKind, and the polygon loaders share parsePoints for their vertex lists.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Used as a singleton through INSTANCE. The loaders keep no state between calls and receive the
 * FileSource and city id they need as arguments.
 */
public final class CityDataLoader2 {
   public static final CityDataLoader2 INSTANCE = new CityDataLoader2();
   /**
    * Shared parser for every loader below, built from the library defaults with JsonConfigurer
    * applied to its builder. Only parseToJsonElement is called on it here, so each file is walked
    * as a generic element tree and is not decoded into classes.
    */
   public static final Json json = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);
   public static final int stability;

   static {
      stability = 8;
   }

   /**
    * Builds the relative path of a city's life file, which loadPois, loadAois, loadSubAois and the
    * fallback branch of loadAoiCenters all read. For cityId "sz" it returns "life/sz.v4.json". The
    * id is inserted exactly as given, with no trimming or change of case.
    */
   public final String lifeDataPath(String cityId) {
      Intrinsics.checkNotNullParameter(cityId, "cityId");
      return "life/" + cityId + ".v4.json";
   }

   /**
    * Maps a raw POI category, in English or Chinese, to one of the coarse kinds that styleForKind
    * handles, or to "default" when nothing matches. Matching is exact after lower-casing, so
    * "CAFE" and "Cafe" both give "cafe" and "电音CLUB" gives "bar". A leading space, an empty string
    * or an unknown word gives "default". Several categories share one kind: "gym", "stadium" and
    * "playground" all give "park".
    */
   public final String categoryToKind(String category) {
      String key = category.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
      // The hash code only narrows the search to one case, and the equals call then confirms the
      // exact key. A different string with the same hash falls through to "default". A new key
      // must go under a case label equal to its String.hashCode(), with its own equals check, or
      // it is never reached.
      switch (key.hashCode()) {
         case -2141049413:
            if (key.equals("playground")) {
               return "park";
            }
            break;
         case -2034873509:
            if (key.equals("club_karaoke")) {
               return "bar";
            }
            break;
         case -2034317341:
            if (key.equals("historic_street")) {
               return "historic";
            }
            break;
         case -1998701820:
            if (key.equals("food_street")) {
               return "restaurant";
            }
            break;
         case -1909614455:
            if (key.equals("transit_hub")) {
               return "metro";
            }
            break;
         case -1897612291:
            if (key.equals("stadium")) {
               return "park";
            }
            break;
         case -1772467395:
            if (key.equals("restaurant")) {
               return "restaurant";
            }
            break;
         case -1648595317:
            if (key.equals("shopping_mall")) {
               return "shop";
            }
            break;
         case -1616598216:
            if (key.equals("landmark")) {
               return "historic";
            }
            break;
         case -1480249367:
            if (key.equals("community")) {
               return "residential";
            }
            break;
         case -1475647894:
            if (key.equals("realestate")) {
               return "office";
            }
            break;
         case -1396440608:
            if (key.equals("bakery")) {
               return "cafe";
            }
            break;
         case -1393028996:
            if (key.equals("beauty")) {
               return "shop";
            }
            break;
         case -1367741217:
            if (key.equals("campus")) {
               return "school";
            }
            break;
         case -1357703960:
            if (key.equals("clinic")) {
               return "hospital";
            }
            break;
         case -1355533383:
            if (key.equals("ancient_town")) {
               return "historic";
            }
            break;
         case -1350043241:
            if (key.equals("theatre")) {
               return "museum";
            }
            break;
         case -1253087691:
            if (key.equals("garden")) {
               return "historic";
            }
            break;
         case -1155902879:
            if (key.equals("bus_stop")) {
               return "bus_stop";
            }
            break;
         case -1134366933:
            if (key.equals("tourism")) {
               return "historic";
            }
            break;
         case -1087242131:
            if (key.equals("film_town")) {
               return "historic";
            }
            break;
         case -1062811118:
            if (key.equals("museum")) {
               return "museum";
            }
            break;
         case -1057297422:
            if (key.equals("outdoor_lake")) {
               return "park";
            }
            break;
         case -1019789636:
            if (key.equals("office")) {
               return "office";
            }
            break;
         case -991666997:
            if (key.equals("airport")) {
               return "metro";
            }
            break;
         case -908068397:
            if (key.equals("scenic")) {
               return "historic";
            }
            break;
         case -907977868:
            if (key.equals("school")) {
               return "school";
            }
            break;
         case -895760513:
            if (key.equals("sports")) {
               return "park";
            }
            break;
         case -601530772:
            if (key.equals("night_view")) {
               return "historic";
            }
            break;
         case -303628742:
            if (key.equals("hospital")) {
               return "hospital";
            }
            break;
         case -196315310:
            if (key.equals("gallery")) {
               return "museum";
            }
            break;
         case 97299:
            if (key.equals("bar")) {
               return "bar";
            }
            break;
         case 102542:
            if (key.equals("gov")) {
               return "office";
            }
            break;
         case 102843:
            if (key.equals("gym")) {
               return "park";
            }
            break;
         case 668417:
            if (key.equals("公园")) {
               return "park";
            }
            break;
         case 699015:
            if (key.equals("医院")) {
               return "hospital";
            }
            break;
         case 699060:
            if (key.equals("商场")) {
               return "shop";
            }
            break;
         case 752084:
            if (key.equals("小吃")) {
               return "restaurant";
            }
            break;
         case 826740:
            if (key.equals("文创")) {
               return "shop";
            }
            break;
         case 834219:
            if (key.equals("景区")) {
               return "historic";
            }
            break;
         case 902080:
            if (key.equals("温泉")) {
               return "historic";
            }
            break;
         case 905662:
            if (key.equals("湖畔")) {
               return "historic";
            }
            break;
         case 935627:
            if (key.equals("猫咖")) {
               return "cafe";
            }
            break;
         case 942219:
            if (key.equals("理发")) {
               return "shop";
            }
            break;
         case 1042276:
            if (key.equals("美甲")) {
               return "shop";
            }
            break;
         case 1064750:
            if (key.equals("茶室")) {
               return "cafe";
            }
            break;
         case 1174805:
            if (key.equals("酒吧")) {
               return "bar";
            }
            break;
         case 1236085:
            if (key.equals("餐厅")) {
               return "restaurant";
            }
            break;
         case 3002992:
            if (key.equals("arts")) {
               return "museum";
            }
            break;
         case 3045789:
            if (key.equals("cafe")) {
               return "cafe";
            }
            break;
         case 3321596:
            if (key.equals("life")) {
               return "residential";
            }
            break;
         case 3433450:
            if (key.equals("park")) {
               return "park";
            }
            break;
         case 3529462:
            if (key.equals("shop")) {
               return "shop";
            }
            break;
         case 3552798:
            if (key.equals("taxi")) {
               return "metro";
            }
            break;
         case 20935705:
            if (key.equals("健身房")) {
               return "park";
            }
            break;
         case 21526363:
            if (key.equals("咖啡馆")) {
               return "cafe";
            }
            break;
         case 23473390:
            if (key.equals("宠物店")) {
               return "shop";
            }
            break;
         case 23847891:
            if (key.equals("展览馆")) {
               return "museum";
            }
            break;
         case 25622269:
            if (key.equals("攀岩馆")) {
               return "park";
            }
            break;
         case 28106284:
            if (key.equals("滑板场")) {
               return "park";
            }
            break;
         case 28823953:
            if (key.equals("爵士吧")) {
               return "bar";
            }
            break;
         case 31864774:
            if (key.equals("精酿吧")) {
               return "bar";
            }
            break;
         case 32962173:
            if (key.equals("苏帮菜")) {
               return "restaurant";
            }
            break;
         case 99467700:
            if (key.equals("hotel")) {
               return "hotel";
            }
            break;
         case 103772132:
            if (key.equals("media")) {
               return "office";
            }
            break;
         case 103787801:
            if (key.equals("metro")) {
               return "metro";
            }
            break;
         case 109578318:
            if (key.equals("snack")) {
               return "restaurant";
            }
            break;
         case 109651828:
            if (key.equals("sport")) {
               return "park";
            }
            break;
         case 166208699:
            if (key.equals("library")) {
               return "school";
            }
            break;
         case 177495911:
            if (key.equals("attraction")) {
               return "historic";
            }
            break;
         case 822436045:
            if (key.equals("桨板基地")) {
               return "park";
            }
            break;
         case 925283726:
            if (key.equals("电竞酒店")) {
               return "hotel";
            }
            break;
         case 969168570:
            if (key.equals("fastfood")) {
               return "restaurant";
            }
            break;
         case 973536797:
            if (key.equals("railway")) {
               return "metro";
            }
            break;
         case 1017170356:
            if (key.equals("livehouse")) {
               return "bar";
            }
            break;
         case 1098352388:
            if (key.equals("residential")) {
               return "residential";
            }
            break;
         case 1105468178:
            if (key.equals("购物中心")) {
               return "shop";
            }
            break;
         case 1525402070:
            if (key.equals("worship")) {
               return "worship";
            }
            break;
         case 1591578388:
            if (key.equals("电音club")) {
               return "bar";
            }
            break;
         case 1781630088:
            if (key.equals("bar_livehouse")) {
               return "bar";
            }
            break;
         case 1938494073:
            if (key.equals("industrial")) {
               return "office";
            }
            break;
         case 1967828850:
            if (key.equals("waterfront")) {
               return "historic";
            }
            break;
         case 2043291544:
            if (key.equals("bookstore")) {
               return "shop";
            }
      }

      // Reached for every key not matched above. styleForKind has no "default" case, so POIs with
      // such categories get its fallback style.
      return "default";
   }

   /**
    * Returns a map from AOI and sub-AOI id to a centre point in planar x/y. It first tries the
    * city's hercity2d data file. If that file reads and parses to an object with a "center_utm"
    * key, the result from that file is final even when empty, and the life file is never read.
    * Otherwise it falls back to the life file and takes centres from polygons or from projected
    * lat/lng.
    */
   public final Map<String, Pair<Double, Double>> loadAoiCenters(FileSource assetProvider, String cityId) {
      Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
      Intrinsics.checkNotNullParameter(cityId, "cityId");
      // For cityId "sz" this reads "hercity2d/data/sz.json", a different file with a different
      // layout from the one lifeDataPath names.
      String aoiPath = "hercity2d/data/" + cityId + ".json";
      Object readResult;
      // The read and the decode share one try. A missing file, an I/O error or any other exception
      // from the FileSource therefore all produce a failure marker, which the next step turns into
      // null.
      try {
         readResult = StringsKt.decodeToString(assetProvider.readBytes(aoiPath));
      } catch (Throwable e) {
         readResult = ResultKt.createFailure(e);
      }

      // A failure becomes null here. The parse below is then skipped and aoiRoot stays null, which
      // sends control to the life-file fallback.
      String aoiText = (String) (readResult instanceof Result.Failure ? null : readResult);
      JsonObject aoiRoot;
      if (aoiText != null) {
         Object parseResult;
         try {
            // getJsonObject throws when the root is not an object, for example a top-level array.
            // That exception is caught here too, so such a file also counts as unusable and the
            // fallback runs.
            parseResult = JsonElementKt.getJsonObject(json.parseToJsonElement(aoiText));
         } catch (Throwable e) {
            parseResult = ResultKt.createFailure(e);
         }

         aoiRoot = (JsonObject) (parseResult instanceof Result.Failure ? null : parseResult);
      } else {
         aoiRoot = null;
      }

      // The presence of "center_utm" alone selects this branch. From here on, a missing "aois" key
      // gives an empty map rather than the fallback.
      if (aoiRoot != null && aoiRoot.get("center_utm") != null) {
         JsonElement aoisElement = aoiRoot.get("aois");
         if (aoisElement != null) {
            JsonArray aois = JsonElementKt.getJsonArray(aoisElement);
            if (aois != null) {
               Object centerX = aoiRoot.get("center_utm");
               Intrinsics.checkNotNull(centerX);
               // The first element of center_utm becomes the x offset. These reads sit outside any
               // try, so a center_utm that is not an array of at least two numbers makes the
               // method throw instead of returning an empty map.
               double offsetX = JsonElementKt.getDouble(JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonArray((JsonElement) centerX).get(0)));
               Object centerY = aoiRoot.get("center_utm");
               Intrinsics.checkNotNull(centerY);
               // The second element is the y offset. Both offsets are read once and added to every
               // entry below.
               double offsetY = JsonElementKt.getDouble(JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonArray((JsonElement) centerY).get(1)));
               // Sized for the AOIs alone; sub-AOI entries added later simply grow it. Keys are
               // unique, so a later entry with the same id overwrites an earlier one, and a
               // sub-AOI whose id equals an AOI id replaces that AOI's centre.
               Map result = new HashMap<>(aois.size());
               for (Iterator iterator = aois.iterator(); iterator.hasNext();) {
                  JsonElement element = (JsonElement) iterator.next();
                  JsonObject aoi;
                  // Entries that are not JSON objects, such as bare numbers or nested arrays, are
                  // skipped without error.
                  if (element instanceof JsonObject) {
                     aoi = (JsonObject) element;
                  } else {
                     aoi = null;
                  }

                  if (aoi == null) {
                     continue;
                  }

                  JsonElement idElement = aoi.get("id");
                  JsonPrimitive idPrimitive;
                  String aoiId;
                  // The id comes from "id" first, as its text content. A JSON null there has no
                  // content and so falls back as if the key were missing. The fallback "aoi_id" is
                  // tried as a whole number first, so 1024 becomes "1024". Otherwise its raw
                  // content is used, so 12.5 becomes "12.5" and "a-7" stays "a-7".
                  if (idElement == null || (idPrimitive = JsonElementKt.getJsonPrimitive(idElement)) == null || (aoiId = JsonElementKt.getContentOrNull(idPrimitive)) == null) {
                     JsonElement aoiIdElement = aoi.get("aoi_id");
                     JsonPrimitive aoiIdPrimitive;
                     if (aoiIdElement != null && (aoiIdPrimitive = JsonElementKt.getJsonPrimitive(aoiIdElement)) != null) {
                        Long longId = JsonElementKt.getLongOrNull(aoiIdPrimitive);
                        if (longId == null || (aoiId = longId.toString()) == null) {
                           aoiId = JsonElementKt.getContentOrNull(aoiIdPrimitive);
                        }
                     } else {
                        aoiId = null;
                     }

                     // An AOI with neither usable key is dropped. An AOI whose id came from "id"
                     // never reaches this check, because that path already holds a non-null value.
                     if (aoiId == null) {
                        continue;
                     }
                  }

                  // Both cx and cy must be present and readable as numbers, or the entry gets no
                  // centre. getDoubleOrNull works on the text content, so a quoted "1.5" is
                  // accepted while "n/a" drops the entry.
                  JsonElement cxElement = aoi.get("cx");
                  if (cxElement != null) {
                     JsonPrimitive cxPrimitive = JsonElementKt.getJsonPrimitive(cxElement);
                     if (cxPrimitive != null) {
                        Double cxValue = JsonElementKt.getDoubleOrNull(cxPrimitive);
                        if (cxValue != null) {
                           double cx = cxValue;
                           JsonElement cyElement = aoi.get("cy");
                           if (cyElement != null) {
                              JsonPrimitive cyPrimitive = JsonElementKt.getJsonPrimitive(cyElement);
                              if (cyPrimitive != null) {
                                 Double cyValue = JsonElementKt.getDoubleOrNull(cyPrimitive);
                                 if (cyValue != null) {
                                    double cy = cyValue;
                                    // cx/cy are scaled by 1000 and shifted by the UTM centre
                                    double scale = 1000;
                                    // Example: with cx 1.25, cy -0.5 and center_utm [350000,
                                    // 3450000], the stored centre is (351250.0, 3449500.0).
                                    result.put(aoiId, TuplesKt.to(cx * scale + offsetX, cy * scale + offsetY));
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Sub-AOIs are optional. With no "sub_aois" key, the map holds AOI centres only.
               JsonElement subAoisElement = aoiRoot.get("sub_aois");
               JsonArray subAois;
               if (subAoisElement != null) {
                  subAois = JsonElementKt.getJsonArray(subAoisElement);
               } else {
                  subAois = null;
               }

               if (subAois != null) {
                  for (Iterator subIterator = subAois.iterator(); subIterator.hasNext();) {
                     JsonElement element = (JsonElement) subIterator.next();
                     JsonObject sub;
                     if (element instanceof JsonObject) {
                        sub = (JsonObject) element;
                     } else {
                        sub = null;
                     }

                     if (sub == null) {
                        continue;
                     }

                     JsonElement idElement = sub.get("id");
                     JsonPrimitive idPrimitive;
                     String subId;
                     // Same id rule as for AOIs, with "sub_aoi_id" as the fallback key.
                     if (idElement == null || (idPrimitive = JsonElementKt.getJsonPrimitive(idElement)) == null || (subId = JsonElementKt.getContentOrNull(idPrimitive)) == null) {
                        JsonElement subIdElement = sub.get("sub_aoi_id");
                        JsonPrimitive subIdPrimitive;
                        if (subIdElement != null && (subIdPrimitive = JsonElementKt.getJsonPrimitive(subIdElement)) != null) {
                           Long longId = JsonElementKt.getLongOrNull(subIdPrimitive);
                           if (longId == null || (subId = longId.toString()) == null) {
                              subId = JsonElementKt.getContentOrNull(subIdPrimitive);
                           }
                        } else {
                           subId = null;
                        }

                        if (subId == null) {
                           continue;
                        }
                     }

                     JsonElement cxElement = sub.get("cx");
                     if (cxElement != null) {
                        JsonPrimitive cxPrimitive = JsonElementKt.getJsonPrimitive(cxElement);
                        if (cxPrimitive != null) {
                           Double cxValue = JsonElementKt.getDoubleOrNull(cxPrimitive);
                           if (cxValue != null) {
                              double cx = cxValue;
                              JsonElement cyElement = sub.get("cy");
                              if (cyElement != null) {
                                 JsonPrimitive cyPrimitive = JsonElementKt.getJsonPrimitive(cyElement);
                                 if (cyPrimitive != null) {
                                    Double cyValue = JsonElementKt.getDoubleOrNull(cyPrimitive);
                                    if (cyValue != null) {
                                       double cy = cyValue;
                                       double scale = 1000;
                                       // Same scale and offset as the AOI centres. The operands
                                       // appear in a different order, but floating-point addition
                                       // is commutative, so the sum is identical.
                                       result.put(subId, TuplesKt.to(cx * scale + offsetX, offsetY + cy * scale));
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               return result;
            }
         }

         // Reached when center_utm exists but "aois" is absent. The result is empty and the life
         // file is not read.
         return MapsKt.emptyMap();
      }

      // Fallback path, taken when the hercity2d file is missing, fails to parse or has no
      // center_utm.
      Object lifeReadResult;
      try {
         lifeReadResult = StringsKt.decodeToString(assetProvider.readBytes(lifeDataPath(cityId)));
      } catch (Throwable e) {
         lifeReadResult = ResultKt.createFailure(e);
      }

      // Unlike the first file, a failed read or parse here ends the method at once with an empty
      // map.
      String lifeText = (String) (lifeReadResult instanceof Result.Failure ? null : lifeReadResult);
      if (lifeText == null) {
         return MapsKt.emptyMap();
      }

      Object lifeParseResult;
      try {
         lifeParseResult = JsonElementKt.getJsonObject(json.parseToJsonElement(lifeText));
      } catch (Throwable e) {
         lifeParseResult = ResultKt.createFailure(e);
      }

      JsonObject lifeRoot = (JsonObject) (lifeParseResult instanceof Result.Failure ? null : lifeParseResult);
      if (lifeRoot == null) {
         return MapsKt.emptyMap();
      }

      // Only "aois" is read in this path, so sub-AOIs in the life file get no centre here.
      JsonElement aoisElement = lifeRoot.get("aois");
      if (aoisElement != null) {
         JsonArray aois = JsonElementKt.getJsonArray(aoisElement);
         if (aois != null) {
            Map result = new HashMap<>(aois.size());
            for (Iterator iterator = aois.iterator(); iterator.hasNext();) {
               JsonElement element = (JsonElement) iterator.next();
               JsonObject poi;
               if (element instanceof JsonObject) {
                  poi = (JsonObject) element;
               } else {
                  poi = null;
               }

               if (poi == null) {
                  continue;
               }

               // Only "aoi_id" is consulted in this path. An "id" key is ignored, and an entry
               // without aoi_id is dropped.
               JsonElement aoiIdElement = poi.get("aoi_id");
               if (aoiIdElement != null) {
                  JsonPrimitive aoiIdPrimitive = JsonElementKt.getJsonPrimitive(aoiIdElement);
                  if (aoiIdPrimitive != null) {
                     Long longId = JsonElementKt.getLongOrNull(aoiIdPrimitive);
                     String aoiId;
                     // longId.toString() never yields null, so getContentOrNull runs only when the
                     // value is not a whole number. A JSON null aoi_id has no content, and the
                     // entry is skipped.
                     if (longId == null || (aoiId = longId.toString()) == null) {
                        aoiId = JsonElementKt.getContentOrNull(aoiIdPrimitive);
                     }

                     if (aoiId == null) {
                        continue;
                     }

                     JsonElement polygonElement = poi.get("polygon_xy");
                     // parsePoints drops unreadable vertices, so the count checked below covers
                     // usable points only. Fewer than three sends the entry on to the lat/lng
                     // fallback.
                     List polygon = parsePoints(polygonElement != null ? JsonElementKt.getJsonArray(polygonElement) : null);
                     if (polygon.size() >= 3) {
                        // Use the vertex average of the polygon as its centre
                        double sy = 0.0;
                        // Example: the square (0,0), (4,0), (4,4), (0,4) gives (2.0, 2.0). A ring
                        // that repeats its first vertex at the end counts that vertex twice, which
                        // pulls the average toward it.
                        double sx = 0.0;
                        for (Pair point : (List<Pair>) polygon) {
                           sx += ((Number) point.getFirst()).doubleValue();
                        }

                        Double mx = sx / polygon.size();
                        for (Pair point : (List<Pair>) polygon) {
                           sy += ((Number) point.getSecond()).doubleValue();
                        }

                        // The continue skips the lat/lng fallback, so a usable polygon always
                        // takes precedence over a center object for the same entry.
                        result.put(aoiId, TuplesKt.to(mx, sy / polygon.size()));
                        continue;
                     }

                     // The center object needs both a numeric "lat" and a numeric "lng". If either
                     // is missing or not a number, the entry gets no centre at all.
                     JsonElement centerElement = poi.get("center");
                     JsonObject center;
                     if (centerElement != null) {
                        // getJsonObject throws if "center" is present but is not an object, and
                        // this part of the method is not inside a try.
                        center = JsonElementKt.getJsonObject(centerElement);
                     } else {
                        center = null;
                     }

                     JsonElement latElement;
                     JsonPrimitive latPrimitive;
                     Double lat;
                     if (center != null && (latElement = center.get("lat")) != null && (latPrimitive = JsonElementKt.getJsonPrimitive(latElement)) != null) {
                        lat = JsonElementKt.getDoubleOrNull(latPrimitive);
                     } else {
                        lat = null;
                     }

                     JsonElement lngElement;
                     JsonPrimitive lngPrimitive;
                     Double lng;
                     if (center != null && (lngElement = center.get("lng")) != null && (lngPrimitive = JsonElementKt.getJsonPrimitive(lngElement)) != null) {
                        lng = JsonElementKt.getDoubleOrNull(lngPrimitive);
                     } else {
                        lng = null;
                     }

                     if (lat != null && lng != null) {
                        // The UTM zone is derived from the city id alone, not from the point's own
                        // coordinates.
                        int zone = TextNormalizer.INSTANCE.utmZone(cityId);
                        result.put(aoiId, UtmProjector.INSTANCE.toXy(lat, lng, zone));
                     }
                  }
               }
            }

            return result;
         }
      }

      return MapsKt.emptyMap();
   }

   /**
    * Builds the POI list from the "pois" array of the life file, in file order. An entry needs to
    * be a JSON object with "poi_id", a non-null "name" and a position other than (0,0) in "xy".
    * category, sub_aoi_id and vibe default to "" when absent. A failed read, a failed parse or a
    * missing "pois" key gives an empty list.
    */
   public final List<PoiInfo> loadPois(FileSource assetProvider, String cityId) {
      Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
      Intrinsics.checkNotNullParameter(cityId, "cityId");
      Object readResult;
      try {
         readResult = StringsKt.decodeToString(assetProvider.readBytes(lifeDataPath(cityId)));
      } catch (Throwable e) {
         readResult = ResultKt.createFailure(e);
      }

      String text = (String) (readResult instanceof Result.Failure ? null : readResult);
      if (text == null) {
         return CollectionsKt.emptyList();
      }

      Object parseResult;
      try {
         parseResult = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
      } catch (Throwable e) {
         parseResult = ResultKt.createFailure(e);
      }

      JsonObject root = (JsonObject) (parseResult instanceof Result.Failure ? null : parseResult);
      if (root == null) {
         return CollectionsKt.emptyList();
      }

      JsonElement poisElement = root.get("pois");
      if (poisElement != null) {
         JsonArray pois = JsonElementKt.getJsonArray(poisElement);
         if (pois != null) {
            ArrayList result = new ArrayList<>(pois.size());
            for (Iterator iterator = pois.iterator(); iterator.hasNext();) {
               JsonElement element = (JsonElement) iterator.next();
               JsonObject poi;
               if (element instanceof JsonObject) {
                  poi = (JsonObject) element;
               } else {
                  poi = null;
               }

               if (poi == null) {
                  continue;
               }

               JsonElement idElement = poi.get("poi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
                  if (idPrimitive != null) {
                     Long longId = JsonElementKt.getLongOrNull(idPrimitive);
                     String id;
                     // A whole-number poi_id such as 77 becomes "77". Other values keep their text
                     // content, and a JSON null drops the POI.
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.getContentOrNull(idPrimitive);
                     }

                     if (id != null) {
                        JsonElement nameElement = poi.get("name");
                        if (nameElement != null) {
                           JsonPrimitive namePrimitive = JsonElementKt.getJsonPrimitive(nameElement);
                           if (namePrimitive != null) {
                              String name = JsonElementKt.getContentOrNull(namePrimitive);
                              if (name != null) {
                                 JsonElement categoryElement = poi.get("category");
                                 JsonPrimitive categoryPrimitive;
                                 String category;
                                 // A missing or null category becomes "". categoryToKind maps that
                                 // to "default", so the POI still appears, with styleForKind's
                                 // fallback style.
                                 if (categoryElement == null || (categoryPrimitive = JsonElementKt.getJsonPrimitive(categoryElement)) == null || (category = JsonElementKt.getContentOrNull(categoryPrimitive)) == null) {
                                    category = "";
                                 }

                                 // Normalised like the ids, so a numeric 5 here and a numeric 5 in
                                 // loadSubAois both become "5" and can be matched. A missing or
                                 // null value becomes "".
                                 JsonElement subAoiElement = poi.get("sub_aoi_id");
                                 String subAoiId;
                                 if (subAoiElement != null) {
                                    JsonPrimitive subAoiPrimitive = JsonElementKt.getJsonPrimitive(subAoiElement);
                                    if (subAoiPrimitive != null) {
                                       Long longSubAoiId = JsonElementKt.getLongOrNull(subAoiPrimitive);
                                       if (longSubAoiId == null || (subAoiId = longSubAoiId.toString()) == null) {
                                          subAoiId = JsonElementKt.getContentOrNull(subAoiPrimitive);
                                       }

                                       if (subAoiId == null) {
                                          subAoiId = "";
                                       }
                                    } else {
                                       subAoiId = "";
                                    }
                                 } else {
                                    subAoiId = "";
                                 }

                                 JsonElement vibeElement = poi.get("vibe");
                                 JsonPrimitive vibePrimitive;
                                 String vibe;
                                 if (vibeElement == null || (vibePrimitive = JsonElementKt.getJsonPrimitive(vibeElement)) == null || (vibe = JsonElementKt.getContentOrNull(vibePrimitive)) == null) {
                                    vibe = "";
                                 }

                                 // parseXy does not let exceptions escape; a missing or malformed
                                 // "xy" gives (0.0, 0.0), which the check below relies on.
                                 Pair xy = parseXy(poi.get("xy"));
                                 // Example: {"x": 5} gives (5.0, 0.0). It passes the check below,
                                 // because a POI is dropped only when both coordinates are zero. A
                                 // POI whose real position is exactly the origin is dropped as
                                 // well.
                                 double cx = ((Number) xy.component1()).doubleValue();
                                 double cy = ((Number) xy.component2()).doubleValue();
                                 // POIs without a usable position are skipped
                                 if (cx == 0.0 && cy == 0.0) {
                                    continue;
                                 }

                                 // The coarse kind alone picks the style, so all POIs of one kind
                                 // share colour, glow and height. For example, category "Bakery"
                                 // gives kind "cafe" and the style with height 61.0.
                                 String coarse = categoryToKind(category);
                                 PoiStyle style = styleForKind(coarse);
                                 JsonElement affordancesElement = poi.get("affordances");
                                 Iterable affordances;
                                 List activities;
                                 // Activities come only from an "affordances" array. Non-object
                                 // entries are passed to parseSuggestion as null, and any entry
                                 // for which it returns null is left out, so the list can be
                                 // shorter than the array.
                                 if (affordancesElement != null && (affordances = JsonElementKt.getJsonArray(affordancesElement)) != null) {
                                    ArrayList parsed = new ArrayList<>();
                                    for (JsonElement affordance : (Iterable<JsonElement>) affordances) {
                                       ActivitySpec spec = SuggestionJsonCodec.Companion.parseSuggestion(affordance instanceof JsonObject ? (JsonObject) affordance : null);
                                       if (spec != null) {
                                          parsed.add(spec);
                                       }
                                    }

                                    activities = parsed;
                                 } else {
                                    activities = CollectionsKt.emptyList();
                                 }

                                 // The raw category is kept alongside the coarse kind, so callers
                                 // can still tell a "gym" from a "playground" even though both are
                                 // styled as "park".
                                 result.add(new PoiInfo(id, name, category, coarse, subAoiId, vibe, cx, cy, style.getColor(), style.getGlow(), style.getHeight(), activities));
                              }
                           }
                        }
                     }
                  }
               }
            }

            return result;
         }
      }

      return CollectionsKt.emptyList();
   }

   /**
    * Returns the AOI polygons of the life file in file order. An entry is kept only if it has an
    * "aoi_id", a non-null "name" and at least three readable vertices in "polygon_xy". No "id" key
    * or "center" object is used here, so an AOI that loadAoiCenters places by lat/lng alone has no
    * polygon in this list.
    */
   public final List<AoiPolygon> loadAois(FileSource assetProvider, String cityId) {
      Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
      Intrinsics.checkNotNullParameter(cityId, "cityId");
      Object readResult;
      try {
         readResult = StringsKt.decodeToString(assetProvider.readBytes(lifeDataPath(cityId)));
      } catch (Throwable e) {
         readResult = ResultKt.createFailure(e);
      }

      String text = (String) (readResult instanceof Result.Failure ? null : readResult);
      if (text == null) {
         return CollectionsKt.emptyList();
      }

      Object parseResult;
      try {
         parseResult = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
      } catch (Throwable e) {
         parseResult = ResultKt.createFailure(e);
      }

      JsonObject root = (JsonObject) (parseResult instanceof Result.Failure ? null : parseResult);
      if (root == null) {
         return CollectionsKt.emptyList();
      }

      JsonElement aoisElement = root.get("aois");
      if (aoisElement != null) {
         JsonArray aoisArray = JsonElementKt.getJsonArray(aoisElement);
         if (aoisArray != null) {
            ArrayList result = new ArrayList<>(aoisArray.size());
            for (Iterator iterator = aoisArray.iterator(); iterator.hasNext();) {
               JsonElement element = (JsonElement) iterator.next();
               JsonObject aoi;
               if (element instanceof JsonObject) {
                  aoi = (JsonObject) element;
               } else {
                  aoi = null;
               }

               if (aoi == null) {
                  continue;
               }

               JsonElement idElement = aoi.get("aoi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
                  if (idPrimitive != null) {
                     Long longId = JsonElementKt.getLongOrNull(idPrimitive);
                     String id;
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.getContentOrNull(idPrimitive);
                     }

                     if (id == null) {
                        continue;
                     }

                     JsonElement nameElement = aoi.get("name");
                     if (nameElement != null) {
                        JsonPrimitive namePrimitive = JsonElementKt.getJsonPrimitive(nameElement);
                        if (namePrimitive != null) {
                           String name = JsonElementKt.getContentOrNull(namePrimitive);
                           if (name == null) {
                              continue;
                           }

                           JsonElement polygonElement = aoi.get("polygon_xy");
                           List points = parsePoints(polygonElement != null ? JsonElementKt.getJsonArray(polygonElement) : null);
                           // Three is the fewest points that enclose an area. The check runs after
                           // parsePoints, so dropped vertices count against it.
                           if (points.size() >= 3) {
                              result.add(new AoiPolygon(id, name, points));
                           }
                        }
                     }
                  }
               }
            }

            return result;
         }
      }

      return CollectionsKt.emptyList();
   }

   /**
    * Returns the sub-AOI polygons from the life file's "sub_aois" array, in file order. An entry
    * needs "sub_aoi_id", a non-null "name" and at least three readable vertices. "parent_aoi_id"
    * defaults to "" and "poi_ids" to an empty list. Ids in all three places turn whole numbers
    * into their digits, the same rule loadPois applies.
    */
   public final List<SubAoi> loadSubAois(FileSource assetProvider, String cityId) {
      Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
      Intrinsics.checkNotNullParameter(cityId, "cityId");
      Object readResult;
      try {
         readResult = StringsKt.decodeToString(assetProvider.readBytes(lifeDataPath(cityId)));
      } catch (Throwable e) {
         readResult = ResultKt.createFailure(e);
      }

      String text = (String) (readResult instanceof Result.Failure ? null : readResult);
      if (text == null) {
         return CollectionsKt.emptyList();
      }

      Object parseResult;
      try {
         parseResult = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
      } catch (Throwable e) {
         parseResult = ResultKt.createFailure(e);
      }

      JsonObject root = (JsonObject) (parseResult instanceof Result.Failure ? null : parseResult);
      if (root == null) {
         return CollectionsKt.emptyList();
      }

      JsonElement subsElement = root.get("sub_aois");
      if (subsElement != null) {
         JsonArray subsArray = JsonElementKt.getJsonArray(subsElement);
         if (subsArray != null) {
            ArrayList result = new ArrayList<>(subsArray.size());
            for (Iterator iterator = subsArray.iterator(); iterator.hasNext();) {
               JsonElement element = (JsonElement) iterator.next();
               JsonObject sub;
               if (element instanceof JsonObject) {
                  sub = (JsonObject) element;
               } else {
                  sub = null;
               }

               if (sub == null) {
                  continue;
               }

               JsonElement idElement = sub.get("sub_aoi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
                  if (idPrimitive != null) {
                     Long longId = JsonElementKt.getLongOrNull(idPrimitive);
                     String id;
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.getContentOrNull(idPrimitive);
                     }

                     if (id == null) {
                        continue;
                     }

                     JsonElement nameElement = sub.get("name");
                     if (nameElement != null) {
                        JsonPrimitive namePrimitive = JsonElementKt.getJsonPrimitive(nameElement);
                        if (namePrimitive != null) {
                           String name = JsonElementKt.getContentOrNull(namePrimitive);
                           if (name == null) {
                              continue;
                           }

                           // A missing parent and a JSON null both become "", so an empty parent
                           // id stands for either case.
                           JsonElement parentElement = sub.get("parent_aoi_id");
                           String parentAoiId;
                           if (parentElement != null) {
                              JsonPrimitive parentPrimitive = JsonElementKt.getJsonPrimitive(parentElement);
                              if (parentPrimitive != null) {
                                 Long longParentId = JsonElementKt.getLongOrNull(parentPrimitive);
                                 if (longParentId == null || (parentAoiId = longParentId.toString()) == null) {
                                    parentAoiId = JsonElementKt.getContentOrNull(parentPrimitive);
                                 }

                                 if (parentAoiId == null) {
                                    parentAoiId = "";
                                 }
                              } else {
                                 parentAoiId = "";
                              }
                           } else {
                              parentAoiId = "";
                           }

                           JsonElement polygonElement = sub.get("polygon_xy");
                           List points = parsePoints(polygonElement != null ? JsonElementKt.getJsonArray(polygonElement) : null);
                           if (points.size() >= 3) {
                              // poi_ids is read only after the polygon check passes, so ids listed
                              // under a sub-AOI with too few vertices are discarded along with it.
                              JsonElement poiIdsElement = sub.get("poi_ids");
                              Iterable poiIdElements;
                              List poiIds;
                              if (poiIdsElement != null && (poiIdElements = JsonElementKt.getJsonArray(poiIdsElement)) != null) {
                                 ArrayList collected = new ArrayList<>();
                                 for (JsonElement poiIdElement : (Iterable<JsonElement>) poiIdElements) {
                                    // Each element must be a primitive; getJsonPrimitive throws on
                                    // a nested array or object, and nothing here catches it. Null
                                    // entries have no content and are skipped. Duplicates are
                                    // kept, so the list can differ from the array in both length
                                    // and content.
                                    Long longPoiId = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(poiIdElement));
                                    String poiId;
                                    if (longPoiId == null || (poiId = longPoiId.toString()) == null) {
                                       poiId = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(poiIdElement));
                                    }

                                    if (poiId != null) {
                                       collected.add(poiId);
                                    }
                                 }

                                 poiIds = collected;
                              } else {
                                 poiIds = CollectionsKt.emptyList();
                              }

                              result.add(new SubAoi(id, name, parentAoiId, points, poiIds));
                           }
                        }
                     }
                  }
               }
            }

            return result;
         }
      }

      return CollectionsKt.emptyList();
   }

   /** Reads points given either as [x, y] arrays or as {"x": .., "y": ..} objects. */
   public final List parsePoints(JsonArray array) {
      // A null array, as passed when "polygon_xy" is missing, gives an empty list, which each
      // caller then rejects with its three-point check.
      if (array == null) {
         return CollectionsKt.emptyList();
      }

      // Capacity matches the input, but the result is shorter whenever points are skipped. Skipped
      // points leave no gap or marker, so indices in the result don't line up with the input.
      ArrayList points = new ArrayList<>(array.size());
      for (Iterator iterator = array.iterator(); iterator.hasNext();) {
         JsonElement element = (JsonElement) iterator.next();
         boolean isArray = element instanceof JsonArray;
         JsonObject pointObject = null;
         JsonArray pointArray;
         if (isArray) {
            pointArray = (JsonArray) element;
         } else {
            pointArray = null;
         }

         // An array needs at least two entries, and extra entries are ignored, so [1, 2, 3] reads
         // as (1.0, 2.0). A one-entry array is not an object either, so it passes the object check
         // below without a match and is skipped.
         if (pointArray != null && pointArray.size() >= 2) {
            // A non-numeric text value or a JSON null gives null here, and the whole point is
            // dropped. A quoted number such as "3.5" is accepted.
            Double x = JsonElementKt.getDoubleOrNull(JsonElementKt.getJsonPrimitive(pointArray.get(0)));
            if (x != null) {
               Double y = JsonElementKt.getDoubleOrNull(JsonElementKt.getJsonPrimitive(pointArray.get(1)));
               if (y != null) {
                  points.add(TuplesKt.to(x, y));
               }
            }

            // Every array element ends here, valid or not, so an array is never read as an object.
            continue;
         }

         if (element instanceof JsonObject) {
            pointObject = (JsonObject) element;
         }

         if (pointObject == null) {
            continue;
         }

         // Object form: both "x" and "y" must be numeric. For example, {"x": 1, "y": 2} gives
         // (1.0, 2.0), while {"x": 1} is dropped.
         JsonElement xElement = pointObject.get("x");
         if (xElement != null) {
            JsonPrimitive xPrimitive = JsonElementKt.getJsonPrimitive(xElement);
            if (xPrimitive != null) {
               Double x = JsonElementKt.getDoubleOrNull(xPrimitive);
               if (x != null) {
                  JsonElement yElement = pointObject.get("y");
                  if (yElement != null) {
                     JsonPrimitive yPrimitive = JsonElementKt.getJsonPrimitive(yElement);
                     if (yPrimitive != null) {
                        Double y = JsonElementKt.getDoubleOrNull(yPrimitive);
                        if (y != null) {
                           points.add(TuplesKt.to(x, y));
                        }
                     }
                  }
               }
            }
         }
      }

      return points;
   }

   /** Reads a position from an object or an array; missing or malformed values become 0. */
   public final Pair parseXy(JsonElement element) {
      // y is declared outside the branches and starts at 0.0, so a missing or unreadable y in
      // either form stays 0.0; x gets the same default inside each branch. Unlike parsePoints, a
      // partial position survives: {"x": 5} gives (5.0, 0.0) and [3] gives (3.0, 0.0).
      double y = 0.0;
      Double zero = 0.0;
      // A missing key returns early with the origin, the value loadPois treats as having no
      // position.
      if (element == null) {
         return TuplesKt.to(zero, zero);
      }

      Object parsed;
      // The whole conversion sits in a try. Even if getJsonPrimitive throws on a nested array or
      // object, the result is the fallback origin instead of an exception.
      try {
         Pair xy;
         if (element instanceof JsonObject) {
            JsonElement xElement = ((JsonObject) element).get("x");
            JsonPrimitive xPrimitive;
            Double xValue;
            double x;
            if (xElement != null && (xPrimitive = JsonElementKt.getJsonPrimitive(xElement)) != null && (xValue = JsonElementKt.getDoubleOrNull(xPrimitive)) != null) {
               x = xValue;
            } else {
               x = 0.0;
            }

            JsonElement yElement = ((JsonObject) element).get("y");
            if (yElement != null) {
               JsonPrimitive yPrimitive = JsonElementKt.getJsonPrimitive(yElement);
               if (yPrimitive != null) {
                  Double yValue = JsonElementKt.getDoubleOrNull(yPrimitive);
                  if (yValue != null) {
                     y = yValue;
                  }
               }
            }

            xy = TuplesKt.to(x, y);
         } else if (element instanceof JsonArray) {
            // getOrNull returns null past the end, so an empty array gives (0.0, 0.0) without
            // throwing.
            JsonElement xElement = (JsonElement) CollectionsKt.getOrNull((List) element, 0);
            JsonPrimitive xPrimitive;
            Double xValue;
            double x;
            if (xElement != null && (xPrimitive = JsonElementKt.getJsonPrimitive(xElement)) != null && (xValue = JsonElementKt.getDoubleOrNull(xPrimitive)) != null) {
               x = xValue;
            } else {
               x = 0.0;
            }

            JsonElement yElement = (JsonElement) CollectionsKt.getOrNull((List) element, 1);
            if (yElement != null) {
               JsonPrimitive yPrimitive = JsonElementKt.getJsonPrimitive(yElement);
               if (yPrimitive != null) {
                  Double yValue = JsonElementKt.getDoubleOrNull(yPrimitive);
                  if (yValue != null) {
                     y = yValue;
                  }
               }
            }

            xy = TuplesKt.to(x, y);
         } else {
            // A bare primitive, such as "xy": 5 or a string, is not read as a coordinate and gives
            // the origin.
            xy = TuplesKt.to(zero, zero);
         }

         parsed = xy;
      } catch (Throwable e) {
         parsed = ResultKt.createFailure(e);
      }

      Pair fallback = TuplesKt.to(zero, zero);
      return (Pair) (parsed instanceof Result.Failure ? fallback : parsed);
   }

   /**
    * Returns colour, glow and height for a coarse kind. Every kind categoryToKind can return
    * except "default" has its own case. "default" and any other string, including a differently
    * cased "Park", fall to the last style, which shares bus_stop's two strings but uses height
    * 50.0 instead of 30.0. Each call builds a new PoiStyle, and two styles for the same kind are
    * equal.
    */
   public final PoiStyle styleForKind(String kind) {
      switch (kind) {
         case "restaurant":
            return new PoiStyle("#ff7b7b", "#ff9e9e", 80.0F);
         case "historic":
            return new PoiStyle("#f9a8d4", "#f472b6", 100.0F);
         case "bus_stop":
            return new PoiStyle("#94a3b8", "#64748b", 30.0F);
         case "museum":
            return new PoiStyle("#86efac", "#4ade80", 95.0F);
         case "office":
            return new PoiStyle("#67e8f9", "#22d3ee", 53.0F);
         case "school":
            return new PoiStyle("#93c5fd", "#60a5fa", 49.0F);
         case "hospital":
            return new PoiStyle("#f87171", "#ef4444", 86.0F);
         case "bar":
            return new PoiStyle("#a78bfa", "#c4b5fd", 120.0F);
         case "cafe":
            return new PoiStyle("#ffd166", "#ffdf8e", 61.0F);
         case "park":
            return new PoiStyle("#6ee7b7", "#34d399", 45.0F);
         case "shop":
            return new PoiStyle("#7dd3fc", "#38bdf8", 70.0F);
         case "hotel":
            return new PoiStyle("#fca5a5", "#f87171", 110.0F);
         case "metro":
            return new PoiStyle("#fcd34d", "#fbbf24", 89.0F);
         case "residential":
            return new PoiStyle("#cbd5e1", "#94a3b8", 35.0F);
         case "worship":
            return new PoiStyle("#d8b4fe", "#c084fc", 105.0F);
         default:
            break;
      }

      return new PoiStyle("#94a3b8", "#64748b", 50.0F);
   }

   /**
    * A named AOI polygon as loadAois returns it, with its vertices in file order. Equality and
    * hashing use id, name and points only. The cached centroid is left out, so two polygons with
    * the same data are equal whether or not either centroid has been computed.
    */
   public static final class AoiPolygon {
      public final String id;
      public final String name;
      public final List<Pair<Double, Double>> points;
      /**
       * Holds the vertex average until first use. getCentroid computes it once and returns the
       * stored pair after that.
       */
      public final Lazy centroidLazy;

      public AoiPolygon(String id, String name, List points) {
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(points, "points");
         this.id = id;
         this.name = name;
         this.points = points;
         // Kotlin's lazy with no mode argument synchronises the first computation, so concurrent
         // first calls to getCentroid compute the value once. The points are read through
         // getPoints at that moment. A change to the passed list before the first call therefore
         // shows in the centroid, while a later change does not.
         this.centroidLazy = LazyKt.lazy(new Function0<Pair>() {
            @Override
            public final Pair invoke() {
               // An empty list gives (0.0, 0.0) instead of the NaN that dividing 0.0 by a size of
               // zero would produce. loadAois never builds such a polygon, but the constructor
               // accepts one.
               boolean empty = AoiPolygon.this.getPoints().isEmpty();
               double sy = 0.0;
               Double zero = 0.0;
               Pair centroid;
               if (empty) {
                  centroid = TuplesKt.to(zero, zero);
               } else {
                  double sx = 0.0;
                  for (Pair point : AoiPolygon.this.getPoints()) {
                     sx += ((Number) point.getFirst()).doubleValue();
                  }

                  // Same vertex average as in loadAoiCenters. For example, the triangle (0,0),
                  // (6,0), (0,3) gives (2.0, 1.0).
                  Double mx = sx / AoiPolygon.this.getPoints().size();
                  for (Pair point : AoiPolygon.this.getPoints()) {
                     sy += ((Number) point.getSecond()).doubleValue();
                  }

                  centroid = TuplesKt.to(mx, sy / AoiPolygon.this.getPoints().size());
               }

               return centroid;
            }
         });
      }

      public final Pair<Double, Double> getCentroid() {
         return (Pair<Double, Double>) this.centroidLazy.getValue();
      }

      public final String getId() {
         return this.id;
      }

      public final String getName() {
         return this.name;
      }

      public final List<Pair<Double, Double>> getPoints() {
         return this.points;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AoiPolygon)) {
            return false;
         } else {
            AoiPolygon that = (AoiPolygon) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.points, that.points);
            }
         }
      }

      @Override
      public int hashCode() {
         return (this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.points.hashCode();
      }

      @Override
      public String toString() {
         return "AoiPolygon(id=" + this.id + ", name=" + this.name + ", points=" + this.points + ")";
      }
   }

   /**
    * Pairs a path with its length. Equality compares the path list and then the length with
    * Double.compare. Two NaN lengths therefore count as equal while 0.0 and -0.0 do not, which
    * matches hashCode's use of Double.hashCode.
    */
   public static final class MainRoad {
      public final List path;
      public final double length;

      public MainRoad(List path, double length) {
         Intrinsics.checkNotNullParameter(path, "path");
         this.path = path;
         this.length = length;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MainRoad)) {
            return false;
         } else {
            MainRoad that = (MainRoad) other;
            if (!Intrinsics.areEqual(this.path, that.path)) {
               return false;
            } else {
               return Double.compare(this.length, that.length) == 0;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.path.hashCode() * 31 + Double.hashCode(this.length);
      }

      @Override
      public String toString() {
         List path = this.path;
         double length = this.length;
         return "MainRoad(path=" + path + ", length=" + length + ")";
      }
   }

   /**
    * One POI as loadPois builds it: id and name, the raw category and its coarse kind, the sub-AOI
    * link, the vibe, planar x and y, the three style values copied from PoiStyle, and the parsed
    * activities. All twelve fields take part in equals and hashCode.
    */
   public static final class PoiInfo {
      public final String id;
      public final String name;
      public final String category;
      public final String coarse;
      public final String subAoiId;
      public final String vibe;
      public final double x;
      public final double y;
      public final String color;
      public final String glow;
      public final float height;
      /**
       * Holds the ActivitySpec values parsed from the entry's affordances. loadPois passes an
       * empty list when there are none, never null.
       */
      public final List handwrittenActivities;

      public PoiInfo(String id, String name, String category, String coarse, String subAoiId, String vibe, double x, double y, String color, String glow, float height, List handwrittenActivities) {
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(category, "category");
         Intrinsics.checkNotNullParameter(coarse, "coarse");
         Intrinsics.checkNotNullParameter(subAoiId, "subAoiId");
         Intrinsics.checkNotNullParameter(vibe, "vibe");
         Intrinsics.checkNotNullParameter(color, "color");
         Intrinsics.checkNotNullParameter(glow, "glow");
         Intrinsics.checkNotNullParameter(handwrittenActivities, "handwrittenActivities");
         this.id = id;
         this.name = name;
         this.category = category;
         this.coarse = coarse;
         this.subAoiId = subAoiId;
         this.vibe = vibe;
         this.x = x;
         this.y = y;
         this.color = color;
         this.glow = glow;
         this.height = height;
         this.handwrittenActivities = handwrittenActivities;
      }

      // Bit 0x800 of the mask selects an empty activity list
      public PoiInfo(String id, String name, String category, String coarse, String subAoiId, String vibe, double x, double y, String color, String glow, float height, List handwrittenActivities, int mask, DefaultConstructorMarker marker) {
         // Only bit 0x800 is tested; every other bit and the marker argument have no effect. When
         // the bit is clear, the given list is passed on unchanged, and a null there fails the
         // main constructor's null check.
         this(id, name, category, coarse, subAoiId, vibe, x, y, color, glow, height, (mask & 0x800) != 0 ? CollectionsKt.emptyList() : handwrittenActivities);
      }

      public final String getCategory() {
         return this.category;
      }

      public final String getCoarse() {
         return this.coarse;
      }

      public final String getName() {
         return this.name;
      }

      public final String getSubAoiId() {
         return this.subAoiId;
      }

      public final String getVibe() {
         return this.vibe;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PoiInfo)) {
            return false;
         } else {
            PoiInfo that = (PoiInfo) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
               return false;
            } else if (!Intrinsics.areEqual(this.coarse, that.coarse)) {
               return false;
            } else if (!Intrinsics.areEqual(this.subAoiId, that.subAoiId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.vibe, that.vibe)) {
               return false;
            } else if (Double.compare(this.x, that.x) != 0) {
               return false;
            } else if (Double.compare(this.y, that.y) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.color, that.color)) {
               return false;
            } else if (!Intrinsics.areEqual(this.glow, that.glow)) {
               return false;
            } else if (Float.compare(this.height, that.height) != 0) {
               return false;
            } else {
               return Intrinsics.areEqual(this.handwrittenActivities, that.handwrittenActivities);
            }
         }
      }

      @Override
      public int hashCode() {
         return ((((((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.category.hashCode()) * 31 + this.coarse.hashCode()) * 31 + this.subAoiId.hashCode()) * 31 + this.vibe.hashCode()) * 31 + Double.hashCode(this.x)) * 31 + Double.hashCode(this.y)) * 31 + this.color.hashCode()) * 31 + this.glow.hashCode()) * 31 + Float.hashCode(this.height)) * 31 + this.handwrittenActivities.hashCode();
      }

      @Override
      public String toString() {
         return "PoiInfo(id=" + this.id + ", name=" + this.name + ", category=" + this.category + ", coarse=" + this.coarse + ", subAoiId=" + this.subAoiId + ", vibe=" + this.vibe + ", x=" + this.x + ", y=" + this.y + ", color=" + this.color + ", glow=" + this.glow + ", height=" + this.height + ", handwrittenActivities=" + this.handwrittenActivities + ")";
      }
   }

   /**
    * The look styleForKind assigns to a coarse kind: a colour string, a glow string and a height.
    * loadPois copies the three values into each PoiInfo and does not keep the style object.
    */
   public static final class PoiStyle {
      public final String color;
      public final String glow;
      public final float height;

      public PoiStyle(String color, String glow, float height) {
         Intrinsics.checkNotNullParameter(color, "color");
         Intrinsics.checkNotNullParameter(glow, "glow");
         this.color = color;
         this.glow = glow;
         this.height = height;
      }

      public final String getColor() {
         return this.color;
      }

      public final String getGlow() {
         return this.glow;
      }

      public final float getHeight() {
         return this.height;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PoiStyle)) {
            return false;
         } else {
            PoiStyle that = (PoiStyle) other;
            if (!Intrinsics.areEqual(this.color, that.color)) {
               return false;
            } else if (!Intrinsics.areEqual(this.glow, that.glow)) {
               return false;
            } else {
               return Float.compare(this.height, that.height) == 0;
            }
         }
      }

      @Override
      public int hashCode() {
         return (this.color.hashCode() * 31 + this.glow.hashCode()) * 31 + Float.hashCode(this.height);
      }

      @Override
      public String toString() {
         return "PoiStyle(color=" + this.color + ", glow=" + this.glow + ", height=" + this.height + ")";
      }
   }

   /**
    * A sub-AOI polygon with the id of its parent AOI ("" when unknown) and the POI ids listed for
    * it. As in AoiPolygon, the centroid is the vertex average, computed lazily on the first
    * getCentroid call and left out of equals and hashCode.
    */
   public static final class SubAoi {
      public final String id;
      public final String name;
      public final String parentAoiId;
      public final List points;
      public final List poiIds;
      public final Lazy centroidLazy;

      public SubAoi(String id, String name, String parentAoiId, List points, List poiIds) {
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(parentAoiId, "parentAoiId");
         Intrinsics.checkNotNullParameter(points, "points");
         Intrinsics.checkNotNullParameter(poiIds, "poiIds");
         this.id = id;
         this.name = name;
         this.parentAoiId = parentAoiId;
         this.points = points;
         this.poiIds = poiIds;
         this.centroidLazy = LazyKt.lazy(new Function0<Pair>() {
            @Override
            public final Pair invoke() {
               // Same rule as AoiPolygon: an empty point list gives (0.0, 0.0) rather than NaN.
               boolean empty = SubAoi.this.getPoints().isEmpty();
               double sy = 0.0;
               Double zero = 0.0;
               Pair centroid;
               if (empty) {
                  centroid = TuplesKt.to(zero, zero);
               } else {
                  double sx = 0.0;
                  for (Pair point : (List<Pair>) SubAoi.this.getPoints()) {
                     sx += ((Number) point.getFirst()).doubleValue();
                  }

                  Double mx = sx / SubAoi.this.getPoints().size();
                  for (Pair point : (List<Pair>) SubAoi.this.getPoints()) {
                     sy += ((Number) point.getSecond()).doubleValue();
                  }

                  centroid = TuplesKt.to(mx, sy / SubAoi.this.getPoints().size());
               }

               return centroid;
            }
         });
      }

      public final Pair getCentroid() {
         return (Pair) this.centroidLazy.getValue();
      }

      public final String getId() {
         return this.id;
      }

      public final String getName() {
         return this.name;
      }

      public final List getPoints() {
         return this.points;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubAoi)) {
            return false;
         } else {
            SubAoi that = (SubAoi) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.parentAoiId, that.parentAoiId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.points, that.points)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.poiIds, that.poiIds);
            }
         }
      }

      @Override
      public int hashCode() {
         return (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.parentAoiId.hashCode()) * 31 + this.points.hashCode()) * 31 + this.poiIds.hashCode();
      }

      @Override
      public String toString() {
         String id = this.id;
         String name = this.name;
         String parentAoiId = this.parentAoiId;
         List points = this.points;
         List poiIds = this.poiIds;
         return "SubAoi(id=" + id + ", name=" + name + ", parentAoiId=" + parentAoiId + ", points=" + points + ", poiIds=" + poiIds + ")";
      }
   }

   /**
    * A named water feature with a type and a coordinate list. Equality and hashing use all three
    * fields, in the order name, type, coords.
    */
   public static final class WaterBody {
      public final String name;
      public final String type;
      public final List coords;

      public WaterBody(String name, String type, List coords) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(coords, "coords");
         this.name = name;
         this.type = type;
         this.coords = coords;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof WaterBody)) {
            return false;
         } else {
            WaterBody that = (WaterBody) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.coords, that.coords);
            }
         }
      }

      @Override
      public int hashCode() {
         return (this.name.hashCode() * 31 + this.type.hashCode()) * 31 + this.coords.hashCode();
      }

      @Override
      public String toString() {
         return "WaterBody(name=" + this.name + ", type=" + this.type + ", coords=" + this.coords + ")";
      }
   }
}
