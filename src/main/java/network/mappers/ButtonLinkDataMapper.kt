/*
 * Converts a NetworkButton.Link into a Button.Link. The type is translated by enum position and a
 * null key becomes "".
 */
package network.mappers

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.ItemType
import com.talbevio.aparat.android.network.model.NetworkButton
import mapper.Mapper

class ButtonLinkDataMapper @Inject constructor() : Mapper<NetworkButton.Link, Button.Link> {

    override fun map(input: NetworkButton.Link): Button.Link {
        return mapLink(input)
    }

    private fun mapLink(input: NetworkButton.Link): Button.Link {
        // The type is matched by ordinal, so a network type at ordinal 2 becomes
        // ItemType.entries[2]. Both enums must list their constants in the same order, and a null
        // type becomes ItemType.NONE.
        return Button.Link(
            type = input.type?.let { ItemType.entries[it.ordinal] } ?: ItemType.NONE,
            key = input.key.orEmpty()
        )
    }
}
