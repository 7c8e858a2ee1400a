/*
 * Loads the remote app configuration through a Retrofit ConfigApi and maps it into an AppConfig
 * through a chain of data mappers. It saves the result in a DataStore-backed SettingsStore and
 * returns it. The stored settings flows are registered with the SessionCallback once, at
 * construction. A single FileUpdateManager is created here and handed out by getController.
 */
package app.session

import app.data.mapper.ConfigDataMapper
import app.data.mapper.FeaturesDataMapper
import app.data.mapper.IconsListDataMapper
import app.data.mapper.NetworkConfigDataMapper
import app.data.mapper.UpdateDataMapper
import app.domain.model.AppConfig
import com.melvonex.update.api.ConfigApi
import retrofit2.Retrofit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class UpdateRepositoryImpl(
    retrofit: Retrofit,
    private val defaultLoginUrl: String,
    private val updateUrl: String,
    private val dataStore: DataStore<Preferences>,
    deviceIdentifiersChangedListener: SessionCallback,
    autoInstall: Boolean,
    fileUpdate: LoginConnection,
    private val configApi: ConfigApi = retrofit.create(ConfigApi::class.java),
) : SessionRepository {
    private val configStore = SettingsStore(dataStore)
    private val updateManager =
        FileUpdateManager(
            fileUpdate = fileUpdate,
            autoInstall = autoInstall,
        )

    init {
        // Runs during construction, so the listener gets the store's flows before any loadSession
        // call.
        deviceIdentifiersChangedListener.observe(configStore.createFlows())
    }

    override suspend fun loadSession(): AppConfig {
        val networkConfig = configApi.getAppUpdate(updateUrl)

        val appConfig =
            NetworkConfigDataMapper(
                ConfigDataMapper(
                    FeaturesDataMapper(),
                    defaultLoginUrl,
                ),
                UpdateDataMapper(),
                IconsListDataMapper(),
            ).mapNetworkConfig(networkConfig)

        // The save runs only after the fetch and mapping succeed. If either throws, the exception
        // propagates and nothing is written.
        configStore.saveAll(appConfig)

        return appConfig
    }

    override fun getController(): FileUpdateManager = updateManager
}
