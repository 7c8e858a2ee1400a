/*
 * Copies a domain social icon's light and dark values into the channel UI icon model without
 * converting them; map only forwards to mapSocialIcon, so both give the same result.
 */
package profile.mapper

import mapper.Mapper
import app.channel.models.ChannelSocialUiModel
import com.talbevio.android.aparat.domain.models.SocialIcon

class SocialIconMapper :
    Mapper<SocialIcon, ChannelSocialUiModel.ChannelSocialIconUiModel> {
    override fun map(input: SocialIcon): ChannelSocialUiModel.ChannelSocialIconUiModel {
        return mapSocialIcon(input)
    }

    fun mapSocialIcon(input: SocialIcon): ChannelSocialUiModel.ChannelSocialIconUiModel {
        return ChannelSocialUiModel.ChannelSocialIconUiModel(
            light = input.light, dark = input.dark
        )
    }
}
