package com.talbevio.aparat.android.cache.source

import preferences.PreferenceStore

/**
 * Stores the id of the last seen notification.
 */
public class NotificationsCacheDataSource : PreferenceStore() {

    /**
     * Null until first stored; renaming the key loses stored values.
     */
    private var lastSeenId: String? by nullableStringPreference(default = null, key = "last_seen_notification_id")

    public companion object
}
