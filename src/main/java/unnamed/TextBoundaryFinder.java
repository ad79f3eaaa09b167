/*
 * Finds word boundaries in a fixed text for a locale. Each search first checks the neighbouring
 * boundary, then runs a word search if that boundary looks word-like and a fallback search
 * otherwise. When the search yields -1, the starting offset is returned unchanged.
 */
package unnamed;

import java.util.Locale;

public final class TextBoundaryFinder {

    public final TextBreakIterator iterator;

    public TextBoundaryFinder(Locale locale, CharSequence text) {
        // The iterator covers the whole text, from 0 to its length.
        this.iterator = new TextBreakIterator(text, 0, text.length(), locale);
    }

    public final int following(int offset) {
        int oldoffset = offset;
        int boundary = this.iterator.findFollowingBoundary(offset);
        if (this.iterator.isFollowingWordLike(boundary)) {
            offset = this.iterator.findFollowingWord(offset);
        } else {
            offset = this.iterator.findFollowingFallback(offset);
        }
        return offset != -1 ? offset : oldoffset;
    }

    public final int preceding(int offset) {
        int oldoffset = offset;
        int newOffset = this.iterator.findPrecedingBoundary(offset);
        if (this.iterator.isPrecedingWordLike(newOffset)) {
            offset = this.iterator.findPrecedingWord(offset);
        } else {
            offset = this.iterator.findPrecedingFallback(offset);
        }
        return offset != -1 ? offset : oldoffset;
    }
}
