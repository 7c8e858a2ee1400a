/*
 * Wraps the network menu's item list into a ProfileMenu, leaving the per-item work to the injected
 * list mapper.
 */
package app.profile.mapper

import com.talbevio.android.aparat.domain.models.ProfileMenu
import com.talbevio.aparat.android.network.model.NetworkProfileMenu
import mapper.ListMapper

class ProfileMenuMapper(
  private val profileMenuItemMapper:
      ListMapper<NetworkProfileMenu.ProfileMenuItem, ProfileMenu.ProfileMenuItem>,
) : EntityMapper<NetworkProfileMenu, ProfileMenu> {

  /**
   * A null dataItem yields a menu with no items rather than a failure.
   */
  override fun toDomain(input: NetworkProfileMenu): ProfileMenu {
    return ProfileMenu(
      menuItems = input.dataItem?.let(profileMenuItemMapper::map) ?: listOf(),
    )
  }
}
