/*
 * Holds CSRF keys and their name/value pair, and only valueKey is nullable.
 */
package app.net.csrf

data class Csrf(
    val nameKey : String,
    val valueKey : String?,
    val name : String,
    val value : String
){
    companion object{
        val EMPTY = Csrf("","","","")
    }
}
