package app.update.models

/**
 * What the update screen offers: nothing, a store update ([Hidden]) or a file to download ([Prompt]).
 */
sealed interface UpdateViewState {
    val url: String

    data object Idle : UpdateViewState {
        override val url = ""
    }

    data class Hidden(val version: String, override val url: String, val isSilent: Boolean, val notes: String) : UpdateViewState

    data class Prompt(
        val mandatory: Boolean,
        val version: String,
        override val url: String,
        val isSilent: Boolean,
        val notes: String,
    ) : UpdateViewState
}
