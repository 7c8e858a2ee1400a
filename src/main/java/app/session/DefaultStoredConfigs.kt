/*
 * Groups one Flow per stored setting into a single value and exposes the login URL and afcn flows
 * through FlowPair. Only those two flows are typed as nullable strings; the others are untyped.
 */
package app.session

import kotlinx.coroutines.flow.Flow

data class DefaultStoredConfigs(
    val afcn: Flow<String?>,
    val loginUrl: Flow<String?>,
    val isCastEnabled: Flow<*>,
    val isExploreEnabled: Flow<*>,
    val isIntroShown: Flow<*>,
    val isWishListEnabled: Flow<*>,
    val isSearchEnabled: Flow<*>,
    val isDebugEnabled: Flow<*>,
    val isCategoryEnabled: Flow<*>,
    val minPaymentLogLevel: Flow<*>,
    val trackerAbTest: Flow<*>,
    val networkType: Flow<*>,
    val firebaseInstanceId: Flow<*>,
    val isDarkThemeEnabled: Flow<*>,
    val minMovieToWatchBeforeRate: Flow<*>,
    val firebaseToken: Flow<*>,
    val isMetrixEnabled: Flow<*>,
    val isBranchEnabled: Flow<*>,
    val isAdjustEnabled: Flow<*>,
    val remoteAppLanguage: Flow<*>,
) : FlowPair {
    /**
     * The pairing is fixed here, so swapping these two changes which stored value FlowPair callers
     * receive as primary.
     */
    override fun getPrimaryFlow(): Flow<String?> = loginUrl

    override fun getSecondaryFlow(): Flow<String?> = afcn
}
