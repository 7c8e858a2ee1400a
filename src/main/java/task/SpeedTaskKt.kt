/*
 * Provides two DownloadTask extensions that bundle the given callbacks into a single listener
 * through createSpeedTask and then submit it. One hands the listener to enqueue and the other to
 * execute; that final call is the only difference between them. Every callback except
 * onTaskEndWithSpeed is optional and defaults to null. All callback parameters are typed Any?, so
 * callers must cast the values they receive.
 */
package task

import download.DownloadTask
import speed.createSpeedTask

public fun DownloadTask.enqueue4WithSpeed(
    onError: ((Any?) -> Unit)? = null,
    onStart: ((Any?, Any?, Any?) -> Unit)? = null,
    onProgress: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onSpeed: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onFinish: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onRetry: ((Any?, Any?, Any?) -> Unit)? = null,
    onCancel: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onTaskEndWithSpeed: ((Any?, Any?, Any?, Any?) -> Unit)
) {
    // Each callback is forwarded unchanged under its own name, so an omitted one reaches
    // createSpeedTask as null.
    val task = createSpeedTask(
        onError = onError,
        onStart = onStart,
        onProgress = onProgress,
        onSpeed = onSpeed,
        onFinish = onFinish,
        onRetry = onRetry,
        onCancel = onCancel,
        onTaskEndWithSpeed = onTaskEndWithSpeed
    )
    enqueue(task)
}

public fun DownloadTask.execute4WithSpeed(
    onError: ((Any?) -> Unit)? = null,
    onStart: ((Any?, Any?, Any?) -> Unit)? = null,
    onProgress: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onSpeed: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onFinish: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onRetry: ((Any?, Any?, Any?) -> Unit)? = null,
    onCancel: ((Any?, Any?, Any?, Any?) -> Unit)? = null,
    onTaskEndWithSpeed: ((Any?, Any?, Any?, Any?) -> Unit)
) {
    // Builds the same listener as enqueue4WithSpeed from the same arguments.
    val task = createSpeedTask(
        onError = onError,
        onStart = onStart,
        onProgress = onProgress,
        onSpeed = onSpeed,
        onFinish = onFinish,
        onRetry = onRetry,
        onCancel = onCancel,
        onTaskEndWithSpeed = onTaskEndWithSpeed
    )
    // Submits the listener through execute, the only step that differs from enqueue4WithSpeed.
    execute(task)
}
