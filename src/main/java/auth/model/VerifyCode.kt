/*
 * Holds a verification code, a QR URL and text; `empty` gives a shared all-blank instance, and
 * `qrUrl` simply returns `qrURL`.
 */
package auth.model

import androidx.annotation.Keep

@Keep
data class VerifyCode(
    val code: String,
    val qrURL: String,
    val text: String,
) {
    companion object {
        private val EMPTY = VerifyCode(
            code = "",
            qrURL = "",
            text = "",
        )

        val empty: VerifyCode
            get() = EMPTY
    }

    val qrUrl
            get() = qrURL
}
