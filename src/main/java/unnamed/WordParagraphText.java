package unnamed;

public final class WordParagraphText extends V30 implements fP {
    public static final WordParagraphText INSTANCE = new WordParagraphText();

    public WordParagraphText() {
        super(1);
    }

    // Joins the text runs of a Word document body with spaces
    public final String invoke(String it) {
        xZ.h(it, "it");
        // Reads each <w:t> element's text. Runs with nested tags or no text do not match.
        return BG0.q(BG0.s(iy0.e(new iy0("<w:t[^>]*>([^<]+)</w:t>"), it, 0, 2, null), MatchTextExtractor.INSTANCE), " ", null, null, 0, null, null, 62, null);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }
}
