/*
 * Supplies locales wrapped in M6: either a single one built from a language tag, or the whole
 * platform default list converted to va0. The converted list is cached until the platform returns
 * a different LocaleList instance.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleAdapter implements Uq0 {

    public final xQ0 lock = hQ0.a();

    public LocaleList localeList;

    public va0 adaptedLocaleList;

    @Override
    public Tq0 a(String str) {
        // Locale.forLanguageTag does not throw on a malformed tag; it returns an undetermined
        // locale instead.
        return new M6(Locale.forLanguageTag(str));
    }

    @Override
    public va0 b() {
        // The platform list is fetched before the lock is taken. The check compares references, so
        // a new instance with equal contents still causes a rebuild.
        LocaleList platformLocaleList = LocaleList.getDefault();
        va0 adapted;
        synchronized (lock) {
            adapted = adaptedLocaleList;
            // Rebuild only when nothing is cached yet or the platform list instance changed
            if (adapted == null || platformLocaleList != localeList) {
                int n = platformLocaleList.size();
                ArrayList localeListImpl = new ArrayList<>(n);
                for (int i = 0; i < n; ++i) {
                    localeListImpl.add(new ra0(new M6(platformLocaleList.get(i))));
                }
                va0 result = new va0(localeListImpl);
                // Both cache fields are updated while the lock is held, so a later call never
                // pairs a platform list with the conversion of a different one.
                localeList = platformLocaleList;
                adaptedLocaleList = result;
                return result;
            }
        }
        return adapted;
    }

}
