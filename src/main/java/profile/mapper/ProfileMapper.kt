package profile.mapper

import mapper.Mapper
import app.channel.models.ChannelInfoArgs
import app.channel.models.ChannelStartDateUiModel
import app.channel.models.ChannelSocialUiModel
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileSocial
import com.talbevio.android.aparat.domain.models.ProfileStartDate
import mapper.ListMapper

class ProfileMapper(
    private val channelStartDateDataMapper: Mapper<ProfileStartDate, ChannelStartDateUiModel>,
    private val channelSocialDataMapper: ListMapper<ProfileSocial, ChannelSocialUiModel>,
) : Mapper<Profile, ChannelInfoArgs> {
    override fun map(input: Profile): ChannelInfoArgs {
        return mapProfile(input)
    }

    fun mapProfile(input: Profile): ChannelInfoArgs {
        // avatar gets the medium avatar when it has any non-whitespace text, otherwise the
        // small one. Start date and socials go to the injected mappers, so their formatting is
        // decided there.
        return ChannelInfoArgs(
            username = input.username,
            userId = input.id,
            name = input.name,
            cover = input.cover,
            avatar = if (input.avatarMedium.isBlank()) input.avatarSmall else input.avatarMedium,
            channelDescription = input.description,
            startDateUiModel = channelStartDateDataMapper.map(input.startDate),
            socialUiModels = channelSocialDataMapper.map(input.more.socials),
        )
    }
}
