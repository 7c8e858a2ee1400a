/*
 * Builds the domain Profile from the network profile response, filling every missing string with
 * "" so the result holds no nulls apart from watchLaterPlaylistId. The nested more and follow
 * blocks go to the injected mappers, and absent blocks fall back to ProfileMore.empty and
 * Channel.Follow.EMPTY.
 */
package app.profile.mapper

import androidx.core.text.HtmlCompat
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileMore
import com.talbevio.android.aparat.domain.models.ProfileStartDate
import com.talbevio.aparat.android.network.model.NetworkFollowWrapper
import com.talbevio.aparat.android.network.model.NetworkProfileContainer
import com.talbevio.aparat.android.network.model.NetworkProfileMoreContainer
import javax.inject.Inject
import mapper.Mapper

class NetworkProfileMapper @Inject constructor(
  private val followDataMapper: Mapper<NetworkFollowWrapper, Channel.Follow>,
  private val profileMoreDataMapper: EntityMapper<NetworkProfileMoreContainer, ProfileMore>,
) : EntityMapper<NetworkProfileContainer, Profile> {

  override fun toDomain(input: NetworkProfileContainer): Profile {
    // Name and description are parsed as HTML with flag 0 and turned back into plain text, so tags
    // are dropped and entities decoded: "Tom &amp; Jerry" becomes "Tom & Jerry".
    // ProfileEntityMapper applies no such decoding, so the two paths can yield different text for
    // the same profile.
    return Profile(
      id = input.data?.id ?: "",
      name = HtmlCompat.fromHtml(input.data?.name ?: "", 0).toString(),
      cover = input.data?.cover ?: "",
      email = input.data?.email ?: "",
      mobile = input.data?.mobile ?: "",
      username = input.data?.username ?: "",
      priority = input.data?.priority ?: "",
      more = input.data?.more?.let(profileMoreDataMapper::toDomain) ?: ProfileMore.empty,
      hasIncome = input.data?.hasIncome == true,
      videoCount = input.data?.videoCount ?: "",
      followCount = input.data?.followCount ?: "",
      avatarSmall = input.data?.avatarSmall ?: "",
      description = HtmlCompat.fromHtml(input.data?.description ?: "", 0).toString(),
      avatarMedium = input.data?.avatarMedium ?: "",
      followerCount = input.data?.followerCount ?: "",
      follow = input.data?.follow?.let(followDataMapper::map) ?: Channel.Follow.EMPTY,
      videoVisitCount = input.data?.videoVisitCount ?: "",
      watchLaterPlaylistId = input.data?.watchLaterPlaylistId,
      startDate = ProfileStartDate(input.data?.startDate ?: "", input.data?.startDateJalali ?: ""),
    )
  }
}
