package unnamed;

public final class InnerContentLambda extends V30 implements tP {
    public final vP content;
    public final en0 innerPadding;

    public InnerContentLambda(vP content, en0 innerPadding) {
        super(2);
        this.content = content;
        this.innerPadding = innerPadding;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((pv) composer, ((Number) changed).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int changed) {
        if ((changed & 11) != 2 || !composer.t()) {
            if (wv.G()) {
                wv.S(-1744432886, changed, -1, "chat.anai.app.ui.components.linear.LinearScaffold.<anonymous>.<anonymous> (LinearScaffold.kt:33)");
            }
            content.invoke(innerPadding, composer, 0);
            if (wv.G()) {
                wv.R();
            }
            return;
        }
        composer.A();
    }
}
