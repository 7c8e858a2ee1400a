package app.update

/**
 * Where an APK install stands, from PENDING to the system installer's screen and what the user did there.
 */
enum class InstallerStatus {
    PENDING,
    INSTALL_PERMISSION_REQUESTED,
    INSTALL_PACKAGE_REQUESTED,
    INSTALL_PERMISSION_NOT_GRANTED,
    FAILED,
    USER_DID_NOT_INSTALL,
}
