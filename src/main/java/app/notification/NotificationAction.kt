/*
 * Models the action behind a notification as a sealed set of default and download variants. Each
 * variant wraps an enum, and the enum constant's name is its key, which the builder uses as intent
 * action and request-code input.
 */
package app.notification

sealed class NotificationAction {
    abstract val key: String

    data class DefaultAction(val type: DefaultActionType) : NotificationAction() {
        /**
         * Both enums define PLAY, so DefaultAction(PLAY) and DownloadAction(PLAY) share the key
         * "PLAY".
         */
        override val key get() = type.name

        override fun toString() = "Default(type=$type)"
    }

    enum class DefaultActionType {
        HOME,
        PLAY,
        VIDEO_ONE,
    }

    data class DownloadAction(val type: DownloadActionType) : NotificationAction() {
        override val key get() = type.name

        override fun toString() = "Download(type=$type)"
    }

    enum class DownloadActionType {
        DOWNLOADS_LIST,
        PAUSE_DOWNLOAD, PAUSE_ALL,
        RESUME_ALL, RESUME_DOWNLOAD,
        START_DOWNLOAD,
        CANCEL_DOWNLOAD,
        SHARE,
        PLAY,
    }
}
