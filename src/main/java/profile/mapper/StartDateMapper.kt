/*
 * Copies a profile start date's gregorian and jalali forms into the channel UI model unchanged;
 * map only forwards to mapStartDate, so either entry point gives the same result.
 */
package profile.mapper

import mapper.Mapper
import app.channel.models.ChannelStartDateUiModel
import com.talbevio.android.aparat.domain.models.ProfileStartDate

class StartDateMapper : Mapper<ProfileStartDate, ChannelStartDateUiModel> {
    override fun map(input: ProfileStartDate): ChannelStartDateUiModel {
        return mapStartDate(input)
    }

    fun mapStartDate(input: ProfileStartDate): ChannelStartDateUiModel {
        return ChannelStartDateUiModel(
            gregorianDate = input.gregorianDate, jalaliDate = input.jalaliDate
        )
    }
}
