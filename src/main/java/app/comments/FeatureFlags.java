/*
 * Reports a flag that is fixed on: isEnabled returns true on every call.
 */
package app.comments;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
