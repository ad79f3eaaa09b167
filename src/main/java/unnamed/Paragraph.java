/*
 * Read-only text layout contract. It offers per-line geometry queries keyed by line index, the
 * line count, the width, a position-to-offset lookup, style and input accessors, and painting onto
 * a CanvasTarget.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface Paragraph {
    public TextInput getTextLayoutInput();

    public LayoutCoordinates getAnnotations();

    public TextStyleInfo getTextStyle();

    public TextLayout getLineBox(int lineIndex);

    public float getLineLeft(int lineIndex);

    public int getLineCount();

    public float getLineRight(int lineIndex);

    public float getLineTop(int lineIndex);

    public long getOffsetForPosition(TextStyleInfo position, boolean adjustForBoundary);

    public long getLineStart(int lineIndex);

    public long getWidth();

    public void paint(CanvasTarget canvas);
}
