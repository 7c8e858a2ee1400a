/*
 * Keeps an AparatMediaPlayerGlueFactory privately and declares no other members.
 */
package app.home.rows

class PlayerGlueHolder(private val aparatMediaPlayerGlueFactory: AparatMediaPlayerGlueFactory) {


}
