package unnamed;

public abstract class TextSpans {
    public static final I8 nextChars(JS0 fieldValue, int i) {
        // The end is clamped to the text length, so near the end fewer than i characters come
        // back.
        return fieldValue.f().subSequence(pT0.k(fieldValue.h()), Math.min(pT0.k(fieldValue.h()) + i, fieldValue.i().length()));
    }

    public static final I8 previousChars(JS0 fieldValue, int i) {
        // The start is clamped at 0, so near the start fewer than i characters come back.
        return fieldValue.f().subSequence(Math.max(0, pT0.l(fieldValue.h()) - i), pT0.l(fieldValue.h()));
    }

    public static final I8 selectedText(JS0 fieldValue) {
        return fieldValue.f().o(fieldValue.h());
    }
}
