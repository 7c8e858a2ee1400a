package app.ui.state

/** The way a double tap on the player seeks. */
enum class SeekDirection { Rewind, Forward }
