/*
 * Holds one account's identity, credentials and contact details as plain values. Its toString
 * prints every field, including token and accountJwt.
 */
package app.auth2

data class UserAccount(
    val id: Int,
    val username: String,
    val token: String,
    val accountJwt: String,
    val name: String,
    val email: String,
    val mobile_number: String,
    val displayName: String,
) {
    override fun toString(): String {
        return "AparatAccount(id=$id, username=$username, token=$token, accountJwt=$accountJwt, name=$name, email=$email, mobile_number=$mobile_number, displayName=$displayName)"
    }
}
