/*
 * Simulates one persona's daily life over simulated time. decideNextAction chooses the next
 * routine action (commute, meal, wake, sleep or a persona extra) from the persona kind, that day's
 * DayTrigger times and the current presence state. advanceSimulation turns the time since the
 * previous tick into landed moves, finished meals and visits, need and energy drift, pay, bills,
 * sleep, offline backfill and replayed template events. Changes to LifeState go as CityEvent lists
 * to a single EventProcessor (recordInnerVoice calls the store directly instead), and accepted
 * events wait in pendingEvents until drainEvents takes them. Fields next to the store hold
 * run-time state the store lacks: the active transit, meal, visit and arc, the day's eaten meals,
 * the activity label, and bounded memory and action logs.
 */
package unnamed;

import kotlinx.datetime.LocalDateJvmKt;

import kotlin.text.StringsKt;



import kotlin.Pair;
import kotlin.Result;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import unnamed.MetroRouter.MetroStation;
import unnamed.TripPlanner.TripDest;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日常生活模拟器：按时间推进角色的日程、用餐、出行与财务，
 * 所有状态变更都以事件提交给 EventProcessor。
 */
public final class DailyLifeSimulator {

    /**
     * Sole instance of the holder for shared lookups: the home-cooking kinds, the freelancer
     * income tiers, and the window and energy constants.
     */
    public static final Companion Companion = new Companion();

    /**
     * Holds the authoritative LifeState, and currentState() always reads it back from here; the
     * methods below change it through processEvents.
     */
    private final EventProcessor stateStore;
    /**
     * Drives branching throughout: the school branches for the two student kinds, commutes for the
     * listed working kinds (an empty kind counts as working), the freelancer cafe and payment
     * branches, and template selection.
     */
    private final String personaKind;
    private final boolean hasCar;
    private final String homeAoi;
    private final String workAoi;
    private final boolean isMale;
    private final long monthlyPay;
    /**
     * Set once in the constructor; when incomeRatio is positive it is derived from monthlyPay and
     * the passed bonus is ignored.
     */
    private final long yearEndBonus;
    /**
     * Mixed into every deterministic roll here (daily chances, arcs, freelancer pay, trip
     * destinations), so the same seed makes the same choices on the same days.
     */
    private final long seed;
    private final String freelancerTier;
    private final double incomeRatio;
    private final PersonaRhythm routineProfile;
    /**
     * Up to 48 EventRecords, oldest first; addMemory drops the oldest before adding once the cap
     * is reached.
     */
    private final BoundedDeque memories;
    /**
     * The last 12 LifeEvents, handed out and cleared by drainActions; logAction enforces the cap.
     */
    private final BoundedDeque recentActions;
    /**
     * Events the store accepted that drainEvents has not yet taken; tryStartVisit also scans it
     * for recent and same-day visits.
     */
    private final List pendingEvents;

    /**
     * Time of the previous advanceSimulation tick, starting at the start time. While it is
     * negative, advanceSimulation stops after the transit, meal, visit and trip checks.
     */
    private long lastSimTime;
    /**
     * Last local date string seen by advanceSimulation, used to detect a change of day.
     */
    private String lastDay;
    /**
     * Lowered by long absences in advanceSimulation and kept within 0..20 by updateMorale.
     */
    private double morale;
    /**
     * Year-month key of the last freelancer payment; at most one payment is made per key.
     */
    private String lastPaymentMonth;
    /**
     * Safety and social gains already granted on lastGainDate; buildDailyGains resets both when
     * the local date changes.
     */
    private double dailySafetyGain;
    private double dailySocialGain;
    private String lastGainDate;

    // 当前活动标签
    private String activityLabel = "";
    private String note = "";
    private long activityLabelTime = -1L;  // 标签设置的模拟时间
    private long lastAlertTime;
    /**
     * Raised to the largest value seen by raisePendingCount and incremented by addGoalsCount;
     * takePendingCount reads it and sets it to zero.
     */
    private int pendingCount;

    // 当日已吃餐点缓存
    private LocalDate currentDate;
    /**
     * Holds the meal slots eaten on currentDate only; hasEatenSlot returns false for any other
     * date, and recordMealEaten, rollDay and resetDay replace the contents when the day moves on.
     */
    private final Set eatenSlots;
    /**
     * -1 until a meal is recorded; isMealDue uses it to hold off an early meal within two hours of
     * the previous one.
     */
    private long lastMealTime;

    // 移动 / 用餐 / 活动 / 行程 运行态
    private PageMeta activeTransit;
    /**
     * Each of these is non-null only while its move, meal or visit runs. advanceSimulation clears
     * it at the first tick at or past its end time, landing the move or returning presence to
     * IDLE.
     */
    private MealInProgress mealInProgress;
    private ActivityInProgress activityInProgress;
    /**
     * The current multi-day arc (trip, crunch, cold and so on) with its end time.
     * advanceSimulation clears it once that time passes, and the day replay may start a new one on
     * any day that has none.
     */
    private TripState tripState;

    // 到达地点与坐标
    private String arrivedAoi = "";
    /**
     * NaN when the last arrival had no sub-label point; arriveAt sets both from the PageMeta
     * otherwise.
     */
    private double destX = Double.NaN;
    private double destY = Double.NaN;
    /**
     * Set by setLastOutingTime and read by isWithinOutingWindow; -1 means unset.
     */
    private long lastOutingTime;

    // 入睡时间（决定起床时刻与能量恢复）
    private long sleepStart;
    // 计划晚餐记录
    private boolean dinnerPlanned;
    /**
     * Place of the planned dinner; null when no dinner is planned or markDinnerPlanned got a blank
     * place.
     */
    private String dinnerPlace;

    // 上次短暂醒来的时间，用于入睡节流
    private long lastSleepBreak;

    /**
     * Creates the store from the initial state and seed and leaves every run-time tracker empty:
     * -1 marks the time fields as unset and NaN marks the destination coordinates as absent.
     */
    public DailyLifeSimulator(final LifeState initial, final long seed, final long startTime,
                              final long monthlyPay, final String homeAoiId,
                              final String workAoiId, final long yearEndBonus,
                              final boolean hasCar, final String personaKind,
                              final PersonaRhythm routineProfile, final double incomeRatio,
                              final String freelancerTier, final boolean isMale) {
        this.stateStore = new EventProcessor(initial, seed);
        this.lastSimTime = startTime;
        this.lastDay = "";
        this.lastPaymentMonth = "";
        this.dailySafetyGain = 0.0;
        this.dailySocialGain = 0.0;
        this.lastGainDate = "";
        this.monthlyPay = monthlyPay;
        // Example: monthlyPay 1,000,000 with incomeRatio 1.5 gives a bonus of 1,500,000; with
        // incomeRatio 0 the passed yearEndBonus is kept.
        this.yearEndBonus = incomeRatio > 0.0 ? (long) (monthlyPay * incomeRatio) : yearEndBonus;
        this.seed = seed;
        // Sizes match the caps that addMemory and logAction enforce.
        this.memories = new BoundedDeque(48);
        this.recentActions = new BoundedDeque(12);
        this.pendingEvents = new ArrayList();
        this.homeAoi = homeAoiId;
        this.workAoi = workAoiId;
        this.hasCar = hasCar;
        this.eatenSlots = new LinkedHashSet();
        this.lastMealTime = -1L;
        this.sleepStart = -1L;
        this.lastSleepBreak = -1L;
        this.lastOutingTime = -1L;
        this.lastAlertTime = -1L;
        this.personaKind = personaKind;
        this.routineProfile = routineProfile;
        this.incomeRatio = incomeRatio;
        this.freelancerTier = freelancerTier;
        this.isMale = isMale;
        this.arrivedAoi = "";
        this.destX = Double.NaN;
        this.destY = Double.NaN;
    }

    // ===== 决策 =====

    public final LifeState currentState() {
        return stateStore.getState();
    }

    /**
     * 决定下一个要执行的日程动作。
     */
    public final Activity2 decideNextAction(final long now, final TimeZone tz, final long lastSimTime) {
        // Checks run in a fixed priority and the first that holds wins: commutes, meals, wake,
        // sleep, persona extras, the airport run, then the weekend outing. Null means nothing is
        // due. Home here is getCurrentAoi, not the homeAoi field.
        final String home = getCurrentAoi();

        // Students count as having a fixed place to go, so like the working kinds they need a
        // workAoi.
        final boolean isStudent = SetsKt.setOf(new String[]{"high_school", "college"}).contains(personaKind);
        final boolean hasWork = SetsKt.setOf(new String[]{"office_worker", "high_income", "su_xiaowan", ""}).contains(personaKind) || isStudent;
        // Without a home, or for a working or student kind without a work AOI, there is nothing to
        // plan.
        if (home.length() == 0 || (hasWork && workAoi.length() == 0)) return null;
        // While the position is a TRIP: pseudo-AOI no routine applies.
        if (StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false)) return null;

        final LocalDate currentDay = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        // Runs once the cached meal day is before today. eatenSlots still belongs to that earlier
        // day: fewer than three slots adds one to the miss streak and three resets it to 0.
        // Example: two meals with a streak of 1 gives 2. The event carries today's date, and a
        // state whose streak day is already today skips the roll.
        if (currentDate != null && currentDate.compareTo(currentDay) < 0) {
            if (!Intrinsics.areEqual(currentState().getMealStreakDay(), currentDay.toString())) {
                int streak = eatenSlots.size() < 3 ? currentState().getMealMissStreak() + 1 : 0;
                submitEvents(CollectionsKt.single(new CityEvent.MealStreakRoll(streak, currentDay.toString(), now, "mealstreak-" + currentDay)));
            }
        }
        // 过期订餐意图清空
        if (currentState().getMealPlanDay().length() > 0 && currentState().getMealPlanDay().compareTo(currentDay.toString()) < 0) {
            submitEvents(CollectionsKt.single(new CityEvent.MealPlanned("", "", "", now, "mealplan-expired-" + currentDay + "-" + now)));
        }

        // Every commute needs a workday that is not inside a sick period from isOnLeave; leave
        // also suppresses the clubs, library, cafe, banquet and weekend outing.
        final boolean isWD = WorkCalendar.INSTANCE.isWorkday(currentDay);
        final boolean isLeave = isOnLeave(currentDay);
        // Students get school-day triggers; everyone else gets work triggers, which also take
        // hasCar.
        final DayTrigger trig = isStudent
                ? DayTrigger.forSchool(currentDay, isWD, seed, tz)
                : DayTrigger.forWork(currentDay, isWD, seed, tz, hasCar);
        // Built once per call; only the sleep check below reads it.
        final NightWindow nightWin = buildNightWindow(trig, now);

        // 学校：上学本能 — 上学日 + 在家
        if (isStudent && isWD && !isLeave) {
            // Intrinsics return the first match. Commute windows are 2 hours after the start and 4
            // hours after the end.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), home)
                && trig.getSchoolStart() != null
                && now < (trig.getSchoolStart() + 7_200_000L)
                && trig.getSchoolStart() <= now) {
                // Example: school starting at 08:00 offers the commute from 08:00 up to 09:59
                // while idle at home; after that the morning commute is no longer offered.
                return Activity2.GO_TO_SCHOOL;
            }
            // 学校：放学本能 — 上学日 + 在学校回家
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), workAoi)
                && trig.getSchoolEnd() != null
                && now < (trig.getSchoolEnd() + 14_400_000L)
                && trig.getSchoolEnd() <= now) {
                // Example: school ending at 16:00 offers the way home from 16:00 until just before
                // 20:00, while still idle at workAoi.
                return Activity2.RETURN_FROM_SCHOOL;
            }
        }

        // 本能：上班（工作日 + 在家）
        if (isWD && !isLeave) {
            // Same two-hour departure window as school, measured from workStart.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), home)
                && trig.getWorkStart() != null
                && now < (trig.getWorkStart() + 7_200_000L)
                && trig.getWorkStart() <= now) {
                return Activity2.DEPART_WORK;
            }
        }

        // 本能：回家（工作日 + 在公司）
        if (isWD && !isLeave) {
            // Four-hour window after workEnd. Past it, only the offline backfill in addHomeMeals
            // moves a carless worker home, and only after a long gap.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), workAoi)
                && trig.getWorkEnd() != null
                && now < (trig.getWorkEnd() + 14_400_000L)
                && trig.getWorkEnd() <= now) {
                return Activity2.RETURN_HOME;
            }
        }

        // 本能：早餐
        if (isMealDue(Meal.MealInfo.BREAKFAST, trig.getBreakfastStart(), trig.getBreakfastEnd(), now, lastSimTime, currentDay)) {
            // Meals are tried in day order, so breakfast wins when windows overlap. The
            // lastSimTime parameter is passed to isMealDue as the last-eat time.
            return Activity2.EAT_BREAKFAST;
        }

        // 本能：午餐
        if (isMealDue(Meal.MealInfo.LUNCH, trig.getLunchStart(), trig.getLunchEnd(), now, lastSimTime, currentDay)) {
            return Activity2.EAT_LUNCH;
        }

        // 本能：晚餐
        if (isMealDue(Meal.MealInfo.DINNER, trig.getDinnerStart(), trig.getDinnerEnd(), now, lastSimTime, currentDay)) {
            return Activity2.EAT_DINNER;
        }

        // 本能：起床（窗口 3h）
        if (currentState().getState() == PresenceState.SLEEPING) {
            // computeBedtime returns the wake moment, and waking is offered for three hours after
            // it. Example: a wake time of 07:00 gives a window up to 09:59.
            long bedtime = computeBedtime(trig, isWD);
            final boolean isInWakeWindow = now < (bedtime + (long) (3.0 * 3_600_000L)) && bedtime <= now;
            if (isInWakeWindow) return Activity2.WAKE;
        }

        // 本能：睡眠
        if (currentState().getState() != PresenceState.SLEEPING
                && currentState().getState() != PresenceState.MOVING
                && currentState().getState() != PresenceState.EATING) {
            // Only a presence that is not asleep, moving or eating can fall asleep, and only
            // inside the night window built from the day's nightStart and dayStart.
            final boolean canSleep = nightWin.isInNight();
            if (canSleep) {
                // 短暂醒来后 30 分钟内不重复入睡；入夜 3h 后或距上次推进足够久才入睡
                if ((lastSleepBreak <= 0L || (now - lastSleepBreak) >= (long) (30.0 * 60_000L))
                        && (now >= nightWin.getStartMs() + (long) (3.0 * 3_600_000L)
                            || lastSimTime < 0L || ((now - lastSimTime) >= (long) (25.0 * 60_000L)))) {
                    // Example: with night from 23:00, a tick at 23:40 sleeps only if at least 25
                    // minutes passed since lastSimTime or lastSimTime is negative; from 02:00 any
                    // tick sleeps. A short wake within the last 30 minutes blocks both.
                    return Activity2.SLEEP;
                }
            }
        }

        // 社团：高中生课后活动
        if (Intrinsics.areEqual(personaKind, "high_school") && isWD && !isLeave) {
            // Each extra passes its own salt to passesDailyChance, so the club, library, cafe,
            // banquet and outing rolls are fixed per day and independent. Here: 25% within two
            // hours after school ends, while idle at school.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), workAoi)
                    && trig.getSchoolEnd() != null && now < (trig.getSchoolEnd() + 7_200_000L)
                    && trig.getSchoolEnd() <= now
                    && passesDailyChance(currentDay, 881L, 0.25)) {
                return Activity2.ATTEND_CLUB;
            }
        }

        // 大学生：图书馆自习
        if (Intrinsics.areEqual(personaKind, "college") && isWD && !isLeave) {
            // 30% per day, offered from lunchStart for four hours while idle at workAoi;
            // lunchStart must be positive.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), workAoi)
                    && trig.getLunchStart() > 0L && now < (trig.getLunchStart() + 4L * 3_600_000L)
                    && trig.getLunchStart() <= now
                    && passesDailyChance(currentDay, 882L, 0.3)) {
                return Activity2.GO_TO_LIBRARY;
            }
        }

        // 大学生：社团
        if (Intrinsics.areEqual(personaKind, "college") && isWD && !isLeave) {
            // Same after-school window as the high-school club but a 20% roll; the library check
            // comes first, so a day that passes both rolls goes to the library while its window
            // lasts.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), workAoi)
                    && trig.getSchoolEnd() != null && now < (trig.getSchoolEnd() + 7_200_000L)
                    && trig.getSchoolEnd() <= now
                    && passesDailyChance(currentDay, 883L, 0.2)) {
                return Activity2.ATTEND_CLUB;
            }
        }

        // 自由职业：外出咖啡厅工作（早餐起到晚餐前）
        if (Intrinsics.areEqual(personaKind, "freelancer")) {
            // Not tied to workdays: a freelancer idle at home can go out on any non-leave day from
            // breakfastStart until dinnerStart, at 30%.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), home) && !isLeave) {
                if (trig.getBreakfastStart() > 0L && now < trig.getDinnerStart()
                        && trig.getBreakfastStart() <= now
                        && passesDailyChance(currentDay, 884L, 0.3)) {
                    return Activity2.GO_TO_CAFE;
                }
            }
        }

        // 高收入：应酬
        if (Intrinsics.areEqual(personaKind, "high_income") && isWD && !isLeave) {
            // Any position qualifies, not only home or work; 10% per workday, up to three hours
            // after dinnerStart.
            if (currentState().getState() == PresenceState.IDLE && trig.getDinnerStart() > 0L
                    && now < (trig.getDinnerStart() + 3L * 3_600_000L)
                    && trig.getDinnerStart() <= now
                    && passesDailyChance(currentDay, 885L, 0.1)) {
                return Activity2.ATTEND_BANQUET;
            }
        }

        // 出差：高收入外出出差
        if (Intrinsics.areEqual(personaKind, "high_income") && tripState != null
                && Intrinsics.areEqual(tripState.getKind(), "BUSINESS_TRIP")) {
            // Needs a BUSINESS_TRIP arc while still at home, within two hours of workStart. On
            // non-leave workdays the DEPART_WORK check, with the same conditions, comes first.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), home)
                    && trig.getWorkStart() != null
                    && now < (trig.getWorkStart() + 7_200_000L)
                    && trig.getWorkStart() <= now
                    && !StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false)) {
                return Activity2.GO_TO_AIRPORT;
            }
        }

        // 周末外出
        if (!isWD && !isLeave) {
            // The outing window opens two hours after dayStart and closes at dinnerStart;
            // getRollChance(false) supplies the profile's weekend probability. Example: dayStart
            // 07:00 opens it at 09:00.
            if (currentState().getState() == PresenceState.IDLE && Intrinsics.areEqual(currentState().getPositionAoi(), home)) {
                long outingWindowStart = trig.getDayStart() + 2L * 3_600_000L;
                if (now < trig.getDinnerStart() && outingWindowStart <= now
                        && passesDailyChance(currentDay, 900L, getRollChance(isWD))) {
                    return Activity2.WEEKEND_OUTING;
                }
            }
        }

        return null;
    }

    // ===== 状态管理 =====

    public final SubmitResult submitEvents(final List events) {
        // Unlike appendEvents, this scans the accepted events: a status note becomes the activity
        // label and a change to SLEEPING records sleepStart. A rejected batch leaves pendingEvents
        // and these fields untouched.
        final SubmitResult result = stateStore.processEvents(events);
        if (result instanceof SubmitResult.Accepted) {
            final List appliedEvents = ((SubmitResult.Accepted) result).getEvents();
            pendingEvents.addAll(appliedEvents);
            for (final Object o : appliedEvents) {
                final CityEvent e = (CityEvent) o;
                if (e instanceof CityEvent.StatusNote) {
                    setActivityLabel(((CityEvent.StatusNote) e).getText(), null, e.getAt());
                } else if (e instanceof CityEvent.MoodNote) {
                    setActivityLabel(null, ((CityEvent.MoodNote) e).getText(), e.getAt());
                } else if (e instanceof CityEvent.PresenceChange
                           && ((CityEvent.PresenceChange) e).getTo() == PresenceState.SLEEPING) {
                    sleepStart = e.getAt();
                }
            }
        }
        return result;
    }

    /**
     * 提交事件，成功时同时追加到 out 与待取事件列表。
     */
    public final boolean appendEvents(final List events, final List out) {
        // An empty list never reaches the store and counts as not applied. Unlike submitEvents, no
        // label or sleepStart is taken from the applied events.
        if (events.isEmpty()) return false;
        final SubmitResult result = stateStore.processEvents(events);
        if (result instanceof SubmitResult.Accepted) {
            final List applied = ((SubmitResult.Accepted) result).getEvents();
            out.addAll(applied);
            pendingEvents.addAll(applied);
            return true;
        }
        return false;
    }

    public final List drainEvents() {
        // Returns a copy and then empties the queue, so each accepted event is handed out once.
        final List result = CollectionsKt.toList(pendingEvents);
        pendingEvents.clear();
        return result;
    }

    public final List<LifeEvent> drainActions() {
        // Same copy-then-clear handoff for the logged actions.
        final List result = CollectionsKt.toList(recentActions);
        recentActions.clear();
        return result;
    }

    public final void removeEventIds(final Set ids) {
        stateStore.addAppliedIds(ids);
    }

    public final void raisePendingCount(final int count) {
        // Keeps the largest count asked for rather than adding them together.
        if (count > pendingCount) pendingCount = count;
    }

    public final int takePendingCount() {
        final int c = pendingCount;
        pendingCount = 0;
        return c;
    }

    // ===== 模拟推进 =====

    /**
     * 模拟推进：移动/用餐/活动/行程收尾 → 需求与能量变化 → 发薪年终奖 → 账单 →
     * 睡眠 → 离线补餐 → 日程事件。返回生成的事件列表。
     */
    public final List advanceSimulation(final long now, final String daySalt, final String daySummary, final long lastSimTime) {
        // The previous tick time is read before the field is overwritten; later steps measure the
        // gap from prev, and the lastSimTime parameter only reaches the sleep cycle.
        final long prev = this.lastSimTime;
        this.lastSimTime = now;
        // Collects every event applied during this tick, in order, as the return value.
        final List results = new ArrayList();

        // 移动完成
        if (activeTransit != null) {
            // A move lands once now reaches arriveAt. Logging and arriveAt run only if the arrival
            // events are accepted, but activeTransit is cleared either way.
            if (now >= activeTransit.getArriveAt()) {
                if (appendEvents(TransitEvents.INSTANCE.transitEvents(activeTransit.getToAoi(), now), results)) {
                    logAction(new LifeEvent.Arrived(activeTransit.getToAoi()));
                    arriveAt(activeTransit, now);
                }
                activeTransit = null;
            }
        }
        // 安全网：若在移动状态但 transit 丢失，补足落地
        if (currentState().getState() == PresenceState.MOVING && activeTransit == null) {
            // A MOVING presence with no tracked transit is landed at the position already in
            // state, so it cannot stay MOVING.
            appendEvents(TransitEvents.INSTANCE.transitEvents(currentState().getPositionAoi(), now), results);
        }

        // 用餐完成
        if (mealInProgress != null) {
            // The label is cleared only if it still shows the eating label that startMeal set, so
            // a newer label survives.
            if (now >= mealInProgress.getEndMs()) {
                appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null)), results);
                if (Intrinsics.areEqual(activityLabel, "\u5403\u996d\u4e2d")) {
                    setActivityLabel("", null, now);
                }
                mealInProgress = null;
            }
        }
        // 安全网：若在吃饭状态但 mealInProgress 丢失，补足恢复
        if (currentState().getState() == PresenceState.EATING && mealInProgress == null) {
            // An EATING presence with no tracked meal returns to IDLE at once.
            appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null)), results);
        }

        // 活动完成
        if (activityInProgress != null) {
            if (now >= activityInProgress.getEndMs()) {
                appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null)), results);
                // The label is cleared only if it is still the one tryStartVisit set for this
                // visit.
                if (Intrinsics.areEqual(activityLabel, "\u6b63\u5728" + activityInProgress.getZh())) {
                    setActivityLabel("", null, now);
                }
                // VisitDone is logged even if the IDLE change was rejected.
                logAction(new LifeEvent.VisitDone(
                    activityInProgress.getPoiId(),
                    activityInProgress.getPoiName(),
                    activityInProgress.getZh(),
                    activityInProgress.getDurationMin()));
                activityInProgress = null;
            }
        }
        // 安全网：若在活动状态但 activityInProgress 丢失，补足恢复
        if (currentState().getState() == PresenceState.ACTIVITY && activityInProgress == null) {
            // An ACTIVITY presence with no tracked visit returns to IDLE at once.
            appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null)), results);
        }

        // 行程结束：出差则返程
        if (tripState != null) {
            // The arc is cleared first. A business trip then starts the way back only while still
            // at a TRIP: position and not already moving; the leg takes getTripDurationMs, four
            // hours for an unknown destination.
            final TripState trip = tripState;
            if (now >= trip.getEndMs()) {
                tripState = null;
                if (Intrinsics.areEqual(trip.getKind(), "BUSINESS_TRIP")
                    && StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false)
                    && activeTransit == null) {
                    // getCurrentAoi is the residence from the lookup or homeAoi, so the return leg
                    // goes there.
                    final String dest = getCurrentAoi();
                    startTransit(dest, now + getTripDurationMs(), "", Double.NaN, Double.NaN, "metro", 0.0, "", "", "", CollectionsKt.emptyList(), 0L);
                }
            }
        }

        // With no previous tick there is no gap to integrate, so needs, pay, bills, sleep and
        // schedules wait for the next tick.
        if (prev < 0) return results;
        final long deltaSeconds = RangesKt.maxLong(now - prev, 0L) / 1000L;
        // A negative gap becomes zero, so sub-second or backward steps produce nothing more.
        if (deltaSeconds <= 0L) return results;

        // Memories gathered below are stored only at the end, after the away-duration memory.
        final List memoryEvents = new ArrayList();

        final PersonaStory story = PersonaStory.INSTANCE;
        // Pressure and need drift read the state as it stands after the landings above.
        appendEvents(story.pressureEvents(currentState(), deltaSeconds), results);
        appendEvents(story.needEvents(currentState(), deltaSeconds), results);
        // 能量变化
        applyEnergyChanges(now, deltaSeconds, results);
        // 发薪（每月 15 号，最多补 12 个月）
        if (monthlyPay > 0L) {
            // Paydays fall on the 15th in the system time zone, from the first 15th after prev's
            // date, with at most 12 per tick. Example: prev on the 20th and now on the 16th two
            // months later give the next two 15ths, so two payrolls.
            final TimeZone tz = TimeZone.Companion.currentSystemDefault();
            final Instant.Companion EpochTime_Companion = Instant.Companion;
            final LocalDate prevDate = TimeZoneKt.toLocalDateTime(EpochTime_Companion.fromEpochMilliseconds(prev), tz).getDate();
            final LocalDate nowDate = TimeZoneKt.toLocalDateTime(EpochTime_Companion.fromEpochMilliseconds(now), tz).getDate();
            var cur = new LocalDate(prevDate.getYear(), prevDate.getMonthNumber(), 15);
            // A 15th on or before prev's date was reached by an earlier tick, so the scan starts
            // one month on.
            if (cur.compareTo(prevDate) <= 0) {
                cur = LocalDateJvmKt.plus(cur, 1, DateTimeUnit.Companion.getMONTH());
            }
            for (int months = 0; cur.compareTo(nowDate) <= 0 && months < 12; months++) {
                // Each payroll is stamped at the start of the payday, not at now.
                final long payMs = TimeZoneKt.atStartOfDayIn(cur, tz).toEpochMilliseconds();
                if (appendEvents(PayrollCalculator.createPayrollEntries$default(PayrollCalculator.INSTANCE, monthlyPay, payMs, 0.0, 4, null), results)) {
                    memoryEvents.add(new EventRecord(payMs, "15 \u53f7\u53d1\u4e86\u85aa", EventScale.MESO));
                }
                final LocalDate payDate = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(payMs), TimeZone.Companion.currentSystemDefault()).getDate();
                // December paydays also pay the year-end bonus, scaled by goal progress.
                if (payDate.getMonthNumber() == 12 && yearEndBonus > 0L) {
                    // xm is the mean goal completion, 0.5 with no goals. Example: goals at 0.3 of
                    // 1.0 and 1.0 of 1.0 give 0.65; a goal with a zero target counts as 0.
                    double xm = 0.5;
                    final List goals = currentState().getGoals();
                    if (!goals.isEmpty()) {
                        xm = 0.0;
                        for (final Object o : goals) {
                            final Goal g = (Goal) o;
                            xm += (g.getTarget() > 0.0 ? g.getCurrent() / g.getTarget() : 0.0);
                        }
                        xm = xm / goals.size();
                    }
                    final List bonus = PayrollCalculator.INSTANCE.createBonusEntries(yearEndBonus, payDate.getYear(), seed, xm, monthlyPay, payMs);
                    if (appendEvents(bonus, results)) {
                        memoryEvents.add(new EventRecord(payMs, "\u5e74\u7ec8\u5956\u5230\u8d26\u4e86", EventScale.MESO));
                    }
                }
                cur = LocalDateJvmKt.plus(cur, 1, DateTimeUnit.Companion.getMONTH());
            }
        }

        // 自由职业结款
        if (Intrinsics.areEqual(personaKind, "freelancer") && freelancerTier.length() > 0) {
            // A freelancer whose tier is in incomeTiers gets at most one payment per calendar
            // month; an unknown tier is never paid.
            final TimeZone tz = TimeZone.Companion.currentSystemDefault();
            final Pair tierRange = (Pair) Companion.getIncomeTiers().get(freelancerTier);
            if (tierRange != null) {
                final long lo = ((Number) tierRange.component1()).longValue();
                final long hi = ((Number) tierRange.component2()).longValue();
                final LocalDateTime dt = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz);
                final String monthKey = dt.getYear() + "-" + dt.getMonthNumber();
                // lastPaymentMonth is only set when a payment is made. On a day that fails the
                // roll, the next tick on the same day rolls again, using the same seed and so
                // the same result.
                if (!Intrinsics.areEqual(monthKey, lastPaymentMonth)) {
                    // The generator is seeded from the date fields and the persona seed, so a
                    // given day always rolls the same.
                    final Random rng = RandomKt.Random(dt.getYear() * 397L ^ seed ^ dt.getDayOfMonth() * 719L);
                    // A day passes when nextDouble is at most 1/30. Example in the mid tier: base
                    // 1,000,000 times fluc 1.2 pays 1,200,000, which takes the middle label
                    // because it is at least 800,000 and below 2,000,000.
                    if (!(rng.nextDouble() > (1.0 / 30.0))) {
                        // base is uniform over lo..hi inclusive and fluc runs from 0.5 up to 1.5,
                        // so the amount can fall below lo or above hi.
                        final long base = lo + rng.nextLong(hi - lo + 1);
                        final double fluc = rng.nextDouble() + 0.5;
                        final long amount = (long) (base * fluc);
                        // The month is marked paid before submission, so a rejected payment is not
                        // retried that month.
                        lastPaymentMonth = monthKey;
                        final List payFreelancer = CollectionsKt.single(new CityEvent.CashDelta(amount, "fl_payment", now, "fl_pay-" + now));
                        if (appendEvents(payFreelancer, results)) {
                            final String label = amount >= 2_000_000L ? "\u5927\u9879\u76ee\u7ed3\u6b3e\u5230\u8d26\u4e86"
                                : amount >= 800_000L ? "\u9879\u76ee\u7ed3\u6b3e\u5230\u8d26\u4e86" : "\u96f6\u6563\u9879\u76ee\u7ed3\u6b3e\u5230\u8d26\u4e86";
                            memoryEvents.add(new EventRecord(now, label, EventScale.MESO));
                        }
                    }
                }
            }
        }

        // 日切换（间隔 6h 以上或日期变化）
        final TimeZone tz = TimeZone.Companion.currentSystemDefault();
        // A gap of six hours or more counts as a new day even on the same date; newDay gates the
        // schedule replay below.
        final Instant.Companion EpochTime_Companion = Instant.Companion;
        final LocalDate dayDate = TimeZoneKt.toLocalDateTime(EpochTime_Companion.fromEpochMilliseconds(now), tz).getDate();
        final String curDay = dayDate.toString();
        final boolean newDay = deltaSeconds >= 6L * 3_600L || !Intrinsics.areEqual(lastDay, curDay);
        if (newDay) {
            lastDay = curDay;
        }

        if (deltaSeconds >= 6L * 3_600L) {
            // Morale falls by two per day away, floored at 0. Example: a 36-hour gap subtracts 3.
            morale = RangesKt.maxDouble(morale - (deltaSeconds / 86_400.0) * 2.0, 0.0);

            // 按月补记账单、还贷流水（最多回溯 11 个月）
            final TimeZone tz2 = TimeZone.Companion.currentSystemDefault();
            // Billed months are those whose 1st falls after prev's date and no later than today,
            // at most 11 ending with the current month. Example: prev on the 10th and now on the
            // 5th two months later bill last month and this month.
            final LocalDate lastDate = TimeZoneKt.toLocalDateTime(EpochTime_Companion.fromEpochMilliseconds(now), tz2).getDate();
            final LocalDate windowStart = new LocalDate(lastDate.getYear(), lastDate.getMonth(), 1);
            final DateTimeUnit.Companion CalendarRules_Companion = DateTimeUnit.Companion;
            final LocalDate scanStart = LocalDateJvmKt.plus(windowStart, -11, CalendarRules_Companion.getMONTH());
            final LocalDate s0 = ComparisonsKt.maxOf(
                TimeZoneKt.toLocalDateTime(EpochTime_Companion.fromEpochMilliseconds(prev), tz2).getDate(), scanStart);
            var cur = LocalDateJvmKt.plus(new LocalDate(s0.getYear(), s0.getMonthNumber(), 1), 1, CalendarRules_Companion.getMONTH());
            while (cur.compareTo(lastDate) <= 0) {
                // Bills are stamped at the start of the month's 1st; the mortgage at the start of
                // its 20th, and only once now has reached that.
                final long cursorMs = TimeZoneKt.atStartOfDayIn(cur, tz2).toEpochMilliseconds();
                final long endMs = TimeZoneKt.atStartOfDayIn(new LocalDate(cur.getYear(), cur.getMonthNumber(), 20), tz2).toEpochMilliseconds();

                // 物业费 etc
                final int yr = cur.getYear();
                final int mo = cur.getMonthNumber();
                final List propertyAssets = new ArrayList();
                for (final Object o : currentState().getAssets()) {
                    if (((ActivityItem) o).getKind() == ItemKind.PROPERTY) {
                        propertyAssets.add(o);
                    }
                }
                final BillCalculator billCalc = BillCalculator.INSTANCE;
                // The bill total depends on the month and on how many property assets are held.
                final long due = billCalc.billsDueFor(mo, propertyAssets.size());
                // Ids are built from year and month, so the same month always yields the same id.
                appendEvents(billCalc.billEntry(currentState(), due, "\u8d26\u5355:\u6c34\u7535\u7f51\u8bdd\u7269\u4e1a", cursorMs, "bills-" + yr + mo), results);

                // 还钱
                appendEvents(billCalc.sweepEntry(currentState(), cursorMs, "sweep-" + yr + mo), results);

                // 房贷
                if (endMs <= now) {
                    // Only mortgaged properties get a loan entry, each with an id made of asset
                    // id, year and month.
                    final List mortgaged = new ArrayList();
                    for (final Object o : propertyAssets) {
                        if (((ActivityItem) o).getOwnership() == OwnershipStatus.MORTGAGED) {
                            mortgaged.add(o);
                        }
                    }
                    for (final Object o : mortgaged) {
                        final ActivityItem asset = (ActivityItem) o;
                        final BillCalculator loanCalc = BillCalculator.INSTANCE;
                        final long loanDue = BillCalculator.payment$default(loanCalc, loanCalc.payoffMonthly(asset.getPrincipal()), 0.0, 0, 6, null);
                        appendEvents(loanCalc.billEntry(currentState(), loanDue, "\u6309\u63ed:" + asset.getName(), endMs, "loan-" + asset.getId() + "-" + yr + mo), results);
                    }
                }
                cur = LocalDateJvmKt.plus(cur, 1, DateTimeUnit.Companion.getMONTH());
            }
        }

        // 睡眠周期
        runSleepCycle(now, lastSimTime, deltaSeconds, results);

        // 离线补移动与补餐（6h 阈值）
        addHomeMeals(now, deltaSeconds, results);

        // 日程事件：每日首次（最多回溯 30 天）
        if (newDay) {
            // Replays every day from prev's date to today, at most 30 days back: an arc may start
            // on a day without one, and that day's template events falling inside (prev, now] are
            // emitted.
            final TimeZone tz3 = TimeZone.Companion.currentSystemDefault();
            final Instant.Companion EpochTime_CompanionDay = Instant.Companion;
            final LocalDate today = TimeZoneKt.toLocalDateTime(EpochTime_CompanionDay.fromEpochMilliseconds(now), tz3).getDate();
            final LocalDate maxRetro = LocalDateJvmKt.plus(today, -30, DateTimeUnit.Companion.getDAY());
            var cur3 = ComparisonsKt.maxOf(
                TimeZoneKt.toLocalDateTime(EpochTime_CompanionDay.fromEpochMilliseconds(prev), tz3).getDate(), maxRetro);
            // A gap of six hours or more while not asleep drops each replayed day's events before
            // its dayStart, so an absence does not replay early-morning items.
            final boolean startedOutside = RangesKt.maxLong(now - prev, 0L) / 1000L >= 6L * 3_600L
                && currentState().getState() != PresenceState.SLEEPING;

            while (cur3.compareTo(today) <= 0) {
                final long dayMs = TimeZoneKt.atStartOfDayIn(cur3, tz3).toEpochMilliseconds();

                // 行程结束
                if (tripState != null) {
                    final TripState trip = tripState;
                    // An arc ends on the first replayed day whose start reaches its end time,
                    // leaving room for startArc on that same day.
                    if (dayMs >= trip.getEndMs()) {
                        tripState = null;
                    }
                }

                // 没有行程时尝试开启新的阶段
                if (tripState == null) {
                    startArc(cur3, dayMs, prev, now, results);
                }

                // With no arc, a non-null daySummary acts as an open-ended arc for scheduling
                // only; tripState itself is left alone.
                final TripState currentTrip = tripState != null ? tripState
                                              : daySummary != null ? new TripState(daySummary, daySummary, Long.MAX_VALUE) : null;

                // 获取模板
                final List templates;
                // Personas without a kind and one listed kind use the default templates; the rest
                // use the catalog entry for the kind with its gender suffix.
                if (personaKind.length() == 0 || Intrinsics.areEqual(personaKind, "su_xiaowan")) {
                    templates = EventTemplates.INSTANCE.defaultTemplates();
                } else {
                    final EventCatalog catalog = EventCatalog.INSTANCE;
                    final String resolved = catalog.withGenderSuffix(personaKind, isMale);
                    templates = catalog.eventsForKind(resolved);
                }

                // 调度
                final WorkCalendar workCalendar = WorkCalendar.INSTANCE;
                final boolean isWD = workCalendar.isWorkday(cur3);
                // The work trigger is used here for every persona, students included.
                final DayTrigger trigFull = DayTrigger.forWork(cur3, isWD, seed, tz3, hasCar);
                final long sinceCutoff = startedOutside ? RangesKt.minLong(trigFull.getDayStart(), now) : 0L;
                // The day's list depends on the date, seed, workday and holiday flags, daySalt,
                // arc, and current cash and balance; the filter below keeps the events that belong
                // to this tick.
                final List events = RoutineSchedule.ScheduledEvent.generate(cur3, tz3, seed, isWD, workCalendar.getHolidays().contains(cur3),
                    daySalt, currentTrip, currentState().getCash(), currentState().getCashBalanceValue(), templates);

                for (final Object item : events) {
                    final RoutineSchedule.ScheduledEvent e = (RoutineSchedule.ScheduledEvent) item;
                    // Events outside (prev, now] belong to another tick; while a dinner is
                    // planned, home-cooking kinds are skipped.
                    if (e.getAt() > prev && e.getAt() <= now && (!startedOutside || e.getAt() >= sinceCutoff)
                        && (!dinnerPlanned || !Companion.getHomeCookingActivities().contains(e.getTemplate().getKind()))) {
                        final LifeEventTemplate tpl = e.getTemplate();
                        final String txt = e.getText();
                        final long at = e.getAt();

                        // A move-home event picks one property that is not paid off, chosen from
                        // seed and time; with none it is skipped and no memory is kept.
                        if (Intrinsics.areEqual(tpl.getKind(), "move_home")) {
                            final List housing = new ArrayList();
                            for (final Object o : currentState().getAssets()) {
                                final ActivityItem a = (ActivityItem) o;
                                if (a.getKind() == ItemKind.PROPERTY && !a.isPaidOff()) {
                                    housing.add(o);
                                }
                            }
                            if (!housing.isEmpty()) {
                                final ActivityItem pick = (ActivityItem) housing.get(IndexPicker.pick(seed ^ at, housing.size()));
                                final String txtFinal = "\u642c\u53bb\u4e86\u300c" + pick.getName() + "\u300d\u4f4f";
                                final List moveEvents = EventTemplates.INSTANCE.moveHome(
                                    LifeEventTemplate.copy$default(tpl, null, null, txtFinal, 0L, 0L, null, 0.0, 0.0, 0, null, null, null,
                                        null, null, null, null, null, null, null, null, null, 2097147, null),
                                    at, pick
                                );
                                // The memory takes the template's tier as its scale.
                                if (appendEvents(moveEvents, results)) {
                                    memoryEvents.add(new EventRecord(at, txtFinal, tpl.getTier()));
                                }
                            }
                        } else {
                            // Other events go through EventTemplates.simple with a template copy
                            // carrying the generated text, and on acceptance may advance a goal
                            // whose title contains the template's keyword.
                            final LifeEventTemplate stamped = LifeEventTemplate.copy$default(tpl, null, null, txt, 0L, 0L, null, 0.0, 0.0, 0,
                                null, null, null, null, null, null, null, null, null, null, null, null, 2097147, null);
                            final List ev = EventTemplates.INSTANCE.simple(stamped, at);
                            if (appendEvents(ev, results)) {
                                memoryEvents.add(new EventRecord(at, txt, tpl.getTier()));
                                tryAdvanceGoal(tpl, at);
                            }
                        }
                    }
                }
                cur3 = LocalDateJvmKt.plus(cur3, 1, DateTimeUnit.Companion.getDAY());
            }
        }

        // Memories are written last, so each tick's away note comes before the memories the tick
        // produced.
        emitMemories(deltaSeconds, now, memoryEvents);
        return results;
    }

    // ===== 外部动作 API =====

    /** 开始拜访 POI（运动/休闲/学习/观光等） */
    public final LifeEvent tryStartVisit(
        final String poiId, final String poiName, final String verb, final String zh,
        final double energyCost, final double hungerCost,
        final long priceMinor, final int durationMin, final long atMs
    ) {
        // Checks run in order: busy presence, same POI and verb within 30 minutes, energy below
        // 0.15, five visits already today, then cash. Each failure returns a LifeEvent rather than
        // throwing.
        final LifeState st = currentState();
        if (st.getState() != PresenceState.IDLE || activityInProgress != null) {
            return new LifeEvent.VisitRejected(poiId, zh,
                getPronoun() + "\u73b0\u5728\u6709\u5b89\u6392\uff08" + st.getState() + "\uff09\uff0c\u817e\u4e0d\u5f00");
        }
        // Both the duplicate check and the daily count scan only pendingEvents, so visits already
        // taken by drainEvents are not counted.
        final List events = pendingEvents;
        boolean recentVisit = false;
        for (final Object o : events) {
            if (o instanceof CityEvent.VisitPoi) {
                final CityEvent.VisitPoi v = (CityEvent.VisitPoi) o;
                if (Intrinsics.areEqual(v.getPoiId(), poiId) && Intrinsics.areEqual(v.getVerb(), verb)
                    && (atMs - v.getAt() >= 0L && atMs - v.getAt() < 1_800_000L)) {
                    recentVisit = true;
                    break;
                }
            }
        }
        if (recentVisit) {
            return new LifeEvent.VisitDuplicate(poiId, zh);
        }
        if (st.getEnergy() < 0.15) {
            return new LifeEvent.VisitRejected(poiId, zh,
                getPronoun() + "\u8d70\u4e0d\u52a8\u4e86\uff08\u7cbe\u529b\u4e0d\u8db3\uff09\uff0c\u6539\u5929\u5427");
        }
        final TimeZone tz = TimeZone.Companion.currentSystemDefault();
        final LocalDate today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(atMs), tz).getDate();
        int todayCount = 0;
        for (final Object o : pendingEvents) {
            if (o instanceof CityEvent.VisitPoi) {
                final CityEvent.VisitPoi v = (CityEvent.VisitPoi) o;
                final LocalDate d = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(v.getAt()), tz).getDate();
                // Counts visits whose local date equals the date of atMs.
                if (Intrinsics.areEqual(d, today) && ++todayCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        if (todayCount >= 5) {
            return new LifeEvent.VisitRejected(poiId, zh, "\u4eca\u5929\u5df2\u7ecf\u6392\u6ee1 5 \u4e2a\u6d3b\u52a8\u4e86\uff0c\u660e\u5929\u518d\u7ea6");
        }
        // Free visits skip the cash check; the shortfall in the message is divided by 100 for
        // display.
        if (priceMinor > 0L && st.getCash() < priceMinor) {
            return new LifeEvent.VisitRejected(poiId, zh,
                "\u73b0\u91d1\u4e0d\u591f\uff08\u5dee \u00a5" + (priceMinor - st.getCash()) / 100 + "\uff09");
        }

        // The visit carries the negated price as its cash change and switches presence to
        // ACTIVITY; a negative price is floored at 0 and adds no cash.
        final List evts = CollectionsKt.mutableListOf(new CityEvent[]{
            new CityEvent.VisitPoi(poiId, poiName, verb, zh, 0.0, energyCost, hungerCost, -RangesKt.maxLong(priceMinor, 0L), durationMin, atMs, "visit-" + poiId + "-" + verb + "-" + atMs),
            new CityEvent.PresenceChange(PresenceState.ACTIVITY, atMs, null, 4, null)});
        // Need changes are 5% of the given costs. Example: energyCost -2 gives -0.1 energy.
        if (energyCost != 0.0) evts.add(new CityEvent.NeedSatisfy("energy", energyCost * 0.05, atMs, null, 8, null));
        if (hungerCost != 0.0) evts.add(new CityEvent.NeedSatisfy("hunger", hungerCost * 0.05, atMs, null, 8, null));

        final SubmitResult result = submitEvents(evts);
        // A store rejection leaves activityInProgress and the label unchanged.
        if (!(result instanceof SubmitResult.Accepted)) {
            return new LifeEvent.VisitRejected(poiId, zh, "\u72b6\u6001\u6821\u9a8c\u672a\u901a\u8fc7\uff08\u73b0\u91d1\u4e0d\u53d8\u91cf\uff09");
        }
        // The visit ends durationMin minutes after atMs; advanceSimulation then returns presence
        // to IDLE and logs VisitDone.
        activityInProgress = new ActivityInProgress(poiId, poiName, verb, zh, atMs + durationMin * 60_000L, durationMin);
        setActivityLabel("\u6b63\u5728" + zh, null, atMs);
        return new LifeEvent.VisitStarted(poiId, poiName, zh, durationMin);
    }

    /** 开始用餐 */
    public final void startMeal(final Meal.MealInfo slot, final long now, final boolean fromHome) {
        // Home meals take 20 minutes; meals out take 25 for breakfast, 45 for lunch and 50 for
        // dinner. advanceSimulation ends the meal at the first tick at or after the end time fixed
        // here.
        final long durationMs;
        if (fromHome) {
            durationMs = 20L * 60_000L; // 在家吃：20 分钟
        } else {
            durationMs = switch (slot) {
                case BREAKFAST -> 25L * 60_000L;
                case LUNCH -> 45L * 60_000L;
                case DINNER -> 50L * 60_000L;
            };
        }
        mealInProgress = new MealInProgress(slot, durationMs + now);
        // mealInProgress and the label are set whatever the store answers to EATING.
        submitEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.EATING, now, null, 4, null)));
        setActivityLabel("\u5403\u996d\u4e2d", null, now);
    }

    /** 开始移动（导航/出差/上下班统一） */
    public final void startTransit(
        final String toAoi, final long arrivalTs, final String subLabel,
        final double destX, final double destY,
        final String mode, final double walkSeconds,
        final String fromAoi, final String fromStation,
        final String toStation, final List metroStations,
        final long snappedArrivalTs
    ) {
        // The snapped arrival is kept only when positive and a metro route exists (a station list
        // or a start station); otherwise it is 0.
        activeTransit = new PageMeta(
            toAoi, arrivalTs, subLabel, destX, destY, mode, fromAoi,
            (snappedArrivalTs > 0L && (!metroStations.isEmpty() || fromStation.length() > 0))
                ? snappedArrivalTs : 0L,
            fromStation, toStation, metroStations
        );
        if (Intrinsics.areEqual(mode, "walk") && walkSeconds > 0.0) {
            // Distance is seconds times 1.2 m per second, stamped at arrival. Example: 600 s of
            // walking adds 720 m. Modes other than walk add nothing.
            submitEvents(CollectionsKt.single(new CityEvent.WalkAdd(walkSeconds * WALK_METERS_PER_SECOND, arrivalTs, null, 4, null)));
        }
    }

    /** 出行中且没有移动时，提前结束行程并返程 */
    public final boolean endTripEarly(final long now) {
        // Only while at a TRIP: position and not moving: the arc is dropped and a return to
        // getCurrentAoi starts, taking getTripDurationMs.
        if (isOnTrip() && activeTransit == null) {
            tripState = null;
            startTransit(getCurrentAoi(), now + getTripDurationMs(), "", Double.NaN, Double.NaN, "metro", 0.0, "", "", "", CollectionsKt.emptyList(), 0L);
            return true;
        }
        return false;
    }

    /** 取消移动；进度达到 95% 视为已到达并返回 null */
    public final CancelResult cancelTransit(final long now) {
        // Null means either no move was running or the move was at least 95% done and was landed
        // instead.
        final PageMeta t = activeTransit;
        if (t == null) return null;
        final long duration = t.getArriveAt() - t.getStartMs();
        // Without a usable start time or duration no progress can be reported, so the cancel is
        // recorded at progress 0 at the origin, or at the current position when the origin is
        // empty.
        if (t.getStartMs() <= 0L || duration <= 0L) {
            activeTransit = null;
            final String fromAoi = t.getFromAoi();
            submitEvents(CollectionsKt.listOf(new CityEvent[]{new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null),
                new CityEvent.MoveCanceled(t.getToAoi(), 0.0, fromAoi.length() == 0 ? currentState().getPositionAoi() : fromAoi, now, null, 16, null)}));
            return new CancelResult(t.getToAoi(), 0.0, currentState().getPositionAoi(), null, "\u521a\u51fa\u53d1\u5c31\u53d6\u6d88\u4e86");
        }

        // Progress is elapsed over planned time, clamped to 0..1. Example: 40 minutes into a
        // 50-minute move gives 0.8.
        final double progress = RangesKt.clampDouble((double) (now - t.getStartMs()) / (double) duration, 0.0, 1.0);
        // From 95% the move lands as a normal arrival. Events are submitted one at a time, so one
        // rejected event does not block the rest, and the collected list is not kept.
        if (progress >= 0.95) {
            activeTransit = null;
            final List arrived = TransitEvents.INSTANCE.transitEvents(t.getToAoi(), now);
            final List results = new ArrayList();
            for (final Object e : arrived) {
                appendEvents(CollectionsKt.single(e), results);
            }
            logAction(new LifeEvent.Arrived(t.getToAoi()));
            arriveAt(t, now);
            return null;
        }

        String currentStation = null;
        String currentAoi;
        String label;
        if (!t.getMetroStations().isEmpty() && Intrinsics.areEqual(t.getMode(), "metro")) {
            // The station is picked by progress along the list. Example: six stations at progress
            // 0.5 give index 2, the third station; progress 1.0 gives the last.
            final int idx = RangesKt.clampInt((int) ((t.getMetroStations().size() - 1) * progress), 0, t.getMetroStations().size() - 1);
            currentStation = t.getMetroStations().get(idx);
            currentAoi = t.getFromAoi();
            // The persona is placed at the first AOI whose station list holds that name, else at
            // the origin AOI.
            for (final Object o : MetroRouter.INSTANCE.getAoiStations().entrySet()) {
                final Map.Entry entry = (Map.Entry) o;
                final String k = (String) entry.getKey();
                final List v = (List) entry.getValue();
                boolean match = false;
                for (final Object s : v) {
                    if (Intrinsics.areEqual(((MetroStation) s).getName(), currentStation)) {
                        match = true;
                        break;
                    }
                }
                if (match) {
                    currentAoi = k;
                    break;
                }
            }
            label = "\u5730\u94c1" + t.getFromStation() + "\u2192" + t.getToStation() + "\u65b9\u5411\uff0c\u7ea6\u5728" + currentStation + "\u7ad9\u9644\u8fd1\uff08" + (int) (100 * progress) + "%\u8def\u7a0b\uff09";
        } else {
            // Off the metro the persona is placed at the origin below 0.5 progress and at the
            // destination from 0.5 on; an empty origin falls back to the current position.
            currentAoi = progress < 0.5
                ? (t.getFromAoi().length() == 0 ? currentState().getPositionAoi() : t.getFromAoi())
                : t.getToAoi();
            label = "\u53bb" + t.getToAoi() + "\u7684\u8def\u4e0a\uff0c\u7ea6\u5b8c\u6210" + (int) (100 * progress) + "%";
        }

        final String wasGoingTo = t.getToAoi();
        // The move is cleared before the IDLE and MoveCanceled events go in, whatever the store
        // answers.
        activeTransit = null;
        submitEvents(CollectionsKt.listOf(new CityEvent[]{new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null),
            new CityEvent.MoveCanceled(t.getToAoi(), progress, currentAoi, now, null, 16, null)}));

        return new CancelResult(wasGoingTo, progress, currentAoi, currentStation, label);
    }

    /** 开始出差 */
    public final void startBusinessTrip(final String dest, final long now, final long startMs) {
        // The outbound leg arrives at startMs plus the estimated travel time, and the trip state
        // ends then, so the tick that sees her arrive starts the way home.
        final TripDest tripDest = TripPlanner.INSTANCE.findOrCreateDestination(dest);
        // Example: startMs at 08:00 with a three-hour estimate sets both the arrival and the arc
        // end to 11:00.
        final long travelMs = TripPlanner.INSTANCE.estimateTravelSeconds(tripDest) * 1000L;
        tripState = new TripState("BUSINESS_TRIP", "\u5916\u5730\u51fa\u5dee", startMs + travelMs);
        startTransit("TRIP:" + tripDest.getName(), startMs + travelMs, "", Double.NaN, Double.NaN, "metro", 0.0, "", "", "", CollectionsKt.emptyList(), 0L);
    }

    // ===== 查询 API =====

    /** 当前 AOI：优先取状态中的住所，否则为家。 */
    public final String getCurrentAoi() {
        // Falls back to homeAoi when the lookup finds nothing or its AOI is null or empty; homeAoi
        // itself may be empty.
        final ActivityItem resolved = PersonaLookup.find(currentState());
        if (resolved != null) {
            final String aoi = resolved.getAoiId();
            if (aoi != null && aoi.length() > 0) return aoi;
        }
        return homeAoi;
    }

    public final String getHomeAoi() {
        return homeAoi;
    }

    public final String getWorkAoi() {
        return workAoi;
    }

    public final String getPersonaKind() {
        return personaKind;
    }

    public final long getMonthlyPay() {
        return monthlyPay;
    }

    public final String getActivityLabel() {
        return activityLabel;
    }

    public final long getActivityLabelTime() {
        return activityLabelTime;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isDinnerPlanned() {
        return dinnerPlanned;
    }

    public final String getDinnerPlace() {
        return dinnerPlace;
    }

    public final MealInProgress getMealInProgress() {
        return mealInProgress;
    }

    public final PageMeta getActiveTransit() {
        return activeTransit;
    }

    public final double getMorale() {
        return morale;
    }

    public final int getPendingCount() {
        return pendingCount;
    }

    public final long getLastMealTime() {
        return lastMealTime;
    }

    public final double getDestX() {
        return destX;
    }

    public final double getDestY() {
        return destY;
    }

    public final long getSleepStart() {
        return sleepStart;
    }

    /** 人称代词 */
    public final String getPronoun() {
        return isMale ? "\u4ed6" : "\u5979";
    }

    /**
     * 当前是否在出行（出差/休假）
     */
    public final boolean isOnTrip() {
        return StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false);
    }

    /**
     * 获取当前行程目的地
     */
    public final String getTripDestination() {
        return isOnTrip()
            ? StringsKt.removePrefix(currentState().getPositionAoi(), "TRIP:")
            : "";
    }

    /**
     * 行程路途耗时（毫秒），未知目的地按 4 小时
     */
    public final long getTripDurationMs() {
        final TripDest dest = TripPlanner.INSTANCE.findDestination(getTripDestination());
        // Example: an estimate of 7,200 s gives 7,200,000 ms. A destination that cannot be found
        // gives four hours.
        return dest != null ? TripPlanner.INSTANCE.estimateTravelSeconds(dest) * 1000L : 4L * 60 * 60 * 1000;
    }

    /** 指定日期的状态系数，未设置时为 1.0 */
    public final double getDayFactor(final LocalDate date) {
        // A null date means today on the wall clock; the stored factor applies only to the one day
        // it was set for.
        final LocalDate day = date == null
            ? TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(WallClock.nowMillis()), TimeZone.Companion.currentSystemDefault()).getDate()
            : date;
        return Intrinsics.areEqual(currentState().getDayFactorDate(), day.toString()) ? currentState().getDayFactor() : 1.0;
    }

    /**
     * 当前日历块（会议/出差）。
     */
    public final CalendarBlock getCalendarBlock(final long at) {
        // A meeting still running at `at` takes precedence over the trip block.
        if (currentState().getMeetingEnd() > at) {
            return new CalendarBlock("MEETING", currentState().getMeetingEnd(), currentState().getMeetingLabel());
        }
        if (tripState != null && Intrinsics.areEqual(tripState.getKind(), "BUSINESS_TRIP")
                && StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false)) {
            final TimeZone tz = TimeZone.Companion.currentSystemDefault();
            final LocalDateTime dt = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(at), tz);
            final int h = dt.getHour();
            // On a business trip, away from home, 09:00 to 11:59 local time is blocked until noon
            // that day.
            if (9 <= h && h < 12) {
                final long start = TimeZoneKt.atStartOfDayIn(dt.getDate(), tz).toEpochMilliseconds() + (12L * 3_600_000L);
                return new CalendarBlock("TRIP_MORNING", start, "\u5728\u5916\u5730\u76ef\u5e03\u5c55");
            }
        }
        return null;
    }

    // ===== 目标 / 承诺 =====

    /**
     * 新增目标，返回写入状态后的目标。
     */
    public final Goal addGoal(final String title, final String dueDay, final long now) {
        // Whitespace runs become single spaces, then the title is trimmed and cut to 40
        // characters; a blank title adds nothing and returns null.
        final String clean = StringsKt
            .take(StringsKt.trim(new Regex("\\s+").replace(title, " ")).toString(), 40);
        if (clean.length() == 0) return null;

        // Ids are g plus a number, and the new one is one above the highest among active and
        // retired goals; ids that do not parse are skipped. Example: g1, g3 and gx give g4.
        final List old = CollectionsKt.plus(currentState().getGoals(), currentState().getRetiredGoals());
        final List ids = new ArrayList();
        for (final Object g : old) {
            final Integer num = StringsKt.toIntOrNull(StringsKt.removePrefix(((Goal) g).getId(), "g"));
            if (num != null) ids.add(num);
        }
        final Integer maxId = (Integer) CollectionsKt.maxOrNull(ids);
        final int seq = maxId != null ? maxId : 0;
        // A new goal starts at 0.0 of a target of 1.0 with no postponements.
        final GoalEntry g = new GoalEntry("g" + (seq + 1), clean, 1.0, 0.0,
            StringsKt.trim(dueDay).toString(), 0);

        final List gEvts = CollectionsKt.single(new CityEvent.GoalAdded(g, now, "goaladd-" + g.getId() + "-" + now));
        final SubmitResult result = stateStore.processEvents(gEvts);
        if (result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        }
        // Returns the goal as read back from state, or null when no goal with the new id is there.
        for (final Object o : currentState().getGoals()) {
            final Goal r = (Goal) o;
            if (Intrinsics.areEqual(r.getId(), g.getId())) return r;
        }
        return null;
    }

    /**
     * 新增承诺，返回写入状态后的承诺。
     */
    public final Promise addPromise(final String text, final String dueDay, final long now) {
        // Collapsed, trimmed and cut to 30 characters.
        final String clean = StringsKt
            .take(StringsKt.trim(new Regex("\\s+").replace(text, " ")).toString(), 30);
        if (clean.length() == 0) return null;
        final String due = StringsKt.trim(dueDay).toString();
        // The due day must parse as an ISO date, otherwise nothing is added.
        try {
            LocalDate.Companion.parse(due, LocalDate.Formats.INSTANCE.getISO());
        } catch (final Throwable e) {
            return null;
        }

        // 未完成承诺最多 10 条
        int activeCount = 0;
        for (final Object p : currentState().getPromises()) {
            if (!((Promise) p).isDone() && ++activeCount < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        // With ten open promises new ones are refused; completed ones do not count.
        if (activeCount >= 10) return null;

        // 分配 ID
        final List ids = new ArrayList();
        // Unlike goals, ids come from the current promises only. Example: p2 and p5 give p6.
        for (final Object p : currentState().getPromises()) {
            final Integer num = StringsKt.toIntOrNull(StringsKt.removePrefix(((Promise) p).getId(), "p"));
            if (num != null) ids.add(num);
        }
        final Integer maxId = (Integer) CollectionsKt.maxOrNull(ids);
        final int seq = maxId != null ? maxId : 0;

        final PromiseEntry p = new PromiseEntry("p" + (seq + 1), clean, due, now, false);
        final List pEvts = CollectionsKt.single(new CityEvent.PromiseAdded(p, now, "promise-" + p.getId() + "-" + now));
        final SubmitResult result = stateStore.processEvents(pEvts);
        if (result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        }

        for (final Object o : currentState().getPromises()) {
            final Promise r = (Promise) o;
            if (Intrinsics.areEqual(r.getId(), p.getId())) return r;
        }
        return null;
    }

    /** 完成一条未完成的承诺 */
    public final List completePromise(final String promiseId, final long now) {
        // Only an open promise with this exact id is completed; otherwise nothing is submitted and
        // an empty list comes back.
        Promise found = null;
        for (final Object o : currentState().getPromises()) {
            final Promise p = (Promise) o;
            if (Intrinsics.areEqual(p.getId(), promiseId) && !p.isDone()) {
                found = p;
                break;
            }
        }
        if (found == null) {
            return CollectionsKt.emptyList();
        }
        final List evt = CollectionsKt.single(new CityEvent.PromiseDone(promiseId, now, "promisedone-" + promiseId + "-" + now));
        final SubmitResult result = stateStore.processEvents(evt);
        if (result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        }
        // The list is returned whether or not the store accepted it.
        return evt;
    }

    /**
     * 按标题关键字延期目标（1-30 天，最多延期 3 次）。
     */
    public final CityEvent.GoalPostponed postponeGoal(final String query, final int days, final long now) {
        final String h = StringsKt.trim(query).toString();
        // The query must not be blank, and days must be 1 to 30.
        if (h.length() == 0 || days < 1 || days >= 31) return null;
        Goal g = null;
        // The first goal whose title contains the query, case-sensitive, is taken.
        for (final Object o : currentState().getGoals()) {
            final Goal goal = (Goal) o;
            if (StringsKt.contains(goal.getTitle(), h, false)) { g = goal; break; }
        }
        if (g == null) return null;
        // A goal already postponed three times is left as it is.
        if (g.getPostponeCount() >= 3) return null;

        final LocalDate today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), TimeZone.Companion.currentSystemDefault()).getDate();
        LocalDate due;
        try {
            due = LocalDate.Companion.parse(g.getDueDay(), LocalDate.Formats.INSTANCE.getISO());
        } catch (final Throwable e) {
            due = null;
        }
        // Counts from the later of the current due day and today; an unparsable due day counts
        // from today. Example: due in five days and postponed by 3 gives eight days out; an
        // overdue goal postponed by 3 gives three days out.
        final String formatted = LocalDateJvmKt.plus(due != null && due.compareTo(today) > 0 ? due : today, days,
            DateTimeUnit.Companion.getDAY()).toString();

        final CityEvent.GoalPostponed evt = new CityEvent.GoalPostponed(
            g.getId(), g.getTitle(), g.getDueDay(), formatted, now,
            "goalpostpone-" + g.getId() + "-" + now);
        final SubmitResult result = stateStore.processEvents(CollectionsKt.single(evt));
        if (result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
            return evt;
        }
        return null;
    }

    /**
     * 推进目标进度，完成后归档目标。返回提交的事件。
     */
    public final List advanceGoal(final String goalId, final double delta, final long now) {
        // On rejection the event is still returned and nothing is retired.
        final List evt = CollectionsKt.single(new CityEvent.GoalProgress(goalId, delta, now, "goal-" + goalId + "-" + now));
        final SubmitResult result = stateStore.processEvents(evt);
        if (!(result instanceof SubmitResult.Accepted)) return evt;
        pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        // 完成后归档目标
        Goal g = null;
        for (final Object o : currentState().getGoals()) {
            final Goal goal = (Goal) o;
            if (Intrinsics.areEqual(goal.getId(), goalId)) { g = goal; break; }
        }
        // A goal that the state reports done after this step is retired with reason done, and both
        // events are returned.
        if (g != null && g.isDone()) {
            return CollectionsKt.plus(evt, retireGoalSilently(goalId, "done", now));
        }
        return evt;
    }

    /** 归档目标，返回提交的事件 */
    public final List retireGoalSilently(final String goalId, final String reason, final long now) {
        // An unknown id submits nothing; the title in the event is copied from the active goal.
        Goal found = null;
        for (final Object o : currentState().getGoals()) {
            final Goal goal = (Goal) o;
            if (Intrinsics.areEqual(goal.getId(), goalId)) { found = goal; break; }
        }
        if (found == null) return CollectionsKt.emptyList();
        final List evt = CollectionsKt.single(new CityEvent.GoalRetired(goalId, found.getTitle(), reason, now, "goalretire-" + goalId + "-" + now));
        final SubmitResult result = stateStore.processEvents(evt);
        if (result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        }
        return evt;
    }

    /** 事件模板带目标关键字时，推进匹配的目标 */
    public final boolean tryAdvanceGoal(final LifeEventTemplate tpl, final long now) {
        // Templates without a keyword never touch goals; otherwise the first goal whose title
        // contains the keyword gains 0.03.
        if (tpl.getGoalKeyword().length() == 0) return false;
        Goal g = null;
        for (final Object o : currentState().getGoals()) {
            final Goal goal = (Goal) o;
            if (StringsKt.contains(goal.getTitle(), tpl.getGoalKeyword(), false)) { g = goal; break; }
        }
        if (g == null) return false;
        advanceGoal(g.getId(), 0.03, now);
        return true;
    }

    // ===== 阶段性事件（出差/感冒/追剧等） =====

    public final void startArc(final LocalDate day, final long dayMs, final long prev, final long now, final List events) {
        // Seeded from seed and the day's epoch number, so replaying a day repeats its decision.
        // The first draw decides whether any arc starts: at or above the band threshold nothing
        // does.
        final Random rng = RandomKt.Random(seed ^ day.toEpochDays() * 131L + 7L);
        final ArcProfiles.Band p = ArcProfiles.INSTANCE.forPersona(personaKind);
        if (rng.nextDouble() >= p.getThreshold()) return;
        final List candidates = new ArrayList(p.getEntries().size());
        final DayType dk = WorkCalendar.INSTANCE.isWorkday(day) ? DayType.WORKDAY : DayType.WEEKEND;
        for (final Object o : p.getEntries()) {
            final ArcProfiles.Entry e = (ArcProfiles.Entry) o;
            // An empty weekday or month list means any.
            if (!e.getWeekdays().isEmpty() && !e.getWeekdays().contains(dk)) continue;
            if (!e.getMonths().isEmpty() && !e.getMonths().contains(day.getMonth())) continue;
            candidates.add(TuplesKt.to(e, e.getWeight()));
        }
        if (candidates.isEmpty()) return;
        int total = 0;
        for (final Object o : candidates) total += ((Number) ((Pair) o).getSecond()).intValue();
        // 按权重抽取
        int pick = rng.nextInt(total);
        // Weighted pick, with the last candidate as the fallback. Example: weights 5, 3 and 2
        // total 10; a draw of 6 passes the first (6 ≥ 5, leaving 1) and lands on the second
        // because 1 < 3.
        ArcProfiles.Entry chosen = (ArcProfiles.Entry) ((Pair) CollectionsKt.last(candidates)).getFirst();
        for (final Object o : candidates) {
            final Pair ce = (Pair) o;
            final ArcProfiles.Entry e = (ArcProfiles.Entry) ce.component1();
            final int w = ((Number) ce.component2()).intValue();
            if (pick < w) { chosen = e; break; }
            pick -= w;
        }
        // The length is drawn from minDays to maxDays inclusive, and the arc ends that many whole
        // days after the day's start.
        final int days = rng.nextInt(chosen.getMinDays(), chosen.getMaxDays() + 1);
        tripState = new TripState(chosen.getKind(), chosen.getName(), dayMs + days * 86_400_000L);
        // The start is clamped into (prev, now], so an arc replayed for an earlier day is stamped
        // just after the previous tick. Its id, arc- plus the epoch day, is one per day.
        final long startAt = RangesKt.clampLong(dayMs, prev + 1L, now);
        final List npcEvents = CollectionsKt.single(new CityEvent.ArcStart(chosen.getKind(), chosen.getName(), days, startAt, "arc-" + day.toEpochDays()));
        appendEvents(npcEvents, events);

        // 出差：设置移动到目的地
        if (Intrinsics.areEqual(chosen.getKind(), "BUSINESS_TRIP") && activeTransit == null) {
            // A business trip also starts a move toward a weighted random destination unless
            // already moving; that draw is seeded by the arc end and seed.
            final TripDest dest = randomTimeZone(tripState.getEndMs());
            final long travelMs = TripPlanner.INSTANCE.estimateTravelSeconds(dest) * 1000L;
            startTransit("TRIP:" + dest.getName(), startAt + travelMs, "", Double.NaN, Double.NaN, "metro", 0.0, "", "", "", CollectionsKt.emptyList(), 0L);
        }
    }

    /** 以时间和种子随机选取出差目的地 */
    public final TripDest randomTimeZone(final long at) {
        // The same time and seed give the same destination.
        return TripPlanner.INSTANCE.pickWeighted(RandomKt.Random(at ^ seed));
    }

    /** 按标签和日期得到当日固定的随机源 */
    public final Random dailyRandom(final String tag, final long now) {
        // The same tag, seed and day give the same sequence. The day is now divided by 86,400,000,
        // so it turns over at UTC midnight, not local midnight.
        return RandomKt.Random(now / 86_400_000L * 131L ^ seed ^ tag.hashCode());
    }

    // ===== 健康 =====

    public final void rollHealth(final HealthModel.Factors factors, final Random rng, final long now) {
        final HealthModel model = HealthModel.INSTANCE;
        // The day's health score is recorded first, and the sickness roll is told whether the day
        // already lies in a sick period.
        final double score = model.healScore(factors);
        submitEvents(CollectionsKt.single(new CityEvent.HealthEval(score, factors.getDate().toString(), now, "heal-" + factors.getDate() + "-" + now)));
        final HealthModel.Sickness sickness = model.rollSickness(factors, score, rng, isOnLeave(factors.getDate()));
        if (sickness != null) {
            // The sick period is inclusive. Example: three days from a start day end two days
            // later.
            final String until = LocalDateJvmKt.plus(factors.getDate(), sickness.getDays() - 1, DateTimeUnit.Companion.getDAY()).toString();
            submitEvents(CollectionsKt.single(new CityEvent.SickStart(sickness.getSeverity(), factors.getDate().toString(), until, now, "sick-" + factors.getDate() + "-" + now)));
            final int severity = sickness.getSeverity();
            // The label is chosen by severity: 1, 2, or anything else.
            setActivityLabel(severity != 1
                ? severity != 2
                ? "\u53d1\u9ad8\u70e7\uff0c\u6d51\u8eab\u6ca1\u52b2\uff0c\u4eca\u5929\u53ea\u80fd\u5367\u5e8a"
                : "\u611f\u5192\u4e86\uff0c\u8bf7\u5047\u5728\u5bb6\u4f11\u606f"
                : "\u6709\u70b9\u9f3b\u585e\uff0c\u4f46\u4e0d\u5f71\u54cd\u4e0a\u73ed", null, now);
            logAction(new LifeEvent.SickToday(sickness.getSeverity(), sickness.getName(), sickness.getDays()));
        }
    }

    // ===== 内部方法 =====

    /**
     * 生成"离开了多久"文案，按最突出的需求追加一句
     */
    public final String describeAwayDuration(final long awaySeconds) {
        // Whole days from 86,400 s up, otherwise whole hours, both rounded down. Example: 100,000
        // s gives 1 day, and 7,200 s gives 2 hours.
        final String dur = awaySeconds >= 86_400L
            ? (awaySeconds / 86_400L) + " \u5929" : (awaySeconds / 3_600L) + " \u5c0f\u65f6";
        final Status2 domNeed = PersonaStory.INSTANCE.dominantNeed(currentState());
        // Tiredness and no dominant need add no phrase.
        final String needLine = switch (domNeed) {
            case HUNGRY -> "\uff0c\u6709\u4e9b\u997f";
            case TIRED -> "";
            case SAFE -> "\uff0c\u6709\u4e9b\u4e0d\u5b89";
            case SOCIAL -> "\uff0c\u6709\u70b9\u60f3\u4f60";
            case NONE -> "";
        };
        return "\u79bb\u5f00\u4e86 " + dur + needLine;
    }

    public final void logAction(final LifeEvent action) {
        // Drops the oldest entry at 12 so the log stays bounded.
        if (recentActions.size() >= 12) {
            recentActions.removeFirst();
        }
        recentActions.addLast(action);
    }

    public final void addMemory(final EventRecord record) {
        // Drops the oldest record at 48.
        if (memories.size() >= 48) {
            memories.removeFirst();
        }
        memories.addLast(record);
    }

    /** 各级记忆的保留时长 */
    public final long getMemoryLifetimeMs(final EventScale scale) {
        // Micro memories last 36 hours, meso 72 hours and macro seven days.
        return switch (scale) {
            case MICRO -> 129_600_000L;
            case MESO -> 259_200_000L;
            case MACRO -> 604_800_000L;
        };
    }

    /** 仍在保留期内的记忆：最多 3 条 MACRO，总数不超过 8 条 */
    public final List<EventRecord> getRecentMemories(final long now) {
        // Records past their lifetime are dropped first.
        final List alive = new ArrayList();
        for (final Object o : (Iterable) memories) {
            final EventRecord record = (EventRecord) o;
            if (now - record.getAt() <= getMemoryLifetimeMs(record.getScale())) {
                alive.add(record);
            }
        }
        if (alive.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        final List macro = new ArrayList();
        for (final Object o : alive) {
            if (((EventRecord) o).getScale() == EventScale.MACRO) {
                macro.add(o);
            }
        }
        // At most three macro records, then other records fill up to eight in all; both take the
        // oldest first. Example: 4 macro and 10 others alive give 3 macro and the 5 oldest others,
        // sorted by time.
        final List macroTaken = CollectionsKt.take(macro, 3);
        final List others = new ArrayList();
        for (final Object o : alive) {
            if (((EventRecord) o).getScale() != EventScale.MACRO) {
                others.add(o);
            }
        }
        final List othersTaken = CollectionsKt.take(others, 8 - macroTaken.size());
        return CollectionsKt.sortedWith(CollectionsKt.plus(macroTaken, othersTaken),
            (a, b) -> Long.compare(((EventRecord) a).getAt(), ((EventRecord) b).getAt()));
    }

    /** The state as the life secretary reads it (currentState). */
    public final LifeState getCurrentState() {
        return currentState();
    }

    /** The texts of the memories still kept now, oldest first. */
    public final List<String> getRecentMemoryTexts() {
        final List<String> texts = new ArrayList<>();
        // Lifetimes here are measured against the wall clock, not simulation time.
        for (final Object o : getRecentMemories(WallClock.nowMillis())) {
            texts.add(((EventRecord) o).getText());
        }
        return texts;
    }

    /** 最早的 3 条记忆文本 */
    public final List getEarliestMemoryTexts() {
        // The three oldest stored memories, expired or not.
        final Iterable firstThree = (Iterable) CollectionsKt.take(CollectionsKt.toList(memories), 3);
        final List texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(firstThree, 10));
        for (final Object o : firstThree) {
            texts.add(((EventRecord) o).getText());
        }
        return texts;
    }

    public final void runSleepCycle(long now, final long lastSimTime, final long deltaSeconds, final List events) {
        // 长时间缺口且在睡觉时，先快进到起床点
        final LifeState st = currentState();
        // After a long gap spent asleep, decisions are taken at the computed wake time (or now, if
        // earlier), so the wake is stamped there rather than at now.
        if (deltaSeconds >= 6L * 3_600L && st.getState() == PresenceState.SLEEPING) {
            final long wake = computeWakeTime(now, TimeZone.Companion.currentSystemDefault());
            now = RangesKt.minLong(wake, now);
        }
        // Applies SLEEP and WAKE decisions one after another until a different action or null
        // comes back; the loop relies on each applied presence change altering the next decision.
        while (true) {
            final Activity2 a = decideNextAction(now, TimeZone.Companion.currentSystemDefault(), lastSimTime);
            if (a != Activity2.SLEEP && a != Activity2.WAKE) break;

            if (a == Activity2.SLEEP) {
                appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.SLEEPING, now, null, 4, null)), events);
                logAction(LifeEvent.Slept.INSTANCE);
            } else if (a == Activity2.WAKE) {
                // Sleep length is measured from sleepStart, or taken as eight hours when unknown;
                // energy is moved to DayTrigger.sleepFactor of that length. Example: energy 0.3
                // with a target of 0.9 adds 0.6.
                final long durMs = sleepStart > 0L ? now - sleepStart : 8L * 3_600 * 1000L;
                final Number target = DayTrigger.sleepFactor(durMs);
                final double delta = target != null ? target.doubleValue() - currentState().getEnergy() : 0.0;
                if (delta != 0.0) {
                    appendEvents(CollectionsKt.single(new CityEvent.NeedSatisfy("energy", delta, now, null, 8, null)), events);
                }
                appendEvents(CollectionsKt.single(new CityEvent.PresenceChange(PresenceState.IDLE, now, null, 4, null)), events);
                logAction(LifeEvent.Woke.INSTANCE);
            }
        }
    }

    public final long computeWakeTime(final long now, final TimeZone tz) {
        // Uses the same trigger choice as decideNextAction for the date of now.
        final LocalDate today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        final boolean isWD = WorkCalendar.INSTANCE.isWorkday(today);
        final DayTrigger trig = SetsKt.setOf(new String[]{"high_school", "college"}).contains(personaKind)
            ? DayTrigger.forSchool(today, isWD, seed, tz)
            : DayTrigger.forWork(today, isWD, seed, tz, hasCar);
        return computeBedtime(trig, isWD);
    }

    /**
     * 按日期与种子做确定性哈希，得到当日固定的概率判定
     */
    public final boolean passesDailyChance(final LocalDate day, final long salt, final double probability) {
        // Mixes day, seed and salt into 64 bits, scrambles them, and reads the top 32 bits as a
        // fraction of 2^32 in [0, 1); the day passes when that is below probability. The result is
        // fixed per day, seed and salt.
        final long mixed = day.toEpochDays() * 31L + seed * 1_000_003L + salt * 97L;
        final long h = (mixed >>> 33 ^ mixed) * -49064778989728563L;
        return ((h ^ h >>> 33) >>> 32) / 4.294967296E09 < probability;
    }

    /**
     * 判断当天是否在请假期间
     */
    public final boolean isOnLeave(final LocalDate day) {
        // Both sick dates are needed; the range is inclusive at both ends, and unparsable dates
        // mean not on leave.
        if (currentState().getSickDate().length() == 0 || currentState().getSickUntil().length() == 0) return false;
        try {
            final LocalDate startDate = LocalDate.Companion.parse(currentState().getSickDate(), LocalDate.Formats.INSTANCE.getISO());
            final LocalDate endDate = LocalDate.Companion.parse(currentState().getSickUntil(), LocalDate.Formats.INSTANCE.getISO());
            return day.compareTo(startDate) >= 0 && day.compareTo(endDate) <= 0;
        } catch (final Throwable e) {
            return false;
        }
    }

    /**
     * 离线补：按时间补齐上下班移动和在家吃的餐
     */
    public final void addHomeMeals(final long now, final long lastEventTime, final List events) {
        // advanceSimulation passes the gap in seconds here, so backfill happens only after six
        // hours or more; trips get none.
        if (lastEventTime < 6L * 3_600L) return;
        if (isOnTrip()) return;
        if (StringsKt.startsWith(currentState().getPositionAoi(), "TRIP:", false)) return;

        final TimeZone zoneSrc = TimeZone.Companion.currentSystemDefault();
        final LocalDate today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), zoneSrc).getDate();
        final boolean isWD = WorkCalendar.INSTANCE.isWorkday(today);
        // Sick days get neither a moved position nor backfilled meals.
        if (isOnLeave(today)) return;

        final boolean isStudent = SetsKt.setOf(new String[]{"high_school", "college"}).contains(personaKind);
        // Same prerequisites as decideNextAction: a home, and a work AOI for the working and
        // student kinds.
        final String home = getCurrentAoi();
        if (home.length() == 0) return;
        final String work = workAoi;
        if ((SetsKt.setOf(new String[]{"office_worker", "high_income", "su_xiaowan", ""}).contains(personaKind) || isStudent)
            && work.length() == 0) return;

        final DayTrigger trig = isStudent
            ? DayTrigger.forSchool(today, isWD, seed, zoneSrc) : DayTrigger.forWork(today, isWD, seed, zoneSrc, hasCar);

        // 移动结算：按时间把位置校正到应在的 AOI
        String dest = null;
        // On a workday the position is corrected by time: students go to school from two hours
        // after start until end and home from four hours after end, carless workers likewise by
        // work times. Car owners are never moved here.
        long arrivalAt = 0L;
        if (isStudent && isWD && work.length() > 0
            && trig.getSchoolStart() != null && trig.getSchoolEnd() != null
            && now >= trig.getSchoolStart() + 2L * 3_600_000L && now < trig.getSchoolEnd()) {
            dest = work;
            arrivalAt = trig.getSchoolStart() + 2L * 3_600_000L;
        } else if (isStudent && isWD && work.length() > 0
            && trig.getSchoolEnd() != null && now >= trig.getSchoolEnd() + 4L * 3_600_000L) {
            dest = home;
            arrivalAt = trig.getSchoolEnd() + 4L * 3_600_000L;
        } else if (!isStudent && !hasCar && isWD && work.length() > 0
            && trig.getWorkStart() != null && trig.getWorkEnd() != null
            && now >= trig.getWorkStart() + 2L * 3_600_000L && now < trig.getWorkEnd()) {
            dest = work;
            arrivalAt = trig.getWorkStart() + 2L * 3_600_000L;
        } else if (!isStudent && !hasCar && isWD && work.length() > 0
            && trig.getWorkEnd() != null
            && now >= trig.getWorkEnd() + 4L * 3_600_000L) {
            dest = home;
            arrivalAt = trig.getWorkEnd() + 4L * 3_600_000L;
        }

        // Only an idle persona not already there is moved, stamped at the arrival point.
        if (dest != null && !Intrinsics.areEqual(dest, currentState().getPositionAoi())
            && currentState().getState() == PresenceState.IDLE) {
            final String destLabel = Intrinsics.areEqual(dest, home) ? "\u56de\u5bb6"
                : Intrinsics.areEqual(dest, work) && isStudent ? "\u4e0a\u5b66"
                : Intrinsics.areEqual(dest, work) ? "\u4e0a\u73ed" : "\u79fb\u52a8";
            final long backfillAt = RangesKt.minLong(arrivalAt, now);
            final List move = TransitEvents.INSTANCE.transitEvents(dest, backfillAt);
            if (!move.isEmpty()) {
                appendEvents(move, events);
                setActivityLabel("\u79bb\u7ebf\u8865\uff1a" + destLabel + "\u4e86", null, backfillAt);
            }
        }

        // Each meal not eaten today whose window has fully passed is eaten at home after the fact,
        // stamped at the window's end. Example: at 21:00 with a missed lunch ending 13:30, lunch
        // is paid at 13:30.
        for (final Object o : (Iterable) Meal.MealInfo.getEntries()) {
            final Meal.MealInfo meal = (Meal.MealInfo) o;
            if (hasEatenSlot(meal, today)) continue;
            final Pair window = switch (meal) {
                case BREAKFAST -> TuplesKt.to(trig.getBreakfastStart(), trig.getBreakfastEnd());
                case LUNCH -> TuplesKt.to(trig.getLunchStart(), trig.getLunchEnd());
                case DINNER -> TuplesKt.to(trig.getDinnerStart(), trig.getDinnerEnd());
            };
            final long ws = ((Number) window.component1()).longValue();
            final long we = ((Number) window.component2()).longValue();
            // A meal still inside its window is left to decideNextAction; a non-positive start
            // means no window.
            if (now < we || ws <= 0L) continue;
            // Costs are in the same units as cash.
            final long cost = switch (meal) {
                case BREAKFAST -> 600L;
                case LUNCH -> 1_000L;
                case DINNER -> 1_200L;
            };
            final String txt = "\u9910\u996e:" + meal.name() + ":\u5728\u5bb6\u8865";
            final List fill;
            // Paid from cash, else from savings, else rejected; a rejected meal still satisfies
            // 0.15 hunger instead of 0.5.
            if (currentState().getCash() >= cost) {
                fill = CollectionsKt.listOf(new CityEvent[]{new CityEvent.CashDelta(-cost, txt, we, "mealcatch-" + today + "-" + meal.name() + "-" + we),
                    new CityEvent.NeedSatisfy("hunger", 0.5, we, null, 8, null)});
            } else if (currentState().getCashBalanceValue() >= cost) {
                fill = CollectionsKt.listOf(new CityEvent[]{new CityEvent.SavingsDelta(-cost, we, null, 4, null),
                    new CityEvent.NeedSatisfy("hunger", 0.5, we, null, 8, null)});
            } else {
                fill = CollectionsKt.listOf(new CityEvent[]{new CityEvent.SpendRejected(cost, txt, we, "mealcatch-" + today + "-" + meal.name() + "-" + we),
                    new CityEvent.NeedSatisfy("hunger", 0.15, we, null, 8, null)});
            }
            appendEvents(fill, events);
            // The slot counts as eaten whatever the store decides, so a meal is never backfilled
            // twice.
            recordMealEaten(meal, today, we, "");
            // paid reflects only whether a rejected spend was generated, not whether the store
            // accepted the events.
            final boolean paid = fill.stream().noneMatch(e -> e instanceof CityEvent.SpendRejected);
            logAction(new LifeEvent.Ate(meal.getDisplayName(), "\u5728\u5bb6\uff08\u8865\uff09", cost, paid, false));
        }
    }

    public final void applyGains(final double signedGain, final String desc, final long now) {
        // A zero gain submits nothing, and only accepted events are queued.
        if (signedGain == 0.0) return;
        final List alignGains = buildDailyGains(signedGain, now);
        final SubmitResult result = stateStore.processEvents(alignGains);
        if (!alignGains.isEmpty() && result instanceof SubmitResult.Accepted) {
            pendingEvents.addAll(((SubmitResult.Accepted) result).getEvents());
        }
    }

    /** 正向收益按日封顶（安全感 0.2、社交 0.1），负向只扣安全感 */
    public final List buildDailyGains(final double signedGain, final long now) {
        final TimeZone tz = TimeZone.Companion.currentSystemDefault();
        final String dayKey = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate().toString();
        // Daily totals start again when the local date changes.
        if (!Intrinsics.areEqual(dayKey, lastGainDate)) {
            lastGainDate = dayKey;
            dailySafetyGain = 0.0;
            dailySocialGain = 0.0;
        }
        if (signedGain > 0.0) {
            // Each positive call gives at most 0.05 safety and 0.03 social, within the daily room.
            // Example: gain 0.4 gives safety 0.05 (not 0.1) and social 0.03 (not 0.06); after four
            // such calls safety reaches 0.2 and later calls that day give none.
            final double safetyDaily = Math.min(0.25 * signedGain, Math.min(0.05, RangesKt.maxDouble(0.2 - dailySafetyGain, 0.0)));
            final double socialDaily = Math.min(signedGain * 0.15, Math.min(0.03, RangesKt.maxDouble(0.1 - dailySocialGain, 0.0)));
            dailySafetyGain += safetyDaily;
            dailySocialGain += socialDaily;
            // Zero parts are left out, so a day at its caps yields an empty list.
            final List result = CollectionsKt.newList();
            if (safetyDaily > 0.0) result.add(new CityEvent.NeedSatisfy("safety", safetyDaily, now, null, 8, null));
            if (socialDaily > 0.0) result.add(new CityEvent.NeedSatisfy("social", socialDaily, now, null, 8, null));
            return CollectionsKt.freeze(result);
        } else {
            // Losses reduce safety only, at 15% of the gain, never below -0.05. Example: -0.2
            // gives -0.03, and -1 gives -0.05.
            return CollectionsKt.single(new CityEvent.NeedSatisfy("safety", Math.max(0.15 * signedGain, -0.05), now, null, 8, null));
        }
    }

    public final void applyEnergyChanges(final long now, final long deltaSeconds, final List events) {
        final TimeZone tz = TimeZone.Companion.currentSystemDefault();
        final double hours = deltaSeconds / 3_600.0;

        // Stimulation fades by 0.08 per hour of gap. Example: three hours gives -0.24.
        if (currentState().getStimulation() > 0.0) {
            final double decay = -(0.08 * hours);
            appendEvents(CollectionsKt.single(new CityEvent.Stimulant(decay, now, "stim-decay-" + now + "-" + deltaSeconds)), events);
        }

        final LocalDate epochDay = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        final boolean isWD = WorkCalendar.INSTANCE.isWorkday(epochDay);
        // The day's work trigger is used for every persona.
        final DayTrigger trig = DayTrigger.forWork(epochDay, isWD, seed, tz, hasCar);

        final EnergyModel model = EnergyModel.INSTANCE;
        // Energy moves toward a time-of-day target raised by stimulation and clamped to 0..1.
        final double restoreTo = RangesKt.clampDouble(
            model.restoreTo(now, trig.getDayStart(), trig.getNightStart(), tz) + currentState().getStimulation(),
            0.0,
            1.0
        );
        final double newEnergy = EnergyModel.energyAfter$default(
            model, currentState().getEnergy(), restoreTo, hours, 0.0, 8, null
        );

        // Only the difference is sent, so an unchanged energy adds no event.
        if (newEnergy != currentState().getEnergy()) {
            appendEvents(CollectionsKt.single(new CityEvent.NeedSatisfy("energy", newEnergy - currentState().getEnergy(), now, null, 8, null)), events);
        }
    }

    public final void emitMemories(final long deltaSeconds, final long now, final List memoryEvents) {
        // A gap of an hour or more leaves a micro memory of the absence, stored before the tick's
        // own memories.
        if (deltaSeconds >= 3_600L) {
            addMemory(new EventRecord(now, describeAwayDuration(deltaSeconds), EventScale.MICRO));
        }
        for (final Object me : memoryEvents) {
            addMemory((EventRecord) me);
        }
    }

    public final void recordInnerVoice(final String innerVoice, final String targetDate) {
        // Goes straight to the store, with no event and no pendingEvents entry.
        stateStore.setVoiceAndDate(innerVoice, targetDate);
    }

    public final void setActivityLabel(
        final String label, final String note,
        final long at
    ) {
        // A null label leaves the current one in place. Labels have whitespace collapsed, are
        // trimmed and cut to 40 characters; the time is kept only when positive.
        if (label != null) {
            this.activityLabel = StringsKt.take(StringsKt.trim(new Regex("\\s+").replace(label, " ")).toString(), 40);
            if (at > 0L) this.activityLabelTime = at;
        }
    }

    /** Tells what she is doing now (an outing, a club, a shift at a cafe) as her activity label. */
    public final void announce(final String text) {
        // Stamped with the time of the last simulation tick.
        setActivityLabel(text, null, lastSimTime);
    }

    /** The Companion's meal constants, for Kotlin callers. */
    public static final double lowEnergyThreshold = 0.35;
    /**
     * Two hours in milliseconds, the same value as Companion.getWindowMs.
     */
    public static final long windowMs = 2L * 3_600_000L;

    // ===== 到达 =====

    public final void arriveAt(final PageMeta meta, final long now) {
        // A move with a sub-label records it as the place reached, with its point and a label; a
        // move without one clears both, so old coordinates do not outlive the move.
        if (meta.getSubLabel().length() > 0) {
            this.arrivedAoi = meta.getSubLabel();
            this.destX = meta.getDestX();
            this.destY = meta.getDestY();
            setActivityLabel("\u5230\u4e86" + meta.getSubLabel(), null, now);
        } else {
            this.arrivedAoi = "";
            this.destX = Double.NaN;
            this.destY = Double.NaN;
        }
    }

    // ===== 用餐 =====

    /** 当天计划的餐已过窗口却未吃时返回该餐；在窗口内吃过则记为已赴约 */
    public final Meal.MealInfo pickPlannedMeal(final long eatTime, final long eatTime2, final TimeZone tz) {
        // Reports the planned meal only when it was missed: a plan for eatTime's date, slot
        // uneaten, window over by eatTime, eatTime2 outside the window, and no join. The slot name
        // must be a valid enum name.
        final String planSlot = currentState().getMealPlanSlot();
        if (planSlot.length() == 0) return null;

        Meal.MealInfo meal;
        try {
            meal = Meal.MealInfo.valueOf(planSlot);
        } catch (final Throwable it) {
            meal = null;
        }
        if (meal == null) return null;

        final LocalDate date = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(eatTime), tz).getDate();
        // Plans for any other day are ignored.
        if (!Intrinsics.areEqual(currentState().getMealPlanDay(), date.toString())) return null;
        if (hasEatenSlot(meal, date)) return null;

        final boolean isWD = WorkCalendar.INSTANCE.isWorkday(date);
        final DayTrigger trig = DayTrigger.forWork(date, isWD, seed, tz, hasCar);
        final long ws = switch (meal) {
            case BREAKFAST -> trig.getBreakfastStart();
            case LUNCH -> trig.getLunchStart();
            case DINNER -> trig.getDinnerStart();
        };
        final long we = switch (meal) {
            case BREAKFAST -> trig.getBreakfastEnd();
            case LUNCH -> trig.getLunchEnd();
            case DINNER -> trig.getDinnerEnd();
        };
        if (eatTime < we) return null;
        // eatTime2 inside the window counts as keeping the plan and records a join once; a plan
        // the user joined is never reported missed.
        if ((ws <= eatTime2 && eatTime2 <= we) || currentState().isMealPlanUserJoined()) {
            if (!currentState().isMealPlanUserJoined() && ws <= eatTime2 && eatTime2 <= we) {
                recordMealJoined(meal, date, eatTime);
            }
            return null;
        }
        return meal;
    }

    /** 当天计划的餐：窗口已到、还没吃、人空闲时返回该餐，由计划去吃（isMealDue 把有计划的餐留给它） */
    public final Meal.MealInfo plannedMealDue(final long now, final TimeZone tz) {
        // Only for an idle persona; returns the first planned, uneaten meal whose window holds
        // now, in breakfast, lunch, dinner order.
        if (currentState().getState() != PresenceState.IDLE) return null;
        final LocalDate date = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        final DayTrigger trig = DayTrigger.forWork(date, WorkCalendar.INSTANCE.isWorkday(date), seed, tz, hasCar);
        for (final Meal.MealInfo meal : Meal.MealInfo.values()) {
            if (getPlannedPlace(meal, date) == null || hasEatenSlot(meal, date)) continue;
            // The same window as pickPlannedMeal's: from its start until its end, after which the
            // plan counts as missed.
            final long ws = switch (meal) {
                case BREAKFAST -> trig.getBreakfastStart();
                case LUNCH -> trig.getLunchStart();
                case DINNER -> trig.getDinnerStart();
            };
            final long we = switch (meal) {
                case BREAKFAST -> trig.getBreakfastEnd();
                case LUNCH -> trig.getLunchEnd();
                case DINNER -> trig.getDinnerEnd();
            };
            if (ws <= now && now < we) return meal;
        }
        return null;
    }

    /** 周末外出到晚餐开始为止：休息日此后仍空闲地待在外面（不在家、不在外地）就该回家了 */
    public final boolean isOutingOver(final long now, final TimeZone tz) {
        final String home = getCurrentAoi();
        final String at = currentState().getPositionAoi();
        // Being away is judged against getCurrentAoi; a workday never ends an outing here.
        if (home.length() == 0 || currentState().getState() != PresenceState.IDLE) return false;
        if (Intrinsics.areEqual(at, home) || StringsKt.startsWith(at, "TRIP:", false)) return false;
        final LocalDate day = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        if (WorkCalendar.INSTANCE.isWorkday(day)) return false;
        // The non-workday trigger for the day supplies dinnerStart.
        return DayTrigger.forWork(day, false, seed, tz, hasCar).getDinnerStart() <= now;
    }

    /** 当天该餐计划的地点 */
    public final String getPlannedPlace(final Meal.MealInfo slot, final LocalDate date) {
        // A single plan is stored, and it matches only its own slot and day.
        if (Intrinsics.areEqual(currentState().getMealPlanSlot(), slot.name())
            && Intrinsics.areEqual(currentState().getMealPlanDay(), date.toString())) {
            return currentState().getMealPlanPlace();
        }
        return null;
    }

    /** 计划某餐去某地吃 */
    public final void planMeal(final Meal.MealInfo slot, final String place, final LocalDate date, final long now) {
        // A blank place becomes a default text; dinner plans also set the local flags that
        // suppress home-cooking events in the replay.
        String where = StringsKt.trim(place).toString();
        if (where.length() == 0) {
            where = "\u5916\u9762";
        }
        submitEvents(CollectionsKt.single(new CityEvent.MealPlanned(
            slot.name(), where, date.toString(), now, "mealplan-" + date + "-" + slot.name() + "-" + now)));
        if (slot == Meal.MealInfo.DINNER) {
            dinnerPlanned = true;
            dinnerPlace = where;
        }
    }

    /** 记下已约好晚餐，地点为空时置 null */
    public final void markDinnerPlanned(final String place) {
        dinnerPlanned = true;
        String trimmed = null;
        if (place != null) {
            final String candidate = StringsKt.trim(place).toString();
            if (candidate.length() > 0) {
                trimmed = candidate;
            }
        }
        dinnerPlace = trimmed;
    }

    // ===== 活动 =====

    public final double getRollChance(final boolean isFull) {
        // isFull true selects the weekday probability and false the weekend one; decideNextAction
        // passes isWD, which is false at the weekend outing.
        final MobilityProfile persona = MobilityProfile.FACTORY.fromPersonaKind(personaKind);
        return isFull ? persona.getWeekdayOutingProb() : persona.getWeekendOutingProb();
    }

    public final boolean hasEatenSlot(final Meal.MealInfo slot, final LocalDate date) {
        // Any date other than the cached day reports false.
        return Intrinsics.areEqual(currentDate, date) && eatenSlots.contains(slot);
    }

    /** 日切换：记录当天吃了几餐并重置当日缓存 */
    public final void rollDay(final LocalDate date, final long now) {
        // The count is taken before the cache is cleared; the id is keyed by date alone.
        final int size = eatenSlots.size();
        submitEvents(CollectionsKt.single(new CityEvent.DailyRoll(size, currentState().getTodayWalkMeters(),
            currentState().getTodayExerciseMinutes(), date.toString(), now, "roll-" + date)));
        currentDate = date;
        eatenSlots.clear();
    }

    public final void resetDay(final LocalDate day, final Set eatenSlots) {
        // Replaces the cache with the given slots for that day.
        currentDate = day;
        this.eatenSlots.clear();
        this.eatenSlots.addAll(eatenSlots);
    }

    public final void recordMealEaten(final Meal.MealInfo slot, final LocalDate date, final long eatenAt, final String place) {
        // A new date restarts the cache and drops the last meal time and the dinner plan.
        if (!Intrinsics.areEqual(currentDate, date)) {
            currentDate = date;
            eatenSlots.clear();
            lastMealTime = -1L;
            dinnerPlanned = false;
            dinnerPlace = null;
        }
        eatenSlots.add(slot);
        // A non-positive time leaves lastMealTime unchanged.
        if (eatenAt > 0L) lastMealTime = eatenAt;
        // 清除晚餐计划状态
        if (slot == Meal.MealInfo.DINNER) {
            dinnerPlanned = false;
            dinnerPlace = null;
        }

        // 记录这餐地点，并消费掉同一餐的用餐计划
        if (place.length() > 0) {
            // Only a named place produces a MealEaten event; home backfills pass an empty place.
            final String slotName = slot.name();
            final String dateStr = date.toString();
            submitEvents(CollectionsKt.single(new CityEvent.MealEaten(
                slotName, dateStr, place, place, eatenAt, "mealeaten-" + date + "-" + slot.name() + "-" + eatenAt)));
        }
        // A stored plan for this slot and day is consumed by an empty MealPlanned.
        if (Intrinsics.areEqual(currentState().getMealPlanSlot(), slot.name()) && Intrinsics.areEqual(currentState().getMealPlanDay(), date.toString())) {
            final String slotName = slot.name();
            submitEvents(CollectionsKt.single(new CityEvent.MealPlanned(
                "", "", "", eatenAt, "mealplan-clear-" + date + "-" + slotName + "-" + eatenAt)));
        }
    }

    public final void recordMealJoined(final Meal.MealInfo slot, final LocalDate date, final long atMs) {
        final String slotName = slot.name();
        final String dateStr = date.toString();
        submitEvents(CollectionsKt.single(new CityEvent.MealJoined(
            slotName, dateStr, atMs, "mealjoined-" + date + "-" + slot.name() + "-" + atMs)));
    }

    public final void addGoalsCount() {
        pendingCount++;
    }

    public final void updateMorale(final double todayDone) {
        final double target = 7.0;
        // Below 7 done, morale rises by half the shortfall; at 7 or more it falls by 2; the result
        // is clamped to 0..20. Example: 3 done gives +2, and 9 gives -2.
        final double delta = todayDone < target ? (target - todayDone) * 0.5 : -2.0;
        morale = RangesKt.clampDouble(morale + delta, 0.0, 20.0);
    }

    public final void updateLastMealTime(final long newTime) {
        // Never moves the time backwards.
        if (newTime > this.lastMealTime) lastMealTime = newTime;
    }

    public final void setLastOutingTime(final long now) {
        lastOutingTime = now;
    }

    public final boolean isWithinOutingWindow(final long now) {
        // True for 30 minutes after setLastOutingTime, but not at that exact millisecond and not
        // while unset.
        return lastOutingTime > 0L && lastOutingTime != now && (now - lastOutingTime) < 30L * 60_000L;
    }

    public final void addMemories(final List memoryEvents) {
        for (final Object me : memoryEvents) {
            addMemory((EventRecord) me);
        }
    }

    public final void setTripState(final String kind, final String name, final long endMs) {
        final TripState state = new TripState(kind, name, endMs);
        this.tripState = state;
    }

    public final void setSleepStart(final long now) {
        sleepStart = now;
    }

    public final void setLastDay(final String day) {
        this.lastDay = day;
    }

    /** 起床时刻：睡满 7.5h，但不晚于上学/上班前 30 分钟（休息日为天亮后 2.5h），且不早于天亮 */
    public final long computeBedtime(final DayTrigger trig, final boolean isWD) {
        // With no recorded sleep start, the wake time is dayStart.
        if (sleepStart <= 0L) {
            return trig.getDayStart();
        }
        // 7.5 hours after falling asleep.
        final long last = sleepStart + 27_000_000L;
        final long cap;
        // Workdays cap it 30 minutes before school start, else work start, else dayStart; other
        // days cap it at dayStart plus 2.5 hours.
        if (isWD) {
            Long start = trig.getSchoolStart();
            final long earliest;
            if (start == null && (start = trig.getWorkStart()) == null) {
                earliest = trig.getDayStart();
            } else {
                earliest = start;
            }
            cap = earliest - 1_800_000L;
        } else {
            cap = trig.getDayStart() + 9_000_000L;
        }
        // Example: asleep at 23:30 with dayStart 06:30 and work at 09:00 gives 07:00, under the
        // 08:30 cap; asleep at 02:00 gives 09:30, capped to 08:30.
        return Math.max(trig.getDayStart(), Math.min(last, cap));
    }

    public final boolean isMealDue(
        final Meal.MealInfo slot, final long idealStart, final long idealEnd,
        final long now, final long lastEatNow, final LocalDate day
    ) {
        if (currentState().getState() != PresenceState.IDLE) return false;
        if (hasEatenSlot(slot, day)) return false;
        // 已有用餐计划时交给计划处理
        if (getPlannedPlace(slot, day) != null) return false;
        // 还不太饿且上一餐不足 2h — 不提前吃
        if (now < idealEnd && currentState().getHunger() < 0.35) {
            // Example: at 11:00 with hunger 0.2 and a meal at 09:30 it waits; at hunger 0.4 it may
            // go.
            if (lastMealTime > 0L && (now - lastMealTime) < 2L * 3_600_000L) {
                return false;
            }
        }
        // 窗口：[idealStart, idealStart+3h)
        if (now >= idealStart && now < idealStart + 3L * 3_600_000L) {
            // Once idealEnd has passed the meal is due whatever the last-eat time; before that it
            // waits an hour after lastEatNow. Three hours after idealStart the meal is no longer
            // offered here and is left to addHomeMeals.
            if (now >= idealEnd) return true;
            return lastEatNow <= 0L || (now - lastEatNow) >= 1L * 3_600_000L;
        }
        return false;
    }

    public final NightWindow buildNightWindow(final DayTrigger trig, final long now) {
        final long dayStart = trig.getDayStart();
        final long nightStart = trig.getNightStart();
        // When dayStart precedes nightStart, the night runs to the next day's dayStart; any time
        // before dayStart also counts as night.
        final long end = dayStart <= nightStart ? trig.getDayStart() + 86_400_000L : trig.getDayStart();
        final boolean inNight = (now >= trig.getNightStart() && now < end) || now < trig.getDayStart();
        // Example: nightStart 23:00, dayStart 06:30: at 01:00 it is night and start is the
        // previous 23:00; at 12:00 it is not night and start is still the previous 23:00.
        final long start = now >= trig.getNightStart() ? trig.getNightStart() : trig.getNightStart() - 86_400_000L;
        return new NightWindow(inNight, start);
    }

    // ===== Result Types =====

    public static final class NightWindow {
        /**
         * Whether a moment lies in the night, and when that night began.
         */
        private final boolean inNight;
        private final long startMs;

        public NightWindow(final boolean inNight, final long startMs) {
            this.inNight = inNight;
            this.startMs = startMs;
        }

        public final boolean isInNight() { return inNight; }
        public final long getStartMs() { return startMs; }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NightWindow)) return false;
            final NightWindow nw = (NightWindow) other;
            if (inNight != nw.inNight) return false;
            return startMs == nw.startMs;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(inNight) * 31 + Long.hashCode(startMs);
        }

        @Override
        public String toString() {
            return "NightWindow(inNight=" + inNight + ", startMs=" + startMs + ")";
        }
    }

    public static final class CancelResult {
        /**
         * What cancelTransit reports: the intended destination, progress in 0..1, where the
         * persona was placed, the metro station if any, and a display label.
         */
        private final String wasGoingTo;
        private final double progress;
        private final String currentAoi;
        private final String currentStation;
        private final String label;

        public CancelResult(final String wasGoingTo, final double progress, final String currentAoi, final String currentStation, final String label) {
            this.wasGoingTo = wasGoingTo;
            this.progress = progress;
            this.currentAoi = currentAoi;
            this.currentStation = currentStation;
            this.label = label;
        }

        public final String getWasGoingTo() { return wasGoingTo; }
        public final double getProgress() { return progress; }
        public final String getCurrentAoi() { return currentAoi; }
        public final String getLabel() { return label; }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof CancelResult)) return false;
            final CancelResult cr = (CancelResult) other;
            return Intrinsics.areEqual(wasGoingTo, cr.wasGoingTo) && Double.compare(progress, cr.progress) == 0
                && Intrinsics.areEqual(currentAoi, cr.currentAoi) && Intrinsics.areEqual(currentStation, cr.currentStation)
                && Intrinsics.areEqual(label, cr.label);
        }

        @Override
        public int hashCode() {
            // currentStation may be null and then hashes as 0.
            int result = ((wasGoingTo.hashCode() * 31 + Double.hashCode(progress)) * 31 + currentAoi.hashCode()) * 31;
            return (result + (currentStation == null ? 0 : currentStation.hashCode())) * 31 + label.hashCode();
        }

        @Override
        public String toString() {
            return "CancelResult(wasGoingTo=" + wasGoingTo + ", progress=" + progress + ", currentAoi=" + currentAoi + ", currentStation=" + currentStation + ", label=" + label + ")";
        }
    }

    public static final class Companion {
        /**
         * The static Companion field holds the only instance.
         */
        private Companion() {}

        public final Set getHomeCookingActivities() { return homeCookingActivities; }
        public final Map getIncomeTiers() { return incomeTiers; }
        /** 时间窗口常量 */
        public final long getWindowMs() { return 2L * 3_600_000L; }

        public final double getLowEnergyThreshold() { return 0.35; }

        /**
         * An arc kind with its display name and its length range in days.
         */
        public static final class ArcDef {
            private final String kind;
            private final String name;
            private final int minDays;
            private final int maxDays;

            public ArcDef(final String kind, final String name, final int minDays, final int maxDays) {
                this.kind = kind;
                this.name = name;
                this.minDays = minDays;
                this.maxDays = maxDays;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) return true;
                if (!(other instanceof ArcDef)) return false;
                final ArcDef ad = (ArcDef) other;
                return Intrinsics.areEqual(kind, ad.kind) && Intrinsics.areEqual(name, ad.name)
                    && minDays == ad.minDays && maxDays == ad.maxDays;
            }

            @Override
            public int hashCode() {
                return ((kind.hashCode() * 31 + name.hashCode()) * 31 + Integer.hashCode(minDays)) * 31 + Integer.hashCode(maxDays);
            }

            @Override
            public String toString() {
                return "ArcDef(kind=" + kind + ", name=" + name + ", minDays=" + minDays + ", maxDays=" + maxDays + ")";
            }
        }
    }

    // 步行每秒约 1.2 米（步行耗时折成当日步行距离）
    private static final double WALK_METERS_PER_SECOND = 1.2;

    // 自由职业每档结款金额范围
    private static final Map incomeTiers;

    static {
        // Inclusive payment range per tier, in the same units as cash; drawn by
        // advanceSimulation's freelancer branch.
        incomeTiers = MapsKt.mapOf(
            TuplesKt.to("low", TuplesKt.to(300_000L, 800_000L)),
            TuplesKt.to("mid", TuplesKt.to(800_000L, 2_000_000L)),
            TuplesKt.to("high", TuplesKt.to(2_000_000L, 10_000_000L))
        );
    }

    /**
     * Four arc kinds, each with its minimum and maximum length in days.
     */
    private static final List arcDefs = CollectionsKt.listOf(
        new Companion.ArcDef("PROJECT_CRUNCH", "\u9879\u76ee\u51b2\u523a", 3, 5),
        new Companion.ArcDef("COLD", "\u611f\u5192", 2, 4),
        new Companion.ArcDef("BINGE_WATCH", "\u8ffd\u5267", 5, 7),
        new Companion.ArcDef("BUSINESS_TRIP", "\u5916\u5730\u51fa\u5dee", 3, 6)
    );

    // 已约晚餐时跳过的在家做饭类事件
    private static final Set homeCookingActivities;

    static {
        // Template kinds the schedule replay skips while a dinner is planned.
        homeCookingActivities = SetsKt.setOf(new String[]{"home_cooking", "soup_simmer"});
    }
}
