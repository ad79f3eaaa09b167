/*
 * Adapts an android.os.LocaleList to LocaleListInterface, passing each query straight through to
 * the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        // The argument is cast, so anything other than a LocaleList fails here with
        // ClassCastException.
        this.localeList = (LocaleList) obj;
    }

    @Override
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped lists, taking the other side's list from its getLocaleList().
        return this.localeList.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public int size() {
        return this.localeList.size();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
