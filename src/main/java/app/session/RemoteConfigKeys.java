/*
 * Collects typed DataStore Preferences keys as shared static constants, one per remote-config
 * value or app setting. Each of the 21 keys is a public static final field with a matching static
 * getter that returns that same object, so reading the field and calling the getter are
 * interchangeable. A key carries a name string and a value type. Reading a preferences snapshot
 * with a key yields a value of that type, or null when nothing was stored. The class is abstract
 * and declares only static members, so it is never instantiated.
 */
package app.session;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Clés de préférences utilisées par l’application.
 */
public abstract class  RemoteConfigKeys {

     /**
      * Each key is built by one factory from PreferencesKeys: booleanKey for the is_* flags, intKey for the two min_*
      * values, and stringKey for all other keys. New keys should follow the same split.
      */
     public static final Preferences.Key<Boolean> debugEnabled = PreferencesKeys.booleanKey("is_debug_enabled");
    /**
     * DataStore stores values under the name string, not the Java field name. Changing a name here
     * leaves values saved earlier unreachable through the new key.
     */
    public static final Preferences.Key<String> afcnKey = PreferencesKeys.stringKey("afcn");
    public static final Preferences.Key<String> loginUrl = PreferencesKeys.stringKey("login_url");
    public static final Preferences.Key<Boolean> castEnabled = PreferencesKeys.booleanKey("is_cast_enabled");
    public static final Preferences.Key<Boolean> exploreEnabled = PreferencesKeys.booleanKey("is_explore_enabled");
    public static final Preferences.Key<Boolean> introEnabled = PreferencesKeys.booleanKey("is_intro_enabled");
    public static final Preferences.Key<Boolean> wishListEnabled = PreferencesKeys.booleanKey("is_wish_list_enabled");
    public static final Preferences.Key<Boolean> searchEnabled = PreferencesKeys.booleanKey("is_search_enabled");
    public static final Preferences.Key<Boolean> categoryEnabled = PreferencesKeys.booleanKey("is_category_enabled");
    /**
     * Integer keys hand back a boxed Integer. Unboxing it straight into an int throws
     * NullPointerException when the preference was never written, so check for null first.
     */
    public static final Preferences.Key<Integer> minPaymentLogLevel = PreferencesKeys.intKey("min_payment_log_level");
    public static final Preferences.Key<String> trackerAbTest = PreferencesKeys.stringKey("tracker_ab_test");
    public static final Preferences.Key<String> networkType = PreferencesKeys.stringKey("network_type");
    public static final Preferences.Key<String> remoteLanguage = PreferencesKeys.stringKey("key_remote_language");
    /**
     * The two Firebase keys are plain string keys. Each keeps its own entry because its name
     * string differs from every other name in this class.
     */
    public static final Preferences.Key<String> firebaseInstanceId = PreferencesKeys.stringKey("firebase_instance_id");
    public static final Preferences.Key<Boolean> darkThemeEnabled = PreferencesKeys.booleanKey("is_dark_theme_enabled");
    public static final Preferences.Key<Integer> minMovieToWatchBeforeRate = PreferencesKeys.intKey("min_movie_to_watch_before_rate");
    public static final Preferences.Key<String> firebaseToken = PreferencesKeys.stringKey("firebase_token");
    public static final Preferences.Key<Boolean> metrixEnabled = PreferencesKeys.booleanKey("is_metrix_enabled");
    public static final Preferences.Key<Boolean> branchEnabled = PreferencesKeys.booleanKey("is_branch_enabled");
    public static final Preferences.Key<Boolean> adjustEnabled = PreferencesKeys.booleanKey("is_adjust_enabled");
    /**
     * The stored name is exactly the string written here. Read and write this entry through this
     * key object rather than a retyped string, so both sides reach the same entry.
     */
    public static final Preferences.Key<String> recentConfigReceived = PreferencesKeys.stringKey("recent_confg_received");

    /**
     * Static and final, so it cannot be overridden. Like every getter here, it returns the field
     * itself, so identity comparisons with the field hold.
     */
    public final static  Preferences.Key<String> getAfcnKey() {
        return afcnKey;
    }

    /** Instance Id Firebase. */
    public final static Preferences.Key<String>    getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    /** Token Firebase. */
    public final static Preferences.Key<String>  getFirebaseToken() {
        return firebaseToken;
    }
    // ---------------------------------------------------------------------------
    // Feature flags
    // ---------------------------------------------------------------------------

    public final static Preferences.Key<Boolean> getAdjustEnabled() {
        return adjustEnabled;
    }

    /**
     * Active Branch.
     */
    public final static Preferences.Key<Boolean> getBranchEnabled() {
        return branchEnabled;
    }

    /**
     * Active le Cast.
     */
    public final static Preferences.Key<Boolean> getCastEnabled() {
        return castEnabled;
    }

    /**
     * Active les catégories.
     */
    public final static Preferences.Key<Boolean> getCategoryEnabled() {
        return categoryEnabled;
    }

    /**
     * Active le thème sombre.
     */
    public final static Preferences.Key<Boolean> getDarkThemeEnabled() {
        return darkThemeEnabled;
    }

    /**
     * Active le mode debug.
     */
    public final static Preferences.Key<Boolean> getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Active la section “Explorer”.
     */
    public final static Preferences.Key<Boolean> getExploreEnabled() {
        return exploreEnabled;
    }

    /**
     * Active les écrans d’intro.
     */
    public final static Preferences.Key<Boolean> getIntroEnabled() {
        return introEnabled;
    }

    /**
     * Active Metrix.
     */
    public final static Preferences.Key<Boolean> getMetrixEnabled() {
        return metrixEnabled;
    }

    /**
     * Active la recherche.
     */
    public final static Preferences.Key<Boolean> getSearchEnabled() {
        return searchEnabled;
    }

    /**
     * Active la wish list.
     */
    public final static Preferences.Key<Boolean> getWishListEnabled() {
        return wishListEnabled;
    }

    /**
     * URL de login.
     */
    public final static Preferences.Key<String> getLoginUrl() {
        return loginUrl;
    }

    /**
     * Nombre minimal de films à regarder avant de noter.
     */
    public final static Preferences.Key<Integer> getMinMovieToWatchBeforeRate() {
        return minMovieToWatchBeforeRate;
    }

    /**
     * Niveau de log minimal pour les paiements.
     */
    public final static Preferences.Key<Integer> getMinPaymentLogLevel() {
        return minPaymentLogLevel;
    }

    /**
     * Type de réseau.
     */
    public final static Preferences.Key<String> getNetworkType() {
        return networkType;
    }

    /**
     * The stored name differs from this getter's name. When tracing saved data, search by the name
     * string, not by the method name.
     */
    public final static Preferences.Key<String> getRecentConfigReceived() {
        return recentConfigReceived;
    }

    /**
     * Langue distante.
     */
    public final static Preferences.Key<String> getRemoteLanguage() {
        return remoteLanguage;
    }

    /**
     * Test A/B du tracker.
     */
    public final static Preferences.Key<String> getTrackerAbTest() {
        return trackerAbTest;
    }
}
