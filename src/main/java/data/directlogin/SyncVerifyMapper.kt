package data.directlogin

import auth.model.SyncVerify
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify
import javax.inject.Inject
import mapper.Mapper

class SyncVerifyMapper @Inject constructor() : Mapper<NetworkSyncVerify, SyncVerify> {
    override fun map(input: NetworkSyncVerify): SyncVerify {
        return SyncVerify(
            id = input.id ?: 0,
            type = if (input.type == NetworkSyncVerify.NetworkSyncVerifyType.SUCCESS) SyncVerify.SyncResult.SUCCESS else SyncVerify.SyncResult.ERROR,
            message = input.message.orEmpty(),
            ltoken = input.ltoken.orEmpty(),
            ltokenOld = input.ltokenOld.orEmpty(),
            name = input.name.orEmpty(),
            email = input.email.orEmpty(),
            mobileNumber = input.mobileNumber.orEmpty(),
            username = input.username.orEmpty(),
            displayName = input.displayName.orEmpty(),
            jwt = input.jwt.orEmpty(),
        )
    }
}
