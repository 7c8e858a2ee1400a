/*
 * Abstract hook that prepares a RemoteFile, decrypting or decompressing it as flagged.
 */
package app.util2

abstract class FilePreparer {
    abstract fun prepare(remoteFile: RemoteFile, isDecrypt: Boolean, isDecompress: Boolean = true)

    companion object
}
