/*
 * Turns the four optional feature booleans of a network config into OptionalFlag values. An absent
 * value becomes OptionalFlag.Default instead of being collapsed to false.
 */
package app.data.mapper

import app.domain.model.AppConfig.ConfigSection
import app.domain.model.AppConfig.ConfigSection.OptionalFlag
import com.melvonex.update.models.NetworkConfig

class FeaturesDataMapper {
    fun mapFeatures(input: NetworkConfig.Config): ConfigSection.FeatureFlags {
        // One shared default stands in for every missing field.
        val defaultFlag = OptionalFlag.Default
        return ConfigSection.FeatureFlags(
            searchEnable = input.isSearchEnabled?.let { OptionalFlag(it) } ?: defaultFlag,
            bookmarkEnable = input.isBookmarkEnabled?.let { OptionalFlag(it) } ?: defaultFlag,
            castEnable = input.isCastEnabled?.let { OptionalFlag(it) } ?: defaultFlag,
            exploreEnable = input.isExploreEnabled?.let { OptionalFlag(it) } ?: defaultFlag,
        )
    }
}
