package unnamed;

import java.util.List;
import java.util.Map;

public final class CityCoordinates {

  /**
   * Single shared instance. Both tables are static, so every caller sees the same data.
   */
  public static final CityCoordinates INSTANCE = new CityCoordinates();

  /**
   * Holds 34 names in display order. Each one is also a key of coordinatesByCity, at the same
   * position among its first 34 entries.
   */
  public static final List cityNames =
      as
          .r(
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
   * Holds 43 entries: the 34 names above plus 9 more keys that can be looked up but are never
   * returned by getCityNames. Several extra keys repeat an earlier pair; for example, (32.1,
   * 118.8) appears twice.
   */
  public static final Map coordinatesByCity =
      Tc0.l(
          new qn0[] {
            fX0.a("\u5317\u4eac", fX0.a(39.9, 116.4)),
            fX0.a("\u4e0a\u6d77", fX0.a(31.2, 121.5)),
            fX0.a("\u5929\u6d25", fX0.a(39.1, 117.2)),
            fX0.a("\u91cd\u5e86", fX0.a(29.5, 106.5)),
            fX0.a("\u5e7f\u4e1c", fX0.a(23.1, 113.3)),
            fX0.a("\u6d59\u6c5f", fX0.a(30.3, 120.2)),
            fX0.a("\u6c5f\u82cf", fX0.a(32.1, 118.8)),
            fX0.a("\u56db\u5ddd", fX0.a(30.6, 104.1)),
            fX0.a("\u6e56\u5317", fX0.a(30.6, 114.3)),
            fX0.a("\u6e56\u5357", fX0.a(28.2, 113.0)),
            fX0.a("\u798f\u5efa", fX0.a(26.1, 119.3)),
            fX0.a("\u5c71\u4e1c", fX0.a(36.7, 117.0)),
            fX0.a("\u6cb3\u5357", fX0.a(34.8, 113.6)),
            fX0.a("\u6cb3\u5317", fX0.a(38.0, 114.5)),
            fX0.a("\u9655\u897f", fX0.a(34.3, 108.9)),
            fX0.a("\u8fbd\u5b81", fX0.a(41.8, 123.4)),
            fX0.a("\u5409\u6797", fX0.a(43.9, 125.3)),
            fX0.a("\u9ed1\u9f99\u6c5f", fX0.a(45.8, 126.5)),
            fX0.a("\u5b89\u5fbd", fX0.a(31.9, 117.3)),
            fX0.a("\u6c5f\u897f", fX0.a(28.7, 115.9)),
            fX0.a("\u5c71\u897f", fX0.a(37.9, 112.5)),
            fX0.a("\u5e7f\u897f", fX0.a(22.8, 108.4)),
            fX0.a("\u4e91\u5357", fX0.a(25.0, 102.7)),
            fX0.a("\u8d35\u5dde", fX0.a(26.6, 106.7)),
            fX0.a("\u7518\u8083", fX0.a(36.1, 103.8)),
            fX0.a("\u5185\u8499\u53e4", fX0.a(40.8, 111.7)),
            fX0.a("\u65b0\u7586", fX0.a(43.8, 87.6)),
            fX0.a("\u897f\u85cf", fX0.a(29.7, 91.1)),
            fX0.a("\u5b81\u590f", fX0.a(38.5, 106.2)),
            fX0.a("\u9752\u6d77", fX0.a(36.6, 101.8)),
            fX0.a("\u6d77\u5357", fX0.a(20.0, 110.3)),
            fX0.a("\u53f0\u6e7e", fX0.a(25.0, 121.5)),
            fX0.a("\u9999\u6e2f", fX0.a(22.3, 114.2)),
            fX0.a("\u6fb3\u95e8", fX0.a(22.2, 113.5)),
            fX0.a("\u82cf\u5dde", fX0.a(31.3, 120.6)),
            fX0.a("\u5357\u4eac", fX0.a(32.1, 118.8)),
            fX0.a("\u676d\u5dde", fX0.a(30.3, 120.2)),
            fX0.a("\u6df1\u5733", fX0.a(22.5, 114.1)),
            fX0.a("\u5e7f\u5dde", fX0.a(23.1, 113.3)),
            fX0.a("\u6210\u90fd", fX0.a(30.6, 104.1)),
            fX0.a("\u6b66\u6c49", fX0.a(30.6, 114.3)),
            fX0.a("\u897f\u5b89", fX0.a(34.3, 108.9)),
            fX0.a("\u957f\u6c99", fX0.a(28.2, 113.0))
          });

  public final List getCityNames() {
    return cityNames;
  }

  public final qn0 findCoordinates(String place) {

    xZ.h(place, "place");
    // Lookup matches the whole string exactly, so a name with extra spaces or different characters
    // falls through to the default below.
    qn0 entry = (qn0) coordinatesByCity.get(place);
    // Unknown places get the same pair as the first entry, (39.9, 116.4), so this method never
    // returns null. Editing the first entry does not change this default.
    if (entry == null) {
      entry = fX0.a(Double.valueOf(39.9), Double.valueOf(116.4));
    }

    return entry;
  }
}
