/*
 * Turns a list of domain social links into channel UI models, one per entry and in the same order,
 * keeping title and link and passing each icon to the injected icon mapper.
 */
package profile.mapper

import mapper.ListMapper
import mapper.Mapper
import app.channel.models.ChannelSocialUiModel
import com.talbevio.android.aparat.domain.models.ProfileSocial
import com.talbevio.android.aparat.domain.models.SocialIcon

class ProfileSocialMapper(
    private val channelSocialIconDataMapper: Mapper<SocialIcon, ChannelSocialUiModel.ChannelSocialIconUiModel>,
) :
    ListMapper<ProfileSocial, ChannelSocialUiModel> {
    override fun map(input: List<ProfileSocial>): List<ChannelSocialUiModel> {
        return mapSocials(input)
    }

    fun mapSocials(input: List<ProfileSocial>): List<ChannelSocialUiModel> {
        // An empty input gives an empty list, and the icon mapper runs once per element.
        return input.map {
            ChannelSocialUiModel(it.title, it.link, channelSocialIconDataMapper.map(it.icon))
        }
    }
}
