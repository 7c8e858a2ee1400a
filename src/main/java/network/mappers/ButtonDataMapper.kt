/*
 * Converts a NetworkButton into the domain Button and hands link conversion to the injected link
 * mapper. A null text becomes "" and a null link becomes Button.Link.getEmpty(), so neither field
 * is left null.
 */
package network.mappers

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.aparat.android.network.model.NetworkButton
import mapper.Mapper

class ButtonDataMapper @Inject constructor(
    private val buttonLinkDataMapper: Mapper<NetworkButton.Link, Button.Link>
) : Mapper<NetworkButton, Button> {
    override fun map(input: NetworkButton): Button {
        return mapButton(input)
    }

    private fun mapButton(input: NetworkButton): Button {
        return Button(
            text = input.text.orEmpty(),
            link = input.link?.let(buttonLinkDataMapper::map) ?: Button.Link.getEmpty()
        )
    }
}
