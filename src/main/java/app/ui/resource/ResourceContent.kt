package app.ui.resource

import androidx.compose.runtime.Composable
import app.video.Resource

/**
 * Shows [content] while the resource is loading; each of these returns the resource, so the three
 * can be chained and exactly one of them shows.
 */
@Composable
fun <T> Resource<T>.onLoading(content: @Composable () -> Unit): Resource<T> {
    if (this is Resource.Loading) content()
    return this
}

@Composable
fun <T> Resource<T>.onError(content: @Composable (Any?) -> Unit): Resource<T> {
    if (this is Resource.Error) content(error)
    return this
}

@Composable
fun <T> Resource<T>.onSuccess(content: @Composable (T) -> Unit): Resource<T> {
    if (this is Resource.Success) content(success as T)
    return this
}
