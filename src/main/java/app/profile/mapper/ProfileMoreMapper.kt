/*
 * Maps the "more" block of a network profile to ProfileMore, defaulting type and id to "" and
 * passing the social list to the injected list mapper.
 */
package app.profile.mapper

import com.talbevio.android.aparat.domain.models.ProfileMore
import com.talbevio.android.aparat.domain.models.ProfileSocial
import com.talbevio.aparat.android.network.model.NetworkProfileMoreContainer
import com.talbevio.aparat.android.network.model.NetworkProfileSocial
import javax.inject.Inject
import mapper.ListMapper

class ProfileMoreMapper @Inject constructor(
  private val socialDataMapper: ListMapper<NetworkProfileSocial, ProfileSocial>,
) : EntityMapper<NetworkProfileMoreContainer, ProfileMore> {

  /**
   * A missing profileSocial gives a one-element list holding ProfileSocial.empty, not an empty
   * list, while a present but empty list goes to socialDataMapper.
   */
  override fun toDomain(input: NetworkProfileMoreContainer): ProfileMore {
    return ProfileMore(
      type = input.data?.moreType ?: "",
      id = input.data?.id ?: "",
      socials = input.data?.profileSocial?.let(socialDataMapper::map) ?: listOf(ProfileSocial.empty),
    )
  }
}
