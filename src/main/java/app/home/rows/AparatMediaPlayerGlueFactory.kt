package app.home.rows

/**
 * Makes the player glue of the video page's player (PlayerGlueHolder holds one).
 */
class AparatMediaPlayerGlueFactory
