package app.storage

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class SizeConfig(
    val size: Int,
)
