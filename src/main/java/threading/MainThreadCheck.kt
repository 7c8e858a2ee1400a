/*
 * Throws IllegalStateException unless called on the main thread, by comparing the main looper with
 * the current one; threads without a looper also fail.
 */
package threading

import android.os.Looper

fun assertMainThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("The method must be called on the main thread")
    }
}

fun assertMainThreadWithReason(reason: String) {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("The method must be called on the main thread. Reason: $reason.")
    }
}
