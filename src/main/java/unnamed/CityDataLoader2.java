package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stateless singleton that loads one city's map data from JSON assets: AOI centres, AOI and
 * sub-AOI polygons, and POIs with a display style. Every loader catches any Throwable from reading
 * or parsing its file and returns an empty collection instead, so a missing city file yields no
 * data rather than an exception.
 */
public final class CityDataLoader2 {
   /**
    * Single shared instance; the loaders keep no state between calls apart from the shared json
    * below.
    */
   public static final CityDataLoader2 INSTANCE = new CityDataLoader2();
   /**
    * Shared by all loaders and built once at class initialisation, with JsonConfigurer applied to
    * its builder.
    */
   public static final Json json = JsonKt.b(null, JsonConfigurer.INSTANCE, 1, null);
   public static final int stability;

   static {
      stability = 8;
   }

   /**
    * Life data lives at "life/<cityId>.v4.json", e.g. cityId "abc" gives "life/abc.v4.json".
    * loadAoiCenters, loadPois, loadAois and loadSubAois all read this file, and each reads and
    * parses it again on every call. cityId is inserted as given.
    */
   public final String lifeDataPath(String cityId) {
      Intrinsics.h(cityId, "cityId");
      return "life/" + cityId + ".v4.json";
   }

   /**
    * Maps a raw POI category, English or Chinese, to one of the kinds styleForKind knows. Matching
    * is exact after lower-casing, so extra spaces or other spellings fall through to "default".
    * Several categories share a kind: "gym", "stadium" and "playground" all become "park".
    */
   public final String categoryToKind(String category) {
      // Locale.ROOT keeps the lower-casing independent of the device locale, so keys containing
      // "i" match the same way everywhere. Lower-casing leaves the Chinese keys unchanged.
      String key = category.toLowerCase(Locale.ROOT);
      Intrinsics.g(key, "toLowerCase(...)");
      // Each case constant is the String.hashCode of the key tested inside it, and the equals call
      // rejects other strings that share that hash. A new key needs a case carrying its own hash
      // value. If two keys share a hash, both tests go inside the same case.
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

      // Also reached for an empty category, which loadPois passes when a POI has none.
      // styleForKind has no "default" case, so these POIs get its fallback style.
      return "default";
   }

   /**
    * Returns AOI and sub-AOI ids mapped to an (x, y) centre. The per-city file under
    * hercity2d/data is tried first. The life file is used only when that file cannot be read or
    * parsed, or when its root lacks "center_utm". Returns an empty map when neither source gives
    * entries.
    */
   public final Map loadAoiCenters(FileSource assetProvider, String cityId) {
      Intrinsics.h(assetProvider, "assetProvider");
      Intrinsics.h(cityId, "cityId");
      String aoiPath = "hercity2d/data/" + cityId + ".json";
      Object readResult;
      try {
         Result.Companion companion = Result.b;
         // Any Throwable from reading is caught, so a missing asset leads to the fallback path
         // below rather than an exception.
         readResult = Result.b(rN0.r(assetProvider.read(aoiPath)));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         readResult = Result.b(ResultKt.a(e));
      }

      // A failed read leaves aoiText null, and a failed parse leaves aoiRoot null; either case
      // sends control to the life-file fallback.
      String aoiText = (String) (Result.g(readResult) ? null : readResult);
      JsonObject aoiRoot;
      if (aoiText != null) {
         Object parseResult;
         try {
            parseResult = Result.b(JsonElementKt.n(json.g(aoiText)));
         } catch (Throwable e) {
            Result.Companion companion = Result.b;
            parseResult = Result.b(ResultKt.a(e));
         }

         aoiRoot = (JsonObject) (Result.g(parseResult) ? null : parseResult);
      } else {
         aoiRoot = null;
      }

      // Once center_utm is present, this branch always returns. If "aois" is missing, the result
      // is empty and the life file is not tried.
      if (aoiRoot != null && aoiRoot.get("center_utm") != null) {
         JsonElement aoisElement = (JsonElement) aoiRoot.get("aois");
         if (aoisElement != null) {
            JsonArray aois = JsonElementKt.m(aoisElement);
            if (aois != null) {
               Object centerX = aoiRoot.get("center_utm");
               Intrinsics.e(centerX);
               // center_utm supplies the offsets: element 0 is the x offset and element 1 the y
               // offset.
               double offsetX = JsonElementKt.h(JsonElementKt.o(JsonElementKt.m((JsonElement) centerX).get(0)));
               Object centerY = aoiRoot.get("center_utm");
               Intrinsics.e(centerY);
               double offsetY = JsonElementKt.h(JsonElementKt.o(JsonElementKt.m((JsonElement) centerY).get(1)));
               // Sized for the AOIs only; sub-AOIs added afterwards may grow the map.
               Map result = new HashMap<>(aois.size());
               for (Iterator iterator = aois.iterator(); iterator.hasNext();) {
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

                  JsonElement idElement = (JsonElement) aoi.get("id");
                  JsonPrimitive idPrimitive;
                  String aoiId;
                  // The id comes from "id" first. It falls back to "aoi_id" only when the "id"
                  // lookup gives null. For "aoi_id", the numeric reading is tried before the plain
                  // string reading. An AOI for which neither gives an id is skipped.
                  if (idElement == null || (idPrimitive = JsonElementKt.o(idElement)) == null || (aoiId = JsonElementKt.g(idPrimitive)) == null) {
                     JsonElement aoiIdElement = (JsonElement) aoi.get("aoi_id");
                     JsonPrimitive aoiIdPrimitive;
                     if (aoiIdElement != null && (aoiIdPrimitive = JsonElementKt.o(aoiIdElement)) != null) {
                        Long longId = JsonElementKt.r(aoiIdPrimitive);
                        if (longId == null || (aoiId = longId.toString()) == null) {
                           aoiId = JsonElementKt.g(aoiIdPrimitive);
                        }
                     } else {
                        aoiId = null;
                     }

                     if (aoiId == null) {
                        continue;
                     }
                  }

                  // Both cx and cy must read as numbers; otherwise the AOI gets no entry in the
                  // result.
                  JsonElement cxElement = (JsonElement) aoi.get("cx");
                  if (cxElement != null) {
                     JsonPrimitive cxPrimitive = JsonElementKt.o(cxElement);
                     if (cxPrimitive != null) {
                        Double cxValue = JsonElementKt.i(cxPrimitive);
                        if (cxValue != null) {
                           double cx = cxValue;
                           JsonElement cyElement = (JsonElement) aoi.get("cy");
                           if (cyElement != null) {
                              JsonPrimitive cyPrimitive = JsonElementKt.o(cyElement);
                              if (cyPrimitive != null) {
                                 Double cyValue = JsonElementKt.i(cyPrimitive);
                                 if (cyValue != null) {
                                    double cy = cyValue;
                                    // cx/cy are scaled by 1000 and shifted by the UTM centre
                                    double scale = 1000;
                                    // Worked example: cx 1.5 and cy -0.25 with center_utm [500000,
                                    // 3400000] give (501500, 3399750). A duplicate id replaces the
                                    // earlier entry.
                                    result.put(aoiId, TuplesKt.a(cx * scale + offsetX, cy * scale + offsetY));
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Sub-AOIs go into the same map after the AOIs, so a sub-AOI whose id equals an AOI
               // id overwrites that AOI's centre.
               JsonElement subAoisElement = (JsonElement) aoiRoot.get("sub_aois");
               JsonArray subAois;
               if (subAoisElement != null) {
                  subAois = JsonElementKt.m(subAoisElement);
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

                     JsonElement idElement = (JsonElement) sub.get("id");
                     JsonPrimitive idPrimitive;
                     String subId;
                     // Same id rule as for AOIs, with "sub_aoi_id" as the fallback key.
                     if (idElement == null || (idPrimitive = JsonElementKt.o(idElement)) == null || (subId = JsonElementKt.g(idPrimitive)) == null) {
                        JsonElement subIdElement = (JsonElement) sub.get("sub_aoi_id");
                        JsonPrimitive subIdPrimitive;
                        if (subIdElement != null && (subIdPrimitive = JsonElementKt.o(subIdElement)) != null) {
                           Long longId = JsonElementKt.r(subIdPrimitive);
                           if (longId == null || (subId = longId.toString()) == null) {
                              subId = JsonElementKt.g(subIdPrimitive);
                           }
                        } else {
                           subId = null;
                        }

                        if (subId == null) {
                           continue;
                        }
                     }

                     JsonElement cxElement = (JsonElement) sub.get("cx");
                     if (cxElement != null) {
                        JsonPrimitive cxPrimitive = JsonElementKt.o(cxElement);
                        if (cxPrimitive != null) {
                           Double cxValue = JsonElementKt.i(cxPrimitive);
                           if (cxValue != null) {
                              double cx = cxValue;
                              JsonElement cyElement = (JsonElement) sub.get("cy");
                              if (cyElement != null) {
                                 JsonPrimitive cyPrimitive = JsonElementKt.o(cyElement);
                                 if (cyPrimitive != null) {
                                    Double cyValue = JsonElementKt.i(cyPrimitive);
                                    if (cyValue != null) {
                                       double cy = cyValue;
                                       double scale = 1000;
                                       // Same transform as in the AOI loop: x = cx*1000 + offsetX
                                       // and y = cy*1000 + offsetY.
                                       result.put(subId, TuplesKt.a(cx * scale + offsetX, offsetY + cy * scale));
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

         // Reached when center_utm is present but "aois" is missing; the life file is not
         // consulted in that case.
         return MapsKt.j();
      }

      // Fallback source: the life file. There an AOI's centre comes from its polygon or, failing
      // that, from a projected lat/lng centre.
      Object lifeReadResult;
      try {
         lifeReadResult = Result.b(rN0.r(assetProvider.read(lifeDataPath(cityId))));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         lifeReadResult = Result.b(ResultKt.a(e));
      }

      String lifeText = (String) (Result.g(lifeReadResult) ? null : lifeReadResult);
      // An unreadable life file gives an empty map, as does an unparsable one below.
      if (lifeText == null) {
         return MapsKt.j();
      }

      Object lifeParseResult;
      try {
         lifeParseResult = Result.b(JsonElementKt.n(json.g(lifeText)));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         lifeParseResult = Result.b(ResultKt.a(e));
      }

      JsonObject lifeRoot = (JsonObject) (Result.g(lifeParseResult) ? null : lifeParseResult);
      if (lifeRoot == null) {
         return MapsKt.j();
      }

      JsonElement aoisElement = (JsonElement) lifeRoot.get("aois");
      if (aoisElement != null) {
         JsonArray aois = JsonElementKt.m(aoisElement);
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

               // Only "aoi_id" is read here; the "id" key used by the first source is ignored.
               JsonElement aoiIdElement = (JsonElement) poi.get("aoi_id");
               if (aoiIdElement != null) {
                  JsonPrimitive aoiIdPrimitive = JsonElementKt.o(aoiIdElement);
                  if (aoiIdPrimitive != null) {
                     Long longId = JsonElementKt.r(aoiIdPrimitive);
                     String aoiId;
                     if (longId == null || (aoiId = longId.toString()) == null) {
                        aoiId = JsonElementKt.g(aoiIdPrimitive);
                     }

                     if (aoiId == null) {
                        continue;
                     }

                     JsonElement polygonElement = (JsonElement) poi.get("polygon_xy");
                     List polygon = parsePoints(polygonElement != null ? JsonElementKt.m(polygonElement) : null);
                     // A polygon counts only with at least three parsed points; below that, the
                     // lat/lng centre is tried instead.
                     if (polygon.size() >= 3) {
                        // Use the vertex average of the polygon as its centre
                        double sy = 0.0;
                        double sx = 0.0;
                        for (Pair point : (List<Pair>) polygon) {
                           sx += ((Number) point.c()).doubleValue();
                        }

                        Double mx = sx / polygon.size();
                        for (Pair point : (List<Pair>) polygon) {
                           sy += ((Number) point.d()).doubleValue();
                        }

                        // Vertex average: (0,0), (4,0), (4,2), (0,2) gives (2, 1). Every listed
                        // vertex has equal weight, so a repeated vertex pulls the centre toward
                        // itself.
                        result.put(aoiId, TuplesKt.a(mx, sy / polygon.size()));
                        continue;
                     }

                     // Used only when the polygon has fewer than three points. Both "lat" and
                     // "lng" must read as numbers, or the AOI is left out.
                     JsonElement centerElement = (JsonElement) poi.get("center");
                     JsonObject center;
                     if (centerElement != null) {
                        center = JsonElementKt.n(centerElement);
                     } else {
                        center = null;
                     }

                     JsonElement latElement;
                     JsonPrimitive latPrimitive;
                     Double lat;
                     if (center != null && (latElement = (JsonElement) center.get("lat")) != null && (latPrimitive = JsonElementKt.o(latElement)) != null) {
                        lat = JsonElementKt.i(latPrimitive);
                     } else {
                        lat = null;
                     }

                     JsonElement lngElement;
                     JsonPrimitive lngPrimitive;
                     Double lng;
                     if (center != null && (lngElement = (JsonElement) center.get("lng")) != null && (lngPrimitive = JsonElementKt.o(lngElement)) != null) {
                        lng = JsonElementKt.i(lngPrimitive);
                     } else {
                        lng = null;
                     }

                     if (lat != null && lng != null) {
                        // The zone is derived from cityId alone, so every AOI of one city is
                        // projected with the same zone.
                        int zone = TextNormalizer.INSTANCE.utmZone(cityId);
                        result.put(aoiId, CoordinateProjector.INSTANCE.project(lat, lng, zone));
                     }
                  }
               }
            }

            return result;
         }
      }

      return MapsKt.j();
   }

   /**
    * Returns one PoiInfo per entry of the life file's "pois" array, in file order. An entry needs
    * "poi_id", "name" and a position other than (0, 0). category, sub_aoi_id and vibe default to
    * "" when missing. The result is empty when the file cannot be read or parsed or has no "pois"
    * array.
    */
   public final List loadPois(FileSource assetProvider, String cityId) {
      Intrinsics.h(assetProvider, "assetProvider");
      Intrinsics.h(cityId, "cityId");
      Object readResult;
      try {
         Result.Companion companion = Result.b;
         // Any Throwable from reading is caught; a read failure returns the empty list below.
         readResult = Result.b(rN0.r(assetProvider.read(lifeDataPath(cityId))));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         readResult = Result.b(ResultKt.a(e));
      }

      String text = (String) (Result.g(readResult) ? null : readResult);
      if (text == null) {
         return as.o();
      }

      Object parseResult;
      try {
         parseResult = Result.b(JsonElementKt.n(json.g(text)));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         parseResult = Result.b(ResultKt.a(e));
      }

      JsonObject root = (JsonObject) (Result.g(parseResult) ? null : parseResult);
      if (root == null) {
         return as.o();
      }

      JsonElement poisElement = (JsonElement) root.get("pois");
      if (poisElement != null) {
         JsonArray pois = JsonElementKt.m(poisElement);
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

               JsonElement idElement = (JsonElement) poi.get("poi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.o(idElement);
                  if (idPrimitive != null) {
                     // When the numeric reading gives a Long, the id is its decimal text, so 42
                     // becomes "42". Otherwise the primitive's string reading is used, and a POI
                     // with neither is skipped.
                     Long longId = JsonElementKt.r(idPrimitive);
                     String id;
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.g(idPrimitive);
                     }

                     if (id != null) {
                        JsonElement nameElement = (JsonElement) poi.get("name");
                        if (nameElement != null) {
                           JsonPrimitive namePrimitive = JsonElementKt.o(nameElement);
                           if (namePrimitive != null) {
                              String name = JsonElementKt.g(namePrimitive);
                              if (name != null) {
                                 JsonElement categoryElement = (JsonElement) poi.get("category");
                                 JsonPrimitive categoryPrimitive;
                                 String category;
                                 // A missing category becomes "", which categoryToKind maps to
                                 // "default".
                                 if (categoryElement == null || (categoryPrimitive = JsonElementKt.o(categoryElement)) == null || (category = JsonElementKt.g(categoryPrimitive)) == null) {
                                    category = "";
                                 }

                                 // sub_aoi_id is optional. Every missing or unreadable case ends
                                 // as "", so PoiInfo never holds null here.
                                 JsonElement subAoiElement = (JsonElement) poi.get("sub_aoi_id");
                                 String subAoiId;
                                 if (subAoiElement != null) {
                                    JsonPrimitive subAoiPrimitive = JsonElementKt.o(subAoiElement);
                                    if (subAoiPrimitive != null) {
                                       Long longSubAoiId = JsonElementKt.r(subAoiPrimitive);
                                       if (longSubAoiId == null || (subAoiId = longSubAoiId.toString()) == null) {
                                          subAoiId = JsonElementKt.g(subAoiPrimitive);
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

                                 JsonElement vibeElement = (JsonElement) poi.get("vibe");
                                 JsonPrimitive vibePrimitive;
                                 String vibe;
                                 if (vibeElement == null || (vibePrimitive = JsonElementKt.o(vibeElement)) == null || (vibe = JsonElementKt.g(vibePrimitive)) == null) {
                                    vibe = "";
                                 }

                                 // parseXy turns a missing or malformed position into (0, 0),
                                 // which the check below drops. A POI whose real position is
                                 // exactly the origin is dropped too. A POI missing only x or only
                                 // y is kept, with 0 for that coordinate.
                                 Pair xy = parseXy((JsonElement) poi.get("xy"));
                                 double cx = ((Number) xy.a()).doubleValue();
                                 double cy = ((Number) xy.b()).doubleValue();
                                 // POIs without a usable position are skipped
                                 if (cx == 0.0 && cy == 0.0) {
                                    continue;
                                 }

                                 // Style follows the coarse kind, not the raw category: "bakery"
                                 // gives kind "cafe" and therefore the cafe style.
                                 String coarse = categoryToKind(category);
                                 PoiStyle style = styleForKind(coarse);
                                 JsonElement affordancesElement = (JsonElement) poi.get("affordances");
                                 Iterable affordances;
                                 List activities;
                                 // Missing affordances give an empty activity list. Entries that
                                 // are not objects reach fromJson as null, and any entry for which
                                 // fromJson returns null is dropped.
                                 if (affordancesElement != null && (affordances = JsonElementKt.m(affordancesElement)) != null) {
                                    ArrayList parsed = new ArrayList<>();
                                    for (JsonElement affordance : (Iterable<JsonElement>) affordances) {
                                       ActivitySpec spec = Affordance.Companion.fromJson(affordance instanceof JsonObject ? (JsonObject) affordance : null);
                                       if (spec != null) {
                                          parsed.add(spec);
                                       }
                                    }

                                    activities = parsed;
                                 } else {
                                    activities = as.o();
                                 }

                                 // color, glow and height are copied out of the style, so PoiInfo
                                 // keeps no reference to the PoiStyle.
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

      return as.o();
   }

   /**
    * Returns one AoiPolygon per "aois" entry that has "aoi_id", "name" and at least three parsed
    * points in "polygon_xy". Entries failing any of these are skipped without notice. The result
    * is empty when the file cannot be read or parsed.
    */
   public final List loadAois(FileSource assetProvider, String cityId) {
      Intrinsics.h(assetProvider, "assetProvider");
      Intrinsics.h(cityId, "cityId");
      Object readResult;
      try {
         Result.Companion companion = Result.b;
         readResult = Result.b(rN0.r(assetProvider.read(lifeDataPath(cityId))));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         readResult = Result.b(ResultKt.a(e));
      }

      String text = (String) (Result.g(readResult) ? null : readResult);
      if (text == null) {
         return as.o();
      }

      Object parseResult;
      try {
         parseResult = Result.b(JsonElementKt.n(json.g(text)));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         parseResult = Result.b(ResultKt.a(e));
      }

      JsonObject root = (JsonObject) (Result.g(parseResult) ? null : parseResult);
      if (root == null) {
         return as.o();
      }

      JsonElement aoisElement = (JsonElement) root.get("aois");
      if (aoisElement != null) {
         JsonArray aoisArray = JsonElementKt.m(aoisElement);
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

               JsonElement idElement = (JsonElement) aoi.get("aoi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.o(idElement);
                  if (idPrimitive != null) {
                     Long longId = JsonElementKt.r(idPrimitive);
                     String id;
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.g(idPrimitive);
                     }

                     if (id == null) {
                        continue;
                     }

                     JsonElement nameElement = (JsonElement) aoi.get("name");
                     if (nameElement != null) {
                        JsonPrimitive namePrimitive = JsonElementKt.o(nameElement);
                        if (namePrimitive != null) {
                           String name = JsonElementKt.g(namePrimitive);
                           if (name == null) {
                              continue;
                           }

                           JsonElement polygonElement = (JsonElement) aoi.get("polygon_xy");
                           List points = parsePoints(polygonElement != null ? JsonElementKt.m(polygonElement) : null);
                           // Fewer than three points cannot enclose an area, so such AOIs are left
                           // out. Points dropped by parsePoints count against this limit.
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

      return as.o();
   }

   /**
    * Returns one SubAoi per "sub_aois" entry that has "sub_aoi_id", "name" and at least three
    * polygon points. parent_aoi_id is optional and becomes ""; it is not checked against the ids
    * from loadAois.
    */
   public final List loadSubAois(FileSource assetProvider, String cityId) {
      Intrinsics.h(assetProvider, "assetProvider");
      Intrinsics.h(cityId, "cityId");
      Object readResult;
      try {
         Result.Companion companion = Result.b;
         readResult = Result.b(rN0.r(assetProvider.read(lifeDataPath(cityId))));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         readResult = Result.b(ResultKt.a(e));
      }

      String text = (String) (Result.g(readResult) ? null : readResult);
      if (text == null) {
         return as.o();
      }

      Object parseResult;
      try {
         parseResult = Result.b(JsonElementKt.n(json.g(text)));
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         parseResult = Result.b(ResultKt.a(e));
      }

      JsonObject root = (JsonObject) (Result.g(parseResult) ? null : parseResult);
      if (root == null) {
         return as.o();
      }

      JsonElement subsElement = (JsonElement) root.get("sub_aois");
      if (subsElement != null) {
         JsonArray subsArray = JsonElementKt.m(subsElement);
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

               JsonElement idElement = (JsonElement) sub.get("sub_aoi_id");
               if (idElement != null) {
                  JsonPrimitive idPrimitive = JsonElementKt.o(idElement);
                  if (idPrimitive != null) {
                     Long longId = JsonElementKt.r(idPrimitive);
                     String id;
                     if (longId == null || (id = longId.toString()) == null) {
                        id = JsonElementKt.g(idPrimitive);
                     }

                     if (id == null) {
                        continue;
                     }

                     JsonElement nameElement = (JsonElement) sub.get("name");
                     if (nameElement != null) {
                        JsonPrimitive namePrimitive = JsonElementKt.o(nameElement);
                        if (namePrimitive != null) {
                           String name = JsonElementKt.g(namePrimitive);
                           if (name == null) {
                              continue;
                           }

                           JsonElement parentElement = (JsonElement) sub.get("parent_aoi_id");
                           String parentAoiId;
                           if (parentElement != null) {
                              JsonPrimitive parentPrimitive = JsonElementKt.o(parentElement);
                              if (parentPrimitive != null) {
                                 Long longParentId = JsonElementKt.r(parentPrimitive);
                                 if (longParentId == null || (parentAoiId = longParentId.toString()) == null) {
                                    parentAoiId = JsonElementKt.g(parentPrimitive);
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

                           JsonElement polygonElement = (JsonElement) sub.get("polygon_xy");
                           List points = parsePoints(polygonElement != null ? JsonElementKt.m(polygonElement) : null);
                           if (points.size() >= 3) {
                              JsonElement poiIdsElement = (JsonElement) sub.get("poi_ids");
                              Iterable poiIdElements;
                              List poiIds;
                              // poi_ids may mix numbers and strings. Each is turned into text the
                              // same way loadPois turns "poi_id" into text, so the two compare as
                              // equal strings. Elements that give neither form are skipped, and
                              // missing poi_ids gives an empty list.
                              if (poiIdsElement != null && (poiIdElements = JsonElementKt.m(poiIdsElement)) != null) {
                                 ArrayList collected = new ArrayList<>();
                                 for (JsonElement poiIdElement : (Iterable<JsonElement>) poiIdElements) {
                                    Long longPoiId = JsonElementKt.r(JsonElementKt.o(poiIdElement));
                                    String poiId;
                                    if (longPoiId == null || (poiId = longPoiId.toString()) == null) {
                                       poiId = JsonElementKt.g(JsonElementKt.o(poiIdElement));
                                    }

                                    if (poiId != null) {
                                       collected.add(poiId);
                                    }
                                 }

                                 poiIds = collected;
                              } else {
                                 poiIds = as.o();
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

      return as.o();
   }

   /** Reads points given either as [x, y] arrays or as {"x": .., "y": ..} objects. */
   public final List parsePoints(JsonArray array) {
      // Null input gives an empty list, never null.
      if (array == null) {
         return as.o();
      }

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

         // The array form needs at least two entries; entries beyond the second are ignored. A
         // point whose x or y does not read as a number is dropped rather than zero-filled, so the
         // result can be shorter than the input.
         if (pointArray != null && pointArray.size() >= 2) {
            Double x = JsonElementKt.i(JsonElementKt.o(pointArray.get(0)));
            if (x != null) {
               Double y = JsonElementKt.i(JsonElementKt.o(pointArray.get(1)));
               if (y != null) {
                  points.add(TuplesKt.a(x, y));
               }
            }

            continue;
         }

         // Anything that is neither an array of two or more entries nor an object is skipped.
         if (element instanceof JsonObject) {
            pointObject = (JsonObject) element;
         }

         if (pointObject == null) {
            continue;
         }

         // The object form needs both "x" and "y" as numbers; other keys are ignored.
         JsonElement xElement = (JsonElement) pointObject.get("x");
         if (xElement != null) {
            JsonPrimitive xPrimitive = JsonElementKt.o(xElement);
            if (xPrimitive != null) {
               Double x = JsonElementKt.i(xPrimitive);
               if (x != null) {
                  JsonElement yElement = (JsonElement) pointObject.get("y");
                  if (yElement != null) {
                     JsonPrimitive yPrimitive = JsonElementKt.o(yElement);
                     if (yPrimitive != null) {
                        Double y = JsonElementKt.i(yPrimitive);
                        if (y != null) {
                           points.add(TuplesKt.a(x, y));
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
      // y starts at 0.0 and is overwritten only when a numeric "y" or second element is found.
      double y = 0.0;
      Double zero = 0.0;
      if (element == null) {
         return TuplesKt.a(zero, zero);
      }

      Object parsed;
      try {
         Result.Companion companion = Result.b;
         Pair xy;
         // Each coordinate defaults to 0 on its own: {"x": 5} gives (5, 0) and [7] gives (7, 0).
         if (element instanceof JsonObject) {
            JsonElement xElement = (JsonElement) ((JsonObject) element).get("x");
            JsonPrimitive xPrimitive;
            Double xValue;
            double x;
            if (xElement != null && (xPrimitive = JsonElementKt.o(xElement)) != null && (xValue = JsonElementKt.i(xPrimitive)) != null) {
               x = xValue;
            } else {
               x = 0.0;
            }

            JsonElement yElement = (JsonElement) ((JsonObject) element).get("y");
            if (yElement != null) {
               JsonPrimitive yPrimitive = JsonElementKt.o(yElement);
               if (yPrimitive != null) {
                  Double yValue = JsonElementKt.i(yPrimitive);
                  if (yValue != null) {
                     y = yValue;
                  }
               }
            }

            xy = TuplesKt.a(x, y);
         } else if (element instanceof JsonArray) {
            JsonElement xElement = (JsonElement) is.r0((List) element, 0);
            JsonPrimitive xPrimitive;
            Double xValue;
            double x;
            if (xElement != null && (xPrimitive = JsonElementKt.o(xElement)) != null && (xValue = JsonElementKt.i(xPrimitive)) != null) {
               x = xValue;
            } else {
               x = 0.0;
            }

            JsonElement yElement = (JsonElement) is.r0((List) element, 1);
            if (yElement != null) {
               JsonPrimitive yPrimitive = JsonElementKt.o(yElement);
               if (yPrimitive != null) {
                  Double yValue = JsonElementKt.i(yPrimitive);
                  if (yValue != null) {
                     y = yValue;
                  }
               }
            }

            xy = TuplesKt.a(x, y);
         } else {
            // Any element that is neither an object nor an array gives (0, 0).
            xy = TuplesKt.a(zero, zero);
         }

         parsed = Result.b(xy);
      } catch (Throwable e) {
         Result.Companion companion = Result.b;
         parsed = Result.b(ResultKt.a(e));
      }

      // Any Throwable thrown above also gives (0, 0), so callers never see an exception from this
      // method.
      Pair fallback = TuplesKt.a(zero, zero);
      return (Pair) (Result.g(parsed) ? fallback : parsed);
   }

   /**
    * Returns a new PoiStyle on every call, with a "#rrggbb" fill colour, a separate glow colour
    * and a height per kind. Any kind not listed, including "default" from categoryToKind, gets the
    * grey fallback below.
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

      // Shares its colours with "bus_stop"; only the height, 50 against 30, tells the two apart.
      return new PoiStyle("#94a3b8", "#64748b", 50.0F);
   }

   /**
    * Named AOI polygon. loadAois builds it only with at least three (x, y) points, though the
    * constructor itself accepts any list, including an empty one.
    */
   public static final class AoiPolygon {
      public final String id;
      public final String name;
      public final List points;
      public final Lazy centroidLazy;

      public AoiPolygon(String id, String name, List points) {
         Intrinsics.h(id, "id");
         Intrinsics.h(name, "name");
         Intrinsics.h(points, "points");
         this.id = id;
         this.name = name;
         this.points = points;
         // Computed on the first getCentroid call and cached; an empty point list gives (0, 0).
         // This is the vertex average, not the area centroid: for (0,0), (4,0), (4,2), (0,2) it is
         // (2, 1).
         this.centroidLazy = LazyKt.a(new Function0<Pair>() {
            @Override
            public final Pair invoke() {
               // The points are read when the centroid is first evaluated. Changes to the list
               // made before that first call are reflected; later changes are not.
               boolean empty = AoiPolygon.this.getPoints().isEmpty();
               double sy = 0.0;
               Double zero = 0.0;
               Pair centroid;
               if (empty) {
                  centroid = TuplesKt.a(zero, zero);
               } else {
                  double sx = 0.0;
                  for (Pair point : (List<Pair>) AoiPolygon.this.getPoints()) {
                     sx += ((Number) point.c()).doubleValue();
                  }

                  Double mx = sx / AoiPolygon.this.getPoints().size();
                  for (Pair point : (List<Pair>) AoiPolygon.this.getPoints()) {
                     sy += ((Number) point.d()).doubleValue();
                  }

                  centroid = TuplesKt.a(mx, sy / AoiPolygon.this.getPoints().size());
               }

               return centroid;
            }
         });
      }

      /**
       * Only the first call walks the points; later calls return the cached pair.
       */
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

      /**
       * centroidLazy is left out of equals and hashCode; it depends only on points, which are
       * compared.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AoiPolygon)) {
            return false;
         } else {
            AoiPolygon that = (AoiPolygon) other;
            if (!Intrinsics.c(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.c(this.name, that.name)) {
               return false;
            } else {
               return Intrinsics.c(this.points, that.points);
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
    * A road path with its length. length is stored as given and never recomputed from path.
    */
   public static final class MainRoad {
      public final List path;
      public final double length;

      public MainRoad(List path, double length) {
         Intrinsics.h(path, "path");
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
            if (!Intrinsics.c(this.path, that.path)) {
               return false;
            } else {
               // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
               // ==. hashCode uses Double.hashCode to stay consistent with it.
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
    * One POI as built by loadPois. It holds the raw category and its coarse kind, the sub-AOI id
    * and vibe ("" when absent from the file), the position, and the style values for the coarse
    * kind.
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
      public final List handwrittenActivities;

      public PoiInfo(String id, String name, String category, String coarse, String subAoiId, String vibe, double x, double y, String color, String glow, float height, List handwrittenActivities) {
         Intrinsics.h(id, "id");
         Intrinsics.h(name, "name");
         Intrinsics.h(category, "category");
         Intrinsics.h(coarse, "coarse");
         Intrinsics.h(subAoiId, "subAoiId");
         Intrinsics.h(vibe, "vibe");
         Intrinsics.h(color, "color");
         Intrinsics.h(glow, "glow");
         Intrinsics.h(handwrittenActivities, "handwrittenActivities");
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
         // Only bit 0x800 is read; the marker and any other mask bits are ignored.
         this(id, name, category, coarse, subAoiId, vibe, x, y, color, glow, height, (mask & 0x800) != 0 ? as.o() : handwrittenActivities);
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
            if (!Intrinsics.c(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.c(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.c(this.category, that.category)) {
               return false;
            } else if (!Intrinsics.c(this.coarse, that.coarse)) {
               return false;
            } else if (!Intrinsics.c(this.subAoiId, that.subAoiId)) {
               return false;
            } else if (!Intrinsics.c(this.vibe, that.vibe)) {
               return false;
            } else if (Double.compare(this.x, that.x) != 0) {
               return false;
            } else if (Double.compare(this.y, that.y) != 0) {
               return false;
            } else if (!Intrinsics.c(this.color, that.color)) {
               return false;
            } else if (!Intrinsics.c(this.glow, that.glow)) {
               return false;
            } else if (Float.compare(this.height, that.height) != 0) {
               return false;
            } else {
               return Intrinsics.c(this.handwrittenActivities, that.handwrittenActivities);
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
    * Display style of one coarse kind from styleForKind: fill colour, glow colour and height.
    */
   public static final class PoiStyle {
      public final String color;
      public final String glow;
      public final float height;

      public PoiStyle(String color, String glow, float height) {
         Intrinsics.h(color, "color");
         Intrinsics.h(glow, "glow");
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
            if (!Intrinsics.c(this.color, that.color)) {
               return false;
            } else if (!Intrinsics.c(this.glow, that.glow)) {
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
    * Sub-AOI as built by loadSubAois. parentAoiId is "" when the file gives none, and poiIds holds
    * the ids as strings in file order.
    */
   public static final class SubAoi {
      public final String id;
      public final String name;
      public final String parentAoiId;
      public final List points;
      public final List poiIds;
      public final Lazy centroidLazy;

      public SubAoi(String id, String name, String parentAoiId, List points, List poiIds) {
         Intrinsics.h(id, "id");
         Intrinsics.h(name, "name");
         Intrinsics.h(parentAoiId, "parentAoiId");
         Intrinsics.h(points, "points");
         Intrinsics.h(poiIds, "poiIds");
         this.id = id;
         this.name = name;
         this.parentAoiId = parentAoiId;
         this.points = points;
         this.poiIds = poiIds;
         // Same lazy vertex-average centroid as AoiPolygon: computed once on first use, and (0, 0)
         // when there are no points.
         this.centroidLazy = LazyKt.a(new Function0<Pair>() {
            @Override
            public final Pair invoke() {
               boolean empty = SubAoi.this.getPoints().isEmpty();
               double sy = 0.0;
               Double zero = 0.0;
               Pair centroid;
               if (empty) {
                  centroid = TuplesKt.a(zero, zero);
               } else {
                  double sx = 0.0;
                  for (Pair point : (List<Pair>) SubAoi.this.getPoints()) {
                     sx += ((Number) point.c()).doubleValue();
                  }

                  Double mx = sx / SubAoi.this.getPoints().size();
                  for (Pair point : (List<Pair>) SubAoi.this.getPoints()) {
                     sy += ((Number) point.d()).doubleValue();
                  }

                  centroid = TuplesKt.a(mx, sy / SubAoi.this.getPoints().size());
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

      /**
       * centroidLazy is excluded, so two SubAois with equal fields compare equal whether or not
       * either has computed its centroid.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubAoi)) {
            return false;
         } else {
            SubAoi that = (SubAoi) other;
            if (!Intrinsics.c(this.id, that.id)) {
               return false;
            } else if (!Intrinsics.c(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.c(this.parentAoiId, that.parentAoiId)) {
               return false;
            } else if (!Intrinsics.c(this.points, that.points)) {
               return false;
            } else {
               return Intrinsics.c(this.poiIds, that.poiIds);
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
    * Name, type and coordinate list of a water body; equality and hashing cover all three fields.
    */
   public static final class WaterBody {
      public final String name;
      public final String type;
      public final List coords;

      public WaterBody(String name, String type, List coords) {
         Intrinsics.h(name, "name");
         Intrinsics.h(type, "type");
         Intrinsics.h(coords, "coords");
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
            if (!Intrinsics.c(this.name, that.name)) {
               return false;
            } else if (!Intrinsics.c(this.type, that.type)) {
               return false;
            } else {
               return Intrinsics.c(this.coords, that.coords);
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
