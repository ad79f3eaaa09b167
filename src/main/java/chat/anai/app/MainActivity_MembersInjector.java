package chat.anai.app;

import unnamed.AuthManager;
import unnamed.CreditShortfallManager;
import unnamed.KittenProvisioner;
import unnamed.PersonaRepository;
import unnamed.RealNameManager;
import unnamed.SettingsStore;

/** Sets MainActivity's six injected fields (Hilt's generated members injector). */
public final class MainActivity_MembersInjector {
    private MainActivity_MembersInjector() {
    }

    public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectCreditShortfallManager(MainActivity instance, CreditShortfallManager creditShortfallManager) {
        instance.creditShortfallManager = creditShortfallManager;
    }

    public static void injectDefaultKittenProvisioner(MainActivity instance, KittenProvisioner defaultKittenProvisioner) {
        instance.defaultKittenProvisioner = defaultKittenProvisioner;
    }

    public static void injectPersonaRepository(MainActivity instance, PersonaRepository personaRepository) {
        instance.personaRepository = personaRepository;
    }

    public static void injectRealNameManager(MainActivity instance, RealNameManager realNameManager) {
        instance.realNameManager = realNameManager;
    }

    public static void injectSettingsStore(MainActivity instance, SettingsStore settingsStore) {
        instance.settingsStore = settingsStore;
    }
}
