package data.directlogin

import auth.model.LoginGUID
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkLoginGUID
import javax.inject.Inject
import mapper.Mapper

/** The login link's code is its guid; a missing body gives the empty guid. */
class LoginGUIDMapper @Inject constructor() : Mapper<NetworkLoginGUID?, LoginGUID> {
    override fun map(input: NetworkLoginGUID?): LoginGUID {
        return LoginGUID(
            guid = input?.code.orEmpty(),
            type = input?.type.orEmpty(),
            message = input?.message.orEmpty(),
            validity = input?.validity ?: 0L,
        )
    }
}
