/*
 * Resolves a city id to CityMap data read through a FileSource, loading each known city at most
 * once and caching the result per id. Each id in cityLoaders maps to a loader that reads its asset
 * through CityDataLoader3, except "suzhou", which reuses the lazily loaded default city. getCity
 * looks up the loader, runs it inside the cache's computeIfAbsent, and returns an empty CityMap
 * for unknown ids, load failures and data without AOIs, logging each case. getCityForPersona and
 * findCity normalize the id first, and findCity returns null when the normalized id is empty.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CityRepository {
    /**
     * Source of every asset read, used both by the loaders and by the default-city lazy.
     */
    public final FileSource assetProvider;
    /**
     * Kotlin lazy that reads the default city on first getDefaultCity call and then keeps it, so
     * the suzhou entry shares that single load.
     */
    public final Lazy defaultCityData;
    /**
     * Read-only table of known ids to loaders; ids are matched exactly as written, and an id
     * missing here is never loaded or cached.
     */
    public final Map<String, Function0<CityMap>> cityLoaders;
    /**
     * Per-id results of getCity, including empty fallbacks, so a city that failed once is not
     * retried for the life of this repository.
     */
    public final ConcurrentHashMap<String, CityMap> cityCache;

    public CityRepository(FileSource assetProvider) {
        this.assetProvider = assetProvider;
        // Nothing is read here; the lambda runs on the first access to the lazy.
        this.defaultCityData = LazyKt.lazy(new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadDefault(CityRepository.this.assetProvider);
            }
        });
        // Loaders only capture an asset path, and no file is read until getCity runs one.
        this.cityLoaders = MapsKt.mapOf(TuplesKt.to("suzhou", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                // Suzhou goes through the shared default lazy instead of a file path of its own.
                return CityRepository.this.getDefaultCity();
            }
        }), TuplesKt.to("nanjing", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                // Every other entry reads life/<id>.v4.json, so a new city needs both a matching
                // asset and an entry here under the same id.
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/nanjing.v4.json");
            }
        }), TuplesKt.to("shenzhen", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/shenzhen.v4.json");
            }
        }), TuplesKt.to("shanghai", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/shanghai.v4.json");
            }
        }), TuplesKt.to("beijing", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/beijing.v4.json");
            }
        }), TuplesKt.to("hongkong", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/hongkong.v4.json");
            }
        }), TuplesKt.to("macau", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/macau.v4.json");
            }
        }), TuplesKt.to("guangzhou", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/guangzhou.v4.json");
            }
        }), TuplesKt.to("wuhan", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/wuhan.v4.json");
            }
        }), TuplesKt.to("hangzhou", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/hangzhou.v4.json");
            }
        }), TuplesKt.to("chengdu", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/chengdu.v4.json");
            }
        }), TuplesKt.to("xian", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/xian.v4.json");
            }
        }), TuplesKt.to("chongqing", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/chongqing.v4.json");
            }
        }), TuplesKt.to("changsha", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/changsha.v4.json");
            }
        }), TuplesKt.to("zhengzhou", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/zhengzhou.v4.json");
            }
        }), TuplesKt.to("tianjin", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/tianjin.v4.json");
            }
        }), TuplesKt.to("kunming", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/kunming.v4.json");
            }
        }), TuplesKt.to("harbin", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/harbin.v4.json");
            }
        }), TuplesKt.to("shenyang", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/shenyang.v4.json");
            }
        }), TuplesKt.to("luoyang", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/luoyang.v4.json");
            }
        }), TuplesKt.to("dunhuang", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/dunhuang.v4.json");
            }
        }), TuplesKt.to("kaifeng", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/kaifeng.v4.json");
            }
        }), TuplesKt.to("yichang", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/yichang.v4.json");
            }
        }), TuplesKt.to("tokyo", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/tokyo.v4.json");
            }
        }), TuplesKt.to("bangkok", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/bangkok.v4.json");
            }
        }), TuplesKt.to("seoul", new Function0<CityMap>() {
            @Override
            public final CityMap invoke() {
                return CityDataLoader3.INSTANCE.loadFrom(CityRepository.this.assetProvider,
                        "life/seoul.v4.json");
            }
        }));
        // Starts empty; only getCity fills it.
        this.cityCache = new ConcurrentHashMap<>();
    }

    /**
     * Never returns null. Unknown ids get a new empty CityMap on each call and are not cached,
     * while known ids share one cached result.
     */
    public final CityMap getCity(String cityId) {
        Function0<CityMap> function0 = this.cityLoaders.get(cityId);
        if (function0 == null) {
            // Logs a warning naming the id and returns an empty CityMap, not the default city.
            AppLogger.warnDefault(AppLogger.INSTANCE, "CityRepositoryRegistry", "城市 '" + cityId + "' 未知或为空 → 沉默（不回退苏州）", null, 4, null);
            return createFallbackCity();
        }
        // Load each city once; failures and empty data are cached as the empty fallback.
        return this.cityCache.computeIfAbsent(cityId, new Function1<String, CityMap>() {
            @Override
            public final CityMap invoke(String str) {
                Object result;
                // Works like runCatching: any Throwable from the loader, errors included, becomes
                // a Result.Failure, so the cache function itself does not throw.
                try {
                    result = function0.invoke();
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                CityRepository cityRepository = CityRepository.this;
                // A success is the CityMap itself, so error stays null; a failure yields its
                // exception.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error == null) {
                    CityMap cityMap = (CityMap) result;
                    // A city with no AOIs counts as unusable; a file that parses to zero AOIs
                    // yields the empty fallback, and that fallback is what gets cached.
                    if (cityMap.getAois().isEmpty()) {
                        AppLogger.warnDefault(AppLogger.INSTANCE, "CityRepositoryRegistry", cityId + " 城市数据为空 → 沉默", null, 4, null);
                        cityMap = cityRepository.createFallbackCity();
                    }
                    return cityMap;
                }
                // The failure path logs at error level with the throwable attached, unlike the two
                // warning paths.
                AppLogger.INSTANCE.error("CityRepositoryRegistry", "加载 " + cityId + " 城市数据失败 → 沉默", error);
                return cityRepository.createFallbackCity();
            }
        }::invoke);
    }

    /**
     * Normalizes the persona id before lookup; an id that normalizes to empty matches no loader
     * and gets an empty CityMap.
     */
    public final CityMap getCityForPersona(String personaId) {
        return getCity(TextNormalizer.INSTANCE.normalize(personaId));
    }

    /**
     * Forces the lazy load on first call; later calls return the same object.
     */
    public final CityMap getDefaultCity() {
        return (CityMap) this.defaultCityData.getValue();
    }

    /**
     * Differs from getCityForPersona only in returning null, not an empty CityMap, when the
     * normalized id is empty.
     */
    public final CityMap findCity(String personaId) {
        String normalizedId = TextNormalizer.INSTANCE.normalize(personaId);
        if (normalizedId.length() == 0) return null;
        return getCity(normalizedId);
    }

    /**
     * Creates a new empty CityMap on every call, so uncached fallbacks are distinct objects.
     */
    public final CityMap createFallbackCity() {
        return new CityMap();
    }
}
