/*
 * An immutable record of one weekly report for a persona: message counts, reply timing, streak,
 * mood tallies and trend, an intimacy score, a relation stage, text fields and a generation time.
 * It behaves as a value type: equals and hashCode cover all eighteen fields in declaration order,
 * so equal reports can serve interchangeably as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyReportEntity {
    public static final int defaultValue = 0;

    private final String id;
    private final String personaId;
    private final String personaName;
    private final String weekLabel;
    /**
     * No check ties totalMessages to userMessages plus aiMessages. The constructor stores any int
     * for these counts, negatives included.
     */
    private final int totalMessages;
    private final int userMessages;
    private final int aiMessages;
    private final int avgReplyMinutes;
    private final int longestStreak;
    /**
     * The three mood tallies are stored as given, with no required sum or range.
     */
    private final int moodHappy;
    private final int moodCalm;
    private final int moodSad;
    private final String moodTrend;
    private final int intimacyScore;
    private final String relationStage;
    private final String aiHeartWords;
    private final String suggestions;
    private final long generatedAt;

    /**
     * Each of the eight String parameters goes through Intrinsics.checkNotNullParameter, which
     * throws on null before any field is assigned. No numeric argument is validated.
     */
    public WeeklyReportEntity(String id, String personaId, String personaName, String weekLabel, int totalMessages, int userMessages, 
        int aiMessages, int avgReplyMinutes, int longestStreak, int moodHappy, int moodCalm, int moodSad, 
        String moodTrend, int intimacyScore, String relationStage, String aiHeartWords,
         String suggestions, long generatedAt) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(personaName, "personaName");
        Intrinsics.checkNotNullParameter(weekLabel, "");
        Intrinsics.checkNotNullParameter(moodTrend, "moodTrend");
        Intrinsics.checkNotNullParameter(relationStage, "relationStage");
        Intrinsics.checkNotNullParameter(aiHeartWords, "aiHeartWords");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");

        this.id = id;
        this.personaId = personaId;
        this.personaName = personaName;
        this.weekLabel = weekLabel;
        this.totalMessages = totalMessages;
        this.userMessages = userMessages;
        this.aiMessages = aiMessages;
        this.avgReplyMinutes = avgReplyMinutes;
        this.longestStreak = longestStreak;
        this.moodHappy = moodHappy;
        this.moodCalm = moodCalm;
        this.moodSad = moodSad;
        this.moodTrend = moodTrend;
        this.intimacyScore = intimacyScore;
        this.relationStage = relationStage;
        this.aiHeartWords = aiHeartWords;
        this.suggestions = suggestions;
        this.generatedAt = generatedAt;
    }

    public final String getAiHeartWords() {
        return this.aiHeartWords;
    }

    public final int getAiMessages() {
        return this.aiMessages;
    }

    public final int getAvgReplyMinutes() {
        return this.avgReplyMinutes;
    }

    public final long getGeneratedAt() {
        return this.generatedAt;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Strings use
     * Intrinsics.areEqual, and ints and the long use direct comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklyReportEntity)) {
            return false;
        }
        WeeklyReportEntity other = (WeeklyReportEntity) obj;
        // Intrinsics.areEqual compares by equals rather than identity, so two distinct String
        // objects with the same text match.
        if (!Intrinsics.areEqual(this.getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getPersonaId(), other.getPersonaId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getPersonaName(), other.getPersonaName())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getWeekLabel(), other.getWeekLabel())) {
            return false;
        }
        if (this.getTotalMessages() != other.getTotalMessages()) {
            return false;
        }
        if (this.getUserMessages() != other.getUserMessages()) {
            return false;
        }
        if (this.getAiMessages() != other.getAiMessages()) {
            return false;
        }
        if (this.getAvgReplyMinutes() != other.getAvgReplyMinutes()) {
            return false;
        }
        if (this.getLongestStreak() != other.getLongestStreak()) {
            return false;
        }
        if (this.getMoodHappy() != other.getMoodHappy()) {
            return false;
        }
        if (this.getMoodCalm() != other.getMoodCalm()) {
            return false;
        }
        if (this.getMoodSad() != other.getMoodSad()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getMoodTrend(), other.getMoodTrend())) {
            return false;
        }
        if (this.getIntimacyScore() != other.getIntimacyScore()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getRelationStage(), other.getRelationStage())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAiHeartWords(), other.getAiHeartWords())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getSuggestions(), other.getSuggestions())) {
            return false;
        }
        // The generation time is compared last, so two reports that differ only in it are still
        // unequal.
        return this.getGeneratedAt() == other.getGeneratedAt();
    }

    public final int getIntimacyScore() {
        return this.intimacyScore;
    }

    public final int getLongestStreak() {
        return this.longestStreak;
    }

    public final int getMoodCalm() {
        return this.moodCalm;
    }

    public final int getMoodHappy() {
        return this.moodHappy;
    }

    public final int getMoodSad() {
        return this.moodSad;
    }

    public final String getMoodTrend() {
        return this.moodTrend;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getPersonaName() {
        return this.personaName;
    }

    public final String getRelationStage() {
        return this.relationStage;
    }

    public final String getSuggestions() {
        return this.suggestions;
    }

    public final int getTotalMessages() {
        return this.totalMessages;
    }

    public final int getUserMessages() {
        return this.userMessages;
    }

    public final String getWeekLabel() {
        return this.weekLabel;
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, wrapping on int
     * overflow. Integer.hashCode returns the int itself, and Long.hashCode XORs the two 32-bit
     * halves. Example: if id hashes to 2 and personaId to 5, the first step gives 2*31+5 = 67,
     * which is then multiplied by 31 before personaName's hash is added. It uses the same fields
     * as equals, so equal reports hash alike.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((((((((((((this.getId().hashCode() * 31) + this.getPersonaId().hashCode()) * 31) + this.getPersonaName().hashCode()) * 31) + this.getWeekLabel().hashCode()) * 31) + Integer.hashCode(this.getTotalMessages())) * 31) + Integer.hashCode(this.getUserMessages())) * 31) + Integer.hashCode(this.getAiMessages())) * 31) + Integer.hashCode(this.getAvgReplyMinutes())) * 31) + Integer.hashCode(this.getLongestStreak())) * 31) + Integer.hashCode(this.getMoodHappy())) * 31) + Integer.hashCode(this.getMoodCalm())) * 31) + Integer.hashCode(this.getMoodSad())) * 31) + this.getMoodTrend().hashCode()) * 31) + Integer.hashCode(this.getIntimacyScore())) * 31) + this.getRelationStage().hashCode()) * 31) + this.getAiHeartWords().hashCode()) * 31) + this.getSuggestions().hashCode()) * 31) + Long.hashCode(this.getGeneratedAt());
    }

    /**
     * Concatenates the fields in declaration order inside WeeklyReportEntity(...), for logging and
     * debugging.
     */
    @Override
    public String toString() {
        return "WeeklyReportEntity(id=" + this.getId() + ", personaId=" + this.getPersonaId() + ", personaName=" + this.getPersonaName() + "" + this.getWeekLabel() + ", totalMessages=" + this.getTotalMessages() + ", userMessages=" + this.getUserMessages() + ", aiMessages=" + this.getAiMessages() + ", avgReplyMinutes=" + this.getAvgReplyMinutes() + ", longestStreak=" + this.getLongestStreak() + ", moodHappy=" + this.getMoodHappy() + ", moodCalm=" + this.getMoodCalm() + "" + this.getMoodSad() + ", moodTrend=" + this.getMoodTrend() + ", intimacyScore=" + this.getIntimacyScore() + ", relationStage=" + this.getRelationStage() + ", aiHeartWords=" + this.getAiHeartWords() + ", suggestions=" + this.getSuggestions() + ", generatedAt=" + this.getGeneratedAt() + ")";
    }
}
