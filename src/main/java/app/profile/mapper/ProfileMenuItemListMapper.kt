/*
 * Converts a list of network profile-menu items into domain menu items, one for one and in the
 * same order, so an empty list gives an empty list.
 */
package app.profile.mapper

import com.talbevio.android.aparat.domain.models.IconLink
import com.talbevio.android.aparat.domain.models.ProfileMenu
import com.talbevio.aparat.android.network.model.NetworkIcon
import com.talbevio.aparat.android.network.model.NetworkProfileMenu
import mapper.ListMapper

class ProfileMenuItemListMapper(
  private val iconLinkDataMapper: EntityMapper<NetworkIcon, IconLink>,
) : ListMapper<NetworkProfileMenu.ProfileMenuItem, ProfileMenu.ProfileMenuItem> {

  override fun map(
    input: List<NetworkProfileMenu.ProfileMenuItem>,
  ): List<ProfileMenu.ProfileMenuItem> {
    // Each null text field becomes "", unread stays a string, and a missing icon becomes
    // IconLink.empty instead of going through iconLinkDataMapper.
    return input.map {
      ProfileMenu.ProfileMenuItem(
          id = it.id ?: "",
          name = it.name ?: "",
          iconLink = it.icon?.let(iconLinkDataMapper::toDomain) ?: IconLink.empty,
          title = it.title ?: "",
          text = it.text ?: "",
          link = it.link ?: "",
          unread = it.unread ?: "",
      )
    }
  }
}
