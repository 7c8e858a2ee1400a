/*
 * Assembles the whole AppConfig from a NetworkConfig. Each present sub-object goes to its own
 * mapper, and each null section is replaced by a fixed fallback value, so the result never holds a
 * null section. Update, config and icon data go to the injected mappers, while TV support,
 * Firebase topics and the start URL are built inline.
 */
package app.data.mapper

import app.domain.model.AppConfig
import app.domain.model.AppConfig.ConfigSection
import app.domain.model.AppConfig.IconsConfig
import app.domain.model.UpdateInfo
import com.melvonex.update.models.NetworkConfig

class NetworkConfigDataMapper(
    private val configEntityDataMapper: ConfigDataMapper,
    private val updateDataMapper: UpdateDataMapper,
    private val iconsListDataMapper: IconsListDataMapper,
) {
    fun mapNetworkConfig(input: NetworkConfig): AppConfig {
        val updateInfo = input.update?.let { updateDataMapper.mapUpdate(it) } ?: UpdateInfo.NoUpdate
        val configSection = input.config?.let {
            configEntityDataMapper.mapConfig(it)
        } ?: ConfigSection.EmptyConfigSection
        // newOneUiEnabled is true only when tvConfig exists and its flag is exactly true.
        val tvSupport = AppConfig.TvSupport(
            newOneUiEnabled = input.tvConfig?.newOneUiEnabled == true,
        )
        // A missing firebase block gives an empty topic list rather than null.
        val firebaseTopics = AppConfig.FirebaseTopics(
            topics = input.firebase?.topics ?: emptyList(),
        )
        // When trackerAbTest is present, its value becomes the start URL itself; otherwise
        // DefaultStartUrl is used.
        val startUrl = input.trackerAbTest?.let {
            AppConfig.StartUrl(
                url = it,
            )
        } ?: AppConfig.StartUrl.DefaultStartUrl
        val icons = input.iconsList?.let {
            iconsListDataMapper.mapIconsList(it)
        } ?: IconsConfig.EmptyIconsConfig

        return AppConfig(
            updateInfo = updateInfo,
            config = configSection,
            tvSupport = tvSupport,
            firebaseTopics = firebaseTopics,
            startUrl = startUrl,
            iconsConfig = icons,
        )
    }
}
