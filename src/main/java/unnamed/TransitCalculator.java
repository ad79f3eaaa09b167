/*
 * Builds a transit reading for a natal chart. It computes a chart for the current date with fixed
 * numeric arguments, then compares every transiting planet with every natal planet by ecliptic
 * longitude. It also matches age-based life-cycle markers and writes a text summary from both.
 * calculateTransits drives the whole flow and returns every aspect found, plus the matched cycles,
 * in a TransitResult. The three nested classes only carry values, and the two formatter lambdas
 * turn cycles and aspects into summary text. The calculator keeps no fields, but its output
 * depends on the current clock.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * 星体行运计算器
 *
 * 功能：
 * - 计算当前行运星位（相对本命盘的相位）
 * - 计算重要生命周期（土星回归、木星回归等）
 */
public final class TransitCalculator {

    /**
     * Shared instance; the class holds no fields, so one instance serves all callers.
     */
    public static final TransitCalculator INSTANCE = new TransitCalculator();

    /**
     * 相位描述
     */
    public static final class TransitAspect {
        public final String transitingPlanet;
        public final String natalPlanet;
        /**
         * Holds one of the five aspect labels assigned in calculateTransits.
         */
        public final String type;
        /**
         * Distance in degrees from the exact aspect angle, e.g. 0.5 for planets 60.5 apart in a
         * sextile; for a conjunction it equals the separation itself.
         */
        public final double orb;
        /**
         * Fixed interpretation text picked by aspect type, and for conjunctions by transiting
         * planet.
         */
        public final String theme;

        public TransitAspect(String transitingPlanet, String natalPlanet,
                             String type, double orb, String theme) {
            this.transitingPlanet = transitingPlanet;
            this.natalPlanet = natalPlanet;
            this.type = type;
            this.orb = orb;
            this.theme = theme;
        }

        public String getTransitingPlanet() { return transitingPlanet; }
        public String getNatalPlanet() { return natalPlanet; }
        public String getType() { return type; }
        public String getTheme() { return theme; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TransitAspect)) {
                return false;
            }
            TransitAspect other = (TransitAspect) o;
            if (!Objects.equals(transitingPlanet, other.transitingPlanet)) {
                return false;
            }
            if (!Objects.equals(natalPlanet, other.natalPlanet)) {
                return false;
            }
            if (!Objects.equals(type, other.type)) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps
            // equals consistent with Double.hashCode.
            if (Double.compare(orb, other.orb) != 0) {
                return false;
            }
            return Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            // Calls hashCode directly on each string field, so hashing requires all of them
            // non-null, while equals tolerates nulls.
            return (((transitingPlanet.hashCode() * 31 + natalPlanet.hashCode()) * 31 + type.hashCode()) * 31
                    + Double.hashCode(orb)) * 31 + theme.hashCode();
        }

        @Override
        public String toString() {
            return "TransitAspect(transitingPlanet=" + transitingPlanet + ", natalPlanet=" + natalPlanet
                    + ", type=" + type + ", orb=" + orb + ", theme=" + theme + ")";
        }
    }

    /**
     * 生命周期标记
     */
    public static final class LifeCycle {
        public final String name;
        /**
         * Lower-case planet name; calculateTransits checks it for jupiter and saturn to treat
         * those cycles as recurring.
         */
        public final String planet;
        /**
         * Age in years of the first occurrence; recurring cycles are also matched near multiples
         * of it.
         */
        public final double age;
        public final String description;

        public LifeCycle(String name, String planet, double age, String description) {
            this.name = name;
            this.planet = planet;
            this.age = age;
            this.description = description;
        }

        public String getName() { return name; }
        public String getPlanet() { return planet; }
        public double getAge() { return age; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LifeCycle)) {
                return false;
            }
            LifeCycle other = (LifeCycle) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            if (!Objects.equals(planet, other.planet)) {
                return false;
            }
            if (Double.compare(age, other.age) != 0) {
                return false;
            }
            return Objects.equals(description, other.description);
        }

        @Override
        public int hashCode() {
            // Like TransitAspect, hashing requires name, planet and description to be non-null.
            return ((name.hashCode() * 31 + planet.hashCode()) * 31 + Double.hashCode(age)) * 31
                    + description.hashCode();
        }

        @Override
        public String toString() {
            return "LifeCycle(name=" + name + ", planet=" + planet + ", age=" + age
                    + ", description=" + description + ")";
        }
    }

    /**
     * 行运结果
     */
    public static final class TransitResult {
        /**
         * Calendar year taken from the same clock reading that dates the transit chart.
         */
        public final int currentYear;
        /**
         * Empty rather than null when the transit chart could not be computed.
         */
        public final List<PlanetPosition> transitingPlanets;
        /**
         * Holds every aspect found, including the ones left out of the summary.
         */
        public final List<TransitAspect> natalAspects;
        /**
         * Only cycles whose two-year window contains the given age, in marker order.
         */
        public final List<LifeCycle> majorCycles;
        public final String summary;

        public TransitResult(
                int currentYear,
                List<PlanetPosition> transitingPlanets,
                List<TransitAspect> natalAspects,
                List<LifeCycle> majorCycles,
                String summary
        ) {
            this.currentYear = currentYear;
            this.transitingPlanets = transitingPlanets;
            this.natalAspects = natalAspects;
            this.majorCycles = majorCycles;
            this.summary = summary;
        }

        public String getSummary() { return summary; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TransitResult)) {
                return false;
            }
            TransitResult other = (TransitResult) o;
            if (currentYear != other.currentYear) {
                return false;
            }
            if (!Objects.equals(transitingPlanets, other.transitingPlanets)) {
                return false;
            }
            if (!Objects.equals(natalAspects, other.natalAspects)) {
                return false;
            }
            if (!Objects.equals(majorCycles, other.majorCycles)) {
                return false;
            }
            return Objects.equals(summary, other.summary);
        }

        @Override
        public int hashCode() {
            // Requires every list and the summary to be non-null, whereas equals accepts nulls.
            return (((Integer.hashCode(currentYear) * 31 + transitingPlanets.hashCode()) * 31
                    + natalAspects.hashCode()) * 31 + majorCycles.hashCode()) * 31 + summary.hashCode();
        }

        @Override
        public String toString() {
            return "TransitResult(currentYear=" + currentYear + ", transitingPlanets=" + transitingPlanets
                    + ", natalAspects=" + natalAspects + ", majorCycles=" + majorCycles
                    + ", summary=" + summary + ")";
        }
    }

    /**
     * 计算行运
     *
     * @param natal 本命星盘
     * @param currentAge 当前年龄
     * @return 行运结果
     */
    public TransitResult calculateTransits(WesternSign natal, double currentAge) {
        // The clock is read once, so the year and the chart date come from the same instant even
        // across a year boundary.
        kotlinx.datetime.LocalDateTime now = DateHelper.now();
        int currentYear = now.getYear();

        String transitDate = DateHelper.formatDate(now);

        // 计算当前日期的行运星盘，失败时视为无行运星位
        WesternSign transitChart = null;
        try {
            transitChart = ChartCalculator.computeChart$default(
                    ChartCalculator.INSTANCE, transitDate, 39.9, 116.4, null, 8, null);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception ignored) {}

        List<PlanetPosition> transitingPlanets = transitChart != null
                ? transitChart.getPlanets()
                : null;
        // A failed chart and a chart with a null planet list both end up as an empty list, so the
        // loops below run zero times.
        if (transitingPlanets == null) {
            transitingPlanets = CollectionsKt.emptyList();
        }

        // 计算行运相位
        List<TransitAspect> aspects = new ArrayList<>();
        for (PlanetPosition transit : transitingPlanets) {
            // natal and its planet list must be non-null; unlike the transit side there is no
            // fallback here.
            for (PlanetPosition natalPlanet : natal.getPlanets()) {
                double aspectResult = Math.abs(
                        getAbsoluteLongitude(transit) - getAbsoluteLongitude(natalPlanet));
                // Folds the raw difference into 0..180 so wrap-around is handled: longitudes 350
                // and 10 differ by 340, which gives an angle of 20.
                double angle = Math.min(aspectResult, 360 - aspectResult);

                String aspectType = null;
                double aspectAngle = 0;
                String theme = "";

                // Each band spans 8 degrees either side of its exact angle and no two bands
                // overlap, so branch order doesn't change the result; the conjunction bound is
                // strict while the others include their edges, and an angle such as 30 matches no
                // band.
                if (angle < 8) {
                    aspectType = "合相";
                    aspectAngle = angle;
                    // 合相主题取决于行运行星
                    switch (transit.getName()) {
                        case "jupiter":
                            theme = "机遇之门打开，扩张和成长";
                            break;
                        case "saturn":
                            theme = "责任加重，需要沉淀";
                            break;
                        case "uranus":
                            theme = "突变和觉醒";
                            break;
                        case "pluto":
                            theme = "深层转化与权力重构";
                            break;
                        case "neptune":
                            theme = "灵性觉醒与边界消融";
                            break;
                        default:
                            theme = "能量融合";
                            break;
                    }
                } else if (52 <= angle && angle <= 68) {
                    aspectType = "六分相";
                    // Example: an angle of 57.5 gives an orb of 2.5.
                    aspectAngle = Math.abs(angle - 60);
                    theme = "机会与协作，轻松的合作关系";
                } else if (112 <= angle && angle <= 128) {
                    aspectType = "三分相";
                    aspectAngle = Math.abs(angle - 120);
                    theme = "顺畅的能量流动，天赋自然发挥";
                } else if (82 <= angle && angle <= 98) {
                    aspectType = "四分相";
                    aspectAngle = Math.abs(angle - 90);
                    theme = "压力和挑战，成长的必经之路";
                } else if (172 <= angle && angle <= 188) {
                    aspectType = "对分相";
                    aspectAngle = Math.abs(angle - 180);
                    theme = "关系/外在事件的映照";
                }

                // Every pair inside a band is kept, with no filtering by planet at this stage.
                if (aspectType != null) {
                    aspects.add(new TransitAspect(
                            transit.getName(),
                            natalPlanet.getName(),
                            aspectType,
                            aspectAngle,
                            theme
                    ));
                }
            }
        }

        // 计算生命周期标记
        List<LifeCycle> lifeCycleMarkers = CollectionsKt.listOf(
                new LifeCycle(
                        "土星回归",
                        "saturn",
                        29.5,
                        "第一次土星回归(~29岁)：真正成年。第二次(~58岁)：智慧的收获期"
                ),
                new LifeCycle(
                        "木星回归",
                        "jupiter",
                        12.0,
                        "每12年一次：新的12年成长周期开启，机遇和扩展"
                ),
                new LifeCycle(
                        "天王星对分",
                        "uranus",
                        42.0,
                        "中年转折(~42岁)：重新定义自我和人生方向"
                ),
                new LifeCycle(
                        "冥王星过境",
                        "pluto",
                        30.0,
                        "冥王星首次过上升点：深层心理结构的首次重大转变"
                )
        );

        // 筛选当前年龄相关的生命周期
        List<LifeCycle> relevantCycles = new ArrayList<>();
        for (LifeCycle cycle : lifeCycleMarkers) {
            // Inclusive two-year window. Age 28 matches Saturn (29.5, off by 1.5) and Pluto (30,
            // off by 2). Jupiter and Saturn returns recur, so they match near the nearest multiple
            // of their listed age, such as Jupiter at 24.
            double cycleAge = cycle.getAge();
            if ("jupiter".equals(cycle.getPlanet()) || "saturn".equals(cycle.getPlanet())) {
                // Math.round gives the nearest whole number of periods, at least one; e.g. age 58
                // divided by 29.5 rounds to 2, so Saturn is compared with 59 and matches, being 1
                // year away.
                cycleAge *= Math.max(1, Math.round(currentAge / cycleAge));
            }
            // Each marker is tested independently, so several can match the same age.
            if (Math.abs(currentAge - cycleAge) <= 2) {
                relevantCycles.add(cycle);
            }
        }

        // 筛选影响力大的行运相位
        List<TransitAspect> significantAspects = new ArrayList<>();
        for (TransitAspect aspect : aspects) {
            // Neptune is not in this list, so its aspects stay in natalAspects but never reach the
            // summary.
            if (CollectionsKt.listOf("jupiter", "saturn", "uranus", "pluto")
                    .contains(aspect.getTransitingPlanet())) {
                significantAspects.add(aspect);
            }
        }

        // 构建摘要
        StringBuilder summaryBuilder = new StringBuilder();
        if (!relevantCycles.isEmpty()) {
            // Cycles are joined with "; " and no item limit (-1), then the part is closed with 。.
            summaryBuilder.append("当前生命周期: ")
                    .append(CollectionsKt.joinToString(
                                    relevantCycles, "; ", "", "", -1, "...",
                                    LifeCycleFormatter.INSTANCE))
                    .append("。");
        }
        if (!significantAspects.isEmpty()) {
            // Only the first four significant aspects appear, in loop order (by transiting planet,
            // then by natal planet); this part gets no closing mark.
            summaryBuilder.append("重要行运: ")
                    .append(CollectionsKt.joinToString(
                            CollectionsKt.take(significantAspects, 4), "; ", "", "", -1, "...",
                            TransitAspectFormatter.INSTANCE));
        }

        String summary = summaryBuilder.toString();

        // The summary is blank only when neither part was added, since each part starts with a
        // non-empty label.
        if (StringsKt.isBlank(summary)) {
            summary = "当前无明显重大行运";
        }

        return new TransitResult(
                currentYear,
                transitingPlanets,
                aspects,
                relevantCycles,
                summary
        );
    }

    /**
     * 计算黄道绝对经度（星座序号 * 30 + 星座内度数）
     */
    public double getAbsoluteLongitude(PlanetPosition position) {
        // An unknown sign gives index -1, so the result is the degree minus 30, e.g. degree 12
        // becomes -18.
        int signIndex = ArraysKt.indexOf(ChartCalculator.INSTANCE.getSigns(), position.getSign());
        // Example: a sign at index 3 with degree 15 gives longitude 105.
        return signIndex * 30.0 + position.getDegree();
    }
}
