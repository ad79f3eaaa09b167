/*
 * Turns a stream of raw preference snapshots into a stream of AppSettings by giving each collector
 * a PreferencesMapper.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesFlow(
    private val source: Flow<Preferences>,
    private val store: SettingsStore2
) : Flow<AppSettings> {
    override suspend fun collect(collector: FlowCollector<AppSettings>) {
        source.collect(PreferencesMapper(collector, store))
    }
}
