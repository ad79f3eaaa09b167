package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEmojiSupport {
    public final kH emojiHelper;
    public final TextView textView;

    public TextViewEmojiSupport(TextView textView) {
        this.textView = textView;
        this.emojiHelper = new kH(textView, false);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return this.emojiHelper.a(filters);
    }

    public boolean isEnabled() {
        return this.emojiHelper.b();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = this.textView.getContext().obtainStyledAttributes(attrs, Cw0.g0, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = attributes.hasValue(Cw0.u0) ? attributes.getBoolean(Cw0.u0, true) : true;
        } finally {
            attributes.recycle();
        }
        setEnabled(enabled);
    }

    public void setEnabledInternal(boolean enabled) {
        this.emojiHelper.c(enabled);
    }

    public void setEnabled(boolean enabled) {
        this.emojiHelper.d(enabled);
    }
}
