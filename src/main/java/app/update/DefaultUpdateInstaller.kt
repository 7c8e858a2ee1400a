/*
 * Keeps install progress in a MutableStateFlow of InstallState and exposes it read-only through
 * state. install stores the path and builds an APK view intent. It uses a FileProvider content URI
 * on Nougat and later and a file URI before that, marks INSTALL_PACKAGE_REQUESTED, and starts the
 * installer; any exception records FAILED with the cause. openInstallPermissionSettings opens the
 * unknown-sources screen and marks INSTALL_PERMISSION_REQUESTED. onResume runs only if this
 * instance is added to a lifecycle as an observer.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.flow.asStateFlow

/**
 * Drives one APK install through system screens; onResume re-checks the state when the user comes back
 * from one.
 */
class DefaultUpdateInstaller(
    private val context: Context,
) : UpdateInstaller, androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Starts as PENDING with an empty path, not forced and no exception.
     */
    private val mutableState: kotlinx.coroutines.flow.MutableStateFlow<UpdateInstaller.InstallState> = kotlinx.coroutines.flow.MutableStateFlow(UpdateInstaller.InstallState(InstallerStatus.PENDING))
    override val state: kotlinx.coroutines.flow.Flow<UpdateInstaller.InstallState>
        get() = mutableState.asStateFlow()

    /**
     * Read from the current state on each access, so it always reflects the latest path, whether
     * set through setApkFilePath or install.
     */
    private val apkFilePath: String
        get() = mutableState.value.apkFilePath
    private val isForcedUpdate: Boolean
        get() = mutableState.value.isForcedUpdate

    override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
        super.onResume(owner)

        val apkInstallState = mutableState.value.apkInstallState
        timber.log.Timber.d("onResume(), filePath[%s], apkInstallState=[%s]", apkFilePath, apkInstallState)
        // An empty path means no install was ever started, so there is no screen to resume from.
        if (apkFilePath.isEmpty()) return

        when (apkInstallState) {
            // If the user comes back while the install screen is still marked as requested, the
            // state records USER_DID_NOT_INSTALL.
            InstallerStatus.INSTALL_PACKAGE_REQUESTED -> {
                // Retry until the compare-and-set of the new state succeeds
                while (true) {
                    val value = mutableState.value
                    // copy changes only the status and keeps the path, the forced flag and any
                    // exception.
                    if (mutableState.compareAndSet(value, value.copy(apkInstallState = InstallerStatus.USER_DID_NOT_INSTALL))) break
                }
            }
            // Returning from settings with permission granted reinstalls from the saved path. If
            // the update is forced, settings are reopened, which marks
            // INSTALL_PERMISSION_REQUESTED again so the next resume rechecks. Otherwise the state
            // records INSTALL_PERMISSION_NOT_GRANTED.
            InstallerStatus.INSTALL_PERMISSION_REQUESTED -> {
                if (canRequestInstall()) {
                    install(apkFilePath)
                } else if (isForcedUpdate) {
                    openInstallPermissionSettings()
                } else {
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(apkInstallState = InstallerStatus.INSTALL_PERMISSION_NOT_GRANTED))) break
                    }
                }
            }
            else -> {}
        }
    }

    override fun canRequestInstall(): Boolean {
        // Before Android O this is always true.
        return context.canInstallPackages()
    }

    override fun setForcedUpdate(isForcedUpdate: Boolean) {
        while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, value.copy(isForcedUpdate = isForcedUpdate))) break
        }
    }

    override fun setApkFilePath(apkFilePath: String) {
        while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, value.copy(apkFilePath = apkFilePath))) break
        }
    }

    override fun openInstallPermissionSettings() {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${context.packageName}")
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // The status changes only after startActivity returns, so a launch that throws leaves the
        // status unchanged.
        while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, value.copy(apkInstallState = InstallerStatus.INSTALL_PERMISSION_REQUESTED))) break
        }
    }

    override fun install(filePath: String) {
        while (true) {
            val value = mutableState.value
            // The path is stored first so that onResume can retry with it even if this launch
            // fails.
            if (mutableState.compareAndSet(value, value.copy(apkFilePath = filePath))) break
        }

        val file = File(filePath)
        // The file's existence is only logged; a missing file is not rejected here.
        timber.log.Timber.d("install(), fileapkPathPath:[%s].exists():[%b]", filePath, file.exists())
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val packageName = context.packageName

            val uri: Uri = when {
                isNougatOrLater() -> {
                    // The read grant lets the installer open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The authority must match a FileProvider declared in the manifest. A file
                    // outside its configured paths makes getUriForFile throw, which lands in the
                    // catch below.
                    FileProvider.getUriForFile(context, "$packageName.provider", file)
                }
                else -> Uri.fromFile(file)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")

            // The status is set before launching; if startActivity throws, the catch overwrites it
            // with FAILED.
            while (true) {
                val value = mutableState.value
                if (mutableState.compareAndSet(value, value.copy(apkInstallState = InstallerStatus.INSTALL_PACKAGE_REQUESTED))) break
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            timber.log.Timber.e(e, " while installing apk")

            while (true) {
                val value = mutableState.value
                if (mutableState.compareAndSet(
                        value,
                        value.copy(
                            apkInstallState = InstallerStatus.FAILED,
                            apkInstallException = e
                        )
                    )
                ) break
            }
        }
    }

}
