package app.profile.mapper

import com.talbevio.android.aparat.domain.models.ProfileSocial
import com.talbevio.android.aparat.domain.models.SocialIcon
import com.talbevio.aparat.android.network.model.NetworkProfileSocial
import javax.inject.Inject
import mapper.ListMapper

/**
 * A profile's social links in their order; missing texts become "".
 */
class ProfileSocialListMapper @Inject constructor() : ListMapper<NetworkProfileSocial, ProfileSocial> {
  override fun map(input: List<NetworkProfileSocial>): List<ProfileSocial> = input.map {
    ProfileSocial(
      title = it.socialTitle.orEmpty(),
      link = it.socialLink.orEmpty(),
      icon = it.socialIcon?.let { icon -> SocialIcon(light = icon.lightIcon.orEmpty(), dark = icon.darkIcon.orEmpty()) } ?: SocialIcon.empty(),
    )
  }
}
