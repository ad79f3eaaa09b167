/*
 * Holds a fixed list of 34 place names and a table from 43 names to pairs of doubles, and looks
 * names up in that table. The first 34 table keys are the list's names in the same order; the
 * other 9 appear only in the table. findCoordinates does an exact-key lookup and falls back to a
 * fixed pair, so it never returns null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CityCoordinates {

  /**
   * Single shared instance; the data itself lives in static fields, so every caller sees the same
   * list and table.
   */
  public static final CityCoordinates INSTANCE = new CityCoordinates();

  /**
   * Raw List of String; callers reach it through getCityNames, which hands back this same static
   * object.
   */
  public static final List cityNames =
      CollectionsKt
          .listOf(
              new String[] {
                "\u5317\u4eac", "\u4e0a\u6d77", "\u5929\u6d25", "\u91cd\u5e86", "\u5e7f\u4e1c",
                "\u6d59\u6c5f", "\u6c5f\u82cf", "\u56db\u5ddd", "\u6e56\u5317", "\u6e56\u5357",
                "\u798f\u5efa", "\u5c71\u4e1c", "\u6cb3\u5357", "\u6cb3\u5317", "\u9655\u897f",
                "\u8fbd\u5b81", "\u5409\u6797", "\u9ed1\u9f99\u6c5f", "\u5b89\u5fbd", "\u6c5f\u897f",
                "\u5c71\u897f", "\u5e7f\u897f", "\u4e91\u5357", "\u8d35\u5dde", "\u7518\u8083",
                "\u5185\u8499\u53e4", "\u65b0\u7586", "\u897f\u85cf", "\u5b81\u590f", "\u9752\u6d77",
                "\u6d77\u5357", "\u53f0\u6e7e", "\u9999\u6e2f", "\u6fb3\u95e8"
              });

  /**
   * Built from Pair entries; several keys share a value, for example the 36th entry repeats the
   * 7th entry's pair (32.1, 118.8), so a pair does not identify one key.
   */
  public static final Map coordinatesByCity =
      MapsKt.mapOf(
          new Pair[] {
            TuplesKt.to("\u5317\u4eac", TuplesKt.to(39.9, 116.4)),
            TuplesKt.to("\u4e0a\u6d77", TuplesKt.to(31.2, 121.5)),
            TuplesKt.to("\u5929\u6d25", TuplesKt.to(39.1, 117.2)),
            TuplesKt.to("\u91cd\u5e86", TuplesKt.to(29.5, 106.5)),
            TuplesKt.to("\u5e7f\u4e1c", TuplesKt.to(23.1, 113.3)),
            TuplesKt.to("\u6d59\u6c5f", TuplesKt.to(30.3, 120.2)),
            TuplesKt.to("\u6c5f\u82cf", TuplesKt.to(32.1, 118.8)),
            TuplesKt.to("\u56db\u5ddd", TuplesKt.to(30.6, 104.1)),
            TuplesKt.to("\u6e56\u5317", TuplesKt.to(30.6, 114.3)),
            TuplesKt.to("\u6e56\u5357", TuplesKt.to(28.2, 113.0)),
            TuplesKt.to("\u798f\u5efa", TuplesKt.to(26.1, 119.3)),
            TuplesKt.to("\u5c71\u4e1c", TuplesKt.to(36.7, 117.0)),
            TuplesKt.to("\u6cb3\u5357", TuplesKt.to(34.8, 113.6)),
            TuplesKt.to("\u6cb3\u5317", TuplesKt.to(38.0, 114.5)),
            TuplesKt.to("\u9655\u897f", TuplesKt.to(34.3, 108.9)),
            TuplesKt.to("\u8fbd\u5b81", TuplesKt.to(41.8, 123.4)),
            TuplesKt.to("\u5409\u6797", TuplesKt.to(43.9, 125.3)),
            TuplesKt.to("\u9ed1\u9f99\u6c5f", TuplesKt.to(45.8, 126.5)),
            TuplesKt.to("\u5b89\u5fbd", TuplesKt.to(31.9, 117.3)),
            TuplesKt.to("\u6c5f\u897f", TuplesKt.to(28.7, 115.9)),
            TuplesKt.to("\u5c71\u897f", TuplesKt.to(37.9, 112.5)),
            TuplesKt.to("\u5e7f\u897f", TuplesKt.to(22.8, 108.4)),
            TuplesKt.to("\u4e91\u5357", TuplesKt.to(25.0, 102.7)),
            TuplesKt.to("\u8d35\u5dde", TuplesKt.to(26.6, 106.7)),
            TuplesKt.to("\u7518\u8083", TuplesKt.to(36.1, 103.8)),
            TuplesKt.to("\u5185\u8499\u53e4", TuplesKt.to(40.8, 111.7)),
            TuplesKt.to("\u65b0\u7586", TuplesKt.to(43.8, 87.6)),
            TuplesKt.to("\u897f\u85cf", TuplesKt.to(29.7, 91.1)),
            TuplesKt.to("\u5b81\u590f", TuplesKt.to(38.5, 106.2)),
            TuplesKt.to("\u9752\u6d77", TuplesKt.to(36.6, 101.8)),
            TuplesKt.to("\u6d77\u5357", TuplesKt.to(20.0, 110.3)),
            TuplesKt.to("\u53f0\u6e7e", TuplesKt.to(25.0, 121.5)),
            TuplesKt.to("\u9999\u6e2f", TuplesKt.to(22.3, 114.2)),
            TuplesKt.to("\u6fb3\u95e8", TuplesKt.to(22.2, 113.5)),
            TuplesKt.to("\u82cf\u5dde", TuplesKt.to(31.3, 120.6)),
            TuplesKt.to("\u5357\u4eac", TuplesKt.to(32.1, 118.8)),
            TuplesKt.to("\u676d\u5dde", TuplesKt.to(30.3, 120.2)),
            TuplesKt.to("\u6df1\u5733", TuplesKt.to(22.5, 114.1)),
            TuplesKt.to("\u5e7f\u5dde", TuplesKt.to(23.1, 113.3)),
            TuplesKt.to("\u6210\u90fd", TuplesKt.to(30.6, 104.1)),
            TuplesKt.to("\u6b66\u6c49", TuplesKt.to(30.6, 114.3)),
            TuplesKt.to("\u897f\u5b89", TuplesKt.to(34.3, 108.9)),
            TuplesKt.to("\u957f\u6c99", TuplesKt.to(28.2, 113.0))
          });

  public final List getCityNames() {
    // Returns the shared list itself, so callers see exactly what the static field holds.
    return cityNames;
  }

  public final Pair findCoordinates(String place) {

    // A null argument throws here, before the lookup.
    Intrinsics.checkNotNullParameter(place, "place");
    // Lookup uses the key's equals, so the text must match a key exactly; extra spaces or a
    // different form of the name miss.
    Pair entry = (Pair) coordinatesByCity.get(place);
    // A missing key yields a fresh pair (39.9, 116.4), the same values as the first table entry;
    // any unknown name returns that pair.
    if (entry == null) {
      entry = TuplesKt.to(Double.valueOf(39.9), Double.valueOf(116.4));
    }

    return entry;
  }
}
