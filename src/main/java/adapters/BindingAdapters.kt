@file:JvmName("BindingAdapters")

package adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import coil.load

fun setVisible(view: View, visible: Boolean) {
    view.isVisible = visible
}

fun setProgressVisible(progress: ProgressBar, visible: Boolean?) {
    progress.isVisible = visible == true
}

fun loadImage(view: ImageView, url: String?) {
    view.load(url)
}

fun loadThumbnail(view: ImageView, url: String?) {
    loadImage(view, url)
}

fun setBackgroundEnabled(view: ImageView, enabled: Boolean) {
    setVisible(view, enabled)
}
