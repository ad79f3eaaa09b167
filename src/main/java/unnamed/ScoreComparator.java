/*
 * Sorts ScoredIndex candidates in CityDataLoader.findBestAoiId; any other element type fails the
 * cast with ClassCastException.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ScoreComparator implements Comparator {
  // Orders by score, highest first.
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((ScoredIndex)second).getScore(), ((ScoredIndex)first).getScore());
  }
}
