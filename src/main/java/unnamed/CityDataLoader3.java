package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns a city JSON asset into a CityMap of AOIs, POIs, sub-AOIs and edges. A malformed entry is
 * skipped on its own and does not fail the whole load.
 */
public final class CityDataLoader3 {
    public static final int LIMIT = 8;
    public static final CityDataLoader3 INSTANCE = new CityDataLoader3();
    /**
     * Built once and shared by every load. JsonConfig.INSTANCE is passed in when it is built.
     */
    public static final J00 json = r10.b(null, JsonConfig.INSTANCE, 1, null);

    // Average of the usable x/y points of a polygon, or null when there are none.
    public final qn0 centroid(K00 arr) {
        qn0 result = null;
        // This is a plain vertex mean, not an area centroid. For example, (0,0),(2,0),(2,2),(0,2)
        // gives (1,1). A ring that repeats its first vertex counts that vertex twice, so the same
        // square closed with (0,0) gives (0.8,0.8).
        if (arr != null && !arr.isEmpty()) {
            double sumX = 0.0d;
            int count = 0;
            double sumY = 0.0d;
            Iterator iterator = arr.iterator();
            while (iterator.hasNext()) {
                a10 jsonElement = (a10) iterator.next();
                z10 jsonObject;
                if (jsonElement instanceof z10) {
                    jsonObject = (z10) jsonElement;
                } else {
                    jsonObject = null;
                }
                // Non-object entries are skipped and not counted. So are points that lack a
                // numeric x or a numeric y.
                if (jsonObject == null) {
                    continue;
                }
                a10 xElement = (a10) jsonObject.get("x");
                if (xElement != null) {
                    D10 xPrimitive = c10.o(xElement);
                    if (xPrimitive != null) {
                        Double x = c10.i(xPrimitive);
                        if (x != null) {
                            double doubleValue = x;
                            a10 yElement = (a10) jsonObject.get("y");
                            if (yElement != null) {
                                D10 yPrimitive = c10.o(yElement);
                                if (yPrimitive != null) {
                                    Double y = c10.i(yPrimitive);
                                    if (y != null) {
                                        double doubleValue2 = y;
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
            // With no usable point, this returns null instead of dividing 0/0 into NaN, which lets
            // callers fall back to a projected center.
            if (count != 0) {
                double divisor = count;
                result = fX0.a(Double.valueOf(sumX / divisor), Double.valueOf(sumY / divisor));
            }
        }
        return result;
    }

    /**
     * Reads the bundled asset without the lat/lng fallback. AOIs then need polygon_xy, and POIs
     * take xy before position.
     */
    public final CityMap loadDefault(FileSource assetProvider) {
        return loadCity(assetProvider, "life/suzhou.v4.json", false);
    }

    /**
     * Reads any other asset path. Here AOIs and POIs may fall back to projecting lat/lng.
     */
    public final CityMap loadFrom(FileSource assetProvider, String assetPath) {
        return loadCity(assetProvider, assetPath, true);
    }

    /**
     * Never throws for a bad asset. A read failure, unparseable JSON, a non-object root or zero
     * usable AOIs all return the same empty CityMapData.
     */
    public final CityMap loadCity(FileSource fileSource, String assetPath, boolean fallbackFromCenter) {
        Object textResult;
        try {
            // Any Throwable from reading the resource is captured here, and the load ends in the
            // empty result below.
            textResult = GA0.b(rN0.r(fileSource.getResource(assetPath)));
        } catch (Throwable th) {
            textResult = GA0.b(HA0.a(th));
        }
        List edges = null;
        String text = (String) (GA0.g(textResult) ? null : textResult);
        if (text == null) {
            return new CityMapData(null, null, null, null, 15, null);
        }
        Object jsonResult;
        try {
            // Parse failures are captured the same way. A root that is not an object is treated
            // like a failure.
            jsonResult = GA0.b(c10.n(json.g(text)));
        } catch (Throwable th) {
            jsonResult = GA0.b(HA0.a(th));
        }
        z10 jsonObject = (z10) (GA0.g(jsonResult) ? null : jsonResult);
        if (jsonObject == null) {
            return new CityMapData(null, null, null, null, 15, null);
        }
        // The zone is resolved once, so AOIs, POIs and sub-AOIs all project lat/lng into the same
        // grid.
        int utmZone = resolveEpsg(jsonObject);
        a10 aoisElement = (a10) jsonObject.get("aois");
        K00 aoisArray;
        List aois;
        // A missing or non-array section gives an empty list for that section and does not stop
        // the load.
        if (aoisElement != null && (aoisArray = c10.m(aoisElement)) != null) {
            aois = INSTANCE.parseAois(aoisArray, fallbackFromCenter, utmZone);
        } else {
            aois = null;
        }
        if (aois == null) {
            aois = as.o();
        }
        a10 poisElement = (a10) jsonObject.get("pois");
        K00 poisArray;
        List pois;
        if (poisElement != null && (poisArray = c10.m(poisElement)) != null) {
            pois = INSTANCE.parsePois(poisArray, fallbackFromCenter, utmZone);
        } else {
            pois = null;
        }
        if (pois == null) {
            pois = as.o();
        }
        a10 subAoisElement = (a10) jsonObject.get("sub_aois");
        K00 subAoisArray;
        List subAois;
        if (subAoisElement != null && (subAoisArray = c10.m(subAoisElement)) != null) {
            subAois = INSTANCE.parseSubAois(subAoisArray, utmZone);
        } else {
            subAois = null;
        }
        if (subAois == null) {
            subAois = as.o();
        }
        a10 edgesElement = (a10) jsonObject.get("edges");
        if (edgesElement != null) {
            K00 edgesArray = c10.m(edgesElement);
            if (edgesArray != null) {
                // Edges are kept as read. Their from/to ids are not checked against the parsed
                // AOIs.
                edges = INSTANCE.parseEdges(edgesArray);
            }
        }
        List parsedEdges = edges == null ? as.o() : edges;
        // When there are no AOIs, the POIs, sub-AOIs and edges already parsed are thrown away as
        // well.
        return aois.isEmpty() ? new CityMapData(null, null, null, null, 15, null) : new CityMapData(aois, pois, subAois, parsedEdges);
    }

    /**
     * Keeps only entries that have an id, a name and a position. Any other entry is dropped
     * without notice, and output order follows input order.
     */
    public final List<Coordinate> parseAois(K00 jsonArray, boolean fallbackFromCenter, int utmZone) {
        // Sized to the input, because the output can only be the same length or shorter.
        ArrayList<Coordinate> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            a10 element = (a10) iterator.next();
            z10 centerObject = null;
            qn0 projectCenter = null;
            z10 jsonObject;
            if (element instanceof z10) {
                jsonObject = (z10) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            a10 idElement = (a10) jsonObject.get("aoi_id");
            if (idElement != null) {
                D10 idPrimitive = c10.o(idElement);
                if (idPrimitive != null) {
                    Long idLong = c10.r(idPrimitive);
                    String id;
                    // The id is tried as a Long first and then through c10.g. An entry that yields
                    // neither is skipped.
                    if (idLong == null || (id = idLong.toString()) == null) {
                        id = c10.g(idPrimitive);
                    }
                    if (id == null) {
                        continue;
                    }
                    a10 nameElement = (a10) jsonObject.get("name");
                    if (nameElement != null) {
                        D10 namePrimitive = c10.o(nameElement);
                        if (namePrimitive != null) {
                            String name = c10.g(namePrimitive);
                            if (name == null) {
                                continue;
                            }
                            a10 polygonElement = (a10) jsonObject.get("polygon_xy");
                            // Position is taken from the polygon vertex mean first. The projected
                            // center is used only when fallbackFromCenter is set, and with neither
                            // the AOI is dropped.
                            qn0 centroid = centroid(polygonElement != null ? c10.m(polygonElement) : null);
                            if (centroid == null) {
                                if (fallbackFromCenter) {
                                    Object centerElement = jsonObject.get("center");
                                    if (centerElement instanceof z10) {
                                        centerObject = (z10) centerElement;
                                    }
                                    projectCenter = projectCenter(centerObject, utmZone);
                                }
                                if (projectCenter == null) {
                                    continue;
                                }
                                centroid = projectCenter;
                            }
                            a10 landUseElement = (a10) jsonObject.get("urban_land_use");
                            D10 landUsePrimitive;
                            String landUse;
                            // A missing or unreadable land use becomes an empty string, so the AOI
                            // is still kept.
                            if (landUseElement == null || (landUsePrimitive = c10.o(landUseElement)) == null || (landUse = c10.g(landUsePrimitive)) == null) {
                                landUse = "";
                            }
                            arrayList.add(new Coordinate(id, name, ((Number) centroid.c()).doubleValue(), ((Number) centroid.d()).doubleValue(), landUse));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * An edge needs both from_aoi and to_aoi. Every other field has a default, so an edge is never
     * dropped for lacking them.
     */
    public final List<AoiEdge> parseEdges(K00 jsonArray) {
        ArrayList<AoiEdge> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            a10 element = (a10) iterator.next();
            z10 jsonObject;
            if (element instanceof z10) {
                jsonObject = (z10) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            a10 fromElement = (a10) jsonObject.get("from_aoi");
            if (fromElement != null) {
                D10 fromPrimitive = c10.o(fromElement);
                if (fromPrimitive != null) {
                    Long fromLong = c10.r(fromPrimitive);
                    String from;
                    // The from and to ids follow the same rule as AOI ids: a Long first, then
                    // c10.g.
                    if (fromLong == null || (from = fromLong.toString()) == null) {
                        from = c10.g(fromPrimitive);
                    }
                    if (from == null) {
                        continue;
                    }
                    a10 toElement = (a10) jsonObject.get("to_aoi");
                    if (toElement != null) {
                        D10 toPrimitive = c10.o(toElement);
                        if (toPrimitive != null) {
                            Long toLong = c10.r(toPrimitive);
                            String to;
                            if (toLong == null || (to = toLong.toString()) == null) {
                                to = c10.g(toPrimitive);
                            }
                            if (to == null) {
                                continue;
                            }
                            a10 distanceElement = (a10) jsonObject.get("distance_km");
                            D10 distancePrimitive;
                            Double distance;
                            double doubleValue;
                            // A missing or non-numeric distance becomes 0.0, which cannot be told
                            // apart from a real zero distance.
                            if (distanceElement != null && (distancePrimitive = c10.o(distanceElement)) != null && (distance = c10.i(distancePrimitive)) != null) {
                                doubleValue = distance;
                            } else {
                                doubleValue = 0.0d;
                            }
                            a10 bestModeElement = (a10) jsonObject.get("best_mode");
                            D10 bestModePrimitive;
                            String bestMode;
                            // bestMode defaults to empty and is not checked against the keys of
                            // the modes map.
                            if (bestModeElement == null || (bestModePrimitive = c10.o(bestModeElement)) == null || (bestMode = c10.g(bestModePrimitive)) == null) {
                                bestMode = "";
                            }
                            // LinkedHashMap keeps the modes in the order the JSON object iterates
                            // them.
                            Map<String, ModeOption> linkedHashMap = new LinkedHashMap<>();
                            Object modesElement = jsonObject.get("modes");
                            Map modesObject;
                            // A missing or non-object modes field leaves the map empty, but the
                            // edge is still added.
                            if (modesElement instanceof z10) {
                                modesObject = (z10) modesElement;
                            } else {
                                modesObject = null;
                            }
                            if (modesObject != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) modesObject.entrySet()) {
                                    String key = (String) entry.getKey();
                                    a10 value = (a10) entry.getValue();
                                    z10 modeObject;
                                    if (value instanceof z10) {
                                        modeObject = (z10) value;
                                    } else {
                                        modeObject = null;
                                    }
                                    if (modeObject == null) {
                                        continue;
                                    }
                                    // A mode without a numeric time_min is left out. Its note
                                    // defaults to an empty string.
                                    a10 timeElement = (a10) modeObject.get("time_min");
                                    if (timeElement != null) {
                                        D10 timePrimitive = c10.o(timeElement);
                                        if (timePrimitive != null) {
                                            Double time = c10.i(timePrimitive);
                                            if (time != null) {
                                                double timeMin = time;
                                                a10 noteElement = (a10) modeObject.get("note");
                                                D10 notePrimitive;
                                                String note;
                                                if (noteElement == null || (notePrimitive = c10.o(noteElement)) == null || (note = c10.g(notePrimitive)) == null) {
                                                    note = "";
                                                }
                                                linkedHashMap.put(key, new ModeOption(timeMin, note));
                                            }
                                        }
                                    }
                                }
                            }
                            arrayList.add(new AoiEdge(from, to, doubleValue, bestMode, linkedHashMap));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * A POI needs an id, a name and an aoi_id. All other fields fall back to defaults, so a POI is
     * never dropped for lacking a position.
     */
    public final List<Spot> parsePois(K00 jsonArray, boolean fallbackFromCenter, int utmZone) {
        ArrayList<Spot> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            a10 element = (a10) iterator.next();
            z10 jsonObject;
            if (element instanceof z10) {
                jsonObject = (z10) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            // The alternative key is tried only when the first key is absent. If the first key is
            // present but unusable, the POI is skipped without trying the other.
            a10 idElement = (a10) jsonObject.get("poi_id");
            if (idElement == null) {
                idElement = (a10) jsonObject.get("id");
            }
            if (idElement == null) {
                continue;
            }
            D10 idPrimitive = c10.o(idElement);
            if (idPrimitive == null) {
                continue;
            }
            Long idLong = c10.r(idPrimitive);
            String id;
            if (idLong == null || (id = idLong.toString()) == null) {
                id = c10.g(idPrimitive);
            }
            if (id == null) {
                continue;
            }
            a10 nameElement = (a10) jsonObject.get("name");
            if (nameElement == null) {
                continue;
            }
            D10 namePrimitive = c10.o(nameElement);
            if (namePrimitive == null) {
                continue;
            }
            String name = c10.g(namePrimitive);
            if (name == null) {
                continue;
            }
            a10 aoiElement = (a10) jsonObject.get("aoi_id");
            if (aoiElement == null) {
                aoiElement = (a10) jsonObject.get("aoiId");
            }
            if (aoiElement == null) {
                continue;
            }
            D10 aoiPrimitive = c10.o(aoiElement);
            if (aoiPrimitive == null) {
                continue;
            }
            Long aoiLong = c10.r(aoiPrimitive);
            String aoiId;
            if (aoiLong == null || (aoiId = aoiLong.toString()) == null) {
                aoiId = c10.g(aoiPrimitive);
            }
            if (aoiId == null) {
                continue;
            }
            // If category is present but yields no string, type is not consulted and the category
            // becomes empty.
            a10 categoryElement = (a10) jsonObject.get("category");
            if (categoryElement == null) {
                categoryElement = (a10) jsonObject.get("type");
            }
            String bestHours = "";
            D10 categoryPrimitive;
            String category;
            if (categoryElement == null || (categoryPrimitive = c10.o(categoryElement)) == null || (category = c10.g(categoryPrimitive)) == null) {
                category = "";
            }
            Object positionElement = jsonObject.get("position");
            // These lookups use instanceof D10 rather than c10.o, so an x or y that is not a
            // primitive counts as missing.
            z10 position = positionElement instanceof z10 ? (z10) positionElement : null;
            a10 positionXElement = position != null ? (a10) position.get("x") : null;
            D10 positionXPrimitive = positionXElement instanceof D10 ? (D10) positionXElement : null;
            Double positionX = positionXPrimitive != null ? c10.i(positionXPrimitive) : null;
            a10 positionYElement = position != null ? (a10) position.get("y") : null;
            D10 positionYPrimitive = positionYElement instanceof D10 ? (D10) positionYElement : null;
            Double positionY = positionYPrimitive != null ? c10.i(positionYPrimitive) : null;
            Object xyElement = jsonObject.get("xy");
            z10 xy = xyElement instanceof z10 ? (z10) xyElement : null;
            a10 xyXElement = xy != null ? (a10) xy.get("x") : null;
            D10 xyXPrimitive = xyXElement instanceof D10 ? (D10) xyXElement : null;
            Double xyX = xyXPrimitive != null ? c10.i(xyXPrimitive) : null;
            a10 xyYElement = xy != null ? (a10) xy.get("y") : null;
            D10 xyYPrimitive = xyYElement instanceof D10 ? (D10) xyYElement : null;
            Double xyY = xyYPrimitive != null ? c10.i(xyYPrimitive) : null;
            // "xy" wins unless center fallback is on; then "position", then the projected position.
            qn0 point;
            if (!fallbackFromCenter && xyX != null && xyY != null) {
                point = fX0.a(xyX, xyY);
            } else if (positionX != null && positionY != null) {
                point = fX0.a(positionX, positionY);
            } else if (fallbackFromCenter) {
                point = projectCenter(position, utmZone);
                if (point == null) {
                    // If the projection fails, the POI is kept at (0,0) rather than dropped.
                    // Callers cannot tell this from a real point at the origin.
                    point = fX0.a(Double.valueOf(0.0d), Double.valueOf(0.0d));
                }
            } else {
                // Without fallback, a POI with neither a complete xy nor a complete position also
                // lands at (0,0).
                point = fX0.a(Double.valueOf(0.0d), Double.valueOf(0.0d));
            }
            Object subAoiElement = jsonObject.get("sub_aoi_id");
            D10 subAoiPrimitive = subAoiElement instanceof D10 ? (D10) subAoiElement : null;
            String subAoiId;
            // sub_aoi_id is optional and stays null when absent. Address, vibe, history_note and
            // opening_hours also stay null, unlike the fields that default to an empty string.
            if (subAoiPrimitive != null) {
                Long subAoiLong = c10.r(subAoiPrimitive);
                if (subAoiLong == null || (subAoiId = subAoiLong.toString()) == null) {
                    subAoiId = c10.g(subAoiPrimitive);
                }
            } else {
                subAoiId = null;
            }
            Object addressElement = jsonObject.get("address");
            D10 addressPrimitive = addressElement instanceof D10 ? (D10) addressElement : null;
            String address = addressPrimitive != null ? c10.g(addressPrimitive) : null;
            Object vibeElement = jsonObject.get("vibe");
            D10 vibePrimitive = vibeElement instanceof D10 ? (D10) vibeElement : null;
            String vibe = vibePrimitive != null ? c10.g(vibePrimitive) : null;
            Object historyElement = jsonObject.get("history_note");
            D10 historyPrimitive = historyElement instanceof D10 ? (D10) historyElement : null;
            String historyNote = historyPrimitive != null ? c10.g(historyPrimitive) : null;
            Object openingHoursElement = jsonObject.get("opening_hours");
            D10 openingHoursPrimitive = openingHoursElement instanceof D10 ? (D10) openingHoursElement : null;
            String openingHours = openingHoursPrimitive != null ? c10.g(openingHoursPrimitive) : null;
            Object bestForElement = jsonObject.get("best_for");
            K00 bestForArray = bestForElement instanceof K00 ? (K00) bestForElement : null;
            List<String> bestFor;
            // Items that are not primitives, or for which c10.g yields null, are dropped. The
            // remaining items keep their order.
            if (bestForArray != null) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (Object item : bestForArray) {
                    D10 itemPrimitive = item instanceof D10 ? (D10) item : null;
                    String value = itemPrimitive != null ? c10.g(itemPrimitive) : null;
                    if (value != null) {
                        arrayList2.add(value);
                    }
                }
                bestFor = arrayList2;
            } else {
                bestFor = as.o();
            }
            Object priceElement = jsonObject.get("price_level");
            D10 pricePrimitive = priceElement instanceof D10 ? (D10) priceElement : null;
            Integer price;
            int priceLevel;
            // A missing price_level defaults to 0, and youth_play_score does the same below.
            if (pricePrimitive != null && (price = c10.l(pricePrimitive)) != null) {
                priceLevel = price;
            } else {
                priceLevel = 0;
            }
            Object youthElement = jsonObject.get("youth_play_score");
            D10 youthPrimitive = youthElement instanceof D10 ? (D10) youthElement : null;
            Integer youth;
            int youthPlayScore;
            if (youthPrimitive != null && (youth = c10.l(youthPrimitive)) != null) {
                youthPlayScore = youth;
            } else {
                youthPlayScore = 0;
            }
            Object indoorElement = jsonObject.get("indoor");
            D10 indoorPrimitive = indoorElement instanceof D10 ? (D10) indoorElement : null;
            Boolean indoorValue;
            boolean indoor;
            if (indoorPrimitive != null && (indoorValue = c10.f(indoorPrimitive)) != null) {
                indoor = indoorValue;
            } else {
                // indoor defaults to true, not false, when the field is absent or c10.f yields
                // null.
                indoor = true;
            }
            Object tagsElement = jsonObject.get("tags");
            K00 tagsArray = tagsElement instanceof K00 ? (K00) tagsElement : null;
            List<String> tags;
            if (tagsArray != null) {
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (Object item : tagsArray) {
                    D10 itemPrimitive = item instanceof D10 ? (D10) item : null;
                    String value = itemPrimitive != null ? c10.g(itemPrimitive) : null;
                    if (value != null) {
                        arrayList3.add(value);
                    }
                }
                tags = arrayList3;
            } else {
                tags = as.o();
            }
            Object crowdElement = jsonObject.get("crowd");
            D10 crowdPrimitive = crowdElement instanceof D10 ? (D10) crowdElement : null;
            String crowd;
            if (crowdPrimitive == null || (crowd = c10.g(crowdPrimitive)) == null) {
                crowd = "";
            }
            Object metroElement = jsonObject.get("nearest_metro");
            z10 metroObject = metroElement instanceof z10 ? (z10) metroElement : null;
            // Stored as "station|line".
            String nearestMetro;
            // Either half may be empty: {"station":"A"} gives "A|". A missing object gives "" with
            // no separator, which is different from "|".
            if (metroObject != null) {
                Object stationElement = metroObject.get("station");
                D10 stationPrimitive = stationElement instanceof D10 ? (D10) stationElement : null;
                String station;
                if (stationPrimitive == null || (station = c10.g(stationPrimitive)) == null) {
                    station = "";
                }
                Object lineElement = metroObject.get("line");
                D10 linePrimitive = lineElement instanceof D10 ? (D10) lineElement : null;
                String line;
                if (linePrimitive == null || (line = c10.g(linePrimitive)) == null) {
                    line = "";
                }
                nearestMetro = station + "|" + line;
            } else {
                nearestMetro = "";
            }
            Object bestHoursElement = jsonObject.get("best_hours");
            D10 bestHoursPrimitive = bestHoursElement instanceof D10 ? (D10) bestHoursElement : null;
            if (bestHoursPrimitive != null) {
                String value = c10.g(bestHoursPrimitive);
                if (value != null) {
                    bestHours = value;
                }
            }
            Object durationElement = jsonObject.get("visit_duration_min");
            D10 durationPrimitive = durationElement instanceof D10 ? (D10) durationElement : null;
            Integer duration;
            int visitDurationMin;
            if (durationPrimitive != null && (duration = c10.l(durationPrimitive)) != null) {
                visitDurationMin = duration;
            } else {
                // A visit without a usable duration counts as 60 minutes.
                visitDurationMin = 60;
            }
            Object affordancesElement = jsonObject.get("affordances");
            K00 affordancesArray = affordancesElement instanceof K00 ? (K00) affordancesElement : null;
            List<String> affordances;
            if (affordancesArray != null) {
                ArrayList<String> arrayList4 = new ArrayList<>();
                for (Object item : affordancesArray) {
                    z10 itemObject = item instanceof z10 ? (z10) item : null;
                    String value;
                    if (itemObject != null) {
                        // Only the zh text of each object is kept. Plain primitive items in the
                        // array are dropped.
                        a10 zhElement = (a10) itemObject.get("zh");
                        if (zhElement != null) {
                            D10 zhPrimitive = zhElement instanceof D10 ? (D10) zhElement : null;
                            value = zhPrimitive != null ? c10.g(zhPrimitive) : null;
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
                affordances = as.o();
            }
            arrayList.add(new Spot(id, name, aoiId, category, ((Number) point.c()).doubleValue(),
                    ((Number) point.d()).doubleValue(), subAoiId, address, vibe, historyNote, bestFor, openingHours, priceLevel,
                    youthPlayScore, indoor, tags, crowd, nearestMetro, bestHours, visitDurationMin, affordances));
        }
        return arrayList;
    }

    /**
     * A sub-AOI needs an id, a name, a parent_aoi_id and a center that can be projected. There is
     * no polygon path and no fallbackFromCenter flag here, so the center is always required.
     */
    public final List<DistrictEntry> parseSubAois(K00 jsonArray, int utmZone) {
        ArrayList<DistrictEntry> arrayList = new ArrayList<>(jsonArray.size());
        Iterator iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            a10 element = (a10) iterator.next();
            z10 centerObject = null;
            z10 jsonObject;
            if (element instanceof z10) {
                jsonObject = (z10) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                continue;
            }
            a10 idElement = (a10) jsonObject.get("sub_aoi_id");
            if (idElement != null) {
                D10 idPrimitive = c10.o(idElement);
                if (idPrimitive != null) {
                    Long idLong = c10.r(idPrimitive);
                    String id;
                    if (idLong == null || (id = idLong.toString()) == null) {
                        id = c10.g(idPrimitive);
                    }
                    if (id == null) {
                        continue;
                    }
                    a10 nameElement = (a10) jsonObject.get("name");
                    if (nameElement != null) {
                        D10 namePrimitive = c10.o(nameElement);
                        if (namePrimitive != null) {
                            String name = c10.g(namePrimitive);
                            if (name == null) {
                                continue;
                            }
                            a10 parentElement = (a10) jsonObject.get("parent_aoi_id");
                            if (parentElement != null) {
                                D10 parentPrimitive = c10.o(parentElement);
                                if (parentPrimitive != null) {
                                    Long parentLong = c10.r(parentPrimitive);
                                    String parentId;
                                    if (parentLong == null || (parentId = parentLong.toString()) == null) {
                                        parentId = c10.g(parentPrimitive);
                                    }
                                    // The parent id is not checked against the parsed AOIs.
                                    if (parentId == null) {
                                        continue;
                                    }
                                    Object centerElement = jsonObject.get("center");
                                    if (centerElement instanceof z10) {
                                        centerObject = (z10) centerElement;
                                    }
                                    qn0 projectCenter = projectCenter(centerObject, utmZone);
                                    if (projectCenter == null) {
                                        continue;
                                    }
                                    a10 codeElement = (a10) jsonObject.get("code");
                                    D10 codePrimitive;
                                    String code;
                                    // A missing code becomes an empty string, so the entry is
                                    // still kept.
                                    if (codeElement == null || (codePrimitive = c10.o(codeElement)) == null || (code = c10.g(codePrimitive)) == null) {
                                        code = "";
                                    }
                                    arrayList.add(new DistrictEntry(id, code, name, parentId, ((Number) projectCenter.c()).doubleValue(),
                                            ((Number) projectCenter.d()).doubleValue()));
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
    public final qn0 projectCenter(z10 jsonObject, int utmZone) {
        // Returns null unless both lat and lng are numeric. Lat is passed to toXy first and lng
        // second.
        if (jsonObject != null) {
            a10 latElement = (a10) jsonObject.get("lat");
            if (latElement != null) {
                D10 latPrimitive = c10.o(latElement);
                if (latPrimitive != null) {
                    Double lat = c10.i(latPrimitive);
                    if (lat != null) {
                        double doubleValue = lat;
                        a10 lngElement = (a10) jsonObject.get("lng");
                        if (lngElement != null) {
                            D10 lngPrimitive = c10.o(lngElement);
                            if (lngPrimitive != null) {
                                Double lng = c10.i(lngPrimitive);
                                if (lng != null) {
                                    double doubleValue2 = lng;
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
    public final int resolveEpsg(z10 jsonObject) {
        Object mapElement = jsonObject.get("map");
        String projection = null;
        z10 mapObject;
        if (mapElement instanceof z10) {
            mapObject = (z10) mapElement;
        } else {
            mapObject = null;
        }
        if (mapObject != null) {
            a10 projectionElement = (a10) mapObject.get("projection");
            if (projectionElement != null) {
                D10 projectionPrimitive = c10.o(projectionElement);
                if (projectionPrimitive != null) {
                    projection = c10.g(projectionPrimitive);
                }
            }
        }
        // A null projection is parsed as an empty string, so a missing map or projection lands on
        // the default instead of throwing.
        Integer zone = qN0.l(sN0.r0(projection == null ? "" : projection, "EPSG:326"));
        return zone != null && new CY(1, 60).o(zone.intValue()) ? zone.intValue() : 51;
    }
}
