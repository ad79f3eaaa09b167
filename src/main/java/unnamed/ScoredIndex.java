/*
 * Pairs an AOI id with its position in the source array and its match score, as collected in
 * CityDataLoader.findBestAoiId. equals and hashCode cover all three fields, so entries for one id
 * at different indices differ. score is the only field that is not final; changing it changes the
 * hash of an entry already held in a hashed collection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScoredIndex {
  public final String id;
  public final int index;
  public int score;

  public ScoredIndex(String id, int index, int score) {
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.index = index;
    this.score = score;
  }

  public final String getId() {
    return this.id;
  }

  public final int getScore() {
    return this.score;
  }

  @Override
  public String toString() {
    String id = this.id;
    int index = this.index;
    int score = this.score;
    StringBuilder builder = new StringBuilder();
    builder.append("Scored(id=");
    builder.append(id);
    builder.append(", idx=");
    builder.append(index);
    builder.append(", score=");
    builder.append(score);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    return (this.id.hashCode() * 31 + Integer.hashCode(this.index)) * 31 + Integer.hashCode(this.score);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ScoredIndex)) {
      return false;
    } else {
      ScoredIndex scored = (ScoredIndex)other;
      if (!Intrinsics.areEqual(this.id, scored.id)) {
        return false;
      } else if (this.index != scored.index) {
        return false;
      } else {
        return this.score == scored.score ? true : false;
      }
    }
  }
}
