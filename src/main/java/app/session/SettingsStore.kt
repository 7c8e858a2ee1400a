/*
 * Stores a received remote configuration in a preferences DataStore and reads it back as flows.
 * saveAll is the single public write path. It runs five private writers in a fixed order and then
 * records the whole config as a string. Each writer is its own edit transaction, so the writes are
 * not atomic as a group. createFlows maps the shared data flow once per key, so each value updates
 * independently whenever the store changes.
 */
package app.session

import app.domain.model.AppConfig
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads and writes the stored remote configuration values in a preferences [DataStore].
 */
class SettingsStore(private val dataStore: DataStore<Preferences>) {

    /** Stores the AFCN value only when none is stored yet. */
    private suspend fun saveSettings(config: AppConfig) {
        // first() suspends until the store emits its current snapshot and takes only that one
        // value.
        val current = dataStore.data.map { it[RemoteConfigKeys.afcnKey] }.first()
        // A stored value that is non-null and non-empty is kept. Null or an empty string counts as
        // unset, so the new value is written.
        if (!current.isNullOrEmpty()) return
        dataStore.edit { it[RemoteConfigKeys.afcnKey] = config.config.afcn }
    }

    private suspend fun writeBehaviour(config: AppConfig) {
        dataStore.edit {
            it[RemoteConfigKeys.metrixEnabled] = config.config.adTrackers.metrix
            it[RemoteConfigKeys.branchEnabled] = config.config.adTrackers.branch
            // This tracker flag is nullable in the config, and null is stored as false. The two
            // flags above are stored as given.
            it[RemoteConfigKeys.adjustEnabled] = config.config.adTrackers.adjust ?: false
        }
    }

    private suspend fun writeLegacyFlag(config: AppConfig) {
        dataStore.edit {
            // The start URL string is stored under the trackerAbTest key, which createFlows
            // exposes as its own flow.
            it[RemoteConfigKeys.trackerAbTest] = config.startUrl.url
        }
    }

    private suspend fun writeSettings(config: AppConfig) {
        dataStore.edit {
            it[RemoteConfigKeys.debugEnabled] = config.config.debugEnabled
            // Each feature flag is unwrapped through its value property before it is stored.
            it[RemoteConfigKeys.searchEnabled] = config.config.features.searchEnable.value
            it[RemoteConfigKeys.wishListEnabled] = config.config.features.bookmarkEnable.value
            it[RemoteConfigKeys.exploreEnabled] = config.config.features.exploreEnable.value
            it[RemoteConfigKeys.castEnabled] = config.config.features.castEnable.value
        }
    }

    private suspend fun writeAdvanced(config: AppConfig) {
        dataStore.edit {
            it[RemoteConfigKeys.loginUrl] = config.config.loginLink.url
        }
    }

    /**
     * The writers run one after another. If one throws, the earlier writes stay stored and the
     * later ones never run.
     */
    suspend fun saveAll(config: AppConfig) {
        saveSettings(config)
        writeBehaviour(config)
        writeLegacyFlag(config)
        writeSettings(config)
        writeAdvanced(config)
        // This runs last, so the config string is recorded only after every earlier write has
        // finished without throwing.
        dataStore.edit { it[RemoteConfigKeys.recentConfigReceived] = config.toString() }
    }

    /** Exposes each stored value as its own flow. */
    fun createFlows(): FlowPair = DefaultStoredConfigs(
        dataStore.data.map { it[RemoteConfigKeys.afcnKey] },
        dataStore.data.map { it[RemoteConfigKeys.loginUrl] },
        dataStore.data.map { it[RemoteConfigKeys.castEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.exploreEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.introEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.wishListEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.searchEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.debugEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.categoryEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.minPaymentLogLevel] },
        dataStore.data.map { it[RemoteConfigKeys.trackerAbTest] },
        dataStore.data.map { it[RemoteConfigKeys.networkType] },
        dataStore.data.map { it[RemoteConfigKeys.firebaseInstanceId] },
        dataStore.data.map { it[RemoteConfigKeys.darkThemeEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.minMovieToWatchBeforeRate] },
        dataStore.data.map { it[RemoteConfigKeys.firebaseToken] },
        dataStore.data.map { it[RemoteConfigKeys.metrixEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.branchEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.adjustEnabled] },
        dataStore.data.map { it[RemoteConfigKeys.remoteLanguage] },
    )
}
