/*
 * Ties one TextView to an EmojiTextViewHelper and forwards filter, enabled and caps calls to it.
 * loadFromAttributes reads the emojiCompatEnabled style attribute and applies it through
 * setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class TextViewEmojiSupport {
    public final EmojiTextViewHelper emojiHelper;
    public final TextView textView;

    public TextViewEmojiSupport(TextView textView) {
        this.textView = textView;
        this.emojiHelper = new EmojiTextViewHelper(textView, false);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return this.emojiHelper.getFilters(filters);
    }

    public boolean isEnabled() {
        return this.emojiHelper.isEnabled();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The attribute defaults to true when it is missing. The TypedArray is recycled in
        // finally, so it is released even if reading throws, and setEnabled runs only after that.
        TypedArray attributes = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = attributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled) ? attributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            attributes.recycle();
        }
        setEnabled(enabled);
    }

    /**
     * Passes the flag to the helper's setAllCaps.
     */
    public void setEnabledInternal(boolean enabled) {
        this.emojiHelper.setAllCaps(enabled);
    }

    public void setEnabled(boolean enabled) {
        this.emojiHelper.setEnabled(enabled);
    }
}
