/*
 * Turns the network profile response into a ProfileEntity, copying each field of input.data one to
 * one and keeping it nullable except where the entity needs a value.
 */
package app.profile.mapper

import com.talbevio.aparat.android.network.model.NetworkProfileContainer
import javax.inject.Inject
import model.ProfileEntity

class NetworkProfileEntityMapper @Inject constructor() : EntityMapper<NetworkProfileContainer, ProfileEntity> {

  override fun toDomain(input: NetworkProfileContainer): ProfileEntity {
    // With data absent, id and username become "" and every other field null; hasIncome compares
    // with true, so null and false both give false.
    return ProfileEntity(
        id = input.data?.id ?: "",
        username = input.data?.username ?: "",
        name = input.data?.name,
        followerCount = input.data?.followerCount,
        followCount = input.data?.followCount,
        videoCount = input.data?.videoCount,
        avatarSmall = input.data?.avatarSmall,
        avatarMedium = input.data?.avatarMedium,
        cover = input.data?.cover,
        videoVisitCount = input.data?.videoVisitCount,
        priority = input.data?.priority,
        description = input.data?.description,
        startDate = input.data?.startDate,
        startDateJalali = input.data?.startDateJalali,
        mobile = input.data?.mobile,
        email = input.data?.email,
        hasIncome = input.data?.hasIncome == true,
    )
  }
}
