package chat.anai.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import chat.anai.app.data.local.AnaiDatabase;

import java.util.Map;

import unnamed.AY0;
import unnamed.AccountHub;
import unnamed.AppInitializer;
import unnamed.AppInitializerEntryPoint;
import unnamed.AppUpdateState;
import unnamed.AuthEntryPoint;
import unnamed.AuthManager;
import unnamed.AuthTokenProvider;
import unnamed.ChatEntryPoint;
import unnamed.CreditShortfallManager;
import unnamed.DailyPlanner;
import unnamed.KittenProvisioner;
import unnamed.DiarySummarizer;
import unnamed.LlmGateway;
import unnamed.RealNameManager;
import unnamed.RemoteClient;
import unnamed.SettingsStore;
import unnamed.StatsSource;
import unnamed.SubscriptionManager;
import unnamed.TelemetryStorage;

/**
 * The component types Hilt generates for the application; DaggerAppComponent implements them. Each
 * one also is the entry point the Hilt runtime looks the component up by (EntryPoints.get casts
 * the component to the entry-point interface).
 */
public final class HongLouGuDuApplication_HiltComponents {
    private HongLouGuDuApplication_HiltComponents() {
    }

    /** The application-wide component, with the app's entry points. */
    public abstract static class SingletonC implements SingletonComponent, GeneratedComponent, AuthEntryPoint,
            ChatEntryPoint, AppInitializerEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        public abstract AnaiDatabase anaiDatabase();

        public abstract RealNameManager realNameManager();

        public abstract RemoteClient remoteClient();

        public abstract AuthTokenProvider authTokenProvider();

        public abstract AppInitializer appInitializer();

        public abstract DailyPlanner dailyPlanner();

        @Override
        public abstract KittenProvisioner kittenProvisioner();

        public abstract LlmGateway llmGateway();

        public abstract CreditShortfallManager creditShortfallManager();

        public abstract SettingsStore settingsStore();

        public abstract DiarySummarizer diarySummarizer();

        public abstract AY0 aY0();

        @Override
        public abstract AppUpdateState appUpdateState();

        public abstract void injectHongLouGuDuApplication(HongLouGuDuApplication application);

        public abstract TelemetryStorage telemetryStorage();

        public abstract SubscriptionManager subscriptionManager();

        public abstract StatsSource statsSource();

        public abstract AccountHub accountHub();

        public abstract AuthManager authManager();

        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    /** Lives as long as the activity's view-model store; hands out activity components. */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();
    }

    /** One per activity: injects MainActivity and gives hiltViewModel() its keys and factory. */
    public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract Map<Class<?>, Boolean> getViewModelKeys();

        public abstract void injectMainActivity(MainActivity activity);

        @Override
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
    }

    /** One per view model: builds the @HiltViewModel classes. */
    public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }
}
