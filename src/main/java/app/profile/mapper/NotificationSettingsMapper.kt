package app.profile.mapper

import com.talbevio.android.aparat.domain.models.NotificationSettings
import com.talbevio.aparat.android.network.model.NetworkNotificationPreference

class NotificationSettingsMapper : EntityMapper<NetworkNotificationPreference, NotificationSettings> {

  override fun toDomain(input: NetworkNotificationPreference): NotificationSettings {
    // Every field is copied unchanged, with no null defaults. The payload sits under
    // data.preference.
    val data = input.data.preference
    return NotificationSettings(
        id = data.id,
        like = data.like,
        share = data.share,
        comment = data.comment,
        deviceId = data.deviceId,
        likeComment = data.likeComment,
        replayComment = data.replayComment,
    )
  }
}
