/*
 * Rebuilds a domain Profile from a stored ProfileEntity, replacing each null text field with ""
 * and taking id, username and hasIncome as they are.
 */
package app.profile.mapper

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileMore
import com.talbevio.android.aparat.domain.models.ProfileStartDate
import javax.inject.Inject
import model.ProfileEntity

class ProfileEntityMapper @Inject constructor() : EntityMapper<ProfileEntity, Profile> {

  override fun toDomain(input: ProfileEntity): Profile {
    // The entity carries no more, follow or watch-later data, so these are fixed at
    // ProfileMore.empty, Channel.Follow.EMPTY and null whatever the stored row holds; name and
    // description are passed through without HTML decoding.
    return Profile(
        id = input.id,
        name = input.name ?: "",
        cover = input.cover ?: "",
        email = input.email ?: "",
        mobile = input.mobile ?: "",
        username = input.username,
        priority = input.priority ?: "",
        more = ProfileMore.empty,
        hasIncome = input.hasIncome,
        videoCount = input.videoCount ?: "",
        followCount = input.followCount ?: "",
        avatarSmall = input.avatarSmall ?: "",
        description = input.description ?: "",
        avatarMedium = input.avatarMedium ?: "",
        followerCount = input.followerCount ?: "",
        follow = Channel.Follow.EMPTY,
        videoVisitCount = input.videoVisitCount ?: "",
        watchLaterPlaylistId = null,
        startDate = ProfileStartDate(input.startDate ?: "", input.startDateJalali ?: ""),
    )
  }
}
