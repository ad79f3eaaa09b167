package unnamed;

/**
 * Renders a goal as its title in 「」 for the retired-goals line in goalNote.
 */
public final class GoalTitleMapper extends V30 implements fP {
    public static final GoalTitleMapper INSTANCE = new GoalTitleMapper();
    public GoalTitleMapper() {
        super(1);
    }
    public final CharSequence invoke(GoalEntry it) {
        xZ.h(it, "it");
        return "「" + it.getTitle() + "」";
    }
    @Override
    public Object invoke(Object o) {
        return invoke((GoalEntry) o);
    }
}
