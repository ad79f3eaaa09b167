/*
 * Holds one immutable picture of a persona's status. It covers where the persona is and where it
 * is heading, its mood texts, need levels and busy window, money amounts, and lists of assets,
 * goals, fund flows and recent lines. It also covers the day's walking and exercise, a meal plan,
 * weather strings and social encounters. The constructor rejects null for every reference argument
 * except movingTo, movingMode and movingEta, then stores each argument in a public final field.
 * equals, hashCode and toString cover all thirty-five fields in declaration order, which is also
 * the order the constructor takes them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class LifeStatusSnapshot {

    public final String personaId;

    public final PresenceState presence;

    public final String positionLabel;

    /**
     * Nullable: the constructor does not check it, and equals, hashCode and toString all accept
     * null here; the same holds for movingMode and movingEta.
     */
    public final String movingTo;

    public final String movingMode;

    /**
     * A boxed Integer so it can be null; hashCode counts a null here as 0.
     */
    public final Integer movingEta;

    /**
     * Stored as the very list passed in, so if the caller changes that list afterwards, this
     * snapshot shows the change and its equals and hashCode results shift with it.
     */
    public final List<String> nearbyPois;

    public final boolean onTrip;

    public final String tripPlace;

    public final String moodWord;

    public final String statusText;

    public final String moodText;

    /**
     * No range is enforced on this or the other need levels; whatever double the caller passes is
     * kept.
     */
    public final double hunger;

    public final double energy;

    public final double safety;

    public final double social;

    public final double health;

    public final double sleepDebtH;

    public final boolean sick;

    public final String busyLabel;

    public final long busyUntilMs;

    /**
     * A whole amount in a long, so equality here is exact integer comparison rather than the
     * Double.compare used for the double fields.
     */
    public final long cashCents;

    public final long savingsCents;

    public final List<AssetLine> assets;

    public final List<GoalProgress> goals;

    public final List<FundFlow> fundFlow;

    public final List<String> recentLines;

    public final double todayWalkMeters;

    public final int todayExerciseMinutes;

    public final String mealPlanSlot;

    public final String mealPlanPlace;

    public final String mealPlanDay;

    /**
     * A String rather than a number, so it is compared and hashed as text: "20" and "20.0" make
     * two snapshots unequal.
     */
    public final String weatherTempC;

    public final String weatherCondition;

    public final List<SocialEncounter> socialEncounters;

    /**
     * Several parameter names (walk, exMin, mealSlot, mealPlace, mealDay, tempC, weatherCond,
     * encounters) differ from their fields, but the null-check messages below use the field names.
     */
    public LifeStatusSnapshot(String personaId, PresenceState presence, String positionLabel, String movingTo, String movingMode, Integer movingEta, List nearbyPois, boolean onTrip, String tripPlace, String moodWord, String statusText, String moodText, double hunger, double energy, double safety, double social, double health, double sleepDebtH, boolean sick, String busyLabel, long busyUntilMs, long cashCents, long savingsCents, List assets, List goals, List fundFlow, List recentLines, double walk, int exMin, String mealSlot, String mealPlace, String mealDay, String tempC, String weatherCond, List encounters) {
        // Each check fails at once on a null argument, before any field is assigned, so no partly
        // filled snapshot is produced.
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(positionLabel, "positionLabel");
        Intrinsics.checkNotNullParameter(nearbyPois, "nearbyPois");
        Intrinsics.checkNotNullParameter(tripPlace, "tripPlace");
        Intrinsics.checkNotNullParameter(moodWord, "moodWord");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(moodText, "moodText");
        Intrinsics.checkNotNullParameter(busyLabel, "busyLabel");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(goals, "goals");
        Intrinsics.checkNotNullParameter(fundFlow, "fundFlow");
        Intrinsics.checkNotNullParameter(recentLines, "recentLines");
        Intrinsics.checkNotNullParameter(mealSlot, "mealPlanSlot");
        Intrinsics.checkNotNullParameter(mealPlace, "mealPlanPlace");
        Intrinsics.checkNotNullParameter(mealDay, "mealPlanDay");
        Intrinsics.checkNotNullParameter(tempC, "weatherTempC");
        Intrinsics.checkNotNullParameter(weatherCond, "weatherCondition");
        Intrinsics.checkNotNullParameter(encounters, "socialEncounters");
        this.personaId = personaId;
        this.presence = presence;
        this.positionLabel = positionLabel;
        this.movingTo = movingTo;
        this.movingMode = movingMode;
        this.movingEta = movingEta;
        this.nearbyPois = nearbyPois;
        this.onTrip = onTrip;
        this.tripPlace = tripPlace;
        this.moodWord = moodWord;
        this.statusText = statusText;
        this.moodText = moodText;
        this.hunger = hunger;
        this.energy = energy;
        this.safety = safety;
        this.social = social;
        this.health = health;
        this.sleepDebtH = sleepDebtH;
        this.sick = sick;
        this.busyLabel = busyLabel;
        this.busyUntilMs = busyUntilMs;
        this.cashCents = cashCents;
        this.savingsCents = savingsCents;
        this.assets = assets;
        this.goals = goals;
        this.fundFlow = fundFlow;
        this.recentLines = recentLines;
        this.todayWalkMeters = walk;
        this.todayExerciseMinutes = exMin;
        this.mealPlanSlot = mealSlot;
        this.mealPlanPlace = mealPlace;
        this.mealPlanDay = mealDay;
        this.weatherTempC = tempC;
        this.weatherCondition = weatherCond;
        this.socialEncounters = encounters;
    }

    public final double getSleepDebtH() {
        return sleepDebtH;
    }

    public final double getSocial() {
        return social;
    }

    public final List getSocialEncounters() {
        return socialEncounters;
    }

    public final String getStatusText() {
        return statusText;
    }

    public final int getTodayExerciseMinutes() {
        return todayExerciseMinutes;
    }

    public final double getTodayWalkMeters() {
        return todayWalkMeters;
    }

    public final String getWeatherCondition() {
        return weatherCondition;
    }

    public final String getWeatherTempC() {
        return weatherTempC;
    }

    public final List getAssets() {
        return assets;
    }

    public final String getBusyLabel() {
        return busyLabel;
    }

    public final long getBusyUntilMs() {
        return busyUntilMs;
    }

    public final long getCashCents() {
        return cashCents;
    }

    public final double getEnergy() {
        return energy;
    }

    public final Integer getMovingEta() {
        return movingEta;
    }

    public final List getFundFlow() {
        return fundFlow;
    }

    public final List getGoals() {
        return goals;
    }

    public final double getHealth() {
        return health;
    }

    public final double getHunger() {
        return hunger;
    }

    public final String getMealPlanDay() {
        return mealPlanDay;
    }

    public final String getMealPlanPlace() {
        return mealPlanPlace;
    }

    public final String getMealPlanSlot() {
        return mealPlanSlot;
    }

    public final String getMoodText() {
        return moodText;
    }

    /** The mood word the status page's badge shows (moodWord). */
    public final String getMood() {
        return moodWord;
    }

    /**
     * Returns the same field as getMood, so the two accessors always agree.
     */
    public final String getMoodWord() {
        return moodWord;
    }

    public final String getMovingMode() {
        return movingMode;
    }

    public final String getMovingTo() {
        return movingTo;
    }

    public final List getNearbyPois() {
        return nearbyPois;
    }

    public final boolean getOnTrip() {
        return onTrip;
    }

    public final String getPersonaId() {
        return personaId;
    }

    public final String getPositionLabel() {
        return positionLabel;
    }

    public final PresenceState getPresence() {
        return presence;
    }

    public final List getRecentLines() {
        return recentLines;
    }

    public final double getSafety() {
        return safety;
    }

    public final long getSavingsCents() {
        return savingsCents;
    }

    public final boolean getSick() {
        return sick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null or different-type argument fails the pattern match and yields false; otherwise
        // snapshot is the argument already cast.
        if (!(other instanceof LifeStatusSnapshot snapshot)) return false;
        // Intrinsics.areEqual is null-safe, which is what lets the same call handle the nullable
        // movingTo, movingMode and movingEta.
        if (!Intrinsics.areEqual(personaId, snapshot.personaId))
            return false;
        // presence is compared by reference with != rather than through equals, unlike the other
        // object fields.
        if (presence != snapshot.presence)
            return false;
        if (!Intrinsics.areEqual(positionLabel, snapshot.positionLabel))
            return false;
        if (!Intrinsics.areEqual(movingTo, snapshot.movingTo))
            return false;
        if (!Intrinsics.areEqual(movingMode, snapshot.movingMode))
            return false;
        if (!Intrinsics.areEqual(movingEta, snapshot.movingEta))
            return false;
        if (!Intrinsics.areEqual(nearbyPois, snapshot.nearbyPois))
            return false;
        if (onTrip != snapshot.onTrip)
            return false;
        if (!Intrinsics.areEqual(tripPlace, snapshot.tripPlace))
            return false;
        if (!Intrinsics.areEqual(moodWord, snapshot.moodWord))
            return false;
        if (!Intrinsics.areEqual(statusText, snapshot.statusText))
            return false;
        if (!Intrinsics.areEqual(moodText, snapshot.moodText))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so snapshots that compare equal also hash alike.
        if (Double.compare(hunger, snapshot.hunger) != 0)
            return false;
        if (Double.compare(energy, snapshot.energy) != 0)
            return false;
        if (Double.compare(safety, snapshot.safety) != 0)
            return false;
        if (Double.compare(social, snapshot.social) != 0)
            return false;
        if (Double.compare(health, snapshot.health) != 0)
            return false;
        if (Double.compare(sleepDebtH, snapshot.sleepDebtH) != 0)
            return false;
        if (sick != snapshot.sick)
            return false;
        if (!Intrinsics.areEqual(busyLabel, snapshot.busyLabel))
            return false;
        if (busyUntilMs != snapshot.busyUntilMs)
            return false;
        if (cashCents != snapshot.cashCents)
            return false;
        if (savingsCents != snapshot.savingsCents)
            return false;
        if (!Intrinsics.areEqual(assets, snapshot.assets))
            return false;
        if (!Intrinsics.areEqual(goals, snapshot.goals))
            return false;
        if (!Intrinsics.areEqual(fundFlow, snapshot.fundFlow))
            return false;
        if (!Intrinsics.areEqual(recentLines, snapshot.recentLines))
            return false;
        if (Double.compare(todayWalkMeters, snapshot.todayWalkMeters) != 0)
            return false;
        if (todayExerciseMinutes != snapshot.todayExerciseMinutes)
            return false;
        if (!Intrinsics.areEqual(mealPlanSlot, snapshot.mealPlanSlot))
            return false;
        if (!Intrinsics.areEqual(mealPlanPlace, snapshot.mealPlanPlace))
            return false;
        if (!Intrinsics.areEqual(mealPlanDay, snapshot.mealPlanDay))
            return false;
        if (!Intrinsics.areEqual(weatherTempC, snapshot.weatherTempC))
            return false;
        if (!Intrinsics.areEqual(weatherCondition, snapshot.weatherCondition))
            return false;
        // Fields are checked in declaration order and the first mismatch returns false; this last
        // comparison decides the result when all earlier ones match.
        return Intrinsics.areEqual(socialEncounters, snapshot.socialEncounters);
    }

    @Override
    public int hashCode() {
        // Folds the fields as result = result * 31 + fieldHash, in the same order as equals. With
        // just two fields a then b this gives a*31 + b, so swapping two fields changes the hash.
        // int overflow simply wraps. Non-null fields call hashCode directly and rely on the
        // constructor's null checks.
        int head = ((personaId.hashCode() * 31 + presence.hashCode()) * 31 + positionLabel.hashCode()) * 31;
        String movingTo = this.movingTo;
        // A null movingTo adds 0, so with head = H the value becomes (H + 0) * 31.
        int withMovingTo = (head + (movingTo == null ? 0 : movingTo.hashCode())) * 31;
        String movingMode = this.movingMode;
        int withMovingMode = (withMovingTo + (movingMode == null ? 0 : movingMode.hashCode())) * 31;
        Integer movingEta = this.movingEta;
        // Reuses withMovingMode to also fold in movingEta, with null as 0, and then nearbyPois.
        withMovingMode = (withMovingMode + (movingEta != null ? movingEta.hashCode() : 0)) * 31 + nearbyPois.hashCode();
        int result = (((withMovingMode * 31 + Boolean.hashCode(onTrip)) * 31 + tripPlace.hashCode()) * 31 + moodWord.hashCode()) * 31 + statusText.hashCode();
        result = (((result * 31 + moodText.hashCode()) * 31 + Double.hashCode(hunger)) * 31 + Double.hashCode(energy)) * 31;
        result = ((result + Double.hashCode(safety)) * 31 + Double.hashCode(social)) * 31 + Double.hashCode(health);
        result = (((result * 31 + Double.hashCode(sleepDebtH)) * 31 + Boolean.hashCode(sick)) * 31 + busyLabel.hashCode()) * 31;
        result = ((result + Long.hashCode(busyUntilMs)) * 31 + Long.hashCode(cashCents)) * 31 + Long.hashCode(savingsCents);
        // Under the List contract a list's hash is built from its elements, so two lists with the
        // same elements in the same order contribute the same value.
        result = result * 31 + assets.hashCode();
        result = ((result * 31 + goals.hashCode()) * 31 + fundFlow.hashCode()) * 31 + recentLines.hashCode();
        result = (((result * 31 + Double.hashCode(todayWalkMeters)) * 31 + Integer.hashCode(todayExerciseMinutes)) * 31 + mealPlanSlot.hashCode()) * 31;
        result = ((result + mealPlanPlace.hashCode()) * 31 + mealPlanDay.hashCode()) * 31;
        // Any field added to equals must be folded in here as well, or two equal snapshots could
        // hash differently.
        return ((result + weatherTempC.hashCode()) * 31 + weatherCondition.hashCode()) * 31 + socialEncounters.hashCode();
    }

    @Override
    public String toString() {
        // The lists print through their own toString, and a null movingTo, movingMode or movingEta
        // prints as "null".
        return "LifeStatusSnapshot(personaId=" + personaId + ", presence=" + presence + ", positionLabel=" + positionLabel + ", movingTo=" + movingTo + ", movingMode=" + movingMode + "" + movingEta + ", nearbyPois=" + nearbyPois + ", onTrip=" + onTrip + ", tripPlace=" + tripPlace +
            ", moodWord=" + moodWord + ", statusText=" + statusText + ", moodText=" + moodText + ", hunger=" + hunger + ", energy=" + energy + ", safety=" + safety + ", social=" + social + ", health=" + health + ", sleepDebtH=" + sleepDebtH + ", sick=" + sick + ", busyLabel=" + busyLabel + ", busyUntilMs=" + busyUntilMs + ", cashCents=" + cashCents + ", savingsCents=" + savingsCents + ", assets=" + assets + ", goals=" + goals + ", fundFlow=" + fundFlow +
            ", recentLines=" + recentLines + ", todayWalkMeters=" + todayWalkMeters + ", todayExerciseMinutes=" + todayExerciseMinutes + ", mealPlanSlot=" + mealPlanSlot + ", mealPlanPlace=" + mealPlanPlace + ", mealPlanDay=" + mealPlanDay + ", weatherTempC=" + weatherTempC + ", weatherCondition=" + weatherCondition + ", socialEncounters=" + socialEncounters + ")";
    }
}
