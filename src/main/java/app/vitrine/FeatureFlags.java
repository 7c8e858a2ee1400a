/*
 * Reports one feature as enabled; isEnabled returns true unconditionally.
 */
package app.vitrine;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
