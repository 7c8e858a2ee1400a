package app.profile.mapper

import com.talbevio.android.aparat.domain.models.ChangePhoneNumber
import com.talbevio.aparat.android.network.model.NetworkChangePhoneNumber

class ChangePhoneNumberMapper : EntityMapper<NetworkChangePhoneNumber, ChangePhoneNumber> {

  override fun toDomain(input: NetworkChangePhoneNumber): ChangePhoneNumber {
    // The payload is nested two data levels deep. status is passed through as is, while a null
    // link or message becomes "".
    val data = input.data.data
    return ChangePhoneNumber(
        link = data.link ?: "",
        status = data.status,
        message = data.message ?: "",
    )
  }
}
