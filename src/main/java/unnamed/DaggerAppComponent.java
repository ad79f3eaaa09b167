package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Activity;

import chat.anai.app.HongLouGuDuApplication;
import chat.anai.app.MainActivity;
import chat.anai.app.data.local.AnaiDatabase;
import chat.anai.app.domain.skill.AndroidDeviceSkillFactory;
import chat.anai.app.domain.skill.ChatSkillProcessor;
import chat.anai.app.domain.skill.ChatSkillProcessorImpl;
import chat.anai.app.domain.skill.DeviceSkillFactory;
import chat.anai.app.domain.skill.ReactiveSkillExecutor;
import chat.anai.app.domain.skill.ReactiveSkillExecutorImpl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Root of the object graph. Builder yields AppComponentImpl. Its v() leads to
 * ActivityRetainedCImpl, whose b() leads to ActivityCImpl, which in turn leads to ViewModelCImpl.
 * Every child component keeps a reference to AppComponentImpl and reads the shared objects from
 * the root's provider fields.
 */
public abstract class DaggerAppComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * module stays null until module() is called. build() passes that field on as it is, so call
     * module() first.
     */
    public static final class Builder {
        public ApplicationContextModule module;

        public Builder() {
        }

        public Builder module(ApplicationContextModule module) {
            this.module = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module given here is the one ApplicationContextModule_ProvideContextFactory.provideContext and ApplicationContextModule_ProvideApplicationFactory.provideApplication receive whenever a binding needs it. Each
         * build() makes a separate AppComponentImpl with its own set of providers.
         */
        public dT build() {
            Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
            return new AppComponentImpl(module);
        }
    }

    /**
     * Holds every application-wide binding as a Provider field, each filled in initialize1 or
     * initialize2 with a SwitchingProvider id wrapped by DoubleCheck.provider. The create* and provide* methods
     * store nothing. Every call builds a new object, so two calls to createK70() give two K70
     * instances.
     */
    public static final class AppComponentImpl extends dT {
        public Provider aaProvider;
        public Provider anaiDatabaseProvider;
        public Provider gp0Provider;
        public Provider weProvider;
        public Provider teProvider;
        public Provider xH0Provider;
        public Provider be0Provider;
        public Provider xGProvider;
        public Provider pSProvider;
        public Provider kLProvider;
        public Provider x0Provider;
        public Provider dyProvider;
        public Provider xM0Provider;
        public Provider byProvider;
        public Provider sIProvider;
        public Provider hyProvider;
        public Provider fcProvider;
        public Provider pN0Provider;
        public Provider tN0Provider;
        public Provider wKProvider;
        public Provider xKProvider;
        /**
         * A different binding from hyProvider. This field yields Hy (id 21), built from X0, while
         * hyProvider yields hy (id 15), which X0 itself takes. Giving X0 this field instead would
         * make X0 depend on itself.
         */
        public Provider hyProvider2;
        public Provider iA0Provider;
        public Provider hA0Provider;
        public Provider v90Provider;
        public Provider w90Provider;
        public Provider r90Provider;
        public Provider ba0Provider;
        public Provider t90Provider;
        public Provider kq0Provider;
        public Provider veProvider;
        public Provider y0Provider;
        public Provider fq0Provider;
        public Provider hq0Provider;
        public Provider r70Provider;
        public Provider j70Provider;
        /**
         * xP0Provider yields XP0 (id 36, built from SP0) for createWp and createK70. xP0Provider2
         * yields the lowercase xP0 (id 132, built from Vq). The two are not interchangeable.
         */
        public Provider xP0Provider;
        public Provider sP0Provider;
        public Provider pP0Provider;
        public Provider xn0Provider;
        public Provider cQ0Provider;
        public Provider dQ0Provider;
        public Provider tt0Provider;
        public Provider vqProvider;
        public Provider vdProvider;
        public Provider a41Provider;
        public Provider f61Provider;
        public Provider op0Provider;
        public Provider jp0CProvider;
        public Provider eK0Provider;
        public Provider kK0Provider;
        public Provider jK0Provider;
        public Provider gK0Provider;
        public Provider q90Provider;
        public Provider concurrentHashMapProvider;
        /**
         * Yields Up0 (id 55, from createVp0), a different type from the lowercase up0 that
         * provideUp0() returns. R70 (id 34) takes both.
         */
        public Provider up0Provider;
        public Provider te0Provider;
        public Provider bO0Provider;
        public Provider xDProvider;
        public Provider zPProvider;
        public Provider tH0Provider;
        public Provider uDProvider;
        public Provider wVProvider;
        public Provider nWProvider;
        public Provider vAProvider;
        public Provider xAProvider;
        public Provider n01Provider;
        public Provider r7Provider;
        public Provider vpProvider;
        public Provider hqProvider;
        public Provider fqProvider;
        public Provider eqProvider;
        public Provider nZProvider;
        public Provider cU0Provider;
        public Provider qQProvider;
        public Provider oV0Provider;
        public Provider pV0Provider;
        public Provider rt0Provider;
        public Provider st0Provider;
        public Provider k01Provider;
        public Provider bJProvider;
        public Provider cJProvider;
        public Provider iE0Provider;
        public Provider i41Provider;
        public Provider oxProvider;
        public Provider r30Provider;
        public Provider s30Provider;
        public Provider mZ0Provider;
        public Provider nZ0Provider;
        public Provider kE0Provider;
        public Provider chatSkillProcessorProvider;
        public Provider chatSkillProcessorImplProvider;
        public Provider reactiveSkillExecutorProvider;
        public Provider reactiveSkillExecutorImplProvider;
        public Provider n31Provider;
        public Provider o31Provider;
        public Provider ej0Provider;
        public Provider fj0Provider;
        public Provider zyProvider;
        public Provider aY0Provider;
        public Provider aR0Provider;
        public Provider f7Provider;
        public Provider yR0Provider;
        public Provider e7Provider;
        public Provider bR0Provider;
        public Provider mx0Provider;
        public Provider nx0Provider;
        public Provider gyProvider;
        public Provider bBProvider;
        public Provider ayProvider;
        public Provider bgProvider;
        public Provider kA0Provider;
        public Provider jA0Provider;
        public Provider xZProvider;
        public Provider iiProvider;
        /**
         * Yields rq (id 115). rqProvider2 is a separate binding for Rq (id 135, built from Sq).
         */
        public Provider rqProvider;
        public Provider pqProvider;
        public Provider ly0Provider;
        public Provider deviceSkillFactoryProvider;
        public Provider androidDeviceSkillFactoryProvider;
        public Provider xy0Provider;
        public Provider dy0Provider;
        public Provider zy0Provider;
        public Provider hE0Provider;
        public Provider rZ0Provider;
        public Provider nxProvider;
        public Provider zZ0Provider;
        public Provider z31Provider;
        public Provider ev0Provider;
        public Provider miProvider;
        public Provider m01Provider;
        public Provider h80Provider;
        public Provider xP0Provider2;
        public Provider tNProvider;
        public Provider fG0Provider;
        public Provider rqProvider2;
        public Provider sqProvider;
        public Provider ipProvider;
        public Provider uZProvider;
        /**
         * A second ox binding (id 139, built from TH0 by Bc.a). Only the cE view model receives
         * this one. Every other ox user, including KE0, ly0 and UQ, receives oxProvider (id 84).
         */
        public Provider oxProvider2;
        public Provider mP0Provider;
        /**
         * Instance field initialisers run before the constructor body, so selfRef already equals
         * this when initialize1 hands it to each SwitchingProvider.
         */
        public final AppComponentImpl selfRef = this;
        public final ApplicationContextModule module;

        /**
         * Both initialise methods finish before the constructor returns, so every provider field
         * is assigned before code outside can call get(). A SwitchingProvider looks up the
         * component's fields only inside get().
         */
        public AppComponentImpl(ApplicationContextModule module) {
            this.module = module;
            initialize1(module);
            initialize2(module);
        }

        /**
         * Not stored: each call builds a new iq from the current fq and eq providers. Used by id
         * 69.
         */
        public final iq createIq() {
            return new iq((fq) fqProvider.get(), (eq) eqProvider.get());
        }

        public final Ey createEy() {
            return new Ey((XM0) xM0Provider.get(), (AuthTokenProvider) weProvider.get(), (By) byProvider.get());
        }

        /**
         * Each provide* method of this shape hands the database from anaiDatabaseProvider to a
         * factory on every call. The result is not kept here, so repeated calls repeat the factory
         * call.
         */
        public final SD provideSD() {
            return Oa.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final YD createYD() {
            return new YD(provideSD());
        }

        public final WI provideWI() {
            return Sa.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final LQ provideLQ() {
            return Ya.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final RQ createRQ() {
            return new RQ(provideLQ());
        }

        /**
         * Fields are assigned dependencies first. For example, teProvider (id 4) comes before
         * weProvider (id 3), because the xe built for id 3 reads teProvider. The one cycle is
         * broken with the DelegateFactory placeholder in j70Provider. Keep this order when adding a binding.
         */
        public final void initialize1(ApplicationContextModule module) {
            // Assigned first because most provide* methods and ids 0, 52, 103, 110 and 122 read
            // it.
            anaiDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 1));
            teProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 4));
            weProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 3));
            gp0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 2));
            xH0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 5));
            xGProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 7));
            be0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 6));
            kLProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 9));
            pSProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 8));
            aaProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 0));
            xM0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 12));
            byProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 13));
            dyProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 11));
            sIProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 14));
            hyProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 15));
            x0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 10));
            fcProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 16));
            tN0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 18));
            pN0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 17));
            hyProvider2 = DoubleCheck.provider(new SwitchingProvider(selfRef, 21));
            xKProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 20));
            wKProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 19));
            w90Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 25));
            v90Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 24));
            hA0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 23));
            iA0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 22));
            ba0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 27));
            t90Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 28));
            r90Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 26));
            veProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 30));
            y0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 31));
            hq0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 33));
            fq0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 32));
            kq0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 29));
            pP0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 38));
            xn0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 39));
            cQ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 40));
            // Delegate is filled in below, once its dependencies exist
            j70Provider = new DelegateFactory();
            tt0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 42));
            dQ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 41));
            sP0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 37));
            xP0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 36));
            // Closes the cycle J70 (id 35) → createK70 → xP0Provider (id 36) → SP0 (id 37) →
            // j70Provider. SP0 and R70 receive the placeholder object itself. This call gives the
            // placeholder the id-35 provider to delegate to.
            DelegateFactory.setDelegate(j70Provider, DoubleCheck.provider(new SwitchingProvider(selfRef, 35)));
            vdProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 44));
            vqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 43));
            f61Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 46));
            a41Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 45));
            op0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 47));
            jp0CProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 48));
            gK0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 52));
            jK0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 51));
            kK0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 50));
            q90Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 53));
            concurrentHashMapProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 54));
            eK0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 49));
            up0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 55));
            te0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 56));
            r70Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 34));
            xDProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 58));
            bO0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 57));
            uDProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 61));
            wVProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 62));
            nWProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 63));
            xAProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 65));
            vAProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 64));
            r7Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 67));
            n01Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 66));
            fqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 70));
            eqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 71));
            hqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 69));
            vpProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 68));
            nZProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 72));
            cU0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 73));
            qQProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 74));
            pV0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 76));
            oV0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 75));
            st0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 78));
            rt0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 77));
            k01Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 79));
            cJProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 81));
            bJProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 80));
            iE0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 82));
            i41Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 83));
            s30Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 86));
            r30Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 85));
            oxProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 84));
            kE0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 89));
            nZ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 88));
            mZ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 87));
            // The implementation provider is assigned before the interface provider, because id 90
            // obtains its value through id 91. The same order holds for ids 93/92 and, in
            // initialize2, 119/118.
            chatSkillProcessorImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 91));
            chatSkillProcessorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 90));
            reactiveSkillExecutorImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 93));
            reactiveSkillExecutorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 92));
            o31Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 95));
            n31Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 94));
            fj0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 97));
            ej0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 96));
            zyProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 98));
            tH0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 60));
            zPProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 59));
        }

        /**
         * Continues the id sequence from 99 to 140. Bindings here also read fields assigned in
         * initialize1, such as tH0Provider (id 60), which id 108 uses.
         */
        public final void initialize2(ApplicationContextModule module) {
            aY0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 99));
            f7Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 101));
            aR0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 100));
            e7Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 103));
            yR0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 102));
            bR0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 104));
            nx0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 106));
            mx0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 105));
            gyProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 107));
            bBProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 108));
            ayProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 109));
            bgProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 110));
            kA0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 111));
            jA0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 112));
            xZProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 113));
            iiProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 114));
            rqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 115));
            pqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 116));
            androidDeviceSkillFactoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 119));
            deviceSkillFactoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 118));
            zy0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 122));
            dy0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 121));
            xy0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 120));
            ly0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 117));
            hE0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 123));
            nxProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 125));
            rZ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 124));
            zZ0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 126));
            ev0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 128));
            miProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 129));
            m01Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 130));
            h80Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 131));
            xP0Provider2 = DoubleCheck.provider(new SwitchingProvider(selfRef, 132));
            z31Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 127));
            tNProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 133));
            sqProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 136));
            rqProvider2 = DoubleCheck.provider(new SwitchingProvider(selfRef, 135));
            fG0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 134));
            ipProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 137));
            uZProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 138));
            oxProvider2 = DoubleCheck.provider(new SwitchingProvider(selfRef, 139));
            mP0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 140));
        }

        public final jZ provideJZ() {
            return db.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final oZ createOZ() {
            return new oZ(provideJZ());
        }

        public final x70 provideX70() {
            return hb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final K70 createK70() {
            // K70 receives DoubleCheck.lazy(xP0Provider) rather than xP0Provider.get(), so building a K70 does
            // not call get() on that provider here. That provider leads through SP0 back to J70,
            // which is itself built from this K70. Called anew by id 35 and by view models 7 to
            // 11.
            return new K70(provideQp0(), provideX70(), DoubleCheck.lazy(xP0Provider));
        }

        public final d80 provideD80() {
            return jb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final ce0 createCe0() {
            return new ce0(provideDe0(), (XG) xGProvider.get());
        }

        public final de0 provideDe0() {
            return rb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final le0 provideLe0() {
            return sb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final ue0 createUe0() {
            return new ue0(provideLe0());
        }

        public final Xe0 provideXe0() {
            return ub.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final up0 provideUp0() {
            return xb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final Hp0 createHp0() {
            return new Hp0(provideUp0(), (AuthTokenProvider) weProvider.get());
        }

        public final Qp0 provideQp0() {
            return zb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final Vp0 createVp0() {
            // Takes four objects, each built from the database on this call. Id 55 wraps the
            // result for up0Provider.
            return new Vp0(provideQp0(), provideWI(), provideD80(), providePL0());
        }

        public final nt0 provideNt0() {
            return Eb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final Ey0 createEy0() {
            return new Ey0((zy0) zy0Provider.get());
        }

        public final EE0 provideEE0() {
            return Qb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * The single-letter overrides a() to v() hand out objects from the stored provider fields.
         * v() instead returns a new builder.
         */
        @Override
        public AnaiDatabase a() {
            return (AnaiDatabase) anaiDatabaseProvider.get();
        }

        public final JE0 createJE0() {
            return new JE0(provideEE0());
        }

        @Override
        public RealNameManager b() {
            return (RealNameManager) mx0Provider.get();
        }

        public final pL0 providePL0() {
            return Yb.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public BR0 c() {
            return (BR0) bR0Provider.get();
        }

        public final HP0 provideHP0() {
            return dc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public AuthTokenProvider d() {
            return (AuthTokenProvider) weProvider.get();
        }

        public final UP0 provideUP0() {
            return fc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public eq e() {
            return (eq) eqProvider.get();
        }

        public final wU0 provideWU0() {
            return lc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public aa f() {
            return (aa) aaProvider.get();
        }

        public final DU0 createDU0() {
            return new DU0(provideWU0());
        }

        @Override
        public R70 g() {
            return (R70) r70Provider.get();
        }

        public final MV0 provideMV0() {
            return nc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public BB h() {
            return (BB) bBProvider.get();
        }

        public final f01 provideF01() {
            return sc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public R90 i() {
            return (R90) r90Provider.get();
        }

        public final l01 createL01() {
            return new l01(provideF01());
        }

        @Override
        public Gy j() {
            return (Gy) gyProvider.get();
        }

        public final D41 provideD41() {
            return zc.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public xH0 k() {
            return (xH0) xH0Provider.get();
        }

        public final J41 createJ41() {
            return new J41(provideD41());
        }

        @Override
        public bO0 l() {
            return (bO0) bO0Provider.get();
        }

        @Override
        public AY0 m() {
            return (AY0) aY0Provider.get();
        }

        @Override
        public Fc n() {
            return (Fc) fcProvider.get();
        }

        @Override
        public void o(HongLouGuDuApplication application) {
        }

        @Override
        public AR0 p() {
            return (AR0) aR0Provider.get();
        }

        @Override
        public SubscriptionManager q() {
            return (SubscriptionManager) pN0Provider.get();
        }

        @Override
        public yR0 r() {
            return (yR0) yR0Provider.get();
        }

        @Override
        public AccountHub s() {
            return (AccountHub) x0Provider.get();
        }

        @Override
        public AuthManager t() {
            return (AuthManager) teProvider.get();
        }

        @Override
        public PhoneAuthService u() {
            return (PhoneAuthService) kq0Provider.get();
        }

        /**
         * Returns a new builder on every call. Each builder makes its own ActivityRetainedCImpl,
         * and all of them share this component.
         */
        @Override
        public ActivityRetainedComponentBuilder v() {
            return new ActivityRetainedCBuilder(selfRef);
        }

        /**
         * Builds a new xe on each call. Id 3 wraps it, so weProvider depends on teProvider.
         */
        public final AuthTokenProviderImpl createXe() {
            return new AuthTokenProviderImpl((AuthManager) teProvider.get());
        }

        public final Pp providePp() {
            return ua.a((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final Wp createWp() {
            return new Wp(providePp(), (hq) hqProvider.get(), (XP0) xP0Provider.get());
        }

        /**
         * One class serves ids 0 to 140, and the id picks the binding. Dependencies are read from
         * the component's fields each time get() runs, not captured at construction.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            /**
             * Handles ids 0 to 99. get() routes the other values elsewhere.
             */
            public final Object createFirstBlock() {
                switch (id) {
                    case 0:
                        // The widest early binding. It needs the database, gp0, xH0, be0, pS and
                        // we, all assigned earlier in initialize1.
                        return new aa(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (AnaiDatabase) component.anaiDatabaseProvider.get(),
                                (Gp0) component.gp0Provider.get(), (xH0) component.xH0Provider.get(),
                                (be0) component.be0Provider.get(), (PS) component.pSProvider.get(),
                                (AuthTokenProvider) component.weProvider.get());
                    case 1:
                        return Ja.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 2:
                        return yb.a(component.createHp0());
                    case 3:
                        return ra.a(component.createXe());
                    case 4:
                        return pa.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 5:
                        return Ub.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 6:
                        return qb.a(component.createCe0());
                    case 7:
                        return Qa.a();
                    case 8:
                        return ab.a((kL) component.kLProvider.get());
                    case 9:
                        return Va.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 10:
                        // X0 takes hyProvider (hy, id 15). hyProvider2 (Hy, id 21) is built from
                        // X0, so swapping the two would create a cycle.
                        return new AccountHub((xH0) component.xH0Provider.get(), (Dy) component.dyProvider.get(),
                                (AuthManager) component.teProvider.get(), (EntitlementManager) component.sIProvider.get(),
                                (hy) component.hyProvider.get());
                    case 11:
                        return Ha.a(component.createEy());
                    case 12:
                        return Zb.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 13:
                        return Ga.a();
                    case 14:
                        return Ra.a();
                    case 15:
                        return na.a();
                    case 16:
                        return new Fc();
                    case 17:
                        return new SubscriptionManager((XM0) component.xM0Provider.get(), (xH0) component.xH0Provider.get(),
                                (AuthManager) component.teProvider.get(), (SubscriptionService) component.tN0Provider.get(),
                                (AccountHub) component.x0Provider.get());
                    case 18:
                        return ac.a();
                    case 19:
                        return Ua.a((XK) component.xKProvider.get());
                    case 20:
                        return new XK((AccountHub) component.x0Provider.get(), (Hy) component.hyProvider2.get());
                    case 21:
                        return Ia.a((AccountHub) component.x0Provider.get());
                    case 22:
                        return Nb.a((xH0) component.xH0Provider.get(), (hA0) component.hA0Provider.get(),
                                (AuthTokenProvider) component.weProvider.get());
                    case 23:
                        return Mb.a((xH0) component.xH0Provider.get(), (V90) component.v90Provider.get());
                    case 24:
                        return ob.a((W90) component.w90Provider.get());
                    case 25:
                        return new W90();
                    case 26:
                        return mb.a((ba0) component.ba0Provider.get(), (T90) component.t90Provider.get());
                    case 27:
                        return pb.a((Hy) component.hyProvider2.get());
                    case 28:
                        return nb.a();
                    case 29:
                        return Db.a((ve) component.veProvider.get(), (Y0) component.y0Provider.get(),
                                (PhoneAuthBackend) component.fq0Provider.get());
                    case 30:
                        return qa.a((AuthManager) component.teProvider.get());
                    case 31:
                        return la.a((AccountHub) component.x0Provider.get());
                    case 32:
                        return Bb.a((AuthApi) component.hq0Provider.get());
                    case 33:
                        return Cb.a();
                    case 34:
                        // j70Provider here is the DelegateFactory placeholder, which delegates to id 35 once
                        // DelegateFactory.setDelegate has run. provideX70() and provideUp0() build fresh objects for this
                        // R70 instead of drawing them from a stored field.
                        return new R70((J70) component.j70Provider.get(), component.provideX70(),
                                (Vq) component.vqProvider.get(), (a41) component.a41Provider.get(),
                                (Op0) component.op0Provider.get(), (Jp0.c) component.jp0CProvider.get(),
                                (eK0) component.eK0Provider.get(), component.provideUp0(),
                                (ConcurrentHashMap) component.concurrentHashMapProvider.get(),
                                (jK0) component.jK0Provider.get(), (xH0) component.xH0Provider.get(),
                                (Up0) component.up0Provider.get(), (te0) component.te0Provider.get(),
                                (R90) component.r90Provider.get());
                    case 35:
                        // The delegate behind the j70Provider placeholder. Its K70 leads back to
                        // J70 through xP0Provider and SP0.
                        return ib.a(component.createK70());
                    case 36:
                        return gc.a((SP0) component.sP0Provider.get());
                    case 37:
                        // SP0 reads j70Provider, so it depends on the J70 that id 35 builds
                        // through the placeholder. Four of its arguments come from provide*
                        // methods and are built fresh here.
                        return new SP0(component.providePp(), component.provideX70(), component.provideUP0(),
                                component.provideHP0(), (PP0) component.pP0Provider.get(),
                                (xn0) component.xn0Provider.get(), (cQ0) component.cQ0Provider.get(),
                                (J70) component.j70Provider.get(), (dQ0) component.dQ0Provider.get());
                    case 38:
                        return ec.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 39:
                        return wb.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 40:
                        return new cQ0(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 41:
                        return hc.a((tt0) component.tt0Provider.get());
                    case 42:
                        return new tt0((PP0) component.pP0Provider.get());
                    case 43:
                        return new Vq((Vd) component.vdProvider.get());
                    case 44:
                        return oa.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 45:
                        return yc.a((F61) component.f61Provider.get());
                    case 46:
                        return new F61(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 47:
                        return new jp0(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 48:
                        return new Oq(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 49:
                        return Wb.a((kK0) component.kK0Provider.get(), (R90) component.r90Provider.get(),
                                (Q90) component.q90Provider.get(), (Op0) component.op0Provider.get(),
                                (ConcurrentHashMap) component.concurrentHashMapProvider.get());
                    case 50:
                        return Lp0.a((jK0) component.jK0Provider.get());
                    case 51:
                        return new lp0((gK0) component.gK0Provider.get());
                    case 52:
                        return Xb.a((AnaiDatabase) component.anaiDatabaseProvider.get());
                    case 53:
                        return lb.a((iA0) component.iA0Provider.get());
                    case 54:
                        return ma.a();
                    case 55:
                        return Ab.a(component.createVp0());
                    case 56:
                        return tb.a(component.createUe0());
                    case 57:
                        return bc.a((xH0) component.xH0Provider.get(), (XD) component.xDProvider.get(),
                                (Gp0) component.gp0Provider.get(), (iA0) component.iA0Provider.get(),
                                (R90) component.r90Provider.get());
                    case 58:
                        return Pa.a(component.createYD());
                    case 59:
                        return Xa.a((TH0) component.tH0Provider.get());
                    case 60:
                        // Every get() of id 60 calls get() on 43 providers in turn, from
                        // xM0Provider to eqProvider. The argument order must follow Vb.a's
                        // parameters, and several neighbouring arguments share a type.
                        return Vb.a((XM0) component.xM0Provider.get(), (Vd) component.vdProvider.get(),
                                (uD) component.uDProvider.get(), (WV) component.wVProvider.get(),
                                (nW) component.nWProvider.get(), (vA) component.vAProvider.get(),
                                (N01) component.n01Provider.get(), (Vp) component.vpProvider.get(),
                                (Gp0) component.gp0Provider.get(), (XD) component.xDProvider.get(),
                                (Up0) component.up0Provider.get(), (be0) component.be0Provider.get(),
                                (te0) component.te0Provider.get(), (nZ) component.nZProvider.get(),
                                (CU0) component.cU0Provider.get(), (QQ) component.qQProvider.get(),
                                (Dy) component.dyProvider.get(), (OV0) component.oV0Provider.get(),
                                (rt0) component.rt0Provider.get(), (k01) component.k01Provider.get(),
                                (bJ) component.bJProvider.get(), (IE0) component.iE0Provider.get(),
                                (I41) component.i41Provider.get(), (xH0) component.xH0Provider.get(),
                                (ve) component.veProvider.get(), (AuthTokenProvider) component.weProvider.get(),
                                (Y0) component.y0Provider.get(), (PhoneAuthBackend) component.fq0Provider.get(),
                                (WK) component.wKProvider.get(), (ox) component.oxProvider.get(),
                                (r30) component.r30Provider.get(), (mZ0) component.mZ0Provider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (n31) component.n31Provider.get(), (Ej0) component.ej0Provider.get(),
                                (R90) component.r90Provider.get(), (zy) component.zyProvider.get(),
                                (XG) component.xGProvider.get(), (fq) component.fqProvider.get(),
                                (V90) component.v90Provider.get(), (PS) component.pSProvider.get(),
                                (eq) component.eqProvider.get());
                    case 61:
                        return Ma.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 62:
                        return bb.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 63:
                        return cb.a();
                    case 64:
                        return Ka.a((xA) component.xAProvider.get());
                    case 65:
                        return new xA();
                    case 66:
                        return vc.a((R7) component.r7Provider.get());
                    case 67:
                        return new R7();
                    case 68:
                        return va.a(component.createWp());
                    case 69:
                        return za.a(component.createIq());
                    case 70:
                        return ya.a(component.provideXe0());
                    case 71:
                        return xa.a((XG) component.xGProvider.get(), (fq) component.fqProvider.get(),
                                (PS) component.pSProvider.get());
                    case 72:
                        return eb.a(component.createOZ());
                    case 73:
                        return mc.a(component.createDU0());
                    case 74:
                        return Za.a(component.createRQ());
                    case 75:
                        return oc.a((PV0) component.pV0Provider.get());
                    case 76:
                        return new PV0(component.provideMV0());
                    case 77:
                        return Fb.a((st0) component.st0Provider.get());
                    case 78:
                        return new st0(component.provideNt0());
                    case 79:
                        return tc.a(component.createL01());
                    case 80:
                        return Ta.a((cJ) component.cJProvider.get());
                    case 81:
                        return new cJ(component.provideWI());
                    case 82:
                        return Sb.a(component.createJE0());
                    case 83:
                        return Ac.a(component.createJ41());
                    case 84:
                        return Da.a((xH0) component.xH0Provider.get(), (r30) component.r30Provider.get(),
                                (AuthTokenProvider) component.weProvider.get(), (Hy) component.hyProvider2.get());
                    case 85:
                        return gb.a((s30) component.s30Provider.get());
                    case 86:
                        return new s30();
                    case 87:
                        return pc.a((nZ0) component.nZ0Provider.get());
                    case 88:
                        return new nZ0((KE0) component.kE0Provider.get());
                    case 89:
                        return new KE0((ox) component.oxProvider.get(), (R90) component.r90Provider.get());
                    case 90:
                        // Anything that takes ChatSkillProcessor receives wa.a applied to the
                        // object from chatSkillProcessorImplProvider, not a separately constructed
                        // processor.
                        return wa.a((ChatSkillProcessorImpl) component.chatSkillProcessorImplProvider.get());
                    case 91:
                        return new ChatSkillProcessorImpl();
                    case 92:
                        return Hb.a((ReactiveSkillExecutorImpl) component.reactiveSkillExecutorImplProvider.get());
                    case 93:
                        // Each ReactiveSkillExecutorImpl built here gets its own new DJ. No
                        // provider field holds a DJ.
                        return new ReactiveSkillExecutorImpl(new DJ());
                    case 94:
                        return wc.a((o31) component.o31Provider.get());
                    case 95:
                        return new o31();
                    case 96:
                        return vb.a((Fj0) component.fj0Provider.get());
                    case 97:
                        return new Fj0();
                    case 98:
                        return Fa.a((AccountHub) component.x0Provider.get());
                    case 99:
                        // Takes ApplicationContextModule_ProvideApplicationFactory.provideApplication(module) where most bindings take ApplicationContextModule_ProvideContextFactory.provideContext(module). View models
                        // gg, IQ and bq0 also take ApplicationContextModule_ProvideApplicationFactory.provideApplication.
                        return new AY0(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module));
                    default:
                        // Only ids from −99 to −1 reach this default. Java integer division
                        // truncates toward zero, so −1 / 100 is 0, and get() sends such ids to
                        // this block.
                        throw new AssertionError(id);
                }
            }

            /**
             * Handles ids 100 to 140. Ids 141 to 199 also land here and fall through to the
             * default.
             */
            public final Object createSecondBlock() {
                switch (id) {
                    case 100:
                        return jc.a((F7) component.f7Provider.get());
                    case 101:
                        // Depends on n01Provider from the first block (id 66). The block split
                        // does not limit which bindings may depend on which.
                        return new F7(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (N01) component.n01Provider.get());
                    case 102:
                        return ic.a((E7) component.e7Provider.get());
                    case 103:
                        return new E7((AnaiDatabase) component.anaiDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 104:
                        return kc.a();
                    case 105:
                        return new RealNameManager((AuthManager) component.teProvider.get(), (RealNameService) component.nx0Provider.get());
                    case 106:
                        return Ib.a();
                    case 107:
                        return new Gy();
                    case 108:
                        return La.a((TH0) component.tH0Provider.get());
                    case 109:
                        return new Ay((xH0) component.xH0Provider.get(), (Dy) component.dyProvider.get());
                    case 110:
                        return new bg((AnaiDatabase) component.anaiDatabaseProvider.get(),
                                (xH0) component.xH0Provider.get(), (eq) component.eqProvider.get());
                    case 111:
                        return Pb.a();
                    case 112:
                        return Ob.a();
                    case 113:
                        return fb.a();
                    case 114:
                        return sa.a();
                    case 115:
                        return Ba.a((XM0) component.xM0Provider.get(), (zy) component.zyProvider.get());
                    case 116:
                        return Aa.a((ox) component.oxProvider.get());
                    case 117:
                        return new ly0((Vd) component.vdProvider.get(),
                                (DeviceSkillFactory) component.deviceSkillFactoryProvider.get(),
                                (eq) component.eqProvider.get(), (XG) component.xGProvider.get(),
                                (ox) component.oxProvider.get(), (WK) component.wKProvider.get(),
                                (iA0) component.iA0Provider.get(), (R90) component.r90Provider.get(),
                                (xy0) component.xy0Provider.get(), (xH0) component.xH0Provider.get(),
                                (XM0) component.xM0Provider.get());
                    case 118:
                        // Anything that takes DeviceSkillFactory receives Na.a applied to the
                        // object from androidDeviceSkillFactoryProvider (id 119).
                        return Na.a((AndroidDeviceSkillFactory) component.androidDeviceSkillFactoryProvider.get());
                    case 119:
                        return new AndroidDeviceSkillFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 120:
                        return Jb.a((Up0) component.up0Provider.get(), (be0) component.be0Provider.get(),
                                (Dy0) component.dy0Provider.get());
                    case 121:
                        return Lb.a(component.createEy0());
                    case 122:
                        return Kb.a((AnaiDatabase) component.anaiDatabaseProvider.get());
                    case 123:
                        return Rb.a((IE0) component.iE0Provider.get(), (kA0) component.kA0Provider.get(),
                                (vA) component.vAProvider.get());
                    case 124:
                        return rc.a((Gp0) component.gp0Provider.get(), (Vp) component.vpProvider.get(),
                                (Nx) component.nxProvider.get(), (Q90) component.q90Provider.get(),
                                (kA0) component.kA0Provider.get(), (R90) component.r90Provider.get());
                    case 125:
                        return Ea.a();
                    case 126:
                        return qc.a((nZ) component.nZProvider.get(), (Gp0) component.gp0Provider.get(),
                                (Vp) component.vpProvider.get(), (CU0) component.cU0Provider.get(),
                                (XM0) component.xM0Provider.get());
                    case 127:
                        // Calls get() on 30 providers, including both skill interfaces, the
                        // j70Provider placeholder and xP0Provider2 (lowercase xP0, not the XP0 of
                        // id 36).
                        return xc.a((XM0) component.xM0Provider.get(), (uD) component.uDProvider.get(),
                                (ev0) component.ev0Provider.get(), (Nx) component.nxProvider.get(),
                                (xH0) component.xH0Provider.get(), (Vp) component.vpProvider.get(),
                                (te0) component.te0Provider.get(), (XD) component.xDProvider.get(),
                                (Gp0) component.gp0Provider.get(), (Up0) component.up0Provider.get(),
                                (be0) component.be0Provider.get(), (nZ) component.nZProvider.get(),
                                (Q90) component.q90Provider.get(), (WK) component.wKProvider.get(),
                                (kA0) component.kA0Provider.get(), (jA0) component.jA0Provider.get(),
                                (Mi) component.miProvider.get(), (Ii) component.iiProvider.get(),
                                (pq) component.pqProvider.get(), (zZ0) component.zZ0Provider.get(),
                                (m01) component.m01Provider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (eq) component.eqProvider.get(), (vA) component.vAProvider.get(),
                                (R90) component.r90Provider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (J70) component.j70Provider.get(), (h80) component.h80Provider.get(),
                                (xP0) component.xP0Provider2.get(), (Vq) component.vqProvider.get());
                    case 128:
                        return Gb.a((Vp) component.vpProvider.get(), (XD) component.xDProvider.get(),
                                (Up0) component.up0Provider.get(), (uD) component.uDProvider.get());
                    case 129:
                        return ta.a((Up0) component.up0Provider.get());
                    case 130:
                        return uc.a((Vp) component.vpProvider.get(), (k01) component.k01Provider.get());
                    case 131:
                        return kb.a((R70) component.r70Provider.get());
                    case 132:
                        return cc.a((Vq) component.vqProvider.get());
                    case 133:
                        return Wa.a((XM0) component.xM0Provider.get());
                    case 134:
                        // Calls get() on 40 providers. It takes rqProvider2 (Rq, id 135), not
                        // rqProvider (rq, id 115).
                        return Tb.a((XM0) component.xM0Provider.get(), (uD) component.uDProvider.get(),
                                (WV) component.wVProvider.get(), (nW) component.nWProvider.get(),
                                (ev0) component.ev0Provider.get(), (Nx) component.nxProvider.get(),
                                (Vp) component.vpProvider.get(), (Gp0) component.gp0Provider.get(),
                                (XD) component.xDProvider.get(), (Up0) component.up0Provider.get(),
                                (be0) component.be0Provider.get(), (te0) component.te0Provider.get(),
                                (nZ) component.nZProvider.get(), (xH0) component.xH0Provider.get(),
                                (Q90) component.q90Provider.get(), (kA0) component.kA0Provider.get(),
                                (WK) component.wKProvider.get(), (TN) component.tNProvider.get(),
                                (zZ0) component.zZ0Provider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (jA0) component.jA0Provider.get(), (XZ) component.xZProvider.get(),
                                (Ii) component.iiProvider.get(), (Mi) component.miProvider.get(),
                                (pq) component.pqProvider.get(), (r30) component.r30Provider.get(),
                                (mZ0) component.mZ0Provider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (eq) component.eqProvider.get(), (Ej0) component.ej0Provider.get(),
                                (n31) component.n31Provider.get(), (vA) component.vAProvider.get(),
                                (R90) component.r90Provider.get(), (xy0) component.xy0Provider.get(),
                                (J70) component.j70Provider.get(), (h80) component.h80Provider.get(),
                                (xP0) component.xP0Provider2.get(), (Vq) component.vqProvider.get(),
                                (a41) component.a41Provider.get(), (Rq) component.rqProvider2.get());
                    case 135:
                        return Ca.a((Sq) component.sqProvider.get());
                    case 136:
                        return new Sq();
                    case 137:
                        return new Ip();
                    case 138:
                        return new UZ(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (cQ0) component.cQ0Provider.get());
                    case 139:
                        return Bc.a((TH0) component.tH0Provider.get());
                    case 140:
                        // Needs UZ (id 138) and SP0 (id 37), so building MP0 also reaches through
                        // SP0 into the J70 cycle.
                        return new MP0((UZ) component.uZProvider.get(), (SP0) component.sP0Provider.get(),
                                (PP0) component.pP0Provider.get(), (xn0) component.xn0Provider.get());
                    default:
                        throw new AssertionError(id);
                }
            }

            // Ids are split into blocks of one hundred bindings each
            @Override
            public Object get() {
                // Worked cases: id 140 gives 140 / 100 = 1 and goes to createSecondBlock. Id 99
                // gives 0 and goes to createFirstBlock. Id 250 gives 2 and throws. Id −5 gives 0
                // and fails in createFirstBlock's default. Adding ids from 200 up needs another
                // block and another branch here.
                int block = id / 100;
                if (block != 0) {
                    if (block != 1) {
                        throw new AssertionError(id);
                    }
                    return createSecondBlock();
                }
                return createFirstBlock();
            }
        }
    }

    /**
     * Holds a single provider (m1Provider, id 0). Each b() call returns a new ActivityCBuilder
     * tied to this retained component and the shared AppComponentImpl.
     */
    public static final class ActivityRetainedCImpl extends cT {
        public Provider m1Provider;
        /**
         * Set by a field initialiser, so it already refers to this when initialize passes it to
         * the SwitchingProvider.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedCImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateRegistryOwner) {
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateRegistryOwner);
        }

        @Override
        public ActivityRetainedLifecycle a() {
            return (ActivityRetainedLifecycle) m1Provider.get();
        }

        @Override
        public m1 b() {
            return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
        }

        public final void initialize(SavedStateHandleHolder savedStateRegistryOwner) {
            m1Provider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedCImpl, 0));
        }

        /**
         * Only id 0 is valid here. That id returns ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() without reading either component, and
         * any other id throws AssertionError.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final ActivityRetainedCImpl retained;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, ActivityRetainedCImpl retained, int id) {
                this.component = component;
                this.retained = retained;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Its providers are plain SwitchingProviders without DoubleCheck.provider around them, so every get() runs a
     * constructor and returns a new view model. All view models from one instance share the
     * savedStateHandle it was built with.
     */
    public static final class ViewModelCImpl extends eT {
        public Provider v0Provider;
        public Provider ggProvider;
        public Provider jqProvider;
        public Provider hdProvider;
        public Provider cEProvider;
        public Provider iqProvider;
        public Provider uqProvider;
        public Provider xrProvider;
        public Provider cSProvider;
        public Provider fSProvider;
        public Provider iSProvider;
        public Provider vsProvider;
        public Provider a80Provider;
        public Provider pc0Provider;
        public Provider fd0Provider;
        public Provider xe0Provider;
        public Provider bq0Provider;
        public Provider tx0Provider;
        public Provider zH0Provider;
        public Provider oq0Provider;
        public Provider fu0Provider;
        public Provider m41Provider;
        /**
         * Set by a field initialiser before the constructor body runs, so initialize can already
         * pass it to each SwitchingProvider.
         */
        public final ViewModelCImpl viewModelCImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final androidx.lifecycle.r savedStateHandle;

        public ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              androidx.lifecycle.r handle, ViewModelLifecycle savedState) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.savedStateHandle = handle;
            initialize(handle, savedState);
        }

        /**
         * Each key is paired with the provider of the same position in initialize: V0 with id 0,
         * gg with id 1, and so on up to M41 with id 21. Each key string matches the simple name of
         * the class that id constructs. Adding a view model means adding a field, an initialize
         * line, a case in get(), and an entry here, in ActivityCImpl.b() and in both key classes.
         */
        @Override
        public Map a() {
            return LazyClassKeyMap.of(MapBuilder.newMapBuilder(22).c(ViewModelClassKeys.V0, v0Provider).c(ViewModelClassKeys.gg, ggProvider)
                    .c(ViewModelClassKeys.jq, jqProvider).c(ViewModelClassKeys.HD, hdProvider)
                    .c(ViewModelClassKeys.cE, cEProvider).c(ViewModelClassKeys.IQ, iqProvider)
                    .c(ViewModelClassKeys.UQ, uqProvider).c(ViewModelClassKeys.XR, xrProvider)
                    .c(ViewModelClassKeys.cS, cSProvider).c(ViewModelClassKeys.fS, fSProvider)
                    .c(ViewModelClassKeys.iS, iSProvider).c(ViewModelClassKeys.VS, vsProvider)
                    .c(ViewModelClassKeys.a80, a80Provider).c(ViewModelClassKeys.pc0, pc0Provider)
                    .c(ViewModelClassKeys.Fd0, fd0Provider).c(ViewModelClassKeys.xe0, xe0Provider)
                    .c(ViewModelClassKeys.bq0, bq0Provider).c(ViewModelClassKeys.tx0, tx0Provider)
                    .c(ViewModelClassKeys.zH0, zH0Provider).c(ViewModelClassKeys.OQ0, oq0Provider)
                    .c(ViewModelClassKeys.FU0, fu0Provider).c(ViewModelClassKeys.M41, m41Provider).a());
        }

        /**
         * Always an empty map. No entries are registered for this second map.
         */
        @Override
        public Map b() {
            return Collections.emptyMap();
        }

        /**
         * handle and savedState are accepted here, but the SwitchingProviders read the handle
         * through viewModel.savedStateHandle at get() time.
         */
        public final void initialize(androidx.lifecycle.r handle, ViewModelLifecycle savedState) {
            v0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
            ggProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
            jqProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
            hdProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
            cEProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
            iqProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
            uqProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
            xrProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
            cSProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
            fSProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
            iSProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
            vsProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
            a80Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
            pc0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
            fd0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
            xe0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
            bq0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
            tx0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
            zH0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
            oq0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
            fu0Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
            m41Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
        }

        /**
         * Builds a new my0 on each call from ten shared providers. Only jq (id 2) uses it, so each
         * jq gets its own my0.
         */
        public final my0 createMy0() {
            return new my0((Vp) appComponentImpl.vpProvider.get(), (te0) appComponentImpl.te0Provider.get(),
                    (XD) appComponentImpl.xDProvider.get(), (Up0) appComponentImpl.up0Provider.get(),
                    (IE0) appComponentImpl.iE0Provider.get(), (kA0) appComponentImpl.kA0Provider.get(),
                    (WK) appComponentImpl.wKProvider.get(), (iA0) appComponentImpl.iA0Provider.get(),
                    (XM0) appComponentImpl.xM0Provider.get(), (xH0) appComponentImpl.xH0Provider.get());
        }

        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final ActivityRetainedCImpl retained;
            public final ViewModelCImpl viewModel;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, ActivityRetainedCImpl retained,
                                     ViewModelCImpl viewModel, int id) {
                this.component = component;
                this.retained = retained;
                this.viewModel = viewModel;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // Receives this component's savedStateHandle. V0 is the only view model
                        // here that also takes both ayProvider and pN0Provider together with
                        // x0Provider.
                        return new V0(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), viewModel.savedStateHandle,
                                (Ay) component.ayProvider.get(), (Dy) component.dyProvider.get(),
                                (AuthManager) component.teProvider.get(), (Gp0) component.gp0Provider.get(),
                                (SubscriptionManager) component.pN0Provider.get(), (AccountHub) component.x0Provider.get());
                    case 1:
                        return new gg(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module), (bg) component.bgProvider.get(),
                                (xH0) component.xH0Provider.get());
                    case 2:
                        // The largest view model: 37 arguments. It takes the savedStateHandle last
                        // and its own my0 from createMy0().
                        return new jq(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (AuthTokenProvider) component.weProvider.get(),
                                (Vp) component.vpProvider.get(), (te0) component.te0Provider.get(),
                                (Gp0) component.gp0Provider.get(), (Up0) component.up0Provider.get(),
                                (xH0) component.xH0Provider.get(), (be0) component.be0Provider.get(),
                                (nZ) component.nZProvider.get(), (R70) component.r70Provider.get(),
                                (k01) component.k01Provider.get(), (CU0) component.cU0Provider.get(),
                                (R90) component.r90Provider.get(), (iA0) component.iA0Provider.get(),
                                (kA0) component.kA0Provider.get(), (jA0) component.jA0Provider.get(),
                                (XZ) component.xZProvider.get(), (Ii) component.iiProvider.get(),
                                (WK) component.wKProvider.get(), (rq) component.rqProvider.get(),
                                (pq) component.pqProvider.get(), viewModel.createMy0(),
                                (ly0) component.ly0Provider.get(), (HE0) component.hE0Provider.get(),
                                (RZ0) component.rZ0Provider.get(), (zZ0) component.zZ0Provider.get(),
                                (z31) component.z31Provider.get(), (Mi) component.miProvider.get(),
                                (TN) component.tNProvider.get(), (KE0) component.kE0Provider.get(),
                                (AccountHub) component.x0Provider.get(), (fG0) component.fG0Provider.get(),
                                (AuthManager) component.teProvider.get(), (xy0) component.xy0Provider.get(),
                                (Dy0) component.dy0Provider.get(), (Ip) component.ipProvider.get(),
                                viewModel.savedStateHandle);
                    case 3:
                        return new HD((PP0) component.pP0Provider.get(), (xn0) component.xn0Provider.get(),
                                (cQ0) component.cQ0Provider.get(), (UZ) component.uZProvider.get(),
                                (SP0) component.sP0Provider.get(), (tt0) component.tt0Provider.get());
                    case 4:
                        // Takes oxProvider2 (id 139), unlike the other view models that need ox,
                        // and zPProvider (id 59), which no other view model takes.
                        return new cE((XD) component.xDProvider.get(), (Vp) component.vpProvider.get(),
                                (Gp0) component.gp0Provider.get(), (Up0) component.up0Provider.get(),
                                (xH0) component.xH0Provider.get(), (IE0) component.iE0Provider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ox) component.oxProvider2.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get(),
                                (ZP) component.zPProvider.get(), viewModel.savedStateHandle);
                    case 5:
                        return new IQ(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module), (Vp) component.vpProvider.get(),
                                (Gp0) component.gp0Provider.get(), (QQ) component.qQProvider.get());
                    case 6:
                        return new UQ(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (Vp) component.vpProvider.get(),
                                (te0) component.te0Provider.get(), (Gp0) component.gp0Provider.get(),
                                (Up0) component.up0Provider.get(), (QQ) component.qQProvider.get(),
                                (xH0) component.xH0Provider.get(), (be0) component.be0Provider.get(),
                                (R90) component.r90Provider.get(), (ox) component.oxProvider.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get(),
                                viewModel.savedStateHandle);
                    case 7:
                        // Ids 7 to 11 each call createK70(), so these view models never share a
                        // K70, even with each other.
                        return new XR(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                component.createK70(), (Vd) component.vdProvider.get(),
                                (Gp0) component.gp0Provider.get(), (Op0) component.op0Provider.get(),
                                (a41) component.a41Provider.get());
                    case 8:
                        return new cS(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                component.createK70(), (Vq) component.vqProvider.get(),
                                (Gp0) component.gp0Provider.get());
                    case 9:
                        return new fS(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                component.createK70(), (Gp0) component.gp0Provider.get());
                    case 10:
                        return new iS(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                component.createK70(), (Gp0) component.gp0Provider.get());
                    case 11:
                        return new VS(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                component.createK70(), (Gp0) component.gp0Provider.get(),
                                (xH0) component.xH0Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 12:
                        return new a80(viewModel.savedStateHandle, (R70) component.r70Provider.get(),
                                (Gp0) component.gp0Provider.get());
                    case 13:
                        // Takes mP0Provider (id 140), which brings in UZ and SP0. It also takes
                        // fcProvider, whose Fc is constructed with no arguments.
                        return new pc0((XM0) component.xM0Provider.get(), (AuthManager) component.teProvider.get(),
                                (SubscriptionManager) component.pN0Provider.get(), (Dy) component.dyProvider.get(),
                                (Ay) component.ayProvider.get(), (AccountHub) component.x0Provider.get(),
                                (Gp0) component.gp0Provider.get(), (xH0) component.xH0Provider.get(),
                                (Fc) component.fcProvider.get(), (MP0) component.mP0Provider.get());
                    case 14:
                        return new Fd0((Gp0) component.gp0Provider.get(), (Up0) component.up0Provider.get(),
                                (Vp) component.vpProvider.get(), (XD) component.xDProvider.get(),
                                (xH0) component.xH0Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module),
                                viewModel.savedStateHandle, (R90) component.r90Provider.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get());
                    case 15:
                        return new xe0((be0) component.be0Provider.get(), (Up0) component.up0Provider.get(),
                                (Vp) component.vpProvider.get());
                    case 16:
                        return new bq0((Gp0) component.gp0Provider.get(), (Up0) component.up0Provider.get(),
                                (xH0) component.xH0Provider.get(), (AuthManager) component.teProvider.get(),
                                (SubscriptionManager) component.pN0Provider.get(), (Ay) component.ayProvider.get(),
                                (R90) component.r90Provider.get(), (ox) component.oxProvider.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get(),
                                (TH0) component.tH0Provider.get(), (Op0) component.op0Provider.get(),
                                (Jp0.c) component.jp0CProvider.get(), (BB) component.bBProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module));
                    case 17:
                        return new RealNameViewModel((AuthManager) component.teProvider.get(), (RealNameService) component.nx0Provider.get(),
                                (RealNameManager) component.mx0Provider.get());
                    case 18:
                        return new zH0((xH0) component.xH0Provider.get(), (AuthTokenProvider) component.weProvider.get());
                    case 19:
                        return new OQ0((xH0) component.xH0Provider.get(), (Gp0) component.gp0Provider.get(),
                                (Up0) component.up0Provider.get(), (Vp) component.vpProvider.get(),
                                (te0) component.te0Provider.get(), (XD) component.xDProvider.get(),
                                (R90) component.r90Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module),
                                viewModel.savedStateHandle, (SubscriptionManager) component.pN0Provider.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get());
                    case 20:
                        return new FU0((CU0) component.cU0Provider.get(), viewModel.savedStateHandle);
                    case 21:
                        return new M41(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (I41) component.i41Provider.get(),
                                (Vp) component.vpProvider.get(), (Up0) component.up0Provider.get(),
                                (Gp0) component.gp0Provider.get(), (XD) component.xDProvider.get(),
                                (xH0) component.xH0Provider.get(), (SubscriptionManager) component.pN0Provider.get(),
                                (WK) component.wKProvider.get(), (iA0) component.iA0Provider.get(),
                                (AccountHub) component.x0Provider.get(), (R90) component.r90Provider.get(),
                                viewModel.savedStateHandle);
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        // Class-name keys of the view-model map
        public abstract static class ViewModelClassKeys {
            public static String pc0 = "pc0";
            public static String M41 = "M41";
            public static String V0 = "V0";
            public static String OQ0 = "OQ0";
            public static String FU0 = "FU0";
            public static String cE = "cE";
            public static String HD = "HD";
            public static String a80 = "a80";
            public static String tx0 = "tx0";
            public static String IQ = "IQ";
            public static String Fd0 = "Fd0";
            public static String fS = "fS";
            public static String bq0 = "bq0";
            public static String gg = "gg";
            public static String XR = "XR";
            public static String zH0 = "zH0";
            public static String jq = "jq";
            public static String xe0 = "xe0";
            public static String UQ = "UQ";
            public static String VS = "VS";
            public static String cS = "cS";
            public static String iS = "iS";
        }
    }

    /**
     * Each instance is tied to one retained component. a() and d() hand out view-model builders
     * that carry that same retained component.
     */
    public static final class ActivityCImpl extends bT {
        public final ActivityCImpl activityCImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                             Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public DefaultViewModelFactories.b a() {
            // Pairs the key map from b() with a new ViewModelCBuilder. Each call makes a fresh
            // builder and a fresh map.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(b(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
        }

        @Override
        public Map b() {
            // Uses the same 22 names as ViewModelCImpl.a(). Each name is paired with the a() value
            // of the class listed beside it (W0 for V0, hg for gg, and so on). A name missing here
            // but present there, or the reverse, breaks the one-to-one pairing.
            return LazyClassKeyMap.of(MapBuilder.newMapBuilder(22).c(ActivityClassKeys.V0, W0.a()).c(ActivityClassKeys.gg, hg.a())
                    .c(ActivityClassKeys.jq, kq.a()).c(ActivityClassKeys.HD, ID.a())
                    .c(ActivityClassKeys.cE, dE.a()).c(ActivityClassKeys.IQ, JQ.a())
                    .c(ActivityClassKeys.UQ, VQ.a()).c(ActivityClassKeys.XR, ZR.a())
                    .c(ActivityClassKeys.cS, dS.a()).c(ActivityClassKeys.fS, gS.a())
                    .c(ActivityClassKeys.iS, jS.a()).c(ActivityClassKeys.VS, WS.a())
                    .c(ActivityClassKeys.a80, b80.a()).c(ActivityClassKeys.pc0, qc0.a())
                    .c(ActivityClassKeys.Fd0, Gd0.a()).c(ActivityClassKeys.xe0, ye0.a())
                    .c(ActivityClassKeys.bq0, cq0.a()).c(ActivityClassKeys.tx0, ux0.a())
                    .c(ActivityClassKeys.zH0, AH0.a()).c(ActivityClassKeys.OQ0, PQ0.a())
                    .c(ActivityClassKeys.FU0, GU0.a()).c(ActivityClassKeys.M41, N41.a()).a());
        }

        @Override
        public void c(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public ViewModelComponentBuilder d() {
            return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
        }

        /**
         * Sets six members of the activity through bc0 from the shared providers. Returns the same
         * activity it was given.
         */
        public final MainActivity injectMainActivity(MainActivity activity) {
            bc0.f(activity, (xH0) appComponentImpl.xH0Provider.get());
            bc0.d(activity, (Gp0) appComponentImpl.gp0Provider.get());
            bc0.c(activity, (BB) appComponentImpl.bBProvider.get());
            bc0.a(activity, (AuthManager) appComponentImpl.teProvider.get());
            bc0.e(activity, (RealNameManager) appComponentImpl.mx0Provider.get());
            bc0.b(activity, (Gy) appComponentImpl.gyProvider.get());
            return activity;
        }

        // Class-name keys of the view-model key map
        public abstract static class ActivityClassKeys {
            public static String xe0 = "xe0";
            public static String UQ = "UQ";
            public static String fS = "fS";
            public static String HD = "HD";
            public static String FU0 = "FU0";
            public static String IQ = "IQ";
            public static String Fd0 = "Fd0";
            public static String tx0 = "tx0";
            public static String XR = "XR";
            public static String pc0 = "pc0";
            public static String M41 = "M41";
            public static String V0 = "V0";
            public static String VS = "VS";
            public static String zH0 = "zH0";
            public static String a80 = "a80";
            public static String iS = "iS";
            public static String bq0 = "bq0";
            public static String cS = "cS";
            public static String OQ0 = "OQ0";
            public static String jq = "jq";
            public static String gg = "gg";
            public static String cE = "cE";
        }
    }

    /**
     * handle and savedState stay null until a() and b() set them. build() passes them on as they
     * are, so call both first. Each build() makes a new ViewModelCImpl with its own providers.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public androidx.lifecycle.r handle;
        public ViewModelLifecycle savedState;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public eT build() {
            Preconditions.checkBuilderRequirement(handle, androidx.lifecycle.r.class);
            Preconditions.checkBuilderRequirement(savedState, ViewModelLifecycle.class);
            return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, handle, savedState);
        }

        @Override
        public ViewModelCBuilder a(androidx.lifecycle.r handle) {
            this.handle = (androidx.lifecycle.r) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder b(ViewModelLifecycle savedState) {
            this.savedState = (ViewModelLifecycle) Preconditions.checkNotNull(savedState);
            return this;
        }
    }

    /**
     * activity stays null until a() sets it, and build() passes it on as it is. Each build() makes
     * a new ActivityCImpl.
     */
    public static final class ActivityCBuilder implements m1 {
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public bT build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * savedStateRegistryOwner stays null until a() sets it, and build() passes it on as it is.
     * Each build() makes a new ActivityRetainedCImpl with its own m1Provider.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder savedStateRegistryOwner;
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public cT build() {
            Preconditions.checkBuilderRequirement(savedStateRegistryOwner, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(appComponentImpl, savedStateRegistryOwner);
        }

        @Override
        public ActivityRetainedCBuilder a(SavedStateHandleHolder savedStateRegistryOwner) {
            this.savedStateRegistryOwner = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateRegistryOwner);
            return this;
        }
    }
}
