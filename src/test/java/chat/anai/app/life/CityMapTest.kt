/*
 * Checks that CityRepository loads the city that TextNormalizer registered for persona p1 from its
 * asset, with a named area, a museum POI in another area and a non-empty edge list, and that an
 * unknown city name yields a city with no areas.
 */
package chat.anai.app.life

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AssetProvider
import unnamed.CityRepository
import unnamed.TextNormalizer

@RunWith(AndroidJUnit4::class)
class CityMapTest {
    @Test
    fun aPersonasCityIsLoadedFromItsAssetAndUnknownCitiesStayEmpty() {
        val registry = CityRepository(AssetProvider(ApplicationProvider.getApplicationContext<Context>()))
        TextNormalizer.register("p1", "苏州市")
        val city = registry.getCityForPersona("p1")
        assertEquals("姑苏老城", city.findPlace("500101001")?.name)
        assertTrue(city.pois.any { it.aoiId == "500000004" && it.category == "museum" })
        assertTrue(city.edges.isNotEmpty())
        assertTrue(registry.getCity("atlantis").aois.isEmpty())
    }
}
