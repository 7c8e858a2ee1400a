package app.util2

/**
 * A file that comes from the server, which a [FilePreparer] prepares.
 */
class RemoteFile
