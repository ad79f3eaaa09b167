/*
 * Value holder that pairs a paragraph's intrinsics with the start and end indices it covers, with
 * equality, hashing and a text form over all three fields.
 */
package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final ParagraphIntrinsics getIntrinsics() {
        return this.intrinsics;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    /**
     * Compares intrinsics through Intrinsics.areEqual, which also accepts nulls, then both
     * indices.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
        if (!Intrinsics.areEqual(this.intrinsics, paragraphIntrinsicInfo.intrinsics)) {
            return false;
        }
        if (this.startIndex != paragraphIntrinsicInfo.startIndex) {
            return false;
        }
        return this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    /**
     * Multiply-by-31 chain: for intrinsics hash h, startIndex 2 and endIndex 5 the result is (h *
     * 31 + 2) * 31 + 5.
     */
    @Override
    public int hashCode() {
        return (((this.intrinsics.hashCode() * 31) + Integer.hashCode(this.startIndex)) * 31) + Integer.hashCode(this.endIndex);
    }

    @Override
    public String toString() {
        return "ParagraphIntrinsicInfo(intrinsics=" + this.intrinsics + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
    }
}
