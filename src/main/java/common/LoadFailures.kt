package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.injection.FragmentDirections
import logging.Logger

/**
 * Runs [onRetry] each time a network becomes available while the fragment exists, so a load that
 * failed for want of a connection is tried again.
 */
fun Fragment.registerAppRetryHandler(onRetry: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            handler.post(onRetry)
        }
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        private val connectivity get() = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        override fun onCreate(owner: LifecycleOwner) = connectivity.registerDefaultNetworkCallback(callback)

        override fun onDestroy(owner: LifecycleOwner) = connectivity.unregisterNetworkCallback(callback)
    })
}

/**
 * Logs a failed load under [tag] and opens the error screen with its message.
 */
fun Fragment.reportLoadFailure(throwable: Throwable, tag: String) {
    Logger.tag(tag).log("load failed: %s", throwable)
    findNavController().navigate(FragmentDirections.toErrorFragment(throwable.message.orEmpty()))
}
