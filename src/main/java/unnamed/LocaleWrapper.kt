package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives an activity's context the app's one language, simplified Chinese. */
object LocaleWrapper {
    fun wrap(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.SIMPLIFIED_CHINESE)
        return base.createConfigurationContext(config)
    }
}
