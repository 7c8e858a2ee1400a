package recommendation

import android.net.Uri

/**
 * One video of a recommendation, as the TV's home screen shows it in the preview channel.
 */
data class Program(
    val id: String,
    val title: String?,
    val posterUrl: Uri?,
    val intentUri: Uri?,
    val previewVideoUrl: Uri?,
    val description: String?
)
