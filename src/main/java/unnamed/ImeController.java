/*
 * Shows and hides the soft keyboard for one view. At construction it chooses a
 * WindowInsetsController path on API 30 and later, or an InputMethodManager path below that.
 * Api30ImeController extends the legacy class, so it falls back to the parent methods whenever no
 * insets controller is available. Every path copes with a null view, either doing nothing or
 * skipping the steps that need the view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 输入法控制
 * Utility to easily show and hide an IME keyboard across API levels.
 */
public final class ImeController {
    /**
     * Fixed at construction; the two public methods only forward to it.
     */
    public final BaseImeController impl;

    /** Create an IME keyboard controller for a given view. */
    public ImeController(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Api30ImeController needs WindowInsetsController and WindowInsets.Type, which are
            // available from API 30 (R).
            impl = new Api30ImeController(view);
        } else {
            impl = new LegacyImeController(view);
        }
    }

    /** Hide the IME keyboard. */
    public void hideKeyboard() {
        impl.hideKeyboard();
    }

    /** Show the IME keyboard. */
    public void showKeyboard() {
        impl.showKeyboard();
    }

    /** Internal implementation of the IME keyboard controller. */
    public abstract static class BaseImeController {
        public abstract void hideKeyboard();
        public abstract void showKeyboard();
    }

    /** Implementation using InputMethodManager directly. */
    public static class LegacyImeController extends BaseImeController {
        public final View view;

        public LegacyImeController(View view) {
            this.view = view;
        }

        @Override
        public void hideKeyboard() {
            // Hiding uses the view's window token, so any view in the same window can close the
            // keyboard.
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public void showKeyboard() {
            if (view == null) {
                return;
            }
            View target = null;
            // An editable view, or one in edit mode, takes focus and is the target itself.
            // Otherwise the window's currently focused view is used.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                target = view;
            } else {
                target = view.getRootView().findFocus();
            }
            // Last resort is the window's content view, which can be null as well.
            if (target == null) {
                target = view.getRootView().findViewById(android.R.id.content);
            }
            // Without window focus nothing is shown and nothing is queued. Posting defers the call
            // to a later pass of the view's message queue, after the requestFocus above.
            if (target != null && target.hasWindowFocus()) {
                final View finalTarget = target;
                target.post(() -> {
                    showKeyboardNow(finalTarget);
                });
            }
        }

        /** Show the keyboard through InputMethodManager. */
        public static void showKeyboardNow(final View view) {
            final InputMethodManager imm =
                    (InputMethodManager)
                            view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 means a plain show request with no extra options.
            imm.showSoftInput(view, 0);
        }
    }

    /** Implementation on API 30+ using new API. */
    public static class Api30ImeController extends LegacyImeController {
        public View view;
        /**
         * When null, each call fetches the view's current controller instead.
         */
        public WindowInsetsController insetsController;

        public Api30ImeController(View view) {
            super(view);
            // Kept in its own field as well; the overrides below read this one.
            this.view = view;
        }

        /** Hide the IME keyboard. */
        @Override
        public void hideKeyboard() {
            WindowInsetsController insetsController = this.insetsController;
            if (insetsController == null && view != null) {
                insetsController = view.getWindowInsetsController();
            }
            if (insetsController != null) {
                // The listener lambda cannot assign a local variable, so it writes into this
                // holder.
                final AtomicBoolean imeVisible = new AtomicBoolean(false);
                final WindowInsetsController.OnControllableInsetsChangedListener listener =
                        (controller, typeMask) -> captureImeVisibility(imeVisible, controller, typeMask);
                // The read right after this depends on the listener having already run during
                // registration; if it has not, the flag stays false and the fallback below runs.
                insetsController.addOnControllableInsetsChangedListener(listener);
                // Runs when the IME is not among the controllable insets; the controller hide
                // below still runs afterwards.
                if (!imeVisible.get() && view != null) {
                    // 输入法不可控时先用 InputMethodManager 隐藏
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Removed before hiding, so the flag holds a single snapshot and the listener is
                // not left registered.
                insetsController.removeOnControllableInsetsChangedListener(listener);
                insetsController.hide(WindowInsets.Type.ime());
            } else {
                // No controller could be found, so the InputMethodManager path is used.
                super.hideKeyboard();
            }
        }

        /** Show the IME keyboard. */
        @Override
        public void showKeyboard() {
            if (view != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 以下在显示前先查询输入法状态
                    final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Called only for its side effect on versions below API 33; the result is
                    // discarded.
                    imm.isActive();
                }
            }
            WindowInsetsController insetsController = this.insetsController;
            if (insetsController == null && view != null) {
                insetsController = view.getWindowInsetsController();
            }
            if (insetsController != null) {
                // Shows through the insets controller, without the focus search that the legacy
                // path does.
                insetsController.show(WindowInsets.Type.ime());
            } else {
                super.showKeyboard();
            }
        }

        /** Record whether the IME is among the controllable insets. */
        public static void captureImeVisibility(
            final AtomicBoolean imeVisible,
            WindowInsetsController controller,
            int typeMask) {
            // For example, a mask that contains the IME bit sets true, and a mask without it sets
            // false.
            imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
        }
    }
}
