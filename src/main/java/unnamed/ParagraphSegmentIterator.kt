/*
 * Finds paragraph ranges in the inherited text, where a paragraph is a run of non-newline
 * characters bounded by newlines or the ends of the text. The next and previous methods first step
 * over newlines from the given offset. They then scan with isParagraphEnd or isParagraphStart to
 * find the other bound, and return null when no paragraph lies in that direction. One shared
 * instance is handed out through the companion object.
 */
package unnamed

class ParagraphSegmentIterator private constructor() : TextSegmentIterator() {
    /**
     * For "ab\n\ncd" and offset 2, both newlines are skipped so the start becomes 4, and the end
     * scan stops at 6, giving 4 to 6. An offset inside a paragraph, such as 1, is kept as the
     * start, giving 1 to 2.
     */
    override fun getNextParagraphRange(offset: Int): IntArray? {
        var offset2 = offset
        val textLength = text.length
        if (textLength <= 0 || offset2 >= textLength) {
            return null
        }
        if (offset2 < 0) {
            offset2 = 0
        }
        while (true) {
            if (offset2 >= textLength) {
                return null
            }
            if (text[offset2] != '\n' || isParagraphStart(offset2)) {
                break
            }
            offset2++
        }
        var endIdx = offset2 + 1
        while (endIdx < textLength && !isParagraphEnd(endIdx)) {
            endIdx++
        }
        return range(offset2, endIdx)
    }

    /**
     * Works as the mirror of the forward search. For "ab\n\ncd" and offset 4, the end steps back
     * past both newlines to 2 and the start scan runs down to 0, giving 0 to 2; offsets past the
     * end are first clamped to the text length.
     */
    override fun getPreviousParagraphRange(offset: Int): IntArray? {
        var offset2 = offset
        val textLength = text.length
        if (textLength <= 0 || offset2 <= 0) {
            return null
        }
        if (offset2 > textLength) {
            offset2 = textLength
        }
        while (true) {
            if (offset2 <= 0) {
                return null
            }
            if (text[offset2 - 1] != '\n' || isParagraphEnd(offset2)) {
                break
            }
            offset2--
        }
        var startIdx: Int = offset2 - 1
        while (startIdx > 0 && !isParagraphStart(startIdx)) {
            startIdx--
        }
        return range(startIdx, offset2)
    }

    /**
     * Expects 0 <= offset < text length; true for a non-newline character at index 0 or right
     * after a newline.
     */
    fun isParagraphStart(offset: Int): Boolean {
        if (text[offset] != '\n') {
            if (offset != 0) {
                if (text[offset - 1] == '\n') {
                    return true
                }
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Expects 0 <= offset <= text length; true when the previous character is not a newline and
     * the offset is the text end or sits on a newline.
     */
    fun isParagraphEnd(offset: Int): Boolean {
        if (offset <= 0 || text[offset - 1] == '\n') {
            return false
        }
        if (offset != text.length) {
            if (text[offset] == '\n') {
                return true
            }
        } else {
            return true
        }
        return false
    }

    companion object {
        private var instance: ParagraphSegmentIterator? = null

        // Lazily creates the shared iterator.
        fun getInstance(): ParagraphSegmentIterator {
            if (instance == null) {
                instance = ParagraphSegmentIterator()
            }
            return instance as ParagraphSegmentIterator
        }
    }
}
