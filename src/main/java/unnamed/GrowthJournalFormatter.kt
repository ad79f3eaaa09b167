/*
 * Formats one growth event as a list line such as "- [03-07 14:05] description", using the owner's
 * timestamp format.
 */
package unnamed

class GrowthJournalFormatter(val owner: PersonaGrowthSummary) :
    Function1<GrowthEvent, CharSequence> {
  fun formatEntry(e: GrowthEvent): CharSequence { return "- [" + owner.formatTimestamp(e.timestamp) + "] " + e.description }

  override fun invoke(p0: GrowthEvent): CharSequence { return this.formatEntry(p0) }
}
