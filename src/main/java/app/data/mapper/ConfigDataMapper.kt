/*
 * Builds the app's ConfigSection from the server's config section. Missing strings become empty,
 * and missing booleans count as false. Feature flags are handed to FeaturesDataMapper. The login
 * link never comes from the input: it always carries the URL supplied when the mapper was
 * constructed.
 */
package app.data.mapper

import app.domain.model.AppConfig
import com.melvonex.update.models.NetworkConfig

class ConfigDataMapper(
    private val remoteFeaturesDataMapperEntity: FeaturesDataMapper,
    private val defaultLoginUrl: String,
) {
    fun mapConfig(input: NetworkConfig.Config): AppConfig.ConfigSection {
        val lang = input.language.orEmpty()
        val afCN = input.afcn.orEmpty()

        // Toggle flags
        val debugEnabled = input.de == true || input.debugEnabled == true
        // Each tracker is on only when the server sent exactly true, so null and false both switch
        // it off.
        val adTracker = AppConfig.ConfigSection.ToggleFlags(
            metrix = input.isMetrixEnable == true,
            branch = input.isBranchEnable == true,
            adjust = input.isAdjustEnable == true,
        )

        // Login link
        val loginLink = AppConfig.ConfigSection.LoginLink(
            url = defaultLoginUrl,
        )

        // Unlike the toggles above, feature flags keep "not sent" separate from false by using
        // OptionalFlag.Default.
        val featureFlags = remoteFeaturesDataMapperEntity.mapFeatures(input)

        return AppConfig.ConfigSection(
            language = lang,
            afcn = afCN,
            debugEnabled = debugEnabled,
            adTrackers = adTracker,
            features = featureFlags,
            loginLink = loginLink,
        )
    }
}
