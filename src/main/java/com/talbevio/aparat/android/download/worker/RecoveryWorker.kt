/*
 * For each download-named file in the legacy directory, deletes the same-named copy in the current
 * video directory when that copy exists with a different byte length, and leaves the legacy file
 * in place. Unlike the duplicate cleanup it has no catch block, so any exception escapes doWork;
 * otherwise it always reports success.
 */
package com.talbevio.aparat.android.download.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import downloads.DownloadFileNames
import app.download2.LegacyVideoSaver
import java.io.File
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class RecoveryWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val mediaStoreRepository: LegacyVideoSaver,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val oldDirectory = mediaStoreRepository.getLegacyDirectory()
        val directory = mediaStoreRepository.getVideoDirectory()
        oldDirectory.listFiles()
            ?.filter { it.isFile && DownloadFileNames.matcher().matches(it.name) }
            ?.onEach { oldFile ->
                val oldName = DownloadFileNames.resolveName(oldFile.name) ?: return@onEach
                val targetFile = File(directory, oldName)
                // For example, a legacy file of 1000 bytes and a target of 600 bytes deletes the
                // target, while a missing target or an equal 1000-byte one is left alone.
                if (isDifferentSize(targetFile, oldFile)) targetFile.delete()
            }

        return Result.success()
    }

    private fun isDifferentSize(newFile: File, oldFile: File): Boolean {
        return newFile.exists() && newFile.length() != oldFile.length()
    }

    companion object
}
