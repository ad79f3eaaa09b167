/*
 * Wraps another KeyListener and gives EmojiCompat the first chance at each key-down event through
 * a replaceable EmojiKeyHandler. The wrapped listener sees the key only when that handler declines
 * it. Every other KeyListener callback is forwarded to the wrapped listener unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener listener;
    public final EmojiKeyHandler handler;

    /**
     * Uses a default handler whose only job is to call EmojiCompat.
     */
    public EmojiKeyListener(KeyListener keyListener) {
        this(keyListener, new EmojiKeyHandler());
    }

    public EmojiKeyListener(KeyListener keyListener, EmojiKeyHandler emojiKeyHandler) {
        this.listener = keyListener;
        this.handler = emojiKeyHandler;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.listener.clearMetaKeyState(view, editable, i);
    }

    @Override
    public int getInputType() {
        return this.listener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Short-circuit order matters here. When the handler returns true, the wrapped listener's
        // onKeyDown is never called for that key press.
        return this.handler.handle(editable, i, keyEvent) || this.listener.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.listener.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.listener.onKeyUp(view, editable, i, keyEvent);
    }

    public static class EmojiKeyHandler {
        /**
         * Returns EmojiCompat's answer on whether it handled the key in this editable. True stops
         * the delegation in onKeyDown.
         */
        public boolean handle(Editable editable, int i, KeyEvent keyEvent) {
            return androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
        }
    }
}
