/*
 * Routes dropped and pasted content on Android below API 31 into ViewCompat.performReceiveContent
 * for views that declare receive-content MIME types. handleDrop filters events, finds the hosting
 * Activity through findActivity and hands an actual drop to DragDropHandler, which picks a
 * TextView or plain-view path. handlePaste does the same for the two paste menu items, wrapping
 * the clipboard's primary clip.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ViewCompat;

public abstract class DragPasteSupport {
    public static boolean handleDrop(View view, DragEvent dragEvent) {
        // Declines on API 31 and later, for drags carrying local state, and for views that
        // declared no MIME types.
        if (Build.VERSION.SDK_INT >= 31 || dragEvent.getLocalState() != null || ViewCompat.getOnReceiveContentMimeTypes(view) == null) {
            return false;
        }
        Activity activity = findActivity(view);
        if (activity == null) {
            // The message is built but never logged.
            StringBuilder message = new StringBuilder().append("Can't handle drop: no activity: view=");
            message.append(view);
            return false;
        }
        // ACTION_DRAG_STARTED
        if (dragEvent.getAction() == 1) {
            return !(view instanceof TextView);
        }
        // ACTION_DROP
        if (dragEvent.getAction() != 3) {
            return false;
        }
        return view instanceof TextView ? DragDropHandler.dropOnTextView(dragEvent, (TextView) view, activity) : DragDropHandler.dropOnView(dragEvent, view, activity);
    }

    public static boolean handlePaste(TextView textView, int menuItemId) {
        if (Build.VERSION.SDK_INT < 31 && ViewCompat.getOnReceiveContentMimeTypes(textView) != null) {
            // android.R.id.paste and android.R.id.pasteAsPlainText
            if (menuItemId != 16908322 && menuItemId != 16908337) {
                return false;
            }
            ClipboardManager clipboardManager = (ClipboardManager) textView.getContext().getSystemService("clipboard");
            ClipData primaryClip = clipboardManager == null ? null : clipboardManager.getPrimaryClip();
            // A missing or empty clip still returns true, so the menu action is consumed without
            // inserting anything.
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                // Source 1 is SOURCE_CLIPBOARD; flag 1, FLAG_CONVERT_TO_PLAIN_TEXT, is set only
                // for pasteAsPlainText.
                ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(primaryClip, 1).setFlags(menuItemId == 16908322 ? 0 : 1).build());
            }
            return true;
        }
        return false;
    }

    public static Activity findActivity(View view) {
        // Unwraps nested ContextWrappers until one is an Activity; reaching a context that is not
        // a wrapper ends the walk with null.
        for (Context baseContext = view.getContext(); baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    public abstract static class DragDropHandler {
        public static boolean dropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
            // Requested before the clip data is read, so content URIs granted by the drag source
            // can be opened.
            activity.requestDragAndDropPermissions(dragEvent);
            // The drop point becomes a character offset, and the caret placed there marks where
            // the content is inserted.
            int offset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
            // The finally block closes the batch even if receiving the content throws.
            textView.beginBatchEdit();
            try {
                // The cast requires the text to be Spannable, otherwise it throws
                // ClassCastException.
                Selection.setSelection((Spannable) textView.getText(), offset);
                // Source 3 is SOURCE_DRAG_AND_DROP.
                ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(dragEvent.getClipData(), 3).build());
                return true;
            } finally {
                textView.endBatchEdit();
            }
        }

        public static boolean dropOnView(DragEvent dragEvent, View view, Activity activity) {
            activity.requestDragAndDropPermissions(dragEvent);
            ViewCompat.performReceiveContent(view, new ContentInfoCompat.Builder(dragEvent.getClipData(), 3).build());
            return true;
        }
    }
}
