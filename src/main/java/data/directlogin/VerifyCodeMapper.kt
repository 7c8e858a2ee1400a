package data.directlogin

import auth.model.VerifyCode
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkVerifyCode
import javax.inject.Inject
import mapper.Mapper

class VerifyCodeMapper @Inject constructor() : Mapper<NetworkVerifyCode, VerifyCode> {
    override fun map(input: NetworkVerifyCode): VerifyCode {
        return VerifyCode(
            code = input.code.orEmpty(),
            qrURL = input.qrURL.orEmpty(),
            text = input.text.orEmpty(),
        )
    }
}
