/*
 * Turns simulation events into short Chinese diary phrases, used through the shared INSTANCE.
 * describe checks the concrete CityEvent subtype; for cash changes it also looks at the sign of
 * the delta and the reason string. It calls translateMealType for meal slots and stripTripPrefix
 * for trip destinations. A null result means the event gets no phrase, and a subtype not matched
 * by any branch throws NoWhenBranchMatchedException. The class holds no mutable state, so calls
 * can come in any order.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventTextFormatter {
    public static final EventTextFormatter INSTANCE = new EventTextFormatter();

    /**
     * Maps a meal slot name to its Chinese label without regard to case, e.g. "lunch" is
     * upper-cased to LUNCH and yields 午餐. Any other name is returned exactly as passed in, not
     * upper-cased.
     */
    public final String translateMealType(String name) {
        String normalized = name.toUpperCase(Locale.ROOT);
        // Switches on the hash of the upper-cased name, then confirms with equals, so a different
        // string with the same hash falls through to the final return.
        switch (normalized.hashCode()) {
            case 72796938:
                if (normalized.equals("LUNCH")) {
                    return "午餐";
                }
                break;
            case 889170363:
                if (normalized.equals("BREAKFAST")) {
                    return "早餐";
                }
                break;
            case 2016600178:
                if (normalized.equals("DINNER")) {
                    return "晚餐";
                }
                break;
        }
        return name;
    }

    /**
     * Drops a leading TRIP: marker if there is one, e.g. TRIP:Park becomes Park; ids without the
     * marker are returned unchanged.
     */
    public final String stripTripPrefix(String id) {
        return StringsKt.removePrefix(id, "TRIP:");
    }

    // Short diary line for an event; null when the event is not worth mentioning
    public final String describe(CityEvent ev) {
        String str;
        // Income checks come first: any positive delta returns an income phrase in this group. The
        // reason-based checks below are therefore only reached for zero or negative deltas.
        if (ev instanceof CityEvent.CashDelta) {
            if (((CityEvent.CashDelta) ev).getDelta() > 0 && Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "income")) {
                return "发了薪";
            }
            if (((CityEvent.CashDelta) ev).getDelta() > 0 && Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:income")) {
                return "发了薪";
            }
            if (((CityEvent.CashDelta) ev).getDelta() > 0 && Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:bonus")) {
                return "发了年终奖";
            }
            // A positive delta with any other reason stops here, including one whose reason starts
            // with 按揭: or 餐饮:.
            if (((CityEvent.CashDelta) ev).getDelta() > 0) {
                return "有一笔进账";
            }
            // Payroll deductions and bills are matched on the exact reason text, so a reason with
            // an extra suffix falls through to the later checks.
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:social")) {
                return "扣了五险一金";
            }
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:tax")) {
                return "扣了个税";
            }
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:bonus_tax")) {
                return "年终奖扣了个税";
            }
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "账单:水电网话物业")) {
                return "交了水电网话物业费";
            }
            // Mortgage reasons carry the property name after the prefix, e.g. 按揭:Flat A becomes
            // 还了「Flat A」的房贷.
            if (StringsKt.startsWith(((CityEvent.CashDelta) ev).getReason(), "按揭:", false)) {
                return "还了「" + StringsKt.removePrefix(((CityEvent.CashDelta) ev).getReason(), "按揭:") + "」的房贷";
            }
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "交通:地铁")) {
                return "坐地铁通勤";
            }
            if (StringsKt.startsWith(((CityEvent.CashDelta) ev).getReason(), "餐饮:", false)) {
                // Takeout is detected by shape alone: exactly four colon-separated parts with
                // takeout third, e.g. 餐饮:x:takeout:y gives parts x, takeout, y after the prefix.
                List parts = StringsKt.split(((CityEvent.CashDelta) ev).getReason(), new String[]{":"}, false, 0);
                boolean isTakeout = parts.size() == 4 && Intrinsics.areEqual(parts.get(2), "takeout");
                // Meal.parse supplies the meal info and the place; when it returns null for this
                // reason, the event gets no phrase.
                Pair info = Meal.INSTANCE.parse(((CityEvent.CashDelta) ev).getReason());
                if (info == null) {
                    return null;
                }
                Meal.MealInfo meal = (Meal.MealInfo) info.component1();
                String poi = (String) info.component2();
                // Home cooking is checked before takeout, so a place of 在家做 wins even when the
                // reason is marked takeout.
                if (Intrinsics.areEqual(poi, "在家做")) {
                    return "在家做了" + meal.getDisplayName() + "吃";
                }
                if (isTakeout) {
                    return "点了" + poi + "的外卖当" + meal.getDisplayName();
                }
                return "在" + poi + "吃了" + meal.getDisplayName();
            }
            // Purchase reasons never produce a phrase from the cash change itself.
            if (StringsKt.startsWith(((CityEvent.CashDelta) ev).getReason(), "购买:", false)) {
                return null;
            }
            if (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "理财:结余转存")) {
                return "把结余转进了储蓄";
            }
            // Only negative deltas get the generic spending phrase; a zero delta with an unmatched
            // reason yields null.
            if (((CityEvent.CashDelta) ev).getDelta() < 0) {
                return "花了一笔钱";
            }
            return null;
        } else if (ev instanceof CityEvent.SavingsDelta) {
            return null;
        } else {
            // Rejected spending is phrased by what could not be paid: meals, the utility bill or a
            // mortgage; any other rejection yields null.
            if (ev instanceof CityEvent.SpendRejected) {
                if (StringsKt.startsWith(((CityEvent.SpendRejected) ev).getReason(), "餐饮:", false)) {
                    return "手头紧，泡面凑合了一顿";
                }
                if (Intrinsics.areEqual(((CityEvent.SpendRejected) ev).getReason(), "账单:水电网话物业")) {
                    return "水电欠费停供了，心里发慌";
                }
                if (StringsKt.startsWith(((CityEvent.SpendRejected) ev).getReason(), "按揭:", false)) {
                    return "房贷没还上，征信要出问题";
                }
                return null;
            } else if (ev instanceof CityEvent.PresenceChange) {
                // States other than SLEEPING, IDLE and MOVING produce no phrase.
                switch (((CityEvent.PresenceChange) ev).getTo()) {
                    case SLEEPING:
                        return "睡下了";
                    case IDLE:
                        return "起来了";
                    case MOVING:
                        return "出门了";
                    default:
                        return null;
                }
            } else if (ev instanceof CityEvent.MoveStart) {
                // Destination ids go through stripTripPrefix, so TRIP:Office reads as 出发去Office.
                return "出发去" + stripTripPrefix(((CityEvent.MoveStart) ev).getToAoi());
            } else {
                if (ev instanceof CityEvent.Arrive) {
                    return "到了" + stripTripPrefix(((CityEvent.Arrive) ev).getAtAoi());
                } else if (ev instanceof CityEvent.MoveCanceled) {
                    return "去" + stripTripPrefix(((CityEvent.MoveCanceled) ev).getToAoi()) + "的路上折返了";
                } else {
                    if (ev instanceof CityEvent.NeedSatisfy) {
                        return null;
                    }
                    if (ev instanceof CityEvent.AssetAcquired) {
                        // The phrase depends on the asset kind: a PROPERTY flagged as home reads
                        // as moving in, any other property as buying it.
                        switch (((CityEvent.AssetAcquired) ev).getAsset().getKind()) {
                            case ITEM:
                                return "买了「" + ((CityEvent.AssetAcquired) ev).getAsset().getName() + "」";
                            case VEHICLE:
                                return "置办了「" + ((CityEvent.AssetAcquired) ev).getAsset().getName() + "」";
                            case PROPERTY:
                                return ((CityEvent.AssetAcquired) ev).getAsset().isHome() ? "搬进了「" + ((CityEvent.AssetAcquired) ev).getAsset().getName() + "」" : "买下了「" + ((CityEvent.AssetAcquired) ev).getAsset().getName() + "」";
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else if (ev instanceof CityEvent.AssetSold) {
                        return "卖掉了一样东西";
                    } else {
                        if (ev instanceof CityEvent.AssetSetHome) {
                            return "搬了家";
                        }
                        if (ev instanceof CityEvent.GoalProgress) {
                            return "目标有了进展";
                        }
                        if (ev instanceof CityEvent.GoalAdded) {
                            return "有了新的惦记：" + ((CityEvent.GoalAdded) ev).getGoal().getTitle();
                        }
                        if (ev instanceof CityEvent.GoalRetired) {
                            // Only the reason done counts as completion; any other reason reads as
                            // letting the goal go.
                            return Intrinsics.areEqual(((CityEvent.GoalRetired) ev).getReason(), "done") ? "了了一桩心事：" + ((CityEvent.GoalRetired) ev).getTitle() : "放下了「" + ((CityEvent.GoalRetired) ev).getTitle() + "」";
                        } else if (ev instanceof CityEvent.GoalPostponed) {
                            // The new due day is appended as given, after a space.
                            return "把《" + ((CityEvent.GoalPostponed) ev).getTitle() + "》延期到了 " + ((CityEvent.GoalPostponed) ev).getNewDueDay();
                        } else {
                            if ((ev instanceof CityEvent.StatusNote) || (ev instanceof CityEvent.MoodNote)) {
                                return null;
                            } else {
                                // Mood impulses and arc starts reuse their own text through str,
                                // which is returned at the end of this branch; blank text yields
                                // null instead.
                                if (ev instanceof CityEvent.MoodImpulse) {
                                    str = ((CityEvent.MoodImpulse) ev).getDesc();
                                    if (StringsKt.isBlank(str)) {
                                        return null;
                                    }
                                } else if (ev instanceof CityEvent.ArcStart) {
                                    str = ((CityEvent.ArcStart) ev).getName();
                                    if (StringsKt.isBlank(str)) {
                                        return null;
                                    }
                                } else if (ev instanceof CityEvent.BusyStart) {
                                    return null;
                                } else {
                                    if (ev instanceof CityEvent.PromiseAdded) {
                                        return "许下了承诺：" + ((CityEvent.PromiseAdded) ev).getPromise().getText();
                                    } else if ((ev instanceof CityEvent.PromiseDone) || (ev instanceof CityEvent.HealthEval) || (ev instanceof CityEvent.WalkAdd) || (ev instanceof CityEvent.DailyRoll) || (ev instanceof CityEvent.MealStreakRoll) || (ev instanceof CityEvent.Stimulant) || (ev instanceof CityEvent.SickStart)) {
                                        return null;
                                    } else {
                                        // Planned meals without a place are skipped; the slot is
                                        // translated, e.g. dinner becomes 晚餐.
                                        if (ev instanceof CityEvent.MealPlanned) {
                                            if (StringsKt.isBlank(((CityEvent.MealPlanned) ev).getPlace())) {
                                                return null;
                                            }
                                            return "计划去" + ((CityEvent.MealPlanned) ev).getPlace() + "吃" + translateMealType(((CityEvent.MealPlanned) ev).getSlot());
                                        } else if (ev instanceof CityEvent.MealEaten) {
                                            // A blank description drops the part in parentheses,
                                            // leaving only the translated slot.
                                            if (StringsKt.isBlank(((CityEvent.MealEaten) ev).getWhat())) {
                                                return "吃过了" + translateMealType(((CityEvent.MealEaten) ev).getSlot());
                                            }
                                            return "吃过了" + translateMealType(((CityEvent.MealEaten) ev).getSlot()) + "（" + ((CityEvent.MealEaten) ev).getWhat() + "）";
                                        } else if ((ev instanceof CityEvent.MealJoined) || (ev instanceof CityEvent.ExerciseDone)) {
                                            return null;
                                        } else {
                                            if (ev instanceof CityEvent.VisitPoi) {
                                                // Only an empty name falls back to 那边; a name made
                                                // only of spaces is kept as it is.
                                                CharSequence poi = ((CityEvent.VisitPoi) ev).getPoiName().length() == 0 ? "那边" : ((CityEvent.VisitPoi) ev).getPoiName();
                                                return "在" + poi + ((CityEvent.VisitPoi) ev).getZh() + "了";
                                            } else if (ev instanceof CityEvent.SocialEncounter) {
                                                boolean z = false;
                                                // A non-empty summary is used word for word;
                                                // otherwise one is built from the location, or 某处
                                                // when that is empty, plus the other party's name.
                                                if (((CityEvent.SocialEncounter) ev).getSummary().length() > 0) {
                                                    z = true;
                                                }
                                                String summary = z ? ((CityEvent.SocialEncounter) ev).getSummary() : null;
                                                if (summary == null) {
                                                    CharSequence loc = ((CityEvent.SocialEncounter) ev).getLocation().length() == 0 ? "某处" : ((CityEvent.SocialEncounter) ev).getLocation();
                                                    summary = "在" + loc + " 碰到了" + ((CityEvent.SocialEncounter) ev).getWithName();
                                                }
                                                return summary;
                                            } else if (ev instanceof CityEvent.Eavesdropped) {
                                                return null;
                                            } else {
                                                // Any CityEvent type not handled above throws NoWhenBranchMatchedException.
                                                throw new NoWhenBranchMatchedException();
                                            }
                                        }
                                    }
                                }
                                // Reached only from the MoodImpulse and ArcStart branches, and
                                // only with non-blank text.
                                return str;
                            }
                        }
                    }
                }
            }
        }
    }
}
