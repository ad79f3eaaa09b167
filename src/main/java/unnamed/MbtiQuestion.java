/*
 * Immutable description of one two-choice question: an id, a key for the question, keys for
 * options A and B, and the dimension it belongs to. Every reference field is null-checked in the
 * constructor, so equals, hashCode and toString use them without further checks. Two questions are
 * equal only when all five fields match, and hashCode folds the same five fields, so equal
 * questions hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MbtiQuestion {
    public final Mbti.Dimension dimension;
    public final int id;
    public final String optionAKey;
    public final String optionBKey;
    public final String questionKey;

    public MbtiQuestion(int id, String questionKey, String optionAKey, String optionBKey, Mbti.Dimension dimension) {
        Intrinsics.checkNotNullParameter(questionKey, "questionKey");
        Intrinsics.checkNotNullParameter(optionAKey, "optionAKey");
        Intrinsics.checkNotNullParameter(optionBKey, "optionBKey");
        // The dimension is checked like the keys, though its failure message names no parameter.
        Intrinsics.checkNotNullParameter(dimension, "");
        this.id = id;
        this.questionKey = questionKey;
        this.optionAKey = optionAKey;
        this.optionBKey = optionBKey;
        this.dimension = dimension;
    }

    public final Mbti.Dimension getDimension() {
        return this.dimension;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOptionAKey() {
        return this.optionAKey;
    }

    public final String getOptionBKey() {
        return this.optionBKey;
    }

    public final String getQuestionKey() {
        return this.questionKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MbtiQuestion)) {
            return false;
        }
        MbtiQuestion mbtiQuestion = (MbtiQuestion) obj;
        // The dimension is compared by identity, which holds for enum constants; the three keys
        // are compared by content.
        if (this.id != mbtiQuestion.id || !Intrinsics.areEqual(this.questionKey, mbtiQuestion.questionKey) || !Intrinsics.areEqual(this.optionAKey, mbtiQuestion.optionAKey) || !Intrinsics.areEqual(this.optionBKey, mbtiQuestion.optionBKey) || this.dimension != mbtiQuestion.dimension) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds the next field in the order id, question key, option A key,
        // option B key, dimension, so swapping the two option keys usually changes the hash.
        return (((((((Integer.hashCode(this.id) * 31) + this.questionKey.hashCode()) * 31) + this.optionAKey.hashCode()) * 31) + this.optionBKey.hashCode()) * 31) + this.dimension.hashCode();
    }

    @Override
    public String toString() {
        return "MbtiQuestion(id=" + this.id + ", questionKey=" + this.questionKey + ", optionAKey=" + this.optionAKey + ", optionBKey=" + this.optionBKey + "" + this.dimension + ')';
    }
}
