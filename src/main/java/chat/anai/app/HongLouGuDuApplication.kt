package chat.anai.app

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppScope
import unnamed.DaggerAppComponent
import unnamed.EntitlementManager
import unnamed.LocalStats
import unnamed.TrainingOptInPrefs

/**
 * The application named by the manifest. It holds the DI graph (the Hilt runtime finds it here for
 * the activity and the entry points) and starts the work the graph exposes.
 */
class HongLouGuDuApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.builder().module(ApplicationContextModule(this)).build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        val component = generatedComponent() as HongLouGuDuApplication_HiltComponents.SingletonC
        component.injectHongLouGuDuApplication(this)
        EntitlementManager.init(this, component.authManager())
        val stats = component.statsSource()
        Analytics.attach(
            Analytics.Dependencies(
                component.telemetryStorage(),
                component.remoteClient(),
                object : LocalStats {
                    override suspend fun read() = stats.loadStats().mapValues { (it.value as Number).toDouble() }
                },
                AppScope.scope,
                { component.authTokenProvider().getToken() },
                "android",
                { runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: "unknown" },
            ),
        )
        TrainingOptInPrefs.init(this)
        component.accountHub().refreshOnStart()
        component.dailyPlanner().startWorldClock()
        AppScope.scope.launch { component.appInitializer().initialize() }
    }
}
