/*
 * Background WorkManager job that deletes download files left in the legacy directory once a copy
 * with the same byte length exists in the current video directory, and then removes the legacy
 * directory if nothing is left in it. doWork gets the legacy directory, runs the duplicate pass
 * and then the empty check. That order lets the directory be removed in the same run. Any
 * exception ends the job with a failure result.
 */
package com.talbevio.aparat.android.download.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import downloads.DownloadFileNames
import logging.AppLogging
import app.download2.LegacyVideoSaver
import java.io.File
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class DeleteDuplicateDownloadsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val mediaStoreRepository: LegacyVideoSaver,
) : CoroutineWorker(context, workerParams) {

    /**
     * Read once when the worker is constructed, so every comparison in a run uses the same target
     * directory.
     */
    private val targetDirectory = mediaStoreRepository.getVideoDirectory()

    private fun deleteDuplicates(oldDirectory: File) {
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        oldDirectory.listFiles()
            ?.filter(::isDownloadFile)
            ?.filter(::isDuplicate)
            ?.forEach { file -> file.delete() }
    }

    private fun isDownloadFile(file: File): Boolean {
        return file.isFile && DownloadFileNames.matcher()
            .matches(file.name)
    }

    /**
     * A file counts as a duplicate only when its resolved name exists in the target directory with
     * an equal byte length. For example, 1000 bytes against 1000 deletes it, while 1000 against
     * 999 keeps it. A name that resolves to null is never treated as a duplicate.
     */
    private fun isDuplicate(file: File): Boolean {
        val oldName = DownloadFileNames.resolveName(file.name) ?: return false
        val targetFile = File(targetDirectory, oldName)
        return targetFile.exists() && targetFile.length() == file.length()
    }

    /**
     * The directory is deleted only when listing succeeds and returns no entries; a null listing
     * leaves it alone.
     */
    private fun deleteIfEmpty(oldDirectory: File) {
        oldDirectory.listFiles()
            ?.takeIf { it.isEmpty() }
            ?.also { oldDirectory.delete() }
    }

    override suspend fun doWork(): Result {
        // Each message is logged only when a log tree is installed and the current config allows it.
        try {
            val startConfig = AppLogging.settings()
            if (Timber.treeCount != 0 && startConfig.isEnabled) {
                Timber.tag(startConfig.tag).d("Start cleaning old download directory")
            }
            val oldDirectory = mediaStoreRepository.getLegacyDirectory()
            deleteDuplicates(oldDirectory)
            deleteIfEmpty(oldDirectory)
        } catch (e: Exception) {
            val errorConfig = AppLogging.settings()
            if (Timber.treeCount != 0 && errorConfig.isEnabled) {
                Timber.tag(errorConfig.tag).e(e, "Failed to clean old download directory")
            }
            return Result.failure()
        }
        val finishConfig = AppLogging.settings()
        if (Timber.treeCount != 0 && finishConfig.isEnabled) {
            Timber.tag(finishConfig.tag).d("Finished cleaning old download directory")
        }
        return Result.success()
    }

    companion object
}
