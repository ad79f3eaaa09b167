package unnamed;

public final class PersonalityLineFormatter extends Lambda implements Function1 {
    public static final PersonalityLineFormatter INSTANCE = new PersonalityLineFormatter();

    public PersonalityLineFormatter() {
        super(1);
    }

    /**
     * This is the per-item mapper used when PromptBuilder.buildPrompt joins the comma-split
     * personality pieces with newlines.
     */
    public final CharSequence formatLine(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String trim = sN0.d1(it).toString();
        return rN0.C(trim, "|", ": ", false, 4, null);
    }

    @Override
    public Object invoke(Object p1) {
        return formatLine((String) p1);
    }
}
