package unnamed;

public final class Lambda1Content extends Lambda implements Function3 {

	public static final Lambda1Content INSTANCE = new Lambda1Content();

	public Lambda1Content() {
		super(3);
	}

	@Override // kotlin.jvm.functions.Function3
	public Object invoke(Object receiver, Object composer, Object changed) {
		invoke((WeightModifier) receiver, (Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(WeightModifier weightModifier, Composer composer, int i) {
		if ((i & 81) == 16 && composer.t()) {
			composer.A();
		}
		else {
			if (ComposerKt.G()) {
				ComposerKt.traceEventStart(-1641925453, i, -1, "chat.anai.app.ui.settings.ComposableSingletons$QrScanScreenKt.lambda-1.<anonymous> (QrScanScreen.kt:98)");
			}
			TextKt.Text__4IGK_g("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
			if (ComposerKt.G()) {
				ComposerKt.R();
			}
		}
	}
}
