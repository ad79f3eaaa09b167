package unnamed;

import androidx.compose.ui.text.intl.AndroidLocale;
import androidx.compose.ui.text.intl.PlatformLocale;
import androidx.compose.ui.text.intl.PlatformLocaleDelegate;
import androidx.compose.ui.text.platform.Synchronization_jvmKt;
import androidx.compose.ui.text.platform.SynchronizedObject;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleAdapter implements PlatformLocaleDelegate {

    public final SynchronizedObject lock = Synchronization_jvmKt.a();

    public LocaleList localeList;

    public LocaleList adaptedLocaleList;

    @Override
    public PlatformLocale a(String str) {
        return new AndroidLocale(Locale.forLanguageTag(str));
    }

    @Override
    public LocaleList b() {
        LocaleList platformLocaleList = LocaleList.getDefault();
        LocaleList adapted;
        synchronized (lock) {
            adapted = adaptedLocaleList;
            // Rebuild only when nothing is cached yet or the platform list instance changed
            if (adapted == null || platformLocaleList != localeList) {
                int n = platformLocaleList.size();
                ArrayList localeListImpl = new ArrayList<>(n);
                for (int i = 0; i < n; ++i) {
                    localeListImpl.add(new androidx.compose.ui.text.intl.Locale(new AndroidLocale(platformLocaleList.get(i))));
                }
                LocaleList result = new LocaleList(localeListImpl);
                localeList = platformLocaleList;
                adaptedLocaleList = result;
                return result;
            }
        }
        return adapted;
    }

}
