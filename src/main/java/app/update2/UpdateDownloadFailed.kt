/*
 * One-shot UI effect for a failed update download, with an optional cause.
 */
package app.update2

data class UpdateDownloadFailed(val failure: Throwable?)
