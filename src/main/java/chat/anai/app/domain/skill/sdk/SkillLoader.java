/*
 * Turns each entry in the "skills" asset folder into a Skill and hands the results to
 * SkillRegistry. loadFromAssets lists the folder and calls loadSkill per entry, dropping nulls;
 * loadSkill parses and validates the manifest and picks an implementation from its type;
 * registerAll registers each result and counts successes. Reactive and passive manifests try a DSL
 * skill first, then a reflectively built handler class, then a DeclarativeSkill, while every other
 * type becomes a DeclarativeSkill. Manifest load and validation failures are logged and yield
 * null.
 */
package chat.anai.app.domain.skill.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import chat.anai.app.domain.skill.registry.Skill;
import chat.anai.app.domain.skill.registry.SkillRegistry;
import chat.anai.app.domain.skill.sdk.dsl.DslSkill;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AssetProvider;
import unnamed.AppLogger;
import unnamed.SettingsStore;

/** Loads skill manifests from the app's "skills" assets and registers the resulting skills. */
public final class SkillLoader {
    /**
     * Stateless singleton; its methods act only on their arguments and the registry.
     */
    public static final SkillLoader INSTANCE = new SkillLoader();

    private SkillLoader() {}

    public final int registerAll(Context context, SettingsStore settingsStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        // Counts only skills the registry accepted, so the result can be lower than the number
        // loaded.
        int i = 0;
        for (Skill skill : (List<Skill>) loadFromAssets(context, settingsStore)) {
            try {
                SkillRegistry.INSTANCE.registerSkill(skill);
                i++;
            } catch (IllegalArgumentException e) {
                // Skills the registry rejects are skipped
            }
        }
        return i;
    }

    public final Skill loadSkill(AssetProvider assetProvider, String assetPath, SettingsStore settingsStore) {
        Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        SkillManifest manifest;
        try {
            // An exception here is logged and yields null, and a null manifest likewise means
            // nothing to load.
            manifest = SkillManifest.Companion.load(assetProvider, assetPath);
        } catch (Exception e) {
            AppLogger.INSTANCE.error("SkillLoader", "manifest unusable: " + assetPath, e);
            return null;
        }
        if (manifest == null) {
            return null;
        }
        // An exception from isValid leaves valid false, so it logs and returns null just as a
        // false result does.
        boolean valid = false;
        try {
            valid = manifest.isValid();
        } catch (Exception e2) {
            AppLogger.INSTANCE.error("SkillLoader", "manifest invalid: " + assetPath, e2);
        }
        if (!valid) {
            return null;
        }
        String type = manifest.getType();
        // String switch in its compiled form: each case matches the hash and then confirms with
        // equals, so an unknown type or a hash match that fails equals reaches the final
        // DeclarativeSkill.
        switch (type.hashCode()) {
            case -2028505526:
                if (type.equals("declarative")) {
                    return new DeclarativeSkill(manifest, manifest.getType());
                }
                break;
            case -867509511:
                if (type.equals("reactive")) {
                    // A DSL skill is tried first; if that gives null, the manifest's handler class
                    // is used, and failing both, a DeclarativeSkill that keeps the type.
                    Skill dslSkill = DslSkill.INSTANCE.createSkill(manifest, settingsStore);
                    if (dslSkill != null) {
                        return dslSkill;
                    }
                    String handlerClass = manifest.getHandlerClass();
                    if (handlerClass != null) {
                        // This can return null when the class loads but is not a Skill, and
                        // loadFromAssets then drops the asset.
                        return createSkillFromClass(handlerClass, manifest);
                    }
                    return new DeclarativeSkill(manifest, manifest.getType());
                }
                break;
            case -792039641:
                if (type.equals("passive")) {
                    // Same fallback chain as the reactive case.
                    Skill passiveDslSkill = DslSkill.INSTANCE.createSkill(manifest, settingsStore);
                    if (passiveDslSkill != null) {
                        return passiveDslSkill;
                    }
                    String handlerClass2 = manifest.getHandlerClass();
                    if (handlerClass2 != null) {
                        return createSkillFromClass(handlerClass2, manifest);
                    }
                    return new DeclarativeSkill(manifest, manifest.getType());
                }
                break;
        }
        return new DeclarativeSkill(manifest, manifest.getType());
    }

    public final List loadFromAssets(Context context, SettingsStore settingsStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        // Entries are listed relative to "skills", so each path passed on has the form
        // "skills/<entry>".
        AssetProvider assetProvider = new AssetProvider(context);
        List arrayList = new ArrayList();
        try {
            // An exception from listing or from loading any entry ends the loop, but skills
            // already collected are still returned.
            Iterator<String> it = assetProvider.list("skills").iterator();
            while (it.hasNext()) {
                Skill skill = loadSkill(assetProvider, "skills/" + it.next(), settingsStore);
                if (skill != null) {
                    arrayList.add(skill);
                }
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.error("SkillLoader", "loadFromAssets failed", e);
        }
        return arrayList;
    }

    // Instantiates the handler class by reflection; falls back to a declarative skill if that fails.
    public final Skill createSkillFromClass(String handlerClass, SkillManifest manifest) {
        try {
            // Needs a no-argument constructor that newInstance can call; a missing class, a
            // missing constructor or a throwing constructor falls to the catch, and the manifest
            // is not given to the instance.
            Object instance = Class.forName(handlerClass).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            if (instance instanceof Skill) {
                return (Skill) instance;
            }
            // A loaded class that is not a Skill yields null, unlike a load failure, which yields
            // a DeclarativeSkill.
            return null;
        } catch (Exception e) {
            return new DeclarativeSkill(manifest, manifest.getType());
        }
    }
}
