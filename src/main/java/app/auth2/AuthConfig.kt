/*
 * Holds three optional strings for an authentication setup and lets Android pass them between
 * components as a Parcel. The write order and the read order must match, because a Parcel stores
 * values only by position.
 */
package app.auth2

import android.os.Parcel
import android.os.Parcelable

data class AuthConfig(
    val userAgent: String?,
    val authUrl: String?,
    val callbackAppLabel: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        i: Int,
    ) {
        with(dest) {
            writeString(userAgent)
            writeString(authUrl)
            writeString(callbackAppLabel)
        }
    }

    override fun toString(): String {
        return "AuthConfig(userAgent=$userAgent, authUrl=$authUrl, callbackAppLabel=$callbackAppLabel)"
    }

    companion object CREATOR : Parcelable.Creator<AuthConfig> {
        override fun createFromParcel(parcel: Parcel): AuthConfig {
            // Reads the values in the order writeToParcel wrote them: userAgent, authUrl, then
            // callbackAppLabel.
            return AuthConfig(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthConfig?> {
            return arrayOfNulls(size)
        }
    }
}
