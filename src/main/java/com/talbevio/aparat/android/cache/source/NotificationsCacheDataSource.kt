package com.talbevio.aparat.android.cache.source

import com.chibatching.kotpref.KotprefModel

/**
 * Stores the id of the last seen notification.
 */
public class NotificationsCacheDataSource : KotprefModel() {

    /**
     * Null until first stored; renaming the key loses stored values.
     */
    private var lastSeenId: String? by nullableStringPref(default = null, key = "last_seen_notification_id")

    public companion object
}
