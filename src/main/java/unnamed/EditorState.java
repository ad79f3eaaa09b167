/*
 * Holds the state of an editable text field, shared by input handling, layout and drawing. Most
 * flags, plus the mode, size and layout result, are Compose snapshot states, so composition that
 * reads them re-runs when they change; text, session, previousValue and layoutStale are plain
 * fields. Each update call replaces the state-change callback, frame time, draft settings and
 * previous value, then rebuilds the text storage and marks layout stale if a different storage
 * object comes back; setLayoutResult clears that mark. onTextChanged forwards every input to the
 * current callback and invalidates the view, and onCursorMove moves the draft cursor.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorState {
    /**
     * Read through getActiveSession, which hides it once it is no longer attached.
     */
    public LayoutCoordinates activeSession;
    public final MutableState enabled$delegate;
    public final MutableState interactive$delegate;
    public final MutableState multiline$delegate;
    public final MutableState readOnly$delegate;
    public final KeyboardController textMeasurer;
    public final EventBus view;
    /**
     * Replaced on each update by whatever DraftContent.layout returns.
     */
    public TextStorage text;
    public InputSession session;
    /**
     * The text that onTextChanged compares incoming input against; set by update and may be null
     * before the first update.
     */
    public RichText previousValue;
    public final DisplayList pendingEvents;
    public final MutableState ready;
    public final MutableState size;
    public final MutableState layoutResult;
    public final MutableState mode;
    public final MutableState _selecting;
    // True until a layout result is stored for the current text storage.
    public boolean layoutStale;
    public final DraftState draftState;
    /**
     * Starts as NoOpHandler so onTextChanged can call it before the first update; every update
     * overwrites it.
     */
    public Function1 onStateChanged;
    public final Function1 onTextChanged;
    public final Function1 onCursorMove;
    public final FrameClock frameClock;

    public EditorState(TextStorage textStorage, EventBus eventBus, KeyboardController keyboardController) {
        this.text = textStorage;
        this.view = eventBus;
        this.textMeasurer = keyboardController;
        this.pendingEvents = new DisplayList();
        // One boxed false serves as the initial value of the ready, enabled, readOnly, multiline
        // and selecting states.
        Boolean valueOf = Boolean.valueOf(false);
        this.ready = SnapshotStateKt.createMutableValueState(valueOf, null, 2, null);
        // Size starts as a boxed zero Dimension; getSize unboxes it back to a float.
        this.size = SnapshotStateKt.createMutableValueState(Dimension.box(Dimension.create(0)), null, 2, null);
        this.layoutResult = SnapshotStateKt.createMutableValueState(null, null, 2, null);
        // EditorMode.None is both the start mode and the mode TextChangeHandler falls back to when
        // the text changes.
        this.mode = SnapshotStateKt.createMutableValueState(EditorMode.None, null, 2, null);
        this.enabled$delegate = SnapshotStateKt.createMutableValueState(valueOf, null, 2, null);
        this.readOnly$delegate = SnapshotStateKt.createMutableValueState(valueOf, null, 2, null);
        this.multiline$delegate = SnapshotStateKt.createMutableValueState(valueOf, null, 2, null);
        this._selecting = SnapshotStateKt.createMutableValueState(valueOf, null, 2, null);
        // Starts true because no layout result has been stored yet.
        this.layoutStale = true;
        // The only flag that starts true.
        this.interactive$delegate = SnapshotStateKt.createMutableValueState(Boolean.TRUE, null, 2, null);
        // DraftState receives the same keyboardController that is kept as textMeasurer.
        this.draftState = new DraftState(keyboardController);
        this.onStateChanged = NoOpHandler.INSTANCE;
        // Resets the mode when the text changes, forwards the value and requests a redraw.
        final class TextChangeHandler extends Lambda implements Function1 {
            public TextChangeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((TextInput) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(TextInput textInput) {
                String str;
                String text = textInput.getText();
                RichText previousValue = EditorState.this.getPreviousValue();
                if (previousValue != null) {
                    str = previousValue.getText();
                } else {
                    str = null;
                }
                // areEqual handles nulls: with no previous value str is null, so any input text
                // counts as a change and the mode is reset.
                if (!Intrinsics.areEqual(text, str)) {
                    EditorState.this.setMode(EditorMode.None);
                }
                // The callback and invalidate run on every input, whether or not the text
                // differed.
                EditorState.this.onStateChanged.invoke(textInput);
                EditorState.this.getView().invalidate();
            }
        }
        this.onTextChanged = new TextChangeHandler();
        final class CursorMoveHandler extends Lambda implements Function1 {
            CursorMoveHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The incoming EditorAction is unwrapped to its int value before it reaches
                // DraftState.setCursor.
                invoke(((EditorAction) obj).getValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int code) {
                EditorState.this.draftState.setCursor(code);
            }
        }
        this.onCursorMove = new CursorMoveHandler();
        this.frameClock = FrameClocks.create();
    }

    public final void update(RichText previous, RichText richText, TextStyle textStyle, boolean z, Density density, FontLoader.Resolver resolver, Function1 function1, DrawOp drawOp, DraftValue draftValue, long j) {
        // The callback supplied here is the one the next onTextChanged call invokes.
        this.onStateChanged = function1;
        this.frameClock.setFrameTime(j);
        DraftState draftState = this.draftState;
        draftState.setDrawOp(drawOp);
        draftState.setValue(draftValue);
        this.previousValue = previous;
        // The current storage goes into layout, and the result is checked by identity below, so
        // layoutStale is set only when a different object is returned.
        TextStorage layout = DraftContent.layout(this.text, richText, textStyle, density, resolver, z, 0, 0, 0, CollectionsKt.emptyList(), 448, null);
        // A reference comparison: a new but equal storage object still marks the layout stale.
        if (this.text != layout) {
            this.layoutStale = true;
        }
        this.text = layout;
    }

    public final EditorMode getMode() {
        return (EditorMode) this.mode.getValue();
    }

    public final boolean isReady() {
        return (Boolean) this.ready.getValue();
    }

    public final InputSession getSession() {
        return this.session;
    }

    public final KeyboardController getTextMeasurer() {
        return this.textMeasurer;
    }

    /** Returns the active session only while it is still attached. */
    public final LayoutCoordinates getActiveSession() {
        LayoutCoordinates layoutCoordinates = this.activeSession;
        // A stored but detached session reads as null, so callers need not check attachment
        // themselves.
        if (layoutCoordinates != null && layoutCoordinates.isAttached()) {
            return layoutCoordinates;
        }
        return null;
    }

    public final LayoutResult getLayoutResult() {
        return (LayoutResult) this.layoutResult.getValue();
    }

    public final float getSize() {
        // The value is kept boxed in the snapshot state; unbox returns the raw float.
        return ((Dimension) this.size.getValue()).unbox();
    }

    public final Function1 getOnCursorMove() {
        return this.onCursorMove;
    }

    public final Function1 getOnTextChanged() {
        return this.onTextChanged;
    }

    public final DisplayList getPendingEvents() {
        return this.pendingEvents;
    }

    public final EventBus getView() {
        return this.view;
    }

    public final FrameClock getFrameClock() {
        return this.frameClock;
    }

    public final boolean isSelecting() {
        return (Boolean) this._selecting.getValue();
    }

    public final boolean isEnabled() {
        return (Boolean) this.enabled$delegate.getValue();
    }

    public final boolean isMultiline() {
        return (Boolean) this.multiline$delegate.getValue();
    }

    public final boolean isReadOnly() {
        return (Boolean) this.readOnly$delegate.getValue();
    }

    public final TextStorage getText() {
        return this.text;
    }

    public final RichText getPreviousValue() {
        return this.previousValue;
    }

    public final boolean isInteractive() {
        return (Boolean) this.interactive$delegate.getValue();
    }

    public final boolean isLayoutStale() {
        return this.layoutStale;
    }

    public final void setMode(EditorMode editorMode) {
        this.mode.setValue(editorMode);
    }

    public final void setReady(boolean z) {
        this.ready.setValue(z);
    }

    public final void setInteractive(boolean z) {
        this.interactive$delegate.setValue(z);
    }

    public final void setSession(InputSession inputSession) {
        this.session = inputSession;
    }

    public final void setActiveSession(LayoutCoordinates layoutCoordinates) {
        this.activeSession = layoutCoordinates;
    }

    public final void setLayoutResult(LayoutResult result) {
        this.layoutResult.setValue(result);
        // Any call clears the flag, including one that stores null.
        this.layoutStale = false;
    }

    public final void setSize(float f) {
        // Boxed here to match the Dimension type the size state was created with.
        this.size.setValue(Dimension.box(f));
    }

    public final void setSelecting(boolean z) {
        this._selecting.setValue(z);
    }

    public final void setEnabled(boolean z) {
        this.enabled$delegate.setValue(z);
    }

    public final void setMultiline(boolean z) {
        this.multiline$delegate.setValue(z);
    }

    public final void setReadOnly(boolean z) {
        this.readOnly$delegate.setValue(z);
    }
}
