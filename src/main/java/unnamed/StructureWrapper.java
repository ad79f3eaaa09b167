/*
 * Wraps an Android ViewStructure. Each setter casts the stored object back to ViewStructure and
 * forwards to the matching static method of Api, which calls the ViewStructure method of the same
 * name. getStructure returns the wrapped object.
 */
package unnamed;

import android.view.ViewStructure;

public class StructureWrapper {
    /**
     * Held as Object and cast on every use; the constructor is the only place that assigns it and
     * it only stores a ViewStructure, so the casts cannot fail.
     */
    public final Object structure;

    public StructureWrapper(ViewStructure viewStructure) {
        structure = viewStructure;
    }

    /**
     * Equivalent to the constructor; each call creates a new wrapper, even for the same structure.
     */
    public static StructureWrapper wrap(ViewStructure viewStructure) {
        return new StructureWrapper(viewStructure);
    }

    public void setClassName(String className) {
        Api.setClassName((ViewStructure) structure, className);
    }

    public void setContentDescription(CharSequence charSequence) {
        Api.setContentDescription((ViewStructure) structure, charSequence);
    }

    /**
     * Arguments pass straight through in ViewStructure.setDimens order: left, top, the two scroll
     * offsets, then width and height.
     */
    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {
        Api.setDimens((ViewStructure)structure, left, top, scrollX, scrollY, width, height);
    }

    public void setText(CharSequence charSequence) {
        Api.setText((ViewStructure)structure, charSequence);
    }

    /**
     * Size, foreground color, background color and style flags are forwarded unchanged.
     */
    public void setTextStyle(float size, int fgColor, int bgColor, int style) {
        Api.setTextStyle((ViewStructure) structure, size, fgColor, bgColor, style);
    }

    public ViewStructure getStructure() {
        return (ViewStructure) structure;
    }

    /**
     * Stateless static forwarders; each method only calls the ViewStructure method with the same
     * name.
     */
    public abstract static class Api {
        public static void setClassName(ViewStructure viewStructure, String className) {
            viewStructure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
            viewStructure.setContentDescription(charSequence);
        }

        public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
            viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
            viewStructure.setText(charSequence);
        }

        public static void setTextStyle(ViewStructure viewStructure, float size, int fgColor, int bgColor, int style) {
            viewStructure.setTextStyle(size, fgColor, bgColor, style);
        }
    }
}
