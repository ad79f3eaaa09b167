/*
 * Deferred producer of the preferences DataStore file for one context and name. The file is
 * resolved only when invoke runs, and each call asks PreferenceDataStoreFile again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

public final class PreferencesFileProvider extends Lambda implements Function0 {
    public final Context $this_preferencesDataStoreFile;
    public final String $name;

    public PreferencesFileProvider(Context context, String name) {
        super(0);
        this.$this_preferencesDataStoreFile = context;
        this.$name = name;
    }

    @Override
    public final File invoke() {
        return PreferenceDataStoreFile.preferencesDataStoreFile(this.$this_preferencesDataStoreFile, this.$name);
    }
}
