package app.notification2

/**
 * The notification channels; a notification goes to the channel of this name (DOWNLOAD is the one
 * StreamDownloadService creates).
 */
enum class ChannelId {
    DEFAULT,
    DOWNLOAD,
}
