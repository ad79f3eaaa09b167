/*
 * Turns a city JSON asset into a CityMap. loadDefault and loadFrom both go through loadCity, which
 * reads the bytes through a FileSource, parses them with the shared json instance, and hands the
 * "aois", "pois", "sub_aois" and "edges" arrays to the four parse methods. resolveEpsg derives a
 * UTM zone once per file, and it is passed to each parser that calls projectCenter, which turns
 * {"lat","lng"} objects into x/y pairs through UtmProjector; parseAois first tries the centroid of
 * a "polygon_xy" point list instead. Each parser walks its array once, skips entries that lack a
 * required id or name, and fills optional fields with defaults such as "", 0, 60 or true. The
 * fallbackFromCenter flag is false for loadDefault and true for loadFrom, and it decides whether
 * AOIs and POIs may fall back to projected lat/lng.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CityDataLoader3 {
    public static final int LIMIT = 8;
    /**
     * Singleton the loader refers to from loadCity when it dispatches to the parse methods; the
     * class keeps no per-call state, so one instance serves every load.
     */
    public static final CityDataLoader3 INSTANCE = new CityDataLoader3();
    /**
     * Shared parser built from Json.Default plus the builder settings in JsonConfig, which turn on
     * ignoreUnknownKeys; loadCity uses it only through parseToJsonElement.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);

    // Average of the usable x/y points of a polygon, or null when there are none.
    public final Pair centroid(JsonArray arr) {
        // Stays null for a null or empty array and for an array in which no entry has both numeric
        // coordinates, so callers can tell "no centroid" apart from a real point at (0,0).
        Pair result = null;
        if (arr != null && !arr.isEmpty()) {
            double sumX = 0.0d;
            int count = 0;
            double sumY = 0.0d;
            Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = (JsonElement) iterator.next();
                JsonObject jsonObject;
                // Array items that are not objects, such as bare numbers or nested arrays, are
                // skipped without affecting the count.
                if (jsonElement instanceof JsonObject) {
                    jsonObject = (JsonObject) jsonElement;
                } else {
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    continue;
                }
                JsonElement xElement = jsonObject.get("x");
                if (xElement != null) {
                    JsonPrimitive xPrimitive = xElement instanceof JsonPrimitive ? (JsonPrimitive) xElement : null;
                    if (xPrimitive != null) {
                        Double x = JsonElementKt.getDoubleOrNull(xPrimitive);
                        if (x != null) {
                            double doubleValue = x;
                            JsonElement yElement = jsonObject.get("y");
                            if (yElement != null) {
                                JsonPrimitive yPrimitive = yElement instanceof JsonPrimitive ? (JsonPrimitive) yElement : null;
                                if (yPrimitive != null) {
                                    Double y = JsonElementKt.getDoubleOrNull(yPrimitive);
                                    if (y != null) {
                                        double doubleValue2 = y;
                                        // Both sums and the count advance together only once x and
                                        // y have both parsed as doubles, so a point with a usable
                                        // x but no y adds nothing; for (0,0),(2,0),(2,2),(0,2) the
                                        // sums are 4 and 4 over 4 points, giving (1,1).
                                        sumX += doubleValue;
                                        sumY += doubleValue2;
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This guard both rules out a division by zero and yields null when every point was
            // rejected; a closing point that repeats the first is counted twice and pulls the
            // average toward it.
            if (count != 0) {
                double divisor = count;
                result = TuplesKt.to(Double.valueOf(sumX / divisor), Double.valueOf(sumY / divisor));
            }
        }
        return result;
    }

    public final CityMap loadDefault(FileSource assetProvider) {
        // The bundled asset is loaded with fallbackFromCenter off, so its AOIs need a usable
        // polygon_xy and its POIs may take coordinates from "xy".
        return loadCity(assetProvider, "life/suzhou.v4.json", false);
    }

    public final CityMap loadFrom(FileSource assetProvider, String assetPath) {
        // Caller-chosen assets load with fallbackFromCenter on, which lets AOIs and POIs without
        // planar coordinates be placed by projecting their lat/lng.
        return loadCity(assetProvider, assetPath, true);
    }

    /**
     * Never throws for a bad asset. A read failure, unparseable JSON, a non-object root or zero
     * usable AOIs all return the same empty CityMap.
     */
    public final CityMap loadCity(FileSource fileSource, String assetPath, boolean fallbackFromCenter) {
        Object textResult;
        try {
            // Any Throwable from reading or decoding is caught and wrapped as a Result failure,
            // which the next lines turn into null and an empty CityMap.
            textResult = StringsKt.decodeToString(fileSource.readBytes(assetPath));
        } catch (Throwable th) {
            textResult = ResultKt.createFailure(th);
        }
        List edges = null;
        // A successful read leaves the String itself in textResult, so anything that is not a
        // Result.Failure can be cast straight to String.
        String text = (String) ((textResult instanceof Result.Failure) ? null : textResult);
        if (text == null) {
            return new CityMap();
        }
        Object jsonResult;
        try {
            // getJsonObject rejects a root that is a JSON array or primitive; that failure is
            // caught here and handled like a parse error.
            jsonResult = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
        } catch (Throwable th) {
            jsonResult = ResultKt.createFailure(th);
        }
        JsonObject jsonObject = (JsonObject) ((jsonResult instanceof Result.Failure) ? null : jsonResult);
        if (jsonObject == null) {
            return new CityMap();
        }
        // The zone is resolved before any section is parsed because the AOI, POI and sub-AOI
        // parsers all need it for projecting lat/lng.
        int utmZone = resolveEpsg(jsonObject);
        JsonElement aoisElement = jsonObject.get("aois");
        JsonArray aoisArray;
        List aois;
        // A missing "aois" key or one holding something other than an array both end up as an
        // empty list, which later makes the whole result an empty CityMap.
        if (aoisElement instanceof JsonArray && (aoisArray = (JsonArray) aoisElement) != null) {
            aois = INSTANCE.parseAois(aoisArray, fallbackFromCenter, utmZone);
        } else {
            aois = null;
        }
        if (aois == null) {
            aois = CollectionsKt.emptyList();
        }
        JsonElement poisElement = jsonObject.get("pois");
        JsonArray poisArray;
        List pois;
        // Unlike "aois", a missing or non-array "pois" section leaves the map loadable with an
        // empty POI list.
        if (poisElement instanceof JsonArray && (poisArray = (JsonArray) poisElement) != null) {
            pois = INSTANCE.parsePois(poisArray, fallbackFromCenter, utmZone);
        } else {
            pois = null;
        }
        if (pois == null) {
            pois = CollectionsKt.emptyList();
        }
        JsonElement subAoisElement = jsonObject.get("sub_aois");
        JsonArray subAoisArray;
        List subAois;
        if (subAoisElement instanceof JsonArray && (subAoisArray = (JsonArray) subAoisElement) != null) {
            // Sub-AOIs take only the zone and no fallback flag, because parseSubAois always places
            // entries by projecting their center.
            subAois = INSTANCE.parseSubAois(subAoisArray, utmZone);
        } else {
            subAois = null;
        }
        if (subAois == null) {
            subAois = CollectionsKt.emptyList();
        }
        // Edges need no zone: parseEdges copies ids, distances and mode times without touching
        // coordinates.
        JsonElement edgesElement = jsonObject.get("edges");
        if (edgesElement != null) {
            JsonArray edgesArray = edgesElement instanceof JsonArray ? (JsonArray) edgesElement : null;
            if (edgesArray != null) {
                edges = INSTANCE.parseEdges(edgesArray);
            }
        }
        List parsedEdges = edges == null ? CollectionsKt.emptyList() : edges;
        // The AOI list decides the result: with zero usable AOIs the parsed POIs, sub-AOIs and
        // edges are all discarded and the empty CityMap is returned.
        return aois.isEmpty() ? new CityMap() : new CityMap(aois, pois, subAois, parsedEdges);
    }

    public final List<Coordinate> parseAois(JsonArray jsonArray, boolean fallbackFromCenter, int utmZone) {
        // Capacity is the input size, the most entries the list can hold, since each array item
        // yields at most one Coordinate.
        ArrayList<Coordinate> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            JsonObject centerObject = null;
            Pair projectCenter = null;
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            JsonElement idElement = jsonObject.get("aoi_id");
            if (idElement != null) {
                JsonPrimitive idPrimitive = idElement instanceof JsonPrimitive ? (JsonPrimitive) idElement : null;
                if (idPrimitive != null) {
                    // An integer id such as 42 becomes "42"; a value like 4.5 fails the Long parse
                    // and falls back to its content "4.5", and a JSON null yields null from both,
                    // so the entry is dropped.
                    Long idLong = JsonElementKt.getLongOrNull(idPrimitive);
                    String id;
                    // The id is tried as a Long first and then through JsonElementKt.getContentOrNull. An entry that yields
                    // neither is skipped.
                    if (idLong == null || (id = idLong.toString()) == null) {
                        id = JsonElementKt.getContentOrNull(idPrimitive);
                    }
                    if (id == null) {
                        continue;
                    }
                    JsonElement nameElement = jsonObject.get("name");
                    if (nameElement != null) {
                        JsonPrimitive namePrimitive = nameElement instanceof JsonPrimitive ? (JsonPrimitive) nameElement : null;
                        if (namePrimitive != null) {
                            // A JSON null name gives null content and drops the entry, while an
                            // empty string is accepted as a name.
                            String name = JsonElementKt.getContentOrNull(namePrimitive);
                            if (name == null) {
                                continue;
                            }
                            JsonElement polygonElement = jsonObject.get("polygon_xy");
                            // The polygon's planar centroid is tried first; only when it is absent
                            // does the center lat/lng come into play.
                            Pair centroid = centroid(polygonElement != null ? JsonElementKt.getJsonArray(polygonElement) : null);
                            if (centroid == null) {
                                // With the flag off, an AOI without a usable polygon is dropped;
                                // with it on, it survives only if "center" holds numeric lat and
                                // lng.
                                if (fallbackFromCenter) {
                                    Object centerElement = jsonObject.get("center");
                                    if (centerElement instanceof JsonObject) {
                                        centerObject = (JsonObject) centerElement;
                                    }
                                    projectCenter = projectCenter(centerObject, utmZone);
                                }
                                if (projectCenter == null) {
                                    continue;
                                }
                                centroid = projectCenter;
                            }
                            // Land use is optional and becomes "" when missing or null, so every
                            // Coordinate carries a non-null string.
                            JsonElement landUseElement = jsonObject.get("urban_land_use");
                            JsonPrimitive landUsePrimitive;
                            String landUse;
                            if (landUseElement == null || (landUsePrimitive = JsonElementKt.getJsonPrimitive(landUseElement)) == null || (landUse = JsonElementKt.getContentOrNull(landUsePrimitive)) == null) {
                                landUse = "";
                            }
                            // The centroid pair holds boxed numbers, so each half is unboxed
                            // through Number.doubleValue for the Coordinate's x and y.
                            arrayList.add(new Coordinate(id, name, ((Number) centroid.getFirst()).doubleValue(), ((Number) centroid.getSecond()).doubleValue(), landUse));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public final List<AoiEdge> parseEdges(JsonArray jsonArray) {
        // One AoiEdge at most per array item; edges are not checked against the parsed AOI ids, so
        // an edge may name an AOI that was dropped or never listed.
        ArrayList<AoiEdge> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            // An edge needs both "from_aoi" and "to_aoi"; missing either one skips the edge, but
            // every other field falls back to a default.
            JsonElement fromElement = jsonObject.get("from_aoi");
            if (fromElement != null) {
                JsonPrimitive fromPrimitive = JsonElementKt.getJsonPrimitive(fromElement);
                if (fromPrimitive != null) {
                    Long fromLong = JsonElementKt.getLongOrNull(fromPrimitive);
                    String from;
                    // The from and to ids follow the same rule as AOI ids: a Long first, then
                    // JsonElementKt.getContentOrNull.
                    if (fromLong == null || (from = fromLong.toString()) == null) {
                        from = JsonElementKt.getContentOrNull(fromPrimitive);
                    }
                    if (from == null) {
                        continue;
                    }
                    JsonElement toElement = jsonObject.get("to_aoi");
                    if (toElement != null) {
                        JsonPrimitive toPrimitive = JsonElementKt.getJsonPrimitive(toElement);
                        if (toPrimitive != null) {
                            Long toLong = JsonElementKt.getLongOrNull(toPrimitive);
                            String to;
                            if (toLong == null || (to = toLong.toString()) == null) {
                                to = JsonElementKt.getContentOrNull(toPrimitive);
                            }
                            if (to == null) {
                                continue;
                            }
                            // A missing or non-numeric "distance_km" becomes 0.0, so a zero
                            // distance cannot be told apart from an absent one.
                            JsonElement distanceElement = jsonObject.get("distance_km");
                            JsonPrimitive distancePrimitive;
                            Double distance;
                            double doubleValue;
                            if (distanceElement != null && (distancePrimitive = JsonElementKt.getJsonPrimitive(distanceElement)) != null && (distance = JsonElementKt.getDoubleOrNull(distancePrimitive)) != null) {
                                doubleValue = distance;
                            } else {
                                doubleValue = 0.0d;
                            }
                            JsonElement bestModeElement = jsonObject.get("best_mode");
                            JsonPrimitive bestModePrimitive;
                            String bestMode;
                            if (bestModeElement == null || (bestModePrimitive = JsonElementKt.getJsonPrimitive(bestModeElement)) == null || (bestMode = JsonElementKt.getContentOrNull(bestModePrimitive)) == null) {
                                bestMode = "";
                            }
                            // The map keeps modes in the order the "modes" object's entries are
                            // iterated; an edge whose "modes" is absent or has no usable entries
                            // is still kept with an empty map.
                            Map<String, ModeOption> linkedHashMap = new LinkedHashMap<>();
                            Object modesElement = jsonObject.get("modes");
                            Map modesObject;
                            if (modesElement instanceof JsonObject) {
                                modesObject = (JsonObject) modesElement;
                            } else {
                                modesObject = null;
                            }
                            if (modesObject != null) {
                                // Each key of "modes" names one option; its value must be an
                                // object with a numeric "time_min", otherwise that mode alone is
                                // left out.
                                for (Map.Entry entry : (Set<Map.Entry>) modesObject.entrySet()) {
                                    String key = (String) entry.getKey();
                                    JsonElement value = (JsonElement) entry.getValue();
                                    JsonObject modeObject;
                                    if (value instanceof JsonObject) {
                                        modeObject = (JsonObject) value;
                                    } else {
                                        modeObject = null;
                                    }
                                    if (modeObject == null) {
                                        continue;
                                    }
                                    JsonElement timeElement = modeObject.get("time_min");
                                    if (timeElement != null) {
                                        JsonPrimitive timePrimitive = JsonElementKt.getJsonPrimitive(timeElement);
                                        if (timePrimitive != null) {
                                            Double time = JsonElementKt.getDoubleOrNull(timePrimitive);
                                            if (time != null) {
                                                double timeMin = time;
                                                JsonElement noteElement = modeObject.get("note");
                                                JsonPrimitive notePrimitive;
                                                String note;
                                                if (noteElement == null || (notePrimitive = JsonElementKt.getJsonPrimitive(noteElement)) == null || (note = JsonElementKt.getContentOrNull(notePrimitive)) == null) {
                                                    note = "";
                                                }
                                                // A repeated key would replace the earlier
                                                // ModeOption, but keys inside one parsed JSON object
                                                // are already distinct.
                                                linkedHashMap.put(key, new ModeOption(timeMin, note));
                                            }
                                        }
                                    }
                                }
                            }
                            // The edge keeps bestMode exactly as given, even when no entry of the
                            // mode map has that key.
                            arrayList.add(new AoiEdge(from, to, doubleValue, bestMode, linkedHashMap));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public final List<Spot> parsePois(JsonArray jsonArray, boolean fallbackFromCenter, int utmZone) {
        // Each POI item yields at most one Spot; only the id, name and AOI id are required, and
        // all other fields have defaults.
        ArrayList<Spot> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            // "id" is read only when "poi_id" is absent: a "poi_id" present as JSON null still
            // blocks the fallback and the POI is then skipped because its id content is null.
            JsonElement idElement = jsonObject.get("poi_id");
            if (idElement == null) {
                idElement = jsonObject.get("id");
            }
            if (idElement == null) {
                continue;
            }
            JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
            if (idPrimitive == null) {
                continue;
            }
            Long idLong = JsonElementKt.getLongOrNull(idPrimitive);
            String id;
            if (idLong == null || (id = idLong.toString()) == null) {
                id = JsonElementKt.getContentOrNull(idPrimitive);
            }
            if (id == null) {
                continue;
            }
            JsonElement nameElement = jsonObject.get("name");
            if (nameElement == null) {
                continue;
            }
            JsonPrimitive namePrimitive = JsonElementKt.getJsonPrimitive(nameElement);
            if (namePrimitive == null) {
                continue;
            }
            String name = JsonElementKt.getContentOrNull(namePrimitive);
            if (name == null) {
                continue;
            }
            // The same absent-only fallback applies here, from "aoi_id" to "aoiId"; the parent AOI
            // id is not checked against the parsed AOIs.
            JsonElement aoiElement = jsonObject.get("aoi_id");
            if (aoiElement == null) {
                aoiElement = jsonObject.get("aoiId");
            }
            if (aoiElement == null) {
                continue;
            }
            JsonPrimitive aoiPrimitive = JsonElementKt.getJsonPrimitive(aoiElement);
            if (aoiPrimitive == null) {
                continue;
            }
            Long aoiLong = JsonElementKt.getLongOrNull(aoiPrimitive);
            String aoiId;
            if (aoiLong == null || (aoiId = aoiLong.toString()) == null) {
                aoiId = JsonElementKt.getContentOrNull(aoiPrimitive);
            }
            if (aoiId == null) {
                continue;
            }
            // "type" stands in for a missing "category"; if neither yields text the category is
            // "".
            JsonElement categoryElement = jsonObject.get("category");
            if (categoryElement == null) {
                categoryElement = jsonObject.get("type");
            }
            // Starts as "" and is replaced further down only when "best_hours" holds non-null
            // text.
            String bestHours = "";
            JsonPrimitive categoryPrimitive;
            String category;
            if (categoryElement == null || (categoryPrimitive = JsonElementKt.getJsonPrimitive(categoryElement)) == null || (category = JsonElementKt.getContentOrNull(categoryPrimitive)) == null) {
                category = "";
            }
            Object positionElement = jsonObject.get("position");
            // These lookups use instanceof JsonPrimitive rather than JsonElementKt.getJsonPrimitive, so an x or y that is not a
            // primitive counts as missing.
            JsonObject position = positionElement instanceof JsonObject ? (JsonObject) positionElement : null;
            JsonElement positionXElement = position != null ? position.get("x") : null;
            JsonPrimitive positionXPrimitive = positionXElement instanceof JsonPrimitive ? (JsonPrimitive) positionXElement : null;
            Double positionX = positionXPrimitive != null ? JsonElementKt.getDoubleOrNull(positionXPrimitive) : null;
            JsonElement positionYElement = position != null ? position.get("y") : null;
            JsonPrimitive positionYPrimitive = positionYElement instanceof JsonPrimitive ? (JsonPrimitive) positionYElement : null;
            Double positionY = positionYPrimitive != null ? JsonElementKt.getDoubleOrNull(positionYPrimitive) : null;
            Object xyElement = jsonObject.get("xy");
            JsonObject xy = xyElement instanceof JsonObject ? (JsonObject) xyElement : null;
            JsonElement xyXElement = xy != null ? xy.get("x") : null;
            JsonPrimitive xyXPrimitive = xyXElement instanceof JsonPrimitive ? (JsonPrimitive) xyXElement : null;
            Double xyX = xyXPrimitive != null ? JsonElementKt.getDoubleOrNull(xyXPrimitive) : null;
            JsonElement xyYElement = xy != null ? xy.get("y") : null;
            JsonPrimitive xyYPrimitive = xyYElement instanceof JsonPrimitive ? (JsonPrimitive) xyYElement : null;
            Double xyY = xyYPrimitive != null ? JsonElementKt.getDoubleOrNull(xyYPrimitive) : null;
            // "xy" wins unless center fallback is on; then "position", then the projected position.
            Pair point;
            // With the flag off, an "xy" with numeric x and y is taken; otherwise a "position"
            // with numeric x and y; otherwise (0,0). With the flag on, "xy" is never read:
            // "position" x/y come first, then "position" treated as a lat/lng object for
            // projectCenter, then (0,0).
            if (!fallbackFromCenter && xyX != null && xyY != null) {
                point = TuplesKt.to(xyX, xyY);
            } else if (positionX != null && positionY != null) {
                point = TuplesKt.to(positionX, positionY);
            } else if (fallbackFromCenter) {
                // This passes the "position" object itself, so projection only succeeds when
                // "position" carries "lat" and "lng" instead of x/y.
                point = projectCenter(position, utmZone);
                // Unlike AOIs, a POI with no coordinates is kept and placed at (0,0) rather than
                // dropped.
                if (point == null) {
                    point = TuplesKt.to(Double.valueOf(0.0d), Double.valueOf(0.0d));
                }
            } else {
                point = TuplesKt.to(Double.valueOf(0.0d), Double.valueOf(0.0d));
            }
            // The sub-AOI id uses the Long-then-content rule but stays null when absent, unlike
            // the id fields that skip the POI.
            Object subAoiElement = jsonObject.get("sub_aoi_id");
            JsonPrimitive subAoiPrimitive = subAoiElement instanceof JsonPrimitive ? (JsonPrimitive) subAoiElement : null;
            String subAoiId;
            if (subAoiPrimitive != null) {
                Long subAoiLong = JsonElementKt.getLongOrNull(subAoiPrimitive);
                if (subAoiLong == null || (subAoiId = subAoiLong.toString()) == null) {
                    subAoiId = JsonElementKt.getContentOrNull(subAoiPrimitive);
                }
            } else {
                subAoiId = null;
            }
            // Address, vibe, history note and opening hours stay null when absent, while crowd,
            // category and best hours default to "".
            Object addressElement = jsonObject.get("address");
            JsonPrimitive addressPrimitive = addressElement instanceof JsonPrimitive ? (JsonPrimitive) addressElement : null;
            String address = addressPrimitive != null ? JsonElementKt.getContentOrNull(addressPrimitive) : null;
            Object vibeElement = jsonObject.get("vibe");
            JsonPrimitive vibePrimitive = vibeElement instanceof JsonPrimitive ? (JsonPrimitive) vibeElement : null;
            String vibe = vibePrimitive != null ? JsonElementKt.getContentOrNull(vibePrimitive) : null;
            Object historyElement = jsonObject.get("history_note");
            JsonPrimitive historyPrimitive = historyElement instanceof JsonPrimitive ? (JsonPrimitive) historyElement : null;
            String historyNote = historyPrimitive != null ? JsonElementKt.getContentOrNull(historyPrimitive) : null;
            Object openingHoursElement = jsonObject.get("opening_hours");
            JsonPrimitive openingHoursPrimitive = openingHoursElement instanceof JsonPrimitive ? (JsonPrimitive) openingHoursElement : null;
            String openingHours = openingHoursPrimitive != null ? JsonElementKt.getContentOrNull(openingHoursPrimitive) : null;
            Object bestForElement = jsonObject.get("best_for");
            JsonArray bestForArray = bestForElement instanceof JsonArray ? (JsonArray) bestForElement : null;
            List<String> bestFor;
            // Items that are not primitives, or for which JsonElementKt.getContentOrNull yields null, are dropped. The
            // remaining items keep their order.
            if (bestForArray != null) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (Object item : bestForArray) {
                    JsonPrimitive itemPrimitive = item instanceof JsonPrimitive ? (JsonPrimitive) item : null;
                    String value = itemPrimitive != null ? JsonElementKt.getContentOrNull(itemPrimitive) : null;
                    if (value != null) {
                        arrayList2.add(value);
                    }
                }
                bestFor = arrayList2;
            } else {
                bestFor = CollectionsKt.emptyList();
            }
            Object priceElement = jsonObject.get("price_level");
            JsonPrimitive pricePrimitive = priceElement instanceof JsonPrimitive ? (JsonPrimitive) priceElement : null;
            Integer price;
            int priceLevel;
            // A price that is not an integer, such as 2.5 or "high", falls back to 0, as does a
            // missing one; youth_play_score below follows the same rule.
            if (pricePrimitive != null && (price = JsonElementKt.getIntOrNull(pricePrimitive)) != null) {
                priceLevel = price;
            } else {
                priceLevel = 0;
            }
            Object youthElement = jsonObject.get("youth_play_score");
            JsonPrimitive youthPrimitive = youthElement instanceof JsonPrimitive ? (JsonPrimitive) youthElement : null;
            Integer youth;
            int youthPlayScore;
            if (youthPrimitive != null && (youth = JsonElementKt.getIntOrNull(youthPrimitive)) != null) {
                youthPlayScore = youth;
            } else {
                youthPlayScore = 0;
            }
            Object indoorElement = jsonObject.get("indoor");
            JsonPrimitive indoorPrimitive = indoorElement instanceof JsonPrimitive ? (JsonPrimitive) indoorElement : null;
            Boolean indoorValue;
            boolean indoor;
            if (indoorPrimitive != null && (indoorValue = JsonElementKt.getBooleanOrNull(indoorPrimitive)) != null) {
                indoor = indoorValue;
            } else {
                // indoor defaults to true, not false, when the field is absent or JsonElementKt.getBooleanOrNull yields
                // null.
                indoor = true;
            }
            Object tagsElement = jsonObject.get("tags");
            JsonArray tagsArray = tagsElement instanceof JsonArray ? (JsonArray) tagsElement : null;
            List<String> tags;
            if (tagsArray != null) {
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (Object item : tagsArray) {
                    JsonPrimitive itemPrimitive = item instanceof JsonPrimitive ? (JsonPrimitive) item : null;
                    String value = itemPrimitive != null ? JsonElementKt.getContentOrNull(itemPrimitive) : null;
                    if (value != null) {
                        arrayList3.add(value);
                    }
                }
                tags = arrayList3;
            } else {
                tags = CollectionsKt.emptyList();
            }
            Object crowdElement = jsonObject.get("crowd");
            JsonPrimitive crowdPrimitive = crowdElement instanceof JsonPrimitive ? (JsonPrimitive) crowdElement : null;
            String crowd;
            if (crowdPrimitive == null || (crowd = JsonElementKt.getContentOrNull(crowdPrimitive)) == null) {
                crowd = "";
            }
            Object metroElement = jsonObject.get("nearest_metro");
            JsonObject metroObject = metroElement instanceof JsonObject ? (JsonObject) metroElement : null;
            // Stored as "station|line".
            String nearestMetro;
            if (metroObject != null) {
                Object stationElement = metroObject.get("station");
                JsonPrimitive stationPrimitive = stationElement instanceof JsonPrimitive ? (JsonPrimitive) stationElement : null;
                String station;
                if (stationPrimitive == null || (station = JsonElementKt.getContentOrNull(stationPrimitive)) == null) {
                    station = "";
                }
                Object lineElement = metroObject.get("line");
                JsonPrimitive linePrimitive = lineElement instanceof JsonPrimitive ? (JsonPrimitive) lineElement : null;
                String line;
                if (linePrimitive == null || (line = JsonElementKt.getContentOrNull(linePrimitive)) == null) {
                    line = "";
                }
                // Both parts always appear with the separator: {"station":"A"} gives "A|", an
                // empty metro object gives "|", and an absent or non-object "nearest_metro" gives
                // "".
                nearestMetro = station + "|" + line;
            } else {
                nearestMetro = "";
            }
            Object bestHoursElement = jsonObject.get("best_hours");
            JsonPrimitive bestHoursPrimitive = bestHoursElement instanceof JsonPrimitive ? (JsonPrimitive) bestHoursElement : null;
            if (bestHoursPrimitive != null) {
                String value = JsonElementKt.getContentOrNull(bestHoursPrimitive);
                if (value != null) {
                    bestHours = value;
                }
            }
            Object durationElement = jsonObject.get("visit_duration_min");
            JsonPrimitive durationPrimitive = durationElement instanceof JsonPrimitive ? (JsonPrimitive) durationElement : null;
            Integer duration;
            int visitDurationMin;
            if (durationPrimitive != null && (duration = JsonElementKt.getIntOrNull(durationPrimitive)) != null) {
                visitDurationMin = duration;
            } else {
                // A missing or non-integer visit duration becomes 60 rather than 0.
                visitDurationMin = 60;
            }
            // Each affordance is an object, and only its "zh" text is kept; items without a
            // textual "zh" are dropped and the rest keep their order.
            Object affordancesElement = jsonObject.get("affordances");
            JsonArray affordancesArray = affordancesElement instanceof JsonArray ? (JsonArray) affordancesElement : null;
            List<String> affordances;
            if (affordancesArray != null) {
                ArrayList<String> arrayList4 = new ArrayList<>();
                for (Object item : affordancesArray) {
                    JsonObject itemObject = item instanceof JsonObject ? (JsonObject) item : null;
                    String value;
                    if (itemObject != null) {
                        JsonElement zhElement = itemObject.get("zh");
                        if (zhElement != null) {
                            JsonPrimitive zhPrimitive = zhElement instanceof JsonPrimitive ? (JsonPrimitive) zhElement : null;
                            value = zhPrimitive != null ? JsonElementKt.getContentOrNull(zhPrimitive) : null;
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                    if (value != null) {
                        arrayList4.add(value);
                    }
                }
                affordances = arrayList4;
            } else {
                affordances = CollectionsKt.emptyList();
            }
            // Spot's constructor is positional, so this argument order must stay in step with its
            // parameter list; the point pair is unboxed the same way as AOI centroids.
            arrayList.add(new Spot(id, name, aoiId, category, ((Number) point.getFirst()).doubleValue(),
                    ((Number) point.getSecond()).doubleValue(), subAoiId, address, vibe, historyNote, bestFor, openingHours, priceLevel,
                    youthPlayScore, indoor, tags, crowd, nearestMetro, bestHours, visitDurationMin, affordances));
        }
        return arrayList;
    }

    public final List<DistrictEntry> parseSubAois(JsonArray jsonArray, int utmZone) {
        // Sub-AOIs require an id, a name, a parent AOI id and a projectable center; "code" is the
        // only optional field.
        ArrayList<DistrictEntry> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            JsonObject centerObject = null;
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            JsonElement idElement = jsonObject.get("sub_aoi_id");
            if (idElement != null) {
                JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
                if (idPrimitive != null) {
                    Long idLong = JsonElementKt.getLongOrNull(idPrimitive);
                    String id;
                    if (idLong == null || (id = idLong.toString()) == null) {
                        id = JsonElementKt.getContentOrNull(idPrimitive);
                    }
                    if (id == null) {
                        continue;
                    }
                    JsonElement nameElement = jsonObject.get("name");
                    if (nameElement != null) {
                        JsonPrimitive namePrimitive = JsonElementKt.getJsonPrimitive(nameElement);
                        if (namePrimitive != null) {
                            String name = JsonElementKt.getContentOrNull(namePrimitive);
                            if (name == null) {
                                continue;
                            }
                            // The parent id uses the same Long-then-content rule as other ids and
                            // is not matched against the AOI list.
                            JsonElement parentElement = jsonObject.get("parent_aoi_id");
                            if (parentElement != null) {
                                JsonPrimitive parentPrimitive = JsonElementKt.getJsonPrimitive(parentElement);
                                if (parentPrimitive != null) {
                                    Long parentLong = JsonElementKt.getLongOrNull(parentPrimitive);
                                    String parentId;
                                    if (parentLong == null || (parentId = parentLong.toString()) == null) {
                                        parentId = JsonElementKt.getContentOrNull(parentPrimitive);
                                    }
                                    if (parentId == null) {
                                        continue;
                                    }
                                    Object centerElement = jsonObject.get("center");
                                    if (centerElement instanceof JsonObject) {
                                        centerObject = (JsonObject) centerElement;
                                    }
                                    // There is no flag and no planar alternative here: a sub-AOI
                                    // whose "center" lacks numeric lat and lng is skipped.
                                    Pair projectCenter = projectCenter(centerObject, utmZone);
                                    if (projectCenter == null) {
                                        continue;
                                    }
                                    // A missing or null "code" becomes "", so DistrictEntry always
                                    // gets a non-null code.
                                    JsonElement codeElement = jsonObject.get("code");
                                    JsonPrimitive codePrimitive;
                                    String code;
                                    if (codeElement == null || (codePrimitive = JsonElementKt.getJsonPrimitive(codeElement)) == null || (code = JsonElementKt.getContentOrNull(codePrimitive)) == null) {
                                        code = "";
                                    }
                                    arrayList.add(new DistrictEntry(id, code, name, parentId, ((Number) projectCenter.getFirst()).doubleValue(),
                                            ((Number) projectCenter.getSecond()).doubleValue()));
                                }
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    // Projects a {"lat", "lng"} object into the given UTM zone.
    public final Pair projectCenter(JsonObject jsonObject, int utmZone) {
        // Returns null for a null object, for a missing lat or lng, or for values that do not
        // parse as doubles; callers treat null as "cannot place".
        if (jsonObject != null) {
            JsonElement latElement = jsonObject.get("lat");
            if (latElement != null) {
                JsonPrimitive latPrimitive = JsonElementKt.getJsonPrimitive(latElement);
                if (latPrimitive != null) {
                    Double lat = JsonElementKt.getDoubleOrNull(latPrimitive);
                    if (lat != null) {
                        double doubleValue = lat;
                        JsonElement lngElement = jsonObject.get("lng");
                        if (lngElement != null) {
                            JsonPrimitive lngPrimitive = JsonElementKt.getJsonPrimitive(lngElement);
                            if (lngPrimitive != null) {
                                Double lng = JsonElementKt.getDoubleOrNull(lngPrimitive);
                                if (lng != null) {
                                    double doubleValue2 = lng;
                                    // Latitude goes first and longitude second, matching the order
                                    // toXy is called with; its pair is returned as is.
                                    return UtmProjector.INSTANCE.toXy(doubleValue, doubleValue2, utmZone);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    // UTM zone taken from an "EPSG:326xx" map projection; 51 when missing or out of range.
    public final int resolveEpsg(JsonObject jsonObject) {
        // Reads map.projection when "map" is an object and "projection" a primitive; any other
        // shape leaves projection null, which is treated as "".
        Object mapElement = jsonObject.get("map");
        String projection = null;
        JsonObject mapObject;
        if (mapElement instanceof JsonObject) {
            mapObject = (JsonObject) mapElement;
        } else {
            mapObject = null;
        }
        if (mapObject != null) {
            JsonElement projectionElement = mapObject.get("projection");
            if (projectionElement != null) {
                JsonPrimitive projectionPrimitive = projectionElement instanceof JsonPrimitive ? (JsonPrimitive) projectionElement : null;
                if (projectionPrimitive != null) {
                    projection = JsonElementKt.getContentOrNull(projectionPrimitive);
                }
            }
        }
        // Only the leading "EPSG:326" is stripped before the integer parse, so "EPSG:32651" yields
        // 51, while "EPSG:4326" keeps its prefix, fails to parse and gives null; a bare "12" is
        // parsed as 12 since there is nothing to strip.
        Integer zone = StringsKt.toIntOrNull(StringsKt.removePrefix(projection == null ? "" : projection, "EPSG:326"));
        // The range check also covers parsed values outside UTM's 1 to 60 zones, so "EPSG:32699"
        // gives 99, which is rejected, and the result falls back to 51.
        return zone != null && new IntRange(1, 60).contains(zone.intValue()) ? zone.intValue() : 51;
    }
}
