/*
 * Helpers for the update flow: the install-permission check, the Nougat check, and opening an
 * update link in a viewer.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Before Android O there is no per-app install permission, so this check passes.
 */
fun Context.canInstallPackages() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()
fun createViewIntent(updateLink: String) = Intent(Intent.ACTION_VIEW, Uri.parse(updateLink))
fun isNougatOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
fun Context.showMarketUpdate(updateLink: String) {
    timber.log.Timber.d("showMarketUpdate=[%s]", updateLink)
    // NEW_TASK lets this start from a Context that is not an Activity.
    startActivity(createViewIntent(updateLink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
