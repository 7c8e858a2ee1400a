/*
 * Keeps the signed-in user's credentials as Kotpref-backed preferences, so they persist across
 * launches. Both fromAccount and fromUri fill the fields through setCredentials only when a
 * non-empty JWT is present, returning this same shared object, and clear resets the five
 * credential fields to null.
 */
package com.talbevio.android.auth.models

import android.net.Uri
import app.auth2.UserAccount
import logging.AppLogging
import logging.Logger
import com.chibatching.kotpref.KotprefModel

object User : KotprefModel() {
    var username by nullableStringPref()
    var token by nullableStringPref()
    var name by nullableStringPref()
    var userId by nullableStringPref()
    val afcn by nullableStringPref()
    var jwtToken by nullableStringPref()

    /**
     * Both null and an empty string count as having no token.
     */
    fun hasJwtToken(): Boolean = !jwtToken.isNullOrEmpty()

    /**
     * Writes every field, nulls included, and returns the singleton itself via apply so callers
     * can chain or test the result for null.
     */
    fun setCredentials(
            authUsername : String?,
            authName : String?,
            authToken : String?,
            authJwtToken:String,
            authUserId : String?
    ) = apply{
        username = authUsername
        name = authName
        token = authToken
        jwtToken = authJwtToken
        userId = authUserId
    }

    fun fromAccount(account: UserAccount) : User?{
        val jwtt = account.accountJwt
        // An account without a JWT leaves the stored credentials untouched.
        if (jwtt.isEmpty()) {
            return null
        }
        return setCredentials(
                authUsername = account.username,
                authName = account.name,
                authToken = account.token,
                authJwtToken = jwtt,
                authUserId = account.id.toString()
        )
    }

    fun fromUri(data: Uri?): User? {
        val luser = data?.getQueryParameter("luser")
        val ltoken = data?.getQueryParameter("ltoken")
        val name = data?.getQueryParameter("name")
        val jwt = data?.getQueryParameter("jwt")
        val id = data?.getQueryParameter("userid")
        val logSettings = AppLogging.settings()
        if (Logger.treeCount() != 0 && logSettings.isEnabled) {
            // Token values are masked so they never reach the log output
            Logger.tag(logSettings.tag).d(
                "luser:[$luser], ltoken:[${ltoken?.let { "***" }}], name:[$name], jwt[${jwt?.let { "***" }}], id[$id]"
            )
        }
        // A missing Uri, a missing jwt parameter or an empty value returns null without writing
        // anything; the other parameters may still be stored as null.
        return if (jwt.isNullOrEmpty()){
            null
        } else {
            setCredentials(
                    authUsername = luser,
                    authName = name,
                    authToken = ltoken,
                    authJwtToken = jwt,
                    authUserId = id
            )
        }
    }

    override fun clear() {
        username = null
        name = null
        token = null
        jwtToken = null
        userId = null
    }
}
