package app.session;

import A1.f_2;
import A1.h_2;

/**
 * Clés de préférences utilisées par l’application.
 */
public abstract class  RemoteConfigKeys {

     /**
      * Each key is built by one factory from h_2: a for the is_* flags, e for the two min_*
      * values, and g for all other keys. New keys should follow the same split.
      */
     private static final f_2.a_2 debugEnabled = h_2.a("is_debug_enabled");
    /**
     * The name strings identify stored values and are used exactly as written. Renaming one leaves
     * values saved under the old name unread.
     */
    private static final f_2.a_2 afcnKey = h_2.g("afcn");
    private static final f_2.a_2 loginUrl = h_2.g("login_url");
    private static final f_2.a_2 castEnabled = h_2.a("is_cast_enabled");
    private static final f_2.a_2 exploreEnabled = h_2.a("is_explore_enabled");
    private static final f_2.a_2 introEnabled = h_2.a("is_intro_enabled");
    private static final f_2.a_2 wishListEnabled = h_2.a("is_wish_list_enabled");
    private static final f_2.a_2 searchEnabled = h_2.a("is_search_enabled");
    private static final f_2.a_2 categoryEnabled = h_2.a("is_category_enabled");
    private static final f_2.a_2 minPaymentLogLevel = h_2.e("min_payment_log_level");
    private static final f_2.a_2 trackerAbTest = h_2.g("tracker_ab_test");
    private static final f_2.a_2 networkType = h_2.g("network_type");
    private static final f_2.a_2 remoteLanguage = h_2.g("key_remote_language");
    private static final f_2.a_2 firebaseInstanceId = h_2.g("firebase_instance_id");
    private static final f_2.a_2 darkThemeEnabled = h_2.a("is_dark_theme_enabled");
    private static final f_2.a_2 minMovieToWatchBeforeRate = h_2.e("min_movie_to_watch_before_rate");
    private static final f_2.a_2 firebaseToken = h_2.g("firebase_token");
    private static final f_2.a_2 metrixEnabled = h_2.a("is_metrix_enabled");
    private static final f_2.a_2 branchEnabled = h_2.a("is_branch_enabled");
    private static final f_2.a_2 adjustEnabled = h_2.a("is_adjust_enabled");
    private static final f_2.a_2 recentConfigReceived = h_2.g("recent_confg_received");

    /**
     * The class holds only static members. Every getter returns the same shared key object on each
     * call.
     */
    public final static  f_2.a_2 getAfcnKey() {
        return afcnKey;
    }

    /** Instance Id Firebase. */
    public final static f_2.a_2    getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    /** Token Firebase. */
    public final static f_2.a_2  getFirebaseToken() {
        return firebaseToken;
    }
    // ---------------------------------------------------------------------------
    // Feature flags
    // ---------------------------------------------------------------------------

    public final static f_2.a_2 getAdjustEnabled() {
        return adjustEnabled;
    }

    /**
     * Active Branch.
     */
    public final static f_2.a_2 getBranchEnabled() {
        return branchEnabled;
    }

    /**
     * Active le Cast.
     */
    public final static f_2.a_2 getCastEnabled() {
        return castEnabled;
    }

    /**
     * Active les catégories.
     */
    public final static f_2.a_2 getCategoryEnabled() {
        return categoryEnabled;
    }

    /**
     * Active le thème sombre.
     */
    public final static f_2.a_2 getDarkThemeEnabled() {
        return darkThemeEnabled;
    }

    /**
     * Active le mode debug.
     */
    public final static f_2.a_2 getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Active la section “Explorer”.
     */
    public final static f_2.a_2 getExploreEnabled() {
        return exploreEnabled;
    }

    /**
     * Active les écrans d’intro.
     */
    public final static f_2.a_2 getIntroEnabled() {
        return introEnabled;
    }

    /**
     * Active Metrix.
     */
    public final static f_2.a_2 getMetrixEnabled() {
        return metrixEnabled;
    }

    /**
     * Active la recherche.
     */
    public final static f_2.a_2 getSearchEnabled() {
        return searchEnabled;
    }

    /**
     * Active la wish list.
     */
    public final static f_2.a_2 getWishListEnabled() {
        return wishListEnabled;
    }

    /**
     * URL de login.
     */
    public final static f_2.a_2 getLoginUrl() {
        return loginUrl;
    }

    /**
     * Nombre minimal de films à regarder avant de noter.
     */
    public final static f_2.a_2 getMinMovieToWatchBeforeRate() {
        return minMovieToWatchBeforeRate;
    }

    /**
     * Niveau de log minimal pour les paiements.
     */
    public final static f_2.a_2 getMinPaymentLogLevel() {
        return minPaymentLogLevel;
    }

    /**
     * Type de réseau.
     */
    public final static f_2.a_2 getNetworkType() {
        return networkType;
    }

    public final static f_2.a_2 getRecentConfigReceived() {
        return recentConfigReceived;
    }

    /**
     * Langue distante.
     */
    public final static f_2.a_2 getRemoteLanguage() {
        return remoteLanguage;
    }

    /**
     * Test A/B du tracker.
     */
    public final static f_2.a_2 getTrackerAbTest() {
        return trackerAbTest;
    }
}
