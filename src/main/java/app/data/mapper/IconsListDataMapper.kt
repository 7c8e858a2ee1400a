/*
 * Maps the server's icon list into IconsConfig. It copies three icon variants for each of the
 * vitrine, mine and category entries of the icon bar.
 */
package app.data.mapper

import app.domain.model.AppConfig.IconsConfig
import com.melvonex.update.models.NetworkConfig

class IconsListDataMapper {
    fun mapIconsList(
        input: NetworkConfig.IconsList,
    ): IconsConfig {
        // For each entry, the colored field feeds iconDark and the light field feeds iconLight, so
        // a renamed server field must be changed in all three items.
        val iconBar = input.iconBar

        // A missing icon bar still yields items, with empty strings
        val iconBarItem = IconsConfig.IconBar(
            vitrine = IconsConfig.IconBar.IconItem(
                icon = iconBar?.vitrineIcon.orEmpty(),
                iconDark = iconBar?.vitrineColoredIcon.orEmpty(),
                iconLight = iconBar?.vitrineLightIcon.orEmpty(),
            ),
            mine = IconsConfig.IconBar.IconItem(
                icon = iconBar?.mineIcon.orEmpty(),
                iconDark = iconBar?.mineColoredIcon.orEmpty(),
                iconLight = iconBar?.mineLightIcon.orEmpty(),
            ),
            category = IconsConfig.IconBar.IconItem(
                icon = iconBar?.categoryIcon.orEmpty(),
                iconDark = iconBar?.categoryColoredIcon.orEmpty(),
                iconLight = iconBar?.categoryLightIcon.orEmpty(),
            ),
        )

        return IconsConfig(
            icons = iconBarItem,
        )
    }
}
