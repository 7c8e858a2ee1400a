/*
 * Contract for installing a downloaded update APK, with progress published as a flow of
 * InstallState.
 */
package app.update

interface UpdateInstaller {
    val state: kotlinx.coroutines.flow.Flow<InstallState>
    fun canRequestInstall(): Boolean
    fun setForcedUpdate(isForcedUpdate: Boolean)
    fun setApkFilePath(apkFilePath: String)
    fun openInstallPermissionSettings()
    fun install(filePath: String)

    /**
     * Defaults to an empty path and not forced. DefaultUpdateInstaller sets the exception only
     * together with FAILED.
     */
    data class InstallState(
        val apkInstallState: InstallerStatus,
        val apkFilePath: String = "",
        val isForcedUpdate: Boolean = false,
        val apkInstallException: Exception? = null
    )
}
