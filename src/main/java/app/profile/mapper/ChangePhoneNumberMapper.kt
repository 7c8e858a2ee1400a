package app.profile.mapper

import com.talbevio.android.aparat.domain.models.ChangePhoneNumber
import com.talbevio.aparat.android.network.model.NetworkChangePhoneNumber

class ChangePhoneNumberMapper : EntityMapper<NetworkChangePhoneNumber, ChangePhoneNumber> {

  override fun toDomain(input: NetworkChangePhoneNumber): ChangePhoneNumber {
    // The payload sits under data.attributes. status is passed through as is, while a null
    // link or message becomes "".
    val data = input.data.attributes
    return ChangePhoneNumber(
        link = data.link ?: "",
        status = data.status,
        message = data.message ?: "",
    )
  }
}
