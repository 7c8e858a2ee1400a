package app.session

import Pc.f_2

data class DefaultStoredConfigs(
    val afcn: f_2,
    val loginUrl: f_2,
    val isCastEnabled: f_2,
    val isExploreEnabled: f_2,
    val isIntroShown: f_2,
    val isWishListEnabled: f_2,
    val isSearchEnabled: f_2,
    val isDebugEnabled: f_2,
    val isCategoryEnabled: f_2,
    val minPaymentLogLevel: f_2,
    val trackerAbTest: f_2,
    val networkType: f_2,
    val firebaseInstanceId: f_2,
    val isDarkThemeEnabled: f_2,
    val minMovieToWatchBeforeRate: f_2,
    val firebaseToken: f_2,
    val isMetrixEnabled: f_2,
    val isBranchEnabled: f_2,
    val isAdjustEnabled: f_2,
    val remoteAppLanguage: f_2,
) : FlowPair {
    /**
     * primaryFlow is loginUrl and secondaryFlow is afcn. Swapping them changes what FlowPair
     * consumers read.
     */
    override val primaryFlow: f_2
        get() = loginUrl

    override val secondaryFlow: f_2
        get() = afcn
}
